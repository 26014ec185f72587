/*
 * A text view that finds the ClickableSpan under the finger by turning touch coordinates into a
 * text offset, and fires the first such span on ACTION_UP. When the text is selectable, touches go
 * to the standard handling instead.
 */
package markdown

import android.content.Context
import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

class LinkTextView(context: Context) : AppCompatTextView(context) {

    private var textSelectable = false

    /**
     * Padding is subtracted and scroll is added so the point is in layout coordinates before the
     * line and offset are looked up.
     */
    private fun findClickableSpans(event: MotionEvent): Array<ClickableSpan> {
        var x = event.x.toInt()
        var y = event.y.toInt()

        x -= totalPaddingLeft
        y -= totalPaddingTop

        x += scrollX
        y += scrollY
        val layout = layout
        val line = layout.getLineForVertical(y)
        val off = layout.getOffsetForHorizontal(line, x.toFloat())
        return (text as Spannable).getSpans(off, off, ClickableSpan::class.java)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every touch is also reported as a click.
        performClick()
        return if (textSelectable) {
            super.onTouchEvent(event)
        } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_DOWN) {
            val link: Array<ClickableSpan> = findClickableSpans(event)
            // Returning true on ACTION_DOWN over a link claims the gesture so that ACTION_UP
            // arrives here. Returning false lets other handlers take touches that miss every span.
            if (link.isNotEmpty()) {
                if (event.action == MotionEvent.ACTION_UP) {
                    link[0].onClick(this)
                }
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    override fun setTextIsSelectable(selectable: Boolean) {
        super.setTextIsSelectable(selectable)
        // This flag is kept in sync because onTouchEvent branches on it.
        textSelectable = selectable
    }
}
