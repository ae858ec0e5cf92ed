/*
 * Holds two int IDs for raw resources as compile-time constants.
 */
package com.bytedance.pangrowth.reward.sdk;

public final class R$raw {
    public static final int zeus_keep_res_dpsdk = 2131820546;
    public static final int zeus_keep_res_live = 2131820547;

    private R$raw() {
    }
}
