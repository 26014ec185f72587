/*
 * Binds a TabLayout and a ViewPager2 to a MonitorViewModel. The pager's swipe input is turned off,
 * and the tab selection listener is taken from the model. No observable slots are reserved, so the
 * binding reacts only to setModel and invalidateAll, each of which sets a dirty bit and requests a
 * rebind. executeBindings copies and clears the bits under the lock, then runs only the steps
 * those bits select.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bradefen.BR;
import com.bradefen.ui.monitor.MonitorViewModel;

public class MonitorTabsBinding extends MonitorFragmentBinding {

    private final ConstraintLayout rootLayout;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks a new model and bit 0x2 the full refresh from invalidateAll. The value -1
     * keeps a pass pending until the constructor's invalidateAll resets it.
     */
    private long mDirtyFlags = -1L;

    public MonitorTabsBinding(DataBindingComponent bindingComponent, View view) {
        // No id map is needed because all three views carry binding tags: root at 0, tabs at 1 and
        // pager at 2.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private MonitorTabsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ViewPager2) bindings[2], (TabLayout) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pager.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(view);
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
        // Always false, since the zero slot count passed to the constructor leaves nothing
        // registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean _superVal = true;
        // Only BR.model is accepted. Any other id returns false and changes nothing.
        if (BR.model == variableId) {
            setModel((MonitorViewModel) variable);
        } else {
            _superVal = false;
        }
        return _superVal;
    }

    public void setModel(MonitorViewModel model) {
        // The model is not registered, so changes inside it reach the tabs only through another
        // setModel call.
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
        TabLayout.OnTabSelectedListener model2TabListenerJava1 = null;
        MonitorViewModel model = this.viewModel;
        if ((dirtyFlags & 3L) != 0) {
            // read model != null
            boolean modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model2TabListenerJava1 = model.getTabListener();
            }
        }
        // Runs only in a full refresh pass, so a later model change does not touch the pager's
        // input setting.
        if ((dirtyFlags & 2L) != 0) {
            this.pager.setUserInputEnabled(false);
        }
        if ((dirtyFlags & 3L) != 0) {
            // With a null model the tabs receive a null listener.
            this.tabLayout.setOnTabSelectedListener(model2TabListenerJava1);
        }
    }
}
