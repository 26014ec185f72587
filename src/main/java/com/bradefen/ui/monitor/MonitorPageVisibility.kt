/*
 * Lets a monitor page react when MonitorFragment shows or hides its tab.
 */
package com.bradefen.ui.monitor

interface MonitorPageVisibility {

    fun onPageHidden()

    fun onPageShown()

}
