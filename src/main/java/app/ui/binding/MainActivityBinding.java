/*
 * Pushes a MainViewModel's observables onto the main screen's app bar, alert view, progress bar,
 * bottom navigation, and title and subtitle texts. Nine observable slots each own one dirty bit,
 * 0x1 through 0x100, and onFieldChange sets that bit when the slot's observable reports a
 * whole-object change. Bit 0x200 marks a replaced view model and 0x400 marks a full invalidation;
 * every group mask in executeBindings contains both. executeBindings takes and clears the flags
 * under the lock, re-reads and re-registers only the groups whose mask matches, and then updates
 * the views guarded by the same masks.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.main.MainViewModel;
import com.bradefen.ui.popupcontent.CustomAlert;
import com.bradefen.ui.popupcontent.CustomSnackbar;

public class MainActivityBinding extends MainBinding {

    /**
     * No included layouts are mapped for this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views found by id get slots 7 to 10 out of the 11 that mapBindings allocates. Slots 0 to
        // 6 (root, app bar, the two texts, alert view, progress bar and bottom navigation) are
        // filled from tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.main_content_layout, 8);
        sViewsWithIds.put(R.id.nav_host_container, 9);
        sViewsWithIds.put(R.id.snackbar_view, 10);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final ProgressBar progressBar;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x400.
     */
    private long mDirtyFlags = -1L;

    public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed here is the number of observable slots, and it matches the cases 0 to 8 in
        // onFieldChange.
        super(bindingComponent, root, 9,
                (AppBarLayout) bindings[1], (CustomAlert) bindings[4], (CustomSnackbar) bindings[10],
                (ConstraintLayout) bindings[8], (BottomNavigationView) bindings[6],
                (FragmentContainerView) bindings[9], (MaterialToolbar) bindings[7], (TextView) bindings[2],
                (TextView) bindings[3]
        );
        // Clears the binding tags that mapBindings used to locate each view, now that the views
        // are held in fields.
        this.appBar.setTag(null);
        this.alertView.setTag(null);
        // The root layout and progress bar are kept here because the superclass constructor takes
        // no parameter for them.
        this.rootLayout = androidx.constraintlayout.widget.ConstraintLayout.class.cast(bindings[0]);
        this.rootLayout.setTag(null);
        this.progressBar = android.widget.ProgressBar.class.cast(bindings[5]);
        this.progressBar.setTag(null);
        this.bottomNavigation.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until the first executeBindings clears the flags.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1024 is 0x400. It is part of every group mask, so all groups re-run, and it is the
            // only bit that reaches the final text-selection step.
            mDirtyFlags = 1024L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 is the generated id of the viewModel variable
        if (9 == variableId) {
            setMainViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before the lock is taken. Bit 0x200 re-runs every group on the next
     * pass but skips the step guarded by 0x400 alone, so text selection is not reapplied.
     */
    public void setMainViewModel(@Nullable MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(9);

        super.requestRebind();
    }

    /**
     * The casts depend on each slot being registered with the matching observable type in
     * executeBindings. An unknown slot returns false and sets no bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onObservable0Changed((ObservableBoolean) object, fieldId);
            case 1:
                return onObservable1Changed((ObservableField<androidx.navigation.NavDestination>) object, fieldId);
            case 2:
                return onObservable2Changed((ObservableBoolean) object, fieldId);
            case 3:
                return onObservable3Changed((ObservableBoolean) object, fieldId);
            case 4:
                return onObservable4Changed((ObservableInt) object, fieldId);
            case 5:
                return onObservable5Changed((ObservableBoolean) object, fieldId);
            case 6:
                return onObservable6Changed((ObservableField<String>) object, fieldId);
            case 7:
                return onObservable7Changed((ObservableBoolean) object, fieldId);
            case 8:
                return onObservable8Changed((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 holds the observable returned by getDemoLoading. As in every handler below, only
     * BR._all sets a bit, and any other field id returns false.
     */
    private boolean onObservable0Changed(ObservableBoolean Observable0, int fieldId) {
        // BR._all stands for a change of the whole observable
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds currentDestinationState and marks bit 0x2.
     */
    private boolean onObservable1Changed(ObservableField<androidx.navigation.NavDestination> Observable1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds showBackButton and marks bit 0x4.
     */
    private boolean onObservable2Changed(ObservableBoolean Observable2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds showOnlineBanner and marks bit 0x8. It shares its view update with slot 5.
     */
    private boolean onObservable3Changed(ObservableBoolean Observable3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds the observable returned by getBottomMenuBadgeCount and marks bit 0x10.
     */
    private boolean onObservable4Changed(ObservableInt Observable4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 holds showMaintenanceBanner and marks bit 0x20.
     */
    private boolean onObservable5Changed(ObservableBoolean Observable5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 holds titleText and marks bit 0x40.
     */
    private boolean onObservable6Changed(ObservableField<String> Observable6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 holds topLevelDestination and marks bit 0x80.
     */
    private boolean onObservable7Changed(ObservableBoolean Observable7, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 holds showDemoTutorial and marks bit 0x100.
     */
    private boolean onObservable8Changed(ObservableBoolean Observable8, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags together under the lock means a change that arrives
            // mid-pass leaves fresh bits and another rebind, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at null, false or 0. When viewModel or one of its observables is null,
        // the views receive these defaults.
        androidx.databinding.ObservableBoolean viewModelChangelogFlag = null;
        com.bradefen.ui.main.MainViewModel viewModel = this.viewModel;
        boolean changelogFlag = false;
        app.fragment.AliasFragmentFactory viewModelGetAppFragmentFactory = null;
        androidx.databinding.ObservableField<androidx.navigation.NavDestination> viewModelCurrentDestinationState = null;
        androidx.navigation.NavDestination currentDestinationStateGet = null;
        androidx.databinding.ObservableBoolean viewModelShowBackButton = null;
        boolean viewModelShowBackButtonGet = false;
        androidx.databinding.ObservableBoolean viewModelShowOnlineBanner = null;
        boolean showOnlineBannerGet = false;
        androidx.databinding.ObservableBoolean viewModelShowMaintenanceBanner = null;
        boolean showMaintenanceBannerGet = false;
        androidx.databinding.ObservableInt viewModelDemoLoading = null;
        int demoLoadingGetInt0 = 0;
        androidx.databinding.ObservableBoolean viewModelTopLevelDestination = null;
        boolean topLevelDestinationGet = false;
        androidx.databinding.ObservableBoolean viewModelShowDemoTutorial = null;
        boolean showDemoTutorialGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleText = null;
        boolean topLevelDestinationGetNotTopLevelDestinationGet = false;
        java.lang.String titleTextGet = null;

        // 0x7ff covers all eleven bits (0x1 to 0x400), so any pending change enters this block.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 is slot 0's bit plus 0x200 and 0x400. The boolean read here later sets the
            // progress bar's visibility.
            if ((dirtyFlags & 0x601L) != 0) {

                if (viewModel != null) {
                    // read viewModel.changelogFlag
                    viewModelChangelogFlag = viewModel.getDemoLoading();
                }
                // Runs even when the observable is null, so slot 0 follows the current view
                // model's observable and not one read earlier.
                updateRegistration(0, viewModelChangelogFlag);


                if (viewModelChangelogFlag != null) {
                    // read viewModel.changelogFlag.get()
                    changelogFlag = viewModelChangelogFlag.get();
                }
            }
            // The fragment factory is read together with the destination but gets no slot of its
            // own. A change to the factory alone therefore triggers no rebind.
            if ((dirtyFlags & 0x602L) != 0) {

                if (viewModel != null) {
                    // read viewModel.appFragmentFactory
                    viewModelGetAppFragmentFactory = viewModel.getAppFragmentFactory();
                    // read viewModel.currentDestinationState
                    viewModelCurrentDestinationState = viewModel.getCurrentDestinationState();
                }
                updateRegistration(1, viewModelCurrentDestinationState);


                if (viewModelCurrentDestinationState != null) {
                    // read viewModel.currentDestinationState.get()
                    currentDestinationStateGet = viewModelCurrentDestinationState.get();
                }
            }
            // 0x604 covers showBackButton (0x4) plus the two shared bits.
            if ((dirtyFlags & 0x604L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showBackButton
                    viewModelShowBackButton = viewModel.getShowBackButton();
                }
                updateRegistration(2, viewModelShowBackButton);


                if (viewModelShowBackButton != null) {
                    // read viewModel.showBackButton.get()
                    viewModelShowBackButtonGet = viewModelShowBackButton.get();
                }
            }
            // 0x628 joins bits 0x8 and 0x20 because updateMenuAvailability takes both banner
            // values. A change to either banner re-reads both.
            if ((dirtyFlags & 0x628L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showOnlineBanner
                    viewModelShowOnlineBanner = viewModel.getShowOnlineBanner();
                    // read viewModel.showMaintenanceBanner
                    viewModelShowMaintenanceBanner = viewModel.getShowMaintenanceBanner();
                }
                updateRegistration(3, viewModelShowOnlineBanner);
                updateRegistration(5, viewModelShowMaintenanceBanner);


                if (viewModelShowOnlineBanner != null) {
                    // read viewModel.showOnlineBanner.get()
                    showOnlineBannerGet = viewModelShowOnlineBanner.get();
                }


                if (viewModelShowMaintenanceBanner != null) {
                    // read viewModel.showMaintenanceBanner.get()
                    showMaintenanceBannerGet = viewModelShowMaintenanceBanner.get();
                }
            }
            // 0x610 covers slot 4. Its int defaults to 0 when viewModel or the observable is null.
            if ((dirtyFlags & 0x610L) != 0) {

                if (viewModel != null) {
                    // read viewModel.demoLoading
                    viewModelDemoLoading = viewModel.getBottomMenuBadgeCount();
                }
                updateRegistration(4, viewModelDemoLoading);


                if (viewModelDemoLoading != null) {
                    // read viewModel.demoLoading.get()
                    demoLoadingGetInt0 = viewModelDemoLoading.get();
                }
            }
            // 0x640 covers titleText. The string stays null when viewModel or the observable is
            // null.
            if ((dirtyFlags & 0x640L) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitleText = viewModel.getTitleText();
                }
                updateRegistration(6, viewModelTitleText);


                if (viewModelTitleText != null) {
                    // read viewModel.titleText.get()
                    titleTextGet = viewModelTitleText.get();
                }
            }
            // 0x680 covers topLevelDestination. Its negation is worked out here so that title and
            // subtitle can receive opposite values.
            if ((dirtyFlags & 0x680L) != 0) {

                if (viewModel != null) {
                    // read viewModel.topLevelDestination
                    viewModelTopLevelDestination = viewModel.getTopLevelDestination();
                }
                updateRegistration(7, viewModelTopLevelDestination);


                if (viewModelTopLevelDestination != null) {
                    // read viewModel.topLevelDestination.get()
                    topLevelDestinationGet = viewModelTopLevelDestination.get();
                }
                // read !viewModel.topLevelDestination.get()
                topLevelDestinationGetNotTopLevelDestinationGet = !topLevelDestinationGet;
            }
            // 0x700 covers showDemoTutorial (0x100) plus the two shared bits.
            if ((dirtyFlags & 0x700L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showDemoTutorial
                    viewModelShowDemoTutorial = viewModel.getShowDemoTutorial();
                }
                updateRegistration(8, viewModelShowDemoTutorial);


                if (viewModelShowDemoTutorial != null) {
                    // read viewModel.showDemoTutorial.get()
                    showDemoTutorialGet = viewModelShowDemoTutorial.get();
                }
            }
        }
        // View updates come after all the reads, and each uses the same mask as its read, so every
        // local it passes was set in this pass.
        if ((dirtyFlags & 0x604L) != 0) {

            // The app bar's visibility follows showBackButton. A null view model gives false.
            app.binding.adapters.ViewBindingsKt.setVisibleOrGone(this.appBar, viewModelShowBackButtonGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // alertView receives the showDemoTutorial value.
            this.alertView.applyHiddenState(showDemoTutorialGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            app.binding.adapters.ViewBindingsKt.setVisibleOrGone(this.progressBar, changelogFlag);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // The badge count comes from the slot 4 observable, and is 0 when that observable is
            // absent.
            com.bradefen.ui.main.BottomNavigationBadgeKt.setBadgeCount(this.bottomNavigation, demoLoadingGetInt0);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // Both the destination and the factory are null when viewModel is null.
            com.bradefen.ui.main.NavigationMenuKt.selectNavigationItem(this.bottomNavigation, currentDestinationStateGet, viewModelGetAppFragmentFactory);
        }
        if ((dirtyFlags & 0x628L) != 0) {

            // Both banner flags are passed together, each false when its observable is absent.
            com.bradefen.ui.main.BottomNavigationBadgeKt.updateMenuAvailability(this.bottomNavigation, showOnlineBannerGet, showMaintenanceBannerGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // Title and subtitle receive the same string. They differ only in the visibility set
            // below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, titleTextGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // For example, if topLevelDestination is true, titleText receives false and
            // subtitleText receives true. If it is false, or the observable is null, the values
            // are reversed. Either way exactly one of the two receives true.
            app.binding.adapters.ViewBindingsKt.setVisibleOrGone(this.titleText, topLevelDestinationGetNotTopLevelDestinationGet);
            app.binding.adapters.ViewBindingsKt.setVisibleOrGone(this.subtitleText, topLevelDestinationGet);
        }
        // Runs only on full invalidation (the constructor and invalidateAll), not on
        // setMainViewModel or on observable changes, because the selected state does not depend on
        // the view model.
        if ((dirtyFlags & 0x400L) != 0) {

            android.widget.TextView.class.cast(this.titleText).setSelected(true);
            android.widget.TextView.class.cast(this.subtitleText).setSelected(true);
        }
    }
}
