/*
 * Immutable record of a step range, minimum to maximum, with a description.
 */
package com.miroto.stepcounter.walk

data class WalkTarget(val minStep: Int, val maxStep: Int, val desc: String)
