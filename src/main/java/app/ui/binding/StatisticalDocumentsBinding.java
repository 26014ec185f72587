/*
 * Abstract binding base for a statistical documents card that stores ten views as public final
 * fields: a title, four icons, a selection checkbox, a document list, the card, its item container
 * and its content layout. It also holds a protected StatisticalDocumentsViewModel field for a
 * subclass to assign.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.bradefen.presentation.features.documents.statistical.viewmodel.StatisticalDocumentsViewModel;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView;

public abstract class StatisticalDocumentsBinding extends ViewDataBinding {
    protected StatisticalDocumentsViewModel viewModel;
    public final TextView titleText;
    public final ImageView leadingIcon;
    public final ImageView trailingIcon;
    public final AutoReleaseRecyclerView documentsList;
    public final MaterialCardView cardView;
    public final ImageView selectIcon;
    public final ImageView statusIcon;
    public final MaterialCheckBox selectCheckBox;
    public final BaseItemViewContainer itemContainer;
    public final ConstraintLayout contentLayout;

    /**
     * Parameter order differs from field order: the content layout comes right after the list and
     * before the card, so callers must follow this constructor's order.
     */
    protected StatisticalDocumentsBinding(Object bindingComponent, View root, int localFieldCount,
                                          TextView titleText,
                                          ImageView leadingIcon,
                                          ImageView trailingIcon,
                                          AutoReleaseRecyclerView documentsList,
                                          ConstraintLayout contentLayout,
                                          MaterialCardView cardView,
                                          ImageView selectIcon,
                                          ImageView statusIcon,
                                          MaterialCheckBox selectCheckBox,
                                          BaseItemViewContainer itemContainer) {
        // Each view is stored as given, with no null check.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.documentsList = documentsList;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.selectIcon = selectIcon;
        this.statusIcon = statusIcon;
        this.selectCheckBox = selectCheckBox;
        this.itemContainer = itemContainer;
    }
}
