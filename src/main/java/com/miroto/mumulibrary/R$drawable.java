/*
 * Holds the int resource IDs for the drawables that Android code in this package passes to
 * drawable lookups, one public static final constant per drawable name. The class has no state and
 * no behaviour. Each value follows the standard Android resource ID layout 0xPPTTEEEE: package
 * byte 0x7f, type byte 0x08 shared by every constant here, and a 16-bit entry index. The values
 * rise steadily as the names go down the alphabetical list, so a new constant belongs at its
 * alphabetical place with an entry index between its neighbours.
 */
package com.miroto.mumulibrary;

/**
 * Final, with only static constants, so it serves purely as a namespace. Because every field is a
 * compile-time constant int, the Java compiler copies the value into each class that reads it. If
 * any ID here changes, every class that uses it must be recompiled, or it keeps the old number.
 */
public final class R$drawable {
  /**
   * Taking the first value as a worked example: 0x7f080009 splits into package 0x7f, type 0x08 and
   * entry 0x0009. Every constant in the class differs only in the low 16 bits.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080009;
  
  public static final int abc_action_bar_item_background_material = 0x7f08000a;
  
  public static final int abc_btn_borderless_material = 0x7f08000b;
  
  public static final int abc_btn_check_material = 0x7f08000c;
  
  public static final int abc_btn_check_material_anim = 0x7f08000d;
  
  /**
   * The _000 and _015 pair here take neighbouring entries, 0x0e and 0x0f. The same pattern recurs
   * for the radio, switch and scrubber names below. Callers should still name each constant rather
   * than add one to another ID, because the numbers are only as stable as the build that assigned
   * them.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000e;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000f;
  
  public static final int abc_btn_colored_material = 0x7f080010;
  
  public static final int abc_btn_default_mtrl_shape = 0x7f080011;
  
  public static final int abc_btn_radio_material = 0x7f080012;
  
  public static final int abc_btn_radio_material_anim = 0x7f080013;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080014;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080015;
  
  /**
   * The switch pair jumps from suffix 00001 to 00012 but still takes consecutive IDs 0x16 and
   * 0x17. This shows that the number inside a name bears no relation to the ID value.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080016;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080017;
  
  public static final int abc_cab_background_internal_bg = 0x7f080018;
  
  public static final int abc_cab_background_top_material = 0x7f080019;
  
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08001a;
  
  public static final int abc_control_background_material = 0x7f08001b;
  
  public static final int abc_dialog_material_background = 0x7f08001c;
  
  public static final int abc_edit_text_material = 0x7f08001d;
  
  public static final int abc_ic_ab_back_material = 0x7f08001e;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001f;
  
  public static final int abc_ic_clear_material = 0x7f080020;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080021;
  
  public static final int abc_ic_go_search_api_material = 0x7f080022;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080023;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080024;
  
  public static final int abc_ic_menu_overflow_material = 0x7f080025;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080026;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080027;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080028;
  
  public static final int abc_ic_search_api_material = 0x7f080029;
  
  public static final int abc_ic_voice_search_api_material = 0x7f08002a;
  
  public static final int abc_item_background_holo_dark = 0x7f08002b;
  
  public static final int abc_item_background_holo_light = 0x7f08002c;
  
  public static final int abc_list_divider_material = 0x7f08002d;
  
  public static final int abc_list_divider_mtrl_alpha = 0x7f08002e;
  
  public static final int abc_list_focused_holo = 0x7f08002f;
  
  public static final int abc_list_longpressed_holo = 0x7f080030;
  
  public static final int abc_list_pressed_holo_dark = 0x7f080031;
  
  public static final int abc_list_pressed_holo_light = 0x7f080032;
  
  /**
   * The _dark and _light variants are always adjacent, with dark first, because dark sorts before
   * light alphabetically.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080033;
  
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080034;
  
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080035;
  
  public static final int abc_list_selector_disabled_holo_light = 0x7f080036;
  
  public static final int abc_list_selector_holo_dark = 0x7f080037;
  
  public static final int abc_list_selector_holo_light = 0x7f080038;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080039;
  
  public static final int abc_popup_background_mtrl_mult = 0x7f08003a;
  
  public static final int abc_ratingbar_indicator_material = 0x7f08003b;
  
  public static final int abc_ratingbar_material = 0x7f08003c;
  
  public static final int abc_ratingbar_small_material = 0x7f08003d;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003e;
  
  /**
   * The suffixes _000 and _005 give IDs 0x3f and 0x40. The entry index simply rolls over into the
   * next hex digit, so the values stay in plain integer order.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003f;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080040;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080041;
  
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080042;
  
  public static final int abc_seekbar_thumb_material = 0x7f080043;
  
  public static final int abc_seekbar_tick_mark_material = 0x7f080044;
  
  public static final int abc_seekbar_track_material = 0x7f080045;
  
  public static final int abc_spinner_mtrl_am_alpha = 0x7f080046;
  
  public static final int abc_spinner_textfield_background_material = 0x7f080047;
  
  public static final int abc_star_black_48dp = 0x7f080048;
  
  public static final int abc_star_half_black_48dp = 0x7f080049;
  
  public static final int abc_switch_thumb_material = 0x7f08004a;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7f08004b;
  
  public static final int abc_tab_indicator_material = 0x7f08004c;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004d;
  
  public static final int abc_text_cursor_material = 0x7f08004e;
  
  public static final int abc_text_select_handle_left_mtrl = 0x7f08004f;
  
  public static final int abc_text_select_handle_middle_mtrl = 0x7f080050;
  
  public static final int abc_text_select_handle_right_mtrl = 0x7f080051;
  
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080052;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080053;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080054;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080055;
  
  public static final int abc_textfield_search_material = 0x7f080056;
  
  /**
   * abc_vector_test ends the run of abc_ names at entry 0x57. The next constant starts at 0x63, so
   * entry indices are not contiguous from one name prefix to the next.
   */
  public static final int abc_vector_test = 0x7f080057;
  
