/*
 * Binds one list row: the view model's title, a string resource id, goes into the name text view,
 * and a click anywhere on the root layout is forwarded to the view model's onClick. Dirty bits
 * record what changed: 0x1 is a new or changed view model and 0x2 is a full rebind. setViewModel
 * and whole-object notifications set these bits and request a rebind. executeBindings takes and
 * clears the bits under the lock before touching any view. The view model is registered as
 * observed field 0, so its notifications schedule a fresh title read.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.documents.DocumentTypeItem;

import callback.ClickHandler;

public class DocumentItemBindingImpl extends DocumentItemBinding4 implements ClickHandler.Listener {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout rootLayout;

  private final View.OnClickListener rootClickListener;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2, so the
   * first pass binds both the title and the click listener.
   */
  private long dirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the icon view is located by id, at slot 2; the root (0) and the name view (1) are found
    // through their binding tags.
    sViewsWithIds.put(R.id.documents_type_item_icon_view, 2);
  }

  public DocumentItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DocumentItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed field slot, used for the view model in setViewModel.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.nameView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    this.rootClickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.bradefen.ui.documents.DocumentTypeItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(DocumentTypeItem viewModel) {
    // Moves the observer to the new view model, so a previously set one no longer marks this
    // binding dirty.
    updateRegistration(0, viewModel);
    this.documentViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.bradefen.ui.documents.DocumentTypeItem) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(DocumentTypeItem viewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int viewModelTitle = 0;
    com.bradefen.ui.documents.DocumentTypeItem viewModel = documentViewModel;

    // 0x3 covers both a new view model and a full rebind; with a null view model the title stays
    // 0.
    if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                  // read viewModel.title
                  viewModelTitle = viewModel.getTitle();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.nameView.setText(viewModelTitle);
    }
    if ((dirtyFlags & 0x2L) != 0) {
        // The listener is set only on a full rebind, because it never depends on the view model.
        this.rootLayout.setOnClickListener(rootClickListener);
    }
  }

  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // Reads the view model at click time, so a click after setViewModel reaches the new one and a
    // click with none set does nothing; sourceId is not checked because the only listener has id
    // 1.
    com.bradefen.ui.documents.DocumentTypeItem viewModel = documentViewModel;
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.onClick();
    }
  }
}
