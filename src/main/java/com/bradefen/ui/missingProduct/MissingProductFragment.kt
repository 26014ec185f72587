/*
 * Builds the standard missing-product screen from its navigation arguments. The arguments' config
 * feeds the view model's text and the host activity's title, and creation of the fragment is
 * reported as a MissingProductScreen event.
 */
package com.bradefen.ui.missingProduct

import android.content.Context
import android.os.Bundle
import android.view.View
import com.bradefen.BR
import com.bradefen.R
import com.bradefen.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.MissingProductBinding
import androidx.navigation.NavArgsLazy
import analytics.events.Screen
import app.analytics.ScreenAnalyticsTracker

@AndroidEntryPoint
class MissingProductFragment : Hilt_MissingProductFragment<MissingProductBinding, MissingProductViewModel>(
    R.layout.fragment_missing_product,
    BR.viewModel,
    MissingProductViewModel::class
) {

    private val screenTracker = ScreenAnalyticsTracker(Screen.MissingProductScreen)

    val args: MissingProductFragmentArgs? by NavArgsLazy(MissingProductFragmentArgs::class) { requireArguments() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, so the event fires once for each fragment instance created,
        // including after re-creation, and not each time only the view is rebuilt.
        attachLocale(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        args?.let {
            viewModel.applyArgs(it)
            (requireActivity() as? MainActivity)?.viewModel?.run {
                setTitle(resources.getString(it.getMissingProductConfig().getProductName()))
            }
        }
    }

    fun attachLocale(appContext: Context) {
        screenTracker.sendScreenEvent(appContext)
    }
}
