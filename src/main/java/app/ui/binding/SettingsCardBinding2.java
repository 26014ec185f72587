/*
 * Binds a delete-data settings card: a loading flag from DeleteDataItemViewModel sets the card's
 * alpha, its title string and a progress indicator, and a click on the card calls deleteData. An
 * included divider layout is a nested binding held here; invalidation, pending checks and the
 * lifecycle owner are forwarded to it, and executeBindings always runs it at the end of each pass.
 * Changes become bits in mDirtyFlags (1 divider, 2 loading flag, 4 view model, 8 full refresh),
 * which executeBindings takes and clears.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.content.DeleteDataItemViewModel;
import callback.ClickHandler;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.bradefen.R;

public class SettingsCardBinding2 extends SettingsCardBindingBase implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout rootLayout5;
    private final View.OnClickListener clickListener;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = includedLayouts;
        // The container in slot 1 includes the divider layout, whose binding is stored in slot 5;
        // the backup title text is found by id and stored in slot 6.
        includedLayouts.setIncludes(1, new String[]{"settings_item_divider"}, new int[]{5}, new int[]{R.layout.settings_item_divider});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.backup_title_text, 6);
    }

    public SettingsCardBinding2(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }
    private SettingsCardBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // Three local fields: 0 the divider binding, 1 the loading observable, 2 the view model.
        super(component, view, 3, (MaterialCardView) bindings[2], (MaterialTextView) bindings[4], (TextView) bindings[6], (SettingsDividerBinding) bindings[5], (CircularProgressIndicator) bindings[3], (ConstraintLayout) bindings[1]);
        this.mDirtyFlags = -1L;
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        // Attaches the included divider binding as a child of this one.
        setContainedBinding(this.divider);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout5 = linearLayout;
        linearLayout.setTag(null);
        this.progressIndicator.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(view);
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    public void bindViewModel(DeleteDataItemViewModel vm) {
        // The view model is observed in slot 2, so its field id 0 notifications set bit 4 and
        // cause the loading flag to be re-read.
        updateRegistration(2, vm);
        this.viewModel = vm;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the divider also counts, because its bindings run as part of this
        // binding's pass.
        if (this.divider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        // A full refresh also covers the divider, which keeps its own dirty flags.
        this.divider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (9 != variableId) {
            return false;
        }
        bindViewModel((DeleteDataItemViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeDividerBinding((SettingsDividerBinding) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeEnabled((ObservableBoolean) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeViewModel((DeleteDataItemViewModel) object, fieldId);
    }

    private boolean onChangeDividerBinding(SettingsDividerBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeEnabled(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModel(DeleteDataItemViewModel vm, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Resources res;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DeleteDataItemViewModel vm = this.viewModel;
        float cardAlpha = 0.0f;
        String titleRes = null;
        int toV = 0;
        int progressVisibility = 0;
        // 14 covers bits 8, 4 and 2: a full refresh, a new view model or a loading change re-reads
        // the flag, while the divider's bit 1 alone skips this block. With no model or no
        // observable, the flag is false.
        if ((dirtyFlags & 14) != 0) {
            ObservableBoolean enabled = vm != null ? vm.getLoading() : null;
            updateRegistration(1, enabled);
            boolean flag = enabled != null ? enabled.get() : false;
            if ((dirtyFlags & 14) != 0) {
                dirtyFlags |= flag ? 672 : 336;
            }
            // Example: when loading is true, visibility stays 0 (VISIBLE), the in-progress title
            // is used and alpha is 0.5; when false, visibility is 8 (GONE), the normal title is
            // used and alpha is 1.0.
            if (!flag) {
                progressVisibility = 8;
            }
            if (flag) {
                res = this.titleView.getResources();
                toV = R.string.delete_data_card_title_in_progress;
            } else {
                res = this.titleView.getResources();
                toV = R.string.delete_data_card_title;
            }
            titleRes = res.getString(toV);
            cardAlpha = flag ? 0.5f : 1.0f;
        }
        // The card listener and the divider title are set only on a full refresh, since neither
        // depends on the view model.
        if ((dirtyFlags & 8) != 0) {
            this.cardView.setOnClickListener(this.clickListener);
            this.divider.setTitle(getRoot().getResources().getString(R.string.delete_data_divider_title));
        }
        if ((dirtyFlags & 14) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.cardView.setAlpha(cardAlpha);
            }
            TextViewBindingAdapter.setText(this.titleView, titleRes);
            this.progressIndicator.setVisibility(progressVisibility);
        }
        // Runs the divider's pending bindings on every pass, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(this.divider);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The card has the only listener, with id 1, so sourceId is not checked; nothing happens
        // when no view model is bound.
        DeleteDataItemViewModel vm = this.viewModel;
        if (vm != null) {
            vm.deleteData();
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.divider.setLifecycleOwner(lifecycleOwner);
    }
}
