/*
 * Binds a card layout to a MonitorViewModel2, copying the model's primaryText into titleView and
 * its secondaryText into subtitleView. Each change is recorded as a bit in mDirtyFlags under the
 * object lock: setters and the onChange callbacks set bits, and requestRebind schedules a pass.
 * executeBindings then takes and clears the bits and re-reads and re-registers only the
 * observables whose bits are set. Local field ids are 0 for primaryText, 1 for the model and 2 for
 * secondaryText, and the switch in onFieldChange uses the same ids.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.monitor.MonitorViewModel2;
import com.bradefen.BR;
import com.bradefen.R;

import com.google.android.material.card.MaterialCardView;

public class CardInfoBinding extends BaseCardBinding   {
    /**
     * Stays null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have ids but no binding expressions, so mapBindings can still place them in
     * the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // views that have ids but no bindings
        sViewsWithIds = new SparseIntArray();
        // The slot numbers 3, 4 and 5 must match the indexes the private constructor reads from
        // the bindings array.
        sViewsWithIds.put(R.id.privorio_card_title, 3);
        sViewsWithIds.put(R.id.privorio_card_value, 4);
        sViewsWithIds.put(R.id.privorio_card_icon, 5);
    }

    public CardInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the size of the bindings array. Slots 3 to 5 come from sViewsWithIds, and the other
        // slots come from views that carry binding expressions.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CardInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observable fields, matching ids 0 to 2 in the
        // updateRegistration calls. Each cast must match the view type at that slot of the layout,
        // or a ClassCastException is thrown here.
        super(bindingComponent, root, 3
                , (MaterialCardView) bindings[0]
                , (ImageView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]);
        // Clears the tags mapBindings used to find these views, so the views hold no binding
        // markers after setup.
        this.cardView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);


        setRootTag(root);
        // Sets the invalidate-all bit, so the first pass fills both text views even before any
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs. 0x8 is part of both masks 0xb and 0xe, so the next pass
                // refreshes the title and the subtitle.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a pass is pending, including the all-ones value the field
            // starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 9 is the only variable id accepted. Any other id returns false and leaves the model
        // unchanged.
        if (9 == variableId) {
            setCardModel((MonitorViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCardModel(MonitorViewModel2 CardModel) {
        // Registering under local id 1 replaces any listener on an earlier model, so only the
        // current model's BR._all changes reach onChangeCardModel.
        updateRegistration(1, CardModel);
        this.viewModel = CardModel;
        synchronized (this) {
            // 0x2 lies inside both 0xb and 0xe, so a new model refreshes both text views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration. A true return asks for a rebind, and
        // unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeCardModelPrimaryText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeCardModel((MonitorViewModel2) object, fieldId);
            case 2 :
                return onChangeCardModelSecondaryText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCardModelPrimaryText(ObservableField<String> CardModelPrimaryText, int fieldId) {
        // Only a BR._all notice sets the bit. A notice for a single property id returns false and
        // changes nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardModel(MonitorViewModel2 CardModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardModelSecondaryText(ObservableField<String> CardModelSecondaryText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits inside one lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MonitorViewModel2 cardModel = this.viewModel;
        ObservableField<String> cardModelSecondaryText = null;
        String cardModelPrimaryTextGet = null;
        ObservableField<String> cardModelPrimaryText = null;
        String cardModelSecondaryTextGet = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xb is primaryText (0x1), the model (0x2) and invalidate all (0x8). If only
            // secondaryText changed, 0x4 & 0xb is 0 and the title is skipped.
            if ((dirtyFlags & 0xbL) != 0) {
                if (cardModel != null) {
                    // read CardModel.primaryText
                    cardModelPrimaryText = cardModel.getPrimaryText();
                }
                // This runs even when cardModelPrimaryText is null, so the listener on an earlier
                // primaryText observable is dropped.
                updateRegistration(0, cardModelPrimaryText);


                if (cardModelPrimaryText != null) {
                    // read CardModel.primaryText.get()
                    cardModelPrimaryTextGet = cardModelPrimaryText.get();
                }
            }

            // 0xe is the model (0x2), secondaryText (0x4) and invalidate all (0x8).
            if ((dirtyFlags & 0xeL) != 0) {
                if (cardModel != null) {
                    // read CardModel.secondaryText
                    cardModelSecondaryText = cardModel.getSecondaryText();
                }
                updateRegistration(2, cardModelSecondaryText);


                if (cardModelSecondaryText != null) {
                    // read CardModel.secondaryText.get()
                    cardModelSecondaryTextGet = cardModelSecondaryText.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With no model or no secondaryText, cardModelSecondaryTextGet stays null and the
            // subtitle is set to null text.
            TextViewBindingAdapter.setText(this.subtitleView, cardModelSecondaryTextGet);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.titleView, cardModelPrimaryTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): CardModel.primaryText
        flag 1 (0x2L): CardModel
        flag 2 (0x4L): CardModel.secondaryText
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
