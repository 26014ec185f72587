/*
 * Hosts the field-exchange registration flow as one activity whose steps are destinations of a
 * navigation graph. onCreate builds the nav controller, makes the toolbar the action bar and
 * listens for destination changes so that each step's label reaches the view model. Events from
 * the view models arrive through onEvent. There they become navigation, snackbars or finishing the
 * activity, and finishing can hand a system id back to the caller.
 */
package com.bradefen.ui.fieldExchange.registration

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.ui.binding.ActivityFieldExchangeRegistrationBinding
import com.bradefen.BR
import com.bradefen.R
import com.bradefen.ui.popupcontent.CustomSnackbar
import dagger.hilt.android.AndroidEntryPoint
import events.UiEvent
import popup.SnackbarProvider
import snackbar.ShowSnackbarEvent

@AndroidEntryPoint
class FieldExchangeRegistrationActivity : Hilt_FieldExchangeRegistrationActivity<ActivityFieldExchangeRegistrationBinding, FieldExchangeRegistrationViewModel>(
    R.layout.activity_field_exchange_registration,
    BR.viewModel,
    FieldExchangeRegistrationViewModel::class
), SnackbarProvider {
    lateinit var navController: NavController
    lateinit var appBarConfiguration: AppBarConfiguration

    private fun setupNavController() {
        val navHostFragment: NavHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // The activity's launch extras become the arguments of the graph's start destination.
        navController.setGraph(R.navigation.nav_graph_field_exchange_registration, intent.extras)
        setSupportActionBar(binding.toolbar)
        setupAppBar()
    }

    /**
     * A NextStepEvent with a null destination is ignored, and events not matched here go to the
     * base class.
     */
    override fun onEvent(event: UiEvent) {
        when (event) {
            is BackEvent -> finish()
            is NextStepEvent -> {
                event.nextStepDestination?.let {
                    Navigation.findNavController(this, R.id.nav_host_fragment).navigate(it)
                }
            }
            is SystemIdEvent -> finishWithSystemId(event.systemId)
            is ShowSnackbarEvent -> showSnackbar(event.config)
            else -> super.onEvent(event)
        }
    }

    /**
     * Returns RESULT_OK with the id under the "systemId" extra, so the launching screen receives
     * it in its result.
     */
    fun finishWithSystemId(systemId: String) {
        val intent = Intent().apply {
            putExtra("systemId", systemId)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    fun setupAppBar() {
        // Built with no top-level destination ids, so every step, the first included, counts as a
        // non-top-level destination for Up handling.
        appBarConfiguration = AppBarConfiguration.Builder().build()
        NavigationUI.setupActionBarWithNavController(
            this, navController, appBarConfiguration
        )
        // Added after setupActionBarWithNavController, whose own listener sets the toolbar title
        // from the label. This listener runs later and clears that title again.
        navController.addOnDestinationChangedListener(::onDestinationChanged)
    }

    override fun provideSnackbar(): CustomSnackbar = binding.customSnackbar

    fun showSnackbar(config: CustomSnackbar.SnackbarConfig) {
        provideSnackbar().showSnackbar(config)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Phones are locked to portrait, either way up as the sensor reports, while tablets keep
        // free rotation.
        if (!resources.getBoolean(R.bool.isTablet)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        setupNavController()
    }

    override fun onSupportNavigateUp(): Boolean {
        var navigated = NavigationUI.navigateUp(
            navController, appBarConfiguration
        )
        // If neither the nav controller nor the base class handles Up, the activity finishes, and
        // false is still returned.
        navigated = navigated || super.onSupportNavigateUp()
        if (!navigated) {
            finish()
        }
        return navigated
    }

    private fun onDestinationChanged(controller: NavController, destination: NavDestination, args: Bundle?) {
        // A label that is a CharSequence but not a String yields null here.
        viewModel.stepTitle.set(destination.label as? String)
        binding.toolbar.title = ""
    }

    object BackEvent : UiEvent()

    class NextStepEvent(val nextStepDestination: Int?) : UiEvent()
    class SystemIdEvent(val systemId: String) : UiEvent()
}
