/*
 * Base binding for the set-electricity-price layout. It holds nine view references and the
 * SetElectricityPriceViewModel that SetElectricityPriceBinding2 reads during rebinds and clicks.
 * The constructor forwards the binding component, root and observable-field count to
 * ViewDataBinding and stores each view. Its parameter order is the contract subclasses follow when
 * picking entries from their mapped views array, so reordering same-typed parameters still
 * compiles but swaps which view each field names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.electricityTariffSettings.setElectricityPrice.SetElectricityPriceViewModel;
import com.bradefen.ui.popupcontent.CustomSnackbar;

public abstract class AbstractSetElectricityPriceBinding extends ViewDataBinding {

    protected AbstractSetElectricityPriceBinding(final Object bindingComponent, final View root, final int localFieldCount, final ImageView leadingIcon, final ImageView trailingIcon, final CustomSnackbar snackbar, final BaseItemViewContainer firstItem, final BaseItemViewContainer secondItem, final TextView titleText, final ImageView arrowIcon, final TextView valueText, final TextView unitText) {
        super(bindingComponent, root, localFieldCount);
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.snackbar = snackbar;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.titleText = titleText;
        this.arrowIcon = arrowIcon;
        this.valueText = valueText;
        this.unitText = unitText;
    }

    protected SetElectricityPriceViewModel viewModel;
    public final ImageView leadingIcon;
    public final ImageView trailingIcon;
    public final CustomSnackbar snackbar;
    public final BaseItemViewContainer firstItem;
    public final BaseItemViewContainer secondItem;
    public final TextView titleText;
    public final ImageView arrowIcon;
    public final TextView valueText;
    public final TextView unitText;

}
