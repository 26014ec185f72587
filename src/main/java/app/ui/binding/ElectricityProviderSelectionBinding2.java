/*
 * Keeps the provider selection screen in step with its view model. setViewModel() and changes in
 * the observed fields set dirty bits, and requestRebind() schedules executeBindings(). That pass
 * reads only the values whose bits are set and writes them into the matching views. Each read also
 * re-registers the observable, which is how later changes reach onFieldChange(). Clicks on four
 * views go through ClickHandler ids 1 to 4 into onClick(), which calls the view model current at
 * click time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.commonViews.BaseViewContainer;
import com.bradefen.ui.electricityTariffSettings.providerSelection.ElectricityProviderSelectionViewModel;

import java.util.List;

import app.binding.adapters.ViewBindingsKt;
import callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import viewmodels.RadioButtonViewModel;

/**
 * Binds the provider selection view model to its views. Each observable the view model exposes is
 * registered under a local id from 0 to 6, and the dirty bit for id n is 1 << n. onFieldChange and
 * executeBindings() must keep that numbering in step.
 */
public class ElectricityProviderSelectionBinding2 extends ElectricityProviderSelectionBinding  implements ClickHandler.Listener {

    /**
     * No layouts are included, so null is what mapBindings() receives here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;
    static {
        includedLayouts = null;
        viewIdsMap = new SparseIntArray();
        // Views without a binding tag are found by id through this map. R.id.icon_list lands in
        // slot 11, which the constructor hands to the superclass as its last view.
        viewIdsMap.put(R.id.icon_list, 11);
    }
    // views
    @NonNull
    private final TextView titleText;
    @NonNull
    private final MaterialButton submitButton;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final BaseViewContainer providerList;
    @NonNull
    private final NestedScrollView scrollView;
    // callbacks
    private final View.OnClickListener clickCallbackOne;
    private final View.OnClickListener clickCallbackTwo;
    private final View.OnClickListener clickCallbackThree;
    private final View.OnClickListener clickCallbackFour;
    // dirty flags: 0x1-0x40 observed view model fields, 0x80 view model, 0x100 initial bind;
    // the higher bits are only set while executeBindings() runs to select branches
    private  long mDirtyFlags = -1L;

    /**
     * The 12 given to mapBindings() is the size of the bindings array, slots 0 to 11. The private
     * constructor reads that array by index.
     */
    public ElectricityProviderSelectionBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdsMap));
    }
    private ElectricityProviderSelectionBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 local fields match registration ids 0 to 6 used in executeBindings().
        super(bindingComponent, root, 7, (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            );
        // mapBindings() found these views by their tags. Each tag is cleared once its view is
        // stored, including on the views kept in superclass fields.
        this.firstProviderIcon.setTag(null);
        this.secondProviderIcon.setTag(null);
        this.titleView.setTag(null);
        this.thirdProviderIcon.setTag(null);
        this.providerRadioGroup.setTag(null);
        this.footerView.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.submitButton = (com.google.android.material.button.MaterialButton) bindings[10];
        this.submitButton.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[8];
        this.progressBar.setTag(null);
        this.providerList = (com.bradefen.ui.commonViews.BaseViewContainer) bindings[9];
        this.providerList.setTag(null);
        // setRootTag() links the root view back to this binding, so the binding can be looked up
        // from the view.
        setRootTag(root);
        // callbacks
        this.clickCallbackOne = new ClickHandler(this, 3);
        this.clickCallbackTwo = new ClickHandler(this, 1);
        this.clickCallbackThree = new ClickHandler(this, 4);
        this.clickCallbackFour = new ClickHandler(this, 2);
        // The callbacks are assigned before invalidateAll() because the first binding pass
        // installs them as click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit is set, including the initial-bind bit, which stays set
        // until the first executeBindings() pass clears it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 256 is 0x100, the initial-bind bit. The per-field masks in executeBindings(), such
            // as 0x181 and 0x1c0, all include it, so the first pass reads every value and installs
            // the click listeners.
            mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id returns false, and a value of the wrong type
        // fails the cast inside setViewModel().
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((com.bradefen.ui.electricityTariffSettings.providerSelection.ElectricityProviderSelectionViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * The view model itself is not registered, so only its observable fields trigger updates.
     * Replacing it sets 0x80, which is part of every mask in executeBindings(), so every field is re-read. Null
     * is allowed and leaves the views with default values.
     */
    public void setViewModel(@Nullable com.bradefen.ui.electricityTariffSettings.providerSelection.ElectricityProviderSelectionViewModel ViewModel) {
        this.electricityProviderViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // notifyPropertyChanged() tells observers of this binding that its viewModel variable
        // changed. requestRebind() then schedules executeBindings() instead of running it here.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass calls this when an observable registered under localFieldId notifies. A
        // true result makes it request a rebind. Ids outside 0 to 6 fall through and return false,
        // so the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeHeader((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeIsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeIsBusy((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeProviderList((androidx.databinding.ObservableField<java.util.List<viewmodels.RadioButtonViewModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> ProviderViewModelTitle, int fieldId) {
        // Each onChange method reacts only to BR._all, the id that ObservableField, ObservableInt
        // and ObservableBoolean send from set(). Any other field id returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Registration 1 holds the pending request count read in executeBindings(), bit 0x2.
     */
    private boolean onChangeHeader(androidx.databinding.ObservableInt ProviderViewModelHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 is in both 0x1aa and 0x1a2, so a change in this count recomputes both
                    // the submit button and the progress bar.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsEnabled(androidx.databinding.ObservableBoolean ProviderViewModelIsEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 feeds only mask 0x184, so this refreshes just the visibility of
                    // thirdProviderIcon and titleText.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsBusy(androidx.databinding.ObservableBoolean ProviderViewModelIsBusy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x8 is in 0x188 and 0x1aa but not in 0x1a2. A change here therefore redraws
                    // the providerList toggle and the submit button but leaves the progress bar
                    // alone.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.String> ProviderViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x10 feeds only mask 0x190, the footer text.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsSelected(androidx.databinding.ObservableBoolean ProviderViewModelIsSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x20 is in both 0x1aa and 0x1a2, so the flag read under registration 5
                    // recomputes the submit button and the progress bar.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProviderList(androidx.databinding.ObservableField<java.util.List<viewmodels.RadioButtonViewModel>> ProviderViewModelProviderList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x40 feeds only mask 0x1c0, the radio items.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs one binding pass in three steps. It reads the changed observables, derives the two
        // visibility flags through the temporary bits 0x200 to 0x4000, and then writes only the
        // views whose masks match.
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared in one locked step. A change that arrives during the
            // pass therefore sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ElectricityProviderSelectionViewModel electricityProviderViewModel = this.electricityProviderViewModel;
        String ProviderViewModelTitleGet = null;
        boolean ProviderViewModelIsSelectedGet = false;
        ObservableBoolean viewModelHasError = null;
        boolean viewModelHasErrorGet = false;
        String ProviderViewModelSubtitleGet = null;
        boolean viewModelIsLoading = false;
        boolean viewModelIsNotLoading = false;
        List<RadioButtonViewModel> ProviderViewModelProviderListGet = null;

        // 0x1ff covers every stored bit. With none of them set, all reads are skipped and the
        // defaults declared above stand.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                ObservableField<String> ProviderViewModelTitle = null;
                if (electricityProviderViewModel != null) {
                    ProviderViewModelTitle = electricityProviderViewModel.getHeaderText();
                }
                // Re-registering on each read moves the listener to whichever field the current
                // view model returns. When the view model is null, null is passed and the old
                // listener is dropped.
                updateRegistration(0, ProviderViewModelTitle);
                if (ProviderViewModelTitle != null) {
                    ProviderViewModelTitleGet = ProviderViewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                ObservableBoolean ProviderViewModelIsSelected = null;
                if (electricityProviderViewModel != null) {
                    ProviderViewModelIsSelected = electricityProviderViewModel.isFixedTariffSelected();
                }
                updateRegistration(2, ProviderViewModelIsSelected);
                if (ProviderViewModelIsSelected != null) {
                    ProviderViewModelIsSelectedGet = ProviderViewModelIsSelected.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (electricityProviderViewModel != null) {
                    viewModelHasError = electricityProviderViewModel.getHasError();
                }
                updateRegistration(3, viewModelHasError);
                if (viewModelHasError != null) {
                    viewModelHasErrorGet = viewModelHasError.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                ObservableField<String> ProviderViewModelSubtitle = null;
                if (electricityProviderViewModel != null) {
                    ProviderViewModelSubtitle = electricityProviderViewModel.getInfoText();
                }
                updateRegistration(4, ProviderViewModelSubtitle);
                if (ProviderViewModelSubtitle != null) {
                    ProviderViewModelSubtitleGet = ProviderViewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x1aaL) != 0) {
                ObservableBoolean viewModelLoadingVisible = null;
                if (electricityProviderViewModel != null) {
                    viewModelLoadingVisible = electricityProviderViewModel.getLoadingVisible();
                }
                updateRegistration(5, viewModelLoadingVisible);
                if (viewModelLoadingVisible != null) {
                    viewModelIsLoading = viewModelLoadingVisible.get();
                }
                // 0x1a2 leaves out 0x8, so a change in getHasError() alone sets neither 0x1000 nor
                // 0x800, and the progress bar is not recomputed.
                if ((dirtyFlags & 0x1a2L) != 0) {
                    // 0x1000 marks loading and 0x800 marks not loading. Only 0x800 later leads to
                    // reading the count for the progress bar.
                    if (viewModelIsLoading) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                viewModelIsNotLoading = !viewModelIsLoading;
                if ((dirtyFlags & 0x1aaL) != 0) {
                    // 0x400 marks not loading and lets the count be read for the submit button;
                    // 0x200 marks loading.
                    if (viewModelIsNotLoading) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableField<List<RadioButtonViewModel>> ProviderViewModelProviderList = null;
                if (electricityProviderViewModel != null) {
                    ProviderViewModelProviderList = electricityProviderViewModel.getProviders();
                }
                updateRegistration(6, ProviderViewModelProviderList);
                if (ProviderViewModelProviderList != null) {
                    ProviderViewModelProviderListGet = ProviderViewModelProviderList.get();
                }
            }
        }
        // progressBarVisible starts true so that the loading case, which never reassigns it below,
        // leaves the bar shown.
        boolean progressBarVisible = true;
        boolean submitButtonVisibleIfNoError = false;
        boolean pendingRequestsNotZero = false;
        // the pending request count is only read for the branches selected above
        if ((dirtyFlags & 0xc00L) != 0) {
            // 0x400 or 0x800 is set only when not loading. While loading, the count is therefore
            // neither read nor re-registered.
            ObservableInt viewModelPendingRequests = null;
            if (electricityProviderViewModel != null) {
                viewModelPendingRequests = electricityProviderViewModel.getDelegateBinding();
            }
            updateRegistration(1, viewModelPendingRequests);
            int viewModelPendingRequestsGet = 0;
            if (viewModelPendingRequests != null) {
                viewModelPendingRequestsGet = viewModelPendingRequests.get();
            }
            // Example: not loading with a count of 2 sets both bits, giving
            // submitButtonVisibleIfNoError false and pendingRequestsNotZero true. A count of 0
            // gives the reverse.
            submitButtonVisibleIfNoError = (dirtyFlags & 0x400L) != 0 && viewModelPendingRequestsGet == 0;
            pendingRequestsNotZero = (dirtyFlags & 0x800L) != 0 && viewModelPendingRequestsGet != 0;
        }
        long submitFlags = dirtyFlags & 0x1aaL;
        if (submitFlags != 0) {
            // Loading forces the submit flag false whatever the count. The outcome is recorded as
            // 0x4000, still possibly visible, or 0x2000, hidden.
            if (!viewModelIsNotLoading) {
                submitButtonVisibleIfNoError = false;
            }
            if (submitFlags != 0) {
                if (submitButtonVisibleIfNoError) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            submitButtonVisibleIfNoError = false;
        }
        long progressFlags = dirtyFlags & 0x1a2L;
        if (progressFlags != 0) {
            // While loading, progressBarVisible keeps its default of true. Otherwise it follows
            // pendingRequestsNotZero, so the bar shows during loading or while the count is not
            // zero.
            if (!viewModelIsLoading) {
                progressBarVisible = pendingRequestsNotZero;
            }
        } else {
            progressBarVisible = false;
        }
        boolean submitButtonVisible = false;
        // The error flag is read again, under registration 3, only for a submit button that passed
        // the loading and count checks. An error then hides the button.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (electricityProviderViewModel != null) {
                viewModelHasError = electricityProviderViewModel.getHasError();
            }
            updateRegistration(3, viewModelHasError);
            if (viewModelHasError != null) {
                viewModelHasErrorGet = viewModelHasError.get();
            }
            submitButtonVisible = !viewModelHasErrorGet;
        }
        long submitButtonFlags = dirtyFlags & 0x1aaL;
        // Example with a null view model: loading is false, the count is 0 and there is no error,
        // so the submit button ends up visible and the progress bar hidden.
        if (submitButtonFlags == 0 || !submitButtonVisibleIfNoError) {
            submitButtonVisible = false;
        }

        // Listeners are set only on the initial pass. The callbacks are final and read the view
        // model at click time, so a new view model needs no rewiring.
        if ((dirtyFlags & 0x100L) != 0) {
            this.firstProviderIcon.setOnClickListener(this.clickCallbackOne);
            this.thirdProviderIcon.setOnClickListener(this.clickCallbackTwo);
            this.submitButton.setOnClickListener(this.clickCallbackThree);
            this.titleText.setOnClickListener(this.clickCallbackFour);
            // setContentDescription() exists from API level 4, so this check skips it on older
            // platforms.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.secondProviderIcon.setContentDescription(null);
                this.thirdProviderIcon.setContentDescription(null);
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, ProviderViewModelTitleGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.thirdProviderIcon, ProviderViewModelIsSelectedGet);
            ViewBindingsKt.setVisibleOrGone(this.titleText, ProviderViewModelIsSelectedGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            ViewBindingsKt.setRadioItems(this.providerRadioGroup, ProviderViewModelProviderListGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.footerView, ProviderViewModelSubtitleGet);
        }
        // submitButtonFlags and progressFlags were masked to stored bits only. Each of these two
        // views is therefore written only when one of its inputs changed, never because of the
        // derived bits alone.
        if (submitButtonFlags != 0) {
            ViewBindingsKt.setVisibleOrGone(this.submitButton, submitButtonVisible);
        }
        if (progressFlags != 0) {
            ViewBindingsKt.setVisibleOrGone(this.progressBar, progressBarVisible);
        }
        // With mask 0x180, providerList gets the view model only on the initial pass or when the
        // view model is replaced, not on field changes.
        if ((dirtyFlags & 0x180L) != 0) {
            this.providerList.setViewModel(electricityProviderViewModel);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            ViewBindingsKt.setVisibilityToggle(this.providerList, viewModelHasErrorGet);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg) {
        // Routes a click by the ClickHandler id set in the constructor. Each case reads the view
        // model field at click time and does nothing when it is null.
        switch(sourceId) {
            case 3: {
                // Cases 3, 1 and 2 hold the view model as ElectricityTariffSettingsBaseViewModel
                // and call clearCacheAndClose() or onDismissRequested() through that type.
                com.bradefen.ui.electricityTariffSettings.ElectricityTariffSettingsBaseViewModel electricityProviderViewModel = this.electricityProviderViewModel;
                // electricityProviderViewModel != null
                boolean electricityProviderViewModelJavaLangObjectNull = false;
                // electricityProviderViewModel.clearCacheAndClose()



                electricityProviderViewModelJavaLangObjectNull = (electricityProviderViewModel) != (null);
                if (electricityProviderViewModelJavaLangObjectNull) {
                    electricityProviderViewModel.clearCacheAndClose();
                }
                break;
            }

            // Ids 1 and 2 both call onDismissRequested(), so clicks on thirdProviderIcon and
            // titleText have the same effect.
            case 1 : {
                com.bradefen.ui.electricityTariffSettings.ElectricityTariffSettingsBaseViewModel electricityProviderViewModel = this.electricityProviderViewModel;
                // electricityProviderViewModel != null
                boolean electricityProviderViewModelJavaLangObjectNull = false;
                // electricityProviderViewModel.onDismissRequested()



                electricityProviderViewModelJavaLangObjectNull = (electricityProviderViewModel) != (null);
                if (electricityProviderViewModelJavaLangObjectNull) {
                    electricityProviderViewModel.onDismissRequested();
                }
                break;
            }

            case 4: {
                // Id 4, from submitButton, is the only case typed as the selection view model,
                // which it needs to call onNextButtonClicked().
                com.bradefen.ui.electricityTariffSettings.providerSelection.ElectricityProviderSelectionViewModel electricityProviderViewModel = this.electricityProviderViewModel;
                // electricityProviderViewModel != null
                boolean electricityProviderViewModelJavaLangObjectNull = false;
                // electricityProviderViewModel.onNextButtonClicked()



                electricityProviderViewModelJavaLangObjectNull = (electricityProviderViewModel) != (null);
                if (electricityProviderViewModelJavaLangObjectNull) {
                    electricityProviderViewModel.onNextButtonClicked();
                }
                break;
            }

            case 2: {
                com.bradefen.ui.electricityTariffSettings.ElectricityTariffSettingsBaseViewModel electricityProviderViewModel = this.electricityProviderViewModel;
                // electricityProviderViewModel != null
                boolean electricityProviderViewModelJavaLangObjectNull = false;
                // electricityProviderViewModel.onDismissRequested()



                electricityProviderViewModelJavaLangObjectNull = (electricityProviderViewModel) != (null);
                if (electricityProviderViewModelJavaLangObjectNull) {
                    electricityProviderViewModel.onDismissRequested();
                }
                break;
            }

        }
    }
}
