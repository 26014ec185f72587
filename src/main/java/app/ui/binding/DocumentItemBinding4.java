/*
 * Base holder for a document-type row: it keeps the icon and name views found at bind time, plus
 * the DocumentTypeItem slot that subclasses fill and bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.documents.DocumentTypeItem;

public abstract class DocumentItemBinding4 extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView nameView;
    /**
     * Protected, so subclasses store and read the bound item here.
     */
    protected DocumentTypeItem documentViewModel;

    protected DocumentItemBinding4(Object bindingComponent, View view, int localFieldCount, ImageView iconView, TextView nameView) {
        super(bindingComponent, view, localFieldCount);
        this.iconView = iconView;
        this.nameView = nameView;
    }
}
