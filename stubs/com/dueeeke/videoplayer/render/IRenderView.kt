// Stand-in for DKPlayer 3's render view interface (com.dueeeke.videoplayer.render.IRenderView).
package com.dueeeke.videoplayer.render

import android.view.View

/**
 * Only the view is given here, while DKPlayer's interface also attaches the player and sets size,
 * rotation and scale.
 */
interface IRenderView {
    val view: View
}
