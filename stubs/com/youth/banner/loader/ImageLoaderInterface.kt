// Stand-in for youth Banner 1.4's ImageLoaderInterface: makes and fills the view of one page.
package com.youth.banner.loader

import android.content.Context
import android.view.View

interface ImageLoaderInterface<T : View> {
    fun createImageView(context: Context?): T?
    fun displayImage(context: Context?, path: Any?, imageView: T?)
}
