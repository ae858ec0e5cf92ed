/*
 * Top-level Android helpers for unit conversion, cached screen metrics, Glide options, MD5 hex
 * strings, APK install intents, main-thread posting and local broadcasts over LiveEventBus
 * channels. Screen and density getters query the application once, keep the result in file-level
 * variables and return it afterwards. A result of zero counts as not yet loaded and is fetched
 * again on the next call. Register functions wrap a callback in ObserverAdapter, attach it with
 * observeForever and return it; that same observer must later go to unregisterReceiver to detach
 * it.
 */
package com.miroto.mumulibrary.extentions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.annotation.Keep
import androidx.collection.ArrayMap
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.miroto.mumulibrary.R
import com.miroto.mumulibrary.aspect.annotations.PushError
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.utils.GlideRoundTransform
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlinx.coroutines.delay

// 缓存屏幕尺寸和密度等信息
private var cachedScreenWidth: Int = 0

/**
 * Zero doubles as the not-loaded marker for each cache below, so a metric that really reads as
 * zero is queried again on every call.
 */
private var cachedScreenHeight: Int = 0

private var cachedDensity: Float = 0f

private var cachedStatusBarHeight: Int = 0

val screenWidth: Int @JvmName("screenWidth") get() = getScreenWidth()

val statusBarHeight: Int @JvmName("statusBarHeight") get() = getStatusBarHeight()


/**
 * 创建一个新的 ArrayMap
 */
fun <K, V> newArrayMap(): ArrayMap<K, V> {
    return ArrayMap()
}

/**
 * 创建一个包含指定键值对的 ArrayMap
 */
fun <K, V> arrayMapOf(vararg pairs: Pair<K, V>): ArrayMap<K, V> {
    // 按键值对数量预留容量
    val capacity = when {
        // Reserves about a third more than the pair count, e.g. 2 pairs give 3 and 6 pairs give 8;
        // counts of 2^30 and above go straight to Int.MAX_VALUE so the addition cannot overflow.
        pairs.size < 3 -> pairs.size + 1
        pairs.size < 1073741824 -> pairs.size + pairs.size / 3
        else -> Int.MAX_VALUE
    }
    val map = ArrayMap<K, V>(capacity)
    for ((key, value) in pairs) {
        // With duplicate keys the later pair overwrites the earlier one.
        map[key] = value
    }
    return map
}


@PushError
fun dpToPx(dp: Float): Int {
    val displayMetrics =
        ActivityStackManager.getApplication().resources.displayMetrics
    // Adding 0.5 before truncating rounds positive values to the nearest pixel, e.g. 10 dp at
    // density 2.75 gives 27.5 + 0.5, which becomes 28.
    return (dp * displayMetrics.density + 0.5f).toInt()
}


/**
 * Builds a new options object on every call: memory cache off, every variant cached on disk, an
 * error drawable, and center-crop plus a GlideRoundTransform(5).
 */
fun glideOptions(): RequestOptions {
    return RequestOptions().skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .centerCrop()
        .error(R.drawable.icon_img_error)
        .transform(GlideRoundTransform(5))
}

/**
 * 获取屏幕高度
 */
@PushError
fun getScreenHeight(): Int {
    if (cachedScreenHeight == 0) {
        // 本来就是获取整体屏幕高度，所以获取屏幕高度要减去状态栏高度。
        val dm = DisplayMetrics()
        val windowManager =
            ActivityStackManager.getApplication().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(dm)
        // The status bar height in effect on the first call is cached along with the height, e.g.
        // 2340 - 80 = 2260. If that lookup failed and returned 0, the full display height is kept
        // instead.
        cachedScreenHeight = dm.heightPixels - getStatusBarHeight()
    }
    return cachedScreenHeight
}

/**
 * 读取并解析 Setting
 *
 * @param setting  字符串
 * @param classOfT 目标类型
 * @return 解析好的 [T] 类型数据
 */
fun <T> loadSetting(
    setting: String, classOfT: Class<T>
): T? {
    // An empty string returns null without calling resolve.
    return if (setting.isEmpty()) {
        null
    } else setting.resolve(classOfT)
}

/**
 * 将对象转换为字符串
 *
 * @param value 对象
 * @return String
 */
