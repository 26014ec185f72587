/*
 * Concrete binding for a document card layout that has no binding expressions. It locates the
 * card, icon and title views and hands the icon and title to DocumentDetailsBinding2. It keeps a
 * dirty flag only so that the data binding scheduler sees each rebind as finished.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.documents.details.DocumentsBaseViewModel;

public class DocumentCardBinding extends DocumentDetailsBinding2  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon and title are found by id and land in slots 1 and 2; the card, in slot 0, is
        // the root and is matched by its tag.
        sViewsWithIds.put(R.id.document_icon, 1);
        sViewsWithIds.put(R.id.document_title, 2);
    }
    // views
    private final com.google.android.material.card.MaterialCardView cardView;

    public DocumentCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DocumentCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are needed because nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a rebind does nothing except clear the pending
            // flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((DocumentsBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Only stores the view model; it sets no dirty bit and requests no rebind, since no view in
     * this layout reads it.
     */
    public void setViewModel(DocumentsBaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
}
