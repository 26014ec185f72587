/*
 * Abstract data-binding base with one non-null title TextView and a protected ErrorStateHandler
 * slot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.state.ErrorStateHandler;

public abstract class SingleTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * The constructor leaves this null until something assigns it.
   */
  protected ErrorStateHandler viewModel;

  protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
