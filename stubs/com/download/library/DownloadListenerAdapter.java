// Stand-in for the Downloader library (com.download.library): told when a download ends.
package com.download.library;

import android.net.Uri;

public class DownloadListenerAdapter {
    /** Called on the main thread with the failure, or null, and the file written. */
    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
        return false;
    }
}
