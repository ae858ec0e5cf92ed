/*
 * Lets one click through, then drops all further clicks from any view until the posted reset runs
 * on that view's message queue.
 */
package com.obvofen.zqx.debounce

import android.view.View

object ClickDebouncer {
    @Volatile
    private var enabled = true // 控制按钮是否可点击的状态

    private val resetRunnable = Runnable {
        enabled = true
    }

    /**
     * 尝试执行防抖后的点击操作。
     * @param view 被点击的View
     * @return 如果执行成功则返回true，否则返回false
     */
    fun tryPerform(view: View): Boolean {
        if (enabled) {
            enabled = false
            view.post(resetRunnable) // 将恢复任务投递到消息队列
            return true
        }
        return false
    }
}
