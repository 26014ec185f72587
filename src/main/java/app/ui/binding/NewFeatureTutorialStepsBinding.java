/*
 * Abstract base for the tutorial steps layout binding; it stores four views and a view model slot,
 * and leaves all binding logic to a subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bradefen.ui.newFeatureTutorial.tutorialSteps.NewFeatureTutorialStepsViewModel;
import com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView;

public abstract class NewFeatureTutorialStepsBinding extends ViewDataBinding {

    public final MaterialButton backButton;
    public final ConstraintLayout contentLayout;
    public final MaterialButton nextButton;
    public final AutoReleaseRecyclerView stepsRecyclerView;

    /**
     * Protected so a subclass setter can store the view model it binds from; nothing in this class
     * reads it.
     */
    protected NewFeatureTutorialStepsViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its table of watched observables from
     * it; the four views are stored as given.
     */
    protected NewFeatureTutorialStepsBinding(Object _bindingComponent, View _root, int _localFieldCount, AutoReleaseRecyclerView stepsRecyclerView, MaterialButton backButton, MaterialButton nextButton, ConstraintLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stepsRecyclerView = stepsRecyclerView;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.contentLayout = contentLayout;
    }
}
