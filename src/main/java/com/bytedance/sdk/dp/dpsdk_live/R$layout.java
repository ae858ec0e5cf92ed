/*
 * Maps each layout name to a fixed int ID, kept in public static final fields of a class that
 * cannot be instantiated. Within each run, values climb by one in declaration order, and there are
 * gaps between runs, so no ID should be worked out from another by arithmetic. Some fields get
 * their value in the declaration; these are constant variables that Java copies into each class
 * that reads them. The rest are blank finals given their value in the static initializer, so
 * readers fetch them from this class at run time once it has been initialized.
 */
package com.bytedance.sdk.dp.dpsdk_live;

/**
 * Declared final and holding only static members, so the class is purely a namespace for the ID
 * constants; subclassing is ruled out, and the private constructor at the end blocks instances.
 */
public final class R$layout {
  /**
   * A constant initializer makes this a compile-time constant, so any class that uses it keeps its
   * own copy of 2131558416. Changing the value here has no effect on those users until they are
   * rebuilt.
   */
  public static final int abc_action_bar_title_item = 2131558416;
  
  public static final int abc_action_bar_up_container = 2131558417;
  
  public static final int abc_action_menu_item_layout = 2131558418;
  
  public static final int abc_action_menu_layout = 2131558419;
  
  public static final int abc_action_mode_bar = 2131558420;
  
  public static final int abc_action_mode_close_item_material = 2131558421;
  
  public static final int abc_activity_chooser_view = 2131558422;
  
  public static final int abc_activity_chooser_view_list_item = 2131558423;
  
  public static final int abc_alert_dialog_button_bar_material = 2131558424;
  
  public static final int abc_alert_dialog_material = 2131558425;
  
  public static final int abc_alert_dialog_title_material = 2131558426;
  
  public static final int abc_cascading_menu_item_layout = 2131558427;
  
  public static final int abc_dialog_title_material = 2131558428;
  
  /**
   * The abc_ fields run from 2131558416 to 2131558443 with no gap: 28 fields and 28 values, all
   * given inline.
   */
  public static final int abc_expanded_menu_layout = 2131558429;
  
  public static final int abc_list_menu_item_checkbox = 2131558430;
  
  public static final int abc_list_menu_item_icon = 2131558431;
  
  public static final int abc_list_menu_item_layout = 2131558432;
  
  public static final int abc_list_menu_item_radio = 2131558433;
  
  public static final int abc_popup_menu_header_item_layout = 2131558434;
  
  public static final int abc_popup_menu_item_layout = 2131558435;
  
  public static final int abc_screen_content_include = 2131558436;
  
  public static final int abc_screen_simple = 2131558437;
  
  public static final int abc_screen_simple_overlay_action_mode = 2131558438;
  
  public static final int abc_screen_toolbar = 2131558439;
  
  public static final int abc_search_dropdown_item_icons_2line = 2131558440;
  
  public static final int abc_search_view = 2131558441;
  
  public static final int abc_select_dialog_material = 2131558442;
  
  public static final int abc_tooltip = 2131558443;
  
  /**
   * Jumps from 2131558443 in the field above to 2131558450, so the six values in between belong to
   * no field of this class. Stepping from one ID to the next would land on values not named here.
   */
  public static final int activity_simulate = 2131558450;
  
  public static final int applog_activity_simulate = 2131558451;
  
  /**
   * Another gap, from 2131558451 to 2131558472; from here the design_ fields run from 2131558472
   * to 2131558484 without a break.
   */
  public static final int design_bottom_navigation_item = 2131558472;
  
  public static final int design_bottom_sheet_dialog = 2131558473;
  
  public static final int design_layout_snackbar = 2131558474;
  
  public static final int design_layout_snackbar_include = 2131558475;
  
  public static final int design_layout_tab_icon = 2131558476;
  
  public static final int design_layout_tab_text = 2131558477;
  
  public static final int design_menu_item_action_area = 2131558478;
  
  public static final int design_navigation_item = 2131558479;
  
  public static final int design_navigation_item_header = 2131558480;
  
  public static final int design_navigation_item_separator = 2131558481;
  
