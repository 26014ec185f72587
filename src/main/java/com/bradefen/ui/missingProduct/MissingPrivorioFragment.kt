/*
 * Shows a missing-product screen. When the fragment is created it reports a screen event for
 * MissingProductScreen. Once the view exists, it passes its navigation arguments to
 * MissingProductViewModel, which fills the bound title and description, and it gives the product
 * name to the host MainActivity's view model as the title. The config in the arguments decides
 * which strings appear.
 */
package com.bradefen.ui.missingProduct

import android.content.Context
import android.os.Bundle
import android.view.View
import annotations.FragmentMarker
import com.bradefen.BR
import com.bradefen.R
import com.bradefen.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.MissingProductBinding
import androidx.navigation.NavArgsLazy
import analytics.events.Screen
import app.analytics.ScreenAnalyticsTracker

/**
 * Same layout, view model, tracking and argument handling as MissingProductFragment. Because it
 * reads MissingProductFragmentArgs, any MissingProductConfig entry can be shown here, not only the
 * privorio one.
 */
@FragmentMarker
@AndroidEntryPoint
class MissingPrivorioFragment : Hilt_MissingPrivorioFragment<MissingProductBinding, MissingProductViewModel>(
    R.layout.fragment_missing_product,
    BR.viewModel,
    MissingProductViewModel::class
) {

    private val screenTracker = ScreenAnalyticsTracker(Screen.MissingProductScreen)

    /**
     * The type is nullable. When it is null, onViewCreated skips both the view model and the title
     * update, so the bound title and description keep their empty start values.
     */
    val args: MissingProductFragmentArgs? by NavArgsLazy(MissingProductFragmentArgs::class) { requireArguments() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
