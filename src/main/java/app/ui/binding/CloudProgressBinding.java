/*
 * Binds a card layout to a MeasurementViewModel. The view model's two ObservableInt values set the
 * progress bar's max value and step, and its two ObservableField<String> values fill two text
 * views. Its item adapter goes to the RecyclerView, and a click on the icon calls showInfoDialog.
 * Each observable has a numbered registration slot; a change reaches onFieldChange, sets that
 * slot's bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears the flags
 * and refreshes only the views whose mask shares a bit with them, and bit 0x20 marks a full
 * refresh that also attaches the click listener.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bradefen.BR;
import com.bradefen.R;

public class CloudProgressBinding extends CardListBinding2 implements callback.ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression go to array indexes 6 and 7, so
        // mapBindings can hand card and titleContainer to the parent constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card, 6);
        sViewsWithIds.put(R.id.titleContainer, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.bradefen.ui.cloud.items.ProgressBarLabels progressBar;
    // variables
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    /**
     * Bits 0x1, 0x2, 0x4 and 0x10 follow registration slots 0, 1, 2 and 4, bit 0x8 follows the
     * view model in slot 3, and 0x20 is the full-refresh bit; the starting value of all ones is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public CloudProgressBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 8 entries: the root at 0, the bound
        // views at 1 to 5 and the two id-only views at 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CloudProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching cases 0 to 4 of onFieldChange.
        super(bindingComponent, root, 5
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clears the tag that mapBindings used to locate each bound view.
        this.iconImage.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.itemsRecycler.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (com.bradefen.ui.cloud.items.ProgressBarLabels) bindings[5];
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new callback.ClickHandler(this, 1);
        // Called last, after every view field is assigned, so the first pass is a full refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x20 alone is part of every mask in
                // executeBindings, so bits already set would add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a field change that has not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; other ids return false and change nothing, and an object
        // that is not a MeasurementViewModel throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((measurement.MeasurementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable measurement.MeasurementViewModel ViewModel) {
        // The view model sits in slot 3 while its variable id is BR.viewModel; the two numbers are
        // independent.
        updateRegistration(3, ViewModel);
        // Bit 0x8 is in every data mask of executeBindings, so a new model re-reads all values;
        // with a null model the progress bar gets 0 for max and step, both texts get null and the
        // adapter is null.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; returning true tells the
        // base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeMaxValueField((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeStepField((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeSubtitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModel((measurement.MeasurementViewModel) object, fieldId);
            case 4 :
                return onChangeValueField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all means the whole observable changed; any other property id is ignored here and in
     * the methods below.
     */
    private boolean onChangeMaxValueField(androidx.databinding.ObservableInt MaxValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepField(androidx.databinding.ObservableInt Step, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleField(androidx.databinding.ObservableField<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(measurement.MeasurementViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueField(androidx.databinding.ObservableField<java.lang.String> Value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives while views are
        // being set gets fresh bits and is bound on the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field names
        androidx.databinding.ObservableInt viewModelFirstProgress = null;
        app.adapters.ObservableListAdapter itemsRecyclerViewModelItems = null;
        java.lang.String valueTextJavaLangStringViewModelSecondValueGet = null;
        java.lang.String subtitleTextJavaLangStringViewModelFirstValueGet = null;
        measurement.MeasurementViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelSecondValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFirstValue = null;
        int progressBarStepViewModelStepGet14 = 0;
        int progressBarMaxValueViewModelFirstProgressGet = 0;
        androidx.databinding.ObservableInt viewModelStep = null;

        // 0x3f covers all six bits; each inner block then reruns only when its own mask matches,
        // e.g. a change to the first ObservableInt sets 0x1 alone, so only the 0x29 block reads
        // and only setMaxValue runs below.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.firstProgress
                        viewModelFirstProgress = viewModel.getFirstProgress();
                    }
                    // Registers the current observable, or null when there is no view model, so
                    // later changes to it arrive as slot 0 in onFieldChange.
                    updateRegistration(0, viewModelFirstProgress);


                    if (viewModelFirstProgress != null) {
                        // read viewModel.firstProgress.get()
                        progressBarMaxValueViewModelFirstProgressGet = viewModelFirstProgress.get();
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.step
                        viewModelStep = viewModel.getSecondProgress();
                    }
                    // The secondProgress value registered here in slot 1 becomes the progress bar
                    // step.
                    updateRegistration(1, viewModelStep);


                    if (viewModelStep != null) {
                        // read viewModel.step.get()
                        progressBarStepViewModelStepGet14 = viewModelStep.get();
                    }
            }
            // Items are not registered, so the adapter is set again only for a new view model or a
            // full refresh (0x28 is 0x20 plus 0x8).
            if ((dirtyFlags & 0x28L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.items
                        itemsRecyclerViewModelItems = viewModel.getItems();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.secondValue
                        viewModelSecondValue = viewModel.getSecondValue();
                    }
                    // This value, watched in slot 2, is shown in subtitleText.
                    updateRegistration(2, viewModelSecondValue);


                    if (viewModelSecondValue != null) {
                        // read viewModel.secondValue.get()
                        valueTextJavaLangStringViewModelSecondValueGet = viewModelSecondValue.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.firstValue
                        viewModelFirstValue = viewModel.getFirstValue();
                    }
                    // This value, watched in slot 4, is shown in valueText.
                    updateRegistration(4, viewModelFirstValue);


                    if (viewModelFirstValue != null) {
                        // read viewModel.firstValue.get()
                        subtitleTextJavaLangStringViewModelFirstValueGet = viewModelFirstValue.get();
                    }
            }
        }
        // Attached only on a full refresh; onClick reads the current view model when it fires, so
        // a new model needs no new listener.
        if ((dirtyFlags & 0x20L) != 0) {

            this.iconImage.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, valueTextJavaLangStringViewModelSecondValueGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, subtitleTextJavaLangStringViewModelFirstValueGet);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.itemsRecycler.setAdapter(itemsRecyclerViewModelItems);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Stays 0 when there is no view model or no observable.
            this.progressBar.setMaxValue(progressBarMaxValueViewModelFirstProgressGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.progressBar.setStep(progressBarStepViewModelStepGet14);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        measurement.MeasurementViewModel viewModel = this.viewModel;

        // sourceId is never checked, so every click routed here does the same; without a view
        // model the click does nothing.
        if ((viewModel) != (null)) {

            viewModel.showInfoDialog();
        }
    }
}
