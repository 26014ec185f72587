/*
 * Abstract data binding base that holds a title and a subtitle text view as public final fields
 * and a protected PinHeaderLayout slot for a concrete subclass to assign.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.pin.PinHeaderLayout;

public abstract class SummaryBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  protected PinHeaderLayout mSummaryViewModel;

  protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
