/*
 * Adapter whose items also implement Header. Positions with no item fall back to empty text, type
 * 0 and non-sticky.
 */
package headers

import app.adapters.SwipeableListAdapter
import app.base.BaseBindingViewModel

class HeaderAdapter<T> : SwipeableListAdapter<T>() where T : BaseBindingViewModel, T : Header {

    fun getHeaderText(itemPosition: Int) = getItem(itemPosition)?.headerText ?: ""

    fun getHeaderType(itemPosition: Int) = getItem(itemPosition)?.headerType ?: 0

    fun isSticky(itemPosition: Int) = getItem(itemPosition)?.isSticky ?: false
}
