/*
 * Holds the six views of a document list row, a SwipeRevealLayout and a card among them, together
 * with the DocumentListItem it displays. A subclass performs the actual binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.documents.details.DocumentListItem;
import com.bradefen.utils.customviews.swipeRevealLayout.SwipeRevealLayout;

public abstract class DocumentDetailsBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView documentNameText;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView additionalInfoText;
    public final com.google.android.material.card.MaterialCardView cardView;
    public final SwipeRevealLayout swipeRevealLayout;

    protected DocumentListItem mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass
     * registers; the view arguments are stored as given, without null checks.
     */
    protected DocumentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView documentNameText, android.widget.ImageView iconImage, android.widget.TextView additionalInfoText
        , com.google.android.material.card.MaterialCardView cardView, SwipeRevealLayout swipeRevealLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.documentNameText = documentNameText;
        this.iconImage = iconImage;
        this.additionalInfoText = additionalInfoText;
        this.cardView = cardView;
        this.swipeRevealLayout = swipeRevealLayout;
    }
}
