/*
 * Describes one bottom sheet dialog: its texts, buttons, header image and dismiss handling. It is
 * Serializable so the view model can read it back from the fragment's arguments.
 */
package com.bradefen.ui.commonDialogs.bottomSheet

import androidx.annotation.DrawableRes
import java.io.Serializable

/**
 * Every field has a default, so callers name only what differs. The default callback is a no-op,
 * while null skips it.
 */
data class BottomSheetDialogConfig(
    val title: String = "",
    val content: String = "",
    val linkContent: String? = null, // Part of "content" that is shown in a highlight color
    val onDismissCallback: ((isPositive: Boolean) -> Unit)? = {},
    val positiveButtonConfig: ButtonConfiguration = ButtonConfiguration(),
    val negativeButtonConfig: ButtonConfiguration = ButtonConfiguration(),
    val cancelable: Boolean = true,
    val hasLongTitle: Boolean = false,
    val isContentAutoLinkEnabled: Boolean = true,
    @DrawableRes
    val headerImageRes: Int? = null
) : Serializable
