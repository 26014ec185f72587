/*
 * Binds a selectable system row to a SystemSelectorItemViewModel. The address goes to the title,
 * the status text to the subtitle, the selected flag to the radio button and the badge to an item
 * container. Slots 0 to 3 watch selected, the status text, the badge and the presenter, setting
 * bits 0x1, 0x2, 0x4 and 0x8, while 0x10 requests a full rebind. A tap on either the row or the
 * radio button calls select on the presenter held at that moment.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bradefen.BR;

public class SystemSelectorItemBinding2 extends SystemSelectorItemBinding implements callback.ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;

    public SystemSelectorItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views without ids fill indices 0 to 4; index 0 is the row's ConstraintLayout, kept
        // in the private root field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SystemSelectorItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots, matching onFieldChange cases 0 to 3.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[1]
            , (com.bradefen.ui.commonViews.BaseItemViewContainer) bindings[4]
            );
        this.titleText.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.subtitleText.setTag(null);
        this.radioButton.setTag(null);
        this.itemContainer.setTag(null);
        // Here root is the constructor's View parameter, which shadows the field of the same name.
        setRootTag(root);
        // listeners
        firstClickListener = new callback.ClickHandler(this, 1);
        secondClickListener = new callback.ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask tested in executeBindings, so one pass reads every value
                // and attaches both listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.bradefen.ui.system.details.items.systemSelector.SystemSelectorItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.bradefen.ui.system.details.items.systemSelector.SystemSelectorItemViewModel Presenter) {
        // Slot 3 watches the presenter itself; because 0x8 sits in every read mask, its
        // whole-object notifications refresh all four views.
        updateRegistration(3, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n maps to bit 1 << n; for example, slot 2, the badge, sets 0x4. Unknown slots
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeIcon((app.ui.details.StatusItem) object, fieldId);
            case 3 :
                return onChangeSelector((com.bradefen.ui.system.details.items.systemSelector.SystemSelectorItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableBoolean.set notifies with BR._all, so toggling selected marks 0x1; notifications
     * for a single property id are ignored here and in the handlers below.
     */
    private boolean onChangeEnabled(androidx.databinding.ObservableBoolean Enabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabel(androidx.databinding.ObservableField<java.lang.String> Label, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcon(app.ui.details.StatusItem Icon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelector(com.bradefen.ui.system.details.items.systemSelector.SystemSelectorItemViewModel Selector, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps any change that arrives during the update for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean enabledGet = false;
        androidx.databinding.ObservableBoolean enabled = null;
        com.bradefen.ui.system.details.items.systemSelector.SystemSelectorItemViewModel presenter = mPresenter;
        app.ui.details.StatusItem icon = null;
        java.lang.String presenterAddress = null;
        java.lang.String label = null;
        androidx.databinding.ObservableField<java.lang.String> label1 = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 means full rebind, presenter or selected; a null presenter or observable
                // leaves enabledGet false, so the radio button is unchecked.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (presenter != null) {
                            // read presenter.selected
                            enabled = presenter.getSelected();
                        }
                        updateRegistration(0, enabled);


                        if (enabled != null) {
                            // read presenter.selected.get()
                            enabledGet = enabled.get();
                        }
                }
                // Slot 1 follows the observable returned by getStatusText; if it is null, a null
                // label reaches setTextOrDefault.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (presenter != null) {
                            // read presenter.label
                            label1 = presenter.getStatusText();
                        }
                        updateRegistration(1, label1);


                        if (label1 != null) {
                            // read presenter.label.get()
                            label = label1.get();
                        }
                }
                // The address comes from a plain getter with no slot, so a later change to it
                // shows only after a new presenter or a full rebind sets 0x8 or 0x10.
                if ((dirtyFlags & 0x18L) != 0) {


                        if (presenter != null) {
                            // read presenter.address
                            presenterAddress = presenter.getAddress();
                        }
                }
                // The badge is registered as an observable itself and handed whole to the item
                // container.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (presenter != null) {
                            // read presenter.badge
                            icon = presenter.getBadge();
                        }
                        updateRegistration(2, icon);
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, presenterAddress);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Both listeners are attached only on a full rebind and then stay.
            this.root.setOnClickListener(firstClickListener);
            this.radioButton.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            app.binding.adapters.ViewBindingsKt.setTextOrDefault(this.subtitleText, label);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, enabledGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.itemContainer.setViewModel(icon);
        }
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Both source ids lead to the same call, and a null presenter makes either tap do nothing.
        switch(sourceId) {
            case 1: {
                com.bradefen.ui.system.details.items.systemSelector.SystemSelectorItemViewModel presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.select();
                }
                break;
            }
            case 2: {
                com.bradefen.ui.system.details.items.systemSelector.SystemSelectorItemViewModel presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.select();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
