/*
 * Wraps RxJava subscriptions for each source type in the same way: work runs on
 * subscribeOnScheduler (io by default) and results arrive on observeOnScheduler (the Android main
 * thread by default). An optional onLoading callback gets true on subscribe and false on
 * termination. An optional ObservableInt counts in-flight requests, so several calls can share one
 * busy indicator. Callers keep the returned Disposable if they need to cancel.
 */
package app.energy

import androidx.databinding.ObservableInt
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Because a Completable emits no value, onSuccess takes none. Here the indicator decrement is in
 * doFinally, so it also runs when the subscription is disposed.
 */
fun Completable.subscribeSingle(
    onError: (Throwable) -> Unit = DefaultErrorLogger,
    onSuccess: () -> Unit = CompletedLogger,
    onLoading: ((Boolean) -> Unit)? = null,
    requestRunningIndicator: ObservableInt? = null,
    subscribeOnScheduler: Scheduler = Schedulers.io(),
    observeOnScheduler: Scheduler = AndroidSchedulers.mainThread()
): Disposable {

    // Each hook is added by reassigning this var, so it is only added when its argument is
    // non-null. The doOnSubscribe hooks below observeOn run on the thread that calls subscribe;
    // termination hooks run on observeOnScheduler.
    var observable = subscribeOn(subscribeOnScheduler).observeOn(observeOnScheduler)

    onLoading?.let { function ->
        observable = observable
            .doOnSubscribe { function(true) }
            .doOnTerminate { function(false) }
    }

    requestRunningIndicator?.let { indicator ->
        observable = observable
            .doOnSubscribe { indicator.incrementBy(1) }
            .doFinally { indicator.incrementBy(-1) }
    }

    return observable.subscribe(
        { onSuccess() },
        onError
    )
}

/**
 * A Maybe ends in exactly one way: onSuccess with its item, onComplete when it is empty, or
 * onError.
 */
fun <T : Any> Maybe<T>.subscribeFlowable(
    onError: (Throwable) -> Unit = ObservableErrorLogger,
    onSuccess: (T) -> Unit = ObservableItemLogger,
    onComplete: () -> Unit = EmptyCompletionLogger,
    onLoading: ((Boolean) -> Unit)? = null,
    requestRunningIndicator: ObservableInt? = null,
    subscribeOnScheduler: Scheduler = Schedulers.io(),
    observeOnScheduler: Scheduler = AndroidSchedulers.mainThread()
): Disposable {

    var observable = subscribeOn(subscribeOnScheduler).observeOn(observeOnScheduler)

    onLoading?.let { function ->
        observable = observable
            .doOnSubscribe { function(true) }
            .doOnTerminate { function(false) }
    }

    // doOnTerminate fires on success, completion or error, but not when the subscription is only
    // disposed.
    requestRunningIndicator?.let { indicator ->
        observable = observable
            .doOnSubscribe { indicator.incrementBy(1) }
            .doOnTerminate { indicator.incrementBy(-1) }
    }

    return observable.subscribe(
        onSuccess,
        onError,
        onComplete
    )
}

fun <T : Any> Observable<T>.subscribeObservable(
    onError: (Throwable) -> Unit = SingleErrorLogger,
    onNext: (T) -> Unit = SingleItemLogger,
    onComplete: (() -> Unit)? = null,
    onLoading: ((Boolean) -> Unit)? = null,
    requestRunningIndicator: ObservableInt? = null,
    subscribeOnScheduler: Scheduler = Schedulers.io(),
    observeOnScheduler: Scheduler = AndroidSchedulers.mainThread()
): Disposable {

    var observable = subscribeOn(subscribeOnScheduler)
        .observeOn(observeOnScheduler)

    onLoading?.let { function ->
        observable = observable
            .doOnSubscribe { function(true) }
            .doOnTerminate { function(false) }
    }

    requestRunningIndicator?.let { indicator ->
        observable = observable
            .doOnSubscribe { indicator.incrementBy(1) }
            .doOnTerminate { indicator.incrementBy(-1) }
    }

    // When onComplete is null, the two-argument subscribe is used and completion is ignored.
    return if (onComplete == null)
        observable.subscribe(
            onNext,
            onError
        )
    else
        observable.subscribe(
            onNext,
            onError,
            onComplete
        )
}

/**
 * A Single delivers exactly one item or an error, so no completion handler is needed.
 */
fun <T : Any> Single<T>.subscribeMaybe(
    onError: (Throwable) -> Unit = MaybeErrorLogger,
    onSuccess: (T) -> Unit = MaybeItemLogger,
    onLoading: ((Boolean) -> Unit)? = null,
    requestRunningIndicator: ObservableInt? = null,
    subscribeOnScheduler: Scheduler = Schedulers.io(),
    observeOnScheduler: Scheduler = AndroidSchedulers.mainThread()
): Disposable {

    var observable = subscribeOn(subscribeOnScheduler)
        .observeOn(observeOnScheduler)

    onLoading?.let { function ->
        observable = observable
            .doOnSubscribe { function(true) }
            .doOnTerminate { function(false) }
    }

    requestRunningIndicator?.let { indicator ->
        observable = observable
            .doOnSubscribe { indicator.incrementBy(1) }
            .doOnTerminate { indicator.incrementBy(-1) }
    }

    return observable.subscribe(
        onSuccess,
        onError
    )
}

/**
 * Subscribes to [single] as [subscribeMaybe] does, handing its item to [onResult].
 */
fun <T : Any> subscribeWithHandlers(
    single: Single<T>,
    onError: (Throwable) -> Unit,
    onResult: (T) -> Unit
): Disposable = single.subscribeMaybe(onError = onError, onSuccess = onResult)
