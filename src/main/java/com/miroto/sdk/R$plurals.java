/*
 * Declares one Android plurals resource ID, an inlined constant under prefix 0x7f10.
 */
package com.miroto.sdk;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f100000;

  private R$plurals() {
  }
}
