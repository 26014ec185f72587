/*
 * Binds a MonitorValueViewModel to a top label, a LinearProgressIndicator and a bottom label.
 * Three observable slots map to dirtyFlags bits: slot 0 is the value-text field (bit 1), slot 1 is
 * the view model (bit 2) and slot 2 is the percent ObservableInt (bit 4). invalidateAll sets bit
 * 8. executeBindings reads only the values whose bits are set and updates only the views that
 * depend on them.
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
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingsKt;
import app.cards.MonitorValueViewModel;
import com.bradefen.BR;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public class ProgressItemBinding extends ProgressLabelBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;


    public ProgressItemBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private ProgressItemBinding(DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        // The count 3 reserves the slots that onFieldChange dispatches on.
        super(component, root, 3, (TextView) bindings[2], (LinearProgressIndicator) bindings[3], (TextView) bindings[1]);
        // -1 keeps bindings pending until invalidateAll narrows the flags to bit 8.
        this.dirtyFlags = -1;
        this.labelTop.setTag(null);
        this.progressBar.setTag(null);
        this.labelBottom.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableVariable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MonitorValueViewModel) variableVariable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MonitorValueViewModel ViewModel) {
        // Slot 1 watches the view model itself, so a BR._all notification from it sets bit 2 and
        // refreshes all three views.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeTitle((ObservableField) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModel((MonitorValueViewModel) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeProgressModel((ObservableInt) object, fieldId);
    }

    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(MonitorValueViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressModel(ObservableInt ProgressModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ObservableField<String> observableField;
        // These defaults stand when the model or the matching observable is null.
        int viewModelValuePercentGet = 0;
        int viewModelLabelRes = 0;
        String viewModelValueTextGet = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MonitorValueViewModel value = this.viewModel;
        // 11 is bits 8, 2 and 1, for the bottom text; 10 is bits 8 and 2, for the label resource;
        // 14 is bits 8, 4 and 2, for the progress. A percent change alone sets 4, so only 4 & 14
        // is non-zero: the percent is re-read and setProgress runs, while both labels are left
        // untouched.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 11) != 0) {
                if (value != null) {
                    observableField = value.getValueText();
                } else {
                    observableField = null;
                }
                // Re-registering slot 0 tracks the value-text field of the current model, so its
                // changes reach onChangeTitle.
                updateRegistration(0, observableField);
                if (observableField != null) {
                    viewModelValueTextGet = observableField.get();
                }
            }
            // labelRes comes from a plain getter with no observable behind it, so it is refreshed
            // only on bit 2 or bit 8.
            if ((dirtyFlags & 10) != 0 && value != null) {
                viewModelLabelRes = value.getLabelRes();
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableInt viewModelValuePercent = value != null ? value.getValuePercent() : null;
                // Slot 2 follows the percent field of the current model; with no model the slot is
                // cleared and the progress is set to 0.
                updateRegistration(2, viewModelValuePercent);
                if (viewModelValuePercent != null) {
                    viewModelValuePercentGet = viewModelValuePercent.get();
                }
            }
        }
        if ((dirtyFlags & 10) != 0) {
            this.labelTop.setText(viewModelLabelRes);
        }
        if ((dirtyFlags & 14) != 0) {
            this.progressBar.setProgress(viewModelValuePercentGet);
        }
        if ((dirtyFlags & 11) != 0) {
            // viewModelValueTextGet may be null here, and setTextOrDefault receives it as it is.
            ViewBindingsKt.setTextOrDefault(this.labelBottom, viewModelValueTextGet);
        }
    }
}
