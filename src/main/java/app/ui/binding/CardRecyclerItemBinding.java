/*
 * Keeps a nested recycler list and an icon tap in step with a view model through dirty bits in
 * mDirtyFlags: bit 0x1 marks a new or changed model and bit 0x2 marks a full rebind.
 * executeBindings reads the model's item list adapter, and the spacing decoration it returns from
 * getHeaderItem, when either bit is set. It attaches the click listener only under bit 0x2. Taps
 * reach onClick through a ClickHandler built with id 1, which works on the view model held at the
 * moment of the tap.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.ObservableListAdapter;
import app.adapters.SpacingItemDecoration;
import app.binding.adapters.ViewBindingsKt;
import callback.ClickHandler;
import com.bradefen.BR;
import com.bradefen.R;

import draverio.DraveRioItemViewModel;
import draverio.SavingsItemViewModel;

/**
 * Binds a DraveRioItemViewModel to a card with a nested recycler list. Tapping the savings
 * image calls onSavingsClicked.
 */
public class CardRecyclerItemBinding extends CardItemBinding5 implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 5 hold views that have ids but no binding expressions; the constructor passes
     * them, together with slot 1, to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.savings_card_view, 3);
        sViewsWithIds.put(R.id.savings_card_subtitle, 4);
        sViewsWithIds.put(R.id.savings_card_title, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Starts with every bit set; invalidateAll in the constructor replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public CardRecyclerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root container, 1 the icon image, 2 the recycler view and 3 to 5 the
        // id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CardRecyclerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.google.android.material.card.MaterialCardView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        // iconImage is the superclass field built from slot 1; its tag is cleared because this
        // binding attaches a click listener to it.
        this.iconImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // The full-rebind bit also makes the first pass install the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 alone, which still passes the 0x3 mask for the list and the 0x2 mask
                // for the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id other than BR.model and leaves the value unused.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((DraveRioItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable DraveRioItemViewModel Model) {
        // Local field 0 observes the model, so its any-property notification (BR._all) re-runs
        // the list binding.
        updateRegistration(0, Model);
        this.mViewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((DraveRioItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * For BR._all it sets the model bit and returns true, so the next pass reads the list and
     * decoration again; any other id returns false and leaves the flags unchanged.
     */
    private boolean onChangeModel(DraveRioItemViewModel Model, int fieldId) {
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
            // Copies and clears the flags under the lock, so a change that arrives during the
            // update triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpacingItemDecoration modelItemDecoration = null;
        ObservableListAdapter<SavingsItemViewModel> androidxDatabindingRecyclerviewAdaptersObservableListAdapterModelItemList = null;
        DraveRioItemViewModel model = this.mViewModel;

        // Mask 0x3 is the model bit or the full-rebind bit; for example, flags 0x1 after setModel
        // give 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both locals null, so the adapter and the decoration are
                // cleared.
                if (model != null) {
                    // read model.itemList
                    androidxDatabindingRecyclerviewAdaptersObservableListAdapterModelItemList = model.getItemList();
                    // read model.itemDecoration
                    modelItemDecoration = model.getHeaderItem();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.recyclerView.setAdapter(androidxDatabindingRecyclerviewAdaptersObservableListAdapterModelItemList);
            ViewBindingsKt.setItemDecoration(this.recyclerView, modelItemDecoration);
        }
        // Only the full-rebind bit reaches this. A model change (0x1) alone leaves the listener as
        // it is, because the handler object never changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.iconImage.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        DraveRioItemViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // With no model set, a tap does nothing. sourceId is not checked, because this binding
        // creates only one handler.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // viewModel.onSavingsClicked()
            viewModel.onSavingsClicked();
        }
    }

}
