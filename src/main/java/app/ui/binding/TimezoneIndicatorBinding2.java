/*
 * Wires three click targets of a timezone indicator dialog to a TimezoneIndicatorViewModel. The
 * model is held only for the click handlers: setViewModel sets bit 0x1, while executeBindings acts
 * on bit 0x2, which invalidateAll sets, so the listeners are attached on the first full pass. Each
 * ClickHandler carries an id, and onClick routes it to setNextDate on whichever model is current
 * at click time.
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

public class TimezoneIndicatorBinding2 extends ToolbarBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 4 to 7 are looked up by id; the views at 0 to 3 are found by tag and have their
        // tags cleared in the constructor.
        sViewsWithIds.put(R.id.timezone_icon, 4);
        sViewsWithIds.put(R.id.message_text, 5);
        sViewsWithIds.put(R.id.timezone_subtitle, 6);
        sViewsWithIds.put(R.id.dialog_title_text, 7);
    }

    /**
     * Starting at -1 keeps hasPendingBindings true until invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1L;
    private final ScrollView mboundView0;
    private final View.OnClickListener mcallback14;
    private final View.OnClickListener mcallback15;
    private final View.OnClickListener mcallback16;

    public TimezoneIndicatorBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, sViewsWithIds));
    }

    private TimezoneIndicatorBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[1], (TextView) bindings[7], (MaterialButton) bindings[3], (MaterialButton) bindings[2], (TextView) bindings[6], (ImageView) bindings[4], (TextView) bindings[5]);
        this.indicatorView.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(view);
        // Handler ids: 1 goes to the indicator view, 2 to the secondary button and 3 to the
        // primary button, as executeBindings attaches them.
        this.mcallback16 = new ClickHandler(this, 3);
        this.mcallback14 = new ClickHandler(this, 1);
        this.mcallback15 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only the full-invalidate bit attaches listeners. Because the handlers read the model
        // when clicked, swapping the model needs no new listeners.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.indicatorView.setOnClickListener(this.mcallback14);
            this.primaryButton.setOnClickListener(this.mcallback16);
            this.secondaryButton.setOnClickListener(this.mcallback15);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable slots (count 0), so every id returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        TimezoneIndicatorViewModel viewModel;
        // Ids 1 and 2 call setNextDate(true) and id 3 calls setNextDate(false); with a null model
        // or any other id, nothing happens.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3 && (viewModel = this.mTimezoneViewModel) != null) {
                    viewModel.setNextDate(false);
                }
            } else {
                viewModel = this.mTimezoneViewModel;
                if (viewModel != null) {
                    viewModel.setNextDate(true);
                }
            }
        } else {
            viewModel = this.mTimezoneViewModel;
            if (viewModel != null) {
                viewModel.setNextDate(true);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.viewModel == variableId) {
            setViewModel((TimezoneIndicatorViewModel) value);
            return true;
        }
        return false;
    }

    public void setViewModel(TimezoneIndicatorViewModel timezoneViewModel) {
        // The stored model is what onClick reads at click time.
        this.mTimezoneViewModel = timezoneViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
