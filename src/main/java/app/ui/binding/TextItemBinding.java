package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import drawermenu.MenuItemViewModel;

/**
 * Base binding for a menu entry with a single text view, bound to a MenuItemViewModel.
 */
public abstract class TextItemBinding extends ViewDataBinding {

    public final TextView textView;

    protected MenuItemViewModel viewModel;

    protected TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
