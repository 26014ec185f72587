/*
 * Binds a card to a HelpNavigationItem so that a tap on the container opens the FAQ and a tap on
 * the second label opens contact service. In dirtyFlags, bit 1 marks a new or changed model and
 * bit 2 marks a full invalidation. executeBindings acts on bit 2 alone. onClick reads the current
 * model at tap time, so swapping the model needs no rebinding of listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.help2.HelpNavigationItem;
import com.bradefen.BR;
import com.bradefen.R;

import com.google.android.material.card.MaterialCardView;

public class CardActionBinding extends ThreeLabelBinding implements ClickHandler.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // The two labels found by id go to indices 3 and 4 of the bindings array, and the
        // constructor passes them as the first and third labels; indices 0 to 2 hold the card, the
        // container and the label passed second.
        sViewsWithIds.put(R.id.card_contact_and_help_first_label, 3);
        sViewsWithIds.put(R.id.card_contact_and_help_third_label, 4);
    }

    @NonNull
    private final MaterialCardView cardView;
    @NonNull
    private final LinearLayout container;
    private final View.OnClickListener clickHandlerTwo;
    private final View.OnClickListener clickHandlerOne;
    private long dirtyFlags;


    public CardActionBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // mapBindings fills a five-slot array from the inflated layout, matching the ids above and
        // the tagged views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private CardActionBinding(DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        // The count 1 gives a single observable slot, slot 0, which setModel uses for the model.
        super(component, root, 1, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4]);
        // Starting from -1, with every bit set, keeps hasPendingBindings true until invalidateAll
        // below narrows the flags to bit 2.
        this.dirtyFlags = -1;
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.secondLabel.setTag(null);
        setRootTag(root);
        // The ids 2 and 1 given to these handlers are the sourceId values that onClick switches
        // on.
        this.clickHandlerTwo = new ClickHandler(this, 2);
        this.clickHandlerOne = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 instead of OR-ing it in drops any pending bit 1, which executeBindings
            // never reads.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableVariable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((HelpNavigationItem) variableVariable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable HelpNavigationItem Model) {
        // Registering slot 0 routes the model's change notifications to onFieldChange with
        // localFieldId 0; a null model clears the slot.
        updateRegistration(0, Model);
        this.viewModel = Model;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.model);
        // The rebind this schedules attaches no listeners when only bit 1 is set.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Slot 0 is the only slot registered, so every other id reports no change.
        return onChangeModel((HelpNavigationItem) object, fieldId);
    }

    private boolean onChangeModel(HelpNavigationItem Model, int fieldId) {
        // Only BR._all marks the model dirty. Any other property id is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only when bit 2 is set, which happens after construction or a
        // later invalidateAll; a model change alone leaves them as they are.
        if ((dirtyFlags & 2) != 0) {
            this.container.setOnClickListener(this.clickHandlerOne);
            this.secondLabel.setOnClickListener(this.clickHandlerTwo);
        }
    }

    @Override
    public final void onClick(int sourceId, @Nullable View callbackArg_0) {
        // Source 1 is the container handler and opens the FAQ, and source 2 is the second label
        // and opens contact service. Other ids do nothing, and so do taps while no model is set.
        if (sourceId != 1) {
            if (sourceId == 2) {
                HelpNavigationItem model = this.viewModel;
                if (model != null) {
                    model.navigateToContactService();
                }
            }
        } else {
            HelpNavigationItem model2 = this.viewModel;
            if (model2 != null) {
                model2.navigateToFaq();
            }
        }
    }
}
