/*
 * Binds layout variables and throws IllegalArgumentException when the binding does not declare the
 * variable.
 */
package app.energy

import androidx.databinding.ViewDataBinding
import com.bradefen.BR

fun ViewDataBinding.setVariableOrThrow(variableId: Int, variable: Any?) {
    if (!setVariable(variableId, variable))
        throw IllegalArgumentException("Variable $variableId is not defined in $this")
}

/**
 * Requires the layout to declare a viewModel variable.
 */
fun ViewDataBinding.setViewModel(viewModel: Any?) = setVariableOrThrow(BR.viewModel, viewModel)
