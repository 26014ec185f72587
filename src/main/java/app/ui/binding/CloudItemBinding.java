/*
 * Binds one text view to the summary text of a SummaryTextProvider item. Setting the item, a
 * change in the observed summary field, or a full invalidation each set a bit in dirtyFlags and
 * request a rebind. executeBindings then takes and clears the flags, re-registers the observable
 * and writes the current text. All flag access is synchronized on the instance.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import calveLin.SummaryTextProvider;

public class CloudItemBinding extends TextItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;

    // bit 0: summary text changed, bit 1: item changed, bit 2: full rebind
    private long dirtyFlags = -1L;

    public CloudItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views are mapped: index 0 is the root layout and index 1 the text view,
        // matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CloudItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Local field count 1: only the summary field is observed, under local id 0.
        super(bindingComponent, root, 1, (TextView) bindings[1]);

        this.textView.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks everything dirty so the first pass writes the text even before an item is set.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @NonNull final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(final ObservableField<String> object, final int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the text dirty; other ids return false and schedule no rebind.
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and resetting the flags under the lock means a change during binding sets new
            // bits and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SummaryTextProvider item = this.mViewModel;
        String title = null;

        // The 0x7 mask covers all three bits, so any reason re-reads the text; for example, 0x2
        // from setItem gives 0x2 & 0x7 = 2.
        if ((dirtyFlags & 0x7L) != 0L) {
            ObservableField<String> summaryText = null;
            if (item != null) {
                summaryText = item.getSummaryText();
            }

            // Also called with null, which drops the listener on the previous item's field.
            updateRegistration(0, summaryText);
            if (summaryText != null) {
                // Stays null when there is no item or field, and that null is passed to the text
                // view.
                title = summaryText.get();
            }
        }

        if ((dirtyFlags & 0x7L) != 0L) {
            TextViewBindingAdapter.setText(this.textView, title);
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;

        // Id 9 is the item variable; other ids return false to mark them as not handled.
        if (9 == variableId) {
            this.setItem((SummaryTextProvider) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable final SummaryTextProvider item) {
        this.mViewModel = item;

        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(9);

        super.requestRebind();
    }

}
