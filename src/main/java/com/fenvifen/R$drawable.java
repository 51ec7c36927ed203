/*
 * Maps drawable names to fixed int ids, held as static final constants in one final class that
 * cannot be instantiated. Callers read the fields by name, and there is no state, no method and no
 * order of calls to keep. Values rise strictly in declaration order, from 0x7f070006 to
 * 0x7f07034f, so no two fields share an id.
 */
package com.fenvifen;

/**
 * Being final, with only a private constructor, the class serves purely as a namespace for its
 * static fields.
 */
public final class R$drawable {
    /**
     * Each field is a compile-time constant, so javac copies the literal into every class that
     * reads it. Changing a value here has no effect on already compiled callers until they are
     * rebuilt. Because the values are distinct constants, they can also be used as switch case
     * labels. This first id is 0x7f070006 and the next field is 0x7f070007, one higher.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
    public static final int abc_action_bar_item_background_material = 0x7f070007;
    public static final int abc_btn_borderless_material = 0x7f070008;
    public static final int abc_btn_check_material = 0x7f070009;
    public static final int abc_btn_check_material_anim = 0x7f07000a;
    /**
     * The frame suffixes in these names do not carry over into the ids. For example, _000 is
     * 0x7f07000b and _015 is 0x7f07000c, which differ by 1, not 15. Code that picks a frame must
     * therefore name the field rather than derive an id from the suffix.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
    public static final int abc_btn_colored_material = 0x7f07000d;
    public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
    public static final int abc_btn_radio_material = 0x7f07000f;
    public static final int abc_btn_radio_material_anim = 0x7f070010;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
    /**
     * Likewise _00001 is 0x7f070013 and _00012 is 0x7f070014, so the suffix gap of 11 shows up as
     * a gap of 1.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
    public static final int abc_cab_background_internal_bg = 0x7f070015;
    public static final int abc_cab_background_top_material = 0x7f070016;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
    public static final int abc_control_background_material = 0x7f070018;
    public static final int abc_dialog_material_background = 0x7f070019;
    public static final int abc_edit_text_material = 0x7f07001a;
    public static final int abc_ic_ab_back_material = 0x7f07001b;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
    public static final int abc_ic_clear_material = 0x7f07001d;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
    public static final int abc_ic_go_search_api_material = 0x7f07001f;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
    public static final int abc_ic_menu_overflow_material = 0x7f070022;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;
    public static final int abc_ic_search_api_material = 0x7f070026;
    /**
     * The 16dp, 36dp and 48dp variants get consecutive ids 0x7f070027, 0x7f070028 and 0x7f070029.
     * Size is encoded only in the name, never in the value.
     */
    public static final int abc_ic_star_black_16dp = 0x7f070027;
    public static final int abc_ic_star_black_36dp = 0x7f070028;
    public static final int abc_ic_star_black_48dp = 0x7f070029;
    public static final int abc_ic_star_half_black_16dp = 0x7f07002a;
    public static final int abc_ic_star_half_black_36dp = 0x7f07002b;
    public static final int abc_ic_star_half_black_48dp = 0x7f07002c;
    public static final int abc_ic_voice_search_api_material = 0x7f07002d;
    public static final int abc_item_background_holo_dark = 0x7f07002e;
    public static final int abc_item_background_holo_light = 0x7f07002f;
    public static final int abc_list_divider_material = 0x7f070030;
    public static final int abc_list_divider_mtrl_alpha = 0x7f070031;
    public static final int abc_list_focused_holo = 0x7f070032;
    public static final int abc_list_longpressed_holo = 0x7f070033;
    public static final int abc_list_pressed_holo_dark = 0x7f070034;
    public static final int abc_list_pressed_holo_light = 0x7f070035;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070038;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070039;
    public static final int abc_list_selector_holo_dark = 0x7f07003a;
    public static final int abc_list_selector_holo_light = 0x7f07003b;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;
    public static final int abc_popup_background_mtrl_mult = 0x7f07003d;
    public static final int abc_ratingbar_indicator_material = 0x7f07003e;
    public static final int abc_ratingbar_material = 0x7f07003f;
    public static final int abc_ratingbar_small_material = 0x7f070040;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070041;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070044;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070045;
    public static final int abc_seekbar_thumb_material = 0x7f070046;
    public static final int abc_seekbar_tick_mark_material = 0x7f070047;
    public static final int abc_seekbar_track_material = 0x7f070048;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070049;
    public static final int abc_spinner_textfield_background_material = 0x7f07004a;
    public static final int abc_switch_thumb_material = 0x7f07004b;
    public static final int abc_switch_track_mtrl_alpha = 0x7f07004c;
    public static final int abc_tab_indicator_material = 0x7f07004d;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004e;
    public static final int abc_text_cursor_material = 0x7f07004f;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070050;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f070051;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070052;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070053;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070054;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f070055;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070056;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070057;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070058;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070059;
    public static final int abc_textfield_search_material = 0x7f07005a;
    public static final int abc_vector_test = 0x7f07005b;
    /**
     * Ids stop being consecutive at this point: the previous field is 0x7f07005b and this one is
     * 0x7f070064, a jump of 9. A loop from the first value to the last would therefore reach
     * numbers that match no field here.
     */
    public static final int avd_hide_password = 0x7f070064;
    public static final int avd_show_password = 0x7f070065;
    /**
     * Another jump, from 0x7f070065 to 0x7f0700fe. The four checkbox and five radio fields after
     * it then run consecutively up to 0x7f070106.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0700fe;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0700ff;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f070100;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070101;
    public static final int btn_fastscrollbar = 0x7f070102;
    public static final int btn_radio_off_mtrl = 0x7f070103;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070104;
    public static final int btn_radio_on_mtrl = 0x7f070105;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070106;
    /**
     * These five fields take the consecutive ids 0x7f07010e through 0x7f070112.
     */
    public static final int design_fab_background = 0x7f07010e;
    public static final int design_ic_visibility = 0x7f07010f;
    public static final int design_ic_visibility_off = 0x7f070110;
    public static final int design_password_eye = 0x7f070111;
    public static final int design_snackbar_background = 0x7f070112;
    /**
     * The two ids here are far apart, 0x7f070180 and 0x7f0701ae, a difference of 46. Neighbouring
     * names alone say nothing about how close their ids are.
     */
    public static final int ic_clock_black_24dp = 0x7f070180;
    public static final int ic_keyboard_black_24dp = 0x7f0701ae;
    /**
     * These four fields run from 0x7f0701bf to 0x7f0701c2 without gaps.
     */
    public static final int ic_mtrl_checked_circle = 0x7f0701bf;
    public static final int ic_mtrl_chip_checked_black = 0x7f0701c0;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0701c1;
    public static final int ic_mtrl_chip_close_circle = 0x7f0701c2;
    /**
     * This single field sits at 0x7f07026b, well past the previous id 0x7f0701c2.
     */
    public static final int layer_white_05_opacity = 0x7f07026b;
    /**
     * This run of ten fields covers 0x7f07029d through 0x7f0702a6.
     */
    public static final int material_cursor_drawable = 0x7f07029d;
    public static final int material_ic_calendar_black_24dp = 0x7f07029e;
    public static final int material_ic_clear_black_24dp = 0x7f07029f;
    public static final int material_ic_edit_black_24dp = 0x7f0702a0;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0702a1;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0702a2;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0702a3;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0702a4;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0702a5;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0702a6;
    /**
     * From this field through notification_icon_background, ids run unbroken from 0x7f0702b4 to
     * 0x7f0702c6, which is 19 fields with 19 consecutive values.
     */
    public static final int mtrl_dialog_background = 0x7f0702b4;
    public static final int mtrl_dropdown_arrow = 0x7f0702b5;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0702b6;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0702b7;
    public static final int mtrl_ic_cancel = 0x7f0702b8;
    public static final int mtrl_ic_error = 0x7f0702b9;
    public static final int mtrl_navigation_bar_item_background = 0x7f0702ba;
    public static final int mtrl_popupmenu_background = 0x7f0702bb;
    public static final int mtrl_popupmenu_background_dark = 0x7f0702bc;
    public static final int mtrl_tabs_default_indicator = 0x7f0702bd;
    public static final int navigation_empty_icon = 0x7f0702be;
    public static final int notification_action_background = 0x7f0702bf;
    public static final int notification_bg = 0x7f0702c0;
    public static final int notification_bg_low = 0x7f0702c1;
    public static final int notification_bg_low_normal = 0x7f0702c2;
    public static final int notification_bg_low_pressed = 0x7f0702c3;
    public static final int notification_bg_normal = 0x7f0702c4;
    public static final int notification_bg_normal_pressed = 0x7f0702c5;
    public static final int notification_icon_background = 0x7f0702c6;
    /**
     * This field is 0x7f0702c8, so 0x7f0702c7 is skipped after notification_icon_background. The
     * ids then run on to 0x7f0702cb.
     */
    public static final int notification_template_icon_bg = 0x7f0702c8;
    public static final int notification_template_icon_low_bg = 0x7f0702c9;
    public static final int notification_tile_bg = 0x7f0702ca;
    public static final int notify_panel_notification_icon_bg = 0x7f0702cb;
    /**
     * These three fields take 0x7f0702ed, 0x7f0702ee and 0x7f0702ef.
     */
    public static final int selector_common_item = 0x7f0702ed;
    public static final int selector_common_item_transparent = 0x7f0702ee;
    public static final int selector_common_item_white = 0x7f0702ef;
    /**
     * From here the ids widen again: 0x7f070339, then 0x7f070349, then the closing pair 0x7f07034e
     * and 0x7f07034f. Every value in the class begins with 0x7f07, so the sign bit is clear and
     * all ids are positive ints.
     */
    public static final int shape_scrollbar = 0x7f070339;
    public static final int test_custom_background = 0x7f070349;
    public static final int tooltip_frame_dark = 0x7f07034e;
    /**
     * This field has the highest id in the class, 0x7f07034f.
     */
    public static final int tooltip_frame_light = 0x7f07034f;

    /**
     * Being private, the constructor keeps other classes from creating instances, which leaves
     * static field access as the only way to reach the ids.
     */
    private R$drawable() {
    }
}
