/*
 * Abstract data binding base exposing an icon, a title, an action button and a message text as
 * public final fields. It also keeps a protected view model slot, which the concrete subclass
 * assigns and reads when it handles clicks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bradefen.ui.monitor.tutorials.MonitorTutorialsDialogViewModel;

public abstract class MonitorTutorialsDialogBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final TextView titleText;

  public final MaterialButton actionButton;

  public final TextView messageText;

  /**
   * Null until setMonitorViewModel in the subclass runs.
   */
  protected MonitorTutorialsDialogViewModel mMonitorViewModel;

  protected MonitorTutorialsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleText, MaterialButton actionButton, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.messageText = messageText;
  }
}
