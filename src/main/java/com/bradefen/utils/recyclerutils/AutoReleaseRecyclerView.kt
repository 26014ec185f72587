/*
 * RecyclerView that redraws when attached and, when detached, stops scrolling and drops its
 * adapter before the normal detach runs.
 */
package com.bradefen.utils.recyclerutils

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class AutoReleaseRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        invalidate()
    }

    override fun onDetachedFromWindow() {
        stopScroll()
        // Once detached, the view has no adapter, so a reattached instance shows nothing until an
        // adapter is set again.
        if (adapter != null) {
            setAdapter(null)
        }
        super.onDetachedFromWindow()
    }
}
