package widgets

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.bradefen.R

/**
 * How a charging mode button of the charging-mode widget looks while its mode is selected or not.
 */
object ChargingModeStyles {

    @ColorRes
    fun colorFor(isSelected: Boolean): Int = if (isSelected) R.color.primary else R.color.gray

    /**
     * The selected mode's label is bold.
     */
    fun textFor(context: Context, isSelected: Boolean, @StringRes textRes: Int): CharSequence {
        val text = context.getString(textRes)
        if (!isSelected) return text
        return SpannableString(text).apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
