// Stand-in for MobSDK (not served): keeps the policy grant and the application context.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static boolean policyGranted;
    private static Context context;

    /**
     * The callback is never called here, unlike MobSDK's.
     */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
        policyGranted = granted;
    }

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext();
    }
}
