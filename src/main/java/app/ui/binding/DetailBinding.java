/*
 * Abstract base binding whose constructor stores an icon, a label, an action icon, two dividers,
 * an overlay and a content layout as public final fields, passing the slot count on to
 * ViewDataBinding. The protected detailViewModel starts null and is never set here, so subclasses
 * assign and read it when binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import drawermenu.ExpandableMenuItemViewModel;

public abstract class DetailBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final View overlayView;

  public final ConstraintLayout contentLayout;

  public final ImageView actionIcon;

  public final TextView labelView;

  public final View topDivider;

  public final View bottomDivider;

  protected ExpandableMenuItemViewModel detailViewModel;

  protected DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, View overlayView, ConstraintLayout contentLayout, ImageView actionIcon,
      TextView labelView, View topDivider, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.overlayView = overlayView;
    this.contentLayout = contentLayout;
    this.actionIcon = actionIcon;
    this.labelView = labelView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }
}
