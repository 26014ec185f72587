package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickHandler;
import com.bradefen.BR;
import com.bradefen.ui.commonViews.ValueRowViewModel;
import app.binding.adapters.ViewBindingsKt;

/**
 * Binds a ValueRowViewModel to a title and value row. Dirty bits: 0 value colour, 1 value clickable, 2 title, 3
 * view model, 4 value, 5 full rebind.
 */
public class ToggleItemBindingImpl extends TextPairItemBinding implements ClickHandler.Listener  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout rootLayout;
    /**
     * One shared listener for the value text; ViewBindingAdapter.setOnClick attaches or clears it
     * according to the clickable flag.
     */
    private final View.OnClickListener clickListener;
    // dirty flag: bits 0-4 follow the registered observables, bit 5 requests a full rebind
    private  long mDirtyFlags = 0b1111111111111111111111111111111111111111111111111111111111111111L;
    public ToggleItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
                                 final View root) {
        // mapBindings fills three slots: index 0 is the root layout, 1 the title text and 2 the
        // value text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToggleItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
                                  final View root,
                                  final Object[] bindings) {
        // Five observable slots, 0 to 4, matching the cases in onFieldChange and the bits they
        // set.
        super(bindingComponent, root, 5,
                (TextView) bindings[1], (TextView) bindings[2]);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 (0x20) appears in every mask of executeBindings, so this alone rebinds
                // every view.
                mDirtyFlags = 0b100000L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id leaves the binding untouched and returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((ValueRowViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public void setViewModel(ValueRowViewModel ViewModel) {
        // Moves the slot 3 listener to the new view model before storing it in mPresenter, then
        // sets bit 3 so every observable is re-read from it.
        updateRegistration(3, ViewModel);
        this.mPresenter = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0b1000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids map to bits one to one: slot n sets bit n, so slot 4 sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeStatusObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeEnabledObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeCountObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModel((ValueRowViewModel) object, fieldId);
            case 4 :
                return onChangeTitleObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatusObservable(androidx.databinding.ObservableInt StatusObservable, int fieldId) {
        // Only BR._all counts as a change. Other property ids set no bit and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabledObservable(androidx.databinding.ObservableBoolean EnabledObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountObservable(androidx.databinding.ObservableInt CountObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A BR._all change on the view model itself sets bit 3 and so refreshes all four observables,
     * just as a new view model would.
     */
    private boolean onChangeViewModel(ValueRowViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleObservable(androidx.databinding.ObservableField<java.lang.String> TitleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Ignores sourceId, since only one ClickHandler exists; a null presenter makes the click do
     * nothing.
     */
    @Override
    public final void onClick(final int sourceId, final View callbackArg) {
        // localize variables for thread safety
        final ValueRowViewModel presenter = this.mPresenter;
        if (presenter != null) {
            presenter.onValueClicked();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes raised while views are written are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ValueRowViewModel presenter = this.mPresenter;
        int presenterStatusGet = 0;
        boolean presenterEnabledGet = false;
        int presenterCountGet = 0;
        java.lang.String presenterTitleGet = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Mask 0x29 is bits 0, 3 and 5: the value colour field is re-read and re-registered as
            // slot 0 on its own change, a new view model or a full rebind.
            if ((dirtyFlags & 0x29L) != 0) {
                androidx.databinding.ObservableInt presenterStatus = null;
                if (presenter != null) {
                    presenterStatus = presenter.getValueColor();
                }
                updateRegistration(0, presenterStatus);
                if (presenterStatus != null) {
                    presenterStatusGet = presenterStatus.get();
                }
            }
            // Mask 0x2a is bits 1, 3 and 5 for the clickable field in slot 1.
            if ((dirtyFlags & 0x2aL) != 0) {
                androidx.databinding.ObservableBoolean presenterEnabled = null;
                if (presenter != null) {
                    presenterEnabled = presenter.getValueClickable();
                }
                updateRegistration(1, presenterEnabled);
                if (presenterEnabled != null) {
                    presenterEnabledGet = presenterEnabled.get();
                }
            }
            // Mask 0x2c is bits 2, 3 and 5; the field from getTitle sits in slot 2 and its int
            // feeds setText on the title view.
            if ((dirtyFlags & 0x2cL) != 0) {
                androidx.databinding.ObservableInt presenterCount = null;
                if (presenter != null) {
                    presenterCount = presenter.getTitle();
                }
                updateRegistration(2, presenterCount);
                if (presenterCount != null) {
                    presenterCountGet = presenterCount.get();
                }
            }
            // Mask 0x38 is bits 3, 4 and 5; the field from getValue sits in slot 4 and, when null,
            // leaves the string null for setTextOrDefault.
            if ((dirtyFlags & 0x38L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> presenterTitle = null;
                if (presenter != null) {
                    presenterTitle = presenter.getValue();
                }
                updateRegistration(4, presenterTitle);
                if (presenterTitle != null) {
                    presenterTitleGet = presenterTitle.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2cL) != 0) {
            // the count value is a string resource id
            this.titleText.setText(presenterCountGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // Example: a clickable change sets only 0x2; 0x2 & 0x2a is nonzero so focusability and
            // the click listener are updated, while 0x2 & 0x29, 0x2 & 0x2c and 0x2 & 0x38 are all
            // zero, leaving colour and both texts untouched.
            this.valueText.setFocusable(presenterEnabledGet);
            // With false the listener is removed and the view made not clickable; with true the
            // shared listener is attached.
            ViewBindingAdapter.setOnClick(this.valueText, this.clickListener, presenterEnabledGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ViewBindingsKt.setTextOrDefault(this.valueText, presenterTitleGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // A null view model leaves the colour value at 0 before it reaches setTextColorRes.
            ViewBindingsKt.setTextColorRes(this.valueText, presenterStatusGet);
        }
    }
}
