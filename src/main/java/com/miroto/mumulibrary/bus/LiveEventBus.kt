/*
 * Keeps a process-wide registry of event channels, each a lifecycle-aware LiveData keyed by a
 * string and a boxed value type. Callers get a channel from the singleton through getChannel or
 * one of its aliases, then post values to it and observe them. Every channel operation is handed
 * to runOnMainThread, so the channel's LiveData and observer map are only touched inside those
 * blocks. Observers are wrapped so that a newcomer skips a value the channel already holds. A
 * channel leaves the registry once it has no observers, and its last value goes with it.
 */
package com.miroto.mumulibrary.bus

import androidx.annotation.MainThread
import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.miroto.mumulibrary.bus.ipc.receiver.LebIpcReceiver
import com.miroto.mumulibrary.extentions.runOnMainThread

/**
 * 实时事件订阅功能
 */
class LiveEventBus private constructor() {
    //频道列表
    private val channelsLazy = lazy { arrayListOf<LiveEvent<*>>() }
    /**
     * Read through the lazy holder, so the list is only built on the first channel lookup or
     * removal.
     */
    private val channels: MutableList<LiveEvent<*>> get() = channelsLazy.value
    /**
     * Read by every BusLiveData to pick the lifecycle state at which its observers become active.
     */
    private var sticky = true

    /**
     * Creates one LebIpcReceiver per bus, and since the bus is a singleton this runs once.
     */
    init {
        LebIpcReceiver()
    }

    /**
     * 以字符串 [key] 来表示频道
     * @param key 频道
     * @return [EventChannel<Any>]
     */
    fun channel(key: String): EventChannel<Any> {
        return getChannel(key, Any::class.java)
    }

    fun <T> with(key: String, type: Class<T>): EventChannel<T> = getChannel(key, type)

    @Synchronized
    fun <T> getChannel(key: String, type: Class<T>): EventChannel<T> {
        // Channels match on both key and type, a primitive type as its boxed class (boolean and
        // Boolean meet), so one key used with two other types yields two separate channels.
        val tmp = LiveEvent(key, (type as Class<Any>).kotlin.javaObjectType as Class<T>)
        // Runs under the bus lock, so two threads asking for the same key and type get the same
        // instance. The probe tmp is added only when no equal channel already exists.
        return channels.find { it == tmp } as? EventChannel<T> ?: tmp.also { channels.add(it) }
    }

    /**
     * Holds one LiveData plus the wrappers made by observeForever, keyed by the caller's own
     * observer so that removeObserver and clear can find them again.
     */
    internal inner class LiveEvent<T>(private val key: String, private val type: Class<T>) : EventChannel<T> {
        private val liveData = BusLiveData<T>()
        private val observers = hashMapOf<Observer<*>, ObserverWrapper<T>>()

        @MainThread
        private fun postInternal(value: T) {
            // Runs on the main thread, so each value is set and delivered in turn.
            liveData.value = value
        }

        @MainThread
        private fun observeInternal(owner: LifecycleOwner, observer: Observer<T>) {
            // 已有数据时跳过首次回调
            val wrapper = ObserverWrapper(observer).also { it.setSkipNext(liveData.version > -1) }
            liveData.observe(owner, wrapper)
        }

        @MainThread
        private fun observeForeverInternal(observer: Observer<T>) {
            val wrapper = ObserverWrapper(observer).also { it.setSkipNext(liveData.version > -1) }
            observers[observer] = wrapper
            liveData.observeForever(wrapper)
        }

        @MainThread
        private fun removeObserverInternal(observer: Observer<T>) {
            // Only observeForever wrappers are stored in the map, so any other observer is passed
            // on unchanged.
            val realObserver = if (observers.containsKey(observer)) observers.remove(observer) else observer
            liveData.removeObserver(realObserver ?: observer)
            // Once the last observer leaves, the channel is dropped from the registry, so the next
            // getChannel for this key and type builds a new channel with no value.
            if (!liveData.hasObservers()) getInstance().channels.remove(this)
        }

        @MainThread
        private fun clearInternal() {
            // Removes only the wrappers added through observeForever, so observers bound to an
            // owner stay attached.
            observers.forEach { (_, value) ->
                liveData.removeObserver(value)
                if (!liveData.hasObservers()) getInstance().channels.remove(this)
            }
        }

        /**
         * The public methods only forward to their Internal counterparts through runOnMainThread.
         */
        override fun removeObserver(observer: Observer<T>) {
            runOnMainThread { removeObserverInternal(observer) }
        }

        override fun observeForever(observer: Observer<T>) {
            runOnMainThread { observeForeverInternal(observer) }
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<T>) {
            runOnMainThread { observeInternal(owner, observer) }
        }

        override fun clear() {
            runOnMainThread { clearInternal() }
        }

        override fun post(value: T) {
            runOnMainThread { postInternal(value) }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // Requires the exact LiveEvent class, so an instance of a subclass never matches.
            if (other?.javaClass != LiveEvent::class.java) {
                return false
            }
            val another = other as LiveEvent<*>
            if (key != another.key) {
                return false
            }
            return type == another.type
        }

        /**
         * Mixes the same two fields that equals compares, so equal channels hash alike.
         */
        override fun hashCode(): Int {
            return 31 * key.hashCode() + type.hashCode()
        }

    }

