/*
 * Posts the broadcast's value extra on the LiveEventBus channel named by its key extra; a
 * broadcast lacking either string extra posts nothing.
 */
package com.miroto.mumulibrary.bus.ipc.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.miroto.mumulibrary.bus.LiveEventBus

/**
 * Posts an event that another process broadcast to the bus channel it names.
 */
class LebIpcReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val key = intent.getStringExtra("leb_ipc_key") ?: return
        LiveEventBus.getInstance().channel(key).post(intent.getStringExtra("leb_ipc_value") ?: return)
    }
}
