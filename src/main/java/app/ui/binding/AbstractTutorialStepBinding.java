/*
 * Holds the four views of a tutorial step page, which a subclass constructor hands in, and the
 * final step item that a subclass binds into them. The base only stores references and does no
 * binding itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.newFeatureTutorial.tutorialSteps.FinalStepItem;

/**
 * Base of the new-feature tutorial's last page binding: its layout, texts and icon, and the final
 * step item.
 */
public abstract class AbstractTutorialStepBinding extends ViewDataBinding {

    public final ConstraintLayout contentLayout;
    public final TextView descriptionText;
    public final TextView titleText;
    public final ImageView iconView;

    /**
     * This constructor leaves it unset, so it stays null until a subclass assigns it.
     */
    protected FinalStepItem step;

    protected AbstractTutorialStepBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout contentLayout,
                                          TextView descriptionText, TextView titleText, ImageView iconView) {
        // The local field count tells ViewDataBinding how many observable slots the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.iconView = iconView;
    }
}
