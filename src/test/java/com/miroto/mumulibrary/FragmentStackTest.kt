/*
 * Drives the fragment stack of BaseFragmentActivity and BaseFragment under Robolectric. A Host
 * activity holds one container, and Page fragments log their lazy-init and visibility callbacks.
 * Each test loads a root, starts, pops or switches fragments, and then checks which page is
 * visible or still added. Fragment transactions run as posted main-looper work, so every call is
 * followed by idle(). Without it the assertions would see the stack before the transaction ran.
 */
package com.miroto.mumulibrary

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.base.BaseFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FragmentStackTest {

    class Host : BaseFragmentActivity() {
        /**
         * The container is built in code with the CONTAINER id, so loadRootFragment(CONTAINER,
         * ...) needs no layout. setTheme comes before super.onCreate so the theme is in place
         * before the window is set up.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }
    }

    /**
     * Page is open so the child-tab test can push a plain Page. events records the callbacks in
     * the order they fire. takesBack is what onBackPressedSupport returns, so setting it true
     * makes the page consume a back press.
     */
    open class Page : BaseFragment() {
        val events = mutableListOf<String>()
        var takesBack = false
        /**
         * Each page's view is a FrameLayout carrying CHILD_CONTAINER, so a page can host child
         * fragments, as the tab test needs.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = CHILD_CONTAINER }
        override fun onLazyInitView(savedInstanceState: Bundle?) { events += "lazy" }
        override fun onSupportVisible() { events += "visible" }
        override fun onSupportInvisible() { events += "invisible" }
        override fun onBackPressedSupport() = takesBack
    }

    /**
     * Three distinct subclasses let popTo name A by its class and let each test tell the pages
     * apart.
     */
    class A : Page()
    class B : Page()
    class C : Page()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun host() = Robolectric.buildActivity(Host::class.java).setup().get()

    @Test
    fun startPopAndBackGoToTheRightFragment() {
        val host = host()
        val a = A(); val b = B(); val c = C()
        host.loadRootFragment(CONTAINER, a); idle()
        a.start(b); idle()
        b.startAnotherTopFragment(c); idle()
        assertTrue(c.isSupportVisible)
        assertFalse(b.isSupportVisible)
        c.pop(); idle()
        assertTrue(b.isSupportVisible)
        /**
         * takesBack is false, so the back press pops B instead of being consumed by it.
         */
        host.onBackPressed(); idle()
        assertFalse(b.isAdded)
        /**
         * A saw its first show, was hidden when B covered it and was shown again when B left. C
         * was pushed over B, which was already covering A, so A got no extra event.
         */
        assertEquals(listOf("lazy", "visible", "invisible", "visible"), a.events)
        /**
         * Only the root is left, so the next back press finishes the activity.
         */
        host.onBackPressed(); idle()
        assertTrue(host.isFinishing)
    }

    @Test
    fun popToAndBackTakenByAFragment() {
        val host = host()
        val a = A(); val b = B(); val c = C()
        host.loadRootFragment(CONTAINER, a); idle()
        a.start(b); idle()
        b.start(c); idle()
        c.takesBack = true
        // C consumes the press, so nothing is popped and C stays on top.
        host.onBackPressed(); idle()
        assertTrue(c.isSupportVisible)
        // With false, A itself stays: B and C are removed and A is shown again.
        c.popTo(A::class.java, false); idle()
        assertTrue(a.isSupportVisible)
        assertFalse(b.isAdded || c.isAdded)
    }

    @Test
    fun childTabsFollowShowHideAndTheirParent() {
        val host = host()
        val parent = A(); val tab1 = B(); val tab2 = C()
        host.loadRootFragment(CONTAINER, parent); idle()
        // Index 0 picks tab1 as the tab shown; tab2 is added hidden.
        parent.loadMultipleRootFragment(CHILD_CONTAINER, 0, tab1, tab2); idle()
        assertTrue(tab1.isSupportVisible)
        assertFalse(tab2.isSupportVisible)
        parent.showHideFragment(tab2); idle()
        assertTrue(tab2.isSupportVisible)
        assertFalse(tab1.isSupportVisible)
        // A page started from a tab covers that tab, so tab2 reports invisible even though it is
        // still the selected tab.
        tab2.startAnotherTopFragment(Page()); idle()
        assertFalse(tab2.isSupportVisible)
    }

    companion object {
        const val CONTAINER = 0x7f0f0001
        const val CHILD_CONTAINER = 0x7f0f0002
    }
}
