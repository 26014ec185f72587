package app.energy

import androidx.databinding.ViewDataBinding

fun ViewDataBinding.setVariableOrThrow(variableId: Int, variable: Any?) {
    // setVariable returns false for ids absent from the layout, so this throws instead of silently
    // ignoring them.
    if (!setVariable(variableId, variable))
        throw IllegalArgumentException("Variable $variableId is not defined in $this")
}

// 9 is the binding variable id used for the view model
fun ViewDataBinding.setViewModel(viewModel: Any?) = setVariableOrThrow(9, viewModel)
