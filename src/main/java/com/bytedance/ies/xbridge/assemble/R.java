package com.bytedance.ies.xbridge.assemble;

public final class R {

    public static final class string {
        public static final int REQUEST_PERMISSION_DESCRIPT_CALENDAR = 2131886082;
        public static final int REQUEST_PERMISSION_DESCRIPT_CALENDAR_WRITE = 2131886083;
        public static final int REQUEST_PERMISSION_DESCRIPT_CALL_PHONE = 2131886084;
        public static final int REQUEST_PERMISSION_DESCRIPT_CAMERA = 2131886085;
        public static final int REQUEST_PERMISSION_DESCRIPT_CONTACT = 2131886086;
        public static final int REQUEST_PERMISSION_DESCRIPT_EXTERNAL_STORAGE = 2131886087;
        public static final int REQUEST_PERMISSION_DESCRIPT_EXTERNAL_STORAGE_SPACE = 2131886088;
        public static final int REQUEST_PERMISSION_DESCRIPT_LOCATION = 2131886089;
        public static final int REQUEST_PERMISSION_DESCRIPT_LOCATION_INFO = 2131886090;
        public static final int REQUEST_PERMISSION_DESCRIPT_READ_PHONE_STATE = 2131886091;
        public static final int REQUEST_PERMISSION_DESCRIPT_RECORD_AUDIO = 2131886092;
        public static final int REQUEST_PERMISSION_DESCRIPT_SMS = 2131886093;
        public static final int abc_action_bar_home_description = 2131886095;
        public static final int abc_action_bar_up_description = 2131886096;
        public static final int abc_action_menu_overflow_description = 2131886097;
        public static final int abc_action_mode_done = 2131886098;
        public static final int abc_activity_chooser_view_see_all = 2131886099;
        public static final int abc_activitychooserview_choose_application = 2131886100;
        public static final int abc_capital_off = 2131886101;
        public static final int abc_capital_on = 2131886102;
        public static final int abc_menu_alt_shortcut_label = 2131886103;
        public static final int abc_menu_ctrl_shortcut_label = 2131886104;
        public static final int abc_menu_delete_shortcut_label = 2131886105;
        public static final int abc_menu_enter_shortcut_label = 2131886106;
        public static final int abc_menu_function_shortcut_label = 2131886107;
        public static final int abc_menu_meta_shortcut_label = 2131886108;
        public static final int abc_menu_shift_shortcut_label = 2131886109;
        public static final int abc_menu_space_shortcut_label = 2131886110;
        public static final int abc_menu_sym_shortcut_label = 2131886111;
        public static final int abc_prepend_shortcut_label = 2131886112;
        public static final int abc_search_hint = 2131886113;
        public static final int abc_searchview_description_clear = 2131886114;
        public static final int abc_searchview_description_query = 2131886115;
        public static final int abc_searchview_description_search = 2131886116;
        public static final int abc_searchview_description_submit = 2131886117;
        public static final int abc_searchview_description_voice = 2131886118;
        public static final int abc_shareactionprovider_share_with = 2131886119;
        public static final int abc_shareactionprovider_share_with_application = 2131886120;
        public static final int abc_toolbar_collapse_description = 2131886121;
        public static final int app_name = 2131886124;
        public static final int hours_ago = 2131886249;
        public static final int just_now = 2131886256;
        public static final int minutes_ago = 2131886326;
        public static final int permission_cancel = 2131886406;
        public static final int permission_go_to_settings = 2131886407;
        public static final int permission_multi_tip = 2131886408;
        public static final int permission_request = 2131886409;
        public static final int search_menu_title = 2131886498;
        public static final int status_bar_notification_info_overflow = 2131886710;

        private string() {
        }
    }

    public static final class layout {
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
        public static final int activity_simulate = 2131558450;
        public static final int custom_dialog = 2131558467;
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
        public static final int select_dialog_item_material = 2131558788;
        public static final int select_dialog_multichoice_material = 2131558789;
        public static final int select_dialog_singlechoice_material = 2131558790;
        public static final int support_simple_spinner_dropdown_item = 2131558797;

        private layout() {
        }
    }
}
