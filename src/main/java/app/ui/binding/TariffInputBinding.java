/*
 * Binds a TimeInputViewModel to a labelled text input: the model's values fill a label, a
 * TextInputLayout and its edit text, and typed text flows back into the model's text observable.
 * setViewModel and the observable callbacks reached through onFieldChange only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes the flags, zeroes them under the
 * lock and reapplies only the views whose bits are set. Five observables are tracked by local id.
 * A click on the edit text asks the model to open its time picker.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.ViewBindingsKt;
import com.bradefen.BR;

public class TariffInputBinding extends TextInputBinding3  implements callback.ClickHandler.Listener {


    /**
     * There are no included layouts and no id-only views, so mapBindings finds only the tagged
     * views.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener textAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fired by the text watcher that executeBindings installs. It copies the edit text's
        // current string into viewModel.getText() and does nothing when the model or that field is
        // null.
        @Override
        public void onChange() {
            // Inverse of TextViewBindingAdapter.getTextString(inputEditText)
            //         is viewModel.inputText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputText != null
            boolean viewModelInputTextJavaLangObjectNull = false;
            // viewModel
            com.bradefen.ui.commonViews.TimeInputViewModel viewModel = TariffInputBinding.this.viewModel;
            // viewModel.inputText
            androidx.databinding.ObservableField<java.lang.String> viewModelInputText = null;
            // viewModel.inputText.set(((java.lang.String) callbackArg_0))

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInputText = viewModel.getText();

                viewModelInputTextJavaLangObjectNull = (viewModelInputText) != (null);
                if (viewModelInputTextJavaLangObjectNull) {
                    // Setting the field raises onChangeInputText, which sets 0x4 and writes the
                    // text back to the view. TextViewBindingAdapter.setText returns early when the
                    // contents are unchanged, so the round trip stops there.
                    viewModelInputText.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Routes clicks on the edit text to onClick with source id 1.
     */
    private final android.view.View.OnClickListener clickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to the
     * initial-binding bit 0x20.
     */
    private long mDirtyFlags = -1;

    /**
     * mapBindings resolves the root into four views, indices 0 to 3, which the private constructor
     * casts to their types.
     */
    public TariffInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TariffInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 5, matching the local ids 0 to 4 that onFieldChange handles.
        super(bindingComponent, root, 5
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            );
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        this.inputEditText.setTag(null);
        this.labelText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new callback.ClickHandler(this, 1);
        // Sets the initial bit, so the first executeBindings attaches the listeners and reads
        // every property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone passes every mask that
                // executeBindings tests (0x3f, 0x30, 0x31, 0x32, 0x34, 0x38, 0x20).
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that every flag write uses.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.bradefen.ui.commonViews.TimeInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.bradefen.ui.commonViews.TimeInputViewModel ViewModel) {
        // Registers the model as local field 4, so its whole-object notifications reach
        // onChangeViewModel; passing null drops the previous registration.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids follow the updateRegistration calls in executeBindings: 0 end icon, 1
        // error, 2 text, 3 enabled, 4 model. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEndIconVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeErrorShown((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeInputText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModel((com.bradefen.ui.commonViews.TimeInputViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these helpers reacts only to BR._all, a whole-object change, by setting its own bit
     * and returning true. A notification for any specific property id returns false and leaves the
     * binding clean.
     */
    private boolean onChangeEndIconVisible(androidx.databinding.ObservableBoolean EndIconVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorShown(androidx.databinding.ObservableBoolean ErrorShown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputText(androidx.databinding.ObservableField<java.lang.String> InputText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(androidx.databinding.ObservableBoolean Enabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.bradefen.ui.commonViews.TimeInputViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change that arrives during
        // this pass sets fresh bits and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so every branch below works on the same model.
        com.bradefen.ui.commonViews.TimeInputViewModel viewModel = this.viewModel;
        java.lang.String viewModelUnit;
        java.lang.String viewModelLabel;
        boolean endIconVisibleGet;
        boolean enabledGet;
        boolean errorShownGet;
        java.lang.String inputTextGet;
        android.view.View.OnClickListener viewModelPickerOnClick;
        int viewModelInputType;
        boolean editable;
        android.view.View.OnKeyListener viewModelKeyListener;
        int viewModelBackgroundColor;
        java.lang.String viewModelErrorText;
        // 0x3f covers all six bits; with none set, every value takes its default and none of the
        // view updates below run.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Plain model properties are read only when the model itself changed (0x10) or on the
            // initial pass (0x20), since they are not observed one by one. For example, an
            // error-only change gives 0x2, and 0x2 & 0x30 is 0, so the label, unit and colour are
            // left alone.
            if ((dirtyFlags & 0x30L) != 0) {
                boolean viewModelReadOnly;
                if (viewModel != null) {
                    viewModelUnit = viewModel.getUnit();
                    viewModelLabel = viewModel.getHint();
                    viewModelPickerOnClick = viewModel.getClickListener();
                    viewModelInputType = viewModel.getInputType();
                    // The editable flag is read directly here, not registered; its later changes
                    // reach the views through the 0x38 block.
                    viewModelReadOnly = !viewModel.getEditable().get();
                    viewModelKeyListener = viewModel.getKeyListener();
                    viewModelBackgroundColor = viewModel.getBackgroundColor();
                } else {
                    viewModelUnit = null;
                    viewModelLabel = null;
                    viewModelPickerOnClick = null;
                    viewModelInputType = 0;
                    viewModelReadOnly = false;
                    viewModelKeyListener = null;
                    viewModelBackgroundColor = 0;
                }
                // a read-only field shows no cursor and takes no focus
                editable = !viewModelReadOnly;
            } else {
                viewModelUnit = null;
                viewModelLabel = null;
                viewModelPickerOnClick = null;
                viewModelInputType = 0;
                editable = false;
                viewModelKeyListener = null;
                viewModelBackgroundColor = 0;
            }
            // Each observable block re-registers its field before reading it, so switching models
            // moves the listener to the new object. A null model registers null and falls back to
            // false or null.
            if ((dirtyFlags & 0x31L) != 0) {
                androidx.databinding.ObservableBoolean viewModelEndIconVisible;
                if (viewModel != null) {
                    viewModelEndIconVisible = viewModel.getHasInfo();
                } else {
                    viewModelEndIconVisible = null;
                }
                updateRegistration(0, viewModelEndIconVisible);
                if (viewModelEndIconVisible != null) {
                    endIconVisibleGet = viewModelEndIconVisible.get();
                } else {
                    endIconVisibleGet = false;
                }
            } else {
                endIconVisibleGet = false;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.databinding.ObservableBoolean viewModelErrorShown;
                if (viewModel != null) {
                    viewModelErrorShown = viewModel.getErrorVisible();
                    // The range text is read but not registered, so it refreshes only when the
                    // error flag or the model changes.
                    viewModelErrorText = viewModel.getRangeText().get();
                } else {
                    viewModelErrorShown = null;
                    viewModelErrorText = null;
                }
                updateRegistration(1, viewModelErrorShown);
                if (viewModelErrorShown != null) {
                    errorShownGet = viewModelErrorShown.get();
                } else {
                    errorShownGet = false;
                }
            } else {
                errorShownGet = false;
                viewModelErrorText = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelInputText;
                if (viewModel != null) {
                    viewModelInputText = viewModel.getText();
                } else {
                    viewModelInputText = null;
                }
                updateRegistration(2, viewModelInputText);
                if (viewModelInputText != null) {
                    inputTextGet = viewModelInputText.get();
                } else {
                    inputTextGet = null;
                }
            } else {
                inputTextGet = null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                androidx.databinding.ObservableBoolean viewModelEnabled;
                if (viewModel != null) {
                    viewModelEnabled = viewModel.getEditable();
                } else {
                    viewModelEnabled = null;
                }
                updateRegistration(3, viewModelEnabled);
                if (viewModelEnabled != null) {
                    enabledGet = viewModelEnabled.get();
                } else {
                    enabledGet = false;
                }
            } else {
                enabledGet = false;
            }
        } else {
            viewModelBackgroundColor = 0;
            viewModelUnit = null;
            viewModelLabel = null;
            editable = false;
            viewModelInputType = 0;
            viewModelPickerOnClick = null;
            viewModelKeyListener = null;
            enabledGet = false;
            errorShownGet = false;
            endIconVisibleGet = false;
            inputTextGet = null;
            viewModelErrorText = null;
        }
        // This block is applied before the enabled block, so when both run, the enabled value
        // decides the cursor and focus.
        if ((dirtyFlags & 0x30L) != 0) {
            this.inputEditText.setCursorVisible(editable);
            this.inputEditText.setFocusable(editable);
            ViewBindingsKt.setKeyListener(this.inputEditText, viewModelKeyListener);
            TextViewBindingAdapter.setText(this.labelText, viewModelLabel);
            this.inputLayout.setBoxBackgroundColor(viewModelBackgroundColor);
            this.inputLayout.setEndIconOnClickListener(viewModelPickerOnClick);
            this.inputLayout.setSuffixText(viewModelUnit);
            // setInputType is applied only when the build SDK level is 3 or higher.
            if (getBuildSdkInt() >= 3) {
                this.inputEditText.setInputType(viewModelInputType);
            }
        }
        // The listeners are attached only on the initial pass. The text watcher carries
        // textAttrChanged, so typing flows back into the model.
        if ((dirtyFlags & 0x20L) != 0) {
            this.inputEditText.setOnClickListener(clickListener);
            TextViewBindingAdapter.setTextWatcher(this.inputEditText, null, null, null, textAttrChanged);
        }
        // Runs on a text or model change; a null text, as from a null model, leaves the field
        // empty.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.inputEditText, inputTextGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The enabled state sets the whole row's alpha through setGroupAlphaByEnabled, plus
            // the layout's enabled state and the edit text's cursor and focus. With no model it
            // resolves to false, so the input is disabled.
            ViewBindingsKt.setGroupAlphaByEnabled(this.mboundView0, enabledGet);
            this.inputLayout.setEnabled(enabledGet);
            this.inputEditText.setCursorVisible(enabledGet);
            this.inputEditText.setFocusable(enabledGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The end icon is shown only while getHasInfo holds true and is hidden by default.
            this.inputLayout.setEndIconVisible(endIconVisibleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindingsKt.setErrorIfShown(this.inputLayout, viewModelErrorText, errorShownGet);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.bradefen.ui.commonViews.TimeInputViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reached through clickListener when the edit text is clicked; with no model the click is
        // ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.openTimePicker();
        }
    }
    /* dirty flags
        0x1L: viewModel.endIconVisible
        0x2L: viewModel.errorShown
        0x4L: viewModel.inputText
        0x8L: viewModel.enabled
        0x10L: viewModel
        0x20L: initial binding
    */
}