  /**
   * The hide and show pair sorts with "hide" first, so its ID, 0x63, is one below that of "show",
   * 0x64.
   */
  public static final int avd_hide_password = 0x7f080063;
  
  public static final int avd_show_password = 0x7f080064;
  
  /**
   * Entry 0xb4 lies far past 0x64. Code must never find a drawable by assuming consecutive IDs
   * between unrelated names.
   */
  public static final int black_dot = 0x7f0800b4;
  
  /**
   * The four checkbox names take 0xb9 to 0xbc in alphabetical order. The same holds for the four
   * radio names after them, at 0xbf to 0xc2.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800b9;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800ba;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800bb;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800bc;
  
  public static final int btn_radio_off_mtrl = 0x7f0800bf;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800c0;
  
  public static final int btn_radio_on_mtrl = 0x7f0800c1;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800c2;
  
  /**
   * The design_ names take six consecutive entries, 0xcc to 0xd1.
   */
  public static final int design_bottom_navigation_item_background = 0x7f0800cc;
  
  public static final int design_fab_background = 0x7f0800cd;
  
  public static final int design_ic_visibility = 0x7f0800ce;
  
  public static final int design_ic_visibility_off = 0x7f0800cf;
  
  public static final int design_password_eye = 0x7f0800d0;
  
  public static final int design_snackbar_background = 0x7f0800d1;
  
  /**
   * The dkplayer_ constants form the longest contiguous block in the class, running from 0xd6 to
   * 0xfc with no gaps.
   */
  public static final int dkplayer_battery_level = 0x7f0800d6;
  
  public static final int dkplayer_ic_action_arrow_back = 0x7f0800d7;
  
  public static final int dkplayer_ic_action_autorenew = 0x7f0800d8;
  
  public static final int dkplayer_ic_action_battery = 0x7f0800d9;
  
  /**
   * The nine battery names with suffixes _10 to _90 take consecutive entries 0xda to 0xe2. For
   * example, _50 is 0x7f0800de, four above _10. Any mapping from a level to one of these IDs
   * should use the named constants rather than this spacing.
   */
  public static final int dkplayer_ic_action_battery_10 = 0x7f0800da;
  
  public static final int dkplayer_ic_action_battery_20 = 0x7f0800db;
  
  public static final int dkplayer_ic_action_battery_30 = 0x7f0800dc;
  
  public static final int dkplayer_ic_action_battery_40 = 0x7f0800dd;
  
  public static final int dkplayer_ic_action_battery_50 = 0x7f0800de;
  
  public static final int dkplayer_ic_action_battery_60 = 0x7f0800df;
  
  public static final int dkplayer_ic_action_battery_70 = 0x7f0800e0;
  
  public static final int dkplayer_ic_action_battery_80 = 0x7f0800e1;
  
  public static final int dkplayer_ic_action_battery_90 = 0x7f0800e2;
  
  public static final int dkplayer_ic_action_brightness = 0x7f0800e3;
  
  public static final int dkplayer_ic_action_close = 0x7f0800e4;
  
  public static final int dkplayer_ic_action_fast_forward = 0x7f0800e5;
  
  public static final int dkplayer_ic_action_fast_rewind = 0x7f0800e6;
  
  public static final int dkplayer_ic_action_fullscreen = 0x7f0800e7;
  
