/*
 * Binds a drawer-menu layout to a DrawerMenuViewModel. Four observable fields of the model drive
 * the title text and its visibility, a loading state, the button label and the menu adapter, and
 * two clicks go back to the model. onFieldChange and setDrawerViewModel each set one bit in
 * dirtyFlags and ask for a rebind. executeBindings then takes and clears the flags and updates
 * only the views whose bits are set. invalidateAll, called from the constructor, sets the bit that
 * makes the first pass bind everything and attach the click listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.adapters.ObservableListAdapter;
import app.binding.adapters.ViewBindingsKt;

import callback.ClickHandler;

import com.google.android.material.button.MaterialButton;
import com.bradefen.ui.navigation.drawer.DrawerMenuViewModel;
import com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class DrawerMenuBinding2 extends DrawerMenuBinding implements ClickHandler.Listener {

    private final ProgressBar progressBar0;
    private final ConstraintLayout rootLayout3;
    private final MaterialButton secondView;
    /**
     * Dirty bits: 0x1 user-info visibility, 0x2 user name, 0x4 loading, 0x8 button text resource,
     * 0x10 view model replaced, 0x20 full rebind. The initial -1 is overwritten with 0x20 by the
     * constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener htmlListener;
    private final View.OnClickListener htmlListener0;

    public DrawerMenuBinding2(DataBindingComponent component, View view) {
        // mapBindings collects the eight tagged views into an array indexed by binding position.
        // No included layouts or id-only views are declared, so both lookup tables are null.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }

    private DrawerMenuBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // 4 is the number of observable slots that updateRegistration uses here, ids 0 to 3.
        super(component, view, 4
                , (ImageView) bindings[4]
                , (ImageView) bindings[2]
                , (AutoReleaseRecyclerView) bindings[6]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[1]
        );
        // Once the views have been located, their binding tags are cleared so the tags are free
        // for other use.
        this.rootLayout.setTag(null);
        this.firstImage.setTag(null);
        this.progressBar0 = (ProgressBar) bindings[5];
        this.progressBar0.setTag(null);
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.secondImage.setTag(null);
        this.secondView = (MaterialButton) bindings[7];
        this.secondView.setTag(null);
        this.menuList.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        // Listener ids: 1 comes from rootLayout and routes to navigateToVelvenorCare, 2 from
        // secondView to onLoginClicked; onClick must use the same numbers.
        this.htmlListener0 = new ClickHandler(this, 2);
        this.htmlListener = new ClickHandler(this, 1);
        // Schedules the first full pass; until it runs, no view reflects the model.
        invalidateAll();
    }

    /**
     * Handles slot 0, the user-info visibility field. Only fieldId 0, a whole-value change, marks
     * bit 0x1 and returns true to request a rebind; any other id is ignored.
     */
    private boolean onBannerVisibleChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Handles slot 3, the theme resource id used as the button label, and marks bit 0x8.
     */
    private boolean onButtonTextChanged(ObservableInt observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Handles slot 1, which executeBindings registers with the user-name field, and marks bit 0x2.
     */
    private boolean onIconUrlChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Handles slot 2, the loading field, and marks bit 0x4, which drives the images and the
     * progress bar.
     */
    private boolean onExpandedFlagChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Bit 0x10 is part of every field mask in executeBindings, so a new model has all of its
     * values re-read and re-registered. notifyPropertyChanged(9) tells callbacks on this binding
     * that variable 9 changed.
     */
    public void setDrawerViewModel(DrawerMenuViewModel drawer_view_model) {
        this.viewModel = drawer_view_model;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        ObservableListAdapter menuItems = null;
        String title = null;
        int buttonText = 0;
        boolean bannerVisible = false;
        boolean loading = false;

        boolean notLoading = false;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A change that lands while the views are
            // being updated then sets fresh bits and gets its own pass instead of being lost.
            flags = dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DrawerMenuViewModel view_model = this.viewModel;
        // Each mask is the field's own bit plus 0x10 and 0x20. Example: the loading field flips,
        // so flags is 0x4. 0x4 & 0x34 is nonzero, but the 0x31, 0x32, 0x30 and 0x38 masks all give
        // 0. Only loading is read, and only the images and the progress bar change.
        if ((0x3FL & flags) != 0L) {
            if ((flags & 0x31L) != 0L) {
                // With no model the field is null, registering null leaves slot 0 without a
                // listener, and the default false is used.
                ObservableBoolean bannerVisibleField = view_model != null ? view_model.getUserInfoVisible() : null;
                this.updateRegistration(0, bannerVisibleField);
                bannerVisible = bannerVisibleField != null ? bannerVisibleField.get() : false;
            }
            if ((flags & 0x32L) != 0L) {
                ObservableField<String> titleField = view_model != null ? view_model.getUserName() : null;
                this.updateRegistration(1, titleField);
                title = titleField != null ? titleField.get() : null;
            }
            if ((flags & 0x30L) != 0L) {
                // The adapter is not observable, so it is re-read only when the model is replaced
                // or on a full rebind.
                menuItems = view_model != null ? view_model.getMenuItems() : null;
            }
            if ((flags & 0x34L) != 0L) {
                ObservableBoolean loadingField = view_model != null ? view_model.getLoading() : null;
                this.updateRegistration(2, loadingField);
                loading = loadingField != null ? loadingField.get() : false;
                notLoading = !loading;
            }
            if ((flags & 0x38L) != 0L) {
                ObservableInt buttonTextField = view_model != null ? view_model.getThemeResId() : null;
                this.updateRegistration(3, buttonTextField);
                buttonText = buttonTextField != null ? buttonTextField.get() : 0;
            }
        }
        if ((flags & 0x34L) != 0L) {
            // The images take notLoading while the progress bar takes loading, so they always
            // receive opposite flags.
            ViewBindingsKt.setVisibleOrInvisible(this.firstImage, notLoading);
            ViewBindingsKt.setVisibleOrInvisible(this.secondImage, notLoading);
            ViewBindingsKt.setVisibleOrGone(this.progressBar0, loading);
        }
        // Listeners are attached only on a full rebind. They look up this.viewModel at click time,
        // so swapping the model does not require attaching them again.
        if ((flags & 0x20L) != 0L) {
            this.secondView.setOnClickListener(this.htmlListener0);
            this.rootLayout.setOnClickListener(this.htmlListener);
        }
        if ((flags & 0x38L) != 0L) {
            this.secondView.setText(buttonText);
        }
        if ((flags & 0x30L) != 0L) {
            this.menuList.setAdapter(menuItems);
        }
        if ((flags & 0x32L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((flags & 0x31L) != 0L) {
            // The title's visibility follows the user-info flag, while its text comes from the
            // user name.
            ViewBindingsKt.setVisibleOrGone(this.titleText, bannerVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = dirtyFlags == 0L ? false:true;
        }
        return pending;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR, because bit 0x20 alone already selects
            // every block.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so these cases must match the
        // slot numbers used in executeBindings.
        switch(localFieldId) {
            case 0:
                return onBannerVisibleChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onIconUrlChanged((ObservableField) object, fieldId);
            case 2:
                return onExpandedFlagChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onButtonTextChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onClick(int position, View view) {
        DrawerMenuViewModel click_handler;
        boolean valid = false;
        switch(position) {
            case 1:
                valid = true;
                break;
            case 2:
                valid = true;
                break;

        }
        // Positions other than 1 and 2 are ignored, and so is a click while no view model is set.
        if (valid) {
            click_handler = this.viewModel;
            if (click_handler != null) {
                switch(position) {
                    case 1:
                        click_handler.navigateToVelvenorCare();
                        break;
                    case 2:
                        click_handler.onLoginClicked();
                        break;

                }
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object view_model) {
        boolean valid = true;
        // Only variable id 9, the drawer model, is accepted; returning false reports that the
        // variable is not part of this layout.
        if (9 == variableId) {
            setDrawerViewModel((DrawerMenuViewModel) view_model);
        }
        else {
            valid = false;
        }
        return valid;
    }
}
