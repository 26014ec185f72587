/*
 * Binds a DocumentItemViewModel to a swipeable list item: texts, icon, corner shape and the item
 * container follow the model, a checkbox follows the model's selectionState, and taps on the
 * content layout call the model's onItemClicked. Two observables are registered, selectionState in
 * slot 0 and the model in slot 1; their change callbacks set bits 0x1 and 0x2 of mDirtyFlags, and
 * invalidateAll sets 0x4. executeBindings takes a snapshot of those bits and re-applies only the
 * views whose mask they hit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding.adapters.ViewBindingsKt;
import callback.ClickHandler;
import documents.DocumentItemViewModel;
import com.google.android.material.card.MaterialCardView;
import com.bradefen.BR;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.utils.customviews.swipeRevealLayout.SwipeRevealLayout;

public class DocumentItemBinding3 extends SwipeItemBindingBase implements ClickHandler.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final BaseItemViewContainer itemContainer;
    @NonNull
    private final MaterialCardView cardView;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback;

    // dirty flag
    private long mDirtyFlags = -1L;

    public DocumentItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views are mapped, indexes 0 to 7: index 0 is the SwipeRevealLayout root, 1 and 2
        // are the container and card kept in this class, and the rest go to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DocumentItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared: slot 0 for the selectionState observable and slot 1 for
        // the model itself.
        super(bindingComponent, root, 2
                , (CheckBox) bindings[4]
                , (ConstraintLayout) bindings[3]
                , (TextView) bindings[6]
                , (ImageView) bindings[7]
                , (TextView) bindings[5]
                , (SwipeRevealLayout) bindings[0]
        );
        this.checkBox.setTag(null);
        this.contentLayout.setTag(null);
        this.primaryText.setTag(null);
        this.iconView.setTag(null);
        this.secondaryText.setTag(null);
        this.itemContainer = (BaseItemViewContainer) bindings[1];
        this.itemContainer.setTag(null);
        this.cardView = (MaterialCardView) bindings[2];
        this.cardView.setTag(null);
        this.swipeLayout.setTag(null);
        this.setRootTag(root);
        // listeners
        this.mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidation bit; only this bit wires the click listener, and it
            // also falls inside masks 0x7 and 0x6, so every view is set on the first pass.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((DocumentItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DocumentItemViewModel ViewModel) {
        // The model goes in slot 1, which matches onFieldChange case 1.
        updateRegistration(1, ViewModel);
        this.model = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int _internalCallbackFlag, android.view.View callbackArg) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        DocumentItemViewModel model = this.model;


        // The model is read once into a local and checked for null, so a click that arrives before
        // a model is set, or after it is cleared, does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.onItemClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelPrimaryText = null;
        // model
        DocumentItemViewModel model = this.model;
        java.lang.String modelSecondaryText = null;
        androidx.databinding.ObservableBoolean modelIsEditModeActive = null;
        com.bradefen.ui.documents.details.DocumentsBaseViewModel.RoundedCornersMode modelCornerMode = null;
        int modelIconRes = 0;
        boolean modelIsEditModeActiveGet = false;

        if ((dirtyFlags & 0x7L) != 0) {


            // Texts, icon and corner mode are read again only for a new model or a full
            // invalidation; a change to selectionState alone gives dirtyFlags 0x1, and 0x1 & 0x6
            // == 0 skips them.
            if ((dirtyFlags & 0x6L) != 0) {
                if (model != null) {
                    modelPrimaryText = model.getPrimaryText();
                    modelSecondaryText = model.getSecondaryText();
                    modelIconRes = model.getIconRes();
                    // read model.cornerMode
                    modelCornerMode = model.getCornerMode();
                }
            }
            if (model != null) {
                // read model.selectionState
                modelIsEditModeActive = model.getSelectionState();
            }
            // Registering slot 0 on every pass ties it to the selectionState of the current model,
            // which can be a different object after the model is swapped.
            updateRegistration(0, modelIsEditModeActive);


            if (modelIsEditModeActive != null) {
                // read model.selectionState.get()
                modelIsEditModeActiveGet = modelIsEditModeActive.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The checkbox uses mask 0x7, so any of the three bits updates it; with a null model
            // or null state it is set unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, modelIsEditModeActiveGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.contentLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, modelPrimaryText);
            ViewBindingsKt.setImageResourceOrTransparent(this.iconView, modelIconRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, modelSecondaryText);
            // The container receives the model object itself, null included, alongside the views
            // bound from its fields.
            this.itemContainer.setViewModel(model);
            ViewBindingsKt.setShape(this.cardView, modelCornerMode);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSelectionState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModel((DocumentItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSelectionState(androidx.databinding.ObservableBoolean SelectionState, int fieldId) {
        // Only BR._all is acted on. Notifications for a specific property id are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(DocumentItemViewModel ViewModel, int fieldId) {
        // Same rule as for selectionState: only the _all id marks the model dirty, here with bit
        // 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.selectionState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
