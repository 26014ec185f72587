/*
 * Abstract data binding base with no view fields, holding only a protected
 * TrackingSettingsViewModel slot for a concrete subclass to assign and bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.tracking.TrackingSettingsViewModel;

public abstract class TrackingSettingsBinding extends ViewDataBinding {
  protected TrackingSettingsViewModel mTrackingSettingsViewModel;

  protected TrackingSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
