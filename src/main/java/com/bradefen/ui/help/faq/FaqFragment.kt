/*
 * Shows the FAQ screen bound to FaqViewModel and opens the mailto links it reports. On a
 * SendEmailEvent it starts an ACTION_VIEW intent for the event's URI. If no app can handle it, the
 * exception is logged and the tap has no further effect. Context is attached to a ContextHelper
 * during I0.
 */
package com.bradefen.ui.help.faq

import binding.FaqBinding
import events.ViewModelEvent
import screens.ContextHelpers
import helpers.ContextHelper
import logging.Logger
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bradefen.R

class FaqFragment : Hilt_FaqFragment<FaqBinding, FaqViewModel>(
        R.layout.faq,
        // data binding variable id of the view model
        10,
        FaqViewModel::class
) {
    private val contextHelper = ContextHelper(ContextHelpers.Faq)

    override fun I0(savedInstanceState: Bundle?) {
        super.I0(savedInstanceState)
        attachContext(requireContext())
    }

    override fun onEvent(event: ViewModelEvent) {
        // The base class sees every event first; only SendEmailEvent gets extra handling here, and
        // other events pass through the when untouched.
        super.onEvent(event)
        when (event) {
            is FaqViewModel.SendEmailEvent -> {
                val intent = Intent(Intent.ACTION_VIEW, event.getUrl())
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Logger.d(e)
                }
            }
        }
    }

    fun attachContext(appContext: Context) {
        contextHelper.attach(appContext)
    }
}
