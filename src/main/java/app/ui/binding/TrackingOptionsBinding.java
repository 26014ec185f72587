/*
 * Abstract data binding base for a layout with three switch rows, each a SwitchMaterial paired
 * with a BaseItemViewContainer, plus a save button, a title, a subtitle and a footer text. It only
 * stores these views as public final fields and keeps a protected CookieWallItem slot; binding
 * logic belongs to a concrete subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.tracking.CookieWallItem;

public abstract class TrackingOptionsBinding extends ViewDataBinding {
  public final SwitchMaterial firstSwitch;

  public final BaseItemViewContainer firstItemContainer;

  public final SwitchMaterial secondSwitch;

  public final BaseItemViewContainer secondItemContainer;

  public final MaterialButton saveButton;

  public final TextView titleText;

  public final SwitchMaterial thirdSwitch;

  public final BaseItemViewContainer thirdItemContainer;

  public final TextView subtitleText;

  public final TextView footerText;

  /**
   * Stays null here, as no member of this class assigns it.
   */
  protected CookieWallItem mOptionsViewModel;

  /**
   * Views are stored as given, without null checks, so a subclass has to pass each one.
   */
  protected TrackingOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchMaterial firstSwitch, BaseItemViewContainer firstItemContainer,
      SwitchMaterial secondSwitch, BaseItemViewContainer secondItemContainer,
      MaterialButton saveButton, TextView titleText, SwitchMaterial thirdSwitch,
      BaseItemViewContainer thirdItemContainer, TextView subtitleText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstSwitch = firstSwitch;
    this.firstItemContainer = firstItemContainer;
    this.secondSwitch = secondSwitch;
    this.secondItemContainer = secondItemContainer;
    this.saveButton = saveButton;
    this.titleText = titleText;
    this.thirdSwitch = thirdSwitch;
    this.thirdItemContainer = thirdItemContainer;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }
}
