/*
 * Binds the documents' selection bar: it maps four views from the root, binds the view model's
 * selected count text and visibility, and sends clicks on the send and download buttons back to
 * the view model. setViewModel, onFieldChange and invalidateAll record changes as dirty bits in
 * mDirtyFlags and ask for a rebind. executeBindings then takes the bits and clears them under the
 * lock before updating the views. The button listeners are attached only on a full rebind, because
 * they never change.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradefen.BR;

/**
 * Binds the documents' selection bar (CardItemViewModel): how many documents are chosen, and the
 * send and download buttons. Bit 0x1 is selectedCount, 0x2 visible, 0x4 the item and 0x8 a full
 * rebind.
 */
public class CardItemBinding2 extends ViewDataBinding implements callback.ClickHandler.Listener {

    /**
     * With no included layouts and no id-only views, mapBindings finds all four views by their
     * tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView countText;
    @NonNull
    private final com.google.android.material.button.MaterialButton sendButton;
    @NonNull
    private final com.google.android.material.button.MaterialButton downloadButton;
    // variables
    @Nullable
    private com.bradefen.ui.templates.CardItemViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener sendClickListener;
    @Nullable
    private final android.view.View.OnClickListener downloadClickListener;

    public CardItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four views in tag order, and the private constructor reads them from
        // indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CardItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots are used: 0 for selectedCount and 1 for visible.
        super(bindingComponent, root, 2);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.rootLayout.setTag(null);
        this.countText = (android.widget.TextView) bindings[1];
        this.countText.setTag(null);
        this.sendButton = (com.google.android.material.button.MaterialButton) bindings[2];
        this.sendButton.setTag(null);
        this.downloadButton = (com.google.android.material.button.MaterialButton) bindings[3];
        this.downloadButton.setTag(null);
        setRootTag(root);
        // listeners
        sendClickListener = new callback.ClickHandler(this, 1);
        downloadClickListener = new callback.ClickHandler(this, 2);
        // Sets the full-rebind bit, so the first executeBindings both fills the views and attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x8 instead of adding it, which drops any pending bits. That is
                // enough because 0x8 makes executeBindings run both branches.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.bradefen.ui.templates.CardItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.bradefen.ui.templates.CardItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 alone passes the 0xf test, so a new view model refreshes the text and
            // visibility but not the listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes in slot 0 or 1 count. Other property ids return false, so no
        // rebind follows.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 1) {
            return false;
        }
        synchronized(this) {
                // Slot 0 sets 0x1 and slot 1 sets 0x2; for example, a change to visible gives 1L
                // << 1 = 0x2.
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means changes that arrive during
            // binding set new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bradefen.ui.templates.CardItemViewModel viewModel = mViewModel;
        // Without a view model both fields are null, so the count text is cleared and the bar is
        // hidden.
        androidx.databinding.ObservableField<java.lang.String> count = viewModel != null ? viewModel.getSelectedCount() : null;
        androidx.databinding.ObservableBoolean visible = viewModel != null ? viewModel.getVisible() : null;
        // Both fields are registered on every pass, so a swapped view model moves the observation
        // to its new fields, and registering null drops the old field.
        updateRegistration(0, count);
        updateRegistration(1, visible);

        if ((dirtyFlags & 0xfL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, count != null ? count.get() : null);
            // The bar shows only while at least one document is chosen.
            app.binding.adapters.ViewBindingsKt.setVisibleOrGone(this.rootLayout, visible != null && visible.get());
        }
        // Only a full rebind attaches the click listeners; for example, flags 0x2 update the views
        // above but skip this branch.
        if ((dirtyFlags & 0x8L) != 0) {

            this.sendButton.setOnClickListener(sendClickListener);
            this.downloadButton.setOnClickListener(downloadClickListener);
        }
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        com.bradefen.ui.templates.CardItemViewModel viewModel = mViewModel;
        // A click that comes before a view model is set does nothing.
        if (viewModel == null) {
            return;
        }
        if (sourceId == 1) {
            viewModel.onSendClicked();
        } else {
            viewModel.onDownloadClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
