/*
 * Lists Android XML resource IDs under the 0x7f15 prefix, ascending with the names in character
 * order, with each field inlined at compile time.
 */
package com.miroto.sdk;

public final class R$xml {
  public static final int csj_file_paths = 0x7f150000;

  public static final int download_files_public = 0x7f150001;

  public static final int file_paths = 0x7f150002;

  public static final int gdt_file_path = 0x7f150003;

  /**
   * The value jumps from gdt_file_path at 0x0003 to 0x0007, so standalone_badge is entry 7, with
   * three indices between them.
   */
  public static final int standalone_badge = 0x7f150007;

  public static final int standalone_badge_gravity_bottom_end = 0x7f150008;

  public static final int standalone_badge_gravity_bottom_start = 0x7f150009;

  public static final int standalone_badge_gravity_top_start = 0x7f15000a;

  public static final int standalone_badge_offset = 0x7f15000b;

  private R$xml() {
  }
}
