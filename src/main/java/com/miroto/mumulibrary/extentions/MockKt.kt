/*
 * Routes mock events and throwables to replaceable handlers, calling each with the application
 * context from ActivityStackManager.
 */
package com.miroto.mumulibrary.extentions

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import com.miroto.mumulibrary.manager.ActivityStackManager

/**
 * Callers assign their own handler here; the default only logs that none has been set.
 */
var mockEventHandler:(Context,String)->Unit = { context, msg ->
    Log.e("Mock", "mockEvent 没有实现")
}

var mockThrowableHandler:(Context,Throwable)->Unit = {
        context, throwable ->
    Log.e("Mock", "mockThrowableEvent 没有实现")
}

@Keep
fun mock(msg:String){
    // Any exception from the context lookup or the handler is printed and swallowed, never
    // rethrown.
    runCatching {
        Log.d("mock","enter event $msg")
        mockEventHandler(ActivityStackManager.getApplicationContext(),msg)
    }.exceptionOrNull()?.printStackTrace()

}

@Keep
fun Throwable.mock(){
    runCatching {
        printStackTrace()
        mockThrowableHandler(ActivityStackManager.getApplicationContext(),this)
    }.exceptionOrNull()?.run {
        printStackTrace()
    }
}
