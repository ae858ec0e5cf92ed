// Stand-in for RxLifecycle2's kotlin extensions (com.trello.rxlifecycle2): hands on to the served rxlifecycle3.
package com.trello.rxlifecycle2.android.lifecycle.kotlin

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle as bindToLifecycle3
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindUntilEvent as bindUntilEvent3
import io.reactivex.Observable

fun <T> Observable<T>.bindToLifecycle(owner: LifecycleOwner): Observable<T> = bindToLifecycle3(owner)

fun <T> Observable<T>.bindUntilEvent(owner: LifecycleOwner, event: Lifecycle.Event): Observable<T> = bindUntilEvent3(owner, event)
