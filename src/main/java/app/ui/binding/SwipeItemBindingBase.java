/*
 * Holds final references to the views of a swipeable row: a checkbox, an icon, two text views and
 * a content layout, plus the SwipeRevealLayout. It also keeps a DocumentItemViewModel slot. The
 * constructor forwards the root and slot count to ViewDataBinding and stores each view, binding no
 * values.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import documents.DocumentItemViewModel;
import com.bradefen.utils.customviews.swipeRevealLayout.SwipeRevealLayout;

public abstract class SwipeItemBindingBase extends ViewDataBinding {

    public final CheckBox checkBox;
    public final ConstraintLayout contentLayout;
    public final TextView primaryText;
    public final ImageView iconView;
    public final TextView secondaryText;
    public final SwipeRevealLayout swipeLayout;
    /**
     * Null until a subclass assigns it.
     */
    protected DocumentItemViewModel model;

    protected SwipeItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
	, CheckBox checkBox, ConstraintLayout contentLayout, TextView primaryText
	, ImageView iconView, TextView secondaryText, SwipeRevealLayout swipeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.primaryText = primaryText;
        this.iconView = iconView;
        this.secondaryText = secondaryText;
        this.swipeLayout = swipeLayout;

    }

}
