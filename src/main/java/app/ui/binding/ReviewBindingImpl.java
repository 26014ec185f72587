/*
 * Wires the two buttons of a review card to a ReviewViewModel. Both click listeners are built once
 * in the constructor and attached on the first pass. When clicked, they read the current view
 * model and call emitReviewEvent or emitCloseEvent on it. The view model is not registered as
 * observable, so no field change ever marks the binding dirty.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import callback.ClickHandler;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.bradefen.BR;
import com.bradefen.ui.review.ReviewViewModel;

public class ReviewBindingImpl extends ReviewItemBinding implements ClickHandler.Listener  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // infoIcon and descriptionText take indices 3 and 4 of the mapped array, beside the card
        // at 0 and the two buttons at 1 and 2.
        sViewsWithIds.put(com.bradefen.R.id.infoIcon, 3);
        sViewsWithIds.put(com.bradefen.R.id.descriptionText, 4);
    }
    // views
    private final MaterialCardView cardView;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener firstClickListener;
    // dirty flag: bit 0 is the view model, bit 1 requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public ReviewBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
                             final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ReviewBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
                              final View root,
                              final Object[] bindings) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (MaterialButton) bindings[2]
                , (MaterialButton) bindings[1]
                , (TextView) bindings[4]
        );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        this.secondClickListener = new ClickHandler(this, 2);
        this.firstClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public void setViewModel(ReviewViewModel ViewModel) {
        // Sets bit 0, which no mask in executeBindings tests; the new model still takes effect
        // because onClick reads mViewModel at click time.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(final int sourceId, final View callbackArg) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                final ReviewViewModel viewModel = mViewModel;
                // A null view model makes the click do nothing; any source id other than 1 or 2 is
                // ignored too.
                if (viewModel != null) {
                    viewModel.emitReviewEvent();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                final ReviewViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.emitCloseEvent();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind (bit 1): the primary button gets the close
        // handler and the secondary button the review handler.
        if ((dirtyFlags & 0x2L) != 0) {
            this.primaryButton.setOnClickListener(this.secondClickListener);
            this.secondaryButton.setOnClickListener(this.firstClickListener);
        }
    }
}
