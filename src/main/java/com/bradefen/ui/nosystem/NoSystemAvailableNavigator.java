package com.bradefen.ui.nosystem;

/**
 * Receives the {@code NoSystemAvailableFragment} when it gets attached.
 */
public interface NoSystemAvailableNavigator {

	/**
	 * Called from inject during attach, once per fragment instance.
	 */
	void showNoSystemAvailable(NoSystemAvailableFragment  fragment);
}