  public static final int dkplayer_ic_action_fullscreen_exit = 0x7f0800e8;
  
  public static final int dkplayer_ic_action_lock_close = 0x7f0800e9;
  
  public static final int dkplayer_ic_action_lock_open = 0x7f0800ea;
  
  public static final int dkplayer_ic_action_pause = 0x7f0800eb;
  
  public static final int dkplayer_ic_action_play_arrow = 0x7f0800ec;
  
  public static final int dkplayer_ic_action_replay = 0x7f0800ed;
  
  public static final int dkplayer_ic_action_volume_off = 0x7f0800ee;
  
  public static final int dkplayer_ic_action_volume_up = 0x7f0800ef;
  
  public static final int dkplayer_layer_progress_bar = 0x7f0800f0;
  
  public static final int dkplayer_progress_loading = 0x7f0800f1;
  
  /**
   * The plain thumb name, at 0xf2, sorts before its _normal and _pressed forms, at 0xf3 and 0xf4.
   * In the same way, each scan_ base name below sits just ahead of its state variants.
   */
  public static final int dkplayer_seekbar_thumb = 0x7f0800f2;
  
  public static final int dkplayer_seekbar_thumb_normal = 0x7f0800f3;
  
  public static final int dkplayer_seekbar_thumb_pressed = 0x7f0800f4;
  
  /**
   * The three selector_ names take 0xf5 to 0xf7, ordered by the word after "selector_": full,
   * lock, play.
   */
  public static final int dkplayer_selector_full_screen_button = 0x7f0800f5;
  
  public static final int dkplayer_selector_lock_button = 0x7f0800f6;
  
  public static final int dkplayer_selector_play_button = 0x7f0800f7;
  
  public static final int dkplayer_shape_back_bg = 0x7f0800f8;
  
  public static final int dkplayer_shape_play_bg = 0x7f0800f9;
  
  public static final int dkplayer_shape_standard_controller_top_bg = 0x7f0800fa;
  
  /**
   * This name is spelled "stardard", unlike "standard" in the name just above it. Callers must use
   * the spelling as it stands, or compilation fails.
   */
  public static final int dkplayer_shape_stardard_controller_bottom_bg = 0x7f0800fb;
  
  public static final int dkplayer_shape_status_view_btn = 0x7f0800fc;
  
  /**
   * The four fragmentation_ entries take 0x104 to 0x107, the first values here that need three hex
   * digits in the entry index.
   */
  public static final int fragmentation_help = 0x7f080104;
  
  public static final int fragmentation_ic_expandable = 0x7f080105;
  
  public static final int fragmentation_ic_right = 0x7f080106;
  
  public static final int fragmentation_ic_stack = 0x7f080107;
  
  public static final int ic_chevron_left = 0x7f08012f;
  
  public static final int ic_chevron_right = 0x7f080130;
  
  public static final int ic_mtrl_checked_circle = 0x7f080135;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f080136;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f080137;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f080138;
  
  /**
   * The three tube names sort end, middle, start, giving IDs 0x13c, 0x13d and 0x13e in that order,
   * not in the order their names might suggest.
   */
  public static final int ic_tube_end = 0x7f08013c;
  
  public static final int ic_tube_middle = 0x7f08013d;
  
  public static final int ic_tube_start = 0x7f08013e;
  
  /**
   * These three values are written in decimal but follow the same layout. 0x7f080000 is
   * 2131230720, and 2131231046 minus that is 326, or entry 0x146. The next two give 0x15c and
   * 0x17c. All three still sort between 0x13e above and 0x193 below.
   */
  public static final int icon_back_to_top = 2131231046;
  
  public static final int icon_img_error = 2131231068;
  
  public static final int icon_no_net_data = 2131231100;
  
  /**
   * The seven material_ic_ names take consecutive entries 0x193 to 0x199. The next name,
   * material_item_background, follows at 0x19a.
   */
  public static final int material_ic_calendar_black_24dp = 0x7f080193;
  
  public static final int material_ic_clear_black_24dp = 0x7f080194;
  
  public static final int material_ic_edit_black_24dp = 0x7f080195;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080196;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080197;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080198;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080199;
  
  public static final int material_item_background = 0x7f08019a;
  
  /**
   * The md_ names take 0x19b to 0x1a6 with no gaps. Each _dark form follows its plain form
   * directly.
   */
  public static final int md_btn_selected = 0x7f08019b;
  
  public static final int md_btn_selected_dark = 0x7f08019c;
  
  public static final int md_btn_selector = 0x7f08019d;
  
  public static final int md_btn_selector_dark = 0x7f08019e;
  