  public static final int design_navigation_item_subheader = 2131558482;
  
  public static final int design_navigation_menu = 2131558483;
  
  public static final int design_navigation_menu_item = 2131558484;
  
  /**
   * The run resumes much higher, at 2131558708, so the two mtrl_ fields and the notification_
   * block after them are separate ranges.
   */
  public static final int mtrl_layout_snackbar = 2131558708;
  
  public static final int mtrl_layout_snackbar_include = 2131558709;
  
  /**
   * Starts fifteen notification_ fields that take 2131558721 through 2131558735 in declaration
   * order, all inline.
   */
  public static final int notification_action = 2131558721;
  
  public static final int notification_action_tombstone = 2131558722;
  
  public static final int notification_media_action = 2131558723;
  
  public static final int notification_media_cancel_action = 2131558724;
  
  public static final int notification_template_big_media = 2131558725;
  
  public static final int notification_template_big_media_custom = 2131558726;
  
  public static final int notification_template_big_media_narrow = 2131558727;
  
  public static final int notification_template_big_media_narrow_custom = 2131558728;
  
  public static final int notification_template_custom_big = 2131558729;
  
  public static final int notification_template_icon_group = 2131558730;
  
  public static final int notification_template_lines_media = 2131558731;
  
  public static final int notification_template_media = 2131558732;
  
  public static final int notification_template_media_custom = 2131558733;
  
  public static final int notification_template_part_chronometer = 2131558734;
  
  public static final int notification_template_part_time = 2131558735;
  
  /**
   * Resumes at 2131558788, after notification_template_part_time ended at 2131558735. The three
   * select_dialog_ values are consecutive, and then support_simple_spinner_dropdown_item skips
   * ahead to 2131558797.
   */
  public static final int select_dialog_item_material = 2131558788;
  
  public static final int select_dialog_multichoice_material = 2131558789;
  
  public static final int select_dialog_singlechoice_material = 2131558790;
  
  public static final int support_simple_spinner_dropdown_item = 2131558797;
  
  /**
   * Starts the ttdp_ range at 2131558824, which runs without gaps to 2131558969. This first field
   * is set inline, while its neighbour ttdp_act_author2 gets 2131558825 from the static block.
   */
  public static final int ttdp_act_author = 2131558824;
  
  /**
   * First blank final. Java requires it to be assigned exactly once before class initialization
   * ends, which the static block does. Because it is not a constant variable, each read goes
   * through this class, and the first read triggers its initialization.
   */
  public static final int ttdp_act_author2;
  
  public static final int ttdp_act_browser;
  
  public static final int ttdp_act_draw_play;
  
  public static final int ttdp_act_fragment_container;
  
  public static final int ttdp_act_news_detail;
  
  public static final int ttdp_act_search;
  
  public static final int ttdp_activity_privacy_setting;
  
  public static final int ttdp_activity_report;
  
  public static final int ttdp_author_block_dialog_layout;
  
  public static final int ttdp_author_mix_item_view;
  
  public static final int ttdp_banner;
  
  public static final int ttdp_banner_view;
  
  public static final int ttdp_bubble_view;
  
  public static final int ttdp_comment_input_view;
  
  public static final int ttdp_comment_view;
  
  public static final int ttdp_delete_commemt_confirm_layout;
  
  public static final int ttdp_delete_commemt_confirm_layout2;
  
  public static final int ttdp_dialog_privacy;
  
  public static final int ttdp_dislike_dialog_index_layout;
  
  public static final int ttdp_dislike_dialog_index_layout_xl_font;
  
  public static final int ttdp_dislike_dialog_layout;
  
  public static final int ttdp_dislike_label;
  
  public static final int ttdp_dlg_author_follow_layout;
  
  public static final int ttdp_draw_follow_succ_layout;
  
  public static final int ttdp_draw_mix_dialog_footer_item_view;
  
  public static final int ttdp_draw_mix_dialog_item_view;
  
  public static final int ttdp_draw_mix_dialog_layout;
  
  public static final int ttdp_draw_share_layout;
  
  public static final int ttdp_fav_invalid_layout;
  
  public static final int ttdp_frag_author2;
  
