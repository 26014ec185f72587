/*
 * Keeps a card's recycler list in step with a HelpContactItem. setModel and invalidateAll set a
 * dirty bit and ask for a rebind, and executeBindings later reads the model's item adapter and
 * help section and applies them to the recycler view. The dirty bits live in mDirtyFlags and are
 * guarded by synchronizing on the binding: bit 0x1 marks a new or changed model and bit 0x2 marks
 * a full rebind. The model is observed as local field 0, so its change notifications come back
 * through onFieldChange and onChangeModel and set the same bit 0x1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.ObservableListAdapter;
import app.binding.adapters.ViewBindingsKt;
import app.help2.HelpContactItem;
import app.help2.HelpLinkItem;

import com.google.android.material.card.MaterialCardView;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.help.HelpMenuItem;
import com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView;

public class CardRecyclerBinding extends AbstractSingleTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout's help_web_title_text id to slot 2 of the bindings array, which the
     * constructor hands to the superclass as its text view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.help_web_title_text, 2);
    }
    // views
    @NonNull
    private final MaterialCardView card;
    @NonNull
    private final AutoReleaseRecyclerView recyclerView;

    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces this with 0x2
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public CardRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's three views into an array: slot 0 is the root card, slot 1 the
        // recycler view and slot 2 the id-mapped text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CardRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only the model uses it, as field 0.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[2]
                );
        this.card = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clears the binding tag now that the view has been found; the recycler view's tag is
        // cleared the same way.
        this.card.setTag(null);
        this.recyclerView = (com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings runs even if no model is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped; 0x2 alone still passes the
                // 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts as pending, including the initial -1.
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
            setModel((HelpContactItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable HelpContactItem Model) {
        // Moves the observer from the previous model to this one; with null it only removes the
        // old observer.
        updateRegistration(0, Model);
        this.contentViewModel = Model;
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
                return onChangeModel((HelpContactItem) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the caller the change matters, so a rebind is scheduled; false leaves
     * the views as they are.
     */
    private boolean onChangeModel(HelpContactItem Model, int fieldId) {
        // Only BR._all, the any-property notification, marks the model dirty. Other ids are
        // ignored.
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
            // Copies and clears the flags under the lock, so a change that arrives while the views
            // are being updated sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HelpContactItem model = this.contentViewModel;
        ObservableListAdapter<HelpLinkItem> androidxDatabindingRecyclerviewAdaptersObservableListAdapteraiActionJavaUtilListAiActionsFromCollectionCommandsAndroidxDatabindingRecyclerviewAdaptersObservableListAdapterai = null;
        HelpMenuItem modelGetHelpSection = null;

        // Mask 0x3 covers both the model bit and the full-rebind bit. For example, after setModel
        // the flags are 0x1, and 0x1 & 0x3 = 1, so the model is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both locals stay null, so the recycler gets a null adapter and
                // setItemDecoration gets null.
                if (model != null) {
                    // read model.getItems()
                    androidxDatabindingRecyclerviewAdaptersObservableListAdapteraiActionJavaUtilListAiActionsFromCollectionCommandsAndroidxDatabindingRecyclerviewAdaptersObservableListAdapterai = model.getItems();
                    // read model.getHelpSection()
                    modelGetHelpSection = model.getHelpSection();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.recyclerView.setAdapter(androidxDatabindingRecyclerviewAdaptersObservableListAdapteraiActionJavaUtilListAiActionsFromCollectionCommandsAndroidxDatabindingRecyclerviewAdaptersObservableListAdapterai);
            // The decoration comes from the model's help section and is applied after the adapter,
            // under the same mask.
            ViewBindingsKt.setItemDecoration(this.recyclerView, modelGetHelpSection);
        }
    }
}
