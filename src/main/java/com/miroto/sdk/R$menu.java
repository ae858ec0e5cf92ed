/*
 * Declares one Android menu resource ID, whose 0x7f0e prefix keeps it apart from layout IDs.
 */
package com.miroto.sdk;

public final class R$menu {
  public static final int ucrop_menu_activity = 0x7f0e0004;

  private R$menu() {
  }
}
