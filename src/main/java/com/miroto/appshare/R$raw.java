/*
 * Holds the integer IDs of four raw resource files, each opened as a byte stream by ID;
 * instantiation is blocked.
 */
package com.miroto.appshare;

public final class R$raw {
  public static final int beep = 2131820544;

  public static final int picture_music = 2131820545;

  public static final int zeus_keep_res_dpsdk = 2131820546;

  public static final int zeus_keep_res_live = 2131820547;

  private R$raw() {}
}