  public static final int ttdp_frag_basic_recycler_view;
  
  public static final int ttdp_frag_detail_text;
  
  public static final int ttdp_frag_detail_video;
  
  public static final int ttdp_frag_draw;
  
  public static final int ttdp_frag_draw_box;
  
  public static final int ttdp_frag_draw_comment;
  
  public static final int ttdp_frag_draw_comment2;
  
  public static final int ttdp_frag_grid;
  
  public static final int ttdp_frag_home_page;
  
  public static final int ttdp_frag_live_card;
  
  public static final int ttdp_frag_report;
  
  /**
   * An inline constant placed among blank finals: its value 2131558866 falls between
   * ttdp_frag_report (2131558865) and ttdp_guide_view_for_follow_step1 (2131558867), both set in
   * the static block, so the ID sequence crosses both kinds of field.
   */
  public static final int ttdp_fragment_guide = 2131558866;
  
  public static final int ttdp_guide_view_for_follow_step1;
  
  public static final int ttdp_guide_view_for_follow_step2;
  
  public static final int ttdp_guide_view_for_follow_step3;
  
  /**
   * Inline again at 2131558870, right after ttdp_guide_view_for_follow_step3 takes 2131558869 in
   * the static block.
   */
  public static final int ttdp_icd_author2_header = 2131558870;
  
  public static final int ttdp_icd_draw_item_ringtone_title;
  
  /**
   * Begins six inline constants, 2131558872 to 2131558877, that fill the gap between
   * ttdp_icd_draw_item_ringtone_title (2131558871) and ttdp_item_author2_video (2131558878), both
   * assigned in the static block.
   */
  public static final int ttdp_icd_draw_item_video_ad_big_card = 2131558872;
  
  public static final int ttdp_icd_draw_item_video_ad_big_card1 = 2131558873;
  
  public static final int ttdp_icd_draw_item_video_ad_coupon = 2131558874;
  
  public static final int ttdp_icd_draw_item_video_ad_small_card = 2131558875;
  
  public static final int ttdp_icd_draw_item_video_ad_small_card1 = 2131558876;
  
  public static final int ttdp_icd_draw_item_video_ad_small_card2 = 2131558877;
  
  /**
   * Back to blank finals; this field and the next two take 2131558878, 2131558879 and 2131558880
   * in order.
   */
  public static final int ttdp_item_author2_video;
  
  public static final int ttdp_item_author_block_view;
  
  public static final int ttdp_item_draw_video;
  
  public static final int ttdp_item_draw_video_ad;
  
  public static final int ttdp_item_draw_video_ad_native;
  
  /**
   * The only inline value in this group: 2131558883, one past ttdp_item_draw_video_ad_native
   * (2131558882) and one before ttdp_item_draw_video_live (2131558884).
   */
  public static final int ttdp_item_draw_video_ad_over_layout = 2131558883;
  
  public static final int ttdp_item_draw_video_live;
  
  public static final int ttdp_item_empty_content;
  
  public static final int ttdp_item_favaorite_video;
  
  public static final int ttdp_item_focus;
  
  public static final int ttdp_item_grid_ad;
  
  public static final int ttdp_item_grid_ad_card;
  
  public static final int ttdp_item_grid_video;
  
  public static final int ttdp_item_grid_video_card;
  
  public static final int ttdp_item_live_card;
  
  public static final int ttdp_item_live_card_ad;
  
  public static final int ttdp_item_live_follow_list;
  
  public static final int ttdp_item_news_ad;
  
  public static final int ttdp_item_news_ad_mix;
  
  public static final int ttdp_item_news_big_image;
  
  /**
   * Like every _xl_font field here, its value is one more than the field with the same name minus
   * that suffix: ttdp_item_news_big_image has 2131558897 and this one has 2131558898.
   */
  public static final int ttdp_item_news_big_image_xl_font;
  
  public static final int ttdp_item_news_no_image;
  
  public static final int ttdp_item_news_no_image_xl_font;
  
  public static final int ttdp_item_news_related_ad;
  
  public static final int ttdp_item_news_related_image;
  
  public static final int ttdp_item_news_related_image_xl_font;
  
