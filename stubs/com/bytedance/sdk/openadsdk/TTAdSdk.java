// Stand-in for the CSJ (Pangle) ad SDK entry TTAdSdk: init reports success at once, no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static TTAdManager manager;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static synchronized void init(Context context, TTAdConfig config, InitCallback callback) {
        if (manager == null) manager = new TTAdManager();
        // Always success, whatever the config; the SDK can call fail.
        if (callback != null) callback.success();
    }

    public static synchronized boolean isInitSuccess() {
        return manager != null;
    }

    /** Null until init. */
    public static synchronized TTAdManager getAdManager() {
        return manager;
    }
}
