/*
 * Lets `disposables += disposable` add a disposable to a CompositeDisposable through its add
 * method.
 */
package app.rx.extensions

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}