  public static final int ttdp_item_news_related_video;
  
  public static final int ttdp_item_news_related_video_xl_font;
  
  public static final int ttdp_item_news_small_image;
  
  public static final int ttdp_item_news_small_image_xl_font;
  
  public static final int ttdp_item_news_small_video;
  
  public static final int ttdp_item_news_small_video_xl_font;
  
  public static final int ttdp_item_news_three_image;
  
  public static final int ttdp_item_news_three_image_xl_font;
  
  public static final int ttdp_item_news_video;
  
  public static final int ttdp_item_news_video_xl_font;
  
  public static final int ttdp_item_report_list;
  
  public static final int ttdp_item_search_word;
  
  public static final int ttdp_item_share_dialog;
  
  public static final int ttdp_item_video_card_ad;
  
  public static final int ttdp_layer_bottom;
  
  public static final int ttdp_layer_bottom_progress;
  
  public static final int ttdp_layer_error;
  
  public static final int ttdp_layer_fullscreen_title;
  
  public static final int ttdp_layout_default_footer;
  
  public static final int ttdp_layout_dislike_label_dialog;
  
  public static final int ttdp_layout_dmt_loading;
  
  public static final int ttdp_layout_like_guide_view;
  
  public static final int ttdp_news_banner_item;
  
  public static final int ttdp_news_comment_icon_view;
  
  public static final int ttdp_news_detail_like_layout;
  
  public static final int ttdp_news_error_view;
  
  public static final int ttdp_news_frag_one_tab;
  
  public static final int ttdp_news_frag_tabs;
  
  public static final int ttdp_news_item_banner;
  
  public static final int ttdp_news_item_stick_view;
  
  public static final int ttdp_news_item_video_card;
  
  public static final int ttdp_news_loadmore_view;
  
  public static final int ttdp_news_refresh_view2;
  
  public static final int ttdp_news_status_view;
  
  public static final int ttdp_push_view;
  
  public static final int ttdp_report_dialog_link_guide;
  
  public static final int ttdp_text_chain_item;
  
  public static final int ttdp_text_chain_view;
  
  public static final int ttdp_video_card_empty_item;
  
  public static final int ttdp_video_card_item;
  
  public static final int ttdp_video_card_item_footer;
  
  public static final int ttdp_video_card_item_header;
  
  public static final int ttdp_video_card_view;
  
  public static final int ttdp_video_card_view_xl_font;
  
  public static final int ttdp_video_single_card_news_view;
  
  public static final int ttdp_video_single_card_view;
  
  public static final int ttdp_view_author_follow;
  
  public static final int ttdp_view_author_hover;
  
  public static final int ttdp_view_dmt_load;
  
  public static final int ttdp_view_dmt_refresh;
  
  public static final int ttdp_view_draw_ad_comm_layout;
  
  /**
   * Inline constant 2131558955, between ttdp_view_draw_ad_comm_layout (2131558954) and
   * ttdp_view_draw_follow_tip1 (2131558956). It is the last inline field, so every declaration
   * after it relies on the static block.
   */
  public static final int ttdp_view_draw_follow_no_data = 2131558955;
  
  public static final int ttdp_view_draw_follow_tip1;
  
  public static final int ttdp_view_draw_guide;
  
  public static final int ttdp_view_draw_line_bar;
  
  public static final int ttdp_view_draw_seek;
  
  public static final int ttdp_view_draw_title_bar;
  
  public static final int ttdp_view_draw_title_refresh;
  
  public static final int ttdp_view_error;
  
  public static final int ttdp_view_like_layout;
  
  public static final int ttdp_view_loadmore;
  
  public static final int ttdp_view_music_layout;
  
  public static final int ttdp_view_refresh;
  
  public static final int ttdp_view_refresh_empty;
  
  public static final int ttdp_view_toast;
  
  /**
   * Last declared field. This field and every other blank final above must be assigned in the
   * static block below; otherwise compilation fails because a static final field would be left
   * unassigned.
   */
  public static final int ttdp_view_toast_draw;
  
