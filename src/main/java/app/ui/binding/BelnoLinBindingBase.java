/*
 * Holds nine views of a two-container item layout for a data binding subclass: title, subtitle,
 * value, unit and status texts, an icon, a separator and the two containers, together with the
 * view model field it binds from. The constructor passes the root and local field count to
 * ViewDataBinding before storing each view. Subclasses supply the views in the parameter order
 * shown, which differs from the field order.
 */
package app.ui.binding;

import android.view.View;

public abstract class BelnoLinBindingBase extends androidx.databinding.ViewDataBinding {
  public final android.view.View separatorView;
  public final android.widget.ImageView iconView;
  public final com.bradefen.ui.commonViews.BaseItemViewContainer secondContainer;
  public final com.bradefen.ui.commonViews.BaseItemViewContainer firstContainer;
  public final android.widget.TextView unitText;
  public final android.widget.TextView valueText;
  public final android.widget.TextView statusText;
  public final android.widget.TextView subtitleText;
  public final android.widget.TextView titleText;
/**
 * Starts null; nothing in this base class assigns it.
 */
protected 
  com.bradefen.ui.belnolin.BelnoLinViewModel viewModel;
  protected BelnoLinBindingBase(java.lang.Object _bindingComponent, View _root, int _localFieldCount
    , android.view.View separatorView, com.bradefen.ui.commonViews.BaseItemViewContainer firstContainer, com.bradefen.ui.commonViews.BaseItemViewContainer secondContainer, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView valueText, android.widget.TextView unitText, android.widget.TextView statusText, android.widget.ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separatorView = separatorView;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.statusText = statusText;
    this.iconView = iconView;
  }
}
