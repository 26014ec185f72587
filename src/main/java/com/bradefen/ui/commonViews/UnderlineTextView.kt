/*
 * Text view that reads two attributes at construction. htmlText is parsed in legacy HTML mode and
 * replaces any text set by the superclass, and underline toggles the paint's underline flag.
 */
package com.bradefen.ui.commonViews

import android.content.Context
import android.graphics.Paint
import android.text.Spanned
import android.util.AttributeSet
import androidx.core.text.HtmlCompat
import com.google.android.material.textview.MaterialTextView
import app.energy.setFlag
import com.bradefen.R

/**
 * A TextView with underline support and text given as HTML.
 */
class UnderlineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialTextView(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Read only in init; changing it afterwards does not update paintFlags.
     */
    var underline = false

    var textSpanned: Spanned?
        get() = text as? Spanned
        set(value) {
            text = value
        }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UnderlineTextView)
        underline = typedArray.getBoolean(R.styleable.UnderlineTextView_underline, false)

        typedArray.getString(R.styleable.UnderlineTextView_htmlText)?.let {
            textSpanned = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        typedArray.recycle()

        paintFlags = paintFlags.setFlag(Paint.UNDERLINE_TEXT_FLAG, underline)
    }
}
