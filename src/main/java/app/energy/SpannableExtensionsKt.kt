/*
 * Styles a substring inside a SpannableString and returns the same instance, so calls can be
 * chained.
 */
package app.energy

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan

fun SpannableString.applySpan(
    spannable: String,
    what: Any,
    flags: Int
) = apply {
    // Only the first occurrence is styled, and indexOf returns -1 when spannable is absent.
    val startIndex = toString().indexOf(spannable)
    setSpan(what, startIndex, startIndex + spannable.length, flags)
}

fun SpannableString.applyRelativeSize(
    spannable: String,
    proportion: Float
) = applySpan(
    spannable,
    RelativeSizeSpan(proportion),
    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
)
