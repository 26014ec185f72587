/*
 * Binds a PinEntryBaseViewModel to a screen with a paged recycler view, a progress bar and two
 * buttons. The model supplies the adapter, decorations, scroll listener and snap helper, plus four
 * observables: furthestPosition scrolls the list, pinReady enables the primary button, counter
 * drives the progress bar, and pinVisible decides which button shows. Each observable has a
 * local-field slot, 0 to 3, whose change callback sets one low bit of mDirtyFlags, while
 * setViewModel sets 0x10 and invalidateAll sets 0x20. executeBindings reads an observable again
 * only when its own bit or one of the two high bits is set, and the button clicks call onFinish
 * and advancePosition.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding.adapters.ViewBindingsKt;
import callback.ClickHandler;
import com.google.android.material.button.MaterialButton;
import com.bradefen.BR;
import com.bradefen.ui.voiceAssistant.PinEntryBaseViewModel;
import com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView;

public class VoiceAssistantBinding extends VoiceAssistantBindingBase implements ClickHandler.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final View.OnClickListener mCallback1;

    // dirty flag
    private long mDirtyFlags = -1L;

    public VoiceAssistantBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: 0 is the ConstraintLayout root, 1 the progress bar, 2 the
        // recycler view, 3 the secondary button and 4 the primary button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VoiceAssistantBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are declared, one for each observable that the bind pass registers.
        super(bindingComponent, root, 4
                , (AutoReleaseRecyclerView) bindings[2]
                , (MaterialButton) bindings[4]
                , (ProgressBar) bindings[1]
                , (MaterialButton) bindings[3]
        );
        this.recyclerView.setTag(null);
        this.primaryButton.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryButton.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-invalidation bit: it is the only bit that wires the click listeners
            // again, and it lies in every other mask, so all views are set on the first pass.
            mDirtyFlags = 0x20L;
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
            setViewModel((PinEntryBaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PinEntryBaseViewModel ViewModel) {
        // No local-field slot is registered for the model itself, and onFieldChange has no case
        // for it, so bit 0x10 is set only here.
        this.model = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        int modelFurthestPositionGet = 0;
        androidx.databinding.ObservableBoolean modelIsEnabled = null;
        androidx.databinding.ObservableInt modelAccent = null;
        int modelAccentGet = 0;
        app.adapters.ObservableListAdapter<app.base.BaseBindingViewModel> modelItemChanges = null;
        androidx.databinding.ObservableInt modelFurthestPosition = null;
        boolean modelPinVisible = false;
        boolean modelIsEnabledGet = false;
        androidx.recyclerview.widget.PagerSnapHelper modelSnapHelper = null;
        // model
        PinEntryBaseViewModel model = this.model;
        androidx.recyclerview.widget.RecyclerView.OnScrollListener modelScrollListener = null;
        androidx.databinding.ObservableBoolean modelPinVisibleState = null;
        boolean modelPinVisibleGet = false;
        java.util.List<androidx.recyclerview.widget.RecyclerView.ItemDecoration> modelDecorations1 = null;

        // 0x3f is the union of all six bits, so any pending bit enters the read phase.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Adapter, snap helper, decorations and scroll listener are not observables; they are
            // read again only when 0x10 or 0x20 is set.
            if ((dirtyFlags & 0x30L) != 0) {
                if (model != null) {
                    // read model.itemChanges
                    modelItemChanges = model.getItemChanges();
                    // read model.snapHelper
                    modelSnapHelper = model.getSnapHelper();
                    // read model.decorations
                    modelDecorations1 = model.getDecorations();
                    // read model.scrollListener
                    modelScrollListener = model.getScrollListener();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (model != null) {
                    // read model.furthestPosition
                    modelFurthestPosition = model.getFurthestPosition();
                }
                // Registration runs even when the model is null, passing null for the slot, and
                // the value read below then stays 0.
                updateRegistration(0, modelFurthestPosition);


                if (modelFurthestPosition != null) {
                    // read model.furthestPosition.get()
                    modelFurthestPositionGet = modelFurthestPosition.get();
                }
            }
            // Mask 0x32 example: a pinReady change sets 0x2, and 0x2 & 0x32 != 0 while 0x2 & 0x31,
            // 0x34 and 0x38 are all 0, so only the primary button's enabled state is refreshed.
            if ((dirtyFlags & 0x32L) != 0) {
                if (model != null) {
                    // read model.pinReady
                    modelIsEnabled = model.getPinReady();
                }
                updateRegistration(1, modelIsEnabled);


                if (modelIsEnabled != null) {
                    // read model.pinReady.get()
                    modelIsEnabledGet = modelIsEnabled.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (model != null) {
                    // read model.counter
                    modelAccent = model.getCounter();
                }
                updateRegistration(2, modelAccent);


                if (modelAccent != null) {
                    // read model.counter.get()
                    modelAccentGet = modelAccent.get();
                }
            }
            // The negation is taken inside this block, so with a null model pinVisible reads false
            // and its inverse true, which passes false to setVisibleOrGone and true to
            // setVisibleOrInvisible.
            if ((dirtyFlags & 0x38L) != 0) {
                if (model != null) {
                    // read model.pinVisible
                    modelPinVisibleState = model.getPinVisible();
                }
                updateRegistration(3, modelPinVisibleState);


                if (modelPinVisibleState != null) {
                    // read model.pinVisible.get()
                    modelPinVisibleGet = modelPinVisibleState.get();
                }


                // read !model.pinVisible.get()
                modelPinVisible = !modelPinVisibleGet;
            }
        }
        // These four are applied together on a new model or a full invalidation, with the adapter
        // set first.
        if ((dirtyFlags & 0x30L) != 0) {

            this.recyclerView.setAdapter(modelItemChanges);
            ViewBindingsKt.setItemDecorations(this.recyclerView, modelDecorations1);
            this.recyclerView.setOnScrollListener(modelScrollListener);
            ViewBindingsKt.attachSnapHelper(this.recyclerView, modelSnapHelper);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The scroll runs on every furthestPosition change, with position 0 when the model or
            // the observable is null.
            ViewBindingsKt.scrollLinearToPosition(this.recyclerView, modelFurthestPositionGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.primaryButton.setEnabled(modelIsEnabledGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are set only under 0x20, so a later setViewModel (0x10) keeps the same
            // listener objects, and those read this.model at click time.
            this.primaryButton.setOnClickListener(mCallback2);
            this.secondaryButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The two buttons take opposite values of pinVisible: the primary button gets the
            // value and the secondary button its inverse.
            ViewBindingsKt.setVisibleOrGone(this.primaryButton, modelPinVisibleGet);
            ViewBindingsKt.setVisibleOrInvisible(this.secondaryButton, modelPinVisible);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The counter value is passed unchanged to setVisibleIfPositive, and a null model or
            // observable passes 0.
            ViewBindingsKt.setVisibleIfPositive(this.progressBar, modelAccentGet);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map to the registrations in executeBindings, 0 furthestPosition, 1 pinReady, 2
        // counter and 3 pinVisible, and each handler sets the bit with the same number.
        switch (localFieldId) {
            case 0:
                return onChangeListState((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeRetryState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeProgressState((androidx.databinding.ObservableInt) object, fieldId);
            case 3:
                return onChangeEmptyState((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * As in the other three handlers, only the _all id sets the bit and returns true; any other id
     * returns false and leaves the flags unchanged.
     */
    private boolean onChangeListState(androidx.databinding.ObservableInt ListState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRetryState(androidx.databinding.ObservableBoolean RetryState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressState(androidx.databinding.ObservableInt ProgressState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyState(androidx.databinding.ObservableBoolean EmptyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each case reads this.model at click time and does nothing when it is null; an id other than
     * 1 or 2 leaves the switch with no effect.
     */
    @Override
    public final void onClick(int _internalCallbackFlag, android.view.View callbackArg) {
        switch (_internalCallbackFlag) {
            case 2: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                PinEntryBaseViewModel model = this.model;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onFinish();
                }
                break;
            }
            case 1: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                PinEntryBaseViewModel model = this.model;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.advancePosition();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.furthestPosition
        flag 1 (0x2L): viewModel.retryState
        flag 2 (0x4L): viewModel.counter
        flag 3 (0x8L): viewModel.pinVisible
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
