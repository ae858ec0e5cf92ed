package com.miroto.appshare.controller

import android.content.Context
import com.dueeeke.videoplayer.controller.BaseVideoController

/**
 * The short-video player's controller: each row's TikTokView is added to it when that row plays.
 */
class TikTokController(context: Context) : BaseVideoController(context)
