/*
 * Declares a timer contract: start, pause, resume and stop controls, progress and speed setters,
 * elapsed time, and TimerListener registration for events tagged with an id.
 */
package com.miroto.mumulibrary.tool

interface ITimer {

    companion object TimeScale {
        /**
         * Divides by 40, so 80 gives 2; Timer multiplies speed by 40 for its step total.
         */
        fun toRatio( value : Float ) = value / 40
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class STATE {

    }

    /**
     * Every event has an empty default, so listeners override only what they need.
     */
    interface TimerListener{
        fun onFinish( id : String ){}
        fun onStart( total : Float , speed : Float , id : String ){}
        fun onResume( total : Float , speed : Float , id : String ){}
        fun onPause( total : Float , speed : Float , id : String ){}
        fun onStop(progress : Float , total : Float , speed : Float , id : String ){}
        fun onProgress(progress : Float , total : Float , totalTime : Float , id : String ){}
        fun onCancel( total : Float , speed : Float , id : String ){}
        fun onContinue( total : Float , speed : Float , id : String ){}
    }

    /**
     * 开始计时
     */
    fun start( )

    /**
     * 恢复计时
     */
    fun resume( )

    /**
     * 暂停计时
     */
    fun pause( )

    /**
     * 暂停计时
     */
    fun stop( )

    fun getElapsed( ) : Long

    fun removeCallback(callback : TimerListener)

    fun setProgress(progress : Float )

    fun setSpeed( time : Float )

    fun isFinished( ) : Boolean

    fun addCallback(callback : TimerListener)
}
