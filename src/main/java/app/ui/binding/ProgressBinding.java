/*
 * Base binding for a progress layout. It holds a linear progress indicator, a percent text and a
 * status text, each fixed at construction, and a protected MeasurementBar view model slot that
 * this class never assigns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import measurement.MeasurementBar;

public abstract class ProgressBinding extends ViewDataBinding {
  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView statusText;

  protected MeasurementBar mViewModel;

  protected ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearProgressIndicator progressBar, TextView percentText, TextView statusText) {
    // _localFieldCount tells ViewDataBinding how many observable slots a subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.percentText = percentText;
    this.statusText = statusText;
  }
}
