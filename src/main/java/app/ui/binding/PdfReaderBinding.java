/*
 * Holds the close icon and the page list of a PDF reader layout, both final and set by the
 * constructor, plus a protected view model slot that this class never assigns. The class is
 * abstract, so any binding behaviour comes from a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PdfReaderBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView closeIcon;
    protected com.bradefen.ui.commons.pdfReader.PdfReaderViewModel mViewModel;
    @NonNull
    public final com.bradefen.ui.commons.pdfReader.items.PdfReaderRecyclerView pdfRecyclerView;
    protected PdfReaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeIcon
        , com.bradefen.ui.commons.pdfReader.items.PdfReaderRecyclerView pdfRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.pdfRecyclerView = pdfRecyclerView;
    }
}
