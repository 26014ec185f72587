/*
 * Binds a MeasurementBar to a progress bar and two text views. The model is observable slot 1, its
 * value text field slot 0 and its progress ObservableInt slot 2. onFieldChange sets bits 1, 0 and
 * 2 for them, and bit 3 asks for a full rebind. executeBindings re-reads and re-registers each
 * observable only when its own bit, the model bit or bit 3 is set, then updates just the views
 * that depend on those bits.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import app.binding.adapters.ViewBindingsKt;
import com.bradefen.BR;
import measurement.MeasurementBar;

public class ProgressBindingImpl extends ProgressBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout rootLayout;
    // dirty flag: bits 0-2 follow the registered observables, bit 3 requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public ProgressBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
                               final View root) {
        // mapBindings fills four slots: index 0 is the root layout, 1 the percent text, 2 the
        // status text and 3 the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProgressBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
                                final View root,
                                final Object[] bindings) {
        // Three observable slots, numbered to match the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (LinearProgressIndicator) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.progressBar.setTag(null);
        this.percentText.setTag(null);
        this.statusText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone is enough for the first pass, since every mask in executeBindings
                // includes it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((MeasurementBar) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public void setModel(MeasurementBar Model) {
        // The model uses slot 1, so setting it sets bit 1 (0x2), not bit 0.
        updateRegistration(1, Model);
        this.mViewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLabelObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModel((MeasurementBar) object, fieldId);
            case 2 :
                return onChangeProgressObservable((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLabelObservable(androidx.databinding.ObservableField<java.lang.String> LabelObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModel(MeasurementBar Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressObservable(androidx.databinding.ObservableInt ProgressObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock so that changes raised during the pass
            // set bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        MeasurementBar model = mViewModel;
        java.lang.String modelValueTextGet = null;
        int modelColor = 0;
        androidx.databinding.ObservableField<java.lang.String> modelValueText = null;
        int modelProgressGet = 0;
        int modelLabelRes = 0;
        androidx.databinding.ObservableInt modelProgress = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xa is bits 1 and 3: colour and label come straight from the model, so only a
            // new model or a full rebind refreshes them.
            if ((dirtyFlags & 0xaL) != 0) {
                    if (model != null) {
                        modelColor = model.getColor();
                        modelLabelRes = model.getLabelRes();
                    }
            }
            // Mask 0xb adds bit 0, so a change to the value text field alone re-reads just that
            // field; re-registering keeps slot 0 on the current model's field.
            if ((dirtyFlags & 0xbL) != 0) {
                    if (model != null) {
                        modelValueText = model.getValueText();
                    }
                updateRegistration(0, modelValueText);

                if (modelValueText != null) {
                    modelValueTextGet = modelValueText.get();
                }
            }
            // Mask 0xe adds bit 2 for the progress field. Example: a progress change sets 0x4; 0x4
            // & 0xe is 4, while 0x4 & 0xa and 0x4 & 0xb are 0, so only the progress animation
            // runs.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (model != null) {
                        modelProgress = model.getProgress();
                    }
                updateRegistration(2, modelProgress);

                if (modelProgress != null) {
                    modelProgressGet = modelProgress.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingsKt.setProgressColor(this.progressBar, modelColor);
            // The label resource goes to the percent text view.
            ViewBindingsKt.setTextOrEmpty(this.percentText, modelLabelRes);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingsKt.setProgressAnimation(this.progressBar, modelProgressGet);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The value text, or null when the model or its field is absent, goes to the status
            // text view.
            TextViewBindingAdapter.setText(this.statusText, modelValueTextGet);
        }
    }
}
