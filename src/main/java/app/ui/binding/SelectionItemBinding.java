/*
 * Abstract base for a selectable row. It holds left and right icons, a radio button and a text
 * label, plus the PrivorioItemViewModel that a subclass binds to them. The views come through the
 * protected constructor with the superclass's count of observed local fields and are fixed as
 * public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.privorio.items.selection.PrivorioItemViewModel;

public abstract class SelectionItemBinding extends ViewDataBinding {
    protected SelectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView leftIcon
        , RadioButton selectButton
        , ImageView rightIcon
        , TextView label
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.selectButton = selectButton;
        this.rightIcon = rightIcon;
        this.label = label;
    }

    public final ImageView leftIcon;
    public final RadioButton selectButton;
    public final ImageView rightIcon;
    public final TextView label;

    /**
     * Starts null; it is protected so that subclasses can set and read it.
     */
    @Nullable
    protected PrivorioItemViewModel selectionModel;
}
