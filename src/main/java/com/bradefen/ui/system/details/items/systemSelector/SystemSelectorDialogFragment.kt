/*
 * Shows the system selector as a bottom-sheet dialog, binding the fragment_system_selector_dialog
 * layout to SystemSelectorDialogViewModel through the BR.vm variable.
 */
package com.bradefen.ui.system.details.items.systemSelector

import app.ui.binding.SystemSelectorDialogBinding
import de.ka.jamit.arch.base.BaseDialogFragment
import com.bradefen.BR
import com.bradefen.R

class SystemSelectorDialogFragment :
    Hilt_SystemSelectorDialogFragment<SystemSelectorDialogBinding, SystemSelectorDialogViewModel>(
        R.layout.fragment_system_selector_dialog,
        BR.vm,
        SystemSelectorDialogViewModel::class,
        BaseDialogFragment.DialogMode.BOTTOM_SHEET,
        true
    )
