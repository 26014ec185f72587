/*
 * Binds a force-update dialog to a ForceUpdateDialogViewModel, showing the message and title of
 * the current update info and forwarding a tap on the confirm button to showMessage. Bit 0x1 marks
 * a change to the updateInfo observable (slot 0), 0x2 a new view model, and 0x4 a full rebind.
 * executeBindings walks the chain from view model to updateInfo to title and message to their
 * text, and any null link yields null text.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bradefen.BR;

public class ForceUpdateDialogBinding2 extends ForceUpdateDialogBinding implements callback.ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView dialogCard;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ForceUpdateDialogBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views, none found by id, fill indices 0 to 3; index 0 is the card that holds the
        // dialog.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ForceUpdateDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the updateInfo field.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.confirmButton.setTag(null);
        this.primaryText.setTag(null);
        this.dialogCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.dialogCard.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks tested in executeBindings, so a full rebind re-reads the
                // text and attaches the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.bradefen.ui.forceUpdate.ForceUpdateDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.bradefen.ui.forceUpdate.ForceUpdateDialogViewModel ViewModel) {
        // The view model itself is never registered, so only this setter marks 0x2; only the
        // updateInfo field inside it is observed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTextState((androidx.databinding.ObservableField<app.config2.ForceUpdateInfo>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField.set notifies with BR._all, so storing a new ForceUpdateInfo marks 0x1;
     * notifications for a single property id are ignored.
     */
    private boolean onChangeTextState(androidx.databinding.ObservableField<app.config2.ForceUpdateInfo> TextState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps any change that arrives during the update for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.config2.ForceUpdateInfo textStateGet = null;
        androidx.databinding.ObservableField<app.config2.ForceUpdateInfo> textState = null;
        app.config2.MultilanguageText textStateTitle = null;
        app.config2.MultilanguageText textStateMessage = null;
        java.lang.String textStateTitleText = null;
        java.lang.String textStateMessageText = null;
        com.bradefen.ui.forceUpdate.ForceUpdateDialogViewModel viewModel = mViewModel;

        // 0x7 covers every bit, so any change re-reads the whole chain; for example, an updateInfo
        // holding null leaves both strings null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.updateInfo
                    textState = viewModel.getUpdateInfo();
                }
                // Registered even when null, so slot 0 tracks whichever field the current view
                // model returns.
                updateRegistration(0, textState);


                if (textState != null) {
                    // read viewModel.updateInfo.get()
                    textStateGet = textState.get();
                }


                if (textStateGet != null) {
                    // read viewModel.updateInfo.get().title
                    textStateTitle = textStateGet.getTitle();
                    // read viewModel.updateInfo.get().message
                    textStateMessage = textStateGet.getMessage();
                }


                if (textStateTitle != null) {
                    // read viewModel.updateInfo.get().title.text
                    textStateTitleText = textStateTitle.getText();
                }
                if (textStateMessage != null) {
                    // read viewModel.updateInfo.get().message.text
                    textStateMessageText = textStateMessage.getText();
                }
        }
        // The confirm listener is attached only on a full rebind, which the constructor triggers.
        if ((dirtyFlags & 0x4L) != 0) {

            this.confirmButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // primaryText receives the message and secondaryText the title, and a null string is
            // passed through as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, textStateMessageText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, textStateTitleText);
        }
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // A tap while no view model is set does nothing.
        com.bradefen.ui.forceUpdate.ForceUpdateDialogViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.showMessage();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
