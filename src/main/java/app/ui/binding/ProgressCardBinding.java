/*
 * Binds a BatteryLevelCardViewModel to a card holding a progress indicator and a subtitle text.
 * setItemViewModel stores the model and registers it in slot 1; executeBindings reads its
 * battery-level and text ObservableFields, registers them in slots 0 and 2, and pushes their
 * values to the indicator and the text view. Changes arrive through onFieldChange as dirty bits 1,
 * 2 and 4, while bit 8 requests a full rebind. The card's click listener is mCallback, and onClick
 * forwards to the model's onClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.measurement.Measurement;
import app.units.CarbonUnit;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.bradefen.R;
import com.bradefen.ui.commonViews.BatteryLevelCardViewModel;

public class ProgressCardBinding extends LoadingItemBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final MaterialCardView cardView;
    private final View.OnClickListener mCallback;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Maps the message text, icon and title ids to entries 3–5 of the six bindings entries;
        // the constructor reads entries 0–2 as well.
        sparseIntArray.put(R.id.battery_level_card_message_text, 3);
        sViewsWithIds.put(R.id.battery_level_card_icon_view, 4);
        sViewsWithIds.put(R.id.battery_level_card_title_text, 5);
    }

    public ProgressCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProgressCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots are declared: the battery-level field, the item view model and
        // the text field.
        super(bindingComponent, root, 3, (ImageView) bindings[4], (LinearProgressIndicator) bindings[2], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.progressIndicator.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        this.mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 9 is accepted; any other id returns false.
        if (9 == variableId) {
            setItemViewModel((BatteryLevelCardViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemViewModel(BatteryLevelCardViewModel itemViewModel) {
        // Registering the model in slot 1 means a whole-object change notification from it sets
        // bit 2, which re-reads both of its fields.
        updateRegistration(1, itemViewModel);
        this.mProgressModel = itemViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the battery-level field, slot 1 the model and slot 2 the text field; any other
        // slot returns false.
        if (localFieldId == 0) {
            return onChangeImage((ObservableField) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeItemViewModel((BatteryLevelCardViewModel) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeSubtitle((ObservableField) object, fieldId);
    }

    private boolean onChangeImage(ObservableField<Measurement<CarbonUnit>> image, int fieldId) {
        // Only fieldId 0 marks the slot dirty; notifications for a single property are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeItemViewModel(BatteryLevelCardViewModel itemViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeSubtitle(ObservableField<String> subtitle, int fieldId) {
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
        Measurement<CarbonUnit> imageGet;
        String subtitleGet;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Measurement<CarbonUnit> carbonUnitMeasurement = null;
        String subtitleString = null;
        BatteryLevelCardViewModel itemViewModel = this.mProgressModel;
        // 15 covers bits 1 to 8; 11 = 8 + 2 + 1 selects the battery level and 14 = 8 + 4 + 2 the
        // text. Example: a text change sets only bit 4, so 4 & 11 is 0 and only the subtitle is
        // read and set.
        if ((15 & dirtyFlags) != 0) {
            if ((dirtyFlags & 11) != 0) {
                // With no model, the field and the measurement are both null, and null is passed
                // to the indicator.
                ObservableField<Measurement<CarbonUnit>> image = itemViewModel != null ? itemViewModel.getBatteryLevel() : null;
                updateRegistration(0, image);
                if (image != null) {
                    imageGet = image.get();
                } else {
                    imageGet = null;
                }
            } else {
                imageGet = null;
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableField<String> subtitle = itemViewModel != null ? itemViewModel.getText() : null;
                updateRegistration(2, subtitle);
                if (subtitle != null) {
                    subtitleGet = subtitle.get();
                } else {
                    subtitleGet = null;
                }
                // carbonUnitMeasurement is only used when mask 11 is hit, and in that case the
                // battery level was read above.
                carbonUnitMeasurement = imageGet;
                subtitleString = subtitleGet;
            } else {
                carbonUnitMeasurement = imageGet;
            }
        }
        if ((8 & dirtyFlags) != 0) {
            // The card's listener is attached only on a full rebind (bit 8), after construction
            // and after any invalidateAll.
            this.cardView.setOnClickListener(this.mCallback);
        }
        if ((dirtyFlags & 11) != 0) {
            ViewBindingsKt.setProgressMeasurement(this.progressIndicator, carbonUnitMeasurement);
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 appears in every mask of executeBindings, so on its own it refreshes the
            // listener, the indicator and the subtitle.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // With no model set, a click does nothing.
        BatteryLevelCardViewModel itemViewModel = this.mProgressModel;
        if (itemViewModel != null) {
            itemViewModel.onClick();
        }
    }
}
