/*
 * Binds an account screen to an AccountViewModel: a swipe-to-refresh layout, a title, four item
 * containers, two content containers, a clickable icon and a button. Each observable field read
 * from the view model is registered under a local id from 0 to 8, and a change on it sets one bit
 * in mDirtyFlags; setViewModel sets 0x200 and invalidateAll sets 0x400. executeBindings takes and
 * clears the flags under the lock, re-reads only the values whose own bit or one of the two broad
 * bits is set, and pushes them into the views. Clicks and pulls to refresh come back through
 * onClick and onRefresh and go to the current view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.account.AccountViewModel;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.commonViews.BaseViewContainer;
import com.bradefen.ui.commonViews.ValueRowViewModel;

import app.binding.adapters.ViewBindingsKt;
import callback.ClickHandler;
import callback.RefreshHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AccountSettingsBinding extends AccountBindingBase implements ClickHandler.Listener, RefreshHandler.RefreshListener {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the divider's view id to slot 11 of the 12-slot array that mapBindings fills; that view
     * is found by id alone.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_divider_view, 11);
    }

    /**
     * Starts with every bit set, and the constructor's call to invalidateAll narrows it to 0x400.
     * Bits 0x1 to 0x100 belong to the nine observed fields, 0x200 to the view model variable and
     * 0x400 to a full rebind. 0x800 and 0x1000 are only ever set in the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    private final SwipeRefreshLayout refreshLayout;
    private final ConstraintLayout rootLayout;
    private final BaseViewContainer markdownView;
    private final MaterialButton actionButton;
    private final BaseViewContainer detailsContainer;
    /**
     * Two click callbacks with source ids 2 and 3 and one refresh callback with source id 1;
     * onClick and onRefresh branch on these ids.
     */
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback7;
    private final SwipeRefreshLayout.OnRefreshListener mBindingHandler1;

    public AccountSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree and fills 12 slots: slots 0 to 10 come from
        // tagged views and slot 11 from the divider's id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private AccountSettingsBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // The 9 is the number of local field ids, 0 to 8, that onFieldChange and
        // updateRegistration use.
        super(bindingComponent, root, 9
                , (BaseItemViewContainer) bindings[7]
                , (ImageView) bindings[6]
                , (BaseItemViewContainer) bindings[4]
                , (TextView) bindings[2]
                , (BaseItemViewContainer) bindings[5]
                , (BaseItemViewContainer) bindings[3]
                , (View) bindings[11]
        );
        // Clears the tags that mapBindings used to locate each view.
        this.firstItemContainer.setTag(null);
        this.iconView.setTag(null);
        this.secondItemContainer.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.markdownView = (BaseViewContainer) bindings[10];
        this.markdownView.setTag(null);
        this.actionButton = (MaterialButton) bindings[8];
        this.actionButton.setTag(null);
        this.detailsContainer = (BaseViewContainer) bindings[9];
        this.detailsContainer.setTag(null);
        this.titleView.setTag(null);
        this.thirdItemContainer.setTag(null);
        this.fourthItemContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickHandler(this, 2);
        mCallback7 = new ClickHandler(this, 3);
        mBindingHandler1 = new RefreshHandler(this, 1);
        // Queues the first full bind; without it the listeners, which are attached only under bit
        // 0x400, would never be set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: pending field bits can be dropped because every mask tested in
            // executeBindings includes 0x400, so all branches run anyway.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit, including the broad 0x200 or 0x400, is still waiting for
            // executeBindings.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only BR._all marks the bit; other property ids return false. The remaining onChange
     * methods follow the same rule.
     */
    private boolean onChangeItemOne(ValueRowViewModel ItemOne, int fieldId) {
        if (fieldId == BR._all) {
            //noinspection SimplifiableIfStatement
            {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeItemTwo(ValueRowViewModel ItemTwo, int fieldId) {
        if (fieldId == BR._all) {
            //noinspection SimplifiableIfStatement
            {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIntValue(ObservableInt IntValue, int fieldId) {
        if (fieldId == BR._all) {
            //noinspection SimplifiableIfStatement
            {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeText(ObservableField<String> Text, int fieldId) {
        if (fieldId == BR._all) {
            //noinspection SimplifiableIfStatement
            {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeItemThree(ValueRowViewModel ItemThree, int fieldId) {
        if (fieldId == BR._all) {
            //noinspection SimplifiableIfStatement
            {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFlagC(ObservableBoolean FlagC, int fieldId) {
        if (fieldId == BR._all) {
            //noinspection SimplifiableIfStatement
            {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeItemFour(ValueRowViewModel ItemFour, int fieldId) {
        if (fieldId == BR._all) {
            //noinspection SimplifiableIfStatement
            {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFlagA(ObservableBoolean FlagA, int fieldId) {
        if (fieldId == BR._all) {
            //noinspection SimplifiableIfStatement
            {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFlagB(ObservableBoolean FlagB, int fieldId) {
        if (fieldId == BR._all) {
            //noinspection SimplifiableIfStatement
            {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a change callback by the local id given to updateRegistration in executeBindings. Ids
     * 0, 1, 4 and 6 are the four item rows, 2 the progress int, 3 the name text, and 5, 7 and 8
     * the error, loading and refreshing flags. The return value tells the base class whether a
     * rebind is needed; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemOne((ValueRowViewModel) object, fieldId);
            case 1:
                return onChangeItemTwo((ValueRowViewModel) object, fieldId);
            case 2:
                return onChangeIntValue((ObservableInt) object, fieldId);
            case 3:
                return onChangeText((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeItemThree((ValueRowViewModel) object, fieldId);
            case 5:
                return onChangeFlagC((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeItemFour((ValueRowViewModel) object, fieldId);
            case 7:
                return onChangeFlagA((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeFlagB((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one synchronized block, so a change that arrives
        // during binding sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountViewModel accountViewModel = this.accountViewModel;
        ObservableInt IntValue = null;
        ValueRowViewModel ItemOne = null;
        ValueRowViewModel ItemTwo = null;
        String TextGet = null;
        ValueRowViewModel ItemThree = null;
        boolean flagCGet = false;
        ValueRowViewModel ItemFour = null;
        boolean flagAGet = false;
        boolean flagANotGet = false;
        boolean flagBGet = false;

        // 0x7ff covers every bit from 0x1 to 0x400, so with all of them clear no value is read.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Each block below re-reads one property when its own bit, the view model bit 0x200 or
            // the full-rebind bit 0x400 is set; 0x601, for example, is 0x400 | 0x200 | 0x1.
            // updateRegistration moves the change listener for that local id to the newly read
            // object, or drops it when the value is null.
            if ((dirtyFlags & 0x601L) != 0) {
                // With no view model the value stays null, and the matching container is later
                // given null.
                if (accountViewModel != null) {
                    // read accountViewModel.ItemOne
                    ItemOne = accountViewModel.getEmailAddressValue();
                }
                updateRegistration(0, ItemOne);
            }
            if ((dirtyFlags & 0x602L) != 0) {
                if (accountViewModel != null) {
                    // read accountViewModel.ItemTwo
                    ItemTwo = accountViewModel.getSalutationValue();
                }
                updateRegistration(1, ItemTwo);
            }
            if ((dirtyFlags & 0x608L) != 0) {
                ObservableField<String> Text = null;
                if (accountViewModel != null) {
                    // read accountViewModel.Text
                    Text = accountViewModel.getFullName();
                }
                updateRegistration(3, Text);

                if (Text != null) {
                    // read accountViewModel.Text.get()
                    TextGet = Text.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                if (accountViewModel != null) {
                    // read accountViewModel.ItemThree
                    ItemThree = accountViewModel.getAddressValue();
                }
                updateRegistration(4, ItemThree);
            }
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableBoolean FlagC = null;
                if (accountViewModel != null) {
                    // read accountViewModel.FlagC
                    FlagC = accountViewModel.getError();
                }
                updateRegistration(5, FlagC);

                if (FlagC != null) {
                    // read accountViewModel.FlagC.get()
                    flagCGet = FlagC.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                if (accountViewModel != null) {
                    // read accountViewModel.ItemFour
                    ItemFour = accountViewModel.getCustomerNumberValue();
                }
                updateRegistration(6, ItemFour);
            }
            // 0x684 is 0x400 | 0x200 | 0x80 | 0x4: the loading flag is re-read not only when it
            // changes but also when the progress int changes, because the details visibility
            // depends on both.
            long flagADirtyFlags = dirtyFlags & 0x684L;
            if (flagADirtyFlags != 0) {
                ObservableBoolean FlagA = null;
                if (accountViewModel != null) {
                    // read accountViewModel.FlagA
                    FlagA = accountViewModel.getLoading();
                }
                updateRegistration(7, FlagA);

                if (FlagA != null) {
                    // read accountViewModel.FlagA.get()
                    flagAGet = FlagA.get();
                }
                // Records which side of the visibility expression is still needed. Loading true
                // sets 0x1000 and skips the progress read; loading false sets 0x800, so the block
                // after this one reads the progress value.
                if (flagADirtyFlags != 0) {
                    // 0x800 marks that the IntValue fallback has to be read
                    if (flagAGet) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // 0x680 leaves out the progress bit 0x4, so a progress change alone does not touch
                // the root layout's toggle.
                if ((dirtyFlags & 0x680L) != 0) {
                    // read !accountViewModel.FlagA.get()
                    flagANotGet = !flagAGet;
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                ObservableBoolean FlagB = null;
                if (accountViewModel != null) {
                    // read accountViewModel.FlagB
                    FlagB = accountViewModel.getRefreshing();
                }
                updateRegistration(8, FlagB);

                if (FlagB != null) {
                    // read accountViewModel.FlagB.get()
                    flagBGet = FlagB.get();
                }
            }
        }
        boolean intValueSet = false;
        // Runs only when loading was false. With a null view model the fallback is the local
        // IntValue, which is null, so intValueSet stays false.
        if ((dirtyFlags & 0x800L) != 0) {
            // read accountViewModel.IntValue
            ObservableInt IntValue1 = accountViewModel != null ? accountViewModel.getLoadingProgress() : IntValue;
            updateRegistration(2, IntValue1);
            // A null field and a value of 0 both count as unset.
            if (IntValue1 != null && IntValue1.get() != 0) {
                intValueSet = true;
            }
        }
        long detailsDirtyFlags = dirtyFlags & 0x684L;
        // Details are shown when loading is true or progress is non-zero: loading false with
        // progress 40 gives true, and loading false with progress 0 gives false. When no bit in
        // 0x684 is set, the result is false and is not used.
        boolean detailsVisible = detailsDirtyFlags != 0 ? flagAGet ? true : intValueSet : false;
        // The containers do not follow the read order: the first gets the customer number row
        // (ItemFour), the second the email (ItemOne), the third the salutation (ItemTwo) and the
        // fourth the address (ItemThree).
        if ((dirtyFlags & 0x640L) != 0) {
            this.firstItemContainer.setViewModel(ItemFour);
        }
        // Listeners are attached only when 0x400 is set. A new view model does not reattach them,
        // and the callbacks read this.accountViewModel at the time of the click.
        if ((dirtyFlags & 0x400L) != 0) {
            this.iconView.setOnClickListener(mCallback6);
            this.refreshLayout.setOnRefreshListener(mBindingHandler1);
            this.actionButton.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.secondItemContainer.setViewModel(ItemOne);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            this.refreshLayout.setRefreshing(flagBGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            ViewBindingsKt.setVisibilityToggle(this.rootLayout, flagANotGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.markdownView, flagCGet);
        }
        // These two containers take the whole view model, so they update on a new view model or a
        // full rebind but not on field changes.
        if ((dirtyFlags & 0x600L) != 0) {
            this.markdownView.setViewModel(accountViewModel);
            this.detailsContainer.setViewModel(accountViewModel);
        }
        if (detailsDirtyFlags != 0) {
            ViewBindingsKt.setVisibleOrGone(this.detailsContainer, detailsVisible);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, TextGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.thirdItemContainer.setViewModel(ItemTwo);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.fourthItemContainer.setViewModel(ItemThree);
        }
    }

    /**
     * Sets the variable value
     *
     * @param variableId variable id
     * @param variable   new value
     * @return true if the value was set, false if the variable may not exist
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AccountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Set the ViewModel
     *
     * @param AccountViewModel user defined variable
     */
    public void setViewModel(AccountViewModel AccountViewModel) {
        // The view model object itself is not registered for changes, only the nine fields read
        // from it; bit 0x200 makes the next executeBindings re-read all of them.
        this.accountViewModel = AccountViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Source id 2, the icon's callback, goes to onEditContactClicked, and 3, the action
        // button's, goes to onEmailClicked; any other id does nothing. A click with no view model
        // set is ignored.
        if (sourceId != 2) {
            if (sourceId == 3) {
                AccountViewModel accountViewModel = this.accountViewModel;
                if (accountViewModel != null) {
                    accountViewModel.onEmailClicked();
                }
            }
        } else {
            AccountViewModel accountViewModel = this.accountViewModel;
            if (accountViewModel != null) {
                accountViewModel.onEditContactClicked();
            }
        }
    }

    @Override
    public final void onRefresh(int sourceId) {
        // viewModel
        AccountViewModel accountViewModel = this.accountViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A pull with no view model set is dropped. sourceId is not checked because this binding
        // has only one refresh callback.
        viewModelJavaLangObjectNull = (accountViewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            accountViewModel.refresh();
        }
    }
}
