/*
 * Base binding for an installer dialog layout. It keeps the card, the item container and the title
 * text as final public references, which a subclass constructor passes in once together with the
 * component, the root and the observable-field count. The InstallerDialogViewModel field stays
 * null until a subclass sets it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.missingProduct.dialog.InstallerDialogViewModel;

public abstract class AbstractInstallerDialogBinding extends ViewDataBinding {

    protected AbstractInstallerDialogBinding(final Object bindingComponent, final View root, final int localFieldCount, final MaterialCardView cardView, final BaseItemViewContainer itemContainer, final TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.itemContainer = itemContainer;
        this.titleText = titleText;
    }

    protected InstallerDialogViewModel viewModel;
    public final MaterialCardView cardView;
    public final BaseItemViewContainer itemContainer;
    public final TextView titleText;

}
