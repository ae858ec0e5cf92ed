// Stand-in for the Downloader library (com.download.library): a download to run, with its listener.
package com.download.library;

import android.content.Context;

public class DownloadTask extends Extra {
    private Context context;
    private DownloadListenerAdapter downloadListenerAdapter;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setQuickProgress(boolean quickProgress) {
        this.quickProgress = quickProgress;
    }

    public void setForceDownload(boolean forceDownload) {
        this.forceDownload = forceDownload;
    }

    public DownloadListenerAdapter getDownloadListenerAdapter() {
        return downloadListenerAdapter;
    }

    public void setDownloadListenerAdapter(DownloadListenerAdapter downloadListenerAdapter) {
        this.downloadListenerAdapter = downloadListenerAdapter;
    }
}
