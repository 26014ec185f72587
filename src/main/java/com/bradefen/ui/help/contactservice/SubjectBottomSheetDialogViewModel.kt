/*
 * Holds the subject choices for the bottom sheet as radio-button view models and tracks a pending
 * selection apart from the confirmed one. Taps update the private selectedSubject, and
 * confirmSelection copies it into selectedSubjectState, which the fragment reads when the dialog
 * is dismissed.
 */
package com.bradefen.ui.help.contactservice

import androidx.databinding.ObservableField
import app.base.EventProvider
import de.ka.jamit.arch.base.BaseViewModel
import resources.ResourceProvider
import android.view.View
import viewmodels.RadioButtonViewModel

class SubjectBottomSheetDialogViewModel(
    eventProvider: EventProvider,
    private val resProvider: ResourceProvider,
) : BaseViewModel(eventProvider) {

    val subjectsState: ObservableField<List<RadioButtonViewModel>> = ObservableField(listOf())
    val selectedSubjectState = ObservableField("")
    /**
     * The pending choice, set by applyArgs or by a radio-button tap. loadSubjects compares it with
     * each subject's text to decide which button starts checked.
     */
    private var selectedSubject: String = ""

    init {
        loadSubjects()
    }

    fun closeDialog() {
        // Emits EmptyEvent without copying the pending choice, so selectedSubjectState keeps its
        // earlier value.
        handleEvent(EmptyEvent)
    }

    fun applyArgs(args: SubjectBottomSheetDialogFragmentArgs) {
        selectedSubject = args.selectedSubject
    }

    fun confirmSelection() {
        selectedSubjectState.set(selectedSubject)
        handleEvent(EmptyEvent)
    }

    fun loadSubjects() {
        subjectsState.set(
            ContactServiceSubject.entries
                .filter { it.isActiveByDefault }
                .map { it.questionRes }
                .map(resProvider::getString)
                .map {
                    // A button is checked when its text equals the pending choice. The click
                    // listener stores rb.text, so the stored value is the resolved string, not the
                    // enum entry.
                    RadioButtonViewModel(it, it == selectedSubject).also { rb ->
                        rb.clickListener = View.OnClickListener { selectedSubject = rb.text }
                    }
                }
        )
    }
}
