package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import com.bradefen.R;
import com.bradefen.ui.popupcontent.CustomAlert;
import com.bradefen.ui.popupcontent.CustomSnackbar;

import viewmodel.MekViewModel;

/**
 * Binding of the mEK activity: the progress while a token is requested, its alert and its snackbar. The
 * activity hands its view model over under the variable id 10.
 */
public class ActivityMekBinding extends ViewModelBinding<MekViewModel> {

    public final ProgressBar progress;
    public final CustomAlert customAlert;
    public final CustomSnackbar customSnackbar;

    public ActivityMekBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1, 10);
        this.progress = root.findViewById(R.id.mek_progress);
        this.customAlert = root.findViewById(R.id.customAlert);
        this.customSnackbar = root.findViewById(R.id.customSnackbar);
        setRootTag(root);
    }

    @Override
    protected void bind(MekViewModel vm) {
        updateRegistration(0, vm.getLoading());
        progress.setVisibility(vm.getLoading().get() ? View.VISIBLE : View.GONE);
    }
}
