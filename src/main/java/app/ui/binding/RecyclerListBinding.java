/*
 * Abstract base for a data-bound layout holding one AutoReleaseRecyclerView and a
 * StandardDocumentsViewModel field for subclasses; the constructor forwards component, root view
 * and local field count to ViewDataBinding and stores the list view.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView;

import documents.details.standard.StandardDocumentsViewModel;

public abstract class RecyclerListBinding extends ViewDataBinding {
    public final AutoReleaseRecyclerView recyclerView;
    protected StandardDocumentsViewModel listViewModel;

    protected RecyclerListBinding(Object bindingComponent, View view, int localFieldCount, AutoReleaseRecyclerView autoReleaseRecyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = autoReleaseRecyclerView;
    }
}
