/*
 * Binds a row layout to a WarrantyViewModel: it shows the warranty text and end text, shows or
 * hides three views from the care-plan flag, and sends three clicks to view-model methods. Each
 * observable it reads is registered in a numbered slot. When one changes, onFieldChange maps that
 * slot to bits in dirtyFlags. executeBindings later takes those bits, re-reads only the values
 * whose mask they hit, and writes them to the views. setViewModel and invalidateAll feed the same
 * flags, and 0x40, which only invalidateAll sets, is the one bit that attaches the click
 * listeners.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradefen.BR;
import com.bradefen.R;
import callback.ClickHandler;

public class ButtonRowBinding2 extends ActionButtonBinding implements ClickHandler.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Indices 6 and 7 are found by view id, and the other indices come from binding tags.
    // mapBindings is asked for 8 entries, so the indices run from 0 to 7.
    sViewsWithIds.put(R.id.spacer, 6);
    sViewsWithIds.put(R.id.action_label, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout firstRow;
  @NonNull
  private final android.widget.LinearLayout secondRow;
  @NonNull
  private final android.widget.TextView valueView;
  @NonNull
  private final android.widget.LinearLayout actionRow;
  // listeners
  private final android.view.View.OnClickListener firstClickListener;
  private final android.view.View.OnClickListener secondClickListener;
  private final android.view.View.OnClickListener thirdClickListener;
  // runtime
  private long dirtyFlags = -1L;
  /**
   * Creates an instance of {@code ButtonRowBinding2}.
   * @param bindingComponent the binding component (or null)
   * @param root the root view for data binding
   */
  public ButtonRowBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root once and fills the array that the private constructor reads by
    // index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ButtonRowBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 5 is the number of observable slots, which matches cases 0 to 4 of onFieldChange. The four
    // views passed up become fields of ActionButtonBinding.
    super(bindingComponent, root, 5
      , (android.widget.TextView) bindings[2]
      , (com.google.android.material.button.MaterialButton) bindings[3]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[6]
      );
    // Once the lookup by tag is done, the views found that way get their tags reset to null.
    this.labelTop.setTag(null);
    this.actionButton.setTag(null);
    this.firstRow = (android.widget.LinearLayout) bindings[0];
    this.firstRow.setTag(null);
    this.secondRow = (android.widget.LinearLayout) bindings[1];
    this.secondRow.setTag(null);
    this.valueView = (android.widget.TextView) bindings[4];
    this.valueView.setTag(null);
    this.actionRow = (android.widget.LinearLayout) bindings[5];
    this.actionRow.setTag(null);
    // Tags the root view with this binding so the binding can be found from the view.
    setRootTag(root);
    // listeners
    secondClickListener = new callback.ClickHandler(this, 2);
    thirdClickListener = new callback.ClickHandler(this, 3);
    firstClickListener = new callback.ClickHandler(this, 1);
    // The listeners exist before invalidateAll sets 0x40, the bit under which executeBindings
    // attaches them. This also replaces the initial -1, so the first pass runs with exactly 0x40.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flags are assigned rather than OR-ed, because 0x40 alone is part of every mask in
        // executeBindings, so the first pass binds everything.
        dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts, including bits that arrived after the last executeBindings took its
        // snapshot.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only the viewModel variable is accepted. Any other id returns false and changes nothing,
      // and a non-null value of the wrong type fails the cast with ClassCastException.
      if (BR.viewModel == variableId) {
          setViewModel((warranty.WarrantyViewModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  public void setViewModel(@Nullable warranty.WarrantyViewModel ViewModel) {
    // Slot 3 watches the view model itself, so its property changes reach onChangeViewModel, and
    // passing null drops that watch. mViewModel is the superclass field that executeBindings and
    // onClick read.
    updateRegistration(3, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 is in every value mask (0x49, 0x4a, 0x4c, 0x68, 0x58) but is not 0x40, so a new view
      // model re-reads all values without re-attaching the listeners.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case number is the slot passed to updateRegistration. An unknown slot returns false and
    // sets no bit.
    switch (localFieldId) {
      case 0 :
        return onChangeTitle((androidx.databinding.ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeFlagA((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeFlagB((androidx.databinding.ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeViewModel((warranty.WarrantyViewModel) object, fieldId);
      case 4 :
        return onChangeCount((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  // BR._all means the whole observable changed
  private boolean onChangeTitle(androidx.databinding.ObservableField<String> TitleObservableField, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFlagA(androidx.databinding.ObservableBoolean FlagAObservableBoolean, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFlagB(androidx.databinding.ObservableBoolean FlagBObservableBoolean, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(warranty.WarrantyViewModel ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 3) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCount(androidx.databinding.ObservableInt CountObservableInt, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // 0x30 sets both 0x10 and 0x20. A change in slot 4 therefore re-registers the getIconRes
          // observable (mask 0x58) and also re-reads the warranty end text (mask 0x68).
          dirtyFlags |= 0x30L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock. A change that lands during this pass then
    // sets fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    java.lang.String viewModelWarrantyEndTextJavaLangObjectNullViewModelWarrantyEndText = null;
    androidx.databinding.ObservableField<String> viewModelWarrantyText = null;
    warranty.WarrantyViewModel viewModel = mViewModel;
    java.lang.String viewModelWarrantyTextGet = null;
    boolean viewModelCarePlanActive = false;
    boolean viewModelCarePlanActiveGet = false;
    boolean viewModelCarePlanActiveGetViewModelCarePlanActiveBoolean0 = false;

    // 0x7f covers every bit. For example, a warrantyText change gives 0x1, which hits only 0x49,
    // so only the text of valueView is rewritten.
    if ((dirtyFlags & 0x7fL) != 0) {


        if ((dirtyFlags & 0x49L) != 0) {
            // read viewModel != null ? viewModel.getWarrantyText() : null
            viewModelWarrantyText = ((viewModel != null) ? viewModel.getWarrantyText() : null);
            // Registering the current field replaces whatever the slot held before, so after a
            // model swap the old field no longer marks slot 0. A null field simply clears the
            // slot.
            updateRegistration(0, viewModelWarrantyText);


            // With no view model or no field, the text stays null and valueView is given null.
            if (viewModelWarrantyText != null) {
                // read viewModel.getWarrantyText().get()
                viewModelWarrantyTextGet = viewModelWarrantyText.get();
            }
        }
        // getVelvenorCareActive is registered in two slots. Slot 1 drives valueView and slot 2 drives
        // the two rows.
        if ((dirtyFlags & 0x4aL) != 0) {
            // read viewModel != null ? viewModel.getVelvenorCareActive() : null
            androidx.databinding.ObservableBoolean viewModelCarePlanActive1 = ((viewModel != null) ? viewModel.getVelvenorCareActive() : null);
            updateRegistration(1, viewModelCarePlanActive1);


            if (viewModelCarePlanActive1 != null) {
                // read viewModel.getVelvenorCareActive().get()
                viewModelCarePlanActive = viewModelCarePlanActive1.get();
            }
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            // read viewModel != null ? viewModel.getVelvenorCareActive() : null
            androidx.databinding.ObservableBoolean viewModelCarePlanActive2 = ((viewModel != null) ? viewModel.getVelvenorCareActive() : null);
            updateRegistration(2, viewModelCarePlanActive2);


            if (viewModelCarePlanActive2 != null) {
                // read viewModel.getVelvenorCareActive().get()
                viewModelCarePlanActiveGet = viewModelCarePlanActive2.get();
            }


            // read !viewModel.getVelvenorCareActive().get()
            viewModelCarePlanActiveGetViewModelCarePlanActiveBoolean0 = !viewModelCarePlanActiveGet;
        }
        if ((dirtyFlags & 0x68L) != 0) {

                // The warranty end text comes from a plain getter, not an observable. It is
                // re-read only on 0x20 (model property 3 or slot 4), on 0x8 (a new model) or on
                // 0x40 (a full rebind).
                if (viewModel != null) {
                    // read viewModel.getWarrantyEndText()
                    viewModelWarrantyEndTextJavaLangObjectNullViewModelWarrantyEndText = viewModel.getWarrantyEndText();
                }
        }
        if ((dirtyFlags & 0x58L) != 0) {

                // read viewModel != null ? viewModel.getIconRes() : null
                updateRegistration(4, (viewModel != null) ? viewModel.getIconRes() : null);
        }
    }
    // Listeners are set only on a full rebind. A new view model needs no new listeners, because
    // onClick reads mViewModel at click time.
    if ((dirtyFlags & 0x40L) != 0) {

        this.labelTop.setOnClickListener(firstClickListener);
        this.actionButton.setOnClickListener(secondClickListener);
        this.actionRow.setOnClickListener(thirdClickListener);
    }
    if ((dirtyFlags & 0x68L) != 0) {

        // setTextOrDefault receives null when there is no view model.
        app.binding.adapters.ViewBindingsKt.setTextOrDefault(this.labelTop, viewModelWarrantyEndTextJavaLangObjectNullViewModelWarrantyEndText);
    }
    // secondRow gets the negated flag and actionRow gets the flag itself, so exactly one of them
    // is shown. With no model the flag reads false, so secondRow gets true and actionRow gets
    // false.
    if ((dirtyFlags & 0x4cL) != 0) {

        app.binding.adapters.ViewBindingsKt.setVisibleOrGone(this.secondRow, viewModelCarePlanActiveGetViewModelCarePlanActiveBoolean0);
        app.binding.adapters.ViewBindingsKt.setVisibleOrGone(this.actionRow, viewModelCarePlanActiveGet);
    }
    if ((dirtyFlags & 0x4aL) != 0) {

        // The visibility of valueView follows the reading from slot 1, while its text comes from
        // warrantyText, so the two update independently.
        app.binding.adapters.ViewBindingsKt.setVisibleOrGone(this.valueView, viewModelCarePlanActive);
    }
    if ((dirtyFlags & 0x49L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, viewModelWarrantyTextGet);
    }
  }
  // callback impls
  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    warranty.WarrantyViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




        // The ids come from the constructor: 1 is labelTop, 2 is actionButton and 3 is actionRow.
        // Any other id does nothing, and with no view model the click is ignored.
        switch(sourceId) {
            case 2: {
                // viewModel.onMoreClick()
                viewModel.onMoreClick();
                break;
            }
            case 3: {
                // viewModel.onVelvenorCareClick()
                viewModel.onVelvenorCareClick();
                break;
            }
            case 1: {
                // viewModel.onScrollToInstallerClick()
                viewModel.onScrollToInstallerClick();
                break;
            }
        }
    }
  }
}
