/*
 * Abstract base binding for a layout with an action button, several text views, a switch, an
 * overlay view and a recycler view. Each view is a public final field, so callers reach it without
 * any lookup. The constructor stores the views it is given and passes the observable slot count to
 * ViewDataBinding, while the bound view model lives in a protected field for subclasses to fill
 * and read.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.bradefen.ui.briteNia.BriteNiaViewModel;
import com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView;

public abstract class BriteNiaBinding extends ViewDataBinding {
  public final MaterialButton actionButton;

  public final View overlayView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView statusView;

  public final TextView detailView;

  public final SwitchMaterial toggleSwitch;

  public final TextView footerView;

  public final AutoReleaseRecyclerView recyclerView;

  /**
   * Starts null, and this class never assigns it.
   */
  protected BriteNiaViewModel briteNiaViewModel;

  protected BriteNiaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, View overlayView, TextView titleView, TextView subtitleView,
      TextView statusView, TextView detailView, SwitchMaterial toggleSwitch, TextView footerView,
      AutoReleaseRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.overlayView = overlayView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.statusView = statusView;
    this.detailView = detailView;
    this.toggleSwitch = toggleSwitch;
    this.footerView = footerView;
    this.recyclerView = recyclerView;
  }
}
