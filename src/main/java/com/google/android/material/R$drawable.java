/*
 * Maps drawable resource names to int identifiers, so code can refer to a drawable by a named
 * field instead of a literal number. The class holds no behaviour: every field is a public static
 * final int. Most fields are fixed by an initializer on their own line, and seven are assigned in
 * the static block near the end. Callers read a field and pass its value to whatever resource
 * lookup they use; nothing here loads a drawable. All values start with the hex prefix 0x7f08, are
 * distinct, and increase in the order the fields are declared.
 */
package com.google.android.material;

/**
 * Declared final with a private constructor, so the class can be neither subclassed nor
 * instantiated; its fields are reached only through the class name.
 */
public final class R$drawable {
    /**
     * A field initialized with a literal is a compile-time constant, so the Java compiler copies
     * its value into every class that reads it. A class compiled against an old value keeps that
     * value until it is compiled again, even if the number here changes.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;
    public static final int abc_action_bar_item_background_material = 0x7f080007;
    public static final int abc_btn_borderless_material = 0x7f080008;
    public static final int abc_btn_check_material = 0x7f080009;
    public static final int abc_btn_check_material_anim = 0x7f08000a;
    /**
     * From abc_ab_share_pack_mtrl_alpha to abc_vector_test the values run without a gap, from
     * 0x7f080006 to 0x7f08005b, one step per field.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000b;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000c;
    public static final int abc_btn_colored_material = 0x7f08000d;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000e;
    public static final int abc_btn_radio_material = 0x7f08000f;
    public static final int abc_btn_radio_material_anim = 0x7f080010;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080012;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080013;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080014;
    public static final int abc_cab_background_internal_bg = 0x7f080015;
    public static final int abc_cab_background_top_material = 0x7f080016;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080017;
    public static final int abc_control_background_material = 0x7f080018;
    public static final int abc_dialog_material_background = 0x7f080019;
    public static final int abc_edit_text_material = 0x7f08001a;
    public static final int abc_ic_ab_back_material = 0x7f08001b;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001c;
    public static final int abc_ic_clear_material = 0x7f08001d;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001e;
    public static final int abc_ic_go_search_api_material = 0x7f08001f;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080020;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080021;
    public static final int abc_ic_menu_overflow_material = 0x7f080022;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080023;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080024;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080025;
    public static final int abc_ic_search_api_material = 0x7f080026;
    public static final int abc_ic_star_black_16dp = 0x7f080027;
    public static final int abc_ic_star_black_36dp = 0x7f080028;
    public static final int abc_ic_star_black_48dp = 0x7f080029;
    public static final int abc_ic_star_half_black_16dp = 0x7f08002a;
    public static final int abc_ic_star_half_black_36dp = 0x7f08002b;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002c;
    public static final int abc_ic_voice_search_api_material = 0x7f08002d;
    public static final int abc_item_background_holo_dark = 0x7f08002e;
    public static final int abc_item_background_holo_light = 0x7f08002f;
    public static final int abc_list_divider_material = 0x7f080030;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080031;
    public static final int abc_list_focused_holo = 0x7f080032;
    public static final int abc_list_longpressed_holo = 0x7f080033;
    public static final int abc_list_pressed_holo_dark = 0x7f080034;
    public static final int abc_list_pressed_holo_light = 0x7f080035;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080036;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080037;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080038;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080039;
    public static final int abc_list_selector_holo_dark = 0x7f08003a;
    public static final int abc_list_selector_holo_light = 0x7f08003b;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003c;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003d;
    public static final int abc_ratingbar_indicator_material = 0x7f08003e;
    public static final int abc_ratingbar_material = 0x7f08003f;
    public static final int abc_ratingbar_small_material = 0x7f080040;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080041;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080042;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080043;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080044;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080045;
    public static final int abc_seekbar_thumb_material = 0x7f080046;
    public static final int abc_seekbar_tick_mark_material = 0x7f080047;
    public static final int abc_seekbar_track_material = 0x7f080048;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080049;
    public static final int abc_spinner_textfield_background_material = 0x7f08004a;
    public static final int abc_switch_thumb_material = 0x7f08004b;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004c;
    public static final int abc_tab_indicator_material = 0x7f08004d;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004e;
    public static final int abc_text_cursor_material = 0x7f08004f;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080050;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f080051;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080052;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080053;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080054;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080055;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080056;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080058;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080059;
    public static final int abc_textfield_search_material = 0x7f08005a;
    public static final int abc_vector_test = 0x7f08005b;
    /**
     * From here on the sequence jumps, for example from 0x7f08005b to 0x7f080064, so a value
     * cannot be found by adding an offset to its neighbour's value.
     */
    public static final int avd_hide_password = 0x7f080064;
    public static final int avd_show_password = 0x7f080065;
    public static final int btn_checkbox_checked_mtrl = 0x7f0800fe;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800ff;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080100;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080101;
    /**
     * Between btn_checkbox_unchecked_to_checked_mtrl_animation at 0x7f080101 and this field,
     * 0x7f080102 is skipped, so code must not assume that every number in a range names a field of
     * this class.
     */
    public static final int btn_radio_off_mtrl = 0x7f080103;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080104;
    public static final int btn_radio_on_mtrl = 0x7f080105;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080106;
    public static final int design_fab_background = 0x7f08010e;
    public static final int design_ic_visibility = 0x7f08010f;
    public static final int design_ic_visibility_off = 0x7f080110;
    /**
     * A blank final with no initializer: it gets its value, 0x7f080111, only in the static block,
     * so it is not a constant expression. It cannot serve as a switch case label, it is not copied
     * into callers, and reading it makes the JVM initialize this class first.
     */
    public static final int design_password_eye;
    public static final int design_snackbar_background = 0x7f080112;
    public static final int ic_clock_black_24dp = 0x7f080180;
    public static final int ic_keyboard_black_24dp = 0x7f0801ae;
    public static final int ic_mtrl_checked_circle = 0x7f0801bf;
    public static final int ic_mtrl_chip_checked_black = 0x7f0801c0;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0801c1;
    public static final int ic_mtrl_chip_close_circle = 0x7f0801c2;
    public static final int material_cursor_drawable = 0x7f08029d;
    /**
     * Like design_password_eye, this field is assigned in the static block; its value, 0x7f08029e,
     * fits between material_cursor_drawable at 0x7f08029d and material_ic_clear_black_24dp at
     * 0x7f08029f.
     */
    public static final int material_ic_calendar_black_24dp;
    public static final int material_ic_clear_black_24dp = 0x7f08029f;
    public static final int material_ic_edit_black_24dp;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0802a1;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0802a2;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0802a3;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0802a4;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0802a5;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0802a6;
    public static final int mtrl_dialog_background = 0x7f0802b4;
    /**
     * mtrl_dropdown_arrow, mtrl_ic_arrow_drop_down and mtrl_ic_cancel are set in the static block
     * to 0x7f0802b5, 0x7f0802b6 and 0x7f0802b8, which fall between the literal values of the
     * fields around them.
     */
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0802b7;
    public static final int mtrl_ic_cancel;
    public static final int mtrl_ic_error = 0x7f0802b9;
    public static final int mtrl_navigation_bar_item_background = 0x7f0802ba;
    public static final int mtrl_popupmenu_background = 0x7f0802bb;
    public static final int mtrl_popupmenu_background_dark = 0x7f0802bc;
    public static final int mtrl_tabs_default_indicator = 0x7f0802bd;
    /**
     * Assigned 0x7f0802be in the static block, just after mtrl_tabs_default_indicator at
     * 0x7f0802bd and before notification_action_background at 0x7f0802bf.
     */
    public static final int navigation_empty_icon;
    public static final int notification_action_background = 0x7f0802bf;
    public static final int notification_bg = 0x7f0802c0;
    public static final int notification_bg_low = 0x7f0802c1;
    public static final int notification_bg_low_normal = 0x7f0802c2;
    public static final int notification_bg_low_pressed = 0x7f0802c3;
    public static final int notification_bg_normal = 0x7f0802c4;
    public static final int notification_bg_normal_pressed = 0x7f0802c5;
    public static final int notification_icon_background = 0x7f0802c6;
    /**
     * The value 0x7f0802c7 is skipped between notification_icon_background and this field, another
     * case where neighbouring values are not consecutive.
     */
    public static final int notification_template_icon_bg = 0x7f0802c8;
    public static final int notification_template_icon_low_bg = 0x7f0802c9;
    public static final int notification_tile_bg = 0x7f0802ca;
    public static final int notify_panel_notification_icon_bg = 0x7f0802cb;
    public static final int test_custom_background = 0x7f080349;
    public static final int tooltip_frame_dark = 0x7f08034e;
    public static final int tooltip_frame_light = 0x7f08034f;

    static {
        // Runs once, when the class is initialized, and is the only place the seven blank finals
        // receive a value. Each must be assigned exactly once: a field moved into this block must
        // lose its initializer, and a blank final left out of the block would fail to compile.
        design_password_eye = 0x7f080111;
        material_ic_calendar_black_24dp = 0x7f08029e;
        material_ic_edit_black_24dp = 0x7f0802a0;
        mtrl_dropdown_arrow = 0x7f0802b5;
        mtrl_ic_arrow_drop_down = 0x7f0802b6;
        mtrl_ic_cancel = 0x7f0802b8;
        navigation_empty_icon = 0x7f0802be;
    }

    /**
     * Private and empty, so no code outside this class can create an instance.
     */
    private R$drawable() {
    }
}
