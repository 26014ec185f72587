/*
 * Replaces the text views that Material's view inflater would create with UnderlineTextView, so
 * every text view inflated through this inflater accepts the underline and htmlText attributes.
 */
package com.bradefen.ui.commonViews

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.theme.MaterialComponentsViewInflater

/**
 * This class extends [MaterialComponentsViewInflater] and inflates text views
 * as [UnderlineTextView].
 */
@Keep
class AppViewInflater : MaterialComponentsViewInflater() {
    override fun createTextView(context: Context, attrs: AttributeSet?): AppCompatTextView {
        return UnderlineTextView(context, attrs)
    }
}
