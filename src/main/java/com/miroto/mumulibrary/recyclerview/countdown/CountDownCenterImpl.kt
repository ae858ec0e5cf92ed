/*
 * Posts a repeating tick on the main thread that hands a CountDownRange to every registered
 * observer through Observable. start does nothing without a bound list or while ticks already run,
 * and the first tick comes one interval later. Observers sit both in its own set and in
 * Observable, so release clears both.
 */
package com.miroto.mumulibrary.recyclerview.countdown

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Observable
import java.util.Observer

/**
 * Every [interval] ms tells its observers the range of positions to redraw: the visible rows of the
 * bound list, or all of its rows when [allItems] is set.
 */
class CountDownCenterImpl(private val interval: Long, private val allItems: Boolean) : Observable(), CountDownCenter {

    data class CountDownRange(val start: Int, val end: Int)

    private val handler = Handler(Looper.getMainLooper())
    private val observers = mutableSetOf<Observer>()
    private var recycler: RecyclerView? = null
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            // With no bound list the tick stops and does not post itself again.
            val list = recycler ?: return stop()
            val count = list.adapter?.itemCount ?: 0
            val manager = list.layoutManager as? LinearLayoutManager
            // All rows are sent when no LinearLayoutManager is set; zero rows give the range 0 to
            // -1, and the visible positions are -1 when nothing is shown, so observers must accept
            // empty ranges.
            val range = if (allItems || manager == null) CountDownRange(0, count - 1)
            else CountDownRange(manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition())
            // Observable sends nothing unless setChanged is called before each notifyObservers.
            setChanged()
            notifyObservers(range)
            handler.postDelayed(this, interval)
        }
    }

    override fun register(observer: Observer) {
        observers.add(observer)
        addObserver(observer)
    }

    override fun isRegistered(observer: Observer): Boolean = observer in observers

    override fun bind(recycler: RecyclerView) {
        this.recycler = recycler
    }

    override fun start() {
        if (running || recycler == null) return
        running = true
        handler.postDelayed(tick, interval)
    }

    private fun stop() {
        running = false
        handler.removeCallbacks(tick)
    }

    override fun unbind() {
        stop()
        recycler = null
    }

    override fun release() {
        unbind()
        observers.clear()
        deleteObservers()
    }
}
