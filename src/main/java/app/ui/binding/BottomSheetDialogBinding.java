/*
 * Holds final references to the nine views of a bottom-sheet dialog layout (an icon, a close view,
 * a title, a subtitle, three buttons, a footer and the button container), plus a view-model slot
 * for a data-binding subclass to fill. The constructor hands the binding component, root and
 * observable-slot count to ViewDataBinding, then stores each view exactly once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bradefen.ui.commonDialogs.bottomSheet.BottomSheetDialogViewModel;

public abstract class BottomSheetDialogBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final ImageView closeView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final MaterialButton tertiaryButton;

  public final TextView footerView;

  public final LinearLayout buttonContainer;

  /**
   * Never assigned in this class; it is protected so a subclass can set it and read it while
   * binding.
   */
  protected BottomSheetDialogViewModel viewModel;

  protected BottomSheetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, ImageView closeView, TextView titleView, TextView subtitleView,
      MaterialButton primaryButton, MaterialButton secondaryButton, MaterialButton tertiaryButton,
      TextView footerView, LinearLayout buttonContainer) {
    // The superclass call has to come first; _localFieldCount tells ViewDataBinding how many
    // observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.closeView = closeView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.footerView = footerView;
    this.buttonContainer = buttonContainer;
  }
}
