// Stand-in for Umeng's MobclickAgent (the served jar fails bytecode verification under Robolectric): events, errors and page visits go to the log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    private static PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onEvent(Context context, String eventId) {
        Log.i("MobclickAgent", "event " + eventId);
    }

    public static void reportError(Context context, Throwable error) {
        Log.e("MobclickAgent", "error", error);
    }

    public static void onResume(Context context) {
        if (pageMode != PageMode.MANUAL) Log.i("MobclickAgent", "resume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        if (pageMode != PageMode.MANUAL) Log.i("MobclickAgent", "pause " + context.getClass().getName());
    }
}
