/*
 * Holds the integer IDs of XML resources as literal compile-time constants, and its private
 * constructor blocks instantiation.
 */
package com.miroto.appshare;

public final class R$xml {
  public static final int csj_file_paths = 2132082688;

  public static final int download_files_public = 2132082689;

  public static final int file_paths = 2132082690;

  public static final int gdt_file_path = 2132082691;

  /**
   * The gravity and offset variants share this name prefix, so their IDs follow standalone_badge
   * in name order.
   */
  public static final int standalone_badge = 2132082695;

  public static final int standalone_badge_gravity_bottom_end = 2132082696;

  public static final int standalone_badge_gravity_bottom_start = 2132082697;

  public static final int standalone_badge_gravity_top_start = 2132082698;

  public static final int standalone_badge_offset = 2132082699;

  private R$xml() {}
}
