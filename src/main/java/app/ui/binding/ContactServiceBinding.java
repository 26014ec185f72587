/*
 * Abstract base for a layout binding that exposes a title TextView and a MaterialButton as final
 * public fields, and holds a bindable ContactServiceViewModel for subclasses to set. The
 * constructor stores only the two views, after ViewDataBinding's constructor has run.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bradefen.ui.help.contactservice.ContactServiceViewModel;

public abstract class ContactServiceBinding
        extends ViewDataBinding {

    //region FIELDS
    @NonNull
    public final TextView titleView;

    @NonNull
    public final MaterialButton actionButton;

    @Bindable
    protected ContactServiceViewModel viewModel;
    //endregion

    //region CONSTRUCTOR
    protected ContactServiceBinding(
            final Object bindingComponent,
            final View view,
            final int variableId,
            final TextView titleView,
            final MaterialButton actionButton) {

        // The third argument, named variableId here, is passed on as the count of observed local
        // fields that ViewDataBinding's constructor takes.
        super(
                bindingComponent,
                view,
                variableId);

        this.titleView = titleView;
        this.actionButton = actionButton;
    }
    //endregion
}
