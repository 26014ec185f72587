/*
 * Binds the new-password screen to a NewPasswordViewModel. The recycler view gets the view model's
 * field group adapter, the progress bar follows its loading count, and the submit button is
 * enabled from its validity flag. The two buttons call submit or hideLoading. The loading and
 * validity observables sit in registration slots 0 and 1, whose changes set dirty bits 0x1 and
 * 0x2; a new view model sets 0x4 and a full rebind sets 0x8. executeBindings snapshots the bits
 * and refreshes only the views whose mask matches.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.adapters.ObservableListAdapter;
import app.binding.adapters.ViewBindingsKt;

import callback.ClickHandler;

import com.google.android.material.button.MaterialButton;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.login.passwordReset.NewPasswordViewModel;
import com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView;

public class NewPasswordBinding2 extends NewPasswordBinding implements ClickHandler.Listener {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 5 hold the scroll view, image, recycler, cancel button, submit button and
        // progress bar, and are not in this table, so 8 slots are requested.
        sViewsWithIds.put(R.id.new_password_container, 6);
        sViewsWithIds.put(R.id.new_password_title_text, 7);
    }

    private final NestedScrollView scrollView;
    private final ProgressBar progressBar;

    private final android.view.View.OnClickListener callback1;
    private final android.view.View.OnClickListener callback2;

    private long mDirtyFlags = -1L;

    public NewPasswordBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, INCLUDES, sViewsWithIds));
    }

    private NewPasswordBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // 2 is the count of observable slots, used for loading (slot 0) and isValid (slot 1).
        super(component, root, 2,
                (MaterialButton) bindings[3],
                (ImageView) bindings[1],
                (AutoReleaseRecyclerView) bindings[2],
                (TextView) bindings[7],
                (ConstraintLayout) bindings[6],
                (MaterialButton) bindings[4]);

        this.cancelButton.setTag(null);
        this.passwordImage.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.submitButton.setTag(null);

        setRootTag(root);

        // listeners
        this.callback1 = new ClickHandler(this, 2);
        // callback1 carries source id 2 and goes on the submit button; this one carries id 1 and
        // goes on the cancel button.
        this.callback2 = new ClickHandler(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit and passes every mask in executeBindings.
            mDirtyFlags = 0x8L;
        }

        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        if (BR.viewModel == variableId) {
            setViewModel((com.bradefen.ui.login.passwordReset.NewPasswordViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeLoading((ObservableInt) object, fieldId);
        }

        else if (localFieldId == 1) {
            return onChangeIsValid((ObservableBoolean) object, fieldId);
        }

        return false;
    }

    private boolean onChangeLoading(ObservableInt result, int fieldId) {
        // BR._all means the whole observable changed. Notifications for any other property id
        // are ignored and mark nothing dirty.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeIsValid(ObservableBoolean result, int fieldId) {
        // Same rule as onChangeLoading, applied to the validity bit 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }

            return true;
        }

        return false;
    }

    public void setViewModel(com.bradefen.ui.login.passwordReset.NewPasswordViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // Bits are copied and cleared under the lock, so a notification arriving during this pass
        // sets bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        com.bradefen.ui.login.passwordReset.NewPasswordViewModel viewModel = this.viewModel;

        ObservableListAdapter fieldGroupValue = null;
        boolean isValid = false;
        int loadingValue = 0;

        // 0xF matches any bit. 0xC means view model or full rebind, 0xD adds loading, and 0xE adds
        // validity. For example, a loading change alone (0x1) passes only 0xD, so only the
        // progress bar is updated and the adapter is not reset.
        if ((dirtyFlags & 0xFL) != 0) {
            if ((dirtyFlags & 0xCL) != 0) {
                if (viewModel != null) {
                    fieldGroupValue = viewModel.getFieldGroup();
                }
            }

            if ((dirtyFlags & 0xDL) != 0) {
                ObservableInt loading = (viewModel != null) ? viewModel.getLoading() : null;

                // Moves slot 0's listener onto the current loading observable, so after a view
                // model swap the new object's field is watched instead of the old one's.
                updateRegistration(0, loading);

                loadingValue = (loading != null) ? loading.get() : 0;
            }

            if ((dirtyFlags & 0xEL) != 0) {
                ObservableBoolean valid = (viewModel != null) ? viewModel.isValid() : null;

                updateRegistration(1, valid);

                // A missing view model or observable yields false, which leaves the submit button
                // disabled.
                isValid = valid != null && valid.get();
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {
            this.cancelButton.setOnClickListener(this.callback2);
            this.submitButton.setOnClickListener(this.callback1);
            // setContentDescription needs API 4; on such builds the image is given no description.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.passwordImage.setContentDescription(null);
            }
        }

        if ((dirtyFlags & 0xDL) != 0) {
            // Receives 0 when the view model or its loading field is absent.
            ViewBindingsKt.setVisibleIfPositive(this.progressBar, loadingValue);
        }

        if ((dirtyFlags & 0xCL) != 0) {
            this.recyclerView.setAdapter(fieldGroupValue);
        }

        if ((dirtyFlags & 0xEL) != 0) {
            this.submitButton.setEnabled(isValid);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Source 1 (cancel) calls hideLoading and source 2 (submit) calls submit. Any other id, or
        // a null view model, does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                NewPasswordViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.submit();
                }
            }
        } else {
            NewPasswordViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.hideLoading();
            }
        }
    }

}
