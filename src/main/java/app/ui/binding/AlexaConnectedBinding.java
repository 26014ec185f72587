/*
 * Binds a scroll-view layout whose only bound behaviour is a click listener on actionButton that
 * disconnects the current view model. The constructor maps the layout's views into a seven-slot
 * array, passes them to the base class, creates the click callback and forces a first full rebind.
 * setViewModel only stores the model and marks a dirty bit. executeBindings attaches the listener
 * only on a full invalidation. onClick reads the stored model when the click happens, so swapping
 * models needs no rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.voiceAssistant.ConnectedBaseViewModel;
import com.bradefen.ui.voiceAssistant.alexa.AlexaConnectedViewModel;

import callback.ClickHandler;

public class AlexaConnectedBinding extends AlexaConnectedBindingBase implements ClickHandler.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;

    // Maps view ids to slots in the mapBindings array. Slot 0 is the root and slot 1 is
    // actionButton, which has no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.voice_connected_first_card, 2);
    sViewsWithIds.put(R.id.voice_connected_first_icon, 3);
    sViewsWithIds.put(R.id.voice_connected_label, 4);
    sViewsWithIds.put(R.id.voice_connected_second_icon, 5);
    sViewsWithIds.put(R.id.voice_connected_second_card, 6);
  }
  private final android.widget.ScrollView mboundView0;
  private final android.view.View.OnClickListener mCallback8;

  public AlexaConnectedBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots cover indices 0 to 6, which are all read by the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private AlexaConnectedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor takes the views in its own parameter order, not slot order: slot 6, the
    // second card, comes first, and slot 2, the first card, comes fifth.
    super(bindingComponent, root, 0
        , (com.google.android.material.card.MaterialCardView) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (com.google.android.material.card.MaterialCardView) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[1]
        );
    // The layout tags used to locate these views are cleared once the views are mapped.
    this.actionButton.setTag(null);
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback8 = new ClickHandler(this, 1);
    // Sets the dirty flags to 2 so the first executeBindings attaches the click listener.
    invalidateAll();
  }

    /**
     * Sets the bound viewmodel.
     *
     * @param viewModel param the value set
     */
    public void setViewModel(AlexaConnectedViewModel viewModel) {
        // Bit 1, set below, is not tested by executeBindings. The listener reads this field at
        // click time, so the new model takes effect on the next click without any view update.
        this.viewModel= viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet= true;
        // Any other variable id returns false, so the caller knows this binding ignored it.
        if (BR.viewModel == variableId) {
            variableSet= true;
            setViewModel((AlexaConnectedViewModel) variable);
        }
        else {
            variableSet= false;
        }
        return variableSet;
    }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, replacing any pending bits with 0x2, the only bit executeBindings
      // acts on.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered (local field count 0), so no change notification ever dirties
    // this binding.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags= 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a setter running during this pass dirties
      // the next pass instead of being lost.
      dirtyFlags= mDirtyFlags;
      mDirtyFlags= 0;
    }

    // Only a full invalidation reattaches the listener. The callback object itself is created
    // once, in the constructor.
    if ((dirtyFlags & 0x2L) != 0) {
      this.actionButton.setOnClickListener(mCallback8);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    ConnectedBaseViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull= false;

    // The local copy keeps a concurrent setViewModel(null) from landing between this check and the
    // call. With no model, the click does nothing.
    viewModelJavaLangObjectNull= (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {



      // sourceId is not examined, so any click routed here disconnects, whatever its id.
      viewModel.disconnect();
    }
  }
  // dirty flag
  private long mDirtyFlags = -1L;
}
