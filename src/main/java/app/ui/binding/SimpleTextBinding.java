/*
 * Base binding exposing one title TextView, fixed at construction, and a protected
 * HelpInstallerItem view model slot that this class never assigns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.help2.HelpInstallerItem;

public abstract class SimpleTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  protected HelpInstallerItem mViewModel;

  protected SimpleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }
}
