/*
 * Binds the cookie wall layout to a TrackingCookieWallViewModel. While the model reports loading,
 * it hides the main layout and shows the item container. It also feeds the container the model's
 * dialog item, sets the message text's movement method, labels the accept button from an
 * observable string resource id, and forwards both button taps to the model. Observable changes
 * and setViewModel only set bits in dirtyFlags and request a rebind, and executeBindings later
 * consumes those bits. Slots 0, 1 and 2 observe loading, the dialog item and the button text id;
 * the view model itself has no slot.
 */
package app.ui.binding;

import android.text.method.MovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.tracking.CookieWallItem;
import com.bradefen.ui.tracking.TrackingCookieWallViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingsKt;
import callback.ClickHandler;

public class CookieWallBinding extends CookieWallBaseBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        SparseIntArray map = new SparseIntArray();
        viewIdMap = map;
        map.put(R.id.messageBoxArrowImage, 6);
    }

    private final View.OnClickListener acceptClickListener;
    private final BaseItemViewContainer itemContainer;
    private final ConstraintLayout rootLayout;
    private final ScrollView scrollContainer;
    private final View.OnClickListener resetClickListener;
    // Dirty bits: 1 loading, 2 dialog item, 4 button text, 8 view model, 16 full rebind
    private long dirtyFlags;

    public CookieWallBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private CookieWallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 4, 5 and 6 go to the base class, while slots 0, 1 and 3 are kept in the fields
        // set below.
        super(bindingComponent, root, 3, (MaterialButton) bindings[5], (TextView) bindings[2], (MaterialButton) bindings[4], (TextView) bindings[6]);
        this.dirtyFlags = -1L;

        this.resetButton.setTag(null);
        this.messageText.setTag(null);
        this.scrollContainer = (ScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.itemContainer = (BaseItemViewContainer) bindings[3];
        this.itemContainer.setTag(null);
        this.acceptButton.setTag(null);
        setRootTag(root);
        // onClick maps id 2 to acceptAll and id 1 to runCurrentAction.
        this.resetClickListener = new ClickHandler(this, 2);
        this.acceptClickListener = new ClickHandler(this, 1);
        // Leaves only the full-rebind bit 16, which every mask in executeBindings contains, so the
        // first pass binds every view and attaches the click listeners.
        invalidateAll();
    }

    private boolean onTextStyleChange(ObservableInt buttonTextId, int fieldId) {
        // As in the other two handlers, only field id 0 sets the bit; other property ids return
        // false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onItemViewModelChange(CookieWallItem cookieWallItem, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onVisibleChange(ObservableBoolean loading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    public void setViewModel(TrackingCookieWallViewModel trackingCookieWallViewModel) {
        // Only bit 8 is set here. Every mask in executeBindings includes 8, so the next pass
        // re-reads the new model's fields and moves the slot registrations onto them.
        this.viewModel = trackingCookieWallViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int buttonTextId;
        boolean isLoading = false;
        CookieWallItem cookieWallItem = null;
        MovementMethod messageLinkMovement = null;
        boolean visible = false;

        synchronized (this) {
            // Snapshot and clear under the lock, so bits set by changes during this pass are kept
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TrackingCookieWallViewModel trackingCookieWallViewModel = this.viewModel;
        if ((dirtyFlags & 31L) != 0L) {
            // Mask 25 is bits 16, 8 and 1. visible is the inverse of loading, so a null model or
            // flag leaves loading false and the main layout shown.
            if ((dirtyFlags & 25L) != 0L) {
                ObservableBoolean observableBoolean = null;
                if (trackingCookieWallViewModel != null) {
                    observableBoolean = trackingCookieWallViewModel.getLoading();
                }
                updateRegistration(0, observableBoolean);
                if (observableBoolean != null) {
                    isLoading = observableBoolean.get();
                }
                visible = !isLoading;
            }
            // Mask 24 holds only the view model and full-rebind bits. The movement method is not
            // observed, so it is re-read only when the model is set or everything is rebound.
            if ((dirtyFlags & 24L) != 0L && trackingCookieWallViewModel != null) {
                messageLinkMovement = trackingCookieWallViewModel.getLinkMovementMethod();
            }
            if ((dirtyFlags & 26L) != 0L) {
                // Registering the item in slot 1 makes its own changes come back as index 1, which
                // sets bit 2.
                if (trackingCookieWallViewModel != null) {
                    cookieWallItem = trackingCookieWallViewModel.getDialogItem();
                }
                updateRegistration(1, cookieWallItem);
            }
            // Mask 28 is bits 16, 8 and 4. A missing model or field gives 0, which is passed on to
            // setTextOrEmpty. The 0 in the outer else branches only gives the variable a value,
            // since the text is written under this same mask.
            if ((dirtyFlags & 28L) != 0L) {
                ObservableInt observableInt = null;
                if (trackingCookieWallViewModel != null) {
                    observableInt = trackingCookieWallViewModel.getButtonTextId();
                }
                updateRegistration(2, observableInt);
                if (observableInt != null) {
                    buttonTextId = observableInt.get();
                } else {
                    buttonTextId = 0;
                }
            } else {
                buttonTextId = 0;
            }
        } else {
            buttonTextId = 0;
        }
        if ((dirtyFlags & 16L) != 0L) {
            this.resetButton.setOnClickListener(this.resetClickListener);
            this.acceptButton.setOnClickListener(this.acceptClickListener);
        }
        if ((dirtyFlags & 24L) != 0L) {
            this.messageText.setMovementMethod(messageLinkMovement);
        }
        if ((dirtyFlags & 25L) != 0L) {
            // The two views swap: for example, loading true hides rootLayout and shows
            // itemContainer.
            ViewBindingsKt.setVisibleOrGone(this.rootLayout, visible);
            ViewBindingsKt.setVisibleOrGone(this.itemContainer, isLoading);
        }
        if ((dirtyFlags & 26L) != 0L) {
            this.itemContainer.setViewModel(cookieWallItem);
        }
        if ((dirtyFlags & 28L) != 0L) {
            ViewBindingsKt.setTextOrEmpty(this.acceptButton, buttonTextId);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 loading, 1 dialog item, 2 button text id.
        // Anything else returns false.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    return false;
                }
                return this.onTextStyleChange((ObservableInt) object, fieldId);
            }
            return this.onItemViewModelChange((CookieWallItem) object, fieldId);
        }
        return this.onVisibleChange((ObservableBoolean) object, fieldId);
    }

    @Override
    public final void onClick(int id, View view) {
        if (id != 1) {
            if (id == 2) {
                TrackingCookieWallViewModel viewModel = this.viewModel;
                // Taps with no view model bound do nothing.
                if (viewModel != null) {
                    viewModel.acceptAll();
                }
            }
        } else {
            TrackingCookieWallViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.runCurrentAction();
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Returns false for any other variable id.
        if (BR.viewModel == variableId) {
            this.setViewModel((TrackingCookieWallViewModel) value);
        } else {
            handled = false;
        }
        return handled;
    }
}
