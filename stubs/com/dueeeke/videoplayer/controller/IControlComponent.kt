// Stand-in for DKPlayer 3's IControlComponent: a view laid over the player that follows its state.
package com.dueeeke.videoplayer.controller

import android.view.View

/**
 * Only these two callbacks exist in this stub, while DKPlayer's interface also has attach,
 * visibility, player-state, progress and lock callbacks.
 */
interface IControlComponent {
    fun getView(): View?
    fun onPlayStateChanged(playState: Int)
}
