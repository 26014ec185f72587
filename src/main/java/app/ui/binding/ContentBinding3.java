/*
 * Abstract base for a layout binding that holds a title TextView and a ConstraintLayout as final
 * public fields, plus a bindable ContentViewModel left for subclasses to assign.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.content.ContentViewModel;

public abstract class ContentBinding3
        extends ViewDataBinding {

    //region FIELDS
    @NonNull
    public final TextView titleView;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Starts null and this class never assigns it, so a subclass has to store the model before
     * anything can read one.
     */
    @Bindable
    protected ContentViewModel viewModel;
    //endregion

    //region CONSTRUCTOR
    protected ContentBinding3(
            final Object bindingComponent,
            final View view,
            final int variableId,
            final TextView titleView,
            final ConstraintLayout contentLayout) {

        super(
                bindingComponent,
                view,
                variableId);

        this.titleView = titleView;
        this.contentLayout = contentLayout;
    }
    //endregion
}
