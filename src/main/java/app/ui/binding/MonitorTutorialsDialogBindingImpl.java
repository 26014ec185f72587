/*
 * Wires the icon and the action button of a dialog to its view model; no text or image is bound
 * from the view model. The constructor maps five views (root scroll view, icon, action button,
 * message, title) and creates one ClickHandler per clickable view, each with its own source id. It
 * then invalidates, so the first executeBindings attaches both listeners. onClick routes by source
 * id and reads the current view model each time, so replacing the view model needs no rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;

import com.bradefen.R;
import com.bradefen.ui.monitor.tutorials.MonitorTutorialsDialogViewModel;

import callback.ClickHandler;

public class MonitorTutorialsDialogBindingImpl extends MonitorTutorialsDialogBinding implements ClickHandler.Listener {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ScrollView rootScrollView;

  private final View.OnClickListener actionClickListener;

  private final View.OnClickListener iconClickListener;

  private long dirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Message and title are located by id at slots 3 and 4; they take no bound values, so the
    // constructor does not clear their tags.
    sViewsWithIds.put(R.id.message_text, 3);
    sViewsWithIds.put(R.id.dialog_title_text, 4);
  }

  public MonitorTutorialsDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private MonitorTutorialsDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed fields: the view model is stored but never observed, and onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (com.google.android.material.button.MaterialButton) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.iconView.setTag(null);
    this.rootScrollView = (android.widget.ScrollView) bindings[0];
    this.rootScrollView.setTag(null);
    this.actionButton.setTag(null);
    setRootTag(root);
    // listeners
    this.actionClickListener = new ClickHandler(this, 2);
    this.iconClickListener = new ClickHandler(this, 1);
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
    // 9 is the generated id of the bound view model variable
    if (9 == variableId) {
      setMonitorViewModel((com.bradefen.ui.monitor.tutorials.MonitorTutorialsDialogViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMonitorViewModel(MonitorTutorialsDialogViewModel monitorViewModel) {
    this.mMonitorViewModel = monitorViewModel;
    synchronized(this) {
      // Bit 0x1 is set, but executeBindings tests only 0x2, so this request rebinds no view; the
      // new view model takes effect through onClick.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The listeners depend on nothing variable, so they are attached only on the full rebind from
    // invalidateAll.
    if ((dirtyFlags & 0x2L) != 0) {
        this.iconView.setOnClickListener(iconClickListener);
        this.actionButton.setOnClickListener(actionClickListener);
    }
  }

  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    com.bradefen.ui.monitor.tutorials.MonitorTutorialsDialogViewModel monitorViewModel = mMonitorViewModel;
    boolean monitorViewModelJavaLangObjectNull = false;

    // Example: a tap on the action button arrives with sourceId 2 and calls onStartClicked; a tap
    // on the icon arrives with 1 and calls onFinishClicked. With a null view model, either tap
    // does nothing.
    switch(sourceId) {
      case 2: {
        monitorViewModelJavaLangObjectNull = (monitorViewModel) != (null);
        if (monitorViewModelJavaLangObjectNull) {
          monitorViewModel.onStartClicked();
        }
        break;
      }
      case 1: {
        monitorViewModelJavaLangObjectNull = (monitorViewModel) != (null);
        if (monitorViewModelJavaLangObjectNull) {
          monitorViewModel.onFinishClicked();
        }
        break;
      }
    }
  }
}
