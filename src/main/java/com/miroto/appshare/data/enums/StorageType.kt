/*
 * Storage categories numbered from 0 to 2.
 */
package com.miroto.appshare.data.enums

enum class StorageType(val value: Int) {
    MyWorks(0),
    LocalWallpaper(1),
    MyCollections(2)
}
