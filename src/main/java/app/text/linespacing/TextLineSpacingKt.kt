package app.text.linespacing

import android.text.style.LineHeightSpan
import android.graphics.Paint
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import kotlin.math.abs
import kotlin.math.max

val sharedTextCanvas = TextCanvas()

/**
 * packPadding(3, 5) gives 0x0000000300000005. The bottom is masked, so a negative bottom cannot
 * overwrite the top half.
 */
val zeroPadding = packPadding(0, 0)

// Packs top into the high 32 bits and bottom into the low 32 bits
fun packPadding(topPadding: Int, bottomPadding: Int): Long =
    pack((bottomPadding.toLong() and 0xffffffffL) or (topPadding.toLong() shl 32))

fun getFontMetrics(
    lineContext: LineContext,
    textPaint: TextPaint,
    frameworkTextDir: TextDirectionHeuristic,
    lineHeightSpans: Array<out LineHeightSpan>?
): Paint.FontMetricsInt? = lineContext.computeFontMetrics(
    textPaint,
    frameworkTextDir,
    lineHeightSpans
)

fun getSpanPadding(lineHeightSpans: Array<out LineHeightSpan>): Long =
    lineHeightSpans.computeSpanPadding()

fun getLineHeightSpans(lineContext: LineContext): Array<out LineHeightSpan>? =
    lineContext.findLineHeightSpans()

/**
 * Codes 0 to 5 map to fixed heuristics. Any other value falls back to FIRSTSTRONG_LTR.
 */
fun Int.textDirectionHeuristicOf(): TextDirectionHeuristic {
    return when (this) {
        0 -> TextDirectionHeuristics.LTR
        1 -> TextDirectionHeuristics.RTL
        2 -> TextDirectionHeuristics.FIRSTSTRONG_LTR
        3 -> TextDirectionHeuristics.FIRSTSTRONG_RTL
        4 -> TextDirectionHeuristics.ANYRTL_LTR
        5 -> TextDirectionHeuristics.LOCALE
        else -> TextDirectionHeuristics.FIRSTSTRONG_LTR
    }
}

fun getLinePadding(lineContext: LineContext): Long = lineContext.computeLinePadding()

/**
 * True only when the line has at least one ellipsized character.
 */
fun Layout.hasEllipsis(line: Int): Boolean = this.getEllipsisCount(line) > 0

/**
 * Recreates the metrics of an empty last line from the last line height span.
 *
 * Returns null if the last line isn't empty or there are no line height spans.
 */
private fun LineContext.computeFontMetrics(
    textPaint: TextPaint,
    frameworkTextDir: TextDirectionHeuristic,
    lineHeightSpans: Array<out LineHeightSpan>?
): Paint.FontMetricsInt? {
    val lineCount = this.lineCount
    // Assumes at least one line, since lineCount - 1 is the index of the last line.
    val start = layout.getLineStart(lineCount - 1)
    val end = layout.getLineEnd(lineCount - 1)

    // The last line is empty
    val isEnd = start == end
    if (!isEnd || lineHeightSpans.isNullOrEmpty()) {
        return null
    }

    // Lay out a zero width space carrying a copy of the last span to get the metrics
    val singleCharacterForMetrics = SpannableString("\u200b")
    val span = lineHeightSpans.last()
    // A first-line span counts as first only when the layout has a single line. Only then is the
    // empty last line also the first.
    val firstLine = if (span.isFirst) lineCount == 1 else false
    singleCharacterForMetrics.setSpan(
        span.createSpan(0, singleCharacterForMetrics.length, firstLine),
        0,
        singleCharacterForMetrics.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // Create the replacement layout for the metrics with the same settings but the
    // replacement text
    val replacementLayout = StaticLayoutFactory.build(
        text = singleCharacterForMetrics,
        textPaint = textPaint,
        width = Int.MAX_VALUE,
        start = 0,
        end = singleCharacterForMetrics.length,
        textDir = frameworkTextDir,
        includePadding = includePadding,
        useFallbackLineSpacing = useFallbackLineSpacing
    )

    // The one-character layout has only line 0, so its values become the metrics.
    return Paint.FontMetricsInt().also {
        it.ascent = replacementLayout.getLineAscent(0)
        it.descent = replacementLayout.getLineDescent(0)
        it.top = replacementLayout.getLineTop(0)
        it.bottom = replacementLayout.getLineBottom(0)
    }
}

/**
 * Finds the largest absolute value of the negative ascents and descents of the spans and
 * packs them as top (high 32 bits) and bottom (low 32 bits) padding.
 */
private fun Array<out LineHeightSpan>.computeSpanPadding(): Long {
    // Only negative ascents and descents count. For ascents -4, -7 and 2, the top padding is 7.
    var maxAscent = 0
    var maxDescent = 0
    forEach {
        if (it.ascent < 0) {
            maxAscent = max(maxAscent, abs(it.ascent))
        }
        if (it.descent < 0) {
            maxDescent = max(maxDescent, abs(it.descent))
        }
    }

    return if (maxAscent == 0 && maxDescent == 0) zeroPadding else packPadding(maxAscent, maxDescent)
}

// Returns null when the text isn't Spanned, or is not empty and has no line height spans
private fun LineContext.findLineHeightSpans(): Array<out LineHeightSpan>? {
    val spanned = (this.text as? Spanned) ?: return null

    // An empty Spanned still queries getSpans, which may return an empty array. Non-empty text
    // without spans gets null.
    return if (!spanned.hasSpan(LineHeightSpan::class.java) && this.text.isNotEmpty()) {
        null
    } else {
        spanned.getSpans(0, this.text.length, LineHeightSpan::class.java)
    }
}

/**
 * Returns the extra padding needed where the text bounds of the first line reach above its
 * ascent and the text bounds of the last line reach below its descent.
 *
 * Return Long will contain top (Int shl 32) and bottom (Int and 0xffffffff)
 */
private fun LineContext.computeLinePadding(): Long {
    // Empty or RTL text gets no extra padding.
    if (isEmpty || isRtl) {
        return zeroPadding
    }

    val paint = layout.paint
    val text = layout.text
    var bounds = TextBounds.getBounds(
        paint,
        text,
        layout.getLineStart(0),
        layout.getLineEnd(0)
    )
    val ascent = layout.getLineAscent(0)
    // For ascent -20 and bounds.top -24, the top padding is 4. Otherwise the layout's own top
    // padding is kept.
    val top = if (bounds.top < ascent) {
        ascent - bounds.top
    } else {
        layout.topPadding
    }

    // With more than one line, use the bounds of the last line
    bounds = if (lineCount == 1) {
        bounds
    } else {
        TextBounds.getBounds(
            paint,
            text,
            layout.getLineStart(lineCount - 1),
            layout.getLineEnd(lineCount - 1)
        )
    }

    val descent = layout.getLineDescent(lineCount - 1)
    // For descent 18 and bounds.bottom 22, the bottom padding is 4. Otherwise the layout's bottom
    // padding is kept.
    val bottom = if (bounds.bottom > descent) {
        bounds.bottom - descent
    } else {
        layout.bottomPadding
    }

    return if (top == 0 && bottom == 0) {
        zeroPadding
    } else {
        packPadding(top, bottom)
    }
}
