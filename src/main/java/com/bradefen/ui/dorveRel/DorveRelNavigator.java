package com.bradefen.ui.dorveRel;

/**
 * Receives the {@code DorveRelFragment} when it gets attached.
 */
public interface DorveRelNavigator {

	/**
	 * Called from inject during attach, once per fragment instance.
	 */
	void showDorveRel(DorveRelFragment  fragment);
}
