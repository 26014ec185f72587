/*
 * Binds a password reset success screen: the view model's title and description observables fill
 * two text views, and a click on the action button calls the view model's goBack. Every change
 * only sets bits in mDirtyFlags under the object's lock (1 title, 2 description, 4 view model
 * replaced, 8 full refresh) and asks for a rebind. executeBindings later takes and clears those
 * bits and updates only the views whose bits are set. onFieldChange is how the observables
 * registered in executeBindings report their changes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import com.google.android.material.button.MaterialButton;
import com.bradefen.ui.login.passwordReset.PasswordResetSuccessViewModel;
import com.bradefen.R;

public class PasswordResetSuccessBinding3 extends PasswordResetSuccessBinding implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final FrameLayout rootLayout3;
    private final ImageView iconImage;
    private final View.OnClickListener clickListener;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The button container has no binding tag, so mapBindings finds it by this id and stores
        // it in slot 5 of the six-slot array.
        sparseIntArray.put(R.id.password_reset_success_button_container, 5);
        sIncludes = includedLayouts;
    }

    public PasswordResetSuccessBinding3(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }
    private PasswordResetSuccessBinding3(DataBindingComponent component, View view, Object[] bindings) {
        // Two local fields are reserved, one for each observable that executeBindings registers (0
        // title, 1 description).
        super(component, view, 2, null, (ConstraintLayout) bindings[5], (MaterialButton) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.rootLayout3 = frameLayout;
        frameLayout.setTag(null);
        ImageView imageView = (ImageView) bindings[1];
        this.iconImage = imageView;
        imageView.setTag(null);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(view);
        this.clickListener = new ClickHandler(this, 1);
        // This replaces the -1 above with bit 8 alone, so the first pass attaches the click
        // listener and reads both texts.
        invalidateAll();
    }

    /**
     * The view model itself is not registered as an observable; only its title and description
     * fields are, inside executeBindings. Bit 4 makes both texts rebind against the new model.
     */
    public void bindViewModel(PasswordResetSuccessViewModel vm) {
        this.viewModel = vm;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 9 is the only variable id this binding accepts, and it is the same id passed to
        // notifyPropertyChanged; any other id is ignored and reported with false.
        if (9 != variableId) {
            return false;
        }
        bindViewModel((PasswordResetSuccessViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int index, Object value, int fieldId) {
        if (index == 0) {
            return onChangeTitleText((ObservableField) value, fieldId);
        }
        if (index != 1) {
            return false;
        }
        return onChangeMessageText((ObservableField) value, fieldId);
    }

    private boolean onChangeTitleText(ObservableField<String> observable, int fieldId) {
        // Only notifications with field id 0 count; any other id returns false and sets no bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeMessageText(ObservableField<String> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String title;
        String message;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PasswordResetSuccessViewModel vm = this.viewModel;
        String messageString = null;
        // 15 covers all four bits; when none is set nothing is read and both strings stay null.
        // Title reads use mask 13 (8, 4, 1) and description reads use 14 (8, 4, 2), so a
        // description change alone (bit 2) skips the title read.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                ObservableField<String> title2 = vm != null ? vm.getTitle() : null;
                // Registering in slot 0 sends later title changes to onFieldChange with index 0; a
                // null observable drops the previous registration.
                updateRegistration(0, title2);
                if (title2 != null) {
                    title = title2.get();
                } else {
                    title = null;
                }
                message = title;
            } else {
                message = null;
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableField<String> description = vm != null ? vm.getDescription() : null;
                updateRegistration(1, description);
                if (description != null) {
                    messageString = description.get();
                }
            }
            // After this swap, messageString holds the title and title holds the description,
            // which is what the setText calls below expect.
            String str = message;
            title = messageString;
            messageString = str;
        } else {
            title = null;
        }
        if ((dirtyFlags & 8) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.iconImage.setContentDescription(null);
            }
            // The listener is final and reads the current view model at click time, so it is
            // attached only on a full refresh.
            this.actionButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.titleText, messageString);
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.messageText, title);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Only one listener exists, with id 1, so sourceId is not checked; when no view model is
        // bound, the click does nothing.
        PasswordResetSuccessViewModel vm = this.viewModel;
        if (vm != null) {
            vm.goBack();
        }
    }
}
