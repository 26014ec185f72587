/*
 * Full-screen dialog that shows the tutorial steps. Cancelling it runs the inherited cancel
 * handling first and then stores the last-seen time through the view model.
 */
package com.bradefen.ui.newFeatureTutorial.tutorialSteps

import android.content.DialogInterface
import app.ui.binding.NewFeatureTutorialStepsBinding
import com.bradefen.R
import dagger.hilt.android.AndroidEntryPoint
import de.ka.jamit.arch.base.BaseDialogFragment

@AndroidEntryPoint
class NewFeatureTutorialStepsFragment :
    Hilt_NewFeatureTutorialStepsFragment<NewFeatureTutorialStepsBinding, NewFeatureTutorialStepsViewModel>(
        R.layout.fragment_new_feature_tutorial,
        9,
        NewFeatureTutorialStepsViewModel::class,
        BaseDialogFragment.DialogMode.DIALOG_FULL_SCREEN
    ) {

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.saveLastSeenTime()
    }
}
