/*
 * Declares an abstract binding that holds eleven view references (three Barriers, a Guideline and
 * seven BaseItemViewContainers) plus a TechnicalDataViewModel for a subclass to bind. The
 * constructor only forwards the component, root and slot count to ViewDataBinding and stores each
 * view, so the subclass supplies every reference and decides which container gets which data.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.technical.TechnicalDataViewModel;
import com.bradefen.ui.commonViews.BaseItemViewContainer;

public abstract class ItemGroupBinding extends ViewDataBinding {
  public final Barrier barrierTop;

  public final Barrier barrierMiddle;

  public final Barrier barrierBottom;

  public final BaseItemViewContainer firstContainer;

  public final BaseItemViewContainer secondContainer;

  public final BaseItemViewContainer thirdContainer;

  public final Guideline guideline;

  public final BaseItemViewContainer fourthContainer;

  public final BaseItemViewContainer fifthContainer;

  public final BaseItemViewContainer sixthContainer;

  public final BaseItemViewContainer seventhContainer;

  /**
   * Not assigned here; it stays null until a subclass sets it.
   */
  protected TechnicalDataViewModel mViewModel;

  protected ItemGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierTop, Barrier barrierMiddle, Barrier barrierBottom,
      BaseItemViewContainer firstContainer, BaseItemViewContainer secondContainer,
      BaseItemViewContainer thirdContainer, Guideline guideline,
      BaseItemViewContainer fourthContainer, BaseItemViewContainer fifthContainer,
      BaseItemViewContainer sixthContainer, BaseItemViewContainer seventhContainer) {
    // _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierTop = barrierTop;
    this.barrierMiddle = barrierMiddle;
    this.barrierBottom = barrierBottom;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.guideline = guideline;
    this.fourthContainer = fourthContainer;
    this.fifthContainer = fifthContainer;
    this.sixthContainer = sixthContainer;
    this.seventhContainer = seventhContainer;
  }
}
