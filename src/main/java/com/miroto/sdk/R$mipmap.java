/*
 * Lists Android mipmap resource IDs as inlined int constants under the 0x7f0f prefix. The values
 * rise with the names in character order, which puts "ic_" ahead of "icon" and "top_" ahead of
 * "topb".
 */
package com.miroto.sdk;

public final class R$mipmap {
  public static final int arrow_down = 0x7f0f0001;

  public static final int clear_normal = 0x7f0f0084;

  public static final int clear_pressed = 0x7f0f0085;

  public static final int eye_close = 0x7f0f00ac;

  public static final int eye_open = 0x7f0f00ad;

  /**
   * ic_clear_white_48dp at 0x00b1 follows eye_open at 0x00ad with three indices skipped, so no
   * value can be inferred from its neighbours.
   */
  public static final int ic_clear_white_48dp = 0x7f0f00b1;

  public static final int icon_img_default = 0x7f0f00dc;

  public static final int incentive_video_loading = 0x7f0f0149;

  public static final int no_data = 0x7f0f014d;

  public static final int search = 0x7f0f0157;

  public static final int top_tool_bar_back_white = 0x7f0f015f;

  public static final int topbar_warn_dot = 0x7f0f0164;

  private R$mipmap() {
  }
}
