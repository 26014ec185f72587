/*
 * Abstract data-binding base for a layout of five BaseItemViewContainer views positioned by a
 * Guideline and two Barriers. It holds them as final non-null fields, together with a protected
 * TechnicalDataViewModel slot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.commonViews.BaseItemViewContainer;

import app.technical.TechnicalDataViewModel;

public abstract class ItemContainersBinding extends ViewDataBinding {
  @NonNull
  public final BaseItemViewContainer firstContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final BaseItemViewContainer secondContainer;

  @NonNull
  public final BaseItemViewContainer thirdContainer;

  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final BaseItemViewContainer fifthContainer;

  @NonNull
  public final BaseItemViewContainer fourthContainer;

  /**
   * The constructor leaves this null until something assigns it.
   */
  protected TechnicalDataViewModel itemViewModel;

  /**
   * The parameter order differs from the field order: the barriers come first, and the containers
   * follow the guideline. Five parameters share one type, so passing them out of order still
   * compiles but wires the wrong container to each field.
   */
  protected ItemContainersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier bottomBarrier, Barrier topBarrier, BaseItemViewContainer firstContainer,
      Guideline guideline, BaseItemViewContainer secondContainer,
      BaseItemViewContainer thirdContainer, BaseItemViewContainer fourthContainer,
      BaseItemViewContainer fifthContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarrier = bottomBarrier;
    this.topBarrier = topBarrier;
    this.firstContainer = firstContainer;
    this.guideline = guideline;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.fourthContainer = fourthContainer;
    this.fifthContainer = fifthContainer;
  }
}
