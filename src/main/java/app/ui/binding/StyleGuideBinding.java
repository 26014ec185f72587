/*
 * Holds the root view and six buttons of a style guide screen, together with its
 * StyleGuideViewModel, for a subclass that performs the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import com.google.android.material.button.MaterialButton;
import com.bradefen.ui.debug.styleGuide.StyleGuideViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class StyleGuideBinding extends ViewDataBinding {

    public final View rootView;
    public final ImageButton firstIconButton;
    public final ImageButton secondIconButton;
    public final ImageButton thirdIconButton;
    /**
     * This is the only MaterialButton; the other five are ImageButtons, so code handling all six
     * alike needs a common type such as View.
     */
    public final MaterialButton fourthIconButton;
    public final ImageButton fifthIconButton;
    public final ImageButton sixthIconButton;

    protected StyleGuideViewModel mViewModel;

    /**
     * The fields are assigned in argument order, and ViewDataBinding gets the observable slot
     * count.
     */
    protected StyleGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View rootView, ImageButton firstIconButton, ImageButton secondIconButton, ImageButton thirdIconButton
        , MaterialButton fourthIconButton, ImageButton fifthIconButton, ImageButton sixthIconButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.firstIconButton = firstIconButton;
        this.secondIconButton = secondIconButton;
        this.thirdIconButton = thirdIconButton;
        this.fourthIconButton = fourthIconButton;
        this.fifthIconButton = fifthIconButton;
        this.sixthIconButton = sixthIconButton;
    }
}
