/*
 * Bridges TabLayout selection to a data-binding inverse listener. Only a newly selected tab
 * notifies; reselecting or unselecting a tab does nothing.
 */
package app.binding.adapters

import androidx.databinding.InverseBindingListener
import com.google.android.material.tabs.TabLayout

internal class TabChangeListener(
    private val bindingListener: InverseBindingListener,
) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab?) = bindingListener.onChange()

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
}
