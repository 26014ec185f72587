/*
 * Data-binding adapters that keep a TabLayout's tabs in step with a list of TabViewModel and
 * report user tab changes through an InverseBindingListener wrapped in a TabChangeListener kept in
 * a view tag.
 */
@file:JvmName("TabLayoutKt")

package app.binding.adapters

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingListener
import com.google.android.material.tabs.TabLayout
import viewmodels.TabViewModel
import com.bradefen.R

val TabLayout.selectedTabPosition get() = getSelectedTabPosition()

/**
 * Existing tabs are reused by trimming or appending until the counts match, then text and icon are
 * rebound. A null or empty list clears all tabs, and a selection index outside the tabs selects
 * nothing.
 */
@BindingAdapter("tabs", "selectedTab")
fun TabLayout.setTabs(tabData: List<TabViewModel>?, selectedTabIndex: Int?) {

    if (tabData == null || tabData.isEmpty()) {
        removeAllTabs()
        return
    }

    // Remove extra tabs
    while (tabCount > tabData.size) {
        removeTabAt(tabCount - 1)
    }

    // Add missing tabs
    while (tabCount < tabData.size) {
        addTab(newTab())
    }

    // bind existing tab
    tabData.forEachIndexed { i, d ->
        val tab = getTabAt(i) ?: throw AssertionError()
        tab.text = d.text
        tab.icon = d.icon
    }

    selectedTabIndex?.let { getTabAt(it) }?.let { this.selectTab(it) }
}

@BindingAdapter("onTabSelected")
fun TabLayout.setBindingListener(listener: InverseBindingListener?) {
    // The tag holds the listener added last, so it can be removed before a new one is attached and
    // repeated binding never stacks listeners.
    val prev = getTag(R.id.tabLayout_listenerTag) as TabChangeListener?
    prev?.let { removeOnTabSelectedListener(it) }

    if (listener != null) {
        val newListener = TabChangeListener(listener)
        setTag(R.id.tabLayout_listenerTag, newListener)
        addOnTabSelectedListener(newListener)
    } else {
        setTag(R.id.tabLayout_listenerTag, null)
    }
}
