/*
 * Ties coroutine jobs, callbacks and bus subscriptions to a LifecycleOwner. Jobs started by
 * launchBackground and launchMain pass through onDestroy, which cancels them when the owner is
 * destroyed. The callback and post helpers each create a private MutableLiveData that the owner
 * observes. The returned function, or the helper itself, calls postValue, so the work runs on the
 * main thread and only while the owner is at least started, and LiveData drops the observer on
 * destroy. Observers are registered inside runBlockOnMainThread, because LiveData.observe and
 * addObserver must be called on the main thread.
 */
@file:JvmName("LifecycleOwner")

package com.miroto.mumulibrary.extentions

import androidx.annotation.Keep
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.miroto.mumulibrary.aspect.annotations.PushError
import com.miroto.mumulibrary.bus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun LifecycleOwner.launchBackground(scope:CoroutineScope = CoroutineUtils.backgroundScope, block: suspend CoroutineScope.() -> Unit) =
    scope.launch(context = CoroutineUtils.dispatcher, block = block).onDestroy(this)

/**
 * Runs block on the main dispatcher, but by default in the background scope, so that scope's
 * lifetime does not end it; the onDestroy link does.
 */
fun LifecycleOwner.launchMain(scope:CoroutineScope = CoroutineUtils.backgroundScope, block: suspend CoroutineScope.() -> Unit) =
    scope.launch(context = Dispatchers.Main, block = block).onDestroy(this)

@PushError
@Keep
fun <T> LifecycleOwner.createCallback(callback: (T) -> Unit): (T) -> Unit {
    val liveData = MutableLiveData<T>()
    val observer = Observer<T>{
        it?.apply(callback)
    }
    runBlockOnMainThread {
        liveData.observe(this@createCallback, observer)
    }
    // Can be called from any thread, since postValue hands the value over to the main thread. If
    // several values are posted before that runs, only the last one reaches callback, and the
    // observer skips null values.
    return {
        liveData.postValue(it)
    }
}

@PushError
@Keep
fun LifecycleOwner.createCallbackNoParams(callback: () -> Unit): () -> Unit {
    val liveData = MutableLiveData<Boolean>()
    val observer = Observer<Boolean>{
        it?.apply {
            callback()
        }
    }
    runBlockOnMainThread {
        liveData.observe(this@createCallbackNoParams, observer)
    }
    return {
        liveData.postValue(true)
    }
}

/**
 * 创建一个可空的数据回调 , 对象的来在肯定可以转换成T
 */
@PushError
@Keep
fun <T> LifecycleOwner.createCallbackNullable(callback: (T?) -> Unit): (T) -> Unit {
    val liveData = MutableLiveData<T>()
    // Unlike createCallback, this observer passes a null value through to callback.
    val observer = Observer<T?>{
        callback(it)
    }
    runBlockOnMainThread {
        liveData.observe(this@createCallbackNullable, observer)
    }
    return {
        liveData.postValue(it)
    }
}

@PushError
@Keep
fun<T:Job> T.onDestroy(owner: LifecycleOwner):T{
    val observer = object :DefaultLifecycleObserver{
        override fun onDestroy(owner: LifecycleOwner) {
            cancel()
        }
    }
    runBlockOnMainThread {
        owner.lifecycle.addObserver(observer)
    }
    return this
}

@PushError
@Keep
fun LifecycleOwner.post(runnable:()->Unit){
    val liveData = MutableLiveData<Boolean>()
    val observer = Observer<Boolean>{
        it?.apply { runnable() }
    }
    runBlockOnMainThread {
        // The observer is added before the post so that the single value is seen. runnable fires
        // once the owner reaches started, or never if the owner is destroyed first.
        liveData.observe(this@post , observer)
        liveData.postValue(true)
    }
}

@PushError
@Keep
fun LifecycleOwner.postDelayed(runnable: () -> Unit, time:Long){
    val liveData = MutableLiveData<Boolean>()
    val observer = Observer<Boolean>{
        if (it == true){
            runnable()
        }
    }
    // The job is cancelled on destroy, so a pending delay ends without running runnable. A time of
    // zero or less posts at once.
    launchMain {
        liveData.observe(this@postDelayed , observer)
        delay(time)
        liveData.postValue(true)
    }
}

@PushError
@Keep
inline fun <reified T> LifecycleOwner.registerLocalBroadcast(action : String , noinline callback: (T) -> Unit){
    // The reified T picks the channel's value class, so action and type together select the
    // channel.
    LiveEventBus.get().getChannel(action, T::class.java).observe(this@registerLocalBroadcast , Observer(callback))
}

/**
 * Same as postDelayed(runnable, time), with the lambda last so callers can use a trailing lambda.
 */
@PushError
@Keep
fun LifecycleOwner.postDelayed(delay:Long, runnable: () -> Unit) = postDelayed(
    runnable,
    delay
)



@PushError
@Keep
fun <T> LifecycleOwner.registerLocalBroadcast(action: String , type: Class<T>, callback: (T) -> Unit){
    LiveEventBus.get()
        .getChannel(action, type)
        .observe(this, LiveDataObserver(callback))
}

@PushError
@Keep
fun LifecycleOwner.registerLocalBroadcast(action: String, callback: () -> Unit){
    // Uses an untyped channel: the payload is ignored and callback takes no arguments.
    LiveEventBus.get()
        .channel(action)
        .observe(this){
            callback()
        }
}
