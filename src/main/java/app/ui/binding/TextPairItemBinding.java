/*
 * Abstract base binding for a row of two text views, title and value, with a ValueRowViewModel
 * presenter field for subclasses; the constructor hands the component, root and slot count to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.commonViews.ValueRowViewModel;

public abstract class TextPairItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  protected ValueRowViewModel mPresenter;

  protected TextPairItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
  }
}
