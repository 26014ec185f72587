/*
 * Divider decoration for help lists that draws the help divider drawable and passes the normal
 * spacing dimension for both of its size arguments.
 */
package com.bradefen.ui.help

import app.adapters.DividerItemDecoration
import com.bradefen.R
import resources.ResourceProvider

class HelpMenuItem(private val resourceProvider: ResourceProvider) : DividerItemDecoration(
    resourceProvider.getDrawable(R.drawable.help_divider_bar),
    resourceProvider.getDimension(R.dimen.spacing_normal),
    resourceProvider.getDimension(R.dimen.spacing_normal)
)
