/*
 * Abstract binding base that keeps nine views of one layout in public final fields, plus a
 * protected view model that subclasses read when they bind. The constructor passes the component,
 * root view and observable-slot count on to ViewDataBinding, then stores each view argument in its
 * field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.belnolin.BelnoLinViewModel;

public abstract class BelnoLinBinding3 extends ViewDataBinding {

    public final View barView;
    public final TextView descriptionText;
    public final ImageView icon;
    public final BaseItemViewContainer rightItemContainer;
    public final BaseItemViewContainer leftItemContainer;
    public final TextView nameText;
    public final TextView statusText;
    public final TextView unitText;
    public final TextView valueText;

    protected BelnoLinViewModel viewModel;

    /**
     * Arguments come in a different order from the field declarations: the item containers follow
     * the bar view and the icon comes last. Subclasses must follow this parameter order, because
     * same-typed text views passed in the wrong position would still compile.
     */
    protected BelnoLinBinding3(Object local_component, View view, int localFieldCount
            , View bar_view
            , BaseItemViewContainer right_item_container
            , BaseItemViewContainer left_item_container
            , TextView description_text
            , TextView name_text
            , TextView status_text
            , TextView unit_text
            , TextView value_text
            , ImageView icon) {
        super(local_component, view, localFieldCount);
        this.barView = bar_view;
        this.rightItemContainer = right_item_container;
        this.leftItemContainer = left_item_container;
        this.descriptionText = description_text;
        this.nameText = name_text;
        this.statusText = status_text;
        this.unitText = unit_text;
        this.valueText = value_text;
        this.icon = icon;
    }
}
