/*
 * Holds the integer IDs of the app's mipmap image resources, one public static final int per
 * image, for code that loads or sets an image by ID rather than by file name. Most fields get
 * their value where they are declared. A group of withdraw, task-button, video and payment-option
 * fields is declared blank and assigned in the static block at the end, so those values exist only
 * once the class has been initialized. Across both groups the values rise in the same order as the
 * field names sort as strings, and the class cannot be instantiated.
 */
package com.miroto.appshare;

/**
 * Final, with a private constructor, so the class works only as a namespace for its constants:
 * nothing can subclass it or create an instance.
 */
public final class R$mipmap {
  /**
   * A field given a literal, like this one, is a compile-time constant, so the compiler copies the
   * number into every class that reads it. Changing a value here only takes effect in those
   * readers after they are recompiled.
   */
  public static final int arrow_down = 2131689473;

  /**
   * The IDs are not contiguous: arrow_down ends in 473 and bg_circle in 480. Code must never find
   * one image by adding an offset to another image's ID.
   */
  public static final int bg_circle = 2131689480;

  public static final int bg_click_to_get_red_packet = 2131689481;

  public static final int bg_coin = 2131689482;

  public static final int bg_exit_packet = 2131689483;

  public static final int bg_login_top = 2131689487;

  public static final int bg_login_top2 = 2131689488;

  public static final int bg_lucky_wheel = 2131689489;

  public static final int bg_lucky_wheel_notice = 2131689491;

  public static final int bg_lucky_wheel_reward = 2131689492;

  public static final int bg_lucky_wheel_reward_watch_video = 2131689493;

  public static final int bg_privacy_agreement = 2131689498;

  public static final int bg_red_packet = 2131689499;

  public static final int bg_scratch_ticket = 2131689500;

  public static final int bg_scratch_ticket_detail = 2131689501;

  public static final int bg_scratch_ticket_gold_coin_title = 2131689503;

  public static final int bg_scratch_ticket_rule_title = 2131689504;

  public static final int bg_scratch_ticket_show = 2131689505;

  public static final int bg_scratch_ticket_text_again = 2131689506;

  public static final int bg_scratch_ticket_withdraw_ticket = 2131689507;

  public static final int bg_un_scratch_ticket = 2131689510;

  public static final int bg_un_scratch_ticket_again = 2131689511;

  public static final int bg_video_task_des = 2131689512;

  public static final int bg_walk_data = 2131689513;

  public static final int bg_watch_video_sign_in = 2131689514;

  public static final int bg_welcome_packet = 2131689515;

  public static final int bg_welcome_to_login = 2131689516;

  public static final int bg_withdraw_card_num_show = 2131689517;

  /**
   * Declared with no value and assigned in the static block. As a blank final it is not a
   * compile-time constant, so unlike its literal neighbours it cannot be a switch case label or an
   * annotation argument. Its value, 2131689518, falls between bg_withdraw_card_num_show
   * (2131689517) and bg_withdraw_gold_coin_exchange_show (2131689519), so name order still matches
   * value order.
   */
  public static final int bg_withdraw_checked_item;

  public static final int bg_withdraw_gold_coin_exchange_show = 2131689519;

  public static final int bg_withdraw_header = 2131689520;

  public static final int bg_withdraw_state_body_done = 2131689521;

  public static final int bg_withdraw_state_card = 2131689522;

  public static final int bg_withdraw_state_header_audit;

  public static final int bg_withdraw_state_header_done;

  public static final int bg_withdraw_state_header_fail;

  public static final int bg_withdraw_uncheck_item;

  /**
   * Literal initializers resume here after the run of blank bg_withdraw fields, so this field can
   * again be inlined and used as a case label.
   */
  public static final int btn_affordable = 2131689527;

  public static final int btn_affordable2 = 2131689528;

  public static final int btn_agree_checked;

  public static final int btn_agree_uncheck;

  public static final int btn_alipay_withdraw;

  public static final int btn_auto_audit = 2131689532;

  public static final int btn_cancel_dialog = 2131689534;

  public static final int btn_check_all = 2131689535;

  public static final int btn_comment_dialog = 2131689538;

  public static final int btn_dialog_normal_delete = 2131689539;

