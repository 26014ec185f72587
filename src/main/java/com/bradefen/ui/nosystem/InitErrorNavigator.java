package com.bradefen.ui.nosystem;

/**
 * Receives the {@code InitErrorFragment} when it gets attached.
 */
public interface InitErrorNavigator {

	/**
	 * Called from inject when the fragment attaches, once per fragment instance.
	 */
	void showInitError(InitErrorFragment  fragment);
}
