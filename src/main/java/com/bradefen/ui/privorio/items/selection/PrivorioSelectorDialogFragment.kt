package com.bradefen.ui.privorio.items.selection

import app.base.NavigationScope
import binding.WallboxDetailsBinding
import com.bradefen.BR
import com.bradefen.R
import com.bradefen.ui.privorio.PrivorioDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import de.ka.jamit.arch.base.BaseDialogFragment
import de.ka.jamit.arch.base.BaseDialogFragment.DialogMode

/**
 * Bottom sheet bound through BR.vm to PrivorioDetailsViewModel, so the selection layout must
 * declare a variable named vm of that type.
 */
@AndroidEntryPoint
class PrivorioSelectorDialogFragment : BaseDialogFragment<WallboxDetailsBinding, PrivorioDetailsViewModel>(
    layoutId = R.layout.fragment_privorio_selection_dialog,
    bindingVariable = BR.vm,
    vmClass = PrivorioDetailsViewModel::class,
    dialogMode = DialogMode.BOTTOM_SHEET,
    hideSystemDialogUi = true,
    navigationScope = NavigationScope.ACTIVITY_POOL
)
