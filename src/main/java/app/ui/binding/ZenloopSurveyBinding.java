/*
 * Wires the survey layout to a ZenloopSurveyViewModel. The constructor looks the views up by id
 * and attaches listeners once. After that, each rebind runs bind, which refreshes the enabled
 * state and the visibilities from the view model's observables. Typing in the answer field writes
 * into the view model's answer, and the two buttons forward their clicks to sending and closing.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.surveys.zenloop.SurveySeekbar;
import com.bradefen.ui.surveys.zenloop.ZenloopSurveyViewModel;

/**
 * Binding of the NPS survey: the rating's seekbar, the answer, sending (once a rating is chosen) while no
 * sending runs, the thanks or the error that follows, and closing.
 */
public class ZenloopSurveyBinding extends ViewModelBinding<ZenloopSurveyViewModel> {

    public final SurveySeekbar seekbar;
    public final android.widget.EditText answer;
    public final android.widget.ProgressBar progress;
    public final android.widget.TextView thanks;
    public final android.widget.TextView error;
    public final android.widget.Button sendButton;
    public final android.widget.Button closeButton;

    public ZenloopSurveyBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 5 matches the registration slots 0 to 4 used in bind. BR.viewModel is the
        // only variable id that setVariable accepts.
        super(bindingComponent, root, 5, BR.viewModel);
        this.seekbar = root.findViewById(R.id.zenloop_survey_seekbar);
        this.answer = root.findViewById(R.id.zenloop_survey_answer);
        this.progress = root.findViewById(R.id.zenloop_survey_progress);
        this.thanks = root.findViewById(R.id.zenloop_survey_thanks);
        this.error = root.findViewById(R.id.zenloop_survey_error);
        this.sendButton = root.findViewById(R.id.zenloop_survey_send_button);
        this.closeButton = root.findViewById(R.id.zenloop_survey_close_button);
        // Null-checked because text can change before any view model has been set.
        afterTextChanged(answer, text -> {
            if (viewModel != null) {
                viewModel.getAnswer().set(text);
            }
        });
        sendButton.setOnClickListener(v -> viewModel.sendSurvey());
        closeButton.setOnClickListener(v -> viewModel.closeSurvey());
        // Tags the root view so ViewDataBinding can find this binding from it.
        setRootTag(root);
    }

    @Override
    protected void bind(ZenloopSurveyViewModel vm) {
        // A change in any observable registered here reaches onFieldChange, which returns true and
        // so causes a rebind. Binding a new view model replaces the observable held in each slot.
        updateRegistration(0, vm.getRatingChanged());
        updateRegistration(1, vm.getSendInProgress());
        updateRegistration(2, vm.getShowThanks());
        updateRegistration(3, vm.getShowError());
        // Registered only so that its changes cause a rebind; bind reads no value from it.
        updateRegistration(4, vm.getSelectedIndex());
        seekbar.setOnSeekbarValueChangeListener(vm.getSeekbarListener());
        // For example, once a rating is chosen and no send is running, the button is enabled. As
        // soon as sendInProgress turns true, it is disabled again.
        sendButton.setEnabled(vm.getRatingChanged().get() && !vm.getSendInProgress().get());
        progress.setVisibility(vm.getSendInProgress().get() ? View.VISIBLE : View.GONE);
        thanks.setVisibility(vm.getShowThanks().get() ? View.VISIBLE : View.GONE);
        error.setVisibility(vm.getShowError().get() ? View.VISIBLE : View.GONE);
    }

}
