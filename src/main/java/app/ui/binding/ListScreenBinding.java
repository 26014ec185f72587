/*
 * Abstract data binding base for a screen with a recycler list, a title, a close button and three
 * item containers. It only stores these views as public final fields and keeps a protected
 * TechnicalDataViewModel slot, leaving all binding logic to a concrete subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.technical.TechnicalDataViewModel;

import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView;

public abstract class ListScreenBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final AutoReleaseRecyclerView recyclerView;

  public final TextView titleText;

  public final BaseItemViewContainer headerContainer;

  public final ImageButton closeButton;

  public final BaseItemViewContainer footerContainer;

  public final BaseItemViewContainer bottomContainer;

  /**
   * Stays null here; no member of this class assigns it.
   */
  protected TechnicalDataViewModel mViewModel;

  protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AutoReleaseRecyclerView recyclerView, TextView titleText,
      BaseItemViewContainer headerContainer, ImageButton closeButton,
      BaseItemViewContainer footerContainer, BaseItemViewContainer bottomContainer) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.headerContainer = headerContainer;
    this.closeButton = closeButton;
    this.footerContainer = footerContainer;
    this.bottomContainer = bottomContainer;
  }
}
