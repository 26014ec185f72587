package com.bradefen.ui.mek.infoItems

import android.content.Context
import android.os.Bundle
import com.bradefen.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentMekMigrationDialogfragmentBinding
import de.ka.jamit.arch.base.BaseDialogFragment
import helpers.ContextHelper
import screens.ContextHelpers

@AndroidEntryPoint
class MekMigrationDialogFragment :
    BaseDialogFragment<FragmentMekMigrationDialogfragmentBinding, MekMigrationDialogViewModel>(
        R.layout.fragment_mek_migration_dialogfragment,
        10,
        MekMigrationDialogViewModel::class,
        BaseDialogFragment.DialogType.BOTTOM_SHEET,
        false
    ) {
    /**
     * Each fragment instance gets its own helper bound to ContextHelpers.MekMigration.
     */
    private val migrationHelper = ContextHelper(ContextHelpers.MekMigration)

    override fun I0(savedInstanceState: Bundle?) {
        // Base setup runs first. Then the migration info is shown with this fragment's context
        // every time I0 is called.
        super.I0(savedInstanceState)
        showMigrationInfo(requireContext())
    }

    fun showMigrationInfo(appContext: Context) {
        migrationHelper.show(appContext)
    }
}
