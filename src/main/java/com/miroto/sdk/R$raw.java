/*
 * Declares two Android raw resource IDs, consecutive entries under prefix 0x7f11.
 */
package com.miroto.sdk;

public final class R$raw {
  public static final int beep = 0x7f110000;

  public static final int picture_music = 0x7f110001;

  private R$raw() {
  }
}
