/*
 * Binds a PrivorioDetailsViewModel to a swipe-to-refresh screen: a scroll area with three item
 * containers, plus two view containers, one toggled by errorFlag and one by busyFlag and the item
 * count. Eight view model observables are registered in slots 0 to 7 as executeBindings reads
 * them, and a BR._all change on one sets its bit and requests a rebind. executeBindings snapshots
 * and clears the bits, re-reads only the fields whose masks match, derives the visibility values
 * and writes each view under its own mask. onRefresh, the callback for the handler built with id
 * 1, asks the view model to reload wallboxes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bradefen.BR;

/**
 * Binds the privorio details screen. Bits 0x1 to 0x80 track eight observed fields, 0x100 the view
 * model and 0x200 a full invalidate. 0x400 and 0x800 are set only inside executeBindings, from
 * busyFlag being false or true.
 */
public class PrivorioDetailsBinding2 extends PrivorioDetailsBinding implements callback.RefreshHandler.RefreshListener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollContainer;
    @NonNull
    private final com.bradefen.ui.commonViews.BaseViewContainer viewContainer1;
    @NonNull
    private final com.bradefen.ui.commonViews.BaseViewContainer viewContainer2;
    // listeners
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mRefreshCallback;

    public PrivorioDetailsBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills eight slots from the layout: 0 is the swipe layout, 1 the scroll
        // container, 2 to 5 go to the base class, and 6 and 7 are the two view containers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PrivorioDetailsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local fields, one for each observable slot listed in the flag mapping.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.bradefen.ui.commonViews.BaseItemViewContainer) bindings[4]
            , (com.bradefen.ui.commonViews.BaseItemViewContainer) bindings[3]
            , (com.bradefen.ui.commonViews.BaseItemViewContainer) bindings[5]
            );
        this.rootLayout.setTag(null);
        this.swipeRefresh = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0];
        this.swipeRefresh.setTag(null);
        this.scrollContainer = (androidx.core.widget.NestedScrollView) bindings[1];
        this.scrollContainer.setTag(null);
        this.viewContainer1 = (com.bradefen.ui.commonViews.BaseViewContainer) bindings[6];
        this.viewContainer1.setTag(null);
        this.viewContainer2 = (com.bradefen.ui.commonViews.BaseViewContainer) bindings[7];
        this.viewContainer2.setTag(null);
        this.firstContainer.setTag(null);
        this.secondContainer.setTag(null);
        this.thirdContainer.setTag(null);
        setRootTag(root);
        // listeners
        mRefreshCallback = new callback.RefreshHandler(this, 1);
        // Runs after the refresh handler is built, so the first full pass can attach it to
        // swipeRefresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask below, so after construction the first pass re-reads
                // every field and writes every view.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the stretch after construction before the first
        // pass runs.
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
        // Only BR.viewModel is accepted; a value of another type fails the cast with a
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.bradefen.ui.privorio.PrivorioDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.bradefen.ui.privorio.PrivorioDetailsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x100 is also in every read mask, so a new view model re-reads all eight fields and
            // re-registers each slot against the new model's observables, or clears them when it
            // is null.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0 to 7 follow the flag mapping (loadingFlag, chargingModeViewModel, lockViewModel,
        // itemCount, errorFlag, chartViewModel, busyFlag, privorioSelectedFlag), whatever the
        // handler names say.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelChart((app.viewmodels.PrivorioChargingModesViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelItems((app.privorio.items.ChartViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelCount((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelIsRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelState((app.privorio.items.PrivorioChartItemViewModel) object, fieldId);
            case 6 :
                return onChangeViewModelIsEditable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChart(app.viewmodels.PrivorioChargingModesViewModel ViewModelChart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(app.privorio.items.ChartViewModel ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(androidx.databinding.ObservableInt ViewModelCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(androidx.databinding.ObservableBoolean ViewModelIsRefreshing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(app.privorio.items.PrivorioChartItemViewModel ViewModelState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEditable(androidx.databinding.ObservableBoolean ViewModelIsEditable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisible(androidx.databinding.ObservableBoolean ViewModelIsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets notifications during the pass set fresh
            // bits for the next pass; bits 0x400 and 0x800 are later added only to this local
            // copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bradefen.ui.privorio.PrivorioDetailsViewModel viewModel = this.viewModel;
        boolean viewModelIsLoadingGet = false;
        app.viewmodels.PrivorioChargingModesViewModel viewModelChart = null;
        app.privorio.items.ChartViewModel viewModelItems = null;
        boolean viewModelIsRefreshingGet = false;
        boolean viewModelIsRefreshingNotGet = false;
        app.privorio.items.PrivorioChartItemViewModel viewModelState = null;
        boolean viewModelIsEditableGet = false;
        boolean viewModelIsEditableNotGet = false;
        boolean viewModelIsVisibleGet = false;
        boolean viewModelCountNotZero = false;

        if ((dirtyFlags & 0x3ffL) != 0) {

            // Each read mask is one field bit plus 0x300. For example, 0x304 re-reads
            // lockViewModel when it notifies, when the view model changes or on a full invalidate.
            if ((dirtyFlags & 0x301L) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsLoading = null;
                if (viewModel != null) {
                    // read viewModel.loadingFlag
                    viewModelIsLoading = viewModel.getLoadingFlag();
                }
                // Registering with the value just read, which may be null, points slot 0 at the
                // current loadingFlag instance.
                updateRegistration(0, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    // read viewModel.loadingFlag.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
            }
            // The container models are registered as observables themselves, so a BR._all change
            // on one re-binds its container.
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    // read viewModel.chargingModeViewModel
                    viewModelChart = viewModel.getChargingModeViewModel();
                }
                updateRegistration(1, viewModelChart);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (viewModel != null) {
                    // read viewModel.lockViewModel
                    viewModelItems = viewModel.getLockViewModel();
                }
                updateRegistration(2, viewModelItems);
            }
            if ((dirtyFlags & 0x310L) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsRefreshing = null;
                if (viewModel != null) {
                    // read viewModel.errorFlag
                    viewModelIsRefreshing = viewModel.getErrorFlag();
                }
                updateRegistration(4, viewModelIsRefreshing);
                if (viewModelIsRefreshing != null) {
                    // read viewModel.errorFlag.get()
                    viewModelIsRefreshingGet = viewModelIsRefreshing.get();
                }
                // The negated value feeds the scroll container, so it and viewContainer2 receive
                // opposite booleans from the same errorFlag value.
                viewModelIsRefreshingNotGet = !viewModelIsRefreshingGet;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                if (viewModel != null) {
                    // read viewModel.chartViewModel
                    viewModelState = viewModel.getChartViewModel();
                }
                updateRegistration(5, viewModelState);
            }
            // Mask 0x348 adds the itemCount bit 0x8, so a count change also re-reads busyFlag; the
            // busy value then decides whether the count is read at all.
            if ((dirtyFlags & 0x348L) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsEditable = null;
                if (viewModel != null) {
                    // read viewModel.busyFlag
                    viewModelIsEditable = viewModel.getBusyFlag();
                }
                updateRegistration(6, viewModelIsEditable);
                if (viewModelIsEditable != null) {
                    // read viewModel.busyFlag.get()
                    viewModelIsEditableGet = viewModelIsEditable.get();
                }
                // Exactly one of 0x800 (busy) or 0x400 (not busy) is put in the local bits, which
                // chooses whether the item count is read below.
                if((dirtyFlags & 0x348L) != 0) {
                    if(viewModelIsEditableGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // Mask 0x340 leaves out the count bit, so a count change alone does not rewrite
                // rootLayout.
                if ((dirtyFlags & 0x340L) != 0) {
                        // read !viewModel.busyFlag.get()
                        viewModelIsEditableNotGet = !viewModelIsEditableGet;
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsVisible = null;
                if (viewModel != null) {
                    // read viewModel.privorioSelectedFlag
                    viewModelIsVisible = viewModel.getPrivorioSelectedFlag();
                }
                updateRegistration(7, viewModelIsVisible);
                if (viewModelIsVisible != null) {
                    // read viewModel.privorioSelectedFlag.get()
                    viewModelIsVisibleGet = viewModelIsVisible.get();
                }
            }
        }
        // the count is only read while the busy flag is false
        if ((dirtyFlags & 0x400L) != 0) {
            // getStatusState supplies the value the flag mapping calls itemCount; it is registered
            // in slot 3 only on passes where busyFlag is false.
            androidx.databinding.ObservableInt viewModelCount = null;
            if (viewModel != null) {
                // read viewModel.itemCount
                viewModelCount = viewModel.getStatusState();
            }
            updateRegistration(3, viewModelCount);
            // A null observable gives false, the same as a count of 0.
            viewModelCountNotZero = viewModelCount != null && viewModelCount.get() != 0;
        }
        // Worked cases for viewContainer1: busy true gives true without reading the count; busy
        // false with count 3 gives true; busy false with count 0 gives false. The else value is
        // set only when 0x348 is clear, and then viewContainer1 is not written.
        if ((dirtyFlags & 0x348L) != 0) {
            if (viewModelIsEditableGet) {
                viewModelCountNotZero = true;
            }
        }
        else {
            viewModelCountNotZero = false;
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // rootLayout gets the negated busy flag, so its toggle value is opposite to busyFlag.
            app.binding.adapters.ViewBindingsKt.setVisibilityToggle(this.rootLayout, viewModelIsEditableNotGet);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Attached once per full invalidate; later view model swaps keep the same handler,
            // which reads this.viewModel when it is called.
            this.swipeRefresh.setOnRefreshListener(mRefreshCallback);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The refresh spinner follows loadingFlag. It is false when the flag or the
            // view model is null.
            this.swipeRefresh.setRefreshing(viewModelIsLoadingGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // With no view model errorFlag reads false, so the scroll container gets true and
            // viewContainer2 gets false.
            app.binding.adapters.ViewBindingsKt.setVisibilityToggle(this.scrollContainer, viewModelIsRefreshingNotGet);
            app.binding.adapters.ViewBindingsKt.setVisibilityToggle(this.viewContainer2, viewModelIsRefreshingGet);
        }
        if ((dirtyFlags & 0x348L) != 0) {

            // Here viewModelCountNotZero means busy or a non-zero count, as set by the branches
            // above.
            app.binding.adapters.ViewBindingsKt.setVisibleOrGone(this.viewContainer1, viewModelCountNotZero);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Both view containers take the whole screen view model, refreshed only when it is
            // replaced or on a full invalidate.
            this.viewContainer1.setViewModel(viewModel);
            this.viewContainer2.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // firstContainer gets chargingModeViewModel and secondContainer gets lockViewModel,
            // each under its own field bit plus 0x300.
            this.firstContainer.setViewModel(viewModelChart);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.secondContainer.setViewModel(viewModelItems);
        }
        // thirdContainer shows once a wallbox is selected (privorioSelectedFlag), while its content
        // follows chartViewModel under mask 0x320.
        if ((dirtyFlags & 0x380L) != 0) {

            app.binding.adapters.ViewBindingsKt.setVisibleOrGone(this.thirdContainer, viewModelIsVisibleGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.thirdContainer.setViewModel(viewModelState);
        }
    }
    // callback impls
    @Override
    public final void onRefresh(int sourceId) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.bradefen.ui.privorio.PrivorioDetailsViewModel viewModel = this.viewModel;

        // The view model is read once into a local, and a null view model makes the pull do
        // nothing; both arguments to loadWallboxes are true.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

                viewModel.loadWallboxes(true, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingFlag
        flag 1 (0x2L): viewModel.chargingModeViewModel
        flag 2 (0x4L): viewModel.lockViewModel
        flag 3 (0x8L): viewModel.itemCount
        flag 4 (0x10L): viewModel.errorFlag
        flag 5 (0x20L): viewModel.chartViewModel
        flag 6 (0x40L): viewModel.busyFlag
        flag 7 (0x80L): viewModel.privorioSelectedFlag
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidateAll
        flag 10 (0x400L): viewModel.busyFlag.get() == false
        flag 11 (0x800L): viewModel.busyFlag.get() == true
    flag mapping end*/
}
