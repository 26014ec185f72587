/*
 * Abstract base for a dialog layout binding that exposes an ImageView, a divider View and a title
 * TextView as final public fields, and holds a bindable SystemSelectorDialogViewModel for
 * subclasses to assign.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.system.details.items.systemSelector.SystemSelectorDialogViewModel;

public abstract class SystemSelectorDialogBinding
        extends ViewDataBinding {

    //region DATA FIELDS
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleView;

    /**
     * Starts null; this class only declares it and leaves storing a model to subclasses, so reads
     * before then see null.
     */
    @Bindable
    protected SystemSelectorDialogViewModel viewModel;
    //endregion

    //region CONSTRUCTOR
    protected SystemSelectorDialogBinding(
            final Object bindingComponent,
            final View view,
            final int variableId,
            final ImageView imageView,
            final View divider,
            final TextView titleView) {

        super(
                bindingComponent,
                view,
                variableId);

        this.imageView = imageView;
        this.divider = divider;
        this.titleView = titleView;
    }
    //endregion
}
