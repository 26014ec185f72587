/*
 * Abstract data binding base for the documents-types layout; it holds a DocumentsTypesViewModel
 * for a subclass to set and bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DocumentsTypesBindingBase extends ViewDataBinding {

    protected com.bradefen.ui.documents.DocumentsTypesViewModel mViewModel;

    protected DocumentsTypesBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);

    }
}
