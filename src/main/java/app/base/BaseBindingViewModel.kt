package app.base

import androidx.databinding.BaseObservable

abstract class BaseBindingViewModel(
    val type: Int = 0
) : BaseObservable() {

    var disposables: Kb.a_2? = null

    fun initDisposables() {
        disposables = Kb.a_2()
    }

    /**
     * Does nothing until initDisposables has been called.
     */
    fun disposeAll() {
        disposables?.d()
    }
}
