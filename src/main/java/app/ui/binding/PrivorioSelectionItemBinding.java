/*
 * Keeps a selectable row in step with a PrivorioItemViewModel. The view model exposes four
 * observables, registered in slots 0, 1, 3 and 4, while the view model itself sits in slot 2. Each
 * observable change sets one bit of mDirtyFlags under the lock. executeBindings later reads only
 * the values behind set bits and writes the matching views. Two ClickHandler instances route
 * clicks by source id into onClick, which reads the view model current at click time. Until
 * setViewModel or setVariable supplies a model, each view gets its default value.
 */
package app.ui.binding;

import android.view.View;
import com.bradefen.BR;

/**
 * Binds one PrivorioItemViewModel to a row with a radio button, a label and two icons. Clicks on
 * the row and on the radio button both reach the view model's onClick.
 */
public class PrivorioSelectionItemBinding extends SelectionItemBinding implements callback.ClickHandler.Listener {

    /**
     * Null here: the layout includes no other binding layouts, and no view is looked up by id
     * alone.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // click listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Both listeners forward to onClick with their source id, 1 for the row and 2 for the radio
     * button.
     */
    private final android.view.View.OnClickListener mCallback1;
    // bits 0-4: observed fields, bit 2 also the view model, bit 5 (0x20): full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PrivorioSelectionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five views are mapped: the root in slot 0 and the four row views in slots 1 to 4.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PrivorioSelectionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 watched observables, one per case in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[3], (android.widget.RadioButton) bindings[1]
            , (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags mapBindings used to locate each view.
        this.selectButton.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // The listeners are built after all views are assigned; the full rebind triggered next
        // attaches them.
        mCallback2 = new callback.ClickHandler(this, 2);
        mCallback1 = new callback.ClickHandler(this, 1);
        // trigger initial binding
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

    @Override
    public  void invalidateAll() {
        synchronized (this) {
            // Assigning only 0x20 is enough: every mask tested in executeBindings includes it, so
            // every view is rewritten and the click listeners are attached.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateRegistration in executeBindings or
        // setViewModel; returning true triggers a rebind.
        switch (localFieldId) {
            case 0 :
                return onBooleanFieldChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onDrawableFieldChanged((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onSelectionViewModelChanged((com.bradefen.ui.privorio.items.selection.PrivorioItemViewModel) object, fieldId);
            case 3 :
                return onIntegerFieldChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onIntFieldChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    /**
     * Only BR._all, a change of the whole observable, marks the value dirty. Any other property
     * id is ignored.
     */
    private boolean onBooleanFieldChanged(androidx.databinding.ObservableBoolean mobj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above, marking bit 1 for the icon drawable; the handlers below mark 0x8 and
     * 0x10 for the two tint fields.
     */
    private boolean onDrawableFieldChanged(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> mobj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 stands for the view model, and every value read from it depends on this bit.
     */
    private boolean onSelectionViewModelChanged(com.bradefen.ui.privorio.items.selection.PrivorioItemViewModel mobj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onIntegerFieldChanged(androidx.databinding.ObservableField<java.lang.Integer> mobj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onIntFieldChanged(androidx.databinding.ObservableInt mobj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(com.bradefen.ui.privorio.items.selection.PrivorioItemViewModel viewModel) {
        // Re-registering slot 2 stops observing the old view model; null clears the registration,
        // so later bindings fall back to defaults.
        updateRegistration(2, viewModel);
        this.selectionModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Bit 2 is set before the notify and rebind request, so the next executeBindings sees the
        // new model.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock lets field changes that arrive during binding
            // set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value below defaults to null, false or 0, and those defaults are what the views
        // receive when the view model or a field is null.
        com.bradefen.ui.privorio.items.selection.PrivorioItemViewModel viewModel = this.selectionModel;
        androidx.databinding.ObservableBoolean viewModelSelected = null;
        boolean viewModelSelectedGet = false;
        java.lang.String viewModelName = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelIcon = null;
        android.graphics.drawable.Drawable viewModelIconGetValue = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelIconBackgroundTint = null;
        java.lang.Integer viewModelIconBackgroundTintGet = null;
        int viewModelIconBackgroundTintValue = 0;
        androidx.databinding.ObservableInt viewModelBackgroundTint = null;
        int viewModelBackgroundTintGetValue = 0;

        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x25 means full rebind, a new view model or a selected change. Example: a change of
            // selected alone sets 0x1, so only this branch runs and only the radio button is
            // rewritten.
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.getSelected();
                }
                updateRegistration(0, viewModelSelected);

                if (viewModelSelected != null) {
                    // read viewModel.selected.get()
                    viewModelSelectedGet = viewModelSelected.get();
                }
            }
            // name has no registration, so it is refreshed only when the view model is replaced or
            // on a full rebind (0x24).
            if ((dirtyFlags & 0x24L) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getPrivorioName();
                }
            }
            if ((dirtyFlags & 0x26L) != 0) {
                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                }
                updateRegistration(1, viewModelIcon);

                if (viewModelIcon != null) {
                    // read viewModel.icon.get()
                    viewModelIconGetValue = viewModelIcon.get();
                }
            }
            // getTextColor supplies the observable used as the left icon's background tint.
            if ((dirtyFlags & 0x2cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.iconBackgroundTint
                    viewModelIconBackgroundTint = viewModel.getTextColor();
                }
                updateRegistration(3, viewModelIconBackgroundTint);

                if (viewModelIconBackgroundTint != null) {
                    // read viewModel.iconBackgroundTint.get()
                    viewModelIconBackgroundTintGet = viewModelIconBackgroundTint.get();
                }
                // safeUnbox turns a null Integer into 0, so a missing tint is passed on as 0.
                viewModelIconBackgroundTintValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIconBackgroundTintGet);
            }
            // 0x34 covers bit 4, the ObservableInt backgroundTint, together with the model and
            // full-rebind bits.
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.backgroundTint
                    viewModelBackgroundTint = viewModel.getTint();
                }
                updateRegistration(4, viewModelBackgroundTint);

                if (viewModelBackgroundTint != null) {
                    // read viewModel.backgroundTint.get()
                    viewModelBackgroundTintGetValue = viewModelBackgroundTint.get();
                }
            }
        }
        // Listeners are attached once per full rebind, not on each data change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
            this.selectButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            app.binding.adapters.ViewBindingsKt.setBackgroundTint(this.rootLayout, viewModelBackgroundTintGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            app.binding.adapters.ViewBindingsKt.setBackgroundTint(this.leftIcon, viewModelIconBackgroundTintValue);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectButton, viewModelSelectedGet);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.rightIcon, viewModelIconGetValue);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelName);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Source 1 comes from the root row and 2 from the radio button; both call select, and with
        // no view model set the click is dropped.
        switch (sourceId) {
            case 1:
                {
                    // localize variables for thread safety
                    com.bradefen.ui.privorio.items.selection.PrivorioItemViewModel viewModel = selectionModel;
                    if (viewModel != null) {
                        viewModel.select();
                    }
                    break;
                }
            case 2:
                {
                    // localize variables for thread safety
                    com.bradefen.ui.privorio.items.selection.PrivorioItemViewModel viewModel = selectionModel;
                    if (viewModel != null) {
                        viewModel.select();
                    }
                    break;
                }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is handled; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((com.bradefen.ui.privorio.items.selection.PrivorioItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
