/*
 * Inflates the layout named by the required layoutId attribute into this frame once, during
 * construction, including in the layout preview.
 */
package com.bradefen.ui.commonViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.res.getResourceIdOrThrow
import com.bradefen.R

/**
 * This view inflates the layout given by its styled attribute.
 */
class IncludeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val inflater: LayoutInflater
        get() = LayoutInflater.from(context)

    /**
     * Only read at construction; assigning it later does not inflate another layout.
     */
    var layoutId: Int = 0

    init {
        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.IncludeView,
                defStyleAttr,
                defStyleRes
            )
        // Throws when the attribute is missing, so every IncludeView must declare layoutId.
        layoutId = typedArray.getResourceIdOrThrow(R.styleable.IncludeView_layoutId)

        typedArray.recycle()

        inflater.inflate(layoutId, this, true)
    }
}
