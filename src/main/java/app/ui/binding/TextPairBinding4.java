/*
 * Abstract binding base that holds a label TextView, a value TextView and a protected
 * TitleMessageViewModel for subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.commonViews.TitleMessageViewModel;

public abstract class TextPairBinding4 extends ViewDataBinding {

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView value;
    protected TitleMessageViewModel viewModel;

    /**
     * The titleText argument is stored in value, not in a field named after it.
     */
    protected TextPairBinding4(Object component, View root, int fieldsCount, TextView labelText, TextView titleText) {
        super(component, root, fieldsCount);
        this.label = labelText;
        this.value = titleText;
    }
}
