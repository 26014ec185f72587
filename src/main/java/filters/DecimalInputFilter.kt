package filters

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets an edit through only while the text keeps at most [decimalPlaces] digits after its decimal
 * separator (a comma or a period) and at most one separator; other edits are dropped.
 */
class DecimalInputFilter(private val decimalPlaces: Int) : InputFilter {

    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        val result = dest.replaceRange(dstart, dend, source.subSequence(start, end))
        val separators = result.count { it == '.' || it == ',' }
        val separatorIndex = result.indexOfFirst { it == '.' || it == ',' }
        val tooManyDecimals = separatorIndex >= 0 && result.length - separatorIndex - 1 > decimalPlaces
        return if (separators > 1 || tooManyDecimals) "" else null
    }
}
