/*
 * Abstract base for a bottom sheet binding: it exposes the subject RadioGroup given by a subclass
 * and holds an optional SubjectBottomSheetDialogViewModel for that subclass to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.help.contactservice.SubjectBottomSheetDialogViewModel;

public abstract class SubjectBottomSheetBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RadioGroup subjectRadioGroup;
    // data
    @Nullable
    protected SubjectBottomSheetDialogViewModel subjectViewModel;

    protected SubjectBottomSheetBinding(Object bindingComponent, View root, int localFieldCount, RadioGroup subjectRadioGroup) {
        super(bindingComponent, root, localFieldCount);
        this.subjectRadioGroup = subjectRadioGroup;
    }


}
