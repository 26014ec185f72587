/*
 * Binds one message center row. A MessageItem's date text, title, message, date-set flag and shown
 * flag are pushed to three text views and a divider, and a tap on the card calls the item's
 * onItemClick. Four dirty bits track the sources: 0x1 the date text observable (slot 0), 0x2 the
 * shown observable (slot 1), 0x4 the item (slot 2) and 0x8 full invalidation. executeBindings
 * reads only what the combined masks require, re-registers the two observables it reads, and then
 * updates the matching views.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.bradefen.BR;

public class MessageCenterItemBinding2 extends MessageCenterItemBinding implements callback.ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView card;
    @NonNull
    private final android.view.View.OnClickListener clickCallback;
    private long dirtyFlags = -1;

    public MessageCenterItemBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Finds five tagged views; slot 0 is the card held here and slots 1 to 4 go to the
        // superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MessageCenterItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 3 observed local fields: the two observables and the item.
        super(bindingComponent, root, 3
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[2]
        );
        this.card = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.card.setTag(null);
        this.dateView.setTag(null);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new callback.ClickHandler(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Replacing pending bits with 0x8 hits every mask in executeBindings,
                    // including the one that attaches the card's click listener.
                    dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the only one accepted; any other id returns false and changes nothing.
        // A value that is not a MessageItem throws ClassCastException here.
        if (BR.viewModel == variableId) {
            setViewModel((com.bradefen.ui.messagecenter.MessageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.bradefen.ui.messagecenter.MessageItem viewModel) {
        // Slot 2 watches the item itself, so a BR._all notification from it sets 0x4 and every
        // value is re-read, just as for a new item.
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the observable from getDateTimeText, slot 1 the one from getShownObservable,
        // and slot 2 the item; the casts match what executeBindings registers.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeUnread((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((com.bradefen.ui.messagecenter.MessageItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        // Only BR._all, a whole-object change, marks the bit; notifications for a single
        // property are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUnread(androidx.databinding.ObservableBoolean Unread, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.bradefen.ui.messagecenter.MessageItem viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so changes arriving mid-pass set bits for the next
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelMessage = null;
        java.lang.String viewModelDateTimeTextGet = null;
        java.lang.String viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDateTimeText = null;
        boolean unreadGet = false;
        boolean unreadVisibility = false;
        boolean viewModelDateTimeTextIsDateSet = false;
        androidx.databinding.ObservableBoolean unread = null;
        com.bradefen.ui.messagecenter.MessageItem viewModel = this.mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x8 | 0x4 | 0x1: the date text is re-read on its own change, on a new
                // item or on full invalidation, but not when only the shown flag changes.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.dateTimeText
                            viewModelDateTimeText = viewModel.getDateTimeText();
                        }
                        updateRegistration(0, viewModelDateTimeText);


                        if (viewModelDateTimeText != null) {
                            // read viewModel.dateTimeText.get()
                            viewModelDateTimeTextGet = viewModelDateTimeText.get();
                        }
                }
                // 0xe covers the shown flag. A null item or observable reads as false, which makes
                // the divider visible.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.shownObservable
                            unread = viewModel.getShownObservable();
                        }
                        updateRegistration(1, unread);


                        if (unread != null) {
                            // read viewModel.shownObservable.get()
                            unreadGet = unread.get();
                        }


                    // read !viewModel.shownObservable.get()
                    unreadVisibility = !unreadGet;
                }
                // Title, message and dateSet come from plain getters that are not observed, so
                // they refresh only when the item is replaced or reports a whole-object change.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.message
                            viewModelMessage = viewModel.getMessage();
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                            // read viewModel.dateSet
                            viewModelDateTimeTextIsDateSet = viewModel.getDateSet();
                        }
                }
            }
        // The card listener is attached only on full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.card.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, viewModelDateTimeTextGet);
        }
        // The date's visibility follows getDateSet under mask 0xc, while its text follows the
        // observable under 0xd, so the two can update in different passes.
        if ((dirtyFlags & 0xcL) != 0) {

            app.binding.adapters.ViewBindingsKt.setVisibleOrGone(this.dateView, viewModelDateTimeTextIsDateSet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, viewModelMessage);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: shown true gives unreadVisibility false, and dividerView is hidden.
            app.binding.adapters.ViewBindingsKt.setVisibleOrGone(this.dividerView, unreadVisibility);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.bradefen.ui.messagecenter.MessageItem viewModel = this.mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // With no item set, the tap does nothing.
            viewModel.onItemClick();
        }
    }
}
