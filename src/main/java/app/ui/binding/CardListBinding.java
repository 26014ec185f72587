/*
 * Binds a card whose RecyclerView shows the adapter from MonitorsViewModel.getItems() and whose
 * status icon opens the view model's details. setViewModel and whole-object changes on the
 * observed model mark bit value 1, invalidateAll marks bit value 2, and executeBindings takes and
 * clears these bits under the object lock before touching views. A tap reaches onClick through one
 * ClickHandler, which reads the current view model at that moment.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ObservableListAdapter;
import app.cards.MonitorsViewModel;

import callback.ClickHandler;
import com.bradefen.BR;
import com.bradefen.R;

import com.google.android.material.card.MaterialCardView;

public class CardListBinding extends CardItemBinding4 implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener mCallback;
    @NonNull
    private final RecyclerView mRecyclerView;
    /**
     * Bit value 1 means the view model changed, value 2 means a full rebind; every read and write
     * happens inside synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.monitor_card_energy_supply_title_text, 3);
        sViewsWithIds.put(R.id.monitor_card_energy_supply_subtitle_text, 4);
    }

    public CardListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CardListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // One local field: slot 0, the view model, is the only observed object. The subtitle and
        // title views are passed from slots 4 and 3.
        super(bindingComponent, root, 1, (MaterialCardView) bindings[0], (TextView) bindings[4], (ImageView) bindings[1], (TextView) bindings[3], null);
        // Starts with every bit set, but invalidateAll below overwrites it with 2, which still
        // matches both masks in executeBindings, so the first pass sets the listener and the
        // adapter.
        this.mDirtyFlags = -1;
        this.card.setTag(null);
        this.statusIcon.setTag(null);
        this.mRecyclerView = (RecyclerView) bindings[2];
        this.mRecyclerView.setTag(null);
        setRootTag(root);
        // A single handler with source id 1 serves the status icon; onClick does not look at the
        // id.
        this.mCallback = new ClickHandler((ClickHandler.ClickListener) this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ObservableListAdapter observableListAdapter;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MonitorsViewModel monitorsViewModel = this.viewModel;
        // With neither bit set, or with no view model, the adapter stays null; in the second case
        // the RecyclerView is then given a null adapter.
        if ((dirtyFlags & 3) == 0 || monitorsViewModel == null) {
            observableListAdapter = null;
        } else {
            observableListAdapter = monitorsViewModel.getItems();
        }
        // The listener is attached on a full rebind alone; a new view model needs no new listener
        // because onClick reads this.viewModel on each tap.
        if ((dirtyFlags & 2) != 0) {
            this.statusIcon.setOnClickListener(this.mCallback);
        }
        if ((dirtyFlags & 3) != 0) {
            this.mRecyclerView.setAdapter(observableListAdapter);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; value 2 lies inside mask 3, so the adapter is
            // still reloaded.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onCardViewModelChanged((MonitorsViewModel) object, fieldId);
    }

    private boolean onCardViewModelChanged(MonitorsViewModel monitorsViewModel, int fieldId) {
        // Only field id 0 marks the binding dirty; a change reported under any other property id
        // leaves the adapter as it is.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public void setViewModel(@Nullable MonitorsViewModel viewModel) {
        // Moves the slot-0 observation from the old model to the new one before the field is
        // replaced, so later change events come from the new model.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 9 is the only one accepted; any other returns false and the view model is
        // left as it is.
        if (9 != variableId) {
            return false;
        }
        setViewModel((MonitorsViewModel) variable);
        return true;
    }

    @Override
    public final void onClick(int sourceId, @Nullable View callbackArg_0) {
        MonitorsViewModel monitorsViewModel = this.viewModel;
        // Without a view model a tap does nothing.
        if (monitorsViewModel != null) {
            monitorsViewModel.openDetails();
        }
    }
}
