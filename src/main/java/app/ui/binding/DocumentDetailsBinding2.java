package app.ui.binding;

import android.view.View;

import com.bradefen.ui.documents.details.DocumentsBaseViewModel;

/**
 * Holds the title and icon views and the view model slot. Subclasses map the views and decide
 * whether the model ever reaches them.
 */
public abstract class DocumentDetailsBinding2 extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView titleView;
    public final android.widget.ImageView iconView;
    protected DocumentsBaseViewModel mViewModel;

    protected DocumentDetailsBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , android.widget.ImageView iconView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
    }
}
