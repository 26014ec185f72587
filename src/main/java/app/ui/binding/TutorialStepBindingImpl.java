/*
 * Shows one tutorial step: the StepItem's tutorialStep supplies string resource ids for the title
 * and description and a drawable id for the step image. A tap on the icon view calls
 * onPostponeClicked. The StepItem is observed at slot 0, so setStepViewModel or a whole-object
 * notification sets bit 0x1, while invalidateAll sets 0x2 for a full pass. executeBindings clears
 * the bits under the lock and rereads the step when either bit is set. It attaches the listener
 * and clears the image description only on a full pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.newFeatureTutorial.tutorialSteps.StepItem;

import callback.ClickHandler;

public class TutorialStepBindingImpl extends TutorialStepBinding2 implements ClickHandler.Listener {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ScrollView rootScrollView;

  private final ImageView stepImageView;

  private final View.OnClickListener iconClickListener;

  private long dirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Step and content layouts are found by id at slots 5 and 6; nothing binds to them.
    sViewsWithIds.put(R.id.tutorial_step_layout, 5);
    sViewsWithIds.put(R.id.tutorial_step_content, 6);
  }

  public TutorialStepBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private TutorialStepBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed field slot, taken by the StepItem in setStepViewModel.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        );
    this.titleText.setTag(null);
    this.descriptionText.setTag(null);
    this.rootScrollView = (android.widget.ScrollView) bindings[0];
    this.rootScrollView.setTag(null);
    // The step image is not exposed by the base class; it is kept privately here for
    // executeBindings.
    this.stepImageView = (android.widget.ImageView) bindings[2];
    this.stepImageView.setTag(null);
    this.iconView.setTag(null);
    setRootTag(root);
    // listeners
    this.iconClickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 9 is the generated id of the bound view model variable
    if (9 == variableId) {
      setStepViewModel((com.bradefen.ui.newFeatureTutorial.tutorialSteps.StepItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setStepViewModel(StepItem viewModel) {
    // Moves the observer from any previous StepItem to this one before storing it.
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeStepViewModel((com.bradefen.ui.newFeatureTutorial.tutorialSteps.StepItem) object, fieldId);
    }
    return false;
  }

  private boolean onChangeStepViewModel(StepItem stepViewModel, int fieldId) {
    // Only whole-object notifications count; a change to a single property of the StepItem returns
    // false and leaves the views as they are.
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int descriptionTextStepViewModelTutorialStepDescription = 0;
    int titleTextStepViewModelTutorialStepTitle = 0;
    // All three ids default to 0, so a null StepItem or a null tutorialStep leaves them at 0.
    com.bradefen.ui.newFeatureTutorial.tutorialSteps.TutorialStep2 viewModelTutorialStep = null;
    com.bradefen.ui.newFeatureTutorial.tutorialSteps.StepItem viewModel = mViewModel;
    int stepImageViewAndroidAttrSrcViewModelTutorialStepImageRes = 0;

    // Worked example: after setStepViewModel the bits are 0x1. Because 0x1 & 0x3 is nonzero, the
    // step is reread and the texts and image are rewritten; because 0x1 & 0x2 is 0, the listener
    // is left in place.
    if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                  // read viewModel.tutorialStep
                  viewModelTutorialStep = viewModel.getTutorialStep();
                }

                if (viewModelTutorialStep != null) {
                  // read viewModel.tutorialStep.imageRes
                  stepImageViewAndroidAttrSrcViewModelTutorialStepImageRes = viewModelTutorialStep.getImageRes();
                  // read viewModel.tutorialStep.title
                  titleTextStepViewModelTutorialStepTitle = viewModelTutorialStep.getTitle();
                  // read viewModel.tutorialStep.description
                  descriptionTextStepViewModelTutorialStepDescription = viewModelTutorialStep.getDescription();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // A step without texts (TutorialStep2.EMPTY, id 0) leaves them empty: no string has the id 0.
        if (titleTextStepViewModelTutorialStepTitle != 0) this.titleText.setText(titleTextStepViewModelTutorialStepTitle); else this.titleText.setText("");
        if (descriptionTextStepViewModelTutorialStepDescription != 0) this.descriptionText.setText(descriptionTextStepViewModelTutorialStepDescription); else this.descriptionText.setText("");
        this.stepImageView.setImageResource(stepImageViewAndroidAttrSrcViewModelTutorialStepImageRes);
    }
    if ((dirtyFlags & 0x2L) != 0) {
        // setContentDescription needs API level 4, hence the check; the image description is
        // cleared once per full pass.
        if (getBuildSdkInt() >= 4) {
            this.stepImageView.setContentDescription(null);
        }
        this.iconView.setOnClickListener(iconClickListener);
    }
  }

  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    com.bradefen.ui.newFeatureTutorial.tutorialSteps.StepItem viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;

    // The StepItem is read at click time and sourceId is ignored, because the icon listener (id 1)
    // is the only one; with no StepItem set, the tap does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.onPostponeClicked();
    }
  }
}