  public static final int btn_dialog_normal_delete2 = 2131689540;

  public static final int btn_dialog_sign_in_close = 2131689541;

  public static final int btn_double_reward_get = 2131689542;

  public static final int btn_exit = 2131689544;

  public static final int btn_invite_completed;

  public static final int btn_invite_uncompleted;

  public static final int btn_iv_tips_cancel = 2131689557;

  public static final int btn_iv_tips_ok = 2131689558;

  public static final int btn_login_back = 2131689559;

  /**
   * This completed/uncompleted pair gets adjacent IDs in the static block (2131689560 and
   * 2131689561). The btn_invite pair above gets 2131689554 and 2131689556, which are not adjacent.
   * Code should therefore name each state's field directly and never derive one state's ID from
   * the other's with plus or minus one.
   */
  public static final int btn_login_completed;

  public static final int btn_login_uncompleted;

  public static final int btn_lucky_wheel_confirm = 2131689563;

  public static final int btn_lucky_wheel_log = 2131689565;

  public static final int btn_lucky_wheel_see_tomorrow = 2131689566;

  public static final int btn_read_completed;

  public static final int btn_read_uncompleted;

  public static final int btn_scratch_ticket_get = 2131689579;

  public static final int btn_scratch_ticket_reward_record = 2131689580;

  public static final int btn_scratch_ticket_rule = 2131689581;

  public static final int btn_user_info_completed;

  public static final int btn_user_info_uncompleted;

  public static final int btn_video_completed;

  public static final int btn_video_uncompleted;

  public static final int btn_watch_video_get = 2131689593;

  public static final int btn_watch_video_get2 = 2131689594;

  public static final int btn_watch_video_get_green = 2131689595;

  public static final int btn_watch_video_get_green2 = 2131689596;

  public static final int btn_watch_video_get_one = 2131689597;

  public static final int btn_watch_video_sign_in = 2131689598;

  public static final int btn_wechat_withdraw;

  public static final int btn_withdraw_card_completed;

  public static final int btn_withdraw_card_uncompleted;

  public static final int btn_withdraw_not_enable;

  public static final int clear_normal = 2131689604;

  public static final int clear_pressed = 2131689605;

  /**
   * The names sort as strings, not as numbers, so the emoji IDs run emoji1, emoji10 through
   * emoji19, then emoji2, emoji20 and so on. For example, emoji1 is 2131689608, emoji10 is
   * 2131689609 and emoji2 is 2131689619. Mapping a number n to its emoji therefore needs an
   * explicit table of these fields; emoji1 plus n gives the wrong image.
   */
  public static final int emoji1 = 2131689608;

  public static final int emoji10 = 2131689609;

  public static final int emoji11 = 2131689610;

  public static final int emoji12 = 2131689611;

  public static final int emoji13 = 2131689612;

  public static final int emoji14 = 2131689613;

  public static final int emoji15 = 2131689614;

  public static final int emoji16 = 2131689615;

  public static final int emoji17 = 2131689616;

  public static final int emoji18 = 2131689617;

  public static final int emoji19 = 2131689618;

  public static final int emoji2 = 2131689619;

  public static final int emoji20 = 2131689620;

  public static final int emoji21 = 2131689621;

  public static final int emoji22 = 2131689622;

  public static final int emoji23 = 2131689623;

  public static final int emoji24 = 2131689624;

  public static final int emoji25 = 2131689625;

  public static final int emoji26 = 2131689626;

  public static final int emoji27 = 2131689627;

  public static final int emoji28 = 2131689628;

  public static final int emoji29 = 2131689629;

  public static final int emoji3 = 2131689630;

  public static final int emoji30 = 2131689631;

  public static final int emoji31 = 2131689632;

  public static final int emoji32 = 2131689633;

  public static final int emoji33 = 2131689634;

  public static final int emoji34 = 2131689635;

  public static final int emoji35 = 2131689636;

  public static final int emoji36 = 2131689637;

  public static final int emoji4 = 2131689638;

  public static final int emoji5 = 2131689639;

  public static final int emoji6 = 2131689640;

  public static final int emoji7 = 2131689641;

  public static final int emoji8 = 2131689642;

