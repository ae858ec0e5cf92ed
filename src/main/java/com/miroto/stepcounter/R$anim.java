/*
 * Holds integer IDs for the app's animation resources, so code can hand them to Android APIs that
 * load animations instead of naming resource files. Each field is a static final compile-time
 * constant, so classes that use it get the value inlined. The class keeps no state and has no
 * behaviour.
 */
package com.miroto.stepcounter;

/**
 * Every ID here begins with 0x7f01. In Android's packed resource ID layout, the top byte is the
 * package and the next byte is the resource type, which leaves the low 16 bits as the entry index
 * within that type.
 */
public final class R$anim {
    /**
     * These numbers are assigned by the resource build, so store or send the resource name rather
     * than the integer when a value must outlive one build of the app.
     */
    public static final int abc_fade_in = 0x7f010000;
    public static final int abc_fade_out = 0x7f010001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static final int abc_popup_enter = 0x7f010003;
    public static final int abc_popup_exit = 0x7f010004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static final int abc_slide_in_bottom = 0x7f010006;
    public static final int abc_slide_in_top = 0x7f010007;
    public static final int abc_slide_out_bottom = 0x7f010008;
    public static final int abc_slide_out_top = 0x7f010009;
    public static final int abc_tooltip_enter = 0x7f01000a;
    public static final int abc_tooltip_exit = 0x7f01000b;
    public static final int anim_bottom_in = 0x7f01000c;
    public static final int anim_bottom_out = 0x7f01000d;
    public static final int anim_left_in = 0x7f01000e;
    public static final int anim_left_out = 0x7f01000f;
    public static final int anim_right_in = 0x7f010010;
    public static final int anim_right_out = 0x7f010011;
    public static final int anim_top_in = 0x7f010012;
    public static final int anim_top_out = 0x7f010013;
    public static final int bottom_dialog_enter = 0x7f010014;
    public static final int bottom_dialog_exit = 0x7f010015;
    public static final int browser_enter_anim = 0x7f010016;
    public static final int browser_exit_anim = 0x7f010017;
    public static final int browser_scale_with_alpha = 0x7f010018;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010019;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f01001a;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f01001b;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f01001c;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f01001d;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f01001e;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f01001f;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010020;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010021;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010022;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010023;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010024;
    /**
     * Numbering skips from 0x7f010024 to 0x7f010027 here, so the IDs are not contiguous and must
     * never be derived by adding an offset to another constant.
     */
    public static final int decelerate_cubic = 0x7f010027;
    public static final int design_bottom_sheet_slide_in = 0x7f010028;
    public static final int design_bottom_sheet_slide_out = 0x7f010029;
    public static final int design_snackbar_in = 0x7f01002a;
    public static final int design_snackbar_out = 0x7f01002b;
    /**
     * Another jump, from 0x7f01002b to 0x7f010045, so look up each ID by its own field.
     */
    public static final int fragment_fast_out_extra_slow_in = 0x7f010045;
    /**
     * The four h_fragment IDs run enter, exit, pop enter, pop exit, which is the same order as the
     * four arguments of FragmentTransaction.setCustomAnimations.
     */
    public static final int h_fragment_enter = 0x7f010046;
    public static final int h_fragment_exit = 0x7f010047;
    public static final int h_fragment_pop_enter = 0x7f010048;
    public static final int h_fragment_pop_exit = 0x7f010049;
    public static final int mtrl_bottom_sheet_slide_in = 0x7f01004e;
    public static final int mtrl_bottom_sheet_slide_out = 0x7f01004f;
    public static final int mtrl_card_lowers_interpolator = 0x7f010050;
    public static final int no_anim = 0x7f010051;
    public static final int picture_anim_album_dismiss = 0x7f010056;
    public static final int picture_anim_album_show = 0x7f010057;
    public static final int picture_anim_anticipate_interpolator = 0x7f010058;
    public static final int picture_anim_down_out = 0x7f010059;
    public static final int picture_anim_enter = 0x7f01005a;
    public static final int picture_anim_exit = 0x7f01005b;
    public static final int picture_anim_fade_in = 0x7f01005c;
    public static final int picture_anim_fade_out = 0x7f01005d;
    public static final int picture_anim_modal_in = 0x7f01005e;
    public static final int picture_anim_modal_out = 0x7f01005f;
    public static final int picture_anim_overshoot_interpolator = 0x7f010060;
    public static final int picture_anim_up_in = 0x7f010061;
    public static final int pop_exit_no_anim = 0x7f010064;
    public static final int popup_enter = 0x7f010065;
    public static final int popup_exit = 0x7f010066;
    /**
     * The value jumps from 0x7f010066 to 0x7f01009e, which again shows that the IDs are sparse.
     */
    public static final int ucrop_anim_fade_in = 0x7f01009e;
    public static final int ucrop_close = 0x7f01009f;
    public static final int ucrop_item_animation_fall_down = 0x7f0100a0;
    public static final int ucrop_layout_animation_fall_down = 0x7f0100a1;
    public static final int ucrop_loader_circle_path = 0x7f0100a2;
    public static final int ucrop_loader_circle_scale = 0x7f0100a3;
    /**
     * The v_fragment set follows the same enter, exit, pop enter, pop exit order as the h_fragment
     * set.
     */
    public static final int v_fragment_enter = 0x7f0100a4;
    public static final int v_fragment_exit = 0x7f0100a5;
    public static final int v_fragment_pop_enter = 0x7f0100a6;
    public static final int v_fragment_pop_exit = 0x7f0100a7;
    /**
     * The private constructor stops instantiation, leaving the class as a namespace for its
     * constants.
     */
    private R$anim() {
    }
}
