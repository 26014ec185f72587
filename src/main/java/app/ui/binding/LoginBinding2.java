/*
 * Holds final references to a CustomSnackbar and a FragmentContainerView, set once by the
 * constructor. A subclass keeps its LoginActivityViewModel in the protected field.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.bradefen.ui.login.LoginActivityViewModel;
import com.bradefen.ui.popupcontent.CustomSnackbar;

public abstract class LoginBinding2 extends ViewDataBinding {
    protected LoginActivityViewModel viewModel;

    protected LoginBinding2(Object bindingComponent, View root, int localFieldCount, CustomSnackbar snackbar, FragmentContainerView fragmentContainer) {
        super(bindingComponent, root, localFieldCount);
        this.snackbar = snackbar;
        this.fragmentContainer = fragmentContainer;
    }

    public final CustomSnackbar snackbar;
    public final FragmentContainerView fragmentContainer;
}
