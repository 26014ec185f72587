/*
 * Abstract base that holds the six views of a card showing a title, a value with its unit and a
 * label, plus the CloudMeasurementsItem that a subclass binds to them. A subclass passes the
 * views, already found in the layout, through the protected constructor together with the
 * superclass's count of observed local fields. All binding logic is left to that subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import measurement.CloudMeasurementsItem;

public abstract class CardTextBinding extends ViewDataBinding {
    protected CardTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView card
        , TextView titleText
        , ConstraintLayout container
        , TextView valueText
        , TextView unitText
        , TextView labelText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.titleText = titleText;
        this.container = container;
        this.valueText = valueText;
        this.unitText = unitText;
        this.labelText = labelText;
    }

    public final MaterialCardView card;
    public final TextView titleText;
    public final ConstraintLayout container;
    public final TextView valueText;
    public final TextView unitText;
    public final TextView labelText;

    /**
     * Starts null; it is protected so that subclasses can set and read it.
     */
    @Nullable
    protected CloudMeasurementsItem model;
}
