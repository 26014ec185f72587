package com.bradefen.ui.surveys.feedbackbanner

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.bradefen.R
import com.bradefen.ui.commonDialogs.bottomSheet.BottomSheetDialogConfig
import com.bradefen.ui.commonDialogs.bottomSheet.ButtonConfiguration

/**
 * A banner that asks for feedback on a web page, shown in the app's bottom sheet: [text2] as its title, the
 * texts [text1] and [text3] with the page's link, which the sheet's text opens, under the [image].
 */
class FeedbackBanner private constructor(
    private val text1: String,
    private val text2: String,
    private val text3: String,
    @DrawableRes private val image: Int?,
    private val url: String
) : NavDirections {

    override val actionId: Int = R.id.bottomSheetDialog

    override val arguments: Bundle
        get() = bundleOf(
            "bottom_sheet_config" to BottomSheetDialogConfig(
                title = text2,
                content = listOf(text1, text3, url).filter { it.isNotEmpty() }.joinToString("\n"),
                linkContent = url,
                negativeButtonConfig = ButtonConfiguration(isVisible = false),
                headerImageRes = image
            )
        )

    class Factory {
        fun create(text1: String, text2: String, text3: String, @DrawableRes image: Int?, url: String): NavDirections =
            FeedbackBanner(text1, text2, text3, image, url)
    }

    companion object {
        val factory = Factory()
    }
}
