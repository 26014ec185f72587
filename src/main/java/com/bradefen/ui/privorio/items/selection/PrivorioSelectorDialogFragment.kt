package com.bradefen.ui.privorio.items.selection

import app.base.NavigationScope
import app.ui.binding.PrivorioDetailsBinding3
import com.bradefen.BR
import com.bradefen.R
import com.bradefen.ui.privorio.PrivorioDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import de.ka.jamit.arch.base.BaseDialogFragment.DialogMode

/**
 * Bottom sheet bound through BR.vm to PrivorioDetailsViewModel, so the selection layout must
 * declare a variable named vm of that type.
 */
@AndroidEntryPoint
class PrivorioSelectorDialogFragment : Hilt_PrivorioSelectorDialogFragment<PrivorioDetailsBinding3, PrivorioDetailsViewModel>(
    R.layout.bottom_sheet_privorio_selection,
    BR.vm,
    PrivorioDetailsViewModel::class,
    DialogMode.BOTTOM_SHEET,
    true,
    NavigationScope.ACTIVITY_POOL
)
