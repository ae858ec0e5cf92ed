/*
 * A single no-argument callback that ActionRegistry runs when its id is looked up.
 */
package com.miroto.mumulibrary.recyclerview.complex.item

interface ActionTask {
    fun run()
}
