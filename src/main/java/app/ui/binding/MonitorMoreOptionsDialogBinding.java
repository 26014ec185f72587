/*
 * Abstract base for a dialog layout binding that exposes nine views as final public fields, from
 * the root layout through the header, value row and footer. It also holds a bindable
 * MonitorMoreOptionsDialogViewModel for subclasses to set. The constructor passes the binding
 * component, the root view and the count on to ViewDataBinding, then stores the views; it assigns
 * no view model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bradefen.ui.monitor.moreOptions.MonitorMoreOptionsDialogViewModel;

public abstract class MonitorMoreOptionsDialogBinding
        extends ViewDataBinding {

    //region DATA FIELDS
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final MaterialButton footerButton;

    @NonNull
    public final TextView footerView;

    /**
     * Starts null and nothing here assigns it, so any read before a subclass stores a model sees
     * null.
     */
    @Bindable
    protected MonitorMoreOptionsDialogViewModel viewModel;
    //endregion

    //region CONSTRUCTOR
    protected MonitorMoreOptionsDialogBinding(
            final Object bindingComponent,
            final View view,
            final int variableId,
            final ConstraintLayout rootLayout,
            final TextView titleView,
            final ConstraintLayout contentLayout,
            final TextView subtitleView,
            final ImageView leftIcon,
            final ImageView rightIcon,
            final TextView valueView,
            final MaterialButton button,
            final TextView footerView) {

        super(
                bindingComponent,
                view,
                variableId);

        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.valueView = valueView;
        // The parameter named button is stored as footerButton. The constructor takes the views in
        // the same order in which the fields are declared.
        this.footerButton = button;
        this.footerView = footerView;
    }
    //endregion
}
