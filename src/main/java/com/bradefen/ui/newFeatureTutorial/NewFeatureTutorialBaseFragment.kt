/*
 * Dialog base for the tutorial screens that reports any cancel of the dialog, such as a back press
 * or outside tap, to the shared view model as a tutorial dismissal.
 */
package com.bradefen.ui.newFeatureTutorial

import android.content.DialogInterface
import androidx.databinding.ViewDataBinding
import de.ka.jamit.arch.base.BaseDialogFragment
import kotlin.reflect.KClass
import app.tutorial.NewFeatureTutorialBaseViewModel

abstract class NewFeatureTutorialBaseFragment<T : ViewDataBinding, E : NewFeatureTutorialBaseViewModel>(
    bindingLayoutId: Int,
    variableId: Int,
    clazz: KClass<E>,
    dialogMode: BaseDialogFragment.DialogMode,
) : BaseDialogFragment<T, E>(
    bindingLayoutId,
    variableId,
    clazz,
    dialogMode,
    true
) {

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.onTutorialDismissed()
    }

}
