/*
 * Binds a card layout to a MonitorViewModel2, copying its primary and secondary
 * ObservableField<String> values into the title and subtitle text views. Field changes arrive
 * through onFieldChange, which sets one bit in dirtyFlags per source, while setViewModel and
 * invalidateAll set their own bits and request a rebind. executeBindings then takes and clears the
 * flags under the lock. It refreshes only the text views whose mask matches, re-registering
 * listeners on the fields it reads so later changes come back through the same slots.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.monitor.MonitorViewModel2;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bradefen.BR;
import com.bradefen.R;

public class MaterialCardBinding extends BaseCardBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 1 primary text field, 2 view model, 4 secondary text field, 8 full invalidation. The
     * value starts at -1, so pending work is reported until the constructor's invalidateAll
     * replaces it with 8.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views with no binding expressions are found by id and stored at indexes 3 to 6 of the
        // seven-slot bindings array, while slots 0 to 2 hold the root and the two bound text
        // views.
        sparseIntArray.put(R.id.privorio_card_view, 3);
        sViewsWithIds.put(R.id.privorio_card_title, 4);
        sViewsWithIds.put(R.id.privorio_card_value, 5);
        sViewsWithIds.put(R.id.privorio_card_icon, 6);
    }

    private MaterialCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 gives one listener slot each to the primary text field, the view
        // model and the secondary text field, matching the indexes used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 3, (com.google.android.material.card.MaterialCardView) bindings[3], (android.widget.ImageView) bindings[6], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public MaterialCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        String title;
        String subtitle = null;
        // Copying and resetting under the lock means a change arriving mid-pass sets fresh bits
        // for another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MonitorViewModel2 monitorViewModel = this.viewModel;
        if ((0xfL & dirtyFlags2) != 0L) {
            // Mask 0xb (bits 1, 2, 8) refreshes the title; 0xe (bits 2, 4, 8) refreshes the
            // subtitle. Example: only the primary field fires, so flags = 1; 1 & 0xb is nonzero
            // and the title is rewritten, while 1 & 0xe is zero and the subtitle is left alone.
            if ((dirtyFlags2 & 0xbL) != 0L) {
                ObservableField<String> primaryText;
                if (monitorViewModel != null) {
                    primaryText = monitorViewModel.getPrimaryText();
                } else {
                    primaryText = null;
                }
                // Re-registering slot 0 moves the listener to the current field, or drops it when
                // the field is null, so an old model's field stops driving this card.
                updateRegistration(0, primaryText);
                if (primaryText != null) {
                    title = primaryText.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags2 & 0xeL) != 0L) {
                ObservableField<String> subtitleField;
                if (monitorViewModel != null) {
                    subtitleField = monitorViewModel.getSecondaryText();
                } else {
                    subtitleField = null;
                }
                updateRegistration(2, subtitleField);
                if (subtitleField != null) {
                    subtitle = subtitleField.get();
                }
            }
        } else {
            title = null;
        }
        if ((dirtyFlags2 & 0xeL) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags2 & 0xbL) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in both the 0xb and 0xe masks, so the next pass rewrites title and
            // subtitle.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        if (index == 0) {
            return onChangePrimaryText((ObservableField<String>) object, fieldId);
        }
        if (index == 1) {
            return onChangeViewModel((MonitorViewModel2) object, fieldId);
        }
        if (index == 2) {
            return onChangeSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only BR.viewModel is accepted; any other id returns false to signal it was not set.
        if (BR.viewModel == variableId) {
            setViewModel((MonitorViewModel2) value);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(MonitorViewModel2 monitorViewModel) {
        // Registering the model in slot 1 lets its own change callbacks reach onChangeViewModel
        // and set bit 2.
        updateRegistration(1, monitorViewModel);
        this.viewModel = monitorViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private boolean onChangePrimaryText(ObservableField<String> observableField, int dataChangeType) {
        // Only BR._all marks the field dirty; any other id returns false and causes no
        // rebind.
        if (dataChangeType != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModel(MonitorViewModel2 monitorViewModel, int dataChangeType) {
        if (dataChangeType != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeSubtitle(ObservableField<String> observableField, int dataChangeType) {
        if (dataChangeType != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }
}
