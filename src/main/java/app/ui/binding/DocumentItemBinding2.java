/*
 * Binds one document list row. A DocumentListItem supplies the name, an extra info text and its
 * visibility flag, an icon resource and a corner mode, and these are pushed to the row's text
 * views, image, card and inner container. Two dirty bits drive it: 0x1 for a new or changed item
 * and 0x2 for full invalidation. executeBindings reruns every view update when either bit is set.
 * Taps on rootLayout go through ClickHandler to onClick, which calls the item's onInfoClicked.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.bradefen.BR;

public class DocumentItemBinding2 extends DocumentDetailsBinding implements callback.ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.bradefen.ui.commonViews.BaseItemViewContainer itemContainer;
    @NonNull
    private final android.view.View.OnClickListener clickCallback;
    private long dirtyFlags = -1;

    public DocumentItemBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Finds 7 tagged views; slot 0 is the SwipeRevealLayout and slot 1 the
        // BaseItemViewContainer held by this class, and the rest go to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DocumentItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 1 is the number of observed local fields: only the item itself, on slot 0.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (com.google.android.material.card.MaterialCardView) bindings[2]
                , (com.bradefen.utils.customviews.swipeRevealLayout.SwipeRevealLayout) bindings[0]
        );
        this.rootLayout.setTag(null);
        this.additionalInfoText.setTag(null);
        this.iconImage.setTag(null);
        this.documentNameText.setTag(null);
        this.cardView.setTag(null);
        this.itemContainer = (com.bradefen.ui.commonViews.BaseItemViewContainer) bindings[1];
        this.itemContainer.setTag(null);
        this.swipeRevealLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new callback.ClickHandler(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Replaces pending bits with 0x2; mask 0x3 then matches, so every row value is
                    // read and rebound and the click listener is set again.
                    dirtyFlags = 0x2L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.bradefen.ui.documents.details.DocumentListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.bradefen.ui.documents.details.DocumentListItem viewModel) {
        // Registering on slot 0 before storing the field moves the observation from the previous
        // item to this one, so the old item no longer marks this row dirty.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.bradefen.ui.documents.details.DocumentListItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.bradefen.ui.documents.details.DocumentListItem viewModel, int fieldId) {
        // Only BR._all marks the item dirty; single-property notifications are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.bradefen.ui.documents.details.DocumentListItem viewModel = this.mViewModel;
        java.lang.String viewModelAdditionalInfo = null;
        com.bradefen.ui.documents.details.DocumentsBaseViewModel.RoundedCornersMode viewModelRoundedCorners = null;
        boolean viewModelHasAdditionalInfo = false;
        int viewModelIconResIdInt1 = 0;
        java.lang.String viewModelDocumentName = null;

        // Both bits share mask 0x3, so there are no per-property updates. With a null item every
        // value keeps its default: null texts and corner mode, hasAdditionalInfo false, and icon
        // id 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.additionalInfo
                    viewModelAdditionalInfo = viewModel.getAdditionalInfo();
                    // read viewModel.roundedCorners
                    viewModelRoundedCorners = viewModel.getRoundedCorners();
                    // read viewModel.hasAdditionalInfo
                    viewModelHasAdditionalInfo = viewModel.getHasAdditionalInfo();


                    // read viewModel.iconResId
                    viewModelIconResIdInt1 = viewModel.getIconResId();
                    // read viewModel.documentName
                    viewModelDocumentName = viewModel.getDocumentName();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener goes on rootLayout, not the swipe root, and is attached only on full
            // invalidation.
            this.rootLayout.setOnClickListener(clickCallback);
        }
        // The extra info text and its visibility come from separate getters, getAdditionalInfo and
        // getHasAdditionalInfo, and are set independently.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.additionalInfoText, viewModelAdditionalInfo);
            app.binding.adapters.ViewBindingsKt.setVisibleOrGone(this.additionalInfoText, viewModelHasAdditionalInfo);
            app.binding.adapters.ViewBindingsKt.setImageResourceOrTransparent(this.iconImage, viewModelIconResIdInt1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentNameText, viewModelDocumentName);
            app.binding.adapters.ViewBindingsKt.setShape(this.cardView, viewModelRoundedCorners);
            // The inner container receives the same item object the row displays, or null.
            this.itemContainer.setViewModel(viewModel);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.bradefen.ui.documents.details.DocumentListItem viewModel = this.mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Without an item the tap is dropped; sourceId is not checked.
            viewModel.onInfoClicked();
        }
    }
}
