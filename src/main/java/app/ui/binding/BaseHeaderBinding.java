/*
 * Holds the views of a header layout for data binding: a title, an action button and three item
 * containers, plus a nullable CareDetailsItem view model kept for subclasses. The constructor
 * hands the binding component, root and local field count to ViewDataBinding and stores each view
 * in a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.seneccare.CareDetailsItem;

public abstract class BaseHeaderBinding extends ViewDataBinding {

    public final ImageButton actionButton;
    public final BaseItemViewContainer primaryContainer;
    public final BaseItemViewContainer secondaryContainer;
    public final BaseItemViewContainer tertiaryContainer;
    public final TextView titleView;
    @Nullable
    protected CareDetailsItem viewModel;

    /**
     * Arguments arrive in a different order from the fields: title, primary container, action
     * button, secondary container, tertiary container.
     */
    protected BaseHeaderBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView2, BaseItemViewContainer baseImage, ImageButton baseMessage, BaseItemViewContainer baseItemViewContainer, BaseItemViewContainer returnValues) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView2;
        this.primaryContainer = baseImage;
        this.actionButton = baseMessage;
        this.secondaryContainer = baseItemViewContainer;
        this.tertiaryContainer = returnValues;
    }
}
