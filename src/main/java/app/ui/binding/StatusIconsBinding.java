package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import calveLin.BriteNiaOverviewItemViewModel;

/**
 * Binding base for a layout with three icons and two texts, bound to BriteNiaOverviewItemViewModel.
 * The view fields are final and set once in the constructor.
 */
public abstract class StatusIconsBinding extends ViewDataBinding {

    protected StatusIconsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView iconPrimary, ImageView iconSecondary,
            ImageView iconTertiary, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconPrimary = iconPrimary;
        this.iconSecondary = iconSecondary;
        this.iconTertiary = iconTertiary;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public final ImageView iconPrimary;

    public final ImageView iconSecondary;

    public final ImageView iconTertiary;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Stays null until assigned. Nothing in this class reads it.
     */
    protected BriteNiaOverviewItemViewModel viewModel;
}
