/*
 * Looks up an ActionTask by string id and runs it; unknown ids do nothing.
 */
package com.miroto.mumulibrary.recyclerview.complex.item

object ActionRegistry {
    private val actions = HashMap<String, ActionTask>()

    fun runAction(id: String) {
        actions[id]?.run()
    }
}
