/*
 * Binds a subject-choice bottom sheet: a radio group filled from the model's subject list, plus
 * confirm and cancel buttons routed to the model. Replacing the model or a change in the list
 * observable sets dirty bits (0x1 list, 0x2 model, 0x4 full invalidation) and requests a rebind.
 * executeBindings copies and clears the bits, re-registers on the list observable and passes the
 * list to setRadioItems. Both buttons share one onClick method and are told apart by source id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bradefen.BR;

public class SubjectSelectionBinding extends SubjectBottomSheetBinding implements callback.ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.Button cancelButton;
    @NonNull
    private final android.widget.Button confirmButton;
    // listeners
    private final android.view.View.OnClickListener cancelClickCallback;
    private final android.view.View.OnClickListener confirmClickCallback;

    public SubjectSelectionBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views: the root at index 0, the radio group at 1, confirm at 2 and cancel at
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SubjectSelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, matching case 0 of onFieldChange; the radio group is passed up to
        // the superclass constructor.
        super(bindingComponent, root, 1
            , (android.widget.RadioGroup) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmButton = (android.widget.Button) bindings[2];
        this.confirmButton.setTag(null);
        this.cancelButton = (android.widget.Button) bindings[3];
        this.cancelButton.setTag(null);
        this.subjectRadioGroup.setTag(null);
        setRootTag(root);
        // listeners
        cancelClickCallback = new callback.ClickHandler(this, 2);
        confirmClickCallback = new callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks used by executeBindings, so on its own it forces a full
                // pass that also attaches the click listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is handled; any other id returns false, and a value of the wrong type makes
        // the cast throw.
        if (9 == variableId) {
            setSubjectModel((com.bradefen.ui.help.contactservice.SubjectBottomSheetDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubjectModel(@Nullable com.bradefen.ui.help.contactservice.SubjectBottomSheetDialogViewModel SubjectModel) {
        this.subjectViewModel = SubjectModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the subject list from the new model; with a null
            // model the radio group is given a null list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSubjectsList((androidx.databinding.ObservableField<java.util.List<viewmodels.RadioButtonViewModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubjectsList(androidx.databinding.ObservableField<java.util.List<viewmodels.RadioButtonViewModel>> subjectsList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bradefen.ui.help.contactservice.SubjectBottomSheetDialogViewModel subjectModel = this.subjectViewModel;
        java.util.List<viewmodels.RadioButtonViewModel> subjectModelSubjectsListGet = null;
        androidx.databinding.ObservableField<java.util.List<viewmodels.RadioButtonViewModel>> subjectModelSubjectsList = null;

        // 0x7 covers all three bits, so any change re-reads the list; there is no finer split.
        if ((dirtyFlags & 0x7L) != 0) {



                if (subjectModel != null) {
                    subjectModelSubjectsList = subjectModel.getSubjectsState();
                }
                // Moves the slot-0 listener to the current list observable, so a later change to
                // it arrives in onChangeSubjectsList.
                updateRegistration(0, subjectModelSubjectsList);


                if (subjectModelSubjectsList != null) {
                    subjectModelSubjectsListGet = subjectModelSubjectsList.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            this.confirmButton.setOnClickListener(confirmClickCallback);
            this.cancelButton.setOnClickListener(cancelClickCallback);
            // The listeners and the animated-layout flag are applied only on a full invalidation
            // (0x4), not on every list change.
            app.binding.adapters.ViewBindingsKt.setLayoutAnimated(this.subjectRadioGroup, true);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes the current list, or null when the model or its observable is null.
            app.binding.adapters.ViewBindingsKt.setRadioItems(this.subjectRadioGroup, (subjectModelSubjectsListGet));
        }
    }
    @Override
    public final void onClick(int sourceId , android.view.View view) {
        switch(sourceId) {
            case 2: {
                // Both branches read the model at click time and do nothing while none is set.
                com.bradefen.ui.help.contactservice.SubjectBottomSheetDialogViewModel subjectModel = subjectViewModel;
                boolean subjectModelJavaLangObjectNull = false;
                subjectModelJavaLangObjectNull = (subjectModel) != (null);
                if (subjectModelJavaLangObjectNull) {

                    subjectModel.closeDialog();
                }
                break;
            }
            case 1: {
                com.bradefen.ui.help.contactservice.SubjectBottomSheetDialogViewModel subjectModel = subjectViewModel;
                boolean subjectModelJavaLangObjectNull = false;
                subjectModelJavaLangObjectNull = (subjectModel) != (null);
                if (subjectModelJavaLangObjectNull) {

                    subjectModel.confirmSelection();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
