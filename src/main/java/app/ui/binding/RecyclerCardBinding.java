/*
 * Concrete binding for a card whose RecyclerView gets its adapter from a MonitorViewModel2.
 * setViewModel registers the model in the single observable slot and marks it dirty;
 * executeBindings then asks the model for its items adapter and sets it on the RecyclerView. A
 * BR._all change reported by the model goes through onFieldChange and repeats that fetch, while
 * the title and subtitle are found by id and never written here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.ObservableListAdapter;
import com.bradefen.BR;
import com.bradefen.R;
import monitor.MonitorViewModel2;

public class RecyclerCardBinding extends CardRecyclerBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 marks a new or changed model and 0x2 a full invalidation; executeBindings treats
     * both alike through mask 0x3.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.monitor_card_subtitle, 2);
        sViewsWithIds.put(R.id.monitor_card_title, 3);
    }

    public RecyclerCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four entries: 0 the card root, 1 the RecyclerView, 2 and 3 the subtitle and title looked
        // up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecyclerCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, which setViewModel fills with the model.
        super(bindingComponent, root, 1
                , (com.google.android.material.card.MaterialCardView) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.cardView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // invalidate target binding objects
        invalidateAll();
    }
    /**
     * Any property id other than 0 returns false, so a change announced for one named property
     * does not swap the adapter.
     */
    private boolean onChangeViewModel(MonitorViewModel2 ModelField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MonitorViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MonitorViewModel2 ViewModel) {
        // Slot 0 observes the view model, so a whole-object change (BR._all) fetches its
        // adapter again.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long DirtyFlags = 0;
        // A local copy keeps one model instance for the whole pass.
        monitor.MonitorViewModel2 viewModel = this.viewModel;
        ObservableListAdapter viewModelChildItemAdapter = null;
        synchronized(this) {
            DirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((DirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // With a null model the adapter stays null, and the next step detaches whatever
                // adapter the RecyclerView had.
                viewModelChildItemAdapter = viewModel.getItems();
            }
        }
        if ((DirtyFlags & 0x3L) != 0) {
            // The adapter is set again on every pass, even when the model returns the same
            // instance.
            this.recyclerView.setAdapter(viewModelChildItemAdapter);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: 0x2 alone already matches mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object  Field, int fieldId) {
        switch (localFieldId) {
            case 0: return onChangeViewModel((MonitorViewModel2) Field, fieldId);
        }
        return false;
    }
}
