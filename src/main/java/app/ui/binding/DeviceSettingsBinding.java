/*
 * Holds final references to a settings screen's switches, texts, layouts, slider and buttons. The
 * constructor fills them once from views a subclass has already located. A view model field is
 * left for a subclass to assign.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodels.SolarAndComfortChargingSettings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.bradefen.ui.commonViews.SliderWithTooltipView;

/**
 * Abstract holder of view references for the settings layout. Subclasses bind the views to
 * mViewModel.
 */
public abstract class DeviceSettingsBinding extends ViewDataBinding {
  /**
   * These fields are public and final so callers reach the views directly. Each one is assigned
   * exactly once, in the constructor.
   */
  public final SwitchMaterial  solarSwitch;
  public final TextView  solarTitleText;
  public final TextView  solarInfoText;
  public final SwitchMaterial  toggleSwitch;
  public final TextView  labelText;
  public final TextView  valueText;
  public final ConstraintLayout  rowLayout;
  public final View  divider;
  public final ImageButton  menuButton;
  public final SwitchMaterial  secondSwitch;
  public final TextView  titleText;
  public final TextView  subtitleText;
  public final MaterialButton  actionButton;
  public final TextView  footerText;
  public final ConstraintLayout  footerLayout;
  public final SliderWithTooltipView  brightnessSlider;
  public final TextView  minText;
  public final TextView  maxText;
  /**
   * Never set in this class, so it stays null until a subclass assigns it.
   */
  protected SolarAndComfortChargingSettings mViewModel;

  /**
   * Arguments are positional, so a subclass must pass views in exactly this order. Swapping two
   * TextViews would still compile but would fill the wrong fields.
   */
  protected DeviceSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchMaterial primarySwitch, TextView primaryText, TextView primarySubtext, SwitchMaterial
      toggleSwitch, TextView labelText, TextView valueText, ConstraintLayout rowLayout, View
      divider, ImageButton menuButton, SwitchMaterial secondSwitch, TextView titleText, TextView
      subtitleText, MaterialButton actionButton, TextView footerText, ConstraintLayout
      footerLayout, SliderWithTooltipView brightnessSlider, TextView minText, TextView maxText) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    // The first three parameters are named primarySwitch, primaryText and primarySubtext, but they
    // fill solarSwitch, solarTitleText and solarInfoText. Every other parameter goes to the field
    // of the same name.
    this.solarSwitch = primarySwitch;
    this.solarTitleText = primaryText;
    this.solarInfoText = primarySubtext;
    this.toggleSwitch = toggleSwitch;
    this.labelText = labelText;
    this.valueText = valueText;
    this.rowLayout = rowLayout;
    this.divider = divider;
    this.menuButton = menuButton;
    this.secondSwitch = secondSwitch;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
    this.brightnessSlider = brightnessSlider;
    this.minText = minText;
    this.maxText = maxText;
  }
}
