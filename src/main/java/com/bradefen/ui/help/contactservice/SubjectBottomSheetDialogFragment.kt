/*
 * Shows the subject list as a bottom-sheet dialog backed by SubjectBottomSheetDialogViewModel and
 * returns the chosen subject to the caller through the fragment result API. Navigation arguments
 * are applied to the view model before the list is rebuilt. On dismissal, the view model's
 * selectedSubjectState is published under a fixed request key.
 */
package com.bradefen.ui.help.contactservice

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import app.base.NavigationScope
import app.ui.binding.SubjectBottomSheetBinding
import com.bradefen.BR
import com.bradefen.R
import dagger.hilt.android.AndroidEntryPoint
import de.ka.jamit.arch.base.BaseDialogFragment

@AndroidEntryPoint
class SubjectBottomSheetDialogFragment :
    Hilt_SubjectBottomSheetDialogFragment<SubjectBottomSheetBinding, SubjectBottomSheetDialogViewModel>(
        R.layout.subject_bottom_sheet,
        BR.viewModel,
        SubjectBottomSheetDialogViewModel::class,
        BaseDialogFragment.DialogMode.BOTTOM_SHEET,
        true,
        NavigationScope.ACTIVITY_POOL,
    ) {
    val navArgs: SubjectBottomSheetDialogFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadSubjects()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subjects are reloaded after applyArgs, so the radio button whose text equals the passed
        // selectedSubject is built as checked. The load in onCreate ran before the argument was
        // known.
        navArgs?.let { viewModel.applyArgs(it) }
        viewModel.loadSubjects()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A result is published on every dismissal. If confirmSelection was never called, the
        // value is whatever selectedSubjectState last held, which starts as an empty string.
        val selectedSubject = viewModel.selectedSubjectState.get()
        val result = Bundle()
        result.putString("selected_subject", selectedSubject)
        // Listeners must use this request key and read the bundle key "selected_subject".
        setFragmentResult("subject_dialog_result_key", result)
    }

}
