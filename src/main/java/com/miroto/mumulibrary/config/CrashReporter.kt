/*
 * Installs a process-wide uncaught-exception handler that reports a crash, passes it to the
 * handler that was there before, then kills the process. saveCrash turns the throwable and its
 * cause chain into text and writes it with a timestamp, only in debug mode.
 */
package com.miroto.mumulibrary.config

import android.annotation.SuppressLint
import com.miroto.mumulibrary.extentions.logThrowable
import com.miroto.mumulibrary.extentions.mock
import com.miroto.mumulibrary.extentions.writeFile
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date

object CrashReporter{
    /**
     * 安装未捕获处理事例
     */
    fun installHandler(){
        val systemHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The existing default is captured before being replaced so the new handler can still
        // delegate to it, and a second install wraps the first.
        Thread.setDefaultUncaughtExceptionHandler(ChainedExceptionHandler(systemHandler))
    }

    private class ChainedExceptionHandler(private val chainedHandler: Thread.UncaughtExceptionHandler?): Thread.UncaughtExceptionHandler{
        override fun uncaughtException(thread: Thread, throwable: Throwable) {
            try{
                throwable.mock()
                throwable.logThrowable()
                CrashReporter.saveCrash(throwable)
                // The previous handler may itself end the process before the explicit kill below
                // runs.
                chainedHandler?.uncaughtException(thread, throwable)
                android.os.Process.killProcess(android.os.Process.myPid())
                System.exit(0)
                throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
            } catch (e: Exception){
                // Only an Exception raised while reporting is caught and printed; an Error escapes
                // the handler.
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取错误摘要
     */
    @SuppressLint("SimpleDateFormat")
    fun saveCrash(e: Throwable){
        val sb = StringWriter()
        val pw = PrintWriter(sb)
        e.printStackTrace(pw)
        // printStackTrace already prints the Caused by chain, so each cause appears again here.
        var cause = e.cause
        while (cause != null){
            cause.printStackTrace(pw)
            cause = cause.cause
        }
        pw.flush()
        pw.close()
        // While debugEnabled is still false, which is its default, the text is built but nothing
        // is written.
        if (LibraryConfig.isDebugEnabled) {
            writeFile(
                relativeDir = "/log",
                filename = "uncaught_exception.txt",
                data = "\n" + SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis())) + "\n" + sb.toString()
            )
        }
    }
}
