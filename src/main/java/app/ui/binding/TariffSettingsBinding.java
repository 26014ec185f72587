/*
 * Binds a SetElectricityTariffButtonItem to a layout with two buttons and a status text. The item
 * is registered in slot 0, so setModel and the item's whole-object change notices set bit 0x1,
 * while invalidateAll sets 0x2. executeBindings reads the start-icon flag and gives the two
 * buttons opposite visibility values. The first full pass also attaches two click listeners, and
 * their clicks arrive in onClick, which calls back into the item.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingsKt;
import callback.ClickHandler;

import com.google.android.material.button.MaterialButton;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.electricityTariffSettings.SetElectricityTariffButtonItem;

public class TariffSettingsBinding extends ElectricityTariffSettingsBinding implements ClickHandler.Listener {


    /**
     * Each is a ClickHandler built around this binding with its own id, 1 or 2; onClick's switch
     * handles the same two ids.
     */
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a new or changed item and bit 0x2 the full refresh. The value -1 keeps a pass
     * pending until the constructor's invalidateAll resets it.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The status text carries no bound value, so it is found by id at index 3.
        sViewsWithIds.put(R.id.price_settings_empty_state_item_status_text, 3);
    }


    public TariffSettingsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private TariffSettingsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Root at 0, primary button at 1, secondary button at 2 and status text at 3, with one
        // observable slot reserved for the item.
        super(bindingComponent, view, 1, (ConstraintLayout) bindings[0], (MaterialButton) bindings[1], (MaterialButton) bindings[2], (TextView) bindings[3]);
        this.container.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(view);
        // Both listeners are created once here and attached only when bit 0x2 is set.
        this.secondClickListener = new ClickHandler(this, 2);
        this.firstClickListener = new ClickHandler(this, 1);
        this.invalidateAll();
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




    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId
    ) {
        switch (localFieldId) {
            case 0:
                return onModelChanged((SetElectricityTariffButtonItem) object, fieldId);
        }
        return false;
    }

    private boolean onModelChanged(SetElectricityTariffButtonItem model, int fieldId) {
        // Only BR._all marks the item dirty. Any other id returns false and schedules no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean _superVal = true;
        if (BR.model == variableId) {
            setModel((SetElectricityTariffButtonItem) variable);
        } else {
            _superVal = false;
        }
        return _superVal;
    }

    public void setModel(SetElectricityTariffButtonItem model) {
        // Slot 0 now observes the new item, so its whole-object notices reach onModelChanged.
        updateRegistration(0, model);
        this.viewModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelButtonHasStartIcon = false;
        boolean modelButtonHasStartIconJava1ModelButtonHasStartIconJavaLa = false;
        SetElectricityTariffButtonItem model = this.viewModel;

        // Example: getButtonHasStartIcon true gives the primary button true and the secondary
        // false. A null item leaves the flag false, so the primary gets false and the secondary
        // true.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read model.getButtonHasStartIcon()
                modelButtonHasStartIcon = model.getButtonHasStartIcon();
            }
            modelButtonHasStartIconJava1ModelButtonHasStartIconJavaLa = !modelButtonHasStartIcon;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only a full pass attaches the listeners. Swapping the item keeps them, since onClick
            // reads viewModel at click time.
            this.primaryButton.setOnClickListener(this.firstClickListener);
            this.secondaryButton.setOnClickListener(this.secondClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.primaryButton, modelButtonHasStartIcon);
            ViewBindingsKt.setVisibleOrGone(this.secondaryButton, modelButtonHasStartIconJava1ModelButtonHasStartIconJavaLa);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Ids 2 and 1 both end in the same onButtonClicked call, and a null item makes either a
        // no-op. The clicked View is not used.
        switch (sourceId) {
            case 2: {
                SetElectricityTariffButtonItem model = viewModel;
                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onButtonClicked();
                }
                break;
            }
            case 1: {
                SetElectricityTariffButtonItem model = viewModel;
                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onButtonClicked();
                }
                break;
            }
        }
    }
}
