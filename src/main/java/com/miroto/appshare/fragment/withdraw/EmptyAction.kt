/*
 * A no-argument function that does nothing, for places that need a Function0<Unit>.
 */
package com.miroto.appshare.fragment.withdraw

object EmptyAction : Function0<Unit> {
    override fun invoke() {}
}
