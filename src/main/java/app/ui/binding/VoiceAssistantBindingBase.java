/*
 * Holds the views of a layout with a recycler list, two buttons and a progress bar, plus a
 * PinEntryBaseViewModel slot. The constructor forwards the root and slot count to ViewDataBinding
 * and stores each view. It binds no values.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bradefen.ui.voiceAssistant.PinEntryBaseViewModel;
import com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView;

public abstract class VoiceAssistantBindingBase extends ViewDataBinding {

    public final MaterialButton primaryButton;
    public final ProgressBar progressBar;
    public final AutoReleaseRecyclerView recyclerView;
    public final MaterialButton secondaryButton;
    /**
     * Null until a subclass assigns it.
     */
    protected PinEntryBaseViewModel model;

    protected VoiceAssistantBindingBase(Object _bindingComponent, View _root, int _localFieldCount
	, AutoReleaseRecyclerView recyclerView, MaterialButton primaryButton
	, ProgressBar progressBar, MaterialButton secondaryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.primaryButton = primaryButton;
        this.progressBar = progressBar;
        this.secondaryButton = secondaryButton;

    }

}