  public static final int emoji9 = 2131689643;

  public static final int eye_close = 2131689644;

  public static final int eye_open = 2131689645;

  public static final int header_comment_dialog = 2131689647;

  public static final int ic_blue_round_bg = 2131689648;

  public static final int ic_clear_white_48dp = 2131689649;

  public static final int ic_expend = 2131689650;

  /**
   * Another blank final. Its static-block value, 2131689651, sits between ic_expend (2131689650)
   * and ic_small_blue_rectangular (2131689652), so the ascending order by name holds across both
   * ways of initializing.
   */
  public static final int ic_loading_error;

  public static final int ic_small_blue_rectangular = 2131689652;

  public static final int icon_alipay;

  public static final int icon_click_to_receive = 2131689663;

  public static final int icon_dialog_close = 2131689670;

  public static final int icon_double_reward = 2131689671;

  public static final int icon_download_completed;

  public static final int icon_download_uncompleted;

  public static final int icon_exchange = 2131689677;

  public static final int icon_game_qq_group = 2131689686;

  public static final int icon_go_to_completed;

  public static final int icon_go_to_uncompleted;

  public static final int icon_header_privacy_agreement = 2131689689;

  public static final int icon_img_default = 2131689692;

  public static final int icon_launcher = 2131689695;

  public static final int icon_lucky_wheel_gold = 2131689696;

  public static final int icon_lucky_wheel_red_packet = 2131689697;

  public static final int icon_lucky_wheel_withdraw_card = 2131689698;

  public static final int icon_orange_arrow_down = 2131689717;

  public static final int icon_orange_arrow_up = 2131689718;

  public static final int icon_panel_line = 2131689719;

  public static final int icon_pull_down2 = 2131689721;

  public static final int icon_quit = 2131689722;

  public static final int icon_reward_box = 2131689726;

  public static final int icon_timer_popup_delete = 2131689748;

  public static final int icon_timer_red_packet = 2131689749;

  /**
   * All six icon_video fields from here on are filled in the static block, with values from
   * 2131689754 to 2131689761. The values are not consecutive: 2131689756 and 2131689758 belong to
   * none of them, so the six cannot be treated as a dense range.
   */
  public static final int icon_video_completed;

  public static final int icon_video_count_down_type;

  public static final int icon_video_gray;

  public static final int icon_video_red;

  public static final int icon_video_uncompleted;

  public static final int icon_video_yellow;

  public static final int icon_walk_gold = 2131689762;

  public static final int icon_walk_panel_gold = 2131689763;

  public static final int icon_watch_video_check_detail = 2131689767;

  public static final int icon_watch_video_coin = 2131689768;

  public static final int icon_watch_video_done = 2131689769;

  public static final int icon_watch_video_red_packet = 2131689770;

  public static final int icon_watch_video_sign_in_done = 2131689771;

  public static final int icon_wechat;

  public static final int icon_welcome_packet_delete = 2131689774;

  public static final int icon_withdraw = 2131689775;

  /**
   * The checked and uncheck fields for each payment option, with and without the 2 suffix, are all
   * assigned in the static block. The checked ones take 2131689776 to 2131689779 and the uncheck
   * ones 2131689792 to 2131689795.
   */
  public static final int icon_withdraw_checked_alipay;

  public static final int icon_withdraw_checked_alipay2;

  public static final int icon_withdraw_checked_wechat;

  public static final int icon_withdraw_checked_wechat2;

  public static final int icon_withdraw_condition_triangle = 2131689780;

  public static final int icon_withdraw_condition_video = 2131689781;

  public static final int icon_withdraw_done2;

  public static final int icon_withdraw_state_audit;

  public static final int icon_withdraw_state_audit2;

  public static final int icon_withdraw_state_done;

  public static final int icon_withdraw_state_fail;

  public static final int icon_withdraw_state_fail2;

  public static final int icon_withdraw_state_un_do;

  public static final int icon_withdraw_uncheck_alipay;

  public static final int icon_withdraw_uncheck_alipay2;

  public static final int icon_withdraw_uncheck_wechat;

  public static final int icon_withdraw_uncheck_wechat2;

