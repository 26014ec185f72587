package com.bradefen.ui.mek.infoItems

import analytics.events.Screen
import android.content.Context
import android.os.Bundle
import app.analytics.ScreenAnalyticsTracker
import app.ui.binding.FragmentMekMigrationDialogfragmentBinding
import com.bradefen.R
import dagger.hilt.android.AndroidEntryPoint
import de.ka.jamit.arch.base.BaseDialogFragment

@AndroidEntryPoint
class MekMigrationDialogFragment :
    Hilt_MekMigrationDialogFragment<FragmentMekMigrationDialogfragmentBinding, MekMigrationDialogViewModel>(
        R.layout.fragment_mek_migration_dialogfragment,
        10,
        MekMigrationDialogViewModel::class,
        BaseDialogFragment.DialogMode.BOTTOM_SHEET,
        false
    ) {
    /**
     * Each fragment instance gets its own tracker bound to Screen.MekMigration.
     */
    private val migrationHelper = ScreenAnalyticsTracker(Screen.MekMigration)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Base setup runs first. Then the screen event is sent with this fragment's context
        // every time onCreate is called.
        super.onCreate(savedInstanceState)
        showMigrationInfo(requireContext())
    }

    fun showMigrationInfo(appContext: Context) {
        migrationHelper.sendScreenEvent(appContext)
    }
}
