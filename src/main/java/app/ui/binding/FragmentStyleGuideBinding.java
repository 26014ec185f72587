/*
 * Binds the style guide screen with dirty bits. setViewModel and invalidateAll set bits and
 * request a rebind. executeBindings takes and clears the bits, redraws only the icons whose bits
 * are set and re-registers their observables. Clicks reach onClick through ClickHandler with
 * source ids 1 to 6. Every read and write of the flag word is synchronized on the binding.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bradefen.BR;
import com.bradefen.ui.debug.styleGuide.StyleGuideViewModel;

import callback.ClickHandler;

/**
 * Binds the style guide screen: five icon buttons that each show their view model icon and flip
 * its toggle, and a sixth button that shows a small alert. Local fields 0 to 4 are the five icons
 * (dirty bits 0x1 to 0x10), 0x20 is the view model and 0x40 a full rebind.
 */
public class FragmentStyleGuideBinding extends StyleGuideBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * There is one ClickHandler per button, built once in the constructor and attached only on a
     * full rebind.
     */
    private final View.OnClickListener[] mCallbacks = new View.OnClickListener[6];
    /**
     * This starts with all bits set, but the constructor's invalidateAll replaces it with 0x40
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentStyleGuideBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects seven views into an array, and the private constructor's casts rely
        // on that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentStyleGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
                , (View) bindings[0]
                , (ImageButton) bindings[1]
                , (ImageButton) bindings[2]
                , (ImageButton) bindings[3]
                , (MaterialButton) bindings[4]
                , (ImageButton) bindings[5]
                , (ImageButton) bindings[6]);
        for (int i = 0; i < 7; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        for (int i = 0; i < 6; i++) {
            // Source id i + 1 runs from 1 to 6, matching the cases in onClick; index 5 (id 6) is
            // the button that shows the alert.
            mCallbacks[i] = new ClickHandler(this, i + 1);
        }
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x40 already makes every icon redraw and the
            // listeners attach, so any pending smaller bits add nothing.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((StyleGuideViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(StyleGuideViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Setting 0x20 makes all five icons re-read from the new view model and re-register
            // their observables. The listeners stay as they are because they read mViewModel at
            // click time.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value notifications (field id 0) from slots 0 to 4 mark a bit; anything else
        // returns false.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 4) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a change marked during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StyleGuideViewModel viewModel = this.mViewModel;
        View[] iconViews = {firstIconButton, secondIconButton, thirdIconButton, fourthIconButton, fifthIconButton};
        for (int i = 0; i < 5; i++) {
            long bit = 1L << i;
            // An icon is redrawn when its own bit, the view model bit 0x20 or the full bit 0x40 is
            // set. With flags 0x4, only the third icon (i = 2) updates; with 0x20, all five do.
            if ((dirtyFlags & (bit | 0x60L)) == 0) {
                continue;
            }
            ObservableField<Drawable> icon = null;
            if (viewModel != null) {
                switch (i) {
                    case 0: icon = viewModel.getFirstIcon(); break;
                    case 1: icon = viewModel.getSecondIcon(); break;
                    case 2: icon = viewModel.getThirdIcon(); break;
                    case 3: icon = viewModel.getFourthIcon(); break;
                    default: icon = viewModel.getFifthIcon(); break;
                }
            }
            // With no view model, null is registered, which drops the earlier observable so an old
            // view model's icons stop causing rebinds.
            updateRegistration(i, icon);
            Drawable drawable = icon != null ? icon.get() : null;
            // A view that is a MaterialButton takes the drawable as its icon; any other view is
            // treated as an ImageButton.
            if (iconViews[i] instanceof MaterialButton) {
                ((MaterialButton) iconViews[i]).setIcon(drawable);
            } else {
                ((ImageButton) iconViews[i]).setImageDrawable(drawable);
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            firstIconButton.setOnClickListener(mCallbacks[0]);
            secondIconButton.setOnClickListener(mCallbacks[1]);
            thirdIconButton.setOnClickListener(mCallbacks[2]);
            fourthIconButton.setOnClickListener(mCallbacks[3]);
            fifthIconButton.setOnClickListener(mCallbacks[4]);
            sixthIconButton.setOnClickListener(mCallbacks[5]);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        StyleGuideViewModel viewModel = this.mViewModel;
        if (viewModel == null) {
            return;
        }
        switch (sourceId) {
            case 1: viewModel.toggleFirstIcon(); break;
            case 2: viewModel.toggleSecondIcon(); break;
            case 3: viewModel.toggleThirdIcon(); break;
            case 4: viewModel.toggleFourthIcon(); break;
            case 5: viewModel.toggleFifthIcon(); break;
            case 6: viewModel.showSmallAlert(); break;
        }
    }
}
