/*
 * Abstract base for a feed-in tariff form. It holds a back icon, an info icon, a custom snackbar,
 * title, message and footer texts, an input layout and a submit button, plus the
 * SetFeedInTariffViewModel that a subclass binds them to. The views arrive through the protected
 * constructor, already found in the layout, with the superclass's count of observed local fields,
 * and are fixed as public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.bradefen.ui.electricityTariffSettings.setFeedInTariff.SetFeedInTariffViewModel;
import com.bradefen.ui.popupcontent.CustomSnackbar;

public abstract class FeedInTariffBinding extends ViewDataBinding {
    protected FeedInTariffBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backIcon
        , ImageView infoIcon
        , CustomSnackbar snackbar
        , TextView titleText
        , TextView messageText
        , TextInputLayout inputLayout
        , MaterialButton submitButton
        , TextView footerText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.infoIcon = infoIcon;
        this.snackbar = snackbar;
        this.titleText = titleText;
        this.messageText = messageText;
        this.inputLayout = inputLayout;
        this.submitButton = submitButton;
        this.footerText = footerText;
    }

    public final ImageView backIcon;
    public final ImageView infoIcon;
    public final CustomSnackbar snackbar;
    public final TextView titleText;
    public final TextView messageText;
    public final TextInputLayout inputLayout;
    public final MaterialButton submitButton;
    public final TextView footerText;

    /**
     * Starts null; it is protected so that subclasses can set and read it.
     */
    @Nullable
    protected SetFeedInTariffViewModel viewModel;
}
