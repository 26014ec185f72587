package com.bradefen.ui.monitor

/**
 * Callbacks for the monitor tutorial flow. The default false means the tutorials were not shown
 * automatically.
 */
interface MonitorTutorialsListener {

    /**
     * Tutorials have been finished.
     */
    fun onTutorialsCompleted()

    /**
     * Start the monitor tutorials.
     */
    fun showMonitorTutorials(areAutomaticallyDisplayed: Boolean = false)

    /**
     * Tutorials have been dismissed.
     */
    fun onTutorialsDismissed()
}
