/*
 * Applies a Compose SpanStyle to an Android text paint and sets text motion flags. applyTextStyle
 * writes size, typeface, locale, font features, geometric transform, color, brush, shadow,
 * decoration, draw style and letter spacing onto the paint. It hands back, as a smaller SpanStyle
 * or null, the parts the paint cannot carry. Size must be set before letter spacing, because sp
 * spacing is divided by the paint's final size.
 */
package ui.text.android

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.platform.AndroidTextPaint
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.isSpecified

internal fun AndroidTextPaint.applyTextStyle(
    style: SpanStyle,
    resolveTypeface: (
        fontFamily: FontFamily?,
        fontWeight: FontWeight,
        fontStyle: FontStyle,
        fontSynthesis: FontSynthesis
    ) -> Typeface,
    density: Density,
    requiresLetterSpacing: Boolean
): SpanStyle? {
    // An sp size replaces the paint size, while an em size scales the existing size; for example,
    // 16px with 1.5em gives 24px. Other unit types leave the size unchanged.
    when (style.fontSize.type) {
        TextUnitType.Sp -> {
            textSize = with(density) { style.fontSize.toPx() }
        }
        TextUnitType.Em -> {
            textSize *= style.fontSize.value
        }
    }

    // A typeface is resolved only when family, weight or style is set. A missing weight or style
    // defaults to Normal, and missing synthesis defaults to All.
    if (style.hasFontSpecifics()) {
        typeface = resolveTypeface(
            style.fontFamily,
            style.fontWeight ?: FontWeight.Normal,
            style.fontStyle ?: FontStyle.Normal,
            style.fontSynthesis ?: FontSynthesis.All
        )
    }

    // A locale list equal to the current one is skipped.
    style.localeList?.let { localeList ->
        if (localeList != LocaleList.current) {
            if (Build.VERSION.SDK_INT >= 24) {
                Api24Impl.setTextLocales(this, localeList)
            } else {
                // Below API 24 the paint takes a single locale: the first in the list, or the
                // current locale if the list is empty.
                this.textLocale = if (localeList.isEmpty()) {
                    Locale.current.platformLocale
                } else {
                    localeList[0].platformLocale
                }
            }
        }
    }

    style.fontFeatureSettings?.let {
        // An empty settings string leaves the paint's existing feature settings in place.
        if (it != "") {
            fontFeatureSettings = it
        }
    }

    style.textGeometricTransform?.let {
        // Scale multiplies and skew adds onto the paint's current values, so transforms from
        // earlier calls accumulate.
        if (it != TextGeometricTransform.None) {
            textScaleX *= it.scaleX
            textSkewX += it.skewX
        }
    }

    setColor(style.color)
    setBrush(style.brush, Size.Unspecified, style.alpha)
    setShadow(style.shadow)
    setTextDecoration(style.textDecoration)
    setDrawStyle(style.drawStyle)

    if (style.letterSpacing.type == TextUnitType.Sp &&
        style.letterSpacing.value != 0f
    ) {
        // The paint's letter spacing is in ems, so sp spacing is divided by the effective size.
        // For example, 4px of spacing over a 20px size with scaleX 1 gives 0.2. A zero size skips
        // the division.
        val fontSizePx = textSize * textScaleX
        val letterSpacingPx = with(density) { style.letterSpacing.toPx() }
        if (fontSizePx != 0.0f) {
            letterSpacing = letterSpacingPx / fontSizePx
        }
    } else if (style.letterSpacing.type == TextUnitType.Em) {
        letterSpacing = style.letterSpacing.value
    }
    // Letter spacing in sp, background and baseline shift are returned as a span style instead of being set on the paint.
    val letterSpacingSpanStyle = if (requiresLetterSpacing &&
        style.letterSpacing.type == TextUnitType.Sp &&
        style.letterSpacing.value != 0f
    ) {
        // This sp value is returned when the caller requires it, in addition to the em value
        // already set on the paint.
        style.letterSpacing
    } else {
        TextUnit.Unspecified
    }
    // Transparent and unspecified backgrounds both count as no background.
    val backgroundSpanStyle = if (style.background != Color.Unspecified &&
        style.background != Color.Transparent
    ) {
        style.background
    } else {
        Color.Unspecified
    }
    val baselineShift = if (style.baselineShift != null &&
        style.baselineShift != BaselineShift.None
    ) {
        style.baselineShift
    } else {
        null
    }
    // Null is returned when none of the three values applies, so the caller adds no extra span.
    return if (letterSpacingSpanStyle.isSpecified || backgroundSpanStyle.isSpecified ||
        baselineShift != null
    ) {
        SpanStyle(
            letterSpacing = letterSpacingSpanStyle,
            baselineShift = baselineShift,
            background = backgroundSpanStyle
        )
    } else {
        null
    }
}

// Maps a zero blur radius to the smallest positive float.
internal fun correctBlurRadius(blurRadius: Float): Float {
    return if (blurRadius == 0f) Float.MIN_VALUE else blurRadius
}

/**
 * True if family, style or weight is set; synthesis alone does not count.
 */
internal fun SpanStyle.hasFontSpecifics(): Boolean {
    return fontFamily != null || fontStyle != null || fontWeight != null
}

internal fun AndroidTextPaint.applyTextMotion(textMotion: TextMotion?) {
    // A null motion is treated as TextMotion.Static.
    val nonNullMotion = textMotion ?: TextMotion.Static
    // The subpixel flag is set or cleared with a bit mask, which leaves the other flags as they
    // were.
    if (nonNullMotion.subpixelTextPositioning) {
        flags = flags or Paint.SUBPIXEL_TEXT_FLAG
    } else {
        flags = flags and Paint.SUBPIXEL_TEXT_FLAG.inv()
    }
    // Of these branches, only Linear changes flags, adding the linear-text flag. Hinting is turned
    // on only for FontHinting.
    when (nonNullMotion.linearity) {
        TextMotion.Linearity.FontHinting -> {
            flags
            hinting = Paint.HINTING_ON
        }
        TextMotion.Linearity.Linear -> {
            flags = flags or Paint.LINEAR_TEXT_FLAG
            hinting = Paint.HINTING_OFF
        }
        TextMotion.Linearity.None -> {
            flags
            hinting = Paint.HINTING_OFF
        }
        else -> flags
    }
}
