/*
 * Declares the RecyclerCallback interface, which has no members of its own.
 */
package com.miroto.mumulibrary.recyclerview.callbacks

interface RecyclerCallback {
}
