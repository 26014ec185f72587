package callback

import android.view.View

/**
 * A view's click listener that hands the click on to its binding, with the id the binding gave it.
 */
class ClickHandler(private val listener: Listener, private val sourceId: Int) : View.OnClickListener {

    interface Listener {
        fun onClick(sourceId: Int, view: View?)
    }

    interface ClickListener : Listener

    override fun onClick(view: View?) {
        listener.onClick(sourceId, view)
    }
}
