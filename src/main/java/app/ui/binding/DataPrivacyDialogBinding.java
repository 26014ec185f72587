/*
 * Abstract data binding base that exposes a confirm button and two text views of its layout as
 * public final fields and keeps a protected view model slot for a concrete subclass to fill and
 * bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bradefen.ui.dataprivacy.dialog.DataPrivacyDialogViewModel;

public abstract class DataPrivacyDialogBinding extends ViewDataBinding {
  public final MaterialButton confirmButton;

  public final TextView titleText;

  public final TextView messageText;

  /**
   * Null until a subclass assigns it.
   */
  protected DataPrivacyDialogViewModel mDataPrivacyViewModel;

  protected DataPrivacyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton confirmButton, TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.messageText = messageText;
  }
}
