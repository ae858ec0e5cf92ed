// Stand-in for the ByteDance content (DP) SDK's news widget listener.
package com.bytedance.sdk.dp;

public abstract class IDPNewsListener {
    public void onDPPageChange(int page) {}
}
