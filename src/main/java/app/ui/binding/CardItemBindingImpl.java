/*
 * Binds a card item layout to a CardItemViewModel: it shows the model's title, shows or hides a
 * selection bar on the card from the model's enabled flag, and sends taps on the two images to the
 * model's toggle and refresh. Observable changes and setViewModel only set bits in dirtyFlags and
 * request a rebind. executeBindings later reads and clears those bits and pushes only the affected
 * values to the views. Local field slots 0, 1 and 2 hold the enabled flag, the title and the view
 * model, and onFieldChange maps each slot back to its dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.ViewBindingsKt;
import callback.ClickHandler;
import card.CardItemViewModel;

public class CardItemBindingImpl extends CardItemBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = null;
    private final View.OnClickListener refreshClickListener;
    private final View.OnClickListener toggleClickListener;
    // Dirty bits: 1 enabled, 2 title, 4 view model, 8 full rebind
    private long dirtyFlags;

    public CardItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The root is scanned for four bound views, with no included layouts and no extra
        // id-mapped views. Slots 0 to 3 of the result are cast to the card, text and image views
        // that the base class stores.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private CardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (TextView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[2], (MaterialCardView) bindings[0]);
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.arrowImage.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        // The ids given here are the ones onClick switches on: 1 runs toggle and 2 runs refresh.
        this.toggleClickListener = new ClickHandler(this, 1);
        this.refreshClickListener = new ClickHandler(this, 2);
        // Replaces the all-ones start value with only the full-rebind bit 8. Masks 13 and 14 both
        // include that bit, so the first pass reads both observables and also attaches the click
        // listeners.
        invalidateAll();
    }

    private boolean onEnabledChange(ObservableBoolean enabled, int fieldId) {
        // Only field id 0 marks the bit dirty; any other property id returns false, so no rebind
        // is requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onTitleChange(ObservableField<String> title, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onViewModelChange(CardItemViewModel cardItemViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    public void setViewModel(CardItemViewModel cardItemViewModel) {
        // Registering in slot 2 makes changes on the view model itself come back through
        // onFieldChange as index 2. It also replaces any earlier registration in that slot.
        updateRegistration(2, cardItemViewModel);
        this.viewModel = cardItemViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        // 9 is the same variable id that setVariable routes to this method.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean enabled = false;
        // Copying and zeroing under the lock means a change that arrives during the pass sets
        // fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CardItemViewModel viewModel = this.viewModel;
        String title = null;
        if ((dirtyFlags & 15L) != 0L) {
            // Mask 13 is bits 8, 4 and 1. For example, after only setViewModel the flags are 4, so
            // 4 & 13 is nonzero and enabled is re-read and re-registered in slot 0 against the new
            // model's flag.
            if ((dirtyFlags & 13L) != 0L) {
                ObservableBoolean observableBoolean = null;
                if (viewModel != null) {
                    observableBoolean = viewModel.getEnabled();
                }
                updateRegistration(0, observableBoolean);
                if (observableBoolean != null) {
                    // With no model or no flag, enabled stays false.
                    enabled = observableBoolean.get();
                }
            }
            // Mask 14 is bits 8, 4 and 2. The title stays null when the model or field is missing,
            // and that null is then written to the text view.
            if ((dirtyFlags & 14L) != 0L) {
                ObservableField<String> observableField = null;
                if (viewModel != null) {
                    observableField = viewModel.getTitle();
                }
                updateRegistration(1, observableField);
                if (observableField != null) {
                    title = observableField.get();
                }
            }
        }
        if ((dirtyFlags & 14L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // The listeners are attached only on a full rebind, since they are fixed at construction.
        if ((dirtyFlags & 8L) != 0L) {
            this.iconImage.setOnClickListener(this.refreshClickListener);
            this.arrowImage.setOnClickListener(this.toggleClickListener);
        }
        // This uses mask 13 again, so the bar is updated in exactly the cases that re-read
        // enabled.
        if ((dirtyFlags & 13L) != 0L) {
            ViewBindingsKt.showOrHideSelectionBar(this.cardView, enabled);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // The index is the slot used in updateRegistration: 0 enabled, 1 title, 2 view model. Any
        // other slot returns false.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    return false;
                }
                return this.onViewModelChange((CardItemViewModel) object, fieldId);
            }
            return this.onTitleChange((ObservableField) object, fieldId);
        }
        return this.onEnabledChange((ObservableBoolean) object, fieldId);
    }

    @Override
    public final void onClick(int id, View view) {
        if (id != 1) {
            if (id == 2) {
                CardItemViewModel viewModel = this.viewModel;
                // A tap with no view model bound is ignored.
                if (viewModel != null) {
                    viewModel.refresh();
                }
            }
        } else {
            CardItemViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.toggle();
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Other variable ids return false, telling the caller this layout has no such variable.
        if (9 == variableId) {
            this.setViewModel((CardItemViewModel) value);
        } else {
            handled = false;
        }
        return handled;
    }
}
