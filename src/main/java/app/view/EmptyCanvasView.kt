package app.view

import android.content.Context
import android.graphics.Canvas

class EmptyCanvasView(context: Context) : BaseCanvasView(context) {

    /**
     * Does not call super, so the view draws itself but never its children.
     */
    override fun dispatchDraw(canvas: Canvas) {
        // Child views are not drawn.
    }
}
