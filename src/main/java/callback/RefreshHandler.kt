package callback

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A swipe-refresh listener that hands the refresh on to its binding, with the id the binding gave
 * it.
 */
class RefreshHandler(private val listener: Listener, private val sourceId: Int) :
    SwipeRefreshLayout.OnRefreshListener {

    interface Listener {
        fun onRefresh(sourceId: Int)
    }

    interface RefreshListener : Listener

    override fun onRefresh() {
        listener.onRefresh(sourceId)
    }
}
