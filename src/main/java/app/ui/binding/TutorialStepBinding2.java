/*
 * Abstract data binding base that exposes a step layout, a content layout, a title, a description
 * and an icon as public final fields, plus a protected StepItem slot. TutorialStepBindingImpl
 * fills that slot and binds the texts from it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.newFeatureTutorial.tutorialSteps.StepItem;

public abstract class TutorialStepBinding2 extends ViewDataBinding {
  public final ConstraintLayout stepLayout;

  public final TextView titleText;

  public final ConstraintLayout contentLayout;

  public final TextView descriptionText;

  public final ImageView iconView;

  /**
   * Set through setStepViewModel in TutorialStepBindingImpl; null before that.
   */
  protected StepItem mViewModel;

  protected TutorialStepBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout stepLayout, TextView titleText, ConstraintLayout contentLayout,
      TextView descriptionText, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepLayout = stepLayout;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.iconView = iconView;
  }
}
