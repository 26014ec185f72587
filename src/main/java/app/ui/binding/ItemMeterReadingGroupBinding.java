/*
 * Shows one meter with two readings and keeps the two input fields and the view model in step in
 * both directions. bind registers six observables, sets the texts and lets bindReading push each
 * reading's value, hint, error and visibility into its field. Text watchers added once write typed
 * text back through current, the item bound last. Both directions skip equal text, so typing and
 * binding do not set each other off endlessly.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.meterReadings.MeterGroupItemViewModel;

/**
 * Binding of one meter: its name and address, the reading date to pick and a value for each register.
 */
public class ItemMeterReadingGroupBinding extends ViewModelBinding<MeterGroupItemViewModel> {

    public final android.widget.TextView title;
    public final android.widget.TextView address;
    public final android.widget.Button dateButton;
    public final android.widget.EditText firstValue;
    public final android.widget.TextView firstError;
    public final android.widget.EditText secondValue;
    public final android.widget.TextView secondError;

    /**
     * Null until the first bind, which is how bind knows the watchers are not yet attached; after
     * that it is the item the watchers write to.
     */
    private MeterGroupItemViewModel current;

    private void watchCurrent(android.widget.EditText value, boolean first) {
        afterTextChanged(value, text -> {
            // The target is looked up on each change, not captured, so after a rebind the same
            // watcher writes into the new item's reading.
            androidx.databinding.ObservableField<String> target = (first ? current.getFirstReading() : current.getSecondReading()).getValue();
            // Skipping equal text also ends the round trip when bindReading's setText fires this
            // watcher.
            if (!text.equals(target.get())) {
                target.set(text);
            }
        });
    }

    private static void bindReading(com.bradefen.ui.meterReadings.MeterReadingViewModel reading, android.widget.EditText value, android.widget.TextView error, boolean editable) {
        value.setVisibility(reading.getVisible().get() ? View.VISIBLE : View.GONE);
        value.setHint(reading.getLastValue());
        value.setEnabled(editable);
        // Only differing text is written, so a bind does not reset the cursor while the user types
        // or fire the watcher needlessly.
        if (!value.getText().toString().equals(reading.getValue().get())) {
            value.setText(reading.getValue().get());
        }
        error.setText(reading.getError().get());
        // An error that is null or empty hides the error line; any other text shows it.
        error.setVisibility(reading.getError().get() == null || reading.getError().get().isEmpty() ? View.GONE : View.VISIBLE);
    }

    public ItemMeterReadingGroupBinding(DataBindingComponent bindingComponent, View root) {
        // Six local fields, one for each registration id 0 to 5 used in bind.
        super(bindingComponent, root, 6, BR.viewModel);
        this.title = root.findViewById(R.id.item_meter_reading_title);
        this.address = root.findViewById(R.id.item_meter_reading_address);
        this.dateButton = root.findViewById(R.id.item_meter_reading_date_button);
        this.firstValue = root.findViewById(R.id.item_meter_reading_first_value);
        this.firstError = root.findViewById(R.id.item_meter_reading_first_error);
        this.secondValue = root.findViewById(R.id.item_meter_reading_second_value);
        this.secondError = root.findViewById(R.id.item_meter_reading_second_error);
        setRootTag(root);
    }

    @Override
    protected void bind(MeterGroupItemViewModel vm) {
        // Each observable keeps a fixed id, so registering again on a new bind moves the listener
        // from the previous item's observable to this item's.
        updateRegistration(0, vm.getDate());
        updateRegistration(1, vm.getEditable());
        updateRegistration(2, vm.getFirstReading().getValue());
        updateRegistration(3, vm.getFirstReading().getError());
        updateRegistration(4, vm.getSecondReading().getValue());
        updateRegistration(5, vm.getSecondReading().getError());
        // The text watchers go on at the first bind only; they write to the current view model.
        if (current == null) {
            watchCurrent(firstValue, true);
            watchCurrent(secondValue, false);
        }
        current = vm;
        title.setText(vm.getTitle());
        address.setText(vm.getAddress());
        // A null or empty date shows the pick-date string instead of the date.
        dateButton.setText(vm.getDate().get() == null || vm.getDate().get().isEmpty() ? getRoot().getContext().getString(R.string.meter_readings_pick_date) : vm.getDate().get());
        // The same editable flag also enables or disables both inputs through bindReading.
        dateButton.setEnabled(vm.getEditable().get());
        dateButton.setOnClickListener(v -> vm.onDateClicked());
        bindReading(vm.getFirstReading(), firstValue, firstError, vm.getEditable().get());
        bindReading(vm.getSecondReading(), secondValue, secondError, vm.getEditable().get());
    }

}
