/*
 * Concrete binding for a scrolling dialog with an icon, a close button and six texts found by id,
 * tied to an EnergySourcesDialogViewModel. It observes no fields, so no view reflects model data;
 * its work is wiring two click listeners on the first binding pass and routing both taps through
 * onClick to close() on whichever model is current.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.monitor.cards.energySources.dialog.EnergySourcesDialogViewModel;

public class EnergySourcesDialogBinding2 extends EnergySourcesDialogBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Source ids 1 and 2 let onClick tell the icon and the close button apart, though both cases
     * make the same call.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation; only 0x2 leads to any view work.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final android.widget.ScrollView  scrollView;

    static {
        // Texts set only from the layout are found by these ids at indices 3 to 8 and get no
        // binding code.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.message_text, 3);
        sViewsWithIds.put(R.id.dialog_title_text, 4);
        sViewsWithIds.put(R.id.energy_sources_dialog_status_text2, 5);
        sViewsWithIds.put(R.id.energy_sources_dialog_unit_text2, 6);
        sViewsWithIds.put(R.id.energy_sources_dialog_source_name_text2, 7);
        sViewsWithIds.put(R.id.energy_sources_dialog_percentage_text2, 8);
    }

    public EnergySourcesDialogBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine entries: index 0 the root ScrollView, 1 and 2 the tagged ImageView and
        // MaterialButton, 3 to 8 the id-only texts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EnergySourcesDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so no field is ever registered and onFieldChange has nothing to
        // dispatch.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
        );
        this.icon.setTag(null);
        // The root ScrollView is kept in a private field; the superclass receives only the icon,
        // button and text views.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.closeButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // invalidate target binding objects
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.bradefen.ui.monitor.cards.energySources.dialog.EnergySourcesDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.bradefen.ui.monitor.cards.energySources.dialog.EnergySourcesDialogViewModel ViewModel) {
        // The model is not registered for change notifications; storing it is enough because
        // onClick reads this field at tap time.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long DirtyFlags = 0;
        synchronized(this) {
            DirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x2 bit from invalidateAll attaches the listeners, so they are set once after
        // construction; a later setViewModel sets 0x1, which runs a pass with no view change.
        if ((DirtyFlags & 0x2L) != 0) {
            this.icon.setOnClickListener(this.mCallback1);
            this.closeButton.setOnClickListener(this.mCallback2);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object  Field, int fieldId) {
        // The switch is empty because no slots exist, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // With a null model a tap on either view is ignored.
        EnergySourcesDialogViewModel viewModel;
        switch(sourceId) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.close();
                }
                break;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.close();
                }
                break;
        }
    }
}
