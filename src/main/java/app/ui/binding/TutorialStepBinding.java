/*
 * Holds the views of a tutorial step page under a ScrollView root, plus a FinalStepItem step slot.
 * setVariable with id 9 routes to setStep, changes in observable slot 0 set bit 0x1, and
 * invalidateAll sets 0x2; executeBindings clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.newFeatureTutorial.tutorialSteps.FinalStepItem;

public class TutorialStepBinding extends AbstractTutorialStepBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 4 are looked up by id; index 0 is the ScrollView root, whose tag the
        // constructor clears.
        sViewsWithIds.put(R.id.tutorial_step_layout, 1);
        sViewsWithIds.put(R.id.tutorial_step_content, 2);
        sViewsWithIds.put(R.id.tutorial_end_title, 3);
        sViewsWithIds.put(R.id.tutorial_end_description, 4);
    }

    /**
     * Starting at -1 keeps hasPendingBindings true until the constructor's invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1L;
    private final ScrollView rootScrollView;

    public TutorialStepBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, sViewsWithIds));
    }


    private TutorialStepBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 1 is the observable slot count; slot 0 is dispatched to onChangeStep.
        super(bindingComponent, view, 1, (ConstraintLayout) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (ImageView) bindings[2]);
        rootScrollView = (ScrollView) bindings[0];
        rootScrollView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Slot 0 dirties bit 0x1, and only for BR._all.
     */
    private boolean onChangeStep(FinalStepItem finalStepItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setStep(FinalStepItem step) {
        // This only stores the field: it raises no dirty flag, registers no observable and
        // requests no rebind.
        this.step = step;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock makes hasPendingBindings report false after a pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 on its own marks a full refresh; the requestRebind that follows schedules
            // executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeStep((FinalStepItem) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // 9 is the one variable id this layout accepts; any other id returns false so the caller
        // knows it was not consumed.
        if (9 == variableId) {
            setStep((FinalStepItem) value);
            return true;
        }
        return false;
    }
}
