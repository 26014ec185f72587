package com.bradefen.ui.main

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/** Robolectric's hook before each test's app is set up: the screens of the test before end first ([MainScreen.end]). */
class EndOfTest : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() = MainScreen.end()
}
