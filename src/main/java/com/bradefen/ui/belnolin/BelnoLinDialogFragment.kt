/*
 * Shows a full-screen dialog bound to BelnoLinViewModel through the fragment_island_mode layout,
 * and styles its window after the base class has built the dialog: the island-mode background, a
 * dark status bar with light icons, and a green navigation bar.
 */
package com.bradefen.ui.belnolin

import android.app.Dialog
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.bradefen.BR
import com.bradefen.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.BelnoLinBindingBase
import de.ka.jamit.arch.base.BaseDialogFragment

@AndroidEntryPoint
class BelnoLinDialogFragment : Hilt_BelnoLinDialogFragment<BelnoLinBindingBase, BelnoLinViewModel>(
    R.layout.fragment_island_mode, BR.viewModel, BelnoLinViewModel::class,
    BaseDialogFragment.DialogMode.DIALOG_FULL_SCREEN, false
) {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // If the window is null, the dialog is returned without any of this styling.
        dialog.window?.let {
            it.setBackgroundDrawableResource(R.drawable.background_island_mode)
            it.statusBarColor = ContextCompat.getColor(requireContext(), R.color.primaryColorDark)
            it.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.shamrock_green)
            // False asks for light status bar icons, which suit the dark primary colour set above.
            WindowCompat.getInsetsController(it, it.decorView).isAppearanceLightStatusBars = false
        }
        return dialog
    }

}
