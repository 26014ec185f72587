/*
 * Binds a MonitorItem to a card with an icon, a title and a subtitle. setModel or setVariable
 * stores the model, registers it as observable slot 0 and sets dirty bit 0. executeBindings later
 * reads the model, registers its text field as slot 1 and writes the views. Observable callbacks
 * reach onFieldChange, which sets bit 0 for the model and bit 1 for the text field, and each pass
 * updates only the views whose bits are set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.adapters.ViewBindingsKt;
import com.bradefen.BR;
import monitor.MonitorItem;

public class CardBindingImpl extends CardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // dirty flag: bits 0-1 follow the registered observables, bit 2 requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public CardBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
                           final View root) {
        // mapBindings gathers four views; the constructor below reads index 0 as the root layout,
        // 1 as the icon, 2 as the title and 3 as the subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CardBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
                            final View root,
                            final Object[] bindings) {
        // The 2 sets the number of observable slots: slot 0 for the model and slot 1 for its text
        // field, the same ids onFieldChange switches on.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.icon.setTag(null);
        this.root.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with only bit 2, so the first pass binds every
        // view.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            setModel((MonitorItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public void setModel(MonitorItem Model) {
        // Moves the change listener to the new model before it is stored, so BR._all notifications
        // from the new model reach onChangeModel as slot 0.
        updateRegistration(0, Model);
        this.mViewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((MonitorItem) object, fieldId);
            case 1 :
                return onChangeSubtitleObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(MonitorItem Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleObservable(androidx.databinding.ObservableField<java.lang.String> SubtitleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        MonitorItem model = mViewModel;
        int modelIcon = 0;
        androidx.databinding.ObservableField<java.lang.String> modelSubtitleObservable = null;
        java.lang.String modelSubtitleObservableGet = null;
        int modelLabelRes = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // Icon and title depend only on the model, so mask 0x5 recomputes them on bit 0 or bit
            // 2 but not when only the text field changed.
            if ((dirtyFlags & 0x5L) != 0) {
                    if (model != null) {
                        modelIcon = model.getIcon();
                        modelLabelRes = model.getLabelRes();
                    }
            }
            if (model != null) {
                modelSubtitleObservable = model.getText();
            }
            // Runs on every pass so slot 1 always follows the model's current text field; a null
            // model or field registers null.
            updateRegistration(1, modelSubtitleObservable);

            if (modelSubtitleObservable != null) {
                modelSubtitleObservableGet = modelSubtitleObservable.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            this.icon.setImageResource(modelIcon);
            this.titleText.setText(modelLabelRes);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: a text field change sets only 0x2; 0x2 & 0x7 is nonzero so the subtitle is
            // rewritten, while 0x2 & 0x5 is zero so the icon and title stay as they are.
            ViewBindingsKt.setTextOrDefault(this.subtitleText, modelSubtitleObservableGet);
        }
    }
}
