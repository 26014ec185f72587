package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.cloud.CloudViewModel;
import com.bradefen.ui.commonViews.BaseItemViewContainer;

/**
 * Abstract base for the cloud screen binding. The three item containers are final and are set once
 * in the constructor.
 */
public abstract class CloudFragmentBinding extends ViewDataBinding {

    @NonNull
    public final BaseItemViewContainer firstContainer;

    @NonNull
    public final BaseItemViewContainer secondContainer;

    @NonNull
    public final BaseItemViewContainer thirdContainer;

    /**
     * Stays null until a subclass assigns it.
     */
    protected CloudViewModel viewModel;

    protected CloudFragmentBinding(final Object bindingComponent,
                                   final View root,
                                   final int localFieldCount,
                                   final BaseItemViewContainer firstContainer,
                                   final BaseItemViewContainer secondContainer,
                                   final BaseItemViewContainer thirdContainer) {
        super(bindingComponent, root, localFieldCount);
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
    }

}
