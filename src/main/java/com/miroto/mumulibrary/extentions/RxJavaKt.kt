/*
 * Extension helpers that move RxJava 2 Observables and Flowables between threads and subscribe
 * them with default error handling. The Observable terminal helpers go through iOToMain, so work
 * subscribes on the IO scheduler and results arrive on the Android main thread. The Flowable
 * terminal helpers subscribe to the stream as it is and leave threading to the caller. Error
 * handlers print the stack trace and call mock() inside runCatching, so anything mock throws is
 * discarded.
 */
package com.miroto.mumulibrary.extentions

import android.annotation.SuppressLint
import androidx.annotation.Keep
import com.miroto.mumulibrary.aspect.annotations.PushError
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The error consumer is supplied so that a failing stream is not reported to RxJavaPlugins as
 * OnErrorNotImplementedException.
 */
@SuppressLint("CheckResult")
@Keep
fun <T> Observable<T>.doNothing(): Disposable =
    iOToMain().subscribe({}, { it.printStackTrace();runCatching { it.mock() } })

@SuppressLint("CheckResult")
@Keep
fun <T> Observable<T>.doOnCallback(callback: (T) -> Unit): Disposable =
    iOToMain().subscribe({ callback(it) }, { runCatching { it.mock() };it.printStackTrace() })

/**
 * The empty error consumer drops errors silently, with no stack trace and no mock() call.
 */
@SuppressLint("CheckResult")
@Keep
fun <T> Observable<T>.doOnCallbackIgnoreError(callback: (T) -> Unit): Disposable =
    iOToMain().subscribe({ callback(it) }, {})

@SuppressLint("CheckResult")
@Keep
fun <T> Observable<T>.doOnCallbackWithComplete(callback: (T) -> Unit, completeCallback: () -> Unit) {
    // Unlike doOnCallback, this returns Unit and the Disposable is not handed back.
    // completeCallback runs on the main thread after the last item, and not when the stream
    // errors.
    iOToMain().subscribe({ callback(it) }, { runCatching { it.mock() };it.printStackTrace() }, {
        completeCallback()
    })
}

/**
 * Only the first subscribeOn in a chain takes effect, so a subscribeOn placed earlier upstream
 * wins over subscribeIO here.
 */
@Keep
@PushError
fun <T> Observable<T>.iOToMain(): Observable<T> =
    subscribeIO().observeMain()

@Keep
@PushError
fun <T> Observable<T>.observeIO(): Observable<T> =
    observeOn(Schedulers.io())

@Keep
@PushError
fun <T> Observable<T>.observeMain(): Observable<T> =
    observeOn(AndroidSchedulers.mainThread())

@Keep
@PushError
fun <T> Observable<T>.subscribeIO(): Observable<T> =
    subscribeOn(Schedulers.io())

@Keep
@PushError
fun <T> Observable<T>.subscribeMain(): Observable<T> =
    subscribeOn(AndroidSchedulers.mainThread())

@Keep
fun <T : Any> T.toFlowable(): Flowable<T> = Flowable.just(this)

/**
 * Observable.just emits this one value and then completes. The T : Any bound keeps out null, which
 * just rejects.
 */
@Keep
fun <T : Any> T.toObservable(): Observable<T> = Observable.just(this)

@Keep
@SuppressLint("CheckResult")
fun <T> Flowable<T>.doNothing() {
    this.subscribe(
        {},
        {
            it.printStackTrace();runCatching { it.mock() }
        })
}

@Keep
@PushError
fun <T> Flowable<T>.iOToMain(): Flowable<T> =
    this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

@Keep
@PushError
fun <T> Flowable<T>.observeIO(): Flowable<T> =
    this.observeOn(Schedulers.io())

@Keep
@PushError
fun <T> Flowable<T>.observeMain(): Flowable<T> =
    this.observeOn(AndroidSchedulers.mainThread())

@Keep
@PushError
fun <T> Flowable<T>.subscribeMain(): Flowable<T> =
    this.subscribeOn(AndroidSchedulers.mainThread())

/**
 * No scheduler is applied, so callback runs on whichever thread the upstream emits on.
 */
@Keep
@SuppressLint("CheckResult")
fun <T> Flowable<T>.doOnCallback(callback: (T) -> Unit) =
    this.subscribe({ callback(it) }, { it.printStackTrace();runCatching { it.mock() } })

@Keep
@SuppressLint("CheckResult")
fun <T> Flowable<T>.doOnCallbackWithComplete(callback: (T) -> Unit, completeCallback: () -> Unit) {
    this.subscribe({ callback(it) },
        { runCatching { it.mock() };it.printStackTrace() }, { completeCallback() })
}
