/*
 * Runs a coroutine loop that, every 25 ms while all stop conditions hold, advances a step and
 * elapsed time and reports progress to listeners until step reaches speed × 40. The public
 * controls mostly flip the shared running flag, the built-in stop condition, and fire listener
 * events. Lifecycle events drive it: owner pause calls stop, owner resume resumes if it had been
 * running, and destruction ends the loop and clears listeners.
 */
package com.miroto.mumulibrary.tool

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.miroto.mumulibrary.extentions.job
import com.miroto.mumulibrary.extentions.runBlockOnMainThread
import com.miroto.mumulibrary.extentions.CoroutineUtils.withDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class Timer( val lifecycleOwner : Lifecycle , val id : String ): ITimer , DefaultLifecycleObserver{

    private var job : Job ?= null
    @Volatile
    private var destroyed = false
    @Volatile
    private var running = false
    private var speed = 0f
    @Volatile
    private var step   = 0
    @Volatile
    private var finished = false

    /**
     * A tick counts only when every condition returns true for the loop's time in ms; running is
     * the first, so pause and stop freeze progress without ending the job.
     */
    private val stopConditions by lazy { arrayListOf<( Long ) -> Boolean >(
        { running }
    ) }

    private var pausedWhileRunning = false

    @Volatile
    private var elapsed  = 0L

    private val callbacks : ArrayList<ITimer.TimerListener> by lazy { ArrayList<ITimer.TimerListener>() }

    /**
     * addObserver is called on the main thread, which androidx Lifecycle requires.
     */
    init { runBlockOnMainThread { lifecycleOwner.addObserver( this ) } }

    private fun notifyFinish( ) {
        for ( callback in callbacks ) {
            callback.onFinish( id )
        }
    }

    private fun notifyProgress( progress : Float , total : Float , speed : Float  ){
        for ( callback in callbacks ) {
            callback.onProgress( progress  , total , speed , id )
        }
    }

    private fun notifyStop( ){
        for ( callback in callbacks ) {
            callback.onStop( step.toFloat() , speed * 40f  , speed  , id )
        }
        // Listeners and conditions are cleared and the loop cancelled, so nothing is reported
        // afterwards.
        callbacks.clear()
        stopConditions.clear()
        job?.cancel()
    }

    private fun notifyResume( ){
        for ( callback in callbacks ) {
            callback.onResume( speed * 40f , speed , id )
        }
        finished = false
    }

    private fun notifyStart( ){
        for ( callback in callbacks ) {
            callback.onStart( speed * 40f , speed , id )
        }
    }

    private fun createPlaybackJob() = run{
        var isEnd = false
        var time = 0L
        finished = false
        val range = 25L
        job { scope ->
            while ( !destroyed && scope.isActive && !isEnd) {
                delay( range )
                notifyFinish()
                time += range
                if ( stopConditions.all { condition -> condition( time ) }) {
                    if (!finished) {
                        withDispatcher { notifyStart() }
                        // Set on the first counted tick; resume() does nothing until then.
                        finished = true
                    }
                    elapsed += range
                    step ++
                    if ( speed * 40f  > step ){
                        withDispatcher { notifyProgress(step.toFloat(), speed * 40f, speed) }
                    }else{
                        withDispatcher { notifyResume() }
                        isEnd = true
                    }
                }
            }

        }
    }

    override fun getElapsed() = elapsed

    override fun start() {
        // Cancels an active previous loop first; step and elapsed are not reset, so a restart
        // continues from the last step unless setProgress is called.
        running = true; job?.let { if (it.isActive) it.cancel() }
        job = createPlaybackJob()
        callbacks.forEach {
            it.onStart( speed * 40f , speed , id )
        }
    }

    override fun resume() {
        if ( !finished ) return
        running = true
        callbacks.forEach {
            it.onContinue( speed * 40f , speed , id )
        }
    }

    override fun pause() {
        running = false
        callbacks.forEach {
            it.onPause( speed * 40f , speed , id )
        }

    }

    override fun stop() {
        running = false
        callbacks.forEach {
            it.onCancel( speed * 40f , speed , id )
        }
    }

    override fun addCallback(callback: ITimer.TimerListener) {
        if ( callbacks.contains( callback ) ) return
        callbacks.add( callback )
    }

    /**
     * Truncates, so 12.7 sets step 12.
     */
    override fun setProgress(progress : Float ) { step = progress.toInt() }

    override fun setSpeed(time : Float ) { this.speed = time }

    override fun isFinished( ) = finished

    override fun removeCallback(callback: ITimer.TimerListener) {
        callbacks.remove( callback )
    }

    override fun onDestroy(owner: LifecycleOwner) { destroyed = true; pause( ); notifyStop( ) }

    /**
     * Saves running before stop() clears it, so onResume resumes only a timer that was ticking.
     */
    override fun onPause(owner: LifecycleOwner) { pausedWhileRunning = running; stop( )}

    override fun onResume(owner: LifecycleOwner) { if ( pausedWhileRunning ) resume( ) }

}
