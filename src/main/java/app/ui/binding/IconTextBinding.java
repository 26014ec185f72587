/*
 * Binds an IconTextViewModel to an icon view and a text view, pushing the model's observable
 * drawable and string into them. Changes arrive through setViewModel or onFieldChange, which set a
 * bit in dirtyFlags and ask for a rebind. executeBindings later snapshots and clears those bits
 * and updates only the views whose bits are set. The three views are the inherited BaseItemBinding
 * fields, filled from the array that mapBindings returns.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.bradefen.BR;
import com.bradefen.ui.commonViews.IconTextViewModel;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class IconTextBinding
        extends BaseItemBinding {

    //region FIELDS
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap = null;

    /**
     * Bit 0x1 is the icon field, 0x2 the text field, 0x4 the view model and 0x8 a full invalidate.
     * The starting value of -1 sets every bit until the constructor's invalidateAll replaces it
     * with 0x8.
     */
    private long dirtyFlags = -1L;
    //endregion

    //region CONSTRUCTOR
    public IconTextBinding(
            @NonNull final DataBindingComponent bindingComponent,
            @NonNull final View view) {

        // mapBindings fills three slots to match the casts in the private constructor: 0 is the
        // root ConstraintLayout, 1 the ImageView and 2 the TextView.
        this(
                bindingComponent,
                view,
                mapBindings(
                        bindingComponent,
                        view,
                        3,
                        includes,
                        viewIdMap));
    }
    //endregion

    private IconTextBinding(
            final DataBindingComponent bindingComponent,
            final View view,
            final Object[] bindings) {

        // The 3 is the number of local observable ids, 0 to 2, that onFieldChange dispatches on.
        super(
                bindingComponent,
                view,
                3,
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[1],
                (TextView) bindings[2]);

        this.constraintLayout.setTag(null);
        this.imageView.setTag(null);
        this.textView.setTag(null);

        setRootTag(view);
        // Setting 0x8 here makes the first executeBindings fill both views even before a view
        // model arrives.
        invalidateAll();
    }

    //region Field handlers
    private boolean onIconChanged(
            final ObservableField<Drawable> icon,
            final int fieldId) {

        // Only BR._all, the whole-object change, marks the field dirty; the same holds for the
        // handlers below.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onTextChanged(
            final ObservableField<String> text,
            final int fieldId) {

        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelChanged(
            final IconTextViewModel viewModel,
            final int fieldId) {

        if(fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    //endregion

    //region Callbacks
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId) {

        // localFieldId is the slot that was given to updateRegistration: 0 is the icon, 1 the text
        // and 2 the view model. A true return tells ViewDataBinding to schedule a rebind.
        switch (localFieldId) {
            default:
                return false;
            case 0: {
                return onIconChanged((ObservableField<Drawable>) object, fieldId);
            }
            case 1: {
                return onTextChanged((ObservableField<String>) object, fieldId);
            }
            case 2: {
                return onViewModelChanged((IconTextViewModel) object, fieldId);
            }
        }
    }

    @Override
    public boolean setVariable(
            final int variableId,
            @Nullable final Object variable) {

        boolean variableSet;
        // Any id other than BR.viewModel is refused with false and leaves the binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((IconTextViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    //endregion

    @Override
    protected void executeBindings() {
        final long workingDirtyFlags;
        // Reading and zeroing the flags under the lock means that a change landing during binding
        // sets fresh bits, which the next pass picks up instead of losing.
        synchronized (this) {
            workingDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        IconTextViewModel viewModel = this.commonViewModel;
        ObservableField<String> text = null;
        String textString = null;
        ObservableField<Drawable> icon = null;
        Drawable iconDrawable = null;

        // 0xd is 0x8|0x4|0x1 and 0xe is 0x8|0x4|0x2. A new view model or a full invalidate
        // refreshes both views, while a lone icon change (0x1) skips the text block because 0x1 &
        // 0xe is 0.
        if ((workingDirtyFlags & 0xf) != 0) {
            if ((workingDirtyFlags & 0xd) != 0) {
                icon = viewModel != null
                        ? viewModel.getIcon() : null;

                // Points listener slot 0 at the current icon field, or drops it when the field is
                // null, so later set() calls on that field reach onIconChanged.
                updateRegistration(0, icon);
                if(icon != null)
                    iconDrawable = icon.get();
            }

            if ((workingDirtyFlags & 0xe) != 0) {
                text = viewModel != null
                        ? viewModel.getText() : null;

                updateRegistration(1, text);
                if(text != null)
                    textString = text.get();
            }
        }

        // This uses the same mask as the read above, so a null viewModel or a null field clears
        // the image with a null drawable.
        if ((workingDirtyFlags & 0xd) != 0) {
            ImageViewBindingAdapter.setImageDrawable(
                    this.imageView,
                    iconDrawable);
        }

        if ((workingDirtyFlags & 0xe) != 0) {
            TextViewBindingAdapter.setText(
                    this.textView,
                    textString);
        }
    }

    //region Getters / Setters
    public void setViewModel(
            @Nullable final IconTextViewModel viewModel) {

        // Registering the model in slot 2 lets a later whole-object change on it set 0x4 again
        // through onViewModelChanged.
        updateRegistration(2, viewModel);
        this.commonViewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
    //endregion
}
