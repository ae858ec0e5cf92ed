/*
 * Keeps a list of live activities in creation order, fed by lifecycle callbacks that init
 * registers, and uses it to finish, find and start activities and to report whether one is
 * running. init must run first: it stores the Application that getApplication and
 * getApplicationContext return. It also installs the listener that adds each created activity and
 * removes each destroyed one. The listener publishes every lifecycle event except save-state on a
 * named LiveEventBus channel. Starting goes through the last entry, so nothing launches while the
 * list is empty.
 */
package com.miroto.mumulibrary.manager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.utils.ContextActivityResolver
import java.io.Serializable
import java.util.Collections
import kotlin.jvm.JvmStatic

/**
 *
 * activity管理类
 */
object ActivityStackManager {

    /**
     * Ordered oldest first: onActivityCreated appends, so the last element is the most recently
     * created activity and the first is the oldest.
     */
    private val activities: MutableList<Activity> by lazy {
        Collections.synchronizedList(mutableListOf())
    }

    @JvmStatic
    @Keep
    fun exit() {
        // Each entry is removed through the iterator before finish is called, so the later removal
        // in onActivityDestroyed finds nothing left to remove.
        val iterator = this.activities.iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next()
            iterator.remove()
            activity.finish()
        }
    }

    @JvmStatic
    @Keep
    fun finishActivity(clazz: Class<out Activity>) {
        // Scans oldest first and stops at the first match, so with two instances A1 and A2 only A1
        // is finished; subclasses of clazz also match because of isAssignableFrom.
        val iterator = this.activities.iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next()
            if (clazz.isAssignableFrom(activity.javaClass)) {
                activity.finish()
                iterator.remove()
                break
            }
        }
    }

    @JvmStatic
    @Keep
    inline fun <reified T : Activity> finishActivity() {
        this.finishActivity(T::class.java)
    }

    @JvmStatic
    @Keep
    inline fun <reified T : Activity> startActivity(vararg params: Pair<String, Any?>) {
        this.startActivity(T::class.java, *params)
    }

    /**
     * 通过参数实现跳转
     * @param params 放入Intent的参数
     */
    @JvmStatic
    fun <T : Activity> startActivity(clazz: Class<T>, vararg params: Pair<String, Any?>) {
        // Builds a fresh Intent with no component; the Intent overload below sets the class before
        // launching.
        this.startActivity(clazz, Intent().apply {
            fillIntent(*params)
        })
    }

    /**
     * 通过intent实现跳转
     * @param intent 带过来的intent
     */
    @JvmStatic
    fun <T : Activity> startActivity(clazz: Class<T>, intent: Intent) {
        // The component is set against the Application context, while the launch itself goes
        // through the top activity.
        intent.setClass(this.getApplicationContext(), clazz)
        this.startActivity(intent)
    }

    /**
     * 通过当前Activity栈的最上层Activity启动
     * 在这之前,我们已经将即将跳入的Activity保存到了Intent中,直接启动它
     * @param intent 从外部传入
     */
    @JvmStatic
    fun startActivity(intent: Intent) {
        // When no activity is tracked, either before init or after all have been destroyed, the
        // intent is dropped without error.
        this.getTopActivity()?.let {
            ContextCompat.startActivity(it, intent, null)
        }
    }

    /**
     * 通过类名来找到这个Activity
     */
    @JvmStatic
    @Keep
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> getActivity(clazz: Class<out T>): T? {
        // Exact class equality: unlike getInstanceActivity, a subclass of clazz does not match;
        // the oldest matching instance is returned.
        return this.activities.find { it.javaClass == clazz } as? T
    }


    /**
     * 通过类名来找到这个Activity
     */
    @JvmStatic
    @Keep
    inline fun <reified T : Activity> getActivity(): T? {
        return this.getActivity(T::class.java)
    }

    @JvmStatic
    @Keep
    fun getFirstActivity(): Activity? {
        // Oldest tracked activity, or null when the list is empty.
        return this.activities.firstOrNull()
    }

    /**
     * 获取栈顶的Activity
     * 主要用来支持一些没有上下文参数的情况下使用
     * 不推荐使用
     * @return
     * 获取栈顶Activity
     */
    @JvmStatic
    @Keep
    fun getTopActivity(): Activity? {
        // Most recently created activity not yet destroyed; this follows creation order, not
        // necessarily the activity in the foreground.
        return this.activities.lastOrNull()
    }


    @JvmStatic
    @Keep
    fun getApplicationContext(): Context {
        return this.getApplication()
    }

    /**
     * 判断当前activity是否正在运行
     */
    @JvmStatic
    @Keep
    fun isActivityRunning(clazz: Class<out Activity>): Boolean {
        // Relies on the exact class match in getActivity, so a running subclass of clazz yields
        // false.
        return this.getActivity(clazz) != null
    }

    @JvmStatic
    @Keep
    inline fun <reified T : Activity> isActivityRunning(): Boolean {
        return this.isActivityRunning(T::class.java)
    }

    /**
     * 直接判断这个Activity是否已经处于运行之中
     * @return true 为存在，false为不存在
     */
    @JvmStatic
    @Keep
    fun isActivityRunning(activity: Activity): Boolean {
        return activities.contains(activity)
    }


    @JvmStatic
    @Keep
    fun getActivityContext(context: Context?): Activity? {
        return ContextActivityResolver.findActivity(context)
    }

    /**
     * 通过上下文转换为Activity
     *
     * @return
     * Activity
     */
    @JvmStatic
    @Keep
    fun getAppCompatActivityContext(context: Context?): AppCompatActivity? {
        // Returns null both when no activity is found and when the resolved activity is not an
        // AppCompatActivity.
        return this.getActivityContext(context) as? AppCompatActivity
    }

    /**
     * 获取当前App实例
     * 给一些无参的引用提供支持
     */
    @JvmStatic
    @Keep
    fun getApplication(): Application {
        // Throws UninitializedPropertyAccessException if init has not been called, since app is
        // lateinit.
        return app
    }

    /**
     * 获取类实例
     *
     * @param clazz 类的字节码
     * @return
     * 返回一个Activity的实例
     */
    @JvmStatic
    @Keep
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> getInstanceActivity(clazz: Class<out T>): T? {
        // isInstance also matches subclasses, returning the oldest instance of clazz or any
        // subtype.
        return this.activities.find { clazz.isInstance(it) } as? T
    }


    /**
     * 获取类实例
     *
     * @return
     * 返回一个Activity的实例
     */
    @JvmStatic
    @Keep
    inline fun <reified T : Activity> getInstanceActivity(): T? {
        return this.getInstanceActivity(T::class.java)
    }

    /**
     * 将参数填充进Intent
     */
    @JvmStatic
    fun Intent.fillIntent(vararg params: Pair<String, Any?>) {
        params.forEach {
            val key = it.first
            // Order matters: String is tested before CharSequence so it is stored as a String
            // extra. Bundle comes before Parcelable, since a Bundle is Parcelable. Parcelable
            // comes before Serializable, so an object that is both is stored as Parcelable. Null
            // values and any other types are skipped without error.
            when (it.second) {
                is String -> putExtra(key, it.second as String)
                is CharSequence -> putExtra(key, it.second as CharSequence)
                is Boolean -> putExtra(key, it.second as Boolean)
                is Char -> putExtra(key, it.second as Char)
                is Long -> putExtra(key, it.second as Long)
                is Int -> putExtra(key, it.second as Int)
                is Byte -> putExtra(key, it.second as Byte)
                is Short -> putExtra(key, it.second as Short)
                is Float -> putExtra(key, it.second as Float)
                is Double -> putExtra(key, it.second as Double)
                is Bundle -> putExtra(key, it.second as Bundle)
                is Parcelable -> putExtra(key, it.second as Parcelable)
                is Serializable -> putExtra(key, it.second as Serializable)
                else -> {
                }
            }
        }
    }

    //====================================内部使用进行生命周期的监听=§================================
    private lateinit var app: Application
    /**
     * Prevents a second init from registering the listener again, which would add each activity to
     * the list twice.
     */
    private var initialized = false

    /**
     * 初始化,必须在Application的onCreate方法中调用
     *
     * @param app 实例
     */
    @JvmStatic
    @Keep
    fun init(app: Application) {
        if (this.initialized) {
            return
        }
        this.initialized = true
        this.app = app
        app.registerActivityLifecycleCallbacks(ActivityLifecycleListener)
        // Publishes the Application once on the application_init channel, after the listener is
        // registered.
        LiveEventBus.getInstance()
            .getChannel("application_init", Application::class.java).publish(app)
    }

    /**
     * Each callback publishes the activity on its own channel; only create and destroy change the
     * tracked list.
     */
    object ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {

        override fun onActivityPaused(activity: Activity) {

            LiveEventBus.getInstance()
                .getChannel("activity_pause_default", Activity::class.java)
                .publish(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            LiveEventBus.getInstance()
                .getChannel("activity_start_default", Activity::class.java)
                .publish(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            LiveEventBus.getInstance()
                .getChannel("activity_destroy_default", Activity::class.java)
                .publish(activity)
            // If exit or finishActivity already removed the activity, remove simply returns false
            // and the list is unchanged.
            activities.remove(activity)
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityStopped(activity: Activity) {
            LiveEventBus.getInstance()
                .getChannel("activity_stop_default", Activity::class.java)
                .publish(activity)
        }

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            LiveEventBus.getInstance()
                .getChannel("activity_create_default", Activity::class.java)
                .publish(activity)
            // Appending here keeps the list in creation order, which getFirstActivity and
            // getTopActivity depend on.
            activities.add(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            LiveEventBus.getInstance()
                .getChannel("activity_resume_default", Activity::class.java)
                .publish(activity)
        }
    }
}