  static {
    // Assigns each blank final once, in declaration order. No line reads another field, so the
    // order carries no meaning, but a second or a missing assignment to any field is rejected at
    // compile time.
    ttdp_act_author2 = 2131558825;
    ttdp_act_browser = 2131558826;
    ttdp_act_draw_play = 2131558827;
    ttdp_act_fragment_container = 2131558828;
    ttdp_act_news_detail = 2131558829;
    ttdp_act_search = 2131558830;
    ttdp_activity_privacy_setting = 2131558831;
    ttdp_activity_report = 2131558832;
    ttdp_author_block_dialog_layout = 2131558833;
    ttdp_author_mix_item_view = 2131558834;
    ttdp_banner = 2131558835;
    ttdp_banner_view = 2131558836;
    ttdp_bubble_view = 2131558837;
    ttdp_comment_input_view = 2131558838;
    ttdp_comment_view = 2131558839;
    ttdp_delete_commemt_confirm_layout = 2131558840;
    ttdp_delete_commemt_confirm_layout2 = 2131558841;
    ttdp_dialog_privacy = 2131558842;
    ttdp_dislike_dialog_index_layout = 2131558843;
    ttdp_dislike_dialog_index_layout_xl_font = 2131558844;
    ttdp_dislike_dialog_layout = 2131558845;
    ttdp_dislike_label = 2131558846;
    ttdp_dlg_author_follow_layout = 2131558847;
    ttdp_draw_follow_succ_layout = 2131558848;
    ttdp_draw_mix_dialog_footer_item_view = 2131558849;
    ttdp_draw_mix_dialog_item_view = 2131558850;
    ttdp_draw_mix_dialog_layout = 2131558851;
    ttdp_draw_share_layout = 2131558852;
    ttdp_fav_invalid_layout = 2131558853;
    ttdp_frag_author2 = 2131558854;
    ttdp_frag_basic_recycler_view = 2131558855;
    ttdp_frag_detail_text = 2131558856;
    ttdp_frag_detail_video = 2131558857;
    ttdp_frag_draw = 2131558858;
    ttdp_frag_draw_box = 2131558859;
    ttdp_frag_draw_comment = 2131558860;
    ttdp_frag_draw_comment2 = 2131558861;
    ttdp_frag_grid = 2131558862;
    ttdp_frag_home_page = 2131558863;
    ttdp_frag_live_card = 2131558864;
    ttdp_frag_report = 2131558865;
    // Skips 2131558866, which ttdp_fragment_guide holds as an inline constant.
    ttdp_guide_view_for_follow_step1 = 2131558867;
    ttdp_guide_view_for_follow_step2 = 2131558868;
    ttdp_guide_view_for_follow_step3 = 2131558869;
    // Takes 2131558871. The next six values belong to the inline ttdp_icd_draw_item_video_ad_
    // fields, so the following assignment jumps to 2131558878.
    ttdp_icd_draw_item_ringtone_title = 2131558871;
    ttdp_item_author2_video = 2131558878;
    ttdp_item_author_block_view = 2131558879;
    ttdp_item_draw_video = 2131558880;
    ttdp_item_draw_video_ad = 2131558881;
    ttdp_item_draw_video_ad_native = 2131558882;
    // Skips 2131558883, which ttdp_item_draw_video_ad_over_layout holds inline.
    ttdp_item_draw_video_live = 2131558884;
    ttdp_item_empty_content = 2131558885;
    ttdp_item_favaorite_video = 2131558886;
    ttdp_item_focus = 2131558887;
    ttdp_item_grid_ad = 2131558888;
    ttdp_item_grid_ad_card = 2131558889;
    ttdp_item_grid_video = 2131558890;
    ttdp_item_grid_video_card = 2131558891;
    ttdp_item_live_card = 2131558892;
    ttdp_item_live_card_ad = 2131558893;
    ttdp_item_live_follow_list = 2131558894;
    ttdp_item_news_ad = 2131558895;
    ttdp_item_news_ad_mix = 2131558896;
    ttdp_item_news_big_image = 2131558897;
    ttdp_item_news_big_image_xl_font = 2131558898;
    ttdp_item_news_no_image = 2131558899;
    ttdp_item_news_no_image_xl_font = 2131558900;
    ttdp_item_news_related_ad = 2131558901;
    ttdp_item_news_related_image = 2131558902;
    ttdp_item_news_related_image_xl_font = 2131558903;
    ttdp_item_news_related_video = 2131558904;
    ttdp_item_news_related_video_xl_font = 2131558905;
    ttdp_item_news_small_image = 2131558906;
    ttdp_item_news_small_image_xl_font = 2131558907;
    ttdp_item_news_small_video = 2131558908;
    ttdp_item_news_small_video_xl_font = 2131558909;
    ttdp_item_news_three_image = 2131558910;
    ttdp_item_news_three_image_xl_font = 2131558911;
    ttdp_item_news_video = 2131558912;
    ttdp_item_news_video_xl_font = 2131558913;
    ttdp_item_report_list = 2131558914;
    ttdp_item_search_word = 2131558915;
    ttdp_item_share_dialog = 2131558916;
    ttdp_item_video_card_ad = 2131558917;
    ttdp_layer_bottom = 2131558918;
    ttdp_layer_bottom_progress = 2131558919;
    ttdp_layer_error = 2131558920;
    ttdp_layer_fullscreen_title = 2131558921;
    ttdp_layout_default_footer = 2131558922;
    ttdp_layout_dislike_label_dialog = 2131558923;
    ttdp_layout_dmt_loading = 2131558924;
    ttdp_layout_like_guide_view = 2131558925;
    ttdp_news_banner_item = 2131558926;
    ttdp_news_comment_icon_view = 2131558927;
    ttdp_news_detail_like_layout = 2131558928;
    ttdp_news_error_view = 2131558929;
    ttdp_news_frag_one_tab = 2131558930;
    ttdp_news_frag_tabs = 2131558931;
    ttdp_news_item_banner = 2131558932;
    ttdp_news_item_stick_view = 2131558933;
    ttdp_news_item_video_card = 2131558934;
    ttdp_news_loadmore_view = 2131558935;
    ttdp_news_refresh_view2 = 2131558936;
    ttdp_news_status_view = 2131558937;
    ttdp_push_view = 2131558938;
    ttdp_report_dialog_link_guide = 2131558939;
    ttdp_text_chain_item = 2131558940;
    ttdp_text_chain_view = 2131558941;
    ttdp_video_card_empty_item = 2131558942;
    ttdp_video_card_item = 2131558943;
    ttdp_video_card_item_footer = 2131558944;
    ttdp_video_card_item_header = 2131558945;
    ttdp_video_card_view = 2131558946;
    ttdp_video_card_view_xl_font = 2131558947;
    ttdp_video_single_card_news_view = 2131558948;
    ttdp_video_single_card_view = 2131558949;
    ttdp_view_author_follow = 2131558950;
    ttdp_view_author_hover = 2131558951;
    ttdp_view_dmt_load = 2131558952;
    ttdp_view_dmt_refresh = 2131558953;
    ttdp_view_draw_ad_comm_layout = 2131558954;
    // Skips 2131558955, which ttdp_view_draw_follow_no_data holds inline.
    ttdp_view_draw_follow_tip1 = 2131558956;
    ttdp_view_draw_guide = 2131558957;
    ttdp_view_draw_line_bar = 2131558958;
    ttdp_view_draw_seek = 2131558959;
    ttdp_view_draw_title_bar = 2131558960;
    ttdp_view_draw_title_refresh = 2131558961;
    ttdp_view_error = 2131558962;
    ttdp_view_like_layout = 2131558963;
    ttdp_view_loadmore = 2131558964;
    ttdp_view_music_layout = 2131558965;
    ttdp_view_refresh = 2131558966;
    ttdp_view_refresh_empty = 2131558967;
    ttdp_view_toast = 2131558968;
    // 2131558969 is the highest value in the class. The ttdp_ range from 2131558824 spans 146 IDs:
    // 135 assigned in this block and 11 given inline.
    ttdp_view_toast_draw = 2131558969;
  }
  
  /**
   * Private, so nothing can construct the class; all access goes through the static fields.
   */
  private R$layout() {}
}
