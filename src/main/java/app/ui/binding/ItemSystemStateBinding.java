package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.ViewBindingsKt;
import app.ui.details.StatusItem;
import callback.ClickHandler;

/**
 * Binds a StatusItem: its state text in the text and background colours of the state, and the
 * info icon that opens the state's description. Dirty bits: 0x1 text, 0x2 textColorRes,
 * 0x4 backgroundColorRes, 0x8 textVisible, 0x10 descriptionVisible, 0x20 the item, 0x40 full
 * rebind.
 */
public class ItemSystemStateBinding extends ListItemBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;
    private final TextView mboundView1;
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public ItemSystemStateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemSystemStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
                , (ImageView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.avatarView.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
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
            setPresenter((StatusItem) variable);
            return true;
        }
        return false;
    }

    public void setPresenter(StatusItem presenter) {
        updateRegistration(5, presenter);
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 5) {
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
        StatusItem presenter = this.mPresenter;
        String text = null;
        int textColor = 0;
        int backgroundColor = 0;
        boolean textVisible = false;
        boolean descriptionVisible = false;
        if ((dirtyFlags & 0x61L) != 0) {
            ObservableField<String> field = presenter != null ? presenter.getText() : null;
            updateRegistration(0, field);
            text = field != null ? field.get() : null;
        }
        if ((dirtyFlags & 0x62L) != 0) {
            ObservableInt field = presenter != null ? presenter.getTextColorRes() : null;
            updateRegistration(1, field);
            textColor = field != null ? field.get() : 0;
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ObservableInt field = presenter != null ? presenter.getBackgroundColorRes() : null;
            updateRegistration(2, field);
            backgroundColor = field != null ? field.get() : 0;
        }
        if ((dirtyFlags & 0x68L) != 0) {
            ObservableBoolean field = presenter != null ? presenter.getTextVisible() : null;
            updateRegistration(3, field);
            textVisible = field != null && field.get();
        }
        if ((dirtyFlags & 0x70L) != 0) {
            ObservableBoolean field = presenter != null ? presenter.getDescriptionVisible() : null;
            updateRegistration(4, field);
            descriptionVisible = field != null && field.get();
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.avatarView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, text);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.mboundView1.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ViewBindingsKt.setBackgroundTint(this.mboundView1, backgroundColor);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.mboundView1, textVisible);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.avatarView, descriptionVisible);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        StatusItem presenter = this.mPresenter;
        if (presenter != null) {
            presenter.showDescription();
        }
    }
}
