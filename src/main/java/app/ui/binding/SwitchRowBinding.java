/*
 * Abstract binding base for a switch row: it keeps final references to the content layout,
 * divider, switch, title, value and hint texts, info button and root layout, all supplied by a
 * subclass constructor, plus a protected InterchargeItem slot for the bound model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.viewmodels.InterchargeItem;

abstract public class SwitchRowBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Stays null in this class until a subclass assigns it.
     */
    protected InterchargeItem mViewModel;
    public final LinearLayout contentLayout;
    public final View divider;
    public final SwitchMaterial switchToggle;
    public final TextView titleText;
    public final TextView valueText;
    public final ImageButton infoButton;
    public final TextView hintText;
    public final ConstraintLayout rootLayout;

    /**
     * Passes the component, root and local field count to ViewDataBinding, then stores each view
     * exactly as given.
     */
    protected SwitchRowBinding(Object _bindingComponent, View _root, int _localFieldCount
                               , LinearLayout contentLayout, View divider, SwitchMaterial switchToggle, TextView titleText
                               , TextView valueText, ImageButton infoButton, TextView hintText, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.switchToggle = switchToggle;
        this.titleText = titleText;
        this.valueText = valueText;
        this.infoButton = infoButton;
        this.hintText = hintText;
        this.rootLayout = rootLayout;
    }
}
