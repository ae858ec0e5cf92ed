/*
 * Holds a flat table of named int constants, one per dimension entry, with no logic, state or call
 * order. Callers read them as plain static values. Each field is a compile-time constant, so javac
 * copies its literal into every class compiled against it rather than reading it here at run time.
 * A changed value therefore only reaches callers once they are recompiled. Field names rise in
 * byte order down the file, and the values rise with them, so no value is given to two names.
 */
package com.bytedance.sdk.dp.dpsdk_live;

/**
 * Being final, the class cannot be subclassed, and it declares no instance members, so its only
 * use is as a namespace for the constants below.
 */
public final class R$dimen {
    /**
     * This abc_ run holds the first and lowest value, 2131165191. Each next abc_ name usually
     * takes the next integer: the content-inset pair is 2131165191 and 2131165192, one apart,
     * because nothing in the class sorts between them.
     */
    public static final int abc_action_bar_content_inset_material = 2131165191;
    public static final int abc_action_bar_content_inset_with_nav = 2131165192;
    public static final int abc_action_bar_default_height_material = 2131165193;
    public static final int abc_action_bar_default_padding_end_material = 2131165194;
    public static final int abc_action_bar_default_padding_start_material = 2131165195;
    public static final int abc_action_bar_elevation_material = 2131165196;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165197;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165198;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165199;
    public static final int abc_action_bar_stacked_max_height = 2131165200;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165201;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165202;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165203;
    public static final int abc_action_button_min_height_material = 2131165204;
    public static final int abc_action_button_min_width_material = 2131165205;
    public static final int abc_action_button_min_width_overflow_material = 2131165206;
    public static final int abc_alert_dialog_button_bar_height = 2131165207;
    public static final int abc_alert_dialog_button_dimen = 2131165208;
    public static final int abc_button_inset_horizontal_material = 2131165209;
    public static final int abc_button_inset_vertical_material = 2131165210;
    public static final int abc_button_padding_horizontal_material = 2131165211;
    public static final int abc_button_padding_vertical_material = 2131165212;
    public static final int abc_cascading_menus_min_smallest_width = 2131165213;
    public static final int abc_config_prefDialogWidth = 2131165214;
    public static final int abc_control_corner_material = 2131165215;
    public static final int abc_control_inset_material = 2131165216;
    public static final int abc_control_padding_material = 2131165217;
    public static final int abc_dialog_corner_radius_material = 2131165218;
    public static final int abc_dialog_fixed_height_major = 2131165219;
    public static final int abc_dialog_fixed_height_minor = 2131165220;
    public static final int abc_dialog_fixed_width_major = 2131165221;
    public static final int abc_dialog_fixed_width_minor = 2131165222;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165223;
    public static final int abc_dialog_list_padding_top_no_title = 2131165224;
    public static final int abc_dialog_min_width_major = 2131165225;
    public static final int abc_dialog_min_width_minor = 2131165226;
    public static final int abc_dialog_padding_material = 2131165227;
    public static final int abc_dialog_padding_top_material = 2131165228;
    public static final int abc_dialog_title_divider_material = 2131165229;
    public static final int abc_disabled_alpha_material_dark = 2131165230;
    public static final int abc_disabled_alpha_material_light = 2131165231;
    public static final int abc_dropdownitem_icon_width = 2131165232;
    public static final int abc_dropdownitem_text_padding_left = 2131165233;
    public static final int abc_dropdownitem_text_padding_right = 2131165234;
    public static final int abc_edit_text_inset_bottom_material = 2131165235;
    public static final int abc_edit_text_inset_horizontal_material = 2131165236;
    public static final int abc_edit_text_inset_top_material = 2131165237;
    /**
     * After abc_floating_window_z (2131165238), the next value is 2131165242, so 2131165239 to
     * 2131165241 belong to no field in this class. A lookup by any of those numbers finds no name
     * here.
     */
    public static final int abc_floating_window_z = 2131165238;
    public static final int abc_list_item_padding_horizontal_material = 2131165242;
    public static final int abc_panel_menu_list_width = 2131165243;
    public static final int abc_progress_bar_height_material = 2131165244;
    public static final int abc_search_view_preferred_height = 2131165245;
    public static final int abc_search_view_preferred_width = 2131165246;
    public static final int abc_seekbar_track_background_height_material = 2131165247;
    public static final int abc_seekbar_track_progress_height_material = 2131165248;
    public static final int abc_select_dialog_padding_start_material = 2131165249;
    /**
     * The numbering skips again before this entry, from 2131165249 to 2131165253. The three values
     * in between are unused here, in the same way as the skip above.
     */
    public static final int abc_switch_padding = 2131165253;
    /**
     * Fourteen text-size entries follow, from body_1 through title_material_toolbar, on the
     * consecutive values 2131165254 to 2131165271. The toolbar variants sort directly after their
     * base names because "_toolbar" extends the shorter name.
     */
    public static final int abc_text_size_body_1_material = 2131165254;
    public static final int abc_text_size_body_2_material = 2131165255;
    public static final int abc_text_size_button_material = 2131165256;
    public static final int abc_text_size_caption_material = 2131165257;
    public static final int abc_text_size_display_1_material = 2131165258;
    public static final int abc_text_size_display_2_material = 2131165259;
    public static final int abc_text_size_display_3_material = 2131165260;
    public static final int abc_text_size_display_4_material = 2131165261;
    public static final int abc_text_size_headline_material = 2131165262;
    public static final int abc_text_size_large_material = 2131165263;
    public static final int abc_text_size_medium_material = 2131165264;
    public static final int abc_text_size_menu_header_material = 2131165265;
    public static final int abc_text_size_menu_material = 2131165266;
    public static final int abc_text_size_small_material = 2131165267;
    public static final int abc_text_size_subhead_material = 2131165268;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165269;
    public static final int abc_text_size_title_material = 2131165270;
    public static final int abc_text_size_title_material_toolbar = 2131165271;
    /**
     * The cardview group starts at 2131165277, six past the last abc_ value of 2131165271, and
     * then runs without a break through 2131165279.
     */
    public static final int cardview_compat_inset_shadow = 2131165277;
    public static final int cardview_default_elevation = 2131165278;
    public static final int cardview_default_radius = 2131165279;
    /**
     * The compat_ group opens at 2131165282 after another skip of two values. Its seven names fill
     * 2131165282 to 2131165288 in order.
     */
    public static final int compat_button_inset_horizontal_material = 2131165282;
    public static final int compat_button_inset_vertical_material = 2131165283;
    public static final int compat_button_padding_horizontal_material = 2131165284;
    public static final int compat_button_padding_vertical_material = 2131165285;
    public static final int compat_control_corner_material = 2131165286;
    public static final int compat_notification_large_icon_max_height = 2131165287;
    public static final int compat_notification_large_icon_max_width = 2131165288;
    /**
     * The design_ entries start at 2131165305. Inside this run there are two single-value holes:
     * 2131165317, between the bottom-navigation text size and the modal-sheet elevation, and
     * 2131165336, between the inline snackbar width and its corner radius.
     */
    public static final int design_appbar_elevation = 2131165305;
    public static final int design_bottom_navigation_active_item_max_width = 2131165306;
    public static final int design_bottom_navigation_active_item_min_width = 2131165307;
    public static final int design_bottom_navigation_active_text_size = 2131165308;
    public static final int design_bottom_navigation_elevation = 2131165309;
    public static final int design_bottom_navigation_height = 2131165310;
    public static final int design_bottom_navigation_icon_size = 2131165311;
    public static final int design_bottom_navigation_item_max_width = 2131165312;
    public static final int design_bottom_navigation_item_min_width = 2131165313;
    public static final int design_bottom_navigation_margin = 2131165314;
    public static final int design_bottom_navigation_shadow_height = 2131165315;
    public static final int design_bottom_navigation_text_size = 2131165316;
    public static final int design_bottom_sheet_modal_elevation = 2131165318;
    public static final int design_bottom_sheet_peek_height_min = 2131165319;
    public static final int design_fab_border_width = 2131165320;
    public static final int design_fab_elevation = 2131165321;
    public static final int design_fab_image_size = 2131165322;
    public static final int design_fab_size_mini = 2131165323;
    public static final int design_fab_size_normal = 2131165324;
    public static final int design_fab_translation_z_hovered_focused = 2131165325;
    public static final int design_fab_translation_z_pressed = 2131165326;
    public static final int design_navigation_elevation = 2131165327;
    public static final int design_navigation_icon_padding = 2131165328;
    public static final int design_navigation_icon_size = 2131165329;
    public static final int design_navigation_item_horizontal_padding = 2131165330;
    public static final int design_navigation_item_icon_padding = 2131165331;
    public static final int design_navigation_max_width = 2131165332;
    public static final int design_navigation_padding_bottom = 2131165333;
    public static final int design_navigation_separator_vertical_padding = 2131165334;
    public static final int design_snackbar_action_inline_max_width = 2131165335;
    public static final int design_snackbar_background_corner_radius = 2131165337;
    public static final int design_snackbar_elevation = 2131165338;
    public static final int design_snackbar_extra_spacing_horizontal = 2131165339;
    public static final int design_snackbar_max_width = 2131165340;
    public static final int design_snackbar_min_width = 2131165341;
    public static final int design_snackbar_padding_horizontal = 2131165342;
    public static final int design_snackbar_padding_vertical = 2131165343;
    public static final int design_snackbar_padding_vertical_2lines = 2131165344;
    public static final int design_snackbar_text_size = 2131165345;
    public static final int design_tab_max_width = 2131165346;
    public static final int design_tab_scrollable_min_width = 2131165347;
    public static final int design_tab_text_size = 2131165348;
    public static final int design_tab_text_size_2line = 2131165349;
    public static final int design_textinput_caption_translate_y = 2131165350;
    /**
     * Both disabled_alpha names sort after every design_ name because "di" follows "de". So they
     * carry the next values, 2131165351 and 2131165352, straight after
     * design_textinput_caption_translate_y.
     */
    public static final int disabled_alpha_material_dark = 2131165351;
    public static final int disabled_alpha_material_light = 2131165352;
    /**
     * The fastscroll_ trio is a forty-value jump past the last preceding entry: 2131165352 plus 40
     * gives 2131165392. The three names then take 2131165392 to 2131165394.
     */
    public static final int fastscroll_default_thickness = 2131165392;
    public static final int fastscroll_margin = 2131165393;
    public static final int fastscroll_minimum_range = 2131165394;
    /**
     * The highlight_, hint_ and hint_pressed_ alpha names make one gap-free run from 2131165400 to
     * 2131165406. The dark and light variants of each name sit on adjacent values.
     */
    public static final int highlight_alpha_material_colored = 2131165400;
    public static final int highlight_alpha_material_dark = 2131165401;
    public static final int highlight_alpha_material_light = 2131165402;
    public static final int hint_alpha_material_dark = 2131165403;
    public static final int hint_alpha_material_light = 2131165404;
    public static final int hint_pressed_alpha_material_dark = 2131165405;
    public static final int hint_pressed_alpha_material_light = 2131165406;
    /**
     * The item_touch_helper_ entries follow without a break, at 2131165407 to 2131165409. After
     * them comes the widest skip in the file, 107 values up to the next field.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165407;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165408;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165409;
    /**
     * The mohist_utility_ pair is taken as named. It sits at 2131165516 and 2131165517, which is
     * 2131165409 plus 107 and plus 108.
     */
    public static final int mohist_utility_large_pad_min_height = 2131165516;
    public static final int mohist_utility_large_pad_min_width = 2131165517;
    /**
     * This name sorts before mtrl_bottomappbar_fab_cradle_margin because the capital O (code 79)
     * ranks below the underscore (code 95) in byte order. That is why it holds the smaller value,
     * 2131165530, and the cradle margin holds 2131165532. Nothing in the class uses 2131165531.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131165530;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131165532;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165533;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165534;
    public static final int mtrl_bottomappbar_height = 2131165535;
    /**
     * Twenty-two mtrl_btn_ names fill the gap-free range 2131165536 to 2131165557. Of these, the
     * five _z names and the two elevation names sort among the others by byte order.
     */
    public static final int mtrl_btn_corner_radius = 2131165536;
    public static final int mtrl_btn_dialog_btn_min_width = 2131165537;
    public static final int mtrl_btn_disabled_elevation = 2131165538;
    public static final int mtrl_btn_disabled_z = 2131165539;
    public static final int mtrl_btn_elevation = 2131165540;
    public static final int mtrl_btn_focused_z = 2131165541;
    public static final int mtrl_btn_hovered_z = 2131165542;
    public static final int mtrl_btn_icon_btn_padding_left = 2131165543;
    public static final int mtrl_btn_icon_padding = 2131165544;
    public static final int mtrl_btn_inset = 2131165545;
    public static final int mtrl_btn_letter_spacing = 2131165546;
    public static final int mtrl_btn_padding_bottom = 2131165547;
    public static final int mtrl_btn_padding_left = 2131165548;
    public static final int mtrl_btn_padding_right = 2131165549;
    public static final int mtrl_btn_padding_top = 2131165550;
    public static final int mtrl_btn_pressed_z = 2131165551;
    public static final int mtrl_btn_stroke_size = 2131165552;
    public static final int mtrl_btn_text_btn_icon_padding = 2131165553;
    public static final int mtrl_btn_text_btn_padding_left = 2131165554;
    public static final int mtrl_btn_text_btn_padding_right = 2131165555;
    public static final int mtrl_btn_text_size = 2131165556;
    public static final int mtrl_btn_z = 2131165557;
    /**
     * The mtrl_card_ and mtrl_chip_ pairs sit together at 2131165603 to 2131165606, which is 46
     * values past mtrl_btn_z at 2131165557.
     */
    public static final int mtrl_card_elevation = 2131165603;
    public static final int mtrl_card_spacing = 2131165604;
    public static final int mtrl_chip_pressed_translation_z = 2131165605;
    public static final int mtrl_chip_text_size = 2131165606;
    /**
     * The mtrl fab entries skip a value: elevation is 2131165628 and the hovered-focused
     * translation is 2131165630. No field in this class holds 2131165629.
     */
    public static final int mtrl_fab_elevation = 2131165628;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131165630;
    public static final int mtrl_fab_translation_z_pressed = 2131165631;
    /**
     * The three mtrl_navigation_ names take 2131165642 to 2131165644 in a row, eleven values after
     * the last fab translation at 2131165631.
     */
    public static final int mtrl_navigation_elevation = 2131165642;
    public static final int mtrl_navigation_item_horizontal_padding = 2131165643;
    public static final int mtrl_navigation_item_icon_padding = 2131165644;
    /**
     * From here to mtrl_toolbar_default_height the values skip single numbers several times:
     * 2131165663 after the snackbar corner radius, 2131165665 after the snackbar margin, and
     * 2131165674 before the toolbar height. Each of them is a value that no field in this class
     * uses.
     */
    public static final int mtrl_snackbar_background_corner_radius = 2131165662;
    public static final int mtrl_snackbar_margin = 2131165664;
    /**
     * The five textinput box names run consecutively from 2131165666 to 2131165670. The medium and
     * small corner radii are ordered medium first because "m" precedes "s".
     */
    public static final int mtrl_textinput_box_corner_radius_medium = 2131165666;
    public static final int mtrl_textinput_box_corner_radius_small = 2131165667;
    public static final int mtrl_textinput_box_label_cutout_padding = 2131165668;
    public static final int mtrl_textinput_box_stroke_width_default = 2131165669;
    public static final int mtrl_textinput_box_stroke_width_focused = 2131165670;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131165673;
    public static final int mtrl_toolbar_default_height = 2131165675;
    /**
     * The fifteen notification_ entries are contiguous, from 2131165683 to 2131165697. Within
     * them, each large-icon height and width pair sits on neighbouring values.
     */
    public static final int notification_action_icon_size = 2131165683;
    public static final int notification_action_text_size = 2131165684;
    public static final int notification_big_circle_margin = 2131165685;
    public static final int notification_content_margin_start = 2131165686;
    public static final int notification_large_icon_height = 2131165687;
    public static final int notification_large_icon_width = 2131165688;
    public static final int notification_main_column_padding_top = 2131165689;
    public static final int notification_media_narrow_margin = 2131165690;
    public static final int notification_right_icon_size = 2131165691;
    public static final int notification_right_side_padding_top = 2131165692;
    public static final int notification_small_icon_background_padding = 2131165693;
    public static final int notification_small_icon_size_as_large = 2131165694;
    public static final int notification_subtext_size = 2131165695;
    public static final int notification_top_pad = 2131165696;
    public static final int notification_top_pad_large_text = 2131165697;
    /**
     * The four subtitle_ names hold 2131165738 to 2131165741, which is 41 past the last
     * notification value.
     */
    public static final int subtitle_corner_radius = 2131165738;
    public static final int subtitle_outline_width = 2131165739;
    public static final int subtitle_shadow_offset = 2131165740;
    public static final int subtitle_shadow_radius = 2131165741;
    /**
     * The tooltip_ group covers 2131165745 to 2131165752 without a break. The two y-offset names
     * close it, non_touch before touch, because "n" precedes "t".
     */
    public static final int tooltip_corner_radius = 2131165745;
    public static final int tooltip_horizontal_padding = 2131165746;
    public static final int tooltip_margin = 2131165747;
    public static final int tooltip_precise_anchor_extra_offset = 2131165748;
    public static final int tooltip_precise_anchor_threshold = 2131165749;
    public static final int tooltip_vertical_padding = 2131165750;
    public static final int tooltip_y_offset_non_touch = 2131165751;
    public static final int tooltip_y_offset_touch = 2131165752;
    /**
     * Every ttdp_ value from here to the end is consecutive: 135 names on 2131165754 through
     * 2131165888, with no skips. So the position of a name within this run, counted from zero,
     * plus 2131165754 gives its value. For example, ttdp_comment_goto_icon_size is one step in and
     * holds 2131165755.
     */
    public static final int ttdp_author2_cover_height = 2131165754;
    /**
     * Many ttdp_ names come as a base entry and an _xl entry. The _xl form always follows its base
     * directly and holds the value one higher, as here: 2131165755 and 2131165756.
     */
    public static final int ttdp_comment_goto_icon_size = 2131165755;
    public static final int ttdp_comment_goto_icon_size_xl = 2131165756;
    public static final int ttdp_comment_other = 2131165757;
    public static final int ttdp_default_loading_side = 2131165758;
    /**
     * The five ttdp_dimen_report_ names sit between the grid item height and the dislike entries,
     * taking 2131165760 to 2131165765. They are placed by byte order, not grouped by meaning.
     */
    public static final int ttdp_dimen_grid_item_height = 2131165759;
    public static final int ttdp_dimen_report_btn_height = 2131165760;
    public static final int ttdp_dimen_report_btn_text_size = 2131165761;
    public static final int ttdp_dimen_report_btn_width = 2131165762;
    public static final int ttdp_dimen_report_et_limit_text_size = 2131165763;
    public static final int ttdp_dimen_report_split_line_height = 2131165764;
    public static final int ttdp_dimen_report_text_size = 2131165765;
    /**
     * The seven ttdp_dislike_ names run from 2131165766 to 2131165772. The dialog entries come
     * between the detail and feed entries because "detail" < "dialog" < "feed".
     */
    public static final int ttdp_dislike_detail_default_bar_height = 2131165766;
    public static final int ttdp_dislike_dialog_arrow_shift = 2131165767;
    public static final int ttdp_dislike_dialog_max_width = 2131165768;
    public static final int ttdp_dislike_dialog_radius = 2131165769;
    public static final int ttdp_dislike_dialog_tobar_space = 2131165770;
    public static final int ttdp_dislike_feed_item_horizontal_margin = 2131165771;
    public static final int ttdp_dislike_list_item_horizontal_outside_padding = 2131165772;
    public static final int ttdp_home_page_cover_offset = 2131165773;
    public static final int ttdp_home_page_title_height = 2131165774;
    public static final int ttdp_input_hint_text_size = 2131165775;
    public static final int ttdp_input_hint_text_size_xl = 2131165776;
    public static final int ttdp_input_icon_pen_size = 2131165777;
    public static final int ttdp_input_icon_pen_size_xl = 2131165778;
    public static final int ttdp_iv_input_text_size = 2131165779;
    public static final int ttdp_iv_input_text_size_xl = 2131165780;
    public static final int ttdp_iv_submit_icon_size = 2131165781;
    public static final int ttdp_native_ad_button_radius = 2131165782;
    public static final int ttdp_native_ad_click_area_radius = 2131165783;
    /**
     * This starts the longest family in the class: the ttdp_news_ names run unbroken from
     * 2131165784 to 2131165862. Within them, the detail, source, title, toast and video sub-groups
     * follow in byte order.
     */
    public static final int ttdp_news_big_image_height = 2131165784;
    public static final int ttdp_news_channel_text_size = 2131165785;
    public static final int ttdp_news_comment_margin_left = 2131165786;
    public static final int ttdp_news_detail_favor_img_height = 2131165787;
    public static final int ttdp_news_detail_favor_img_height_xl = 2131165788;
    public static final int ttdp_news_detail_favor_img_width = 2131165789;
    public static final int ttdp_news_detail_favor_img_width_xl = 2131165790;
    /**
     * Among the news detail entries, some base names have no _xl partner, for example the divide
     * line height and width. So the value one higher is not always an _xl form; here it is the
     * next base name.
     */
    public static final int ttdp_news_detail_like_divide_line_height = 2131165791;
    public static final int ttdp_news_detail_like_divide_line_width = 2131165792;
    public static final int ttdp_news_detail_like_img_height = 2131165793;
    public static final int ttdp_news_detail_like_img_height_xl = 2131165794;
    public static final int ttdp_news_detail_like_layout_height = 2131165795;
    public static final int ttdp_news_detail_like_margin = 2131165796;
    public static final int ttdp_news_detail_like_text_size = 2131165797;
    public static final int ttdp_news_detail_search_text_item_size = 2131165798;
    public static final int ttdp_news_detail_search_text_item_size_xl = 2131165799;
    public static final int ttdp_news_detail_search_title = 2131165800;
    public static final int ttdp_news_detail_search_title_xl = 2131165801;
    public static final int ttdp_news_detail_share_img_height = 2131165802;
    public static final int ttdp_news_detail_share_img_height_xl = 2131165803;
    public static final int ttdp_news_detail_share_img_width = 2131165804;
    public static final int ttdp_news_detail_share_img_width_xl = 2131165805;
    public static final int ttdp_news_detail_text_sub_title = 2131165806;
    public static final int ttdp_news_detail_text_sub_title_xl = 2131165807;
    public static final int ttdp_news_detail_text_title = 2131165808;
    public static final int ttdp_news_detail_text_title_xl = 2131165809;
    public static final int ttdp_news_detail_video_ad_title = 2131165810;
    public static final int ttdp_news_detail_video_ad_title_xl = 2131165811;
    public static final int ttdp_news_detail_video_close_ad = 2131165812;
    public static final int ttdp_news_detail_video_close_ad_xl = 2131165813;
    public static final int ttdp_news_detail_video_name_title = 2131165814;
    public static final int ttdp_news_detail_video_name_title_xl = 2131165815;
    /**
     * The pt_time pair and the other video detail pairs each keep the base-then-_xl order. Here
     * the values are 2131165816 and 2131165817.
     */
    public static final int ttdp_news_detail_video_pt_time = 2131165816;
    public static final int ttdp_news_detail_video_pt_time_xl = 2131165817;
    public static final int ttdp_news_detail_video_title = 2131165818;
    public static final int ttdp_news_detail_video_title_xl = 2131165819;
    public static final int ttdp_news_detail_video_view_more = 2131165820;
    public static final int ttdp_news_detail_video_view_more_xl = 2131165821;
    public static final int ttdp_news_dislike_height = 2131165822;
    public static final int ttdp_news_dislike_margin_right = 2131165823;
    public static final int ttdp_news_dislike_width = 2131165824;
    public static final int ttdp_news_error_toast_width = 2131165825;
    public static final int ttdp_news_image_rect_round_radius = 2131165826;
    public static final int ttdp_news_item_divider_height = 2131165827;
    public static final int ttdp_news_no_network_icon_height = 2131165828;
    public static final int ttdp_news_no_network_icon_width = 2131165829;
    public static final int ttdp_news_no_network_text_margin_top = 2131165830;
    public static final int ttdp_news_no_network_text_size = 2131165831;
    public static final int ttdp_news_no_update_toast_width = 2131165832;
    public static final int ttdp_news_small_image_layout_height = 2131165833;
    public static final int ttdp_news_small_image_margin_left = 2131165834;
    public static final int ttdp_news_small_image_width = 2131165835;
    public static final int ttdp_news_small_image_width_xl = 2131165836;
    public static final int ttdp_news_small_video_duration_bg_height = 2131165837;
    public static final int ttdp_news_small_video_duration_bg_height_xl = 2131165838;
    public static final int ttdp_news_source_margin_bottom = 2131165839;
    public static final int ttdp_news_source_margin_top = 2131165840;
    public static final int ttdp_news_source_text_size = 2131165841;
    public static final int ttdp_news_source_text_size_xl = 2131165842;
    public static final int ttdp_news_three_image_height = 2131165843;
    public static final int ttdp_news_three_image_height_xl = 2131165844;
    public static final int ttdp_news_three_image_margin_left = 2131165845;
    public static final int ttdp_news_title_margin_left = 2131165846;
    public static final int ttdp_news_title_margin_top = 2131165847;
    public static final int ttdp_news_title_text_size = 2131165848;
    public static final int ttdp_news_title_text_size_xl = 2131165849;
    public static final int ttdp_news_toast_height = 2131165850;
    public static final int ttdp_news_toast_layout_height = 2131165851;
    public static final int ttdp_news_toast_text_size = 2131165852;
    public static final int ttdp_news_toast_text_size_xl = 2131165853;
    public static final int ttdp_news_update_toast_width = 2131165854;
    /**
     * The news video duration height has no _xl form, but its width does. So the next three values
     * are height 2131165855, width 2131165856 and width_xl 2131165857.
     */
    public static final int ttdp_news_video_duration_bg_height = 2131165855;
    public static final int ttdp_news_video_duration_bg_width = 2131165856;
    public static final int ttdp_news_video_duration_bg_width_xl = 2131165857;
    public static final int ttdp_news_video_duration_margin_bottom = 2131165858;
    public static final int ttdp_news_video_duration_margin_right = 2131165859;
    public static final int ttdp_news_video_duration_text_size = 2131165860;
    public static final int ttdp_news_video_duration_text_size_xl = 2131165861;
    public static final int ttdp_news_video_play_size = 2131165862;
    /**
     * This _xl name has no base entry in the class. It therefore sits alone at 2131165863, between
     * the last news entry and the status text size pair.
     */
    public static final int ttdp_refresh_load_more_text_size_xl = 2131165863;
    public static final int ttdp_status_text_view_size = 2131165864;
    public static final int ttdp_status_text_view_size_xl = 2131165865;
    public static final int ttdp_toast_text_size_default = 2131165866;
    public static final int ttdp_toast_text_size_xl = 2131165867;
    public static final int ttdp_tv_comment_count_text_size = 2131165868;
    public static final int ttdp_tv_comment_count_text_size_xl = 2131165869;
    /**
     * The ttdp_video_card_ names fill 2131165870 to 2131165887, ordered by byte order of their
     * suffixes. For example, "item_divider" comes before "item_height", which comes before
     * "item_offset".
     */
    public static final int ttdp_video_card_dislike_height = 2131165870;
    public static final int ttdp_video_card_dislike_width = 2131165871;
    public static final int ttdp_video_card_footer_width = 2131165872;
    public static final int ttdp_video_card_item_divider_width = 2131165873;
    public static final int ttdp_video_card_item_height = 2131165874;
    public static final int ttdp_video_card_item_offset = 2131165875;
    public static final int ttdp_video_card_item_shadow_height = 2131165876;
    public static final int ttdp_video_card_item_width = 2131165877;
    public static final int ttdp_video_card_iv_margin_top = 2131165878;
    public static final int ttdp_video_card_iv_round_radius = 2131165879;
    public static final int ttdp_video_card_load_text_size = 2131165880;
    public static final int ttdp_video_card_margin = 2131165881;
    public static final int ttdp_video_card_margin_bottom = 2131165882;
    public static final int ttdp_video_card_refresh_anim_height = 2131165883;
    public static final int ttdp_video_card_refresh_anim_width = 2131165884;
    public static final int ttdp_video_card_refresh_text_margin_left = 2131165885;
    public static final int ttdp_video_card_text_size = 2131165886;
    public static final int ttdp_video_card_text_size_xl = 2131165887;
    /**
     * This field closes the table and holds the highest value, 2131165888, one past
     * ttdp_video_card_text_size_xl.
     */
    public static final int ttdp_video_single_card_item_shadow_height = 2131165888;

    /**
     * The private constructor blocks instantiation from outside the class. Together with the final
     * modifier, it leaves the static constants as the only usable members.
     */
    private R$dimen() {
    }

}
