/*
 * A bottom-sheet dialog that inflates the installer layout and binds it to
 * InstallerDialogViewModel through BR.viewModel. All of its behaviour comes from the base class
 * and that view model.
 */
package com.bradefen.ui.missingProduct.dialog

import com.bradefen.BR
import com.bradefen.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.AbstractInstallerDialogBinding
import de.ka.jamit.arch.base.BaseDialogFragment
import de.ka.jamit.arch.base.BaseDialogFragment.DialogMode

@AndroidEntryPoint
class InstallerDialogFragment : Hilt_InstallerDialogFragment<AbstractInstallerDialogBinding, InstallerDialogViewModel>(
    R.layout.fragment_installer_dialog,
    BR.viewModel,
    InstallerDialogViewModel::class,
    DialogMode.BOTTOM_SHEET,
    false
)
