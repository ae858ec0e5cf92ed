/*
 * A DownloadTask whose url is set when it is built, with a title and an icon kept alongside for
 * display.
 */
package com.miroto.utillibrary.data

import com.download.library.DownloadTask

/**
 * A download of [url], named by [title] and [icon] for the user.
 */
class DownloadBean(val title: String, val icon: String, url: String) : DownloadTask() {
    init {
        setUrl(url)
    }
}
