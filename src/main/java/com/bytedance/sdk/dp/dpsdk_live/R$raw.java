/*
 * Holds two consecutive int IDs, 2131820546 and 2131820547, as inlined constants.
 */
package com.bytedance.sdk.dp.dpsdk_live;

public final class R$raw {
  public static final int zeus_keep_res_dpsdk = 2131820546;
  
  public static final int zeus_keep_res_live = 2131820547;
  
  private R$raw() {}
}
