/*
 * Abstract base screen for the main layout that hands its alert and snackbar views to PopupHost
 * and holds the navigation objects that subclasses fill in through setUpBindings. It also asks the
 * current fragment to retry when the network returns. onCreate sets the orientation first, then
 * assigns bottomNavigation, then calls setUpBindings, and only then starts collecting connectivity
 * changes.
 */
package com.bradefen.ui.main

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.binding.adapters.RetryListener
import app.fragment.AppBaseFragment
import app.ui.binding.MainBinding
import callback.Provider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.bradefen.R
import com.bradefen.ui.popupcontent.CustomAlert
import com.bradefen.ui.popupcontent.CustomSnackbar
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import app.binding.adapters.NetworkStateMonitor
import popup.PopupHost
import toast.Notice

abstract class MainActivityBase : AppBaseFragment<MainBinding, MainViewModel>(R.layout.a_main, 9, MainViewModel::class), PopupHost {

    open fun getCustomAlert(): CustomAlert = binding.alertView

    override fun getCustomSnackbar(): CustomSnackbar = binding.snackbarView

    @Inject
    lateinit var provider: Provider

    @Inject
    lateinit var networkStateMonitor: NetworkStateMonitor

    /**
     * These two are not assigned in this class, so a subclass must set them before
     * onSupportNavigateUp runs, or accessing them throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    lateinit var appBarConfiguration: AppBarConfiguration

    lateinit var bottomNavigation: BottomNavigationView

    /**
     * Triggers retry on the currently shown fragment.
     */
    private fun retryCurrentFragment() {
        // This is null when the container is not a NavHostFragment, and the isNullOrEmpty check
        // treats that the same as an empty list.
        val fragment = (supportFragmentManager.findFragmentById(R.id.container) as? NavHostFragment)?.childFragmentManager?.fragments
        if (!fragment.isNullOrEmpty()) {
            // Only the first child of the NavHostFragment is asked; if it does not implement
            // RetryListener, the safe cast gives null and no retry happens.
            val listener = fragment[0] as? RetryListener
            listener?.onRetry()
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!resources.getBoolean(R.bool.landscape)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        // Assigned before setUpBindings, so subclasses can already use bottomNavigation there.
        bottomNavigation = binding.bottomNavigation
        setUpBindings()
        lifecycleScope.launch {
            // Each time the screen reaches STARTED, collection begins again, and drop(1) discards
            // the first value of that collection. For example, if it sees true, false, true, the
            // first true is dropped and the false is ignored, so only the last true triggers a
            // retry.
            repeatOnLifecycle(Lifecycle.State.STARTED)  {
                networkStateMonitor.isConnected
                    .distinctUntilChanged()
                    .drop(1) // Skip the initial connection state
                    .collectLatest { isConnectionEstablished ->
                        if (isConnectionEstablished) {
                            retryCurrentFragment()
                        }
                    }
            }
        }
    }

    abstract fun setUpBindings()

    /**
     * Keeps [view] above the system navigation bar, which the content is drawn behind.
     */
    protected fun applyBottomInsets(view: View) {
        // The bottom padding is replaced by the system bar inset, while the other sides keep their
        // current padding.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottom)
            // The insets are returned unchanged rather than consumed, so they keep dispatching to
            // the rest of the hierarchy.
            insets
        }
    }

    fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Only the notice's text is shown, and always as a long toast.
     */
    override fun showToast(showToast: Notice) {
        Toast.makeText(this, showToast.text, Toast.LENGTH_LONG).show()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The superclass is consulted only when NavigationUI reports that it could not navigate
        // up.
        return NavigationUI.navigateUp(navController, appBarConfiguration) ||
            super.onSupportNavigateUp()
    }
}
