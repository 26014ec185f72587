/*
 * Binds a screen with a granted-token list and a pending-token list, a summary text, a progress
 * bar, a container shown in place of a scroll view, and a swipe-to-refresh layout whose pull calls
 * retryLoad on the view model. executeBindings registers six observables from the view model as
 * local fields 0 to 5, and a change on one sets its own bit in mDirtyFlags. setViewModel sets 0x40
 * and invalidateAll sets 0x80. Each view is refreshed only when a mask covering its inputs
 * overlaps the snapshot. The first card's visibility and the second recycler view's visibility
 * each combine a list flag with the negated placeholder flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.commonViews.BaseViewContainer;
import com.bradefen.ui.openapi.OpenApiViewModel;
import com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView;

import app.adapters.DividerItemDecoration;
import app.adapters.ObservableListAdapter;
import app.adapters.SpacingItemDecoration;
import app.binding.adapters.ViewBindingsKt;

import callback.RefreshHandler;
import ui.openapi.items.GrantedTokenItemViewModel;
import ui.openapi.items.PendingTokenItemViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class OpenApiBinding2 extends OpenApiBinding implements RefreshHandler.RefreshListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding expressions are found by id and placed in slots 9 to 15 of the 16-slot
     * array, while slots 0 to 8 hold the tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.apiTitle, 9);
        sViewsWithIds.put(R.id.apiKey, 10);
        sViewsWithIds.put(R.id.warrantiesEmptyImage, 11);
        sViewsWithIds.put(R.id.apiValue, 12);
        sViewsWithIds.put(R.id.warrantiesLike, 13);
        sViewsWithIds.put(R.id.serviceCallsKey, 14);
        sViewsWithIds.put(R.id.warrantiesEmptyText, 15);
    }

    // views
    @NonNull
    private final NestedScrollView scrollView;

    @NonNull
    private final ProgressBar progressBar;

    @NonNull
    private final BaseViewContainer viewContainer;

    @NonNull
    private final AutoReleaseRecyclerView recyclerView;

    @NonNull
    private final AutoReleaseRecyclerView secondRecyclerView;

    @NonNull
    private final SwipeRefreshLayout refreshLayout;

    // listeners
    @NonNull
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;

    /**
     * Bits 0x1 to 0x20 mark observed fields 0 to 5, 0x40 a new view model and 0x80 a full rebind.
     * executeBindings adds 0x100 or 0x200 for a false or true granted-list flag, and 0x400 or
     * 0x800 for a false or true pending-list flag. Every bit is set until invalidateAll replaces
     * them with 0x80.
     */
    private long mDirtyFlags = -1L;

    public OpenApiBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private OpenApiBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 matches the six observed slots that onFieldChange dispatches. Array slots 2, 4, 9,
        // 13, 11, 15, 12, 10, 5 and 14 go to the base class fields in that order.
        super(
                bindingComponent,
                root,
                6,
                (MaterialCardView) bindings[2],
                (MaterialCardView) bindings[4],
                (ConstraintLayout) bindings[9],
                (View) bindings[13],
                (View) bindings[11],
                (View) bindings[15],
                (TextView) bindings[12],
                (TextView) bindings[10],
                (TextView) bindings[5],
                (TextView) bindings[14]);
        this.firstCard.setTag(null);
        this.secondCard.setTag(null);

        this.refreshLayout = (SwipeRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);

        this.scrollView = (NestedScrollView) bindings[1];
        this.scrollView.setTag(null);

        this.recyclerView = (AutoReleaseRecyclerView) bindings[3];
        this.recyclerView.setTag(null);

        this.secondRecyclerView = (AutoReleaseRecyclerView) bindings[6];
        this.secondRecyclerView.setTag(null);

        this.viewContainer = (BaseViewContainer) bindings[7];
        this.viewContainer.setTag(null);

        this.progressBar = (ProgressBar) bindings[8];
        this.progressBar.setTag(null);

        this.valueText.setTag(null);

        setRootTag(root);

        // The handler is built with this binding as listener and source id 1; onRefresh ignores
        // the id.
        refreshListener = new RefreshHandler(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 lies in every mask except 0xa00, whose bits executeBindings adds itself. It
            // therefore forces every read and every view update, including attaching the refresh
            // listener, which no other bit does.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    private boolean onChangeTitle(ObservableField<String> value, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeBusyState(ObservableBoolean value, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeEmptyState(ObservableBoolean value, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeHasMore(ObservableBoolean value, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeErrorState(ObservableBoolean value, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeRefreshing(ObservableBoolean value, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot order follows the registrations in executeBindings: 0 summary text, 1 placeholder flag,
     * 2 granted-list flag, 3 error flag, 4 pending-list flag, 5 loading flag. Each handler sets a
     * bit only for field id 0 and returns false for any other id.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeBusyState((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeEmptyState((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeHasMore((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeErrorState((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeRefreshing((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing under the lock lets a change arriving mid-pass set fresh bits
        // and trigger another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OpenApiViewModel viewModel = this.openApiViewModel;
        String text;
        boolean hasGrantedTokensValue;
        boolean hasMoreValue;
        boolean notHasMore;
        ObservableListAdapter<PendingTokenItemViewModel> pendingTokensAdapter;
        ObservableBoolean busyState;
        boolean refreshingValue;
        boolean errorStateValue;
        ObservableListAdapter<GrantedTokenItemViewModel> grantedTokensAdapter;
        SpacingItemDecoration pendingTokensDecoration;
        DividerItemDecoration grantedTokensDecoration;
        boolean busyStateValue;
        boolean notBusy;
        // Any non-empty snapshot has at least one of these low eight bits. The else branch only
        // runs on an empty snapshot and leaves every value null or false.
        if ((0xffL & dirtyFlags) != 0L) {
            // 0xc1 is the summary bit plus the view-model and full-rebind bits. Every mask below
            // except 0x80 and 0xa00 includes 0xc0 the same way, so a new view model re-reads
            // everything.
            if ((dirtyFlags & 0xc1L) != 0L) {
                ObservableField<String> title;
                if (viewModel != null) {
                    title = viewModel.getSummaryText();
                } else {
                    title = null;
                }
                // The slot 0 listener moves to the current view model's observable; a null model
                // unregisters it, and the text becomes null.
                updateRegistration(0, title);
                if (title != null) {
                    text = title.get();
                } else {
                    text = null;
                }
            } else {
                text = null;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                if (viewModel != null) {
                    busyState = viewModel.getPlaceholderVisible();
                } else {
                    busyState = null;
                }
                updateRegistration(1, busyState);
                if (busyState != null) {
                    busyStateValue = busyState.get();
                } else {
                    busyStateValue = false;
                }
                // notBusy feeds the second card directly and both combined visibilities below.
                notBusy = !busyStateValue;
            } else {
                busyState = null;
                busyStateValue = false;
                notBusy = false;
            }
            // The adapters and decorations are not observed, so they are re-read only for a new
            // view model or a full rebind.
            if ((dirtyFlags & 0xc0L) != 0L && viewModel != null) {
                pendingTokensAdapter = viewModel.getPendingTokens();
                grantedTokensAdapter = viewModel.getGrantedTokens();
                pendingTokensDecoration = viewModel.getEmptyStateConfig();
                grantedTokensDecoration = viewModel.getGrantedListDecoration();
            } else {
                pendingTokensAdapter = null;
                grantedTokensAdapter = null;
                pendingTokensDecoration = null;
                grantedTokensDecoration = null;
            }
            // The mask includes the placeholder bit 0x2 because the first card also depends on
            // notBusy, so a placeholder change re-reads the granted-list flag too.
            long emptyStateFlags = dirtyFlags & 0xc6L;
            if (emptyStateFlags != 0L) {
                ObservableBoolean hasGrantedTokens;
                if (viewModel != null) {
                    hasGrantedTokens = viewModel.getGrantedListVisible();
                } else {
                    hasGrantedTokens = null;
                }
                updateRegistration(2, hasGrantedTokens);
                if (hasGrantedTokens != null) {
                    hasGrantedTokensValue = hasGrantedTokens.get();
                } else {
                    hasGrantedTokensValue = false;
                }
                // Example: with only 0x4 dirty and the flag true, 0x200 is added. The placeholder
                // block above was skipped, so the 0xa00 block below fetches it to get notBusy.
                if (emptyStateFlags != 0L) {
                    // the busy state is only needed when the card may be shown
                    dirtyFlags |= hasGrantedTokensValue ? 512L : 256L;
                }
            } else {
                hasGrantedTokensValue = false;
            }
            // The error-visible flag drives the container, and its negation drives the scroll
            // view.
            if ((dirtyFlags & 0xc8L) != 0L) {
                ObservableBoolean hasMore;
                if (viewModel != null) {
                    hasMore = viewModel.getErrorVisible();
                } else {
                    hasMore = null;
                }
                updateRegistration(3, hasMore);
                if (hasMore != null) {
                    hasMoreValue = hasMore.get();
                } else {
                    hasMoreValue = false;
                }
                notHasMore = !hasMoreValue;
            } else {
                hasMoreValue = false;
                notHasMore = false;
            }
            // 0x2 is included for the same reason as in the granted-list mask: the second recycler
            // view's visibility also uses notBusy.
            long errorStateFlags = dirtyFlags & 0xd2L;
            if (errorStateFlags != 0L) {
                ObservableBoolean errorState;
                if (viewModel != null) {
                    errorState = viewModel.getPendingListVisible();
                } else {
                    errorState = null;
                }
                updateRegistration(4, errorState);
                if (errorState != null) {
                    errorStateValue = errorState.get();
                } else {
                    errorStateValue = false;
                }
                if (errorStateFlags != 0L) {
                    // The flag adds 0x800 when true and 0x400 when false, so the placeholder flag
                    // is fetched below only when it can change the outcome.
                    dirtyFlags |= errorStateValue ? 2048L : 1024L;
                }
            } else {
                errorStateValue = false;
            }
            // The loading flag feeds setRefreshing on the swipe layout.
            if ((dirtyFlags & 0xe0L) != 0L) {
                ObservableBoolean refreshing;
                if (viewModel != null) {
                    refreshing = viewModel.getLoadingVisible();
                } else {
                    refreshing = null;
                }
                updateRegistration(5, refreshing);
                if (refreshing != null) {
                    refreshingValue = refreshing.get();
                } else {
                    refreshingValue = false;
                }
            } else {
                refreshingValue = false;
            }
        } else {
            hasGrantedTokensValue = false;
            grantedTokensAdapter = null;
            busyState = null;
            grantedTokensDecoration = null;
            pendingTokensAdapter = null;
            pendingTokensDecoration = null;
            text = null;
            refreshingValue = false;
            errorStateValue = false;
            busyStateValue = false;
            notBusy = false;
            hasMoreValue = false;
            notHasMore = false;
        }
        // 0xa00 is 0x200 combined with 0x800, meaning a true list flag needs notBusy even when the
        // 0xc2 block did not run. For example, snapshot 0x10 with the pending flag true becomes
        // 0x810, the placeholder flag is re-read, and showSecondList equals its negation.
        if ((dirtyFlags & 0xa00L) != 0L) {
            if (viewModel != null) {
                busyState = viewModel.getPlaceholderVisible();
            }
            updateRegistration(1, busyState);
            if (busyState != null) {
                busyStateValue = busyState.get();
            }
            notBusy = !busyStateValue;
        }
        // This is recomputed after the list bits were added, but the 0xc6 mask excludes those
        // bits, so it matches the earlier value.
        long emptyStateFlags = dirtyFlags & 0xc6L;
        // This parses as (flags and value) ? notBusy : false, so a false granted-list flag hides
        // the first card whatever the placeholder state.
        boolean showPrimaryCard = emptyStateFlags != 0L && hasGrantedTokensValue ? notBusy : false;
        long errorStateFlags = dirtyFlags & 0xd2L;
        // The same rule applies to the second list: it is visible only when the pending-list flag
        // is true and the placeholder flag is false.
        boolean showSecondList = errorStateFlags != 0L ? errorStateValue ? notBusy : false : false;
        if (emptyStateFlags != 0L) {
            ViewBindingsKt.setVisibleOrGone(firstCard, showPrimaryCard);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            // The second card shows exactly when the placeholder flag is false, and the progress
            // bar shows exactly when it is true.
            ViewBindingsKt.setVisibleOrGone(secondCard, notBusy);
            ViewBindingsKt.setVisibleOrGone(progressBar, busyStateValue);
        }
        if ((0x80L & dirtyFlags) != 0L) {
            // Only a full rebind attaches the listener; a new view model does not, since the
            // listener reads the view model at refresh time.
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
        }
        if ((0xe0L & dirtyFlags) != 0L) {
            this.refreshLayout.setRefreshing(refreshingValue);
        }
        if ((0xc8L & dirtyFlags) != 0L) {
            // The scroll view and the container swap places: a true error flag hides the scroll
            // view and shows the container.
            ViewBindingsKt.setVisibleOrGone(this.scrollView, notHasMore);
            ViewBindingsKt.setVisibleOrGone(this.viewContainer, hasMoreValue);
        }
        // A null view model passes null adapters, null decorations and a null model to the
        // container.
        if ((dirtyFlags & 0xc0L) != 0L) {
            this.recyclerView.setAdapter(grantedTokensAdapter);
            ViewBindingsKt.setItemDecoration(this.recyclerView, grantedTokensDecoration);

            this.secondRecyclerView.setAdapter(pendingTokensAdapter);
            ViewBindingsKt.setItemDecoration(this.secondRecyclerView, pendingTokensDecoration);

            this.viewContainer.setViewModel(viewModel);
        }
        if (errorStateFlags != 0L) {
            // This is applied when the pending-list flag, the placeholder flag, the view model or
            // a full rebind is dirty.
            ViewBindingsKt.setVisibleOrGone(this.secondRecyclerView, showSecondList);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            TextViewBindingAdapter.setText(this.valueText, text);
        }
    }

    @Override
    public final void onRefresh(int sourceId) {
        OpenApiViewModel viewModel = this.openApiViewModel;
        if (viewModel != null) {
            viewModel.retryLoad();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((OpenApiViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The model is stored without updateRegistration. Its six observables are registered from it
     * on the next pass through executeBindings, driven by bit 0x40.
     */
    public void setViewModel(@Nullable OpenApiViewModel viewModel) {
        this.openApiViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
