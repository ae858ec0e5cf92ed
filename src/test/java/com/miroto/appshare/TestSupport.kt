/*
 * Shared helpers for the Robolectric tests. idleUntil pumps the main looper while network answers
 * arrive on other threads, and signInNewUser brings up the app's singletons and logs in a new
 * user. freshPreferences, freshFileProvider and allowClicks reset state the app keeps in statics
 * between tests, and hostFragment puts a fragment in the app's own hosting activity.
 */
package com.miroto.appshare

import android.content.Context
import android.os.Looper
import com.miroto.appshare.activity.BaseFragmentAttachActivity
import com.miroto.appshare.controller.AdEntryConfig
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.mumulibrary.extentions.SharedPreferenceProperty
import com.miroto.mumulibrary.extentions.ClickDebouncer
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.manager.ActivityStackManager
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done], while calls answer on their own threads. */
fun idleUntil(done: () -> Boolean) {
    // 500 rounds with a 10 ms sleep each wait at least 5 s of wall time. idle() runs only what is
    // already due, not delayed posts.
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
    // Activity tracking is started before anything opens an activity.
    ActivityStackManager.init(app)
    app.registerActivityLifecycleCallbacks(ActivityStackManager.ActivityLifecycleListener)
    AdCampApiClientDataManager.init()
    // blockingFirst makes the settings arrive before the login starts, and the login finish before
    // this returns.
    AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst()
    AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin(openId, "at").blockingFirst()
    AdEntryConfig.areaEnable = 1
}

/**
 * A preference property keeps the SharedPreferences it first opened, and Robolectric hands each test
 * new ones: points the properties of these singletons at this test's.
 */
fun freshPreferences(vararg owners: Any) {
    val cls = SharedPreferenceProperty::class.java
    // name is the preferences file the property opens. preferences$delegate is the backing field
    // of its lazy preferences.
    val name = cls.getDeclaredField("name").apply { isAccessible = true }
    val prefs = cls.getDeclaredField("preferences\$delegate").apply { isAccessible = true }
    // Only fields declared in the owner's own class and typed exactly SharedPreferenceProperty are
    // touched.
    for (owner in owners) for (field in owner.javaClass.declaredFields.filter { it.type == cls }) {
        val property = field.apply { isAccessible = true }.get(owner)
        // The lazy is replaced by lazyOf the same-named file, opened from this test's application.
        prefs.set(property, lazyOf(ActivityStackManager.getApplication().getSharedPreferences(name.get(property) as String, Context.MODE_PRIVATE)))
    }
}

/** FileProvider keeps the roots it first read, in an earlier test's folders: make it read this test's. */
fun freshFileProvider() =
    (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()

/** A debounced click's reset, posted in an earlier test, went with that test's looper: allow clicks again. */
fun allowClicks() =
    ClickDebouncer::class.java.getDeclaredField("clickAllowed").apply { isAccessible = true }.setBoolean(null, true)

/** Hosts [fragment] as the app hosts a single screen, and runs what it posts. */
fun hostFragment(fragment: BaseFragment): BaseFragmentAttachActivity =
    Robolectric.buildActivity(BaseFragmentAttachActivity::class.java).apply {
        get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
    }.setup().get().also {
        // The fragment is loaded after setup, when the container exists, and the idle then runs
        // the transaction and whatever the fragment posts.
        it.loadRootFragment(R.id.fl_container, fragment)
        shadowOf(Looper.getMainLooper()).idle()
    }
