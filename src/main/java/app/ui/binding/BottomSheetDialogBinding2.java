/*
 * Binds a bottom sheet dialog layout to a BottomSheetDialogViewModel. The config observable drives
 * the header image, the title text, the footer and three buttons, and the content observable
 * drives the linked text in titleView. setViewModel, onFieldChange and invalidateAll each OR a bit
 * into dirtyFlags under the object lock and ask for a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose inputs were marked. Four click handlers with
 * source ids 1 to 4 lead back into onClick, which forwards to the view model's negative or
 * positive action.
 */
package app.ui.binding;

import android.text.SpannableString;
import android.view.View;

import androidx.databinding.ObservableField;

import com.google.android.material.card.MaterialCardView;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.commonDialogs.bottomSheet.BottomSheetDialogConfig;
import com.bradefen.ui.commonDialogs.bottomSheet.BottomSheetDialogViewModel;
import com.bradefen.ui.commonDialogs.bottomSheet.ButtonConfiguration;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.ViewBindingsKt;

/**
 * Dirty bits are 0x1 for a config state change, 0x2 for a content state change, 0x4 for a replaced
 * view model and 0x8 for full invalidation. executeBindings also sets 0x10 to 0x80, but only on
 * its local copy.
 */
public class BottomSheetDialogBinding2 extends BottomSheetDialogBinding implements callback.ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Index 9 is the button container, which is found by its id rather than by a binding tag;
        // it is only passed to the base class and never bound.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_dialog_button_container, 9);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces the value with 0x8.
     */
    private long dirtyFlags = -1L;
    private final MaterialCardView rootCard;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;

    public BottomSheetDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 10-slot array: index 0 is the root card, 1 to 8 come from binding
        // tags and 9 comes from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private BottomSheetDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding listens on: slot 0 holds the config
        // state and slot 1 the content state.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (com.google.android.material.button.MaterialButton) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[9]
        );
        // The tags only served to locate these views in mapBindings, so they are cleared once the
        // views are held in fields; the button container was found by id and is not touched.
        this.iconView.setTag(null);
        this.closeView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.rootCard.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new callback.ClickHandler(this, 3);
        // Source ids are 1 for the close view and 2 for the primary button, plus 3 and 4 (set just
        // above) for the secondary and tertiary buttons. These are the ids onClick switches on.
        mCallback1 = new callback.ClickHandler(this, 1);
        mCallback4 = new callback.ClickHandler(this, 4);
        mCallback2 = new callback.ClickHandler(this, 2);
        // Marks everything dirty, so the first pass attaches the listeners and reads the view
        // model, which stays null until setViewModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: 0x8 alone satisfies every mask in executeBindings,
            // since 0xd, 0xf and 0x8 all contain it.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted and any other id returns false; a value of another type
        // fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((BottomSheetDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Unlike the two observables inside it, the view model itself is not registered for
     * notifications, so only a new call here sets bit 0x4.
     */
    public void setViewModel(BottomSheetDialogViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. fieldId 0 is
        // BR._all, which an ObservableField sends when its value is set.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelConfigState((androidx.databinding.ObservableField<com.bradefen.ui.commonDialogs.bottomSheet.BottomSheetDialogConfig>) object, fieldId);
            case 1:
                return onChangeViewModelContentState((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelConfigState(androidx.databinding.ObservableField<com.bradefen.ui.commonDialogs.bottomSheet.BottomSheetDialogConfig> ViewModelConfigState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelContentState(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelContentState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while the views are
        // being updated sets fresh bits, and the next pass picks it up.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BottomSheetDialogViewModel viewModel = this.viewModel;
        ButtonConfiguration viewModelPositiveButton = null;
        boolean viewModelConfigStateHasLongTitle = false;
        boolean viewModelConfigStateContentLinkEnabled;
        Integer viewModelConfigStateImageRes;
        int viewModelPositiveButtonTextRes;
        boolean viewModelNegativeButtonIsVisible;
        boolean viewModelConfigStateHasLongTitleInverse;
        boolean viewModelPositiveButtonIsVisible;
        int viewModelNegativeButtonTextRes;
        SpannableString viewModelContentStateGet;
        String viewModelConfigStateTitle;

        // Mask 0xf means any input changed. Both observables come from the same view model, so
        // they are fetched and re-registered together.
        if ((dirtyFlags & 0xfL) != 0) {
            ObservableField<BottomSheetDialogConfig> viewModelConfigState;
            ObservableField<SpannableString> viewModelContentState;
            if (viewModel != null) {
                viewModelConfigState = viewModel.getConfigState();
                viewModelContentState = viewModel.getContentState();
            } else {
                viewModelContentState = null;
                viewModelConfigState = null;
            }
            // Registering the observables fetched just above keeps slots 0 and 1 listening to
            // whatever the current view model holds, or to nothing when there is no view model.
            updateRegistration(0, viewModelConfigState);
            updateRegistration(1, viewModelContentState);
            BottomSheetDialogConfig viewModelConfigStateGet;
            if (viewModelConfigState != null) {
                // read viewModel.configState.get()
                viewModelConfigStateGet = viewModelConfigState.get();
            } else {
                viewModelConfigStateGet = null;
            }
            if (viewModelContentState != null) {
                // read viewModel.contentState.get()
                viewModelContentStateGet = viewModelContentState.get();
            } else {
                viewModelContentStateGet = null;
            }
            // This is read on every 0xf pass, including a content-only change (0x2), because the
            // linked text at the end needs it together with the content.
            viewModelConfigStateContentLinkEnabled = viewModelConfigStateGet != null ? viewModelConfigStateGet.isContentAutoLinkEnabled() : false;
            // Mask 0xd (config, view model or full) excludes 0x2, so a change to the content alone
            // skips the header and button work. Its else branch fills defaults that the
            // 0xd-guarded updates below then never apply.
            if ((dirtyFlags & 0xdL) != 0) {
                ButtonConfiguration viewModelNegativeButton;
                if (viewModelConfigStateGet != null) {
                    viewModelPositiveButton = viewModelConfigStateGet.getPositiveButtonConfig();
                    viewModelConfigStateHasLongTitle = viewModelConfigStateGet.getHasLongTitle();
                    viewModelConfigStateImageRes = viewModelConfigStateGet.getHeaderImageRes();
                    viewModelConfigStateTitle = viewModelConfigStateGet.getTitle();
                    viewModelNegativeButton = viewModelConfigStateGet.getNegativeButtonConfig();
                } else {
                    viewModelNegativeButton = null;
                    viewModelConfigStateImageRes = null;
                    viewModelConfigStateTitle = null;
                    viewModelConfigStateHasLongTitle = false;
                }
                if (viewModelPositiveButton != null) {
                    viewModelPositiveButtonIsVisible = viewModelPositiveButton.isVisible();
                    viewModelPositiveButtonTextRes = viewModelPositiveButton.getTextRes();
                } else {
                    viewModelPositiveButtonTextRes = 0;
                    viewModelPositiveButtonIsVisible = false;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    // These bits live only in the local copy: 0xa0 when the positive button is
                    // visible and 0x50 otherwise. The tertiary test below reads bit 0x20, so it
                    // can only pass while the positive button is visible.
                    dirtyFlags |= viewModelPositiveButtonIsVisible ? 0xa0L : 0x50L;
                }
                // read !viewModel.configState.get().hasLongTitle()
                viewModelConfigStateHasLongTitleInverse = !viewModelConfigStateHasLongTitle;
                if (viewModelNegativeButton != null) {
                    viewModelNegativeButtonTextRes = viewModelNegativeButton.getTextRes();
                    viewModelNegativeButtonIsVisible = viewModelNegativeButton.isVisible();
                } else {
                    viewModelNegativeButtonIsVisible = false;
                    viewModelNegativeButtonTextRes = 0;
                }
            } else {
                viewModelConfigStateTitle = null;
                viewModelConfigStateImageRes = null;
                viewModelConfigStateHasLongTitleInverse = false;
                viewModelPositiveButtonIsVisible = false;
                viewModelNegativeButtonIsVisible = false;
                viewModelPositiveButtonTextRes = 0;
                viewModelNegativeButtonTextRes = 0;
            }
        } else {
            viewModelConfigStateTitle = null;
            viewModelContentStateGet = null;
            viewModelConfigStateImageRes = null;
            viewModelConfigStateHasLongTitleInverse = false;
            viewModelPositiveButtonIsVisible = false;
            viewModelNegativeButtonIsVisible = false;
            viewModelConfigStateContentLinkEnabled = false;
            viewModelPositiveButtonTextRes = 0;
            viewModelNegativeButtonTextRes = 0;
        }
        // secondary button: positive and negative buttons both visible; tertiary button: only the positive one
        boolean secondaryButtonVisible = (dirtyFlags & 0xdL) != 0 && viewModelPositiveButtonIsVisible ? viewModelNegativeButtonIsVisible : false;
        // Positive visible and negative hidden gives local bits 0xa0, so the tertiary button shows
        // and the secondary does not. With both buttons visible the secondary shows and the
        // tertiary does not. With the positive button hidden, neither shows.
        boolean tertiaryButtonVisible = (dirtyFlags & 0xdL) != 0 ? viewModelPositiveButtonIsVisible ? (dirtyFlags & 0x20L) != 0 ? !viewModelNegativeButtonIsVisible : false : false : false;
        if ((dirtyFlags & 0xdL) != 0) {
            // subtitleView and footerView both receive the config title; subtitleView's visibility
            // follows hasLongTitle and footerView's follows its inverse.
            ViewBindingsKt.setImageResourceOrHide(this.iconView, viewModelConfigStateImageRes);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelConfigStateTitle);
            ViewBindingsKt.setVisibleOrGone(this.subtitleView, viewModelConfigStateHasLongTitle);
            // primaryButton carries the negative button. The secondary and tertiary buttons both
            // carry the positive button's text and differ only in visibility.
            this.primaryButton.setText(viewModelNegativeButtonTextRes);
            ViewBindingsKt.setVisibleOrGone(this.primaryButton, viewModelNegativeButtonIsVisible);
            this.secondaryButton.setText(viewModelPositiveButtonTextRes);
            ViewBindingsKt.setVisibleOrGone(this.secondaryButton, secondaryButtonVisible);
            this.tertiaryButton.setText(viewModelPositiveButtonTextRes);
            ViewBindingsKt.setVisibleOrGone(this.tertiaryButton, tertiaryButtonVisible);
            TextViewBindingAdapter.setText(this.footerView, viewModelConfigStateTitle);
            ViewBindingsKt.setVisibleOrGone(this.footerView, viewModelConfigStateHasLongTitleInverse);
        }
        // Listeners are attached only on full invalidation, which the constructor triggers. The
        // handlers read this.viewModel at click time, so a replaced view model needs no new
        // listeners.
        if ((dirtyFlags & 0x8L) != 0) {
            this.closeView.setOnClickListener(mCallback1);
            this.primaryButton.setOnClickListener(mCallback2);
            this.secondaryButton.setOnClickListener(mCallback3);
            this.tertiaryButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Runs on any input change, 0x2 included. The content goes to titleView with the
            // config's auto-link flag, which is false when there is no config.
            ViewBindingsKt.setLinkedText(this.titleView, viewModelContentStateGet, viewModelConfigStateContentLinkEnabled);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Sources 1 and 2 (close view and primary button) call onNegativeClick, and 3 and 4
        // (secondary and tertiary buttons) call onPositiveClick. A click with no view model set
        // does nothing.
        switch(sourceId) {
            case 1: {
                BottomSheetDialogViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onNegativeClick();
                }
                break;
            }
            case 3: {
                BottomSheetDialogViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onPositiveClick();
                }
                break;
            }
            case 4: {
                BottomSheetDialogViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onPositiveClick();
                }
                break;
            }
            case 2: {
                BottomSheetDialogViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onNegativeClick();
                }
                break;
            }
        }
    }

}
