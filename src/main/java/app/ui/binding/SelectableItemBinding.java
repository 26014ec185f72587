/*
 * Binds one value row to a ValueRowViewModel: the title text; the subtitle's text, colour,
 * underline and clickability; and the visibility of a copy icon. The view model and five of its
 * observable fields each own a slot and a dirty bit. executeBindings re-reads a field only when
 * its own bit, the view-model bit 0x10 or the full-rebind bit 0x40 is set. Taps on the subtitle
 * and the icon go through two ClickHandler listeners to onClick, which calls onValueClicked or
 * onCopyClicked.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import com.bradefen.BR;

public class SelectableItemBinding extends CommonItemBinding implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id; all four are matched by their layout tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener secondClickListener;

    public SelectableItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SelectableItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots: 0 valueColor, 1 valueClickable, 2 copyVisible, 3 title, 4 the view
        // model, 5 value.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new ClickHandler(this, 1);
        secondClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock lets changes that arrive mid-pass set new
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model or a field is null: false for the booleans, 0
        // for colour and title, and null for the text.
        androidx.databinding.ObservableBoolean valueClickable = null;
        androidx.databinding.ObservableInt valueColor = null;
        androidx.databinding.ObservableBoolean copyVisible = null;
        int valueColorGet = 0;
        androidx.databinding.ObservableInt title = null;
        boolean valueClickableGet = false;
        boolean copyVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.String> value = null;
        int titleGet = 0;
        com.bradefen.ui.commonViews.ValueRowViewModel inputItem = mViewModel;
        java.lang.String valueGet = null;

        // 0x7f is the union of all seven bits, and each inner mask pairs one field's bit with 0x10
        // and 0x40. For example, a valueColor change sets 0x1: 0x1 & 0x51 is nonzero, but 0x1
        // masked with 0x52, 0x54, 0x58 or 0x70 is zero, so only the colour is re-read and
        // reapplied.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {

                    if (inputItem != null) {
                        // read inputItem.valueColor
                        valueColor = inputItem.getValueColor();
                    }
                    // Registering slot 0 with the current field means a later set on that field
                    // reaches onFieldChange as localFieldId 0; registering a null field clears the
                    // slot.
                    updateRegistration(0, valueColor);


                    if (valueColor != null) {
                        // read inputItem.valueColor.get()
                        valueColorGet = valueColor.get();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    if (inputItem != null) {
                        // read inputItem.valueClickable
                        valueClickable = inputItem.getValueClickable();
                    }
                    updateRegistration(1, valueClickable);


                    if (valueClickable != null) {
                        // read inputItem.valueClickable.get()
                        valueClickableGet = valueClickable.get();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {


                if (inputItem != null) {
                    // read inputItem.copyVisible
                    copyVisible = inputItem.getCopyVisible();
                }
                updateRegistration(2, copyVisible);


                if (copyVisible != null) {
                    // read inputItem.copyVisible.get()
                    copyVisibleGet = copyVisible.get();
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    if (inputItem != null) {
                        // read inputItem.title
                        title = inputItem.getTitle();
                    }
                    updateRegistration(3, title);


                    if (title != null) {
                        // read inputItem.title.get()
                        titleGet = title.get();
                    }
            }
            // Bits follow slot numbers, so slot 5's value uses 0x20 and slot 4's view model uses
            // 0x10; 0x70 joins 0x20 with 0x10 and 0x40.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (inputItem != null) {
                        // read inputItem.value
                        value = inputItem.getValue();
                    }
                    updateRegistration(5, value);


                    if (value != null) {
                        // read inputItem.value.get()
                        valueGet = value.get();
                    }
            }
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // The subtitle acts as a button only while valueClickable is true: it becomes
            // focusable and underlined, and setOnClick attaches firstClickListener with clickable
            // set to the same flag.
            this.subtitleView.setFocusable(valueClickableGet);
            app.binding.adapters.ViewBindingsKt.setUnderline(this.subtitleView, valueClickableGet);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.subtitleView, firstClickListener, valueClickableGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The icon's listener is set only on full invalidation, since onClick reads mViewModel
            // at tap time.
            this.iconView.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            app.binding.adapters.ViewBindingsKt.setVisibleOrGone(this.iconView, copyVisibleGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // valueColorGet is passed to setTextColorRes unchanged; with no view model or no
            // field, it is 0.
            app.binding.adapters.ViewBindingsKt.setTextColorRes(this.subtitleView, valueColorGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // titleGet is an int passed to setText(int), so title holds a string resource id
            // rather than text.
            this.titleView.setText(titleGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The value is written with setTextOrDefault; when the value field or the view model
            // is null, valueGet is null.
            app.binding.adapters.ViewBindingsKt.setTextOrDefault(this.subtitleView, valueGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x40 and drops any other pending bits; 0x40 is in every mask, so all
                // views and the icon listener are reapplied.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; other ids return false and leave the view model
        // untouched.
        if (9 == variableId) {
            setItemViewModel((com.bradefen.ui.commonViews.ValueRowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot number passed to updateRegistration, and each case
                // casts to the type registered in that slot.
                return onChangeItemViewModelValueColor((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeItemViewModelValueClickable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemViewModelCopyVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemViewModelTitle((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeItemViewModel((com.bradefen.ui.commonViews.ValueRowViewModel) object, fieldId);
            case 5 :
                return onChangeItemViewModelValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelValueColor(androidx.databinding.ObservableInt ItemViewModelValueColor, int fieldId) {
        // Only BR._all marks the slot dirty. Other ids return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 triggers the 0x52 block, which reapplies focusability, underline and the subtitle
     * listener.
     */
    private boolean onChangeItemViewModelValueClickable(androidx.databinding.ObservableBoolean ItemViewModelValueClickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 triggers only the 0x54 block, which sets the icon's visibility.
     */
    private boolean onChangeItemViewModelCopyVisible(androidx.databinding.ObservableBoolean ItemViewModelCopyVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 triggers only the 0x58 block, which sets the title text.
     */
    private boolean onChangeItemViewModelTitle(androidx.databinding.ObservableInt ItemViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModel(com.bradefen.ui.commonViews.ValueRowViewModel ItemViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 triggers only the 0x70 block, which sets the subtitle text.
     */
    private boolean onChangeItemViewModelValue(androidx.databinding.ObservableField<java.lang.String> ItemViewModelValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public void setItemViewModel(com.bradefen.ui.commonViews.ValueRowViewModel ItemViewModel) {
        // Registered in slot 4, so a BR._all notification from the view model sets 0x10 and
        // re-reads all five fields.
        updateRegistration(4, ItemViewModel);
        this.mViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // notifyPropertyChanged(9) tells observers of this binding that variable 9 changed; the
        // views themselves update later, in executeBindings, after requestRebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Both cases read mViewModel into a local once; with a null view model, the tap does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // inputItem != null
                boolean inputItemJavaLangObjectNull = false;
                // inputItem
                com.bradefen.ui.commonViews.ValueRowViewModel inputItem = mViewModel;



                inputItemJavaLangObjectNull = (inputItem) != (null);
                if (inputItemJavaLangObjectNull) {






                    inputItem.onValueClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // inputItem != null
                boolean inputItemJavaLangObjectNull = false;
                // inputItem
                com.bradefen.ui.commonViews.ValueRowViewModel inputItem = mViewModel;



                inputItemJavaLangObjectNull = (inputItem) != (null);
                if (inputItemJavaLangObjectNull) {






                    inputItem.onCopyClicked();
                }
                break;
            }
        }
    }
}