  /**
   * From here to the end of the field list every value is a literal, so these fields behave as
   * ordinary compile-time constants.
   */
  public static final int incentive_video_loading = 2131689801;

  public static final int login_qq = 2131689803;

  public static final int no_data = 2131689805;

  public static final int node = 2131689806;

  public static final int rule_lucky_wheel = 2131689813;

  public static final int scratch_ticket_red_packet = 2131689814;

  public static final int search = 2131689815;

  public static final int time_gold = 2131689818;

  public static final int timer_down = 2131689819;

  public static final int timer_tips_bg = 2131689820;

  public static final int timer_tips_triangle = 2131689821;

  public static final int top_tool_bar_back_black = 2131689822;

  public static final int top_tool_bar_back_white = 2131689823;

  public static final int top_tool_bar_close_black = 2131689824;

  public static final int top_tool_bar_close_white = 2131689825;

  public static final int top_tool_bar_more_black = 2131689826;

  public static final int top_tool_bar_more_white = 2131689827;

  public static final int topbar_warn_dot = 2131689828;

  public static final int triangle_down = 2131689829;

  /**
   * The last field by name and also the highest value in the class, 2131689831.
   */
  public static final int wechat_login = 2131689830;

  public static final int wechat_login2 = 2131689831;

  static {
    // Runs once when the class is first initialized, before outside code can read any of these
    // fields, and gives each blank final its one allowed assignment. The language requires every
    // blank static final to be assigned exactly once on every path, so removing or duplicating any
    // line here stops the class from compiling. The assignments follow declaration order, though
    // correctness does not depend on it.
    bg_withdraw_checked_item = 2131689518;
    bg_withdraw_state_header_audit = 2131689523;
    bg_withdraw_state_header_done = 2131689524;
    bg_withdraw_state_header_fail = 2131689525;
    bg_withdraw_uncheck_item = 2131689526;
    btn_agree_checked = 2131689529;
    btn_agree_uncheck = 2131689530;
    btn_alipay_withdraw = 2131689531;
    btn_invite_completed = 2131689554;
    btn_invite_uncompleted = 2131689556;
    btn_login_completed = 2131689560;
    btn_login_uncompleted = 2131689561;
    btn_read_completed = 2131689574;
    btn_read_uncompleted = 2131689575;
    btn_user_info_completed = 2131689589;
    btn_user_info_uncompleted = 2131689590;
    btn_video_completed = 2131689591;
    btn_video_uncompleted = 2131689592;
    btn_wechat_withdraw = 2131689600;
    btn_withdraw_card_completed = 2131689601;
    btn_withdraw_card_uncompleted = 2131689602;
    btn_withdraw_not_enable = 2131689603;
    ic_loading_error = 2131689651;
    icon_alipay = 2131689653;
    icon_download_completed = 2131689672;
    icon_download_uncompleted = 2131689673;
    icon_go_to_completed = 2131689687;
    icon_go_to_uncompleted = 2131689688;
    icon_video_completed = 2131689754;
    icon_video_count_down_type = 2131689755;
    icon_video_gray = 2131689757;
    icon_video_red = 2131689759;
    icon_video_uncompleted = 2131689760;
    icon_video_yellow = 2131689761;
    icon_wechat = 2131689773;
    icon_withdraw_checked_alipay = 2131689776;
    icon_withdraw_checked_alipay2 = 2131689777;
    icon_withdraw_checked_wechat = 2131689778;
    icon_withdraw_checked_wechat2 = 2131689779;
    icon_withdraw_done2 = 2131689782;
    icon_withdraw_state_audit = 2131689786;
    icon_withdraw_state_audit2 = 2131689787;
    icon_withdraw_state_done = 2131689788;
    icon_withdraw_state_fail = 2131689789;
    icon_withdraw_state_fail2 = 2131689790;
    icon_withdraw_state_un_do = 2131689791;
    icon_withdraw_uncheck_alipay = 2131689792;
    icon_withdraw_uncheck_alipay2 = 2131689793;
    icon_withdraw_uncheck_wechat = 2131689794;
    icon_withdraw_uncheck_wechat2 = 2131689795;
  }

  /**
   * Private, so no instance can be created and all access goes through the static fields.
   */
  private R$mipmap() {}
}
