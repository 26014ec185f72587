/*
 * Abstract data-binding base that stores two non-null MaterialButton references and keeps a
 * protected OpenApiConfirmationViewModel slot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bradefen.ui.openapi.confirmation.OpenApiConfirmationViewModel;

public abstract class ConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton revokeButton;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * The constructor leaves this null until something assigns it.
   */
  protected OpenApiConfirmationViewModel confirmation;

  /**
   * The root and observable field count go to ViewDataBinding before the two buttons are stored.
   */
  protected ConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton revokeButton, MaterialButton cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.revokeButton = revokeButton;
    this.cancelButton = cancelButton;
  }
}