fun <T> toJson(value: T?): String {
    // Null becomes an empty string rather than any serialized form.
    return if (value == null) "" else value.toSafeString()
}

@PushError
@Keep
fun getDensity(): Float {
    if (cachedDensity == 0f) {
        val dm = DisplayMetrics()
        val windowManager =
            ActivityStackManager.getApplication().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(dm)
        cachedDensity = dm.density
    }
    return cachedDensity
}

@PushError
@Keep
fun getScreenWidth(): Int {
    if (cachedScreenWidth == 0) {
        val dm = DisplayMetrics()
        val windowManager =
            ActivityStackManager.getApplication().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(dm)
        cachedScreenWidth = dm.widthPixels
    }
    return cachedScreenWidth
}

@PushError
@Keep
fun getStatusBarHeight(): Int {
    if (cachedStatusBarHeight == 0) {
        // runCatching swallows lookup failures, such as a missing dimen resource. The cache then
        // stays 0 and the lookup runs again on the next call.
        runCatching {
            val resources = ActivityStackManager.getApplicationContext().resources
            val resourceId =
                resources.getIdentifier("status_bar_height", "dimen", "android")
            cachedStatusBarHeight = resources.getDimensionPixelSize(resourceId)
        }
    }
    return cachedStatusBarHeight
}

fun installApk(context: Context, file: File) {
    val install = Intent()
    install.setAction(Intent.ACTION_VIEW)
    // NEW_TASK is required because context may be an application or service context rather than an
    // activity.
    install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val apkUri = FileProvider.getUriForFile(
            context,
            context.applicationContext.packageName + ".fileProvider",
            file
        )
        install.setDataAndType(
            apkUri,
            "application/vnd.android.package-archive"
        )
    } else {
        install.setDataAndType(
            Uri.fromFile(file),
            "application/vnd.android.package-archive"
        )
    }
    context.startActivity(install)
}

@PushError
fun pxToDp(context: Context, pxValue: Float): Int {
    val scale = context.resources.displayMetrics.density
    // Rounds to the nearest dp, e.g. 31 px at density 3 gives 10.33 + 0.5, which becomes 10.
    return (pxValue / scale + 0.5f).toInt()
}

/**
 * 字符串md5加密
 *
 * @param str 原始字符串
 * @return 加密后的字符串
 */
fun md5(str: String?): String {
    var temp: String? = ""
    // Null or empty input returns an empty string and is never hashed.
    if (!str.isNullOrEmpty()) {
        temp = try {
            val instance = MessageDigest.getInstance("MD5")
            //得到加密的字符串byte数组
            val digest = instance.digest(str.toByteArray())
            val md5Builder = StringBuffer()
            for (b in digest) {
                // Masking turns the signed byte into 0..255, and the padding below keeps two hex
                // digits per byte, so the result is always 32 lowercase characters.
                val i = b.toInt() and 0xff
                if (i < 0x10) {
                    md5Builder.append("0")
                }
                md5Builder.append(Integer.toHexString(i))
            }
            md5Builder.toString()
        } catch (ignore: NoSuchAlgorithmException) {
            ""
        }
    }
    return temp.orEmpty()
}

@PushError
fun spToPx(spValue: Float): Int {
    val displayMetrics =
        ActivityStackManager.getApplication().resources.displayMetrics
    // scaledDensity includes the user's font-size setting, so the same sp value can give different
    // pixels on the same device.
    return (spValue * displayMetrics.scaledDensity + 0.5f).toInt()
}

/**
 * 发送到主线程执行
 *
 * @param runnable Runnable
 */
@PushError
@Keep
fun Any?.post(runnable: () -> Unit) {
    // Checks run in order: a LifecycleOwner wins over View, and anything else, including null,
    // goes to runOnMainThread.
    if (this is LifecycleOwner) {
        this.post(runnable)
    } else if (this is View) {
        this.post(Runnable(runnable))
    } else {
        runOnMainThread(runnable)
    }
}

/**
 * 发送到主线程执行
 *
 * @param time     时间（毫秒）
 * @param runnable Runnable
 */
