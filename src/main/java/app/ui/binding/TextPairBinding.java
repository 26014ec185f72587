/*
 * Abstract binding base holding a primary and a secondary TextView and a protected
 * SmallMenuItemViewModel field for a subclass to set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import drawermenu.SmallMenuItemViewModel;

public abstract class TextPairBinding extends ViewDataBinding {
    protected SmallMenuItemViewModel viewModel;
    public final TextView primaryText;
    public final TextView secondaryText;

    protected TextPairBinding(Object bindingComponent, View root, int localFieldCount,
                              TextView primaryText, TextView secondaryText) {
        super(bindingComponent, root, localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
