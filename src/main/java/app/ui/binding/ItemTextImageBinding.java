/*
 * Holds typed references to a text-and-image item layout (title, icon and root ConstraintLayout)
 * plus a bindable SystemSelectorItem slot. The constructor forwards root and localFieldCount to
 * ViewDataBinding and stores the views unchanged, so no binding logic lives here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.details.SystemSelectorItem;

public abstract class ItemTextImageBinding extends  ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Nothing in this class reads or assigns this slot.
     */
    @Bindable
    protected SystemSelectorItem viewModel;

    protected ItemTextImageBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleText
        , ImageView iconImage
        , ConstraintLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
    }


}
