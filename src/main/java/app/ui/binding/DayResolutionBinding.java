/*
 * Abstract binding base that keeps public references to a title text, a description text, a
 * RadioGroup and three radio buttons, plus a protected DayResolutionSettingsViewModel field for a
 * subclass to set. The constructor only stores the views it is given and passes the observable
 * slot count on to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.settings.items.monitor.dayResolution.DayResolutionSettingsViewModel;

public abstract class DayResolutionBinding extends ViewDataBinding {
    protected DayResolutionSettingsViewModel viewModel;
    public final TextView titleText;
    public final TextView descriptionText;
    public final RadioGroup resolutionGroup;
    public final RadioButton hourlyButton;
    public final RadioButton dailyButton;
    public final RadioButton weeklyButton;

    protected DayResolutionBinding(Object bindingComponent, View root, int localFieldCount,
                                   TextView titleText, TextView descriptionText,
                                   RadioGroup resolutionGroup, RadioButton hourlyButton,
                                   RadioButton dailyButton, RadioButton weeklyButton) {
        // Each view is stored as given, with no null check.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.resolutionGroup = resolutionGroup;
        this.hourlyButton = hourlyButton;
        this.dailyButton = dailyButton;
        this.weeklyButton = weeklyButton;
    }
}
