/*
 * Binds a card whose RecyclerView shows the adapter returned by a MonitorsViewModel and whose
 * status icon opens details. The view model itself is observed in slot 0, so a setViewModel call
 * or a BR._all notification from it marks bit 0x1. executeBindings then fetches getItems() and
 * sets it as the adapter. A full invalidation (bit 0x2) also attaches the click listener, which
 * calls openDetails() when a view model is present.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ObservableListAdapter;
import callback.ClickHandler;
import app.cards.MonitorsViewModel;
import com.bradefen.BR;
import com.google.android.material.card.MaterialCardView;

public class TariffListBinding extends CardItemBinding4  implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Three views are found by id at indices 3–5; mapBindings collects 6 views, indices 0–5.
        sViewsWithIds.put(com.bradefen.R.id.field, 3);
        sViewsWithIds.put(com.bradefen.R.id.title, 4);
        sViewsWithIds.put(com.bradefen.R.id.fieldValue, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final RecyclerView recyclerView;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback0;
    /**
     * Bit 0x1 means the view model was set or notified a change; 0x2 means a full invalidation.
     * The constructor's invalidateAll leaves 0x2.
     */
    private long mDirtyFlags = -1L;

    public TariffListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TariffListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is 1 observer slot. The views are passed in the superclass's parameter order, with
        // null in the third place.
        super(bindingComponent, root, 1
            , (MaterialCardView) bindings[3]
            , (TextView) bindings[5]
            , null
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.statusIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new ClickHandler(this, 1);
        invalidateAll();
    }

    public void setViewModel(@Nullable MonitorsViewModel ViewModel) {
        // The view model itself is registered in slot 0, so a BR._all notification from it
        // re-reads the adapter.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (BR.viewModel == variableId) {
            setViewModel((MonitorsViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * @return is any variable set. <code>true</code> otherwise
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Mark all the variables dirty to calculate binding again
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeListViewModel((MonitorsViewModel) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Returning true lets ViewDataBinding request a rebind; other property ids return false and
     * leave the adapter as it is.
     */
    private boolean onChangeListViewModel(MonitorsViewModel ListViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableListAdapter viewModelAdapter = null;
        MonitorsViewModel viewModel = this.viewModel;

        // Either bit in 0x3 re-reads the adapter. With no view model the adapter stays null, and
        // setAdapter(null) detaches any current adapter from the list.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.getAdapter()
                viewModelAdapter = viewModel.getItems();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(viewModelAdapter);
        }
        // Attached only on full invalidation, not on view-model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.statusIcon.setOnClickListener(mCallback0);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        MonitorsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no view model set does nothing.
        if (viewModelJavaLangObjectNull) {



            viewModel.openDetails();
        }
    }
}
