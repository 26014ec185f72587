/*
 * Binds a debug screen of twelve buttons inside a ScrollView to a DebugViewModel, and wires only
 * the second button, whose click clears the view model's local storage. invalidateAll sets the
 * full-rebind bit 0x2, and executeBindings attaches the shared click listener only when that bit
 * is set. setDebugViewModel sets 0x1, and the click path reads whatever view model is current when
 * the click happens.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;

import callback.ClickHandler;

import com.bradefen.R;
import com.bradefen.ui.debug.DebugViewModel;

public class DebugBinding2 extends DebugBinding implements ClickHandler.Listener {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array. Slot 0 is the scroll view and slot 1 the second
        // button; neither is listed here, so 13 slots are requested in total.
        sViewsWithIds.put(R.id.debug_fourth_button, 2);
        sViewsWithIds.put(R.id.debug_ninth_button, 3);
        sViewsWithIds.put(R.id.debug_first_button, 4);
        sViewsWithIds.put(R.id.debug_third_button, 5);
        sViewsWithIds.put(R.id.debug_fifth_button, 6);
        sViewsWithIds.put(R.id.debug_sixth_button, 7);
        sViewsWithIds.put(R.id.debug_seventh_button, 8);
        sViewsWithIds.put(R.id.debug_eleventh_button, 9);
        sViewsWithIds.put(R.id.debug_twelfth_button, 10);
        sViewsWithIds.put(R.id.debug_eighth_button, 11);
        sViewsWithIds.put(R.id.debug_tenth_button, 12);
    }

    private final ScrollView scrollView;

    /**
     * A single ClickHandler with source id 1 forwards clicks to onClick. It is created in the
     * constructor and attached in executeBindings.
     */
    private final android.view.View.OnClickListener callback1;

    private long mDirtyFlags = -1L;
    
    public DebugBinding2(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 13, INCLUDES, sViewsWithIds));
    }

    private DebugBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order, so the second argument is
        // bindings[1], the second button.
        super(component, root, 0
                , (Button) bindings[4]
                , (Button) bindings[1]
                , (Button) bindings[5]
                , (Button) bindings[2]
                , (Button) bindings[6]
                , (Button) bindings[7]
                , (Button) bindings[8]
                , (Button) bindings[11]
                , (Button) bindings[3]
                , (Button) bindings[12]
                , (Button) bindings[9]
                , (Button) bindings[10]
        );

        this.secondButton.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);

        setRootTag(root);

        // listeners
        this.callback1 = new ClickHandler(this, 1);

        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        if (9 == variableId) {
            setDebugViewModel((DebugViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void onClick(int sourceId, View view) {
        DebugViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.clearLocalStorage();
        }
    }

    public void setDebugViewModel(DebugViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Bit 0x1 alone does not reach this branch, so setting a new view model leaves the
        // listener in place. The listener needs no update, since onClick reads this.viewModel at
        // click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.secondButton.setOnClickListener(this.callback1);
        }


    }

}
