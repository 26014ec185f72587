/*
 * A dialog fragment for the survey, bound to ZenloopSurveyViewModel through a Hilt-generated base
 * class. It records a screen view on creation and seeds the view model's submitted flag from
 * debugMode. It also sizes the dialog window to its content. When the view model asks for the
 * rating dialog, it navigates to a feedback banner.
 */
package com.bradefen.ui.surveys.zenloop

import analytics.events.Screen
import app.analytics.ScreenAnalyticsTracker
import app.ui.binding.ZenloopSurveyBinding
import events.NavigationEvent

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.navigation.fragment.findNavController
import com.bradefen.BR
import com.bradefen.R
import com.bradefen.ui.surveys.feedbackbanner.FeedbackBanner
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ZenloopSurveyFragment :
    Hilt_ZenloopSurveyFragment<ZenloopSurveyBinding, ZenloopSurveyViewModel>(
        R.layout.zenloop_survey,
        BR.viewModel,
        ZenloopSurveyViewModel::class,
        false
    ) {
    private val tracker = ScreenAnalyticsTracker(Screen.ZenloopSurvey)

    private var debugMode: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The screen event is sent once per fragment creation, including re-creation.
        initTracker(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background lets the layout's own shape and corners show instead of
        // the default dialog frame.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag starts as debugMode, so debug instances open as already submitted.
        viewModel.submitted = debugMode
    }

    override fun onEvent(event: NavigationEvent) {
        super.onEvent(event)
        if (event is ZenloopSurveyViewModel.OpenTrustpilotDialog) {
            // The banner's first text is empty and it has no image. Title and description come
            // from the event, and the URL is fixed.
            val banner = FeedbackBanner.factory.create(
                text1 = "",
                text2 = event.title,
                text3 = event.description,
                image = null,
                url = "https://de.trustpilot.com/evaluate/energy-vendor.example"
            )
            findNavController().navigate(banner)
        }
    }

    fun initTracker(appContext: Context) {
        tracker.sendScreenEvent(appContext)
    }

    override fun onStart() {
        super.onStart()
        // WRAP_CONTENT is applied in onStart, when the dialog window exists, on a copy of the
        // current attributes so other window settings are kept.
        dialog?.window?.let { window ->
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(window.attributes)
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = lp
        }
    }

    companion object {
        /**
         * debugMode is set on the new instance as a plain field, defaulting to false.
         */
        fun newInstance(debugMode: Boolean = false) = ZenloopSurveyFragment().also {
            it.debugMode = debugMode
        }
    }
}
