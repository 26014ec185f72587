/*
 * Holds the views of the energy sources dialog as public final fields, each assigned once by the
 * constructor from views a subclass passes in, plus a protected view model slot that subclasses
 * fill when they bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bradefen.ui.monitor.cards.energySources.dialog.EnergySourcesDialogViewModel;

public abstract class EnergySourcesDialogBinding extends ViewDataBinding {
    public final MaterialButton closeButton;
    public final ImageView icon;
    /**
     * The constructor never sets this; it stays null until a subclass assigns it, and unlike the
     * view fields it can be replaced later.
     */
    protected EnergySourcesDialogViewModel viewModel;
    public final TextView capacityText;
    public final TextView percentageText;
    public final TextView sourceNameText;
    public final TextView statusText;
    public final TextView titleText;
    public final TextView unitText;

    /**
     * The view arguments come in a different order from the field declarations; each one is stored
     * under the field of the matching name.
     */
    protected EnergySourcesDialogBinding(Object component, View root, int localFieldCount, ImageView icon2, TextView titleText2, MaterialButton closeButton2, TextView sourceNameText2, TextView percentageText2, TextView capacityText2, TextView statusText2, TextView unitText2) {
        super(component, root, localFieldCount);
        this.icon = icon2;
        this.titleText = titleText2;
        this.closeButton = closeButton2;
        this.sourceNameText = sourceNameText2;
        this.percentageText = percentageText2;
        this.capacityText = capacityText2;
        this.statusText = statusText2;
        this.unitText = unitText2;
    }
}
