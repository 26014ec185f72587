/*
 * Runs the drawer menu screen and turns each DrawerMenuViewModelBase.NavigationRequest into
 * navigation. It reports the DrawerMenuScreen analytics event on creation, paints the status bar
 * dark blue while its view exists, and refreshes the menu on resume and on retry. onEvent decides
 * in a fixed order: demo-mode redirect first, then the tracking-settings fragment, then a
 * NavDirections lookup by target id. The five installation-ability ids go through
 * getInstallationAbilityAction, which sends disabled ones to the missing-product screen.
 */
package com.bradefen.ui.navigation.drawer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.events.Screen
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import app.analytics.ScreenAnalyticsTracker
import app.base.NavigationScope
import app.binding.adapters.RetryListener
import app.ui.binding.DrawerMenuBinding
import com.bradefen.R
import com.bradefen.ui.main.MainActivity
import com.bradefen.ui.missingProduct.MissingProductConfig
import com.bradefen.ui.tracking.TrackingSettingsFragment
import annotations.WithBottomNavigation
import events.NavigationEvent
import kotlinx.coroutines.launch
import navigation.navigate

@WithBottomNavigation
class DrawerMenuFragment : Hilt_DrawerMenuFragment<DrawerMenuBinding, DrawerMenuViewModel>(
    R.layout.fragment_drawer_menu,
    9,
    DrawerMenuViewModel::class,
    NavigationScope.ACTIVITY_POOL
), RetryListener {

    /**
     * This sends DrawerMenuScreen on each attachAppContext call, which onCreate makes once per
     * fragment creation.
     */
    private val appContextHolder = ScreenAnalyticsTracker(Screen.DrawerMenuScreen)

    /**
     * Enabled abilities go to their own screen, and disabled ones go to the missing-product screen
     * with the matching config. Both branches must list the same five ids, the destinations the
     * menu items name. Any other id throws
     * UnsupportedOperationException, so only the ids grouped in onEvent may be passed.
     */
    private fun getInstallationAbilityAction(targetNavId: Int, isEnabled: Boolean): NavDirections {
        return if (isEnabled) {
            when (targetNavId) {
                R.id.dorveRelFragment -> DrawerMenuFragmentDirections.toDorveRel()
                R.id.BackupFragment -> DrawerMenuFragmentDirections.toBackup()
                R.id.BriteNiaFragment -> DrawerMenuFragmentDirections.toBriteNia()
                R.id.seneCareFragment -> DrawerMenuFragmentDirections.toSeneCare()
                R.id.settingsOpenApiNestedFragment -> DrawerMenuFragmentDirections.toOpenApi()
                else -> throw UnsupportedOperationException("This target navigation is not an installation ability.")
            }
        } else {
            // Example: BackupFragment with isEnabled false yields MISSING_PRODUCT_BACK_UP.
            // toMissingProduct then wraps it into the action to the missing-product screen, with
            // that value as its argument.
            val missingProductConfig = when (targetNavId) {
                R.id.dorveRelFragment -> MissingProductConfig.MISSING_PRODUCT_PEAK_SHAVING
                R.id.BackupFragment -> MissingProductConfig.MISSING_PRODUCT_BACK_UP
                R.id.BriteNiaFragment -> MissingProductConfig.MISSING_PRODUCT_SG_READY
                R.id.seneCareFragment -> MissingProductConfig.MISSING_PRODUCT_VELVENOR_CARE
                R.id.settingsOpenApiNestedFragment -> MissingProductConfig.MISSING_PRODUCT_OPEN_API
                else -> throw UnsupportedOperationException("This target navigation is not an installation ability.")
            }
            DrawerMenuFragmentDirections.toMissingProduct(missingProductConfig)
        }
    }

    /**
     * Only a MainActivity host is recoloured; with any other activity the safe cast yields null
     * and nothing happens. requireActivity throws if the fragment is not attached.
     */
    private fun setStatusBarColor(colorRes: Int) {
        val activity = requireActivity()
        (activity as? MainActivity)?.onUiAction(MainActivity.SetStatusBarColorEvent(colorRes))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        attachAppContext(appContext = requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The colour is set before the view is built and undone in onDestroyView, so the dark
        // colour lasts as long as this fragment's view.
        setStatusBarColor(R.color.dark_blue)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // This restores lit_blue whenever the view is torn down, undoing the colour set in
        // onCreateView.
        setStatusBarColor(R.color.lit_blue)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // This is called on every resume, so coming back from a destination opened here updates
        // the menu again.
        viewModel.onMenuUpdated()
    }

    override fun onRetry() {
        // lifecycleScope is cancelled when the fragment is destroyed, so an unfinished refresh
        // stops with it.
        lifecycleScope.launch{
            viewModel.refreshMenuItems()
        }
    }

    override fun onEvent(event: NavigationEvent) {
        // The base handling runs first for every event. Only NavigationRequest is acted on below;
        // other events pass through untouched.
        super.onEvent(event)

        if (event is DrawerMenuViewModelBase.NavigationRequest) {
            // Demo mode is checked before the target id, so a restricted entry in demo mode opens
            // the main activity whatever its target, including the tracking entry.
            if (event.isRestrictedInDemoMode && viewModel.demoModeRepository.isDemoModeEnabled()) {
                viewModel.openMainActivity()
            } else if (event.targetNavId == R.id.settingsFirebaseFragment) {
                // The tracking entry is shown through the activity's fragment manager with the tag
                // TrackingSettings instead of a navigation action. That is why it has no branch in
                // the when below.
                TrackingSettingsFragment().show(
                    requireActivity().supportFragmentManager,
                    "TrackingSettings"
                )
            } else {
                // Each menu target id maps to one direction, and an id without a branch throws, so
                // a new menu entry needs a case here. For the five ability ids, the result also
                // depends on event.isEnabled.
                val action = when (event.targetNavId) {
                    R.id.chargingDashboardFragment -> DrawerMenuFragmentDirections.toChargingStations()
                    R.id.dorveRelFragment,
                    R.id.BackupFragment,
                    R.id.BriteNiaFragment,
                    R.id.seneCareFragment,
                    R.id.settingsOpenApiNestedFragment ->
                        getInstallationAbilityAction(event.targetNavId, event.isEnabled)

                    R.id.voiceAssistant -> DrawerMenuFragmentDirections.toVoiceAssistant()
                    R.id.systemsDashboardFragment -> DrawerMenuFragmentDirections.toSystemDetails()
                    R.id.additionalPackagesFragment -> DrawerMenuFragmentDirections.toAdditionalPackages()
                    R.id.settingsFragment -> DrawerMenuFragmentDirections.toSystemSettings()
                    R.id.DocsFragment -> DrawerMenuFragmentDirections.toDocuments()
                    R.id.MessageCenterFragment -> DrawerMenuFragmentDirections.toMessageCenter()
                    R.id.helpFragment -> DrawerMenuFragmentDirections.toHelp()
                    R.id.DebugDashboardFragment -> DrawerMenuFragmentDirections.toDebugScreen()
                    R.id.StyleGuideFragment -> DrawerMenuFragmentDirections.toStyleGuide()
                    R.id.dataProtectionFragment -> DrawerMenuFragmentDirections.toDataProtection()
                    R.id.ImprintFragment -> DrawerMenuFragmentDirections.toImprint()
                    R.id.registerSystem -> DrawerMenuFragmentDirections.toRegisterSystem()
                    R.id.electricityTariffSettings -> DrawerMenuFragmentDirections.toElectricityTariffSettings()

                    else -> throw UnsupportedOperationException("Did you forget to handle a new menu entry?")
                }

                navigate(
                    navigateTo = action,
                    hostResId = R.id.drawerMenuFragment,
                )
            }
        }
    }

    fun attachAppContext(appContext: Context) {
        appContextHolder.sendScreenEvent(appContext)
    }
}
