/*
 * Binds a layout whose root is a MaterialCardView holding one image view. No variable or observed
 * field feeds it, so the binding tracks only a single dirty flag, which invalidateAll sets and
 * executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bradefen.R;

import com.google.android.material.card.MaterialCardView;

public class CardImageBinding2 extends CardImageBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The 1 is this view's slot in the array that mapBindings fills. Slot 0 holds the root
        // card, which is why 2 slots are requested below and the card is cast from bindings[0].
        sViewsWithIds.put(R.id.pdf_page_icon_image, 1);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;


    public CardImageBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, INCLUDES, sViewsWithIds));
    }

    private CardImageBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (MaterialCardView) bindings[0]
                , (ImageView) bindings[1]
        );

        this.cardView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is updated here; clearing the flag is what makes hasPendingBindings turn
            // false.
            mDirtyFlags = 0;
        }
    }

}
