package com.bradefen.ui.missingProduct.dialog

import com.bradefen.BR
import com.bradefen.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.AbstractInstallerDialogBinding
import de.ka.jamit.arch.base.BaseDialogFragment
import de.ka.jamit.arch.base.BaseDialogFragment.DialogMode

/**
 * Bottom-sheet dialog, with exposedClickOutside off. Its content starts loading as soon as its
 * view model is created.
 */
@AndroidEntryPoint
class InstallerDialogFragment : BaseDialogFragment<AbstractInstallerDialogBinding, InstallerDialogViewModel>(
    layout = R.layout.fragment_installer_dialog,
    variableId = BR.viewModel,
    viewModelClass = InstallerDialogViewModel::class,
    mode = DialogMode.BOTTOM_SHEET,
    exposedClickOutside = false
)
