/*
 * Holds final references to the seventeen views of a settings row layout, among them a card,
 * icons, a divider, a switch and several text views, plus a protected ChartViewModel for
 * subclasses. The constructor forwards the binding component, root and observable slot count to
 * ViewDataBinding. It then stores each view exactly as passed, so each field refers to the view
 * the caller supplied in that position.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import app.privorio.items.ChartViewModel;

public abstract class SettingsRowBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Left unset here; only subclasses can assign it since it is protected.
     */
    protected ChartViewModel viewModel;
    public final MaterialCardView cardView;
    public final ImageView iconView;
    public final TextView titleView;
    public final ImageView toggleIcon;
    public final MaterialDivider dividerView;
    public final View spacerView;
    public final ImageView chevronView;
    public final ImageView deleteIcon;
    public final ConstraintLayout contentLayout;
    public final TextView subtitleView;
    public final TextView footerView;
    public final ImageView accessoryView;
    public final TextView valueView;
    public final SwitchMaterial switchView;
    public final TextView labelView;
    public final TextView hintView;
    public final TextView captionView;
    protected SettingsRowBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final MaterialCardView cardView, final ImageView iconView
        , final TextView titleView, final ImageView toggleIcon
        , final MaterialDivider dividerView, final View spacerView
        , final ImageView chevronView, final ImageView deleteIcon
        , final ConstraintLayout contentLayout, final TextView subtitleView
        , final TextView footerView, final ImageView accessoryView
        , final TextView valueView, final SwitchMaterial switchView
        , final TextView labelView, final TextView hintView, final TextView captionView
    ) {
        // No null checks are made, so a null view argument leaves that field null.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.toggleIcon = toggleIcon;
        this.dividerView = dividerView;
        this.spacerView = spacerView;
        this.chevronView = chevronView;
        this.deleteIcon = deleteIcon;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
        this.accessoryView = accessoryView;
        this.valueView = valueView;
        this.switchView = switchView;
        this.labelView = labelView;
        this.hintView = hintView;
        this.captionView = captionView;
    }
}
