/*
 * Base binding for a reset-password layout that exposes two buttons, an icon, a snackbar view, a
 * recycler list and a status text as final public fields, so screen code can reach them without
 * looking views up. A subclass constructor supplies every view along with the binding component,
 * root and observable-field count, which go straight to ViewDataBinding. The
 * ResetPasswordViewModel field stays null until a subclass assigns it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bradefen.ui.account.resetPassword.ResetPasswordViewModel;
import com.bradefen.ui.popupcontent.CustomSnackbar;
import com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView;

public abstract class AbstractResetPasswordBinding extends ViewDataBinding {

    protected AbstractResetPasswordBinding(final Object bindingComponent, final View root, final int localFieldCount, final MaterialButton primaryButton, final ImageView iconView, final CustomSnackbar snackbar, final AutoReleaseRecyclerView itemList, final MaterialButton secondaryButton, final TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.iconView = iconView;
        this.snackbar = snackbar;
        this.itemList = itemList;
        this.secondaryButton = secondaryButton;
        this.statusText = statusText;
    }

    protected ResetPasswordViewModel viewModel;
    public final MaterialButton primaryButton;
    public final ImageView iconView;
    public final CustomSnackbar snackbar;
    public final AutoReleaseRecyclerView itemList;
    public final MaterialButton secondaryButton;
    public final TextView statusText;

}
