// Stand-in for the Downloader library (com.download.library): what a download was asked with.
package com.download.library;

public class Extra {
    protected String url;
    protected boolean quickProgress;
    protected boolean forceDownload;

    public String getUrl() {
        return url;
    }

    public boolean isQuickProgress() {
        return quickProgress;
    }

    public boolean isForceDownload() {
        return forceDownload;
    }
}
