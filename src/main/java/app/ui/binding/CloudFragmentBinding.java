/*
 * Gives the cloud screen binding typed access to its chart, legend and measurement containers,
 * with a protected slot for a CloudViewModel. Concrete subclasses find the views in the root and
 * pass them in. No setter is declared here, so the view model stays null until a subclass assigns
 * it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.cloud.CloudViewModel;
import com.bradefen.ui.commonViews.BaseItemViewContainer;

/**
 * Abstract base for the cloud screen binding. The three item containers (chart, legend, measurement)
 * are final and are set once in the constructor.
 */
public abstract class CloudFragmentBinding extends ViewDataBinding {

    @NonNull
    public final BaseItemViewContainer chartContainer;

    @NonNull
    public final BaseItemViewContainer legendContainer;

    @NonNull
    public final BaseItemViewContainer measurementContainer;

    /**
     * Starts null and has no setter in this class.
     */
    protected CloudViewModel viewModel;

    protected CloudFragmentBinding(final Object bindingComponent,
                                   final View root,
                                   final int localFieldCount,
                                   final BaseItemViewContainer chartContainer,
                                   final BaseItemViewContainer legendContainer,
                                   final BaseItemViewContainer measurementContainer) {
        // The base constructor runs first with the binding component, the root view and the number
        // of observed local fields.
        super(bindingComponent, root, localFieldCount);
        this.chartContainer = chartContainer;
        this.legendContainer = legendContainer;
        this.measurementContainer = measurementContainer;
    }

}
