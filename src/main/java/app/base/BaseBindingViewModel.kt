/*
 * Observable base for binding view models, carrying an integer type and an optional RxJava
 * subscription container.
 */
package app.base

import androidx.databinding.BaseObservable

abstract class BaseBindingViewModel(
    val type: Int = 0
) : BaseObservable() {

    var disposables: io.reactivex.rxjava3.disposables.CompositeDisposable? = null

    fun initDisposables() {
        disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
    }

    /**
     * Does nothing before initDisposables runs, and a disposed container cannot be reused, so call
     * initDisposables again before adding more.
     */
    fun disposeAll() {
        disposables?.dispose()
    }
}
