/*
 * Binds a row with a grant button and a deny button to a PendingTokenItemViewModel. The title
 * shows the device name of the model's token, the subtitle shows its summary, and the inner row
 * layout's visibility is driven by the integer in the model's change registry. Changes to that
 * integer (slot 0) or to the model (slot 1) set dirty bit 0x1 or 0x2, and invalidateAll sets 0x4.
 * executeBindings turns the collected bits into view updates. Clicks go through two ClickHandler
 * instances to onClick, which calls grantAccess or denyAccess on whichever model is bound at that
 * moment.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bradefen.BR;
import com.bradefen.R;

import callback.ClickHandler;

import app.model.ItemDetail;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.ViewBindingsKt;

import ui.openapi.items.PendingTokenItemViewModel;

public class ButtonRowBinding extends DualButtonBinding implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views listed here are found by id rather than by binding tag. The divider lands at index 6
     * of the bindings array, which is why its tag is not cleared below.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 6);
    }

    private final ConstraintLayout rootLayout;
    private final RelativeLayout rowLayout;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback12;

    private long mDirtyFlags = -1L;

    public ButtonRowBinding(DataBindingComponent bindingComponent, View view) {
        // 7 is the size of the bindings array, indices 0 to 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes,
                sViewsWithIds));
    }

    private ButtonRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The buttons are indices 3 and 4 and the title and subtitle are 1 and 2. The superclass
        // keeps them as public fields.
        super(bindingComponent, root, 2,
                (MaterialButton) bindings[3], (MaterialButton) bindings[4],
                (TextView) bindings[6], (TextView) bindings[1],
                (TextView) bindings[2]);
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rowLayout = (RelativeLayout) bindings[5];
        this.rowLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // onClick uses ids 1 and 2 to tell the positive button from the negative one.
        this.mCallback11 = new ClickHandler(this, 1);
        this.mCallback12 = new ClickHandler(this, 2);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces the bits rather than ORing them, so pending bits are
            // dropped in favour of 0x4, and every mask in executeBindings includes 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCountChanged((ObservableInt) object, fieldId);
            case 1:
                return onModelChanged((PendingTokenItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onCountChanged(ObservableInt CountChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onModelChanged(PendingTokenItemViewModel Model, int fieldId) {
        // Only BR._all counts. Other notifications from the model return false and schedule
        // nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(final PendingTokenItemViewModel Model) {
        updateRegistration(1, Model);
        this.viewModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PendingTokenItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int CountValue = 0;
        String ModelSummary = null;
        String OpenApiTokenName = null;

        PendingTokenItemViewModel Model = viewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            // Slot 0 is pointed at the current model's registry on every pass, so a replaced
            // model's counter is followed from then on.
            ObservableInt Count = Model != null ? Model.getChangeRegistry() : null;
            updateRegistration(0, Count);
            if (Count != null) {
                CountValue = Count.get();
            }
            // Example: a registry change alone gives 0x1, and 0x1 & 0x6 is 0, so only the row
            // visibility is recomputed and both texts keep their values.
            if ((dirtyFlags & 0x6L) != 0) {
                ItemDetail ModelOpenApiToken = null;
                if (Model != null) {
                    ModelSummary = Model.getSummary();
                    ModelOpenApiToken = Model.getOpenApiToken();
                }

                // A null token or a null model leaves the title null.
                if (ModelOpenApiToken != null) {
                    OpenApiTokenName = ModelOpenApiToken.getDeviceName();
                }
            }
        }
        // Listeners are attached only on a full rebind, since both handlers are final.
        if ((dirtyFlags & 0x4L) != 0) {
            this.positiveButton.setOnClickListener(mCallback11);
            this.negativeButton.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingsKt.setVisibleIfPositive(this.rowLayout, CountValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, OpenApiTokenName);
            TextViewBindingAdapter.setText(this.subtitleText, ModelSummary);
        }
    }

    @Override
    public final void onClick(int callbackId, View callbackArg) {
        // Callback ids other than 1 and 2 are ignored, and a null model makes either click a
        // no-op.
        if (callbackId != 1) {
            if (callbackId == 2) {
                PendingTokenItemViewModel Model = viewModel;
                if (Model != null) {
                    Model.denyAccess();
                }
            }
        } else {
            PendingTokenItemViewModel Model = viewModel;
            if (Model != null) {
                Model.grantAccess();
            }
        }
    }
}
