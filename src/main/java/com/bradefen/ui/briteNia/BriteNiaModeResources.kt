/*
 * Maps each BriteNiaMode, UNKNOWN included, to string resource ids and to formatted text through a
 * ResourceProvider. getTitle builds on getDescription, which numbers the four known modes from
 * their enum ordinal.
 */
package com.bradefen.ui.briteNia

import resources.ResourceProvider
import smartgrid.BriteNiaMode
import com.bradefen.R

fun BriteNiaMode.getTitleRes(): Int {
    return when (this) {
        BriteNiaMode.MODE1 -> R.string.report_system_title
        BriteNiaMode.MODE2 -> R.string.report_error_sg_electric_vehicle_list_item
        BriteNiaMode.MODE3 -> R.string.sg_ready_overview_mode3
        BriteNiaMode.MODE4 -> R.string.sg_ready_overview_mode4
        BriteNiaMode.UNKNOWN -> R.string.general_unknown
    }
}

/**
 * Wraps getDescription's text in the item template, so UNKNOWN gets the not-set text inside that
 * template and not general_unknown.
 */
fun BriteNiaMode.getTitle(resProvider: ResourceProvider): String {
    return resProvider.getFormattedString(
        R.string.sg_ready_overview_item_template,
        getDescription(resProvider)
    )
}

fun BriteNiaMode.getDescriptionRes(): Int {
    return when (this) {
        BriteNiaMode.MODE1 -> R.string.sg_ready_optimized_title
        BriteNiaMode.MODE2 -> R.string.sg_ready_recommended_title
        BriteNiaMode.MODE3 -> R.string.sg_ready_high_recommended_title
        BriteNiaMode.MODE4 -> R.string.sg_ready_max_title
        BriteNiaMode.UNKNOWN -> R.string.general_unknown
    }
}

/**
 * Each mode, UNKNOWN included, has its own detail string here.
 */
fun BriteNiaMode.getCalveLinTitleRes(): Int {
    return when (this) {
        BriteNiaMode.MODE1 -> R.string.sg_ready_mode1_detail_power_pilot
        BriteNiaMode.MODE2 -> R.string.sg_ready_mode2_detail_power_pilot
        BriteNiaMode.MODE3 -> R.string.sg_ready_mode3_detail_power_pilot
        BriteNiaMode.MODE4 -> R.string.sg_ready_mode4_detail_power_pilot
        BriteNiaMode.UNKNOWN -> R.string.sg_ready_mode_unknown_detail_power_pilot
    }
}

fun BriteNiaMode.getDescription(resProvider: ResourceProvider): String {
    return when (this) {
        // The number passed to the template is ordinal + 1, so it follows the declaration order of
        // BriteNiaMode: the constant declared first yields 1 and the fourth yields 4.
        BriteNiaMode.MODE1,
        BriteNiaMode.MODE2,
        BriteNiaMode.MODE3,
        BriteNiaMode.MODE4 -> resProvider.getFormattedString(
            R.string.sg_ready_mode_description_template,
            this.ordinal + 1
        )

        BriteNiaMode.UNKNOWN -> resProvider.getString(R.string.sg_ready_mode_detail_title_not_set)
    }
}
