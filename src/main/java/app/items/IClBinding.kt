package app.items

import app.base.BaseBindingViewModel
import headers.Header

/**
 * A row of a list with sticky headers: a bound item that says which header it falls under.
 */
abstract class IClBinding(layoutId: Int) : BaseBindingViewModel(layoutId), Header
