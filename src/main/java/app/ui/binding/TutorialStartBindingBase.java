/*
 * Abstract base for a tutorial start screen's binding. It holds final references to two buttons
 * and three text views, supplied through the constructor after layout mapping, plus a protected
 * view model field for subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TutorialStartBindingBase extends ViewDataBinding {
    public final com.google.android.material.button.MaterialButton primaryButton;
    public final com.google.android.material.button.MaterialButton secondaryButton;
    public final android.widget.TextView titleText;
    public final android.widget.TextView descriptionText;
    public final android.widget.TextView actionText;
    // variables
    protected com.bradefen.ui.newFeatureTutorial.tutorialStart.NewFeatureTutorialStartViewModel viewModel;

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observable slots a
     * subclass can register.
     */
    protected TutorialStartBindingBase(final Object bindingComponent, final View root, final int localFieldCount
        , final com.google.android.material.button.MaterialButton primaryButton
        , final com.google.android.material.button.MaterialButton secondaryButton
        , final android.widget.TextView titleText
        , final android.widget.TextView descriptionText
        , final android.widget.TextView actionText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.actionText = actionText;
    }

}
