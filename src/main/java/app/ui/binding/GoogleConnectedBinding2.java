/*
 * Binds a voice assistant connected screen whose only bound behaviour is a click: a tap on the
 * action button calls disconnect() on the current model. The layout holds seven views. The root
 * and the button are found by binding tag, and the other five come through the id table in the
 * static block; the superclass receives six of them. With zero observable slots, the model is only
 * stored and announced, and executeBindings acts only on a full refresh.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.voiceAssistant.ConnectedBaseViewModel;
import com.bradefen.ui.voiceAssistant.google.GoogleConnectedViewModel;

import callback.ClickHandler;

public class GoogleConnectedBinding2 extends GoogleConnectedBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final ScrollView scrollRoot;

    private final View.OnClickListener clickListener;

    private long mDirtyFlags = -1L;

    public GoogleConnectedBinding2(@NonNull DataBindingComponent rootElement, @NonNull View root) {
        // 7 sizes the os array: index 0 is the root, 1 the button, and 2 to 6 come from the id
        // table.
        this(rootElement, root, ViewDataBinding.mapBindings(rootElement, root, 7, sIncludes, sViewsWithIds));
    }

    private GoogleConnectedBinding2(DataBindingComponent rootElement, View root, Object[] os) {
        // The 0 means no observable slots, which is why onFieldChange always returns false.
        super(rootElement, root, 0 ,(MaterialCardView) os[6], (ImageView) os[3], (TextView) os[4], (ImageView) os[5], (MaterialCardView) os[2], (MaterialButton) os[1]);
        this.actionButton.setTag(null);

        this.scrollRoot = ((ScrollView) os[0]);
        this.scrollRoot.setTag(null);

        setRootTag(root);

        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full refresh and 0x1 a new model; only 0x2 has an effect in
            // executeBindings.
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setViewModel(@Nullable GoogleConnectedViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Setting the model changes no view; the model is only read again on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((0x2L & dirtyFlags) != 0) {
            this.actionButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onClick(int localFieldId, View view) {
        // With no model a click does nothing; the single handler's id is not checked.
        final ConnectedBaseViewModel viewModel = this.viewModel;

        if (viewModel != null) {
            viewModel.disconnect();
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean setVariableResult = true;
        switch (variableId) {
            case 9: {
                this.setViewModel((GoogleConnectedViewModel) variable);
                break;
            }
            default: {
                setVariableResult = false;
            }
        }
        return setVariableResult;
    }

    static {
        // Filled during class initialization, before any constructor runs, so mapBindings sees it.
        // For example, the second card's id maps to index 6, which the constructor passes first,
        // cast to MaterialCardView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.voice_connected_first_card, 2);
        sViewsWithIds.put(R.id.voice_connected_first_icon, 3);
        sViewsWithIds.put(R.id.voice_connected_label, 4);
        sViewsWithIds.put(R.id.voice_connected_second_icon, 5);
        sViewsWithIds.put(R.id.voice_connected_second_card, 6);
    }
}
