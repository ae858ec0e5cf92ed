// Stand-in for Umeng's UMConfigure (the served jar fails bytecode verification under Robolectric): keeps the app key and channel it is given.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static boolean logEnabled;

    /**
     * Only logs when logging is on here; the Umeng SDK starts its services in init.
     */
    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        if (logEnabled) Log.d("UMConfigure", "init " + appkey + " channel " + channel);
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
