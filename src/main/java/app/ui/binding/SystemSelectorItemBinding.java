/*
 * Abstract base for a selector row binding. It holds the row container, radio button and two text
 * views as public final fields, plus a SystemSelectorItemViewModel presenter for subclasses to
 * bind. The constructor passes the binding component, root and observable slot count to
 * ViewDataBinding and stores the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.system.details.items.systemSelector.SystemSelectorItemViewModel;

public abstract class SystemSelectorItemBinding extends ViewDataBinding {
  @NonNull
  public final BaseItemViewContainer itemContainer;

  @NonNull
  public final MaterialRadioButton radioButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  protected SystemSelectorItemViewModel mPresenter;

  protected SystemSelectorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, MaterialRadioButton radioButton,
      BaseItemViewContainer itemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.radioButton = radioButton;
    this.itemContainer = itemContainer;
  }
}
