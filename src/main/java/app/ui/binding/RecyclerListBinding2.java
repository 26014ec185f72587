/*
 * Binds an AutoReleaseRecyclerView to a MonitorCardsViewModel. Each pass sets the model's adapter,
 * re-adds its scroll listener, replaces the item decorations, scrolls to the model's position and
 * attaches its snap helper. The model itself is observed in slot 0, so a BR._all notification from
 * it sets bit 0x1, just as setViewModel does, and executeBindings re-reads all five properties.
 * invalidateAll sets 0x2.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ObservableListAdapter;
import app.base.BaseBindingViewModel;
import app.binding.adapters.ViewBindingsKt;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView;

import java.util.List;

import monitor.cards.MonitorCardsViewModel;

public class RecyclerListBinding2 extends ConstraintListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The recyclerView id maps to index 2, which is found by id instead of by tag.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    private final AutoReleaseRecyclerView recyclerView;
    private long mDirtyFlags = -1L;

    public RecyclerListBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes,
                sViewsWithIds));
    }

    private RecyclerListBinding2(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // The superclass receives index 2 as its title TextView and index 0 as its content layout.
        // This class keeps index 1 as its recycler view.
        super(bindingComponent, root, 1, (TextView) bindings[2],
                (ConstraintLayout) bindings[0]);
        this.recyclerView = (AutoReleaseRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onListModelChanged((MonitorCardsViewModel) object, fieldId);
        }
        return false;
    }

    public void setViewModel(final MonitorCardsViewModel Model) {
        // Registering the model as slot 0 routes its own BR._all notifications through
        // onListModelChanged.
        updateRegistration(0, Model);
        this.viewModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MonitorCardsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onListModelChanged(MonitorCardsViewModel ListModelChanged, int fieldId) {
        // Only BR._all counts. Other property ids return false and schedule nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableListAdapter<BaseBindingViewModel> ModelAdapter = null;
        RecyclerView.OnScrollListener ModelScrollListener = null;
        int ModelScrollPosition = 0;
        androidx.recyclerview.widget.SnapHelper ModelSnapHelper = null;
        List<RecyclerView.ItemDecoration> ModelItemDecorations = null;

        MonitorCardsViewModel Model = viewModel;

        // Both bits lead to the same work, so there is no partial update and every property below
        // is applied together.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Model != null) {
                ModelAdapter = Model.getAdapter();
                ModelScrollListener = Model.getScrollListener();
                ModelScrollPosition = Model.getScrollPosition();
                ModelSnapHelper = Model.getSnapHelper();
                ModelItemDecorations = Model.getItemDecorations();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(ModelAdapter);
            // Removing before adding keeps a single copy when the same listener comes back on each
            // rebind. A null listener leaves any earlier one attached.
            if (ModelScrollListener != null) {
                this.recyclerView.removeOnScrollListener(ModelScrollListener);
                this.recyclerView.addOnScrollListener(ModelScrollListener);
            }
            ViewBindingsKt.setItemDecorations(this.recyclerView, ModelItemDecorations);
            // With a null model the adapter is cleared, position 0 is applied, and null
            // decorations and a null snap helper are passed on.
            ViewBindingsKt.scrollLinearToPosition(this.recyclerView, ModelScrollPosition);
            ViewBindingsKt.attachSnapHelper(this.recyclerView, ModelSnapHelper);
        }
    }
}
