/*
 * Base binding for a review prompt. It holds an icon, a primary and a secondary button and a
 * message text, all set once by the constructor, plus a protected ReviewViewModel slot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bradefen.ui.review.ReviewViewModel;

public abstract class ReviewItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView message;

  /**
   * The constructor never assigns this, so it stays null until a subclass sets it.
   */
  protected ReviewViewModel mViewModel;

  protected ReviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, MaterialButton primaryButton, MaterialButton secondaryButton,
      TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.message = message;
  }
}