    private inner class BusLiveData<T> : ExternalLiveData<T>() {
        override fun observerActiveLevel(): Lifecycle.State {
            // CREATED while sticky holds, so an owner that is created but not started, or is
            // stopped, still receives values. Otherwise the owner must be STARTED.
            return if (sticky) Lifecycle.State.CREATED else Lifecycle.State.STARTED
        }
    }

    interface EventChannel<T> {
        /**
         * 注册 [LifecycleOwner] 的生命周期期间的订阅消息
         * @param owner [LifecycleOwner]
         * @param observer [Observer]<[T]>
         */
        fun observe(owner: LifecycleOwner, observer: Observer<T>)

        /**
         * 发送订阅消息
         * @param value [T]
         */
        fun post(value: T)

        fun publish(value: T) = post(value)

        /**
         * 同 [observe(LifecycleOwner,Observer)]
         * @param observer [Observer]<[T]>
         */
        fun observeForever(observer: Observer<T>)

        /**
         * 移除 [observer]
         * 当所有订阅者都解注册后移除该频道
         * 当该频道订阅者个数为0时，无法收到订阅消息
         */
        fun removeObserver(observer: Observer<T>)

        /**
         * 解注册所有通过 [observeForever] 注册的订阅者
         * 当所有订阅者都解注册后该频道被移除
         * 当该频道订阅者个数为0时，无法收到订阅消息
         */
        fun clear()
    }

    /**
     * Kotlin initialises this object on its first use, so the bus is built once, on the first
     * getInstance call.
     */
    private object SingletonHolder {
        val bus = LiveEventBus()
    }

    /**
     * Every accessor here returns the same singleton. They differ only in name and in how Java
     * sees them.
     */
    companion object{
        fun getInstance() = SingletonHolder.bus

        @JvmStatic
        fun get() = getInstance()

        val instance: LiveEventBus @JvmName("instance") get() = getInstance()

        fun getBus() = getInstance()

        fun getDefault() = getInstance()
    }

    class ObserverWrapper<T>(private val observer: Observer<T>) : Observer<T> {
        private var skipNext = false
        fun setSkipNext(skipNext: Boolean) {
            this.skipNext = skipNext
        }

        /**
         * skipNext is cleared on the first call, so at most one value is dropped after each
         * setSkipNext(true). runCatching keeps an exception thrown by the observer from reaching
         * LiveData's dispatch.
         */
        override fun onChanged(t: T) {
            if (skipNext) {
                skipNext = false
                return
            }
            runCatching { observer.onChanged(t) }
        }
    }
}
