/*
 * Binds a help card listing social media links: the card's visibility follows an observable flag,
 * and the recycler view receives the view model's link adapter plus an item decoration chosen from
 * its help section. The view model enters through setVariable with id 9 or setHelpViewModel, which
 * registers it in slot 1; its visible observable is registered in slot 0 only during
 * executeBindings. Change callbacks only set dirty bits under the lock, and executeBindings takes
 * and clears them before updating the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.adapters.ObservableListAdapter;
import app.binding.adapters.ViewBindingsKt;
import app.help2.SocialMediaItem;
import app.help2.SocialMediaLinkItem;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.help.HelpMenuItem;

/**
 * Dirty bits: 0x1 visible, 0x2 view model replaced or changed, 0x4 full invalidation.
 */
public class HelpItemsBinding extends SingleTextBinding2 {

    private final MaterialCardView cardView;

    private final RecyclerView itemsRecycler;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4 before the
     * first pass.
     */
    private long dirtyFlags = -1L;

    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        // The social media text view is found by id at binding index 2 and handed to the parent
        // constructor as its TextView.
        viewIdsMap.put(R.id.help_social_media_text_view, 2);
    }

    public HelpItemsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 3 views: 0 the card, 1 the recycler view, 2 the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                includes, viewIdsMap));
    }

    private HelpItemsBinding(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // 2 observable slots: slot 0 for the visible flag and slot 1 for the view model.
        super(bindingComponent, root, 2, (TextView) bindings[2]);

        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);

        this.itemsRecycler = (RecyclerView) bindings[1];
        this.itemsRecycler.setTag(null);

        setRootTag(root);
        // Schedules the first binding pass so the views are bound even if no view model is ever
        // set.
        invalidateAll();
    }

    /**
     * Only a whole-value change (BR._all) of the visible observable marks 0x1; other field ids
     * return false.
     */
    private boolean onVisibleChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }

            return true;
        }

        return false;
    }

    private boolean onItemsViewModelChanged(SocialMediaItem viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }

            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone reaches both update blocks because the masks 0x7 and 0x6 both include it.
            // Example: the visible flag flips, 0x1 is set, 0x7 matches but 0x6 does not, so only
            // the card visibility changes and the adapter stays.
            this.dirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // Only id 9 is accepted; the argument is cast to SocialMediaItem, so any other type throws
        // ClassCastException.
        if (9 == variableId) {
            setHelpViewModel((SocialMediaItem) variable);

        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onVisibleChanged((ObservableBoolean) object, fieldId);
            }

            case 1: {
                return onItemsViewModelChanged((SocialMediaItem) object, fieldId);
            }
        }

        return false;
    }

    public void setHelpViewModel(SocialMediaItem itemsViewModel) {
        // Registering slot 1 makes the view model's own whole-object notifications set 0x2, the
        // same bit this setter sets.
        updateRegistration(1, itemsViewModel);
        this.viewModel = itemsViewModel;

        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // With a null view model, visible stays false and the adapter and section stay null, so
        // the card gets false and the recycler view gets a null adapter.
        SocialMediaItem helpViewModel = this.viewModel;

        boolean viewModelVisible = false;
        ObservableListAdapter<SocialMediaLinkItem> viewModelLinkItems = null;
        HelpMenuItem helpMenuItemHelpSection = null;

        // Any dirty bit re-reads visible. This re-registers slot 0 in case the view model now
        // returns a different observable.
        if ((dirtyFlags & 0x7L) != 0L) {

            ObservableBoolean viewModelVisibleField = helpViewModel != null
                    ? helpViewModel.getVisible() : null;
            updateRegistration(0, viewModelVisibleField);

            if (viewModelVisibleField != null) {
                viewModelVisible = viewModelVisibleField.get();
            }
            // The section and adapter are re-read only on a view model change or a full
            // invalidation, not on a visible change.
            if ((dirtyFlags & 0x6L) != 0L) {

                if (helpViewModel != null) {
                    helpMenuItemHelpSection = helpViewModel.getHelpSection();

                    viewModelLinkItems = helpViewModel.getLinkItems();
                }
            }
        }

        if ((dirtyFlags & 0x7L) != 0L) {
            // bind visibility
            ViewBindingsKt.setVisibleOrGone(cardView, viewModelVisible);
        }

        if ((dirtyFlags & 0x6L) != 0L) {
            // bind rv update
            itemsRecycler.setAdapter(viewModelLinkItems);
            // bind rv item decorations
            ViewBindingsKt.setItemDecoration(itemsRecycler, helpMenuItemHelpSection);
        }
    }
}