  public static final int md_btn_shape = 0x7f08019f;
  
  public static final int md_item_selected = 0x7f0801a0;
  
  public static final int md_item_selected_dark = 0x7f0801a1;
  
  public static final int md_item_selector = 0x7f0801a2;
  
  public static final int md_item_selector_dark = 0x7f0801a3;
  
  public static final int md_item_shape = 0x7f0801a4;
  
  public static final int md_nav_back = 0x7f0801a5;
  
  public static final int md_transparent = 0x7f0801a6;
  
  /**
   * The mtrl_ names run from 0x1b2 to 0x1ba. The popupmenu pair keeps dark after plain, at 0x1b8
   * and 0x1b9.
   */
  public static final int mtrl_dialog_background = 0x7f0801b2;
  
  public static final int mtrl_dropdown_arrow = 0x7f0801b3;
  
  public static final int mtrl_ic_arrow_drop_down = 0x7f0801b4;
  
  public static final int mtrl_ic_arrow_drop_up = 0x7f0801b5;
  
  public static final int mtrl_ic_cancel = 0x7f0801b6;
  
  public static final int mtrl_ic_error = 0x7f0801b7;
  
  public static final int mtrl_popupmenu_background = 0x7f0801b8;
  
  public static final int mtrl_popupmenu_background_dark = 0x7f0801b9;
  
  public static final int mtrl_tabs_default_indicator = 0x7f0801ba;
  
  public static final int navigation_empty_icon = 0x7f0801bc;
  
  /**
   * The notification and notify names fill 0x1bf to 0x1ca in one contiguous block of twelve.
   */
  public static final int notification_action_background = 0x7f0801bf;
  
  public static final int notification_bg = 0x7f0801c0;
  
  public static final int notification_bg_low = 0x7f0801c1;
  
  public static final int notification_bg_low_normal = 0x7f0801c2;
  
  public static final int notification_bg_low_pressed = 0x7f0801c3;
  
  public static final int notification_bg_normal = 0x7f0801c4;
  
  public static final int notification_bg_normal_pressed = 0x7f0801c5;
  
  public static final int notification_icon_background = 0x7f0801c6;
  
  public static final int notification_template_icon_bg = 0x7f0801c7;
  
  public static final int notification_template_icon_low_bg = 0x7f0801c8;
  
  public static final int notification_tile_bg = 0x7f0801c9;
  
  public static final int notify_panel_notification_icon_bg = 0x7f0801ca;
  
  public static final int on_loading = 0x7f0801d8;
  
  public static final int round = 0x7f080231;
  
  /**
   * The four scan_corner names sort bottom_left, bottom_right, top_left, top_right, which is the
   * order of their IDs 0x232 to 0x235.
   */
  public static final int scan_corner_bottom_left = 0x7f080232;
  
  public static final int scan_corner_bottom_right = 0x7f080233;
  
  public static final int scan_corner_top_left = 0x7f080234;
  
  public static final int scan_corner_top_right = 0x7f080235;
  
  public static final int scan_fail = 0x7f080236;
  
  public static final int scan_flashlight = 0x7f080237;
  
  public static final int scan_flashlight_normal = 0x7f080238;
  
  public static final int scan_flashlight_pressed = 0x7f080239;
  
  public static final int scan_history = 0x7f08023a;
  
  public static final int scan_history_normal = 0x7f08023b;
  
  public static final int scan_history_pressed = 0x7f08023c;
  
  public static final int scan_laser = 0x7f08023d;
  
  public static final int scan_photo = 0x7f08023e;
  
  public static final int scan_photo_normal = 0x7f08023f;
  
  public static final int scan_photo_pressed = 0x7f080240;
  
  /**
   * Both seekbar_ names sit at 0x24d and 0x24e, between scan_photo_pressed at 0x240 and
   * shape_btn_load at 0x25c.
   */
  public static final int seekbar_bg = 0x7f08024d;
  
  public static final int seekbar_style = 0x7f08024e;
  
  public static final int shape_btn_load = 0x7f08025c;
  
  public static final int shape_gray_line = 0x7f08026c;
  
  /**
   * The last constants reach entry 0x2e4. This is still well under the 0xffff limit of the 16-bit
   * entry field.
   */
  public static final int test_custom_background = 0x7f0802de;
  
  public static final int thumb_unfocus = 0x7f0802df;
  
  public static final int tooltip_frame_dark = 0x7f0802e3;
  
  public static final int tooltip_frame_light = 0x7f0802e4;
  
  /**
   * A private constructor with no body stops any code outside the class from creating an instance.
   * The constants are meant to be read statically.
   */
  private R$drawable() {}
}
