/*
 * Binds a clickable card's two text lines to an AutarkyCardViewModel kept in the inherited
 * commonView field. setViewModel() registers the model at observable slot 2. Each pass of
 * executeBindings() re-reads the model's line1 and line2 ObservableFields and registers them at
 * slots 0 and 1, so their changes reach onFieldChange(). That method turns a slot into a dirty
 * bit, the bit decides which texts the next pass rewrites, and a click on the card calls the
 * model's onClick().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.commonViews.AutarkyCardViewModel;

import callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class InfoCardBinding extends InfoViewsBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        includes = null;
        // These three views carry no binding tag, so their array indexes 3 to 5 are fixed here;
        // mapBindings fills the other indexes of the six-entry array from tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clear_layout, 3);
        sViewsWithIds.put(R.id.clear_icon, 4);
        sViewsWithIds.put(R.id.clear_text, 5);
    }

    @NonNull
    private final View.OnClickListener clickListener;
    // views
    @NonNull
    private final MaterialCardView cardView;
    /**
     * Bit 0 (1) is line1, bit 1 (2) line2, bit 2 (4) the view model and bit 3 (8) a full rebind.
     * invalidateAll() in the constructor resets it to 8.
     */
    private long dirtyFlags = -1L;

    public InfoCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
    }

    private InfoCardBinding(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // Declares three observable slots, 0 to 2, matching the cases in onFieldChange().
        super(bindingComponent, root, 3, (ImageView) bindings[4],
                (TextView) bindings[5], (TextView) bindings[1],
                (TextView) bindings[3], (TextView) bindings[2]);

        // Clears the binding markers that mapBindings used to find these views.
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);

        setRootTag(root);
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AutarkyCardViewModel viewModel = this.commonView;
        String line1 = null;
        String line2 = null;
        // 0xf covers all four bits; 0xd is full rebind, model and line1 (8+4+1), 0xe the same with
        // line2 (8+4+2). Example: a line1 change sets 1, so only the line1 branch and its write
        // run, and actionText keeps its text.
        if ((dirtyFlags & 0xf) != 0) {
            if ((dirtyFlags & 0xd) != 0) {
                ObservableField<String> viewModelLine1 = null;
                if (viewModel != null) {
                    viewModelLine1 = viewModel.getLine1();
                }
                // Registering, even null, replaces whatever slot 0 watched before, so a previous
                // model's line1 no longer triggers rebinds.
                updateRegistration(0, viewModelLine1);
                if (viewModelLine1 != null) {
                    line1 = viewModelLine1.get();
                }
            }
            if ((dirtyFlags & 0xe) != 0) {
                ObservableField<String> viewModelLine2 = null;
                if (viewModel != null) {
                    viewModelLine2 = viewModel.getLine2();
                }
                updateRegistration(1, viewModelLine2);
                if (viewModelLine2 != null) {
                    line2 = viewModelLine2.get();
                }
            }
        }
        if ((dirtyFlags & 0xd) != 0) {
            // With no model or no field, line1 stays null and the view shows no text.
            TextViewBindingAdapter.setText(this.subtitleText, line1);
        }
        if ((dirtyFlags & 0xe) != 0) {
            TextViewBindingAdapter.setText(this.actionText, line2);
        }
        if ((dirtyFlags & 8) != 0) {
            // Attached only on a full rebind, which invalidateAll() in the constructor guarantees
            // for the first pass.
            this.cardView.setOnClickListener(this.clickListener);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 line1, 1 line2, 2 the view model; any other
        // slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeLine1((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeLine2((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeItemViewModel((AutarkyCardViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only BR._all counts; a specific property id returns false and leaves the flags alone, and
     * the two handlers below follow the same rule.
     */
    private boolean onChangeLine1(ObservableField<String> observableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLine2(ObservableField<String> observableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModel(AutarkyCardViewModel autarkyCardViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AutarkyCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable AutarkyCardViewModel ViewModel) {
        // Registering first routes the model's BR._all notifications to onChangeItemViewModel();
        // value 4 lies in both 0xd and 0xe, so the next pass re-reads both lines.
        updateRegistration(2, ViewModel);
        this.commonView = ViewModel;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // With no model set, a card click does nothing.
        final AutarkyCardViewModel viewModel = this.commonView;
        if (viewModel != null) {
            viewModel.onClick();
        }
    }
}
