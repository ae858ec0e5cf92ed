/*
 * Holds the integer ID of a single plurals (quantity-dependent text) resource.
 */
package com.miroto.appshare;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 2131755008;

  private R$plurals() {}
}
