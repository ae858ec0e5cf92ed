/*
 * Builds Glide request options that skip the memory cache, cache all versions on disk, apply no
 * transform or animation, and show one default image as both placeholder and error image.
 */
package com.miroto.utillibrary.download

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.miroto.utillibrary.R

object ImageOptions {
    fun defaultOptions(): RequestOptions {
        //跳过内存缓存，磁盘缓存所有版本
        val options = RequestOptions()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontTransform()
            .dontAnimate()
            //这里的占位图 就是默认图片
            .placeholder(R.mipmap.icon_img_default)
            //这里的错误图
            .error(R.mipmap.icon_img_default)
        return options
    }

}
