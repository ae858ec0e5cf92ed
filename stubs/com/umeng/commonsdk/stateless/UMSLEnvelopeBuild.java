// Stand-in for Umeng's UMSLEnvelopeBuild: the context field its callers read (nothing sets it here).
package com.umeng.commonsdk.stateless;

import android.content.Context;

public class UMSLEnvelopeBuild {
    public static Context mContext;
}
