package com.bradefen.ui.additionalPackages

import android.content.Context
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import de.ka.jamit.arch.base.BaseFragment
import com.bradefen.BR
import unnamed.FragmentAdditionalPackagesBinding
import com.bradefen.R
import app.binding.adapters.RetryListener
import unnamed.ScreenTracker

@AndroidEntryPoint
class AdditionalPackagesFragment : BaseFragment<FragmentAdditionalPackagesBinding, AdditionalPackagesViewModel>(
    R.layout.fragment_additional_packages,
    BR.viewModel,
    AdditionalPackagesViewModel::class
), RetryListener {

    private val screenTracker = ScreenTracker("AdditionalPackagesScreen")

    /**
     * A retry from the error UI goes straight to the view model, which resets its error and
     * loading flags.
     */
    override fun onRetry() {
        viewModel.retry()
    }

    override fun G0(savedInstanceState: Bundle?) {
        super.G0(savedInstanceState)
        trackScreen(requireContext())
    }

    fun trackScreen(appContext: Context) {
        screenTracker.invoke(appContext)
    }
}
