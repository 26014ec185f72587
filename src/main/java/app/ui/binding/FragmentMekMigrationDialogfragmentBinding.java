package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bradefen.R;
import com.bradefen.ui.mek.infoItems.MekMigrationDialogViewModel;

/**
 * Binding of the mEK migration dialog: the button that finishes the migration and the one that skips it. The
 * dialog hands its view model over under the variable id 10.
 */
public class FragmentMekMigrationDialogfragmentBinding extends ViewModelBinding<MekMigrationDialogViewModel> {

    public final android.widget.Button finishButton;
    public final android.widget.Button skipButton;

    public FragmentMekMigrationDialogfragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1, 10);
        this.finishButton = root.findViewById(R.id.mek_migration_finish_button);
        this.skipButton = root.findViewById(R.id.mek_migration_skip_button);
        setRootTag(root);
    }

    @Override
    protected void bind(MekMigrationDialogViewModel vm) {
        finishButton.setOnClickListener(v -> vm.onFinishClicked());
        skipButton.setOnClickListener(v -> vm.onSkipButtonClicked());
    }

}
