/*
 * Looks up a frame layout and a recycler view by binding tag. Each executeBindings pass copies the
 * view model's dropdown adapter and item decoration onto the recycler view. setViewModel and
 * invalidateAll each set one bit and request a rebind, and the single mask 0x3 treats both bits
 * alike.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import app.adapters.DividerItemDecoration;
import app.adapters.ObservableListAdapter;
import app.binding.adapters.ViewBindingsKt;

import com.bradefen.BR;
import com.bradefen.ui.privorio.PrivorioDetailsViewModel;
import com.bradefen.ui.privorio.items.selection.PrivorioItemViewModel;
import com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView;

/**
 * Binds a PrivorioDetailsViewModel to a recycler view. Nothing is observed, so views refresh only
 * through setViewModel (0x1) or invalidateAll (0x2).
 */
public class PrivorioDetailsBinding4 extends PrivorioDetailsBinding3 {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout container;
    private final AutoReleaseRecyclerView recyclerView;
    private long dirtyFlags = -1L;

    
    public PrivorioDetailsBinding4(
        final DataBindingComponent bindingComponent,
        final View root
    ) {
        // Two tagged views are mapped and no id map is used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PrivorioDetailsBinding4(
        final DataBindingComponent bindingComponent,
        final View root,
        final Object[] bindings
    ) {
        // Zero observable slots are reserved, matching the constant false from onFieldChange.
        super(bindingComponent, root, 0
            );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.recyclerView = (AutoReleaseRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing a pending 0x1 with 0x2; the 0x3 mask applies
                // both bits in the same way.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.bradefen.ui.privorio.PrivorioDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(final com.bradefen.ui.privorio.PrivorioDetailsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No slots are reserved, so there is nothing to map; false asks for no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and cleared under the lock, so a setViewModel during the pass
            // sets a bit for another pass.
            this.dirtyFlags = 0;
        }
        DividerItemDecoration viewmodelSelectorIcon = null;
        ObservableListAdapter<PrivorioItemViewModel> viewmodelDropdownItems = null;
        PrivorioDetailsViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model both values stay null, so the recycler view loses its
                // adapter and setItemDecoration receives null.
                if (viewModel != null) {
                    // read viewModel.getDropdownItems()
                    viewmodelDropdownItems = viewModel.getDropdownItems();
                    // read viewModel.getSelectorIcon()
                    viewmodelSelectorIcon = viewModel.getSelectorIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Adapter and decoration are applied in the same pass, so both come from the same view
            // model.
            this.recyclerView.setAdapter(viewmodelDropdownItems);
            ViewBindingsKt.setItemDecoration(this.recyclerView, viewmodelSelectorIcon);
        }
    }
}
