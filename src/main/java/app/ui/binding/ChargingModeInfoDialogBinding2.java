/*
 * Binds a charging-mode info dialog to ChargingModeInfoDialogViewModel. Title, message and dismiss
 * texts come as resource ids from the model's config observable, and the dismiss view's visibility
 * comes from its visibility observable. Clicks on the icon and on the confirm button both call
 * dismiss. setViewModel and the two observables set dirty bits; executeBindings takes them,
 * rereads only the affected observables, re-registers them at local fields 0 and 1, and pushes
 * values into the views, attaching listeners on a full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.bradefen.BR;
import com.bradefen.ui.privorio.ChargingModeInfoDialogViewModel;
import com.bradefen.ui.privorio.PrivorioChargingModeInfoDialogConfig;

import callback.ClickHandler;
import app.binding.adapters.ViewBindingsKt;

public class ChargingModeInfoDialogBinding2 extends ChargingModeInfoDialogBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id alone; all six slots come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // 0x1: visibility observable, 0x2: config observable, 0x4: view model, 0x8: full rebind
    private long mDirtyFlags = -1L;
    // views
    private final MaterialCardView cardView;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public ChargingModeInfoDialogBinding2(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the card root and 1 to 5 are the views passed to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChargingModeInfoDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local observable slots: 0 holds the visibility boolean and 1 the config field.
        super(bindingComponent, root, 2
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (MaterialButton) bindings[5]
            , (TextView) bindings[3]
            );
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.confirmButton.setTag(null);
        this.dismissView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only BR.viewModel is accepted, and other ids return false.
            if (BR.viewModel == variableId) {
                setViewModel((ChargingModeInfoDialogViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(ChargingModeInfoDialogViewModel ViewModel) {
        // The view model itself is not registered as an observable, so only its two observables
        // and calls to setViewModel schedule rebinds.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEnabledObservable((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeConfigObservable((ObservableField<PrivorioChargingModeInfoDialogConfig>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnabledObservable(ObservableBoolean EnabledObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfigObservable(ObservableField<PrivorioChargingModeInfoDialogConfig> ConfigObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrivorioChargingModeInfoDialogConfig config = null;
        ObservableField<PrivorioChargingModeInfoDialogConfig> configObservable = null;
        int dismissTextRes = 0;
        int messageRes = 0;
        java.lang.Integer dismissText = null;
        boolean enabled = false;
        ChargingModeInfoDialogViewModel viewModel = this.viewModel;
        ObservableBoolean enabledObservable = null;
        int titleRes = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is visibility, model and full rebind; a config-only change (0x2) skips rereading
            // visibility.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.visibility
                    enabledObservable = viewModel.getVisible();
                }
                updateRegistration(0, enabledObservable);


                if (enabledObservable != null) {
                    // read viewModel.visibility.get()
                    enabled = enabledObservable.get();
                }
            }
            // 0xe is config, model and full rebind; a visibility-only change (0x1) skips this
            // block.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.config
                    configObservable = viewModel.getConfigLiveData();
                }
                updateRegistration(1, configObservable);


                if (configObservable != null) {
                    // read viewModel.config.get()
                    config = configObservable.get();
                }


                // Without a config, all three resource ids stay 0.
                if (config != null) {
                    titleRes = config.getHeader();
                    // The dismiss text comes from the config's title getter, while the header
                    // getter supplies the title view.
                    dismissText = config.getTitle();
                    messageRes = config.getContent();
                }


                // a missing dismiss text unboxes to 0
                dismissTextRes = ViewDataBinding.safeUnbox(dismissText);
            }
        }
        // 0x8 is set only by invalidateAll and the initial value, so listeners are attached on
        // full rebinds.
        if ((dirtyFlags & 0x8L) != 0) {

            this.iconView.setOnClickListener(mCallback1);
            this.confirmButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Each resource id goes through setTextOrEmpty, including 0 when the config is
            // missing.
            ViewBindingsKt.setTextOrEmpty(this.titleView, titleRes);
            ViewBindingsKt.setTextOrEmpty(this.messageView, messageRes);
            ViewBindingsKt.setTextOrEmpty(this.dismissView, dismissTextRes);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // enabled stays false when the model or the visibility observable is null, and that
            // value decides the dismiss view's visibility.
            ViewBindingsKt.setVisibleOrGone(this.dismissView, enabled);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to ClickHandler in the constructor: 1 is the icon and 2 the
        // confirm button; both call dismiss, and a null model makes the click do nothing.
        switch(sourceId) {
            case 1: {
                ChargingModeInfoDialogViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.dismiss();
                }
                break;
            }
            case 2: {
                ChargingModeInfoDialogViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.dismiss();
                }
                break;
            }
        }
    }
}
