/*
 * Checks ListFragment against a scripted data source. NumberList's control serves the numbers 1 to
 * 25 in pages of ten through Row, and the test drives SmartRefreshLayout with synthetic drag
 * gestures and reads the adapter's items back. The flow is: load on attach, drag up at the bottom
 * to load the next page, then drag down at the top to refresh. Each step idles the main looper so
 * the posted adapter updates land before the check.
 */
package com.miroto.mumulibrary

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miroto.mumulibrary.recyclerview.complex.IListFragment
import com.miroto.mumulibrary.recyclerview.complex.ListControl
import com.miroto.mumulibrary.recyclerview.complex.ListFragment
import com.miroto.mumulibrary.recyclerview.complex.holder.CommonViewHolder
import com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem
import com.miroto.mumulibrary.recyclerview.complex.item.ItemWrapper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ListFragmentTest {

    object Row : ComplexItem {
        /**
         * Every row uses the same layout and binding. bind casts itemView to TextView, so that
         * layout's root has to be a TextView.
         */
        override fun getLayoutRes(position: Int, data: Any?, source: List<ComplexItem>) = R.layout.item_read_notify
        override fun bind(adapter: RecyclerView.Adapter<*>, holder: CommonViewHolder, data: Any?, position: Int,
                          source: List<ComplexItem>, payloads: List<Any?>) {
            (holder.itemView as TextView).text = data.toString()
        }
    }

    /** Serves the numbers 1..25 ten at a time. */
    class NumberList : ListFragment() {
        override fun shouldAddFlag() = false
        override fun enableLoadingIcon() = false
        override fun createControl(): ListControl = object : ListControl {
            // page is the index of the last page served. load() reads it, so refresh and
            // loadFirstPage set it before calling load.
            var page = 0
            override val fragment: IListFragment get() = this@NumberList
            fun load() = ItemWrapper.wrapAll((1..25).drop(page * 10).take(10), Row)
            override fun refresh() {
                page = 0
                fragment.onRefreshSuccess(load())
            }
            override fun loadFirstPage() {
                // The first call moves page to 1 and serves 11..20. The more-flag is (1+1)*10 = 20
                // < 25, which is true, so a further page would still be offered.
                page++
                fragment.onLoadMoreSuccess(load(), (page + 1) * 10 < 25)
            }
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Sends a down, move and up at x = 10 in one quick stroke. When fromY is greater than toY the
     * drag goes upward, to load more; the reverse drags downward, to refresh.
     */
    private fun pull(layout: SmartRefreshLayout, fromY: Float, toY: Float) {
        val t = SystemClock.uptimeMillis()
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, fromY, 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10f, toY, 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 10f, toY, 0))
        idle()
    }

    /**
     * Reads the data back out of each wrapper, so the assertions compare plain numbers.
     */
    private fun shown(list: NumberList) = list.getAdapter().items.map { it.data }

    @Test
    fun showsRefreshesAndPagesItemsFromItsSource() {
        val host = Robolectric.buildActivity(FragmentStackTest.Host::class.java).setup().get()
        val list = NumberList()
        host.loadRootFragment(FragmentStackTest.CONTAINER, list); idle()
        assertEquals((1..10).toList(), shown(list))
        val refresh = list.requireView().findViewById<SmartRefreshLayout>(R.id.refresh)
        // Scrolling to the last row first lets the upward drag reach the footer instead of
        // scrolling the list.
        list.getRecycler().scrollToPosition(9); idle()
        pull(refresh, 400f, 100f)
        assertEquals((1..20).toList(), shown(list))
        list.getRecycler().scrollToPosition(0); idle()
        pull(refresh, 100f, 400f)
        // The test expects the refreshed first page, 1..10, to sit in front of the twenty rows
        // already shown rather than replace them.
        assertEquals((1..10) + (1..20), shown(list))
    }
}
