/*
 * Wires two click targets of a voice assistant selection item to a
 * VoiceAssistantSelectionViewModel: the first card calls requestHelp and the second icon calls
 * clearPending. There are no observable values, so no data reaches the views. The only binding
 * work is attaching both click listeners when invalidateAll sets bit 0x2. A click does nothing
 * while no view model is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import com.bradefen.BR;

public class VoiceAssistantSelectionItemBinding extends VoiceAssistantSelectionBindingBase implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The four views listed here are found by resource id and fill bindings indices 3 to 6; only
     * indices 0 to 2 carry binding tags, so only those views have their tags cleared.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bradefen.R.id.secondItem, 3);
        sViewsWithIds.put(com.bradefen.R.id.firstItemCard, 4);
        sViewsWithIds.put(com.bradefen.R.id.secondItemCard, 5);
        sViewsWithIds.put(com.bradefen.R.id.optionTitle, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mFirstCardClickCallback;
    private final android.view.View.OnClickListener mSecondIconClickCallback;

    public VoiceAssistantSelectionItemBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VoiceAssistantSelectionItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 0 observable slots, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.firstCard.setTag(null);
        this.secondIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mSecondIconClickCallback = new ClickHandler(this, 2);
        mFirstCardClickCallback = new ClickHandler(this, 1);
        // Sets 0x2, the only bit executeBindings acts on, so the listeners are attached on the
        // first pass.
        invalidateAll();
    }
    /**
     * Overwritten by invalidateAll in the constructor, so later passes see only bits set after
     * that.
     */
    private long mDirtyFlags = -1L;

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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Always returns false: with no registered observables, no field change can mark anything
        // dirty.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false and change nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.bradefen.ui.voiceAssistant.VoiceAssistantSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(final com.bradefen.ui.voiceAssistant.VoiceAssistantSelectionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 triggers no view update, because executeBindings acts only on 0x2. Clicks
            // still see the new view model, since they read viewModel when they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing all bits also discards 0x1 from setViewModel.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.firstCard.setOnClickListener(mFirstCardClickCallback);
            this.secondIcon.setOnClickListener(mSecondIconClickCallback);
        }
    }
    @Override
    public final void onClick(final int sourceId , final android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.bradefen.ui.voiceAssistant.VoiceAssistantSelectionViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        // Any other sourceId matches no case and calls nothing on the view model.
        switch(sourceId) {
            case 2: {
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clearPending();
                }
                break;
            }
            case 1: {
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.requestHelp();
                }
                break;
            }
        }
    }
}
