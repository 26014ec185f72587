/*
 * Abstract data-binding base holding four TextViews and an ImageView as final non-null fields. It
 * also has a protected AutarkyCardViewModel slot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.commonViews.AutarkyCardViewModel;

public abstract class InfoViewsBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor does not set this, so it is null until assigned.
   */
  protected AutarkyCardViewModel commonView;

  /**
   * The parameters arrive with icon first, unlike the field order. Each view is stored in the
   * field of the same name, so callers must pass them in this positional order.
   */
  protected InfoViewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView actionText, TextView helperText, TextView subtitleText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.actionText = actionText;
    this.helperText = helperText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
