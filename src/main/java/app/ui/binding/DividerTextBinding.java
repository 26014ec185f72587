/*
 * Binds one title string onto the text view of a divider row whose root is a LinearLayout.
 * setTitle, or setVariable with BR.title, stores the title, sets dirty bit 0x1 and requests a
 * rebind. invalidateAll sets bit 0x2 instead. executeBindings later takes and clears the flags
 * under the lock and writes the text when either bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bradefen.BR;
import com.bradefen.R;

public class DividerTextBinding extends SettingsDividerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 2 maps the divider line by its id. Slots 0 and 1, the root layout and the title
        // view, are filled from tagged views, which is why the constructor clears their tags.
        sViewsWithIds.put(R.id.settings_divider_line, 2);
    }

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true until invalidateAll
     * narrows the flags to 0x2.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public DividerTextBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, sViewsWithIds));
    }

    private DividerTextBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 0 is the observable slot count, so onFieldChange never has anything to dispatch.
        super(bindingComponent, view, 0, (TextView) bindings[1], (MaterialDivider) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        // Forces the first executeBindings to write the current title, even a null one.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String titleText = this.title;
        // 0x3 covers both the title bit 0x1 and the full-invalidate bit 0x2, so a fresh binding
        // sets the text even when setTitle was never called.
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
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
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots, nothing outside this class can dirty a bit, so every call
        // returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other id returns false, which tells the caller the variable was not consumed by this
        // layout.
        if (BR.title == variableId) {
            setTitle((String) value);
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(String title) {
        // The field is stored before the flag is set, so the rebind this schedules reads the new
        // value.
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
}
