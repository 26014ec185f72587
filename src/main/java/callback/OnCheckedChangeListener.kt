package callback

import android.widget.CompoundButton

/**
 * A compound button's checked-change listener that hands the change on to its binding, with the id
 * the binding gave it.
 */
class OnCheckedChangeListener(
    private val listener: CheckedChangeCallback,
    private val sourceId: Int
) : CompoundButton.OnCheckedChangeListener {

    interface CheckedChangeCallback {
        fun onCheckedChanged(sourceId: Int, view: CompoundButton?, isChecked: Boolean)
    }

    override fun onCheckedChanged(view: CompoundButton, isChecked: Boolean) {
        listener.onCheckedChanged(sourceId, view, isChecked)
    }
}
