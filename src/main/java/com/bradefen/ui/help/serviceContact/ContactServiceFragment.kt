/*
 * Hosts the contact-service screen by binding the fragment_contact_service layout to a
 * ContactServiceViewModel, and records the screen through a ScreenTracker tagged
 * "ContactServiceScreen" each time G0 runs.
 */
package com.bradefen.ui.help.serviceContact

import android.content.Context
import android.os.Bundle

import unnamed.BindingIds
import unnamed.FragmentContactServiceBinding
import unnamed.LayoutIds
import unnamed.ScreenTracker

class ContactServiceFragment : Hilt_ContactServiceFragment<FragmentContactServiceBinding, ContactServiceViewModel>(
    LayoutIds.fragment_contact_service,
    BindingIds.viewModel,
    ContactServiceViewModel::class
) {

    private val logger = ScreenTracker("ContactServiceScreen")

    override fun G0(savedInstanceState: Bundle?) {
        super.G0(savedInstanceState)
        // The screen is recorded only after super.G0 returns; requireContext throws
        // IllegalStateException if no context is attached at that point.
        logScreen(requireContext())
    }

    fun logScreen(appContext: Context) {
        logger.track(appContext)
    }
}
