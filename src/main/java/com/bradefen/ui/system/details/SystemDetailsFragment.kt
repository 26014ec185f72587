/*
 * Shows the installation details screen, reports it to analytics on each creation, and turns
 * navigation events from its view model into actions. A scroll event moves the scroll view down to
 * the installations card. A no-op event navigates to the nav_graph destination. A drawer
 * navigation request is converted by buildInstallationAction into directions from
 * SystemDetailsFragmentDirections.
 */
package com.bradefen.ui.system.details

import app.analytics.ScreenAnalyticsTracker
import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.base.NavigationScope
import app.ui.binding.SystemDetailsBindingBase
import com.google.android.material.card.MaterialCardView
import com.bradefen.ui.missingProduct.MissingProductConfig
import com.bradefen.ui.navigation.drawer.DrawerMenuViewModelBase
import events.NavigationEvent
import analytics.events.Screen
import com.bradefen.BR
import com.bradefen.R

class SystemDetailsFragment : Hilt_SystemDetailsFragment<SystemDetailsBindingBase, SystemDetailsViewModel>(
    R.layout.fragment_system_details,
    BR.vm,
    SystemDetailsViewModel::class,
    NavigationScope.ACTIVITY_POOL
) {

    private val contextInitializer = ScreenAnalyticsTracker(Screen.InstallationDetailsScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeContext(requireContext())
    }

    override fun onEvent(event: NavigationEvent) {
        when (event) {
            is SystemDetailsViewModel.ScrollToInstallerEvent -> {
                // Both lookups are nullable. With no binding, the event does nothing, and with no
                // card found, the view scrolls to y = 0.
                val scrollView = binding?.scrollView
                val installationsCard = view?.findViewById<MaterialCardView>(R.id.installationsDataCard)

                // The card's bottom is read inside the posted block, so it is taken when the
                // queued runnable runs and not when the event arrives.
                scrollView?.post {
                    scrollView.smoothScrollTo(0, installationsCard?.bottom ?: 0)
                }
            }

            is SystemDetailsViewModel.NoOpEvent -> {
                findNavController().navigate(R.id.nav_graph)
            }

            is DrawerMenuViewModelBase.NavigationRequest -> {
                buildInstallationAction(event.targetNavId, event.isEnabled)
                    .let(findNavController()::navigate)
            }
        }
    }

    /**
     * Accepts only installationActivity and throws UnsupportedOperationException for any other id,
     * whether enabled or not. Enabled opens the activity pool, and disabled opens the missing
     * product screen with the fixed MISSING_PRODUCT_VELVENOR_CARE config.
     */
    private fun buildInstallationAction(targetNavId: Int, isEnabled: Boolean): NavDirections {
        if (isEnabled) {
            return when (targetNavId) {
                R.id.installationActivity -> {
                    SystemDetailsFragmentDirections.actionToActivityPool()
                }
                else -> throw UnsupportedOperationException(
                    "This target navigation is not an installation ability."
                )
            }
        } else {
            return when (targetNavId) {
                R.id.installationActivity -> {
                   val missingProduct = MissingProductConfig.MISSING_PRODUCT_VELVENOR_CARE
                    SystemDetailsFragmentDirections.actionToMissingProduct(missingProduct)
                }
                else -> throw UnsupportedOperationException(
                    "This target navigation is not an installation ability."
                )
            }
        }
    }

    fun initializeContext(appContext: Context) {
        contextInitializer.sendScreenEvent(appContext)
    }
}
