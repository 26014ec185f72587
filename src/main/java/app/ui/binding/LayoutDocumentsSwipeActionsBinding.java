/*
 * Drives the three action cards under a swiped document row from a CardsViewModel.
 * setCardsViewModel marks bit 0x1 and schedules a pass. executeBindings sets the click listeners
 * on a full rebind and the delete card's visibility on either bit. Taps come back through three
 * ClickHandler ids to onClick, which calls the matching method on the view model bound at that
 * moment. No observable is registered, so only setCardsViewModel or invalidateAll refreshes the
 * views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.binding.adapters.ViewBindingsKt;
import callback.ClickHandler;
import cards.CardsViewModel;

/**
 * Binds the actions behind a swiped document row: the first card opens the document, the second
 * deletes it (shown only for a deletable one) and the third renames it. Dirty bits: 0x1 the view
 * model, 0x2 full rebind.
 */
public class LayoutDocumentsSwipeActionsBinding extends CardsBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private long mDirtyFlags = -1L;

    public LayoutDocumentsSwipeActionsBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 the ConstraintLayout, and 1 to 3 the first, second and third cards.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutDocumentsSwipeActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing observable is registered.
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[1]
                , (MaterialCardView) bindings[2]
                , (MaterialCardView) bindings[3]
                , (ConstraintLayout) bindings[0]);
        this.firstCard.setTag(null);
        this.secondCard.setTag(null);
        this.thirdCard.setTag(null);
        this.cardsLayout.setTag(null);
        setRootTag(root);
        // Ids 1 to 3 are the cases in onClick; a new card needs a new id there as well.
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The first pass therefore sets both the listeners and the delete card's visibility.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable id 9 is a literal, and notifyPropertyChanged below uses the same number, so
        // both must change together.
        if (9 == variableId) {
            setCardsViewModel((CardsViewModel) variable);
            return true;
        }
        return false;
    }

    public void setCardsViewModel(CardsViewModel cardsViewModel) {
        this.mCardsViewModel = cardsViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable is registered, so no field change can mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardsViewModel cardsViewModel = this.mCardsViewModel;
        // Only a full rebind sets the listeners; they read the view model at tap time, so a new
        // view model needs no new listeners.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstCard.setOnClickListener(mCallback1);
            this.secondCard.setOnClickListener(mCallback2);
            this.thirdCard.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // getDeletable is read as a plain value, not observed, so a change to it shows only
            // after another setCardsViewModel or invalidateAll; a null view model hides the delete
            // card.
            ViewBindingsKt.setVisibleOrGone(this.secondCard, cardsViewModel != null && cardsViewModel.getDeletable());
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        CardsViewModel cardsViewModel = this.mCardsViewModel;
        // A tap with no view model bound is ignored.
        if (cardsViewModel == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                cardsViewModel.onItemClicked();
                break;
            case 2:
                cardsViewModel.onDeleteClicked();
                break;
            case 3:
                cardsViewModel.onRenameClicked();
                break;
        }
    }
}
