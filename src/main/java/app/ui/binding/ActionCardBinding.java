/*
 * Binds an error-state card to an ErrorStateHandler, which supplies a message, an icon, a
 * background drawable and a retry-button flag; a click on the action button calls retry(). Each
 * observable field the model returns gets its own slot. A change sets a dirty bit, and
 * executeBindings clears the bits and redraws only the views whose masks contain a set bit. Bit
 * 0x8 marks a new model and 0x10 a full refresh, which also attaches the click listener.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bradefen.BR;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.binding.adapters.ViewBindingsKt;
import callback.ClickHandler;
import app.ui.state.ErrorStateHandler;

@SuppressLint("RestrictedApi")
public class ActionCardBinding extends ViewDataBindingBase implements ClickHandler.Listener {

    /**
     * Both tables are null, so no layout is included and no view is found by id alone; each view
     * is taken from the os array through its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout container;
    private final ImageView icon;
    private final TextView title;
    private final MaterialButton actionButton;

    private final View.OnClickListener clickListener;

    // Each bit marks an observable or variable whose bindings must be refreshed.
    private long mDirtyFlags = -1L;

    public ActionCardBinding(@NonNull DataBindingComponent rootElement, @NonNull View root) {
        // The count 4 sizes the os array; the private constructor reads indexes 0 to 3, so a
        // smaller count would fail there.
        this(rootElement, root, ViewDataBinding.mapBindings(rootElement, root, 4, sIncludes, sViewsWithIds));
    }

    private ActionCardBinding(DataBindingComponent rootElement, View root, Object[] os) {
        // Three observable slots, numbered 0 to 2, matching the cases in onFieldChange and the
        // updateRegistration calls.
        super(rootElement, root, 3);
        this.container = ((LinearLayout) os[0]);
        this.container.setTag(null);

        this.icon = ((ImageView) os[1]);
        this.icon.setTag(null);

        this.title = ((TextView) os[2]);
        this.title.setTag(null);

        this.actionButton = ((MaterialButton) os[3]);
        this.actionButton.setTag(null);

        setRootTag(root);

        this.clickListener = new ClickHandler(this, 1);
        // Runs after every final field is set, because the refresh it requests attaches
        // clickListener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed: 0x10 is in every mask executeBindings tests, so this one bit
            // refreshes all views and reattaches the listener.
            this.mDirtyFlags = 0x10L;
        }
        this.requestRebind();
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids are those passed to updateRegistration: 0 for the error message, 1 for the
        // icon, 2 for the background drawable; any other id returns false.
        switch (localFieldId) {

            case 0: {
                return this.onChangeTitle((ObservableField<String>) object, fieldId);
            }

            case 1: {
                return this.onChangeIcon((ObservableField<Drawable>) object, fieldId);
            }

            case 2: {
                return this.onChangeSubtitle((ObservableField<Drawable>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> title, int variableId) {
        // Only BR._all counts, which ObservableField.set sends, so any new value sets bit 0x1;
        // another property id is ignored and returns false. The two handlers below follow the same
        // rule with 0x2 and 0x4.
        if (variableId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIcon(ObservableField<Drawable> icon, int variableId) {
        if (variableId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<Drawable> subtitle, int variableId) {
        if (variableId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ErrorStateHandler viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 is in masks 0x19, 0x18, 0x1a and 0x1c, so all four values are read again from
            // the new model; it is not in 0x10, so the listener is not set again.
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected void executeBindings() {
        ObservableField<String> tmpFlagTitle = null;
        ObservableField<Drawable> tmpFlagIcon = null;
        ObservableField<Drawable> tmpFlagSubtitle = null;
        long dirtyFlags = 0;
        Drawable tmpFlagIconGet = null;
        String viewModelPrintCancel = null;
        Drawable viewModelPlaylistSubtitleGet = null;
        boolean viewModelSubtypeRetryButtonPressEnabled = false;

        synchronized (this) {
            // Copy and clear under the lock, so a change that lands while views update sets new
            // bits and gets its own pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ErrorStateHandler viewModel = this.viewModel;

        if ((0x1fL & dirtyFlags) != 0) {
            // Example: after only the message field changes, dirtyFlags is 0x1; 0x19 & 0x1 is
            // nonzero while 0x18, 0x1a and 0x1c give zero, so only the title is re-read and set.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    tmpFlagTitle = viewModel.getErrorMessage();
                }
                this.updateRegistration(0, tmpFlagTitle);

                if (tmpFlagTitle != null) {
                    viewModelPrintCancel = tmpFlagTitle.get();
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // With no model the flag stays false, so the button is hidden.
                    viewModelSubtypeRetryButtonPressEnabled = viewModel.isRetryButtonVisible();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    tmpFlagIcon = viewModel.getIcon();
                }
                this.updateRegistration(1, tmpFlagIcon);

                if (tmpFlagIcon != null) {
                    tmpFlagIconGet = tmpFlagIcon.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    tmpFlagSubtitle = viewModel.getBackgroundDrawable();
                }
                this.updateRegistration(2, tmpFlagSubtitle);

                if (tmpFlagSubtitle != null) {
                    viewModelPlaylistSubtitleGet = tmpFlagSubtitle.get();
                }
            }
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindingAdapter.setBackground(container, viewModelPlaylistSubtitleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, tmpFlagIconGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.title, viewModelPrintCancel);
        }
        if ((0x10L & dirtyFlags) != 0) {
            // Attached only on a full refresh; onClick reads this.viewModel at click time, so a
            // new model needs no new listener.
            this.actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.actionButton, viewModelSubtypeRetryButtonPressEnabled);
        }
    }

    @Override
    public final void onClick(int localFieldId, View view) {
        // One local read keeps the null check and the call on the same reference; the id is not
        // checked, and with no model a click does nothing.
        final ErrorStateHandler viewModel = this.viewModel;

        if (viewModel != null) {
            viewModel.retry();
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean setVariableResult = true;
        switch (variableId) {
            // Only id 9 is accepted; a value of another type throws ClassCastException at the
            // cast, and null clears the model. Other ids return false.
            case 9: {
                this.setViewModel((ErrorStateHandler) variable);
                break;
            }
            default: {
                setVariableResult = false;
            }
        }
        return setVariableResult;
    }
}
