package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.missingProduct.MissingProductViewModel;

/**
 * Holds the missing-product views. The view model field stays null until a subclass assigns it.
 */
public abstract class MissingProductBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ImageView iconImage;

  public final TextView subtitleText;

  protected MissingProductViewModel viewModel;

  protected MissingProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconImage, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
  }
}
