package injection;

import com.bradefen.ui.openapi.confirmation.OpenApiConfirmationDialogFragment;

/**
 * Receives the {@code OpenApiConfirmationDialogFragment} when it gets attached (its injector).
 */
public interface OpenApiConfirmationNavigator {

  void showOpenApiConfirmation(OpenApiConfirmationDialogFragment fragment);
}
