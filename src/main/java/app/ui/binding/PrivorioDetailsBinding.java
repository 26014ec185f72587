/*
 * Declares the base binding that subclasses fill in, adding a protected PrivorioDetailsViewModel
 * field alongside the view references.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.privorio.PrivorioDetailsViewModel;

/**
 * Holds the root layout and three item containers. localFieldCount goes to ViewDataBinding as the count of
 * observable slots a subclass registers.
 */
public abstract class PrivorioDetailsBinding extends ViewDataBinding {

    /**
     * The three containers are stored in argument order as first, second and third; the final
     * fields are set only here.
     */
    protected PrivorioDetailsBinding(Object component, View root, int localFieldCount, ConstraintLayout rootLayout, BaseItemViewContainer container, BaseItemViewContainer container1, BaseItemViewContainer container2) {
        super(component, root, localFieldCount);

        this.rootLayout = rootLayout;
        this.firstContainer = container;
        this.secondContainer = container1;
        this.thirdContainer = container2;
    }


    public final ConstraintLayout rootLayout;
    public final BaseItemViewContainer firstContainer;
    public final BaseItemViewContainer secondContainer;
    public final BaseItemViewContainer thirdContainer;

    /**
     * Nothing in this class assigns it, so it stays null until a subclass does.
     */
    protected PrivorioDetailsViewModel viewModel;
}
