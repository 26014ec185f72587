package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.ViewBindingsKt;
import app.ui.details.SystemSelectorItem;
import callback.ClickHandler;

/**
 * Binds a SystemSelectorItem: the selected system's title, the icon shown while more than one
 * system is available, and the row's click. Dirty bits: 0x1 title, 0x2 multipleSystemsAvailable,
 * 0x4 the item, 0x8 full rebind.
 */
public class ItemSystemSelectorBinding extends ItemTextImageBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public ItemSystemSelectorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemSystemSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (TextView) bindings[1]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[0]);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (9 == variableId) {
            setViewModel((SystemSelectorItem) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(SystemSelectorItem viewModel) {
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SystemSelectorItem viewModel = this.viewModel;
        String title = null;
        boolean multipleSystems = false;
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> titleField = viewModel != null ? viewModel.getTitle() : null;
            updateRegistration(0, titleField);
            if (titleField != null) {
                title = titleField.get();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableBoolean multiple = viewModel != null ? viewModel.getMultipleSystemsAvailable() : null;
            updateRegistration(1, multiple);
            if (multiple != null) {
                multipleSystems = multiple.get();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.iconImage, multipleSystems);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        SystemSelectorItem viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onDetailsClick();
        }
    }
}
