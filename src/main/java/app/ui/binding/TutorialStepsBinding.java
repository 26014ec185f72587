/*
 * Binds a tutorial screen, made of a paged RecyclerView and two buttons, to a
 * NewFeatureTutorialStepsViewModel. The model is stored without being observed itself.
 * executeBindings pulls its adapter, snap helper, decorations and scroll listener, registers its
 * selected-page ObservableInt in slot 0, and registers its last-step ObservableBoolean in slot 1.
 * A page change scrolls the list, the last-step flag swaps which button is visible, and button
 * clicks come back through ClickHandler ids 1 and 2 to onClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.google.android.material.button.MaterialButton;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.newFeatureTutorial.tutorialSteps.NewFeatureTutorialStepsViewModel;
import com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView;

import java.util.List;

import app.adapters.ObservableListAdapter;
import app.tutorial.NewFeatureTutorialBaseViewModel;
import callback.ClickHandler;
import app.binding.adapters.ViewBindingsKt;
import app.base.BaseBindingViewModel;

public class TutorialStepsBinding extends NewFeatureTutorialStepsBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Views without binding expressions, mapped to their slot in the bindings array
    static {
        sViewsWithIds.put(R.id.new_feature_tutorial_content_layout, 4);
    }

    @NonNull
    private final RelativeLayout rootLayout;


    @NonNull
    private final View.OnClickListener firstClickListener;


    @NonNull
    private final View.OnClickListener secondClickListener;


    // Bits 0-1: observed fields, bit 2: view model, bit 3: full rebind
    private long dirtyFlags = -1L;


    public TutorialStepsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array: slot 4 is the content layout found by id, and slot 0
        // becomes rootLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }


    private TutorialStepsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2, (AutoReleaseRecyclerView) bindings[1], (MaterialButton) bindings[3], (MaterialButton) bindings[2], (ConstraintLayout) bindings[4]);
        this.stepsRecyclerView.setTag(null);
        this.backButton.setTag(null);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);

        // Id 1 is later attached to nextButton and id 2 to backButton.
        this.firstClickListener = new ClickHandler(this, 1);
        this.secondClickListener = new ClickHandler(this, 2);

        // Only bit 3 is set, and every mask in executeBindings includes 0x8, so the first pass
        // reads every model value and attaches both click listeners.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }

        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;

        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is getSelectedPage() and slot 1 is isLastStep(), as registered in
        // executeBindings. Returning true schedules a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeListViewModel((ObservableInt) object, fieldId);
            case 1:
                return onChangeFlagViewModel((ObservableBoolean) object, fieldId);
        }
        return false;
    }


    private boolean onChangeListViewModel(ObservableInt listViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // A page change sets 0x1, which passes only the 0xd masks, so only the scroll
                // position is applied again and the adapter is left alone.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeFlagViewModel(ObservableBoolean flagViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // 0x2 passes only the 0xe masks, so only the button visibility is worked out
                // again.
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    public void setViewModel(@Nullable NewFeatureTutorialStepsViewModel viewModel) {

        // No updateRegistration call is made for the model, so changes reported by the model
        // object itself start no rebind. Only replacing it, or a change in its two registered
        // fields, does.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelCurrentStep = 0;
        boolean viewModelCurrentFeatureIsLastStepLhs = false;
        boolean viewModelCurrentFeatureIsLastStepRhs = false;
        // The bits are taken and cleared under the lock, so changes made during the pass schedule
        // a new one instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ObservableListAdapter<BaseBindingViewModel> viewModelAdapter = null;
        NewFeatureTutorialStepsViewModel viewModel = this.mViewModel;
        AutoReleaseRecyclerView.OnScrollListener viewModelOnListScrollListener = null;
        androidx.recyclerview.widget.PagerSnapHelper viewModelSnapHelper = null;
        List<RecyclerView.ItemDecoration> viewModelItemDecoration = null;
        ObservableBoolean viewModelCurrentFeatureIsLastStepFlag = null;
        ObservableInt viewModelCurrentStepField = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc is bits 2 and 3, so the list setup is fetched only when the model is replaced or
            // on a full rebind, never on page or last-step changes.
            if ((dirtyFlags & 0xcL) != 0) {


                if (viewModel != null) {

                    viewModelAdapter = viewModel.getAdapter();
                    viewModelSnapHelper = viewModel.getSnapHelper();
                    viewModelItemDecoration = viewModel.getItemDecorations();
                    viewModelOnListScrollListener = viewModel.getScrollListener();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {

                    viewModelCurrentStepField = viewModel.getSelectedPage();
                }
                // Slot 0 follows the current ObservableInt. If the model or the field is null, the
                // slot is cleared and the step stays 0.
                updateRegistration(0, viewModelCurrentStepField);


                if (viewModelCurrentStepField != null) {
                    viewModelCurrentStep = viewModelCurrentStepField.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {

                    viewModelCurrentFeatureIsLastStepFlag = viewModel.isLastStep();
                }
                updateRegistration(1, viewModelCurrentFeatureIsLastStepFlag);


                if (viewModelCurrentFeatureIsLastStepFlag != null) {
                    viewModelCurrentFeatureIsLastStepLhs = viewModelCurrentFeatureIsLastStepFlag.get();
                }
                // Example: with isLastStep() true, Lhs is true and Rhs is false, so backButton
                // shows and nextButton is gone. With no flag, Lhs stays false, so only nextButton
                // shows.
                viewModelCurrentFeatureIsLastStepRhs = !viewModelCurrentFeatureIsLastStepLhs;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With a null model, the adapter, decorations, scroll listener and snap helper are all
            // passed as null.
            this.stepsRecyclerView.setAdapter(viewModelAdapter);
            ViewBindingsKt.setItemDecorations(this.stepsRecyclerView, viewModelItemDecoration);
            stepsRecyclerView.setOnScrollListener(viewModelOnListScrollListener);
            ViewBindingsKt.attachSnapHelper(this.stepsRecyclerView, viewModelSnapHelper);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs on bit 0 as well as on model replacement, so every selected-page update moves
            // the list to that page; a value of 2, for example, scrolls to position 2.
            ViewBindingsKt.scrollLinearToPosition(this.stepsRecyclerView, viewModelCurrentStep);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Set only on a full rebind. The listeners read this.mViewModel at click time, so
            // replacing the model needs no reattachment.
            this.backButton.setOnClickListener(secondClickListener);
            this.nextButton.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ViewBindingsKt.setVisibleOrGone(this.backButton, viewModelCurrentFeatureIsLastStepLhs);
            ViewBindingsKt.setVisibleOrGone(this.nextButton, viewModelCurrentFeatureIsLastStepRhs);
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((NewFeatureTutorialStepsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    /**
     * Both cases read this.mViewModel at click time and do nothing when it is null.
     */
    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // Id 1, from nextButton, advances the step. Id 2, from backButton, calls
        // onMonitorStepCompleted() through the base view model type. Other ids are ignored.
        switch (sourceId) {
            case 1: {

                NewFeatureTutorialStepsViewModel viewModel = this.mViewModel;
                if (viewModel != null) {

                    viewModel.advanceStep();
                }
                break;
            }
            case 2: {


                NewFeatureTutorialBaseViewModel viewModel = this.mViewModel;
                if (viewModel != null) {

                    viewModel.onMonitorStepCompleted();
                }
                break;
            }
        }
    }


}
