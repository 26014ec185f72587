package com.bradefen.ui.openapi;

/**
 * Receives the {@code OpenApiFragment} when it gets attached.
 */
public interface OpenApiNavigator {

	/**
	 * Called from inject during attach, once per fragment instance.
	 */
	void showOpenApi(OpenApiFragment  fragment);
}
