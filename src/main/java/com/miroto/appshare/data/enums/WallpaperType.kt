/*
 * Wallpaper kinds by integer code; only Dynamic(0) exists.
 */
package com.miroto.appshare.data.enums

enum class WallpaperType(val value: Int){
    Dynamic(0),//动态壁纸
}
