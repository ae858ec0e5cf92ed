package com.miroto.appshare

import android.os.Looper
import com.miroto.appshare.controller.AdEntryConfig
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.mumulibrary.manager.ActivityStackManager
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done], while calls answer on their own threads. */
fun idleUntil(done: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    fail("timed out")
}

/** Tracks this test's activities, loads the settings and signs a new WeChat user in, in an enabled area. */
fun signInNewUser(openId: String) {
    val app = RuntimeEnvironment.getApplication()
    ActivityStackManager.init(app)
    app.registerActivityLifecycleCallbacks(ActivityStackManager.ActivityLifecycleListener)
    AdCampApiClientDataManager.init()
    AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst()
    AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin(openId, "at").blockingFirst()
    AdEntryConfig.areaEnable = 1
}
