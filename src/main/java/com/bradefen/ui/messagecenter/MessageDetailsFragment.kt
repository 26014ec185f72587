/*
 * Shows one message as a themed Compose card. The date text, headline and content come from the
 * fragment's arguments, which MessageCenterFragment fills under the same keys.
 */
package com.bradefen.ui.messagecenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import app.ui.messagecenter.MessageCard
import compose.createComposeView
import ui.theme.AppTheme
import ui.theme.AppThemeValues

class MessageDetailsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView {
            AppTheme {
                Column(Modifier.background(color = AppThemeValues.colors.background)) {
                    // With no arguments the column renders empty. A missing key falls back to an
                    // empty string instead of null.
                    arguments?.let { bundle ->
                        val dateTime = bundle.getString("dateTime", "")
                        val headline = bundle.getString("headline", "")
                        val content = bundle.getString("content", "")

                        MessageCard(dateTime = dateTime, headline = headline, content = content)
                    }
                }
            }
        }
    }
}
