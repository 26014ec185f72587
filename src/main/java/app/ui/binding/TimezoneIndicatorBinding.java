/*
 * Binds a timezone indicator screen that has no observable fields. Its only work is to attach
 * three click listeners, and each click becomes a setNextDate call on the current
 * TimezoneIndicatorViewModel. invalidateAll sets the single bit that executeBindings tests, so the
 * listeners are attached on the first binding pass. setViewModel only stores the view model, which
 * the click handler reads at click time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.timezoneIndicator.TimezoneIndicatorViewModel;

import callback.ClickHandler;

public class TimezoneIndicatorBinding extends ToolbarBinding implements ClickHandler.Listener {

    /**
     * The four id-only views listed here take slots 4 to 7 of the eight-slot bindings array; the
     * others are found by their tags.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.root_layout, 4);
        viewIdMap.put(R.id.timezoneDescription, 5);
        viewIdMap.put(R.id.image, 6);
        viewIdMap.put(R.id.title, 7);
    }
    private long dirtyFlags;
    private final ScrollView scrollView;
    private final View.OnClickListener clickListenerTwo;
    private final View.OnClickListener clickListenerThree;
    private final View.OnClickListener clickListenerOne;

    public TimezoneIndicatorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    private TimezoneIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing here is observed, so onFieldChange never has work. The
        // slots go to the superclass by position, with the two MaterialButtons coming from slots 3
        // and 2 in that order.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[7]
                , (MaterialButton) bindings[3]
                , (MaterialButton) bindings[2]
                , (TextView) bindings[6]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]);
        dirtyFlags = -1L;
        indicatorView.setTag(null);
        scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);
        primaryButton.setTag(null);
        secondaryButton.setTag(null);
        setRootTag(root);
        // Ids 1, 2 and 3 are what onClick switches on; each listener is attached to one view in
        // executeBindings.
        clickListenerTwo = new ClickHandler(this, 2);
        clickListenerThree = new ClickHandler(this, 3);
        clickListenerOne = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * push variables from viewModel to the views
     */
    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        synchronized(this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Bit 2 comes only from invalidateAll, so the listeners are attached then; the view model
        // bit 1 is not tested, as no view reads the view model.
        if ((localDirtyFlags & 2L) != 0L) {
            this.indicatorView.setOnClickListener(clickListenerOne);
            this.primaryButton.setOnClickListener(clickListenerThree);
            this.secondaryButton.setOnClickListener(clickListenerTwo);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the -1 set in the constructor, leaving only the listener bit.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so no change can mark the binding dirty.
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The indicator view (id 1) and secondaryButton (id 2) both call setNextDate(true), while
        // primaryButton (id 3) calls it with false. A click before a view model is set is ignored.
        switch(sourceId) {
            case 2: {
                TimezoneIndicatorViewModel timezoneViewModel = this.mTimezoneViewModel;
                if (timezoneViewModel != null) {
                    timezoneViewModel.setNextDate(true);
                }
                break;
            }
            case 3: {
                TimezoneIndicatorViewModel timezoneViewModel = this.mTimezoneViewModel;
                if (timezoneViewModel != null) {
                    timezoneViewModel.setNextDate(false);
                }
                break;
            }
            case 1: {
                TimezoneIndicatorViewModel timezoneViewModel = this.mTimezoneViewModel;
                if (timezoneViewModel != null) {
                    timezoneViewModel.setNextDate(true);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((TimezoneIndicatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(TimezoneIndicatorViewModel ViewModel) {
        // Stored for onClick to read when a click happens; bit 1 starts a rebind pass that updates
        // no views.
        this.mTimezoneViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
