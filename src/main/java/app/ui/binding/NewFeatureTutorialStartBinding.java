/*
 * Binds the new-feature tutorial start screen to a NewFeatureTutorialStartViewModel: it shows the
 * user's first name in the title text and routes the two button clicks back to the view model.
 * Changes arrive as bits in mDirtyFlags, set by setTutorialViewModel, by the observed first-name
 * field or by invalidateAll, and executeBindings consumes them all in one pass. The two
 * ClickHandler listeners are created once in the constructor; each calls onClick with its own
 * source id, which chooses between dismissal and continuation.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.newFeatureTutorial.tutorialStart.NewFeatureTutorialStartViewModel;
import app.tutorial.NewFeatureTutorialBaseViewModel;
import callback.ClickHandler;

public class NewFeatureTutorialStartBinding extends TutorialStartBindingBase implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.guideline2, 5);
    }
    // views
    private final android.widget.ScrollView scrollView;
    // listeners
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener secondClickListener;

    public NewFeatureTutorialStartBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewFeatureTutorialStartBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is used: slot 0, which holds the userFirstName field.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        // These tags held the views' binding indexes; they are cleared once the views have been
        // mapped.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new ClickHandler(this, 1);
        secondClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that lands during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewFeatureTutorialStartViewModel viewModel = this.viewModel;
        java.lang.String tutorialViewModelUserFirstNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> tutorialViewModelUserFirstName = null;

        // Mask 0x7 covers all three bits, so a new view model (0x2), a first-name change (0x1) or
        // a full invalidation (0x4) each cause the name to be read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read tutorialViewModel.userFirstName
                    tutorialViewModelUserFirstName = viewModel.getUserFirstName();
                }
                // Re-registering slot 0 on each pass makes the binding follow the field of the
                // current view model; a null view model yields null here, and the title is then
                // set to null text.
                updateRegistration(0, tutorialViewModelUserFirstName);


                if (tutorialViewModelUserFirstName != null) {
                    // read tutorialViewModel.userFirstName.get()
                    tutorialViewModelUserFirstNameGet = tutorialViewModelUserFirstName.get();
                }
        }
        // Listeners are set only on full invalidation. They read viewModel at click time,
        // so a later view model swap needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.primaryButton.setOnClickListener(firstClickListener);
            this.secondaryButton.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, tutorialViewModelUserFirstNameGet);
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
                // Assigns rather than ORs: 0x4 alone passes both the 0x7 and the 0x4 checks, so
                // every binding and both listeners are applied.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id returns false and stores nothing.
        if (9 == variableId) {
            setTutorialViewModel((NewFeatureTutorialStartViewModel) variable);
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
                return onChangeTutorialViewModelUserFirstName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all sets bit 0x1; other property ids return false and leave the title as it is.
     */
    private boolean onChangeTutorialViewModelUserFirstName(androidx.databinding.ObservableField<java.lang.String> TutorialViewModelUserFirstName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The view model itself is not registered as an observable; only its userFirstName field is
     * watched, through slot 0 in executeBindings.
     */
    public void setTutorialViewModel(NewFeatureTutorialStartViewModel TutorialViewModel) {
        this.viewModel = TutorialViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        // requestRebind schedules executeBindings rather than running it, so several setter calls
        // before the next frame collapse into a single pass.
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Reads viewModel into a local once, so a concurrent swap cannot null it between the check
        // and the call; with no view model, a click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // tutorialViewModel != null
                boolean tutorialViewModelJavaLangObjectNull = false;
                // tutorialViewModel
                NewFeatureTutorialBaseViewModel tutorialViewModel = this.viewModel;



                tutorialViewModelJavaLangObjectNull = (tutorialViewModel) != (null);
                if (tutorialViewModelJavaLangObjectNull) {






                    tutorialViewModel.onTutorialDismissed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // tutorialViewModel != null
                boolean tutorialViewModelJavaLangObjectNull = false;
                // tutorialViewModel
                NewFeatureTutorialStartViewModel tutorialViewModel = this.viewModel;



                tutorialViewModelJavaLangObjectNull = (tutorialViewModel) != (null);
                if (tutorialViewModelJavaLangObjectNull) {






                    tutorialViewModel.onContinueClicked();
                }
                break;
            }
        }
    }
}
