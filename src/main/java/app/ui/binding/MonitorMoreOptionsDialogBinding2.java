/*
 * Binds the monitor more-options dialog layout to a MonitorMoreOptionsDialogViewModel: it shows
 * the view model's feedback text in the subtitle view and routes clicks on five views to view
 * model actions. mDirtyFlags uses 0x1 for the observed text field, 0x2 for a new view model and
 * 0x4 for a full rebind. The click listeners are ClickHandler instances that call back into
 * onClick with their own id, and onClick reads the current view model at click time. For that
 * reason the listeners are attached only on a full rebind and are not replaced when the view model
 * changes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.monitor.moreOptions.MonitorMoreOptionsDialogViewModel;

import callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MonitorMoreOptionsDialogBinding2 extends MonitorMoreOptionsDialogBinding implements ClickHandler.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root ScrollView is held in slot 0 of the bindings array.
     */
    @NonNull
    private final ScrollView mboundView0;
    /**
     * Each callback carries the id that onClick switches on: 1 footerView to onCancel, 2
     * rootLayout to dismiss, 3 contentLayout to openMonitorSettings, 4 valueView to
     * openDayResolution, 5 footerButton to showFeedbackDialog.
     */
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final View.OnClickListener mCallback3;
    @NonNull
    private final View.OnClickListener mCallback4;
    @NonNull
    private final View.OnClickListener mCallback5;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views are found by id and fill slots 7 to 9; slots 0 to 6 come from binding
        // tags.
        sViewsWithIds.put(R.id.monitor_more_options_dialog_container, 7);
        sViewsWithIds.put(R.id.monitor_more_options_dialog_title_image, 8);
        sViewsWithIds.put(R.id.monitor_more_options_dialog_overflow_menu_image, 9);
    }

    public MonitorMoreOptionsDialogBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, covering the highest slot index, 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MonitorMoreOptionsDialogBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // One local field: the feedback-text observable registered at id 0.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[2], (TextView) bindings[8], (ConstraintLayout) bindings[3], (TextView) bindings[4], (ImageView) bindings[7], (ImageView) bindings[9], (TextView) bindings[5], (MaterialButton) bindings[6], (TextView) bindings[1]);
        // -1 is overwritten with 0x4 by invalidateAll before the first bind.
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.valueView.setTag(null);
        this.footerButton.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // This binding is passed as the listener, so a click ends in onClick with the given id and
        // the clicked view.
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback4 = new ClickHandler(this, 4);
        this.mCallback5 = new ClickHandler(this, 5);
        // Queues the full bind that attaches the click listeners and sets the subtitle text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit that attaches the listeners, and it is also part of the 0x7 text
            // mask.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;
        // BR.viewModel is the variable id for viewModel. Any other id leaves the binding untouched and
        // returns false.
        if (BR.viewModel == variableId) {
            setViewModel((MonitorMoreOptionsDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MonitorMoreOptionsDialogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2 rereads and re-registers the new view model's feedback text. The listeners are
            // not reattached, since onClick reads this.viewModel when clicked.
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the slot passed to updateRegistration in executeBindings; other ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // BR._all is a whole-value change, such as set() on the ObservableField. Changes to
        // other property ids do not dirty the binding.
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared together, so a change made during the update schedules
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelFeedbackTextGet = null;
        MonitorMoreOptionsDialogViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelTitle = null;

        // Any dirty bit rereads getFeedbackText, registers it as local field 0 and takes its
        // string. With a null view model or field, the text stays null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.feedbackText
                    viewModelTitle = viewModel.getFeedbackText();
                }
                updateRegistration(0, viewModelTitle);

            if (viewModelTitle != null) {
                // read viewModel.feedbackText.get()
                viewModelFeedbackTextGet = viewModelTitle.get();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mCallback2);
            this.contentLayout.setOnClickListener(mCallback3);
            this.valueView.setOnClickListener(mCallback4);
            this.footerButton.setOnClickListener(mCallback5);
            this.footerView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any bit, so after a view model with no text field is set, the subtitle view
            // is passed null.
            TextViewBindingAdapter.setText(this.subtitleView, viewModelFeedbackTextGet);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId is the id given to ClickHandler in the constructor. Each case reads
        // this.viewModel at click time and does nothing if it is null, so clicks before
        // setViewModel, or after it is set to null, are ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MonitorMoreOptionsDialogViewModel viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onCancel();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MonitorMoreOptionsDialogViewModel viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.dismiss();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MonitorMoreOptionsDialogViewModel viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openMonitorSettings();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MonitorMoreOptionsDialogViewModel viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openDayResolution();
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MonitorMoreOptionsDialogViewModel viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showFeedbackDialog();
                }
                break;
            }
        }
    }
}
