/*
 * Binds a SystemHeaderItem, held in the inherited viewModel field, to a card of item containers,
 * an icon and a refresh button. setViewModel() registers the item at observable slot 10. Each pass
 * of executeBindings() then reads ten child observables from it and registers them at slots 0 to
 * 9, so a change in any one reaches onFieldChange() and marks just that slot. The next pass
 * rewrites only the views whose mask matches a marked slot, and action button clicks call
 * onRefresh() on the current item.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.commonViews.IncludeView;
import com.bradefen.ui.commonViews.ValueRowViewModel;
import com.bradefen.ui.seneccare.CareDetailsItem;

import app.binding.adapters.ViewBindingsKt;
import app.technical.TechnicalDataViewModel;
import app.ui.details.StatusItem;
import app.ui.details.SystemHeaderItem;
import app.ui.details.SystemSelectorItem;

import callback.ClickHandler;
import androidx.databinding.adapters.ImageViewBindingAdapter;

/**
 * Binds a SystemHeaderItem to the tariff card. It drives eight child view models, loading and
 * content visibility, an icon, and a refresh button. Each dirty bit stands for one observable; see
 * executeBindings().
 */
public class TariffItemBinding extends ContentBinding4 implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        // These nine views have no binding tag and get fixed indexes 12 to 20; mapBindings finds
        // indexes 0 to 11 by tag, giving the 21-entry array.
        sViewsWithIds.put(R.id.divider_first, 12);
        sViewsWithIds.put(R.id.divider_second, 13);
        sViewsWithIds.put(R.id.first_item_layout, 14);
        sViewsWithIds.put(R.id.divider_third, 15);
        sViewsWithIds.put(R.id.divider_fourth, 16);
        sViewsWithIds.put(R.id.divider_fifth, 17);
        sViewsWithIds.put(R.id.fifth_item_layout, 18);
        sViewsWithIds.put(R.id.guideline_horizontal, 19);
        sViewsWithIds.put(R.id.guideline_vertical, 20);
    }

    @NonNull
    private final View.OnClickListener clickListener;
    /**
     * Bits 0–9 track the observables registered in executeBindings() at slots 0–9. Bit 10 (1024) is the view
     * model itself and bit 11 (2048) a full rebind. Starts as all ones until invalidateAll() in the
     * constructor replaces it with 2048.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public TariffItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includes, sViewsWithIds));
    }

    private TariffItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eleven observable slots, 0 to 10, one per case in onFieldChange(); the casts hand tagged
        // and id-found views to the parent constructor in its parameter order.
        super(bindingComponent, root, 11,
                (ConstraintLayout) bindings[18], (ConstraintLayout) bindings[14],
                (IncludeView) bindings[4], (Guideline) bindings[19],
                (View) bindings[20], (ImageView) bindings[11],
                (BaseItemViewContainer) bindings[6],
                (MaterialCardView) bindings[12], (View) bindings[13],
                (View) bindings[15], (View) bindings[16],
                (View) bindings[17], (BaseItemViewContainer) bindings[3],
                (BaseItemViewContainer) bindings[8],
                (BaseItemViewContainer) bindings[7], (BaseItemViewContainer) bindings[1],
                (BaseItemViewContainer) bindings[2],
                (BaseItemViewContainer) bindings[9], (Group) bindings[5],
                (MaterialButton) bindings[10]);
        // Only tagged views have their binding markers cleared; the id-found views carry none.
        this.includeView.setTag(null);
        this.iconImage.setTag(null);
        this.firstItem.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondItem.setTag(null);
        this.sixthItem.setTag(null);
        this.seventhItem.setTag(null);
        this.thirdItem.setTag(null);
        this.fourthItem.setTag(null);
        this.fifthItem.setTag(null);
        this.group.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Id 1 is passed back to onClick(), which ignores it because there is one click source.
        this.clickListener = new ClickHandler(this, 1);
        // Must follow the listener's creation: the full-rebind value 2048 it sets makes the first
        // pass attach that listener.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock; a change during the pass sets fresh bits and triggers
        // another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Locals stay null or false unless their branch runs; each write below uses the same mask
        // as its read, so an unread default is never applied.
        ValueRowViewModel itemOneViewModel = null;
        ValueRowViewModel itemThreeViewModel = null;
        ValueRowViewModel itemTwoViewModel = null;
        CareDetailsItem careViewModel = null;
        TechnicalDataViewModel actionViewModel = null;
        StatusItem headerViewModel = null;
        SystemSelectorItem rowViewModel = null;
        SystemHeaderItem viewModel = this.viewModel;
        boolean ioutVisible = false;
        boolean ioutGone = false;
        boolean viewModelLoadingVisibleGetBoolean = false;
        boolean viewModelContentVisibleGetBoolean = false;
        Drawable viewModelIconDrawableGet = null;
        // Each inner mask is 2048 (full rebind) plus 1024 (view model) plus one slot bit, e.g.
        // 3073 = 2048+1024+1 for slot 0; a new model or full rebind re-reads every child, while a
        // single child change re-reads only that child. 4095 covers all twelve bits.
        if ((dirtyFlags & 4095) != 0) {
            if ((dirtyFlags & 3073) != 0) {
                if (viewModel != null) {
                    itemOneViewModel = viewModel.getSystemInfoButton();
                }
                // Registering, even null when no model is set, drops the watch on the previous
                // model's button.
                updateRegistration(0, itemOneViewModel);
            }
            if ((dirtyFlags & 3074) != 0) {
                ObservableBoolean viewModelLoadingVisible = null;
                if (viewModel != null) {
                    viewModelLoadingVisible = viewModel.getLoadingVisible();
                }
                updateRegistration(1, viewModelLoadingVisible);
                if (viewModelLoadingVisible != null) {
                    viewModelLoadingVisibleGetBoolean = viewModelLoadingVisible.get();
                }
                // includeView shows while loading and group while not; with no model the flag
                // stays false, so group shows.
                ioutVisible = viewModelLoadingVisibleGetBoolean;
                ioutGone = !viewModelLoadingVisibleGetBoolean;
            }
            if ((dirtyFlags & 3076) != 0) {
                if (viewModel != null) {
                    itemTwoViewModel = viewModel.getSecondaryButton();
                }
                updateRegistration(2, itemTwoViewModel);
            }
            if ((dirtyFlags & 3080) != 0) {
                if (viewModel != null) {
                    itemThreeViewModel = viewModel.getPrimaryButton();
                }
                updateRegistration(3, itemThreeViewModel);
            }
            if ((dirtyFlags & 3088) != 0) {
                ObservableBoolean viewModelContentVisible = null;
                if (viewModel != null) {
                    viewModelContentVisible = viewModel.getContentVisible();
                }
                updateRegistration(4, viewModelContentVisible);
                if (viewModelContentVisible != null) {
                    viewModelContentVisibleGetBoolean = viewModelContentVisible.get();
                }
            }
            if ((dirtyFlags & 3104) != 0) {
                if (viewModel != null) {
                    careViewModel = viewModel.getCareItem();
                }
                updateRegistration(5, careViewModel);
            }
            if ((dirtyFlags & 3136) != 0) {
                if (viewModel != null) {
                    actionViewModel = viewModel.getInstallerItem();
                }
                updateRegistration(6, actionViewModel);
            }
            if ((dirtyFlags & 3200) != 0) {
                if (viewModel != null) {
                    headerViewModel = viewModel.getStatusItem();
                }
                updateRegistration(7, headerViewModel);
            }
            if ((dirtyFlags & 3328) != 0) {
                if (viewModel != null) {
                    rowViewModel = viewModel.getSystemSelectorItem();
                }
                updateRegistration(8, rowViewModel);
            }
            // Example: an icon change sets 512; only this mask (2048+1024+512) and the matching
            // write below test true, so just the image is replaced.
            if ((dirtyFlags & 3584) != 0) {
                ObservableField<Drawable> viewModelIconDrawable = null;
                if (viewModel != null) {
                    viewModelIconDrawable = viewModel.getIconDrawable();
                }
                updateRegistration(9, viewModelIconDrawable);
                if (viewModelIconDrawable != null) {
                    viewModelIconDrawableGet = viewModelIconDrawable.get();
                }
            }
        }
        if ((dirtyFlags & 3074) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.includeView, ioutVisible);
            ViewBindingsKt.setVisibleOrGone(this.group, ioutGone);
        }
        if ((dirtyFlags & 3584) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, viewModelIconDrawableGet);
        }
        // Pairing is not by name: firstItem shows the primary button, secondItem the system info
        // button, seventhItem the secondary button, thirdItem the system selector, fourthItem the
        // status item, fifthItem the care item and sixthItem the installer item.
        if ((dirtyFlags & 3080) != 0) {
            this.firstItem.setViewModel(itemThreeViewModel);
        }
        if ((dirtyFlags & 3073) != 0) {
            this.secondItem.setViewModel(itemOneViewModel);
        }
        if ((dirtyFlags & 3136) != 0) {
            this.sixthItem.setViewModel(actionViewModel);
        }
        // seventhItem's visibility comes from slot 4 and its model from slot 2, so either can
        // change alone.
        if ((dirtyFlags & 3088) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.seventhItem, viewModelContentVisibleGetBoolean);
        }
        if ((dirtyFlags & 3076) != 0) {
            this.seventhItem.setViewModel(itemTwoViewModel);
        }
        if ((dirtyFlags & 3328) != 0) {
            this.thirdItem.setViewModel(rowViewModel);
        }
        if ((dirtyFlags & 3200) != 0) {
            this.fourthItem.setViewModel(headerViewModel);
        }
        if ((dirtyFlags & 3104) != 0) {
            this.fifthItem.setViewModel(careViewModel);
        }
        // Attached only on a full rebind; a new model needs no re-attach because onClick() reads
        // the current model itself.
        if ((dirtyFlags & 2048) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only the full-rebind value, but every mask includes 2048, so the next pass rebuilds
     * every registration and view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2048;
        }
        requestRebind();
    }

    /**
     * Slot 0, the system info button; sets bit 1. Only BR._all marks the binding dirty; other
     * property ids return false and are ignored. The same rule holds in each onChange method
     * below.
     */
    private boolean onChangeItemOneViewModel(ValueRowViewModel valueRowViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, the installer item; value 64.
     */
    private boolean onChangeActionViewModel(TechnicalDataViewModel technicalDataViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, the secondary button; value 4.
     */
    private boolean onChangeItemTwoViewModel(ValueRowViewModel valueRowViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds the content-visible flag registered in executeBindings(); sets bit 16.
     */
    private boolean onChangeNotifyState(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds the loading-visible flag registered in executeBindings(); sets bit 2.
     */
    private boolean onChangeSwitchState(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, the primary button; value 8.
     */
    private boolean onChangeItemThreeViewModel(ValueRowViewModel valueRowViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9, the icon drawable; value 512.
     */
    private boolean onChangeIconDrawable(ObservableField<Drawable> observableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, the system selector item; value 256.
     */
    private boolean onChangeRowViewModel(SystemSelectorItem systemSelectorItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, the status item; value 128.
     */
    private boolean onChangeHeaderViewModel(StatusItem statusItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, the care item; value 32.
     */
    private boolean onChangeCareViewModel(CareDetailsItem careDetailsItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10, the SystemHeaderItem registered in setViewModel(); value 1024, which every inner
     * mask in executeBindings() includes.
     */
    private boolean onChangeTariffViewModel(SystemHeaderItem systemHeaderItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatch is by slot number, not method name; each cast assumes the slot holds the type
        // registered for it in executeBindings() or setViewModel().
        switch (localFieldId) {
            case 0:
                return onChangeItemOneViewModel((ValueRowViewModel) object, fieldId);
            case 1:
                return onChangeSwitchState((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeItemTwoViewModel((ValueRowViewModel) object, fieldId);
            case 3:
                return onChangeItemThreeViewModel((ValueRowViewModel) object, fieldId);
            case 4:
                return onChangeNotifyState((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeCareViewModel((CareDetailsItem) object, fieldId);
            case 6:
                return onChangeActionViewModel((TechnicalDataViewModel) object, fieldId);
            case 7:
                return onChangeHeaderViewModel((StatusItem) object, fieldId);
            case 8:
                return onChangeRowViewModel((SystemSelectorItem) object, fieldId);
            case 9:
                return onChangeIconDrawable((ObservableField<Drawable>) object, fieldId);
            case 10:
                return onChangeTariffViewModel((SystemHeaderItem) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SystemHeaderItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SystemHeaderItem ViewModel) {
        // Registering before the field swap routes the new item's BR._all notifications to
        // onChangeTariffViewModel(); a null item just clears slot 10.
        updateRegistration(10, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Value 1024 is in every inner mask, so the next pass re-reads all ten children from
            // the new item.
            dirtyFlags |= 1024;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Read once so the null check and the call see the same item; without one, clicks are
        // ignored.
        final SystemHeaderItem viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onRefresh();
        }
    }
}
