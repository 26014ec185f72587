/*
 * Binds a privacy dialog layout to a DataPrivacyDialogViewModel. Each change sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and puts the view model's privacy text and movement method on titleText. A click on
 * confirmButton goes through ClickHandler to onClick, which calls acceptPrivacy on the current
 * view model.
 */
package app.ui.binding;

import android.text.SpannableString;
import android.text.method.MovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.bradefen.R;
import com.bradefen.ui.dataprivacy.dialog.DataPrivacyDialogViewModel;

import callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DataPrivacyDialogBinding2 extends DataPrivacyDialogBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only message_text is looked up by id, landing in slot 3 of the bindings array; slots 0
        // to 2 are found through the layout's binding tags.
        sViewsWithIds.put(R.id.message_text, 3);
    }

    // views
    private final MaterialCardView mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * Bit 1 marks a new view model and bit 2 a full rebind; the -1 start lasts only until the
     * constructor's invalidateAll narrows it to 2.
     */
    private long mDirtyFlags = -1L;

    public DataPrivacyDialogBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DataPrivacyDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 0 means no observables are watched, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        this.confirmButton.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Listeners
        mCallback1 = new ClickHandler(this, 1);

        // The click listener is attached only in a pass that sees bit 2, so this first full bind
        // is what wires confirmButton.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
        // Only id 9, the same id passed to notifyPropertyChanged in the setter, is accepted; any
        // other id returns false.
        if (9 == variableId) {
            setDataPrivacyViewModel((DataPrivacyDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public void setDataPrivacyViewModel(DataPrivacyDialogViewModel DataPrivacyViewModel) {

        this.mDataPrivacyViewModel = DataPrivacyViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MovementMethod dataPrivacyViewModelLinkMovementMethod = null;
        SpannableString dataPrivacyViewModelBuildPrivacyText = null;
        DataPrivacyDialogViewModel dataPrivacyViewModel = this.mDataPrivacyViewModel;


        // 0x3 matches either bit. With a null view model both locals stay null, so titleText gets
        // null text and a null movement method.
        if ((dirtyFlags & 0x3L) != 0) {

            if (dataPrivacyViewModel != null) {
                // read dataPrivacyViewModel.movementMethod
                dataPrivacyViewModelLinkMovementMethod = dataPrivacyViewModel.getMovementMethod();
                // read dataPrivacyViewModel.buildPrivacyText
                dataPrivacyViewModelBuildPrivacyText = dataPrivacyViewModel.buildPrivacyText();
            }
        }
        // The listener reads mDataPrivacyViewModel at click time, so it needs no resetting when
        // the view model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmButton.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, dataPrivacyViewModelBuildPrivacyText);
            this.titleText.setMovementMethod(dataPrivacyViewModelLinkMovementMethod);
        }
    }
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked because only one handler, id 1, exists; with no view model the
        // click does nothing.
        final DataPrivacyDialogViewModel dataPrivacyViewModel = this.mDataPrivacyViewModel;

        if (dataPrivacyViewModel != null) {
            dataPrivacyViewModel.acceptPrivacy();
        }
    }
}
