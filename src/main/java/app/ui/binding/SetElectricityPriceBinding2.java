/*
 * Binds the set-electricity-price screen: it shows the provider name, switches between a
 * dynamic-tariff item and a fixed-tariff item, shows or hides the back controls and routes three
 * taps to the view model. Five values read from SetElectricityPriceViewModel are registered as
 * local fields 0 to 4, each owning one dirty bit from 0x1 to 0x10. setViewModel owns 0x20 and
 * invalidateAll owns 0x40. onFieldChange turns a change into its bit, and executeBindings re-reads
 * only the groups whose mask hits a set bit, re-registering each value it reads. Every value mask
 * includes 0x20 and 0x40, so a new model or an invalidation refreshes all of them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.electricityTariffSettings.ElectricityTariffSettingsBaseViewModel;
import com.bradefen.ui.electricityTariffSettings.setElectricityPrice.SetDynamicElectricityPriceItemViewModel;
import com.bradefen.ui.electricityTariffSettings.setElectricityPrice.SetElectricityPriceViewModel;
import com.bradefen.ui.electricityTariffSettings.setElectricityPrice.SetFixedElectricityPriceItemViewModel;
import com.bradefen.ui.popupcontent.CustomSnackbar;

import app.binding.adapters.ViewBindingsKt;

import callback.ClickHandler;

public class SetElectricityPriceBinding2 extends AbstractSetElectricityPriceBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdsToIndex;

    // view ids without a binding expression, mapped to their index in the bindings array
    static {
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(R.id.set_electricity_price_dialog_leading_icon, 7);
        viewIdsToIndex.put(R.id.message_text, 8);
        viewIdsToIndex.put(R.id.snackbar_view, 9);
    }

    private SetElectricityPriceBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Views come by index from the ten-entry array: 7 leading icon, 3 trailing icon, 9
        // snackbar, 5 and 6 the dynamic and fixed items, 2 title, 1 arrow, 4 value text, 8 message
        // text in the unitText slot, and 0 the scroll root kept here; localFieldCount 5 matches
        // registration ids 0 to 4.
        super(bindingComponent, root, 5, (ImageView) bindings[7], (ImageView) bindings[3], (CustomSnackbar) bindings[9], (BaseItemViewContainer) bindings[5], (BaseItemViewContainer) bindings[6], (TextView) bindings[2], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[8]);
        // Only views reached through a binding tag need it cleared; the leading icon, message text
        // and snackbar were found by id and keep theirs.
        this.trailingIcon.setTag(null);
        this.firstItem.setTag(null);
        this.secondItem.setTag(null);
        this.titleText.setTag(null);
        this.arrowIcon.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.valueText.setTag(null);
        this.setRootTag(root);
        // Source ids 1, 2 and 3 are what onClick switches on: 1 ends up on the arrow icon, 2 on
        // the title text, 3 on the trailing icon.
        this.trailingClickListener = new ClickHandler(this, 3);
        this.valueClickListener = new ClickHandler(this, 1);
        this.titleClickListener = new ClickHandler(this, 2);
        // Overwrites the field's -1 start value with 0x40, so the first executeBindings evaluates
        // every group.
        this.invalidateAll();
    }

    public SetElectricityPriceBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdsToIndex));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean ViewModelNavigateBackVisible;
        SetDynamicElectricityPriceItemViewModel ViewModelDynamicTariffHandlerGetViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsFixedTariffGet;
        ObservableField<String> ViewModelProviderNameGet;
        boolean ViewModelIsFixedTariffGet;
        String ViewModelProviderNameGetJavaLangObjectNullGet;
        SetFixedElectricityPriceItemViewModel ViewModelFixedTariffHandlerGetViewModel;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SetElectricityPriceViewModel ViewModel = this.viewModel;

        // 0x7f is the union of all seven bits; with none set every local takes the null or false
        // default below and each view update is skipped because its mask is also clear.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Mask 0x61 covers a provider-name change, a new model or an invalidation;
            // re-registering at id 0 moves the listener to whatever field the current model
            // returns, or drops it when that is null.
            if ((dirtyFlags & 0x61L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.providerName
                    ViewModelProviderNameGet = ViewModel.getProviderName();
                } else {
                    ViewModelProviderNameGet = null;
                }
                this.updateRegistration(0, ViewModelProviderNameGet);

                if (ViewModelProviderNameGet != null) {
                    // read viewModel.providerName.get()
                    ViewModelProviderNameGetJavaLangObjectNullGet = ViewModelProviderNameGet.get();
                } else {
                    ViewModelProviderNameGetJavaLangObjectNullGet = null;
                }
            } else {
                ViewModelProviderNameGet = null;
                ViewModelProviderNameGetJavaLangObjectNullGet = null;
            }
            // Mask 0x62: registering the dynamic handler as id 1 lets a BR._all change on it reach
            // onChangePriceSelection and re-push it into firstItem.
            if ((dirtyFlags & 0x62L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.dynamicTariffHandler
                    ViewModelDynamicTariffHandlerGetViewModel = ViewModel.getDynamicTariffHandler();
                } else {
                    ViewModelDynamicTariffHandlerGetViewModel = null;
                }
                this.updateRegistration(1, ViewModelDynamicTariffHandlerGetViewModel);
            } else {
                ViewModelDynamicTariffHandlerGetViewModel = null;
            }
            // Mask 0x64: the same pattern for the fixed handler at id 2, bound into secondItem.
            if ((dirtyFlags & 0x64L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.fixedTariffHandler
                    ViewModelFixedTariffHandlerGetViewModel = ViewModel.getFixedTariffHandler();
                } else {
                    ViewModelFixedTariffHandlerGetViewModel = null;
                }
                this.updateRegistration(2, ViewModelFixedTariffHandlerGetViewModel);
            } else {
                ViewModelFixedTariffHandlerGetViewModel = null;
            }
            // Mask 0x68: a missing model or field reads as false, so the negation is true; with no
            // model firstItem receives true and secondItem false.
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableBoolean ViewModelIsFixedTariff;
                if (ViewModel != null) {
                    // read viewModel.isFixedTariff
                    ViewModelIsFixedTariff = ViewModel.isFixedTariff();
                } else {
                    ViewModelIsFixedTariff = null;
                }
                this.updateRegistration(3, ViewModelIsFixedTariff);
                if (ViewModelIsFixedTariff != null) {
                    ViewModelIsFixedTariffGet = ViewModelIsFixedTariff.get();
                } else {
                    ViewModelIsFixedTariffGet = false;
                }

                // read !viewModel.isFixedTariff
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsFixedTariffGet = !ViewModelIsFixedTariffGet;
            } else {
                ViewModelIsFixedTariffGet = false;
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsFixedTariffGet = false;
            }
            // Mask 0x70: the back-control flag defaults to false when the model or its field is
            // missing.
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableBoolean ViewModelCanNavigateBack;
                if (ViewModel != null) {
                    // read viewModel.canNavigateBack
                    ViewModelCanNavigateBack = ViewModel.getCanNavigateBack();
                } else {
                    ViewModelCanNavigateBack = null;
                }
                this.updateRegistration(4, ViewModelCanNavigateBack);
                if (ViewModelCanNavigateBack != null) {
                    ViewModelNavigateBackVisible = ViewModelCanNavigateBack.get();
                } else {
                    ViewModelNavigateBackVisible = false;
                }
            } else {
                ViewModelNavigateBackVisible = false;
            }
        } else {
            ViewModelProviderNameGet = null;
            ViewModelNavigateBackVisible = false;
            ViewModelDynamicTariffHandlerGetViewModel = null;
            androidxDatabindingViewDataBindingSafeUnboxViewModelIsFixedTariffGet = false;
            ViewModelIsFixedTariffGet = false;
            ViewModelProviderNameGetJavaLangObjectNullGet = null;
            ViewModelFixedTariffHandlerGetViewModel = null;
        }
        // Listeners are attached only on the invalidate bit; onClick reads viewModel at tap time,
        // so model swaps need no rewiring.
        if ((dirtyFlags & 0x40L) != 0) {
            this.trailingIcon.setOnClickListener(this.trailingClickListener);
            this.titleText.setOnClickListener(this.titleClickListener);
            this.arrowIcon.setOnClickListener(this.valueClickListener);
        }
        // Both items get opposite flags from the single isFixedTariff read above.
        if ((dirtyFlags & 0x68L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.firstItem, androidxDatabindingViewDataBindingSafeUnboxViewModelIsFixedTariffGet);
            ViewBindingsKt.setVisibleOrGone(this.secondItem, ViewModelIsFixedTariffGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Null is passed through when the model or its dynamic handler is absent.
            this.firstItem.setViewModel(ViewModelDynamicTariffHandlerGetViewModel);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.secondItem.setViewModel(ViewModelFixedTariffHandlerGetViewModel);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.titleText, ViewModelNavigateBackVisible);
            ViewBindingsKt.setVisibleOrGone(this.arrowIcon, ViewModelNavigateBackVisible);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // With no model or a null provider name, setTextOrDefault is called with null.
            ViewBindingsKt.setTextOrDefault(this.valueText, ViewModelProviderNameGetJavaLangObjectNullGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags) != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, Object variable) {
        boolean _isvariable;
        _isvariable = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((SetElectricityPriceViewModel) variable);
        } else {
            _isvariable = false;
        }
        return _isvariable;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x40L;
        }
        this.requestRebind();
    }

    /**
     * A true return makes the library schedule a rebind; any field id other than BR._all, or an
     * unknown local id, returns false and leaves the flags untouched.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeTitle((ObservableField<String>) object, fieldId);
            }
            case 1: {
                return this.onChangePriceSelection((SetDynamicElectricityPriceItemViewModel) object, fieldId);
            }
            case 2: {
                return this.onChangePriceInput((SetFixedElectricityPriceItemViewModel) object, fieldId);
            }
            case 3: {
                return this.onChangeSaveState((ObservableBoolean) object, fieldId);
            }
            case 4: {
                return this.onChangeLoadingState((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Receives local id 4, which holds canNavigateBack; bit 0x10 recomputes title and arrow
     * visibility.
     */
    private boolean onChangeLoadingState(final ObservableBoolean ViewModelIsFixedTariff, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Receives local id 2, the fixed handler; bit 0x4 re-pushes it into secondItem.
     */
    private boolean onChangePriceInput(final SetFixedElectricityPriceItemViewModel ViewModelFixedTariffHandlerGetViewModel, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Receives local id 1, the dynamic handler; bit 0x2 re-pushes it into firstItem.
     */
    private boolean onChangePriceSelection(final SetDynamicElectricityPriceItemViewModel ViewModelDynamicTariffHandlerGetViewModel, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Receives local id 0, the provider-name field; bit 0x1 refreshes valueText.
     */
    private boolean onChangeTitle(final ObservableField<String> ViewModelProviderName, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Receives local id 3, the isFixedTariff flag; bit 0x8 recomputes both item visibility flags.
     */
    private boolean onChangeSaveState(final ObservableBoolean ViewModelProviderNameGetJavaLangObjectNull, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The model itself is never registered, so only calling this setter sets 0x20; a change
     * notified by the model alone does not rebind.
     */
    public void setViewModel(final SetElectricityPriceViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Source 3, the trailing icon, calls clearCacheAndClose through the base view-model type;
     * sources 1 and 2, arrow and title, both call onDismissRequested. Each case does nothing when
     * no model is set.
     */
    @Override
    public final void onClick(final int sourceId, final android.view.View callbackArg_0) {
        switch (sourceId) {
            case 3: {
                final ElectricityTariffSettingsBaseViewModel ViewModel = this.viewModel;
                final ElectricityTariffSettingsBaseViewModel viewModelCast = ViewModel;
                if (viewModelCast != null) {
                    viewModelCast.clearCacheAndClose();
                }
                break;
            }
            case 2: {
                final SetElectricityPriceViewModel ViewModel = this.viewModel;
                final SetElectricityPriceViewModel viewModelCast = ViewModel;
                if (viewModelCast != null) {
                    viewModelCast.onDismissRequested();
                }
                break;
            }
            case 1: {
                final SetElectricityPriceViewModel ViewModel = this.viewModel;
                final SetElectricityPriceViewModel viewModelCast = ViewModel;
                if (viewModelCast != null) {
                    viewModelCast.onDismissRequested();
                }
                break;
            }
        }
    }
    private long dirtyFlags = -1L;
    private final NestedScrollView scrollView;
    private final android.view.View.OnClickListener trailingClickListener;
    private final android.view.View.OnClickListener valueClickListener;
    private final android.view.View.OnClickListener titleClickListener;

}
