package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a peak-shaving row binding. It holds the views the subclass passes in and the
 * DorveRelModeItem view model.
 */
public abstract class DorveRelItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.RadioButton radioButton;
    protected com.bradefen.ui.dorveRel.DorveRelModeItem mViewModel;
    @NonNull
    public final android.widget.LinearLayout container;

    /**
     * _localFieldCount is how many observables the subclass may register. The view arguments are
     * stored as given.
     */
    protected DorveRelItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.RadioButton radioButton
        , android.widget.LinearLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.radioButton = radioButton;
        this.container = container;
    }
}
