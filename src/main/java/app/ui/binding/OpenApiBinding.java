/*
 * Abstract binding base for an open API screen. It exposes two cards, a content layout, three
 * separator views and four text views as public final fields, and keeps a protected
 * OpenApiViewModel for subclasses to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.bradefen.ui.openapi.OpenApiViewModel;

public abstract class OpenApiBinding extends ViewDataBinding {

    public final ConstraintLayout contentLayout;
    public final MaterialCardView firstCard;
    public final TextView footerText;
    public final MaterialCardView secondCard;
    public final View separatorBottom;
    public final View separatorMiddle;
    public final View separatorTop;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;

    protected OpenApiViewModel openApiViewModel;

    /**
     * Views arrive in this parameter order, which differs from the field declaration order, so
     * subclasses must follow the parameters. The constructor does no binding itself, only the
     * ViewDataBinding setup and the field assignments.
     */
    protected OpenApiBinding(Object local_component, View view, int localFieldCount
            , MaterialCardView first_card
            , MaterialCardView second_card
            , ConstraintLayout content_layout
            , View separator_bottom
            , View separator_middle
            , View separator_top
            , TextView footer_text
            , TextView subtitle_text
            , TextView title_text
            , TextView value_text) {
        super(local_component, view, localFieldCount);
        this.firstCard = first_card;
        this.secondCard = second_card;
        this.contentLayout = content_layout;
        this.separatorBottom = separator_bottom;
        this.separatorMiddle = separator_middle;
        this.separatorTop = separator_top;
        this.footerText = footer_text;
        this.subtitleText = subtitle_text;
        this.titleText = title_text;
        this.valueText = value_text;
    }
}
