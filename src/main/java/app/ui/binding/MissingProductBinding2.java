/*
 * Binds a scrolling screen to a MissingProductViewModel: two observable strings fill the title and
 * subtitle texts, and a submit button calls the view model's demo-mode navigation. Observable
 * changes and setViewModel set dirty bits under the lock. executeBindings snapshots those bits and
 * updates only the text whose own bit, the view model bit or the full bit is set.
 */
package app.ui.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableField;

import com.google.android.material.button.MaterialButton;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.missingProduct.MissingProductViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Dirty bits: 0x1 description, 0x2 title, 0x4 replaced view model, 0x8 full invalidation.
 */
public class MissingProductBinding2 extends MissingProductBinding implements callback.ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon image at index 4 is found by id and never bound here.
        sViewsWithIds.put(R.id.missing_product_icon_image, 4);
    }

    private long dirtyFlags = -1L;
    private final NestedScrollView scrollRoot;
    private final MaterialButton submitButton;
    /**
     * Its source id is 1, the only id this class receives, so onClick does not
     * switch on it.
     */
    private final View.OnClickListener mCallback17;

    public MissingProductBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the scroll root, 1 to 3 are the tagged texts and the submit button, and
        // 4 is the icon found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MissingProductBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, 0 for the description and 1 for the title; the submit button and
        // scroll root are kept in this class rather than in the base.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.submitButton = (com.google.android.material.button.MaterialButton) bindings[3];
        this.submitButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside all three masks used below, so the first pass attaches the click
            // listener and fills both texts.
            dirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Other ids return false, and a value that is not a MissingProductViewModel fails the
        // cast.
        if (BR.viewModel == variableId) {
            setViewModel((MissingProductViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MissingProductViewModel ViewModel) {
        // The view model is not registered as an observable, so only this call sets 0x4.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the slots used in executeBindings: 0 is the description and 1 is
        // the title.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelDescriptionGet = null;
        String viewModelTitleGet = null;

        MissingProductViewModel viewModel = this.viewModel;

        // 0xf means any bit. The description block runs for 0xd (its bit 0x1, the view model bit
        // or the full bit) and the title block for 0xe. For example, a title change (0x2) re-reads
        // only the title.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<String> viewModelDescription = null;
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
                // Re-registering slot 0 keeps listening to the current view model's description,
                // or to nothing when there is none.
                updateRegistration(0, viewModelDescription);
                if (viewModelDescription != null) {
                    // read viewModel.description.get()
                    viewModelDescriptionGet = viewModelDescription.get();
                }
            }

            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.getTitle().get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
        }
        // Set only on full invalidation. The handler reads this.viewModel at click time, so a new
        // view model needs no new listener.
        if ((dirtyFlags & 0x8L) != 0) {
            this.submitButton.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The title goes to titleText and the description to subtitleText; null is passed on
            // when the view model or its field is missing.
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelDescriptionGet);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        MissingProductViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Without a view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.navigateOnDemoMode();
        }
    }

}