@PushError
@Keep
fun Any?.postDelayed(time: Long, runnable: () -> Unit) {
    if (this is LifecycleOwner) {
        this.postDelayed(time, runnable)
    } else if (this is View) {
        this.postDelayed(Runnable(runnable), time)
    } else {
        // delay suspends the coroutine instead of blocking the main thread while waiting.
        CoroutineUtils.launchWithMainDispatcher {
            delay(time)
            runnable()
        }
    }
}

/**
 * 注册 [Action] 等于 [action] 的本地广播
 *
 * @param action   广播的 [Action]
 * @param callback 本地广播回调
 */
@PushError
@Keep
inline fun <reified T : Any> registerLocalBroadcast(
    action: String, noinline callback: (T) -> Unit
): Observer<*> {
    // observeForever ignores lifecycles, so the callback keeps firing until this observer is
    // passed to unregisterReceiver.
    val observer = ObserverAdapter(callback)
    LiveEventBus.get().getChannel(
        action, T::class.java
    ).observeForever(observer)
    return observer
}

/**
 * 发送 [Action] 等于 [action] 的本地广播
 *
 * @param action 广播的 [Action]
 * @param data   广播数据
 * @param type   数据类型
 */
@PushError
@Keep
fun <T : Any> sendLocalBroadcast(action: String, data: T?, type: Class<T>) {
    // Null data is dropped silently and nothing is posted.
    if (data == null) return
    LiveEventBus.get().getChannel(action, type).post(data)
}

/**
 * 注销本地广播 [Observer]
 *
 * @param action   广播的 [Action]
 * @param observer 要注销的 [Observer]
 */
@PushError
@Keep
fun unregisterReceiver(action: String, observer: Observer<*>) {
    // The unchecked cast only satisfies removeObserver's parameter type; generics are erased at
    // runtime.
    @Suppress("UNCHECKED_CAST")
    LiveEventBus.get().channel(action)
        .removeObserver(observer as Observer<Any>)
}

/**
 * 发送 [Action] 等于 [action] 的本地广播
 *
 * @param action 广播的 [Action]
 * @param data   广播数据
 */
@PushError
@Keep
inline fun <reified T : Any> sendLocalBroadcast(action: String, data: T?) {
    if (data == null) return
    LiveEventBus.get().getChannel(
        action, T::class.java
    ).post(data)
}

fun unregisterReceiver(action: String, type: Class<*>) {
    LiveEventBus.get().getChannel(action, type).clear()
}

/**
 * 注册 [Action] 等于 [action] 的本地广播
 *
 * @param action   广播的 [Action]
 * @param callback 本地广播回调
 */
@PushError
@Keep
fun <T : Any> registerLocalBroadcast(
    action: String, type: Class<T>, callback: (T) -> Unit
): Observer<*> {
    val observer = ObserverAdapter(callback)
    LiveEventBus.get().getChannel(
        action, type
    ).observeForever(observer)
    return observer
}

/**
 * 发送 [Action] 等于 [action] 的本地广播
 *
 * @param action 广播的 [Action]
 */
@PushError
@Keep
fun Any?.sendLocalBroadcast(action: String) {
    // The action string itself is the payload, so receivers get the action name as their value.
    LiveEventBus.get().channel(action).post(action)
}

fun unregisterReceiver(action: String) {
    LiveEventBus.get().channel(action).clear()
}

/**
 * 注册 [Action] 等于 [action] 的本地广播
 *
 * @param action   广播的 [Action]
 * @param callback 本地广播回调
 */
@PushError
@Keep
fun registerLocalBroadcast(
    action: String, callback: () -> Unit
): Observer<*> {
    // The posted value is discarded; the callback only learns that the action fired.
    val observer = ObserverAdapter<Any> { callback() }
    LiveEventBus.get().getChannel(
        action, Any::class.java
    ).observeForever(observer)
    return observer
}


/**
 * 发送到主线程执行
 *
 * @param delay    时间（毫秒）
 * @param runnable Runnable
 */
@PushError
@Keep
fun Any?.postDelayed(delay: Long, runnable: Runnable) {
    // The trailing lambda selects the () -> Unit overload, so a Runnable follows the same receiver
    // rules.
    postDelayed(delay) { runnable.run() }
}
