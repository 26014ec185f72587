/*
 * Declares twelve public final view references for a percentage arc layout: the arc itself, value
 * and label texts, a progress row and a detail card. It also holds an ArcViewModel field for a
 * subclass to set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.bradefen.ui.commonViews.PercentageArcViewV2;

import arc.ArcViewModel;

abstract public class PercentageArcBinding extends ViewDataBinding {
    @NonNull
    public final PercentageArcViewV2 arcView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView subLabelView;
    @NonNull
    public final ConstraintLayout progressContainer;
    @NonNull
    public final ImageView progressIcon;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final MaterialCardView detailCard;
    @NonNull
    public final ConstraintLayout detailContainer;
    @NonNull
    public final ImageView detailIcon;
    @NonNull
    public final TextView detailTitle;
    @NonNull
    public final TextView detailValue;

    /**
     * Left null by this class; only a subclass assigns it.
     */
    protected ArcViewModel mViewModel;

    /**
     * A subclass must pass its mapped views in this exact order; each is stored as given, without
     * checks, and localFieldCount, the number of observable slots, goes straight to
     * ViewDataBinding.
     */
    protected PercentageArcBinding(Object object, View view, int localFieldCount,
            PercentageArcViewV2 arcView, TextView valueView, TextView labelView, TextView subLabelView,
            ConstraintLayout progressContainer, ImageView progressIcon, TextView progressText,
            MaterialCardView detailCard, ConstraintLayout detailContainer, ImageView detailIcon,
            TextView detailTitle, TextView detailValue) {
        super(object, view, localFieldCount);
        this.arcView = arcView;
        this.valueView = valueView;
        this.labelView = labelView;
        this.subLabelView = subLabelView;
        this.progressContainer = progressContainer;
        this.progressIcon = progressIcon;
        this.progressText = progressText;
        this.detailCard = detailCard;
        this.detailContainer = detailContainer;
        this.detailIcon = detailIcon;
        this.detailTitle = detailTitle;
        this.detailValue = detailValue;
    }
}
