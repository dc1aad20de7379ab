/*
 * Maps each drawable resource name to the int ID that Android lookups such as
 * Resources.getDrawable or ContextCompat.getDrawable turn into a Drawable object. Each ID packs
 * the package byte 0x7f, the type byte 0x07 for drawables, and a 16-bit entry index. The indices
 * rise by one per entry in name order. Views usually take these IDs through calls like
 * setImageResource or setBackgroundResource. As static final int literals, they are compile-time
 * constants copied into every class that references them.
 */
package com.taobao.taobao;

/**
 * The class holds only constants and is final. Inserting an entry renumbers every later one, so
 * callers compiled against the old values must be rebuilt, or they will load the wrong image.
 */
public final class R$drawable {
    /**
     * The first listed entry here carries index 1 rather than 0, so index and position in this
     * list differ by one throughout the class.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070001;
    public static final int abc_action_bar_item_background_material = 0x7f070002;
    public static final int abc_btn_borderless_material = 0x7f070003;
    public static final int abc_btn_check_material = 0x7f070004;
    /**
     * Numbered frame names sort as text. _000 comes before _015 because '0' precedes '1' at the
     * third character.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070005;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070006;
    public static final int abc_btn_colored_material = 0x7f070007;
    public static final int abc_btn_default_mtrl_shape = 0x7f070008;
    public static final int abc_btn_radio_material = 0x7f070009;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07000a;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f07000b;
    /**
     * The switch frames _00001 and _00012 follow the same text ordering: they differ first at the
     * fourth digit, where '0' precedes '1'.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f07000c;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f07000d;
    public static final int abc_cab_background_internal_bg = 0x7f07000e;
    public static final int abc_cab_background_top_material = 0x7f07000f;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070010;
    public static final int abc_control_background_material = 0x7f070011;
    public static final int abc_dialog_material_background = 0x7f070012;
    public static final int abc_edit_text_material = 0x7f070013;
    public static final int abc_ic_ab_back_material = 0x7f070014;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f070015;
    public static final int abc_ic_clear_material = 0x7f070016;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070017;
    public static final int abc_ic_go_search_api_material = 0x7f070018;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070019;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f07001a;
    public static final int abc_ic_menu_overflow_material = 0x7f07001b;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f07001c;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f07001d;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f07001e;
    public static final int abc_ic_search_api_material = 0x7f07001f;
    public static final int abc_ic_star_black_16dp = 0x7f070020;
    public static final int abc_ic_star_black_36dp = 0x7f070021;
    public static final int abc_ic_star_black_48dp = 0x7f070022;
    public static final int abc_ic_star_half_black_16dp = 0x7f070023;
    public static final int abc_ic_star_half_black_36dp = 0x7f070024;
    public static final int abc_ic_star_half_black_48dp = 0x7f070025;
    public static final int abc_ic_voice_search_api_material = 0x7f070026;
    public static final int abc_item_background_holo_dark = 0x7f070027;
    public static final int abc_item_background_holo_light = 0x7f070028;
    public static final int abc_list_divider_mtrl_alpha = 0x7f070029;
    public static final int abc_list_focused_holo = 0x7f07002a;
    public static final int abc_list_longpressed_holo = 0x7f07002b;
    public static final int abc_list_pressed_holo_dark = 0x7f07002c;
    public static final int abc_list_pressed_holo_light = 0x7f07002d;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f07002e;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f07002f;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070030;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070031;
    public static final int abc_list_selector_holo_dark = 0x7f070032;
    public static final int abc_list_selector_holo_light = 0x7f070033;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070034;
    public static final int abc_popup_background_mtrl_mult = 0x7f070035;
    public static final int abc_ratingbar_indicator_material = 0x7f070036;
    public static final int abc_ratingbar_material = 0x7f070037;
    public static final int abc_ratingbar_small_material = 0x7f070038;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070039;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003a;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003b;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003c;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003d;
    public static final int abc_seekbar_thumb_material = 0x7f07003e;
    public static final int abc_seekbar_tick_mark_material = 0x7f07003f;
    public static final int abc_seekbar_track_material = 0x7f070040;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070041;
    public static final int abc_spinner_textfield_background_material = 0x7f070042;
    public static final int abc_switch_thumb_material = 0x7f070043;
    public static final int abc_switch_track_mtrl_alpha = 0x7f070044;
    public static final int abc_tab_indicator_material = 0x7f070045;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f070046;
    public static final int abc_text_cursor_material = 0x7f070047;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070048;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f070049;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f07004a;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f07004b;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f07004c;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f07004d;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f07004e;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f07004f;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070050;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070051;
    public static final int abc_textfield_search_material = 0x7f070052;
    /**
     * abc_vector_test decodes as entry 0x53 = 83. It is the last abc_ name before the b-prefixed
     * drawables begin.
     */
    public static final int abc_vector_test = 0x7f070053;
    /**
     * back_arrow_ios precedes bg_button because "ba" sorts before "bg".
     */
    public static final int back_arrow_ios = 0x7f070054;
    /**
     * The bg_button family runs from entry 0x55 = 85 to 0x5a = 90. bg_button sorts ahead of its
     * longer variants because a name that is a prefix of another comes first.
     */
    public static final int bg_button = 0x7f070055;
    public static final int bg_button_container = 0x7f070056;
    public static final int bg_button_container_ios = 0x7f070057;
    public static final int bg_button_floating = 0x7f070058;
    public static final int bg_button_ios = 0x7f070059;
    public static final int bg_button_window = 0x7f07005a;
    /**
     * The _ios checkbox variants cluster together because they share the bg_checkbox_ prefix.
     * checked sorts before checked_pressed, then plain ios, then the unchecked pair.
     */
    public static final int bg_checkbox_checked_ios = 0x7f07005b;
    public static final int bg_checkbox_checked_pressed_ios = 0x7f07005c;
    public static final int bg_checkbox_ios = 0x7f07005d;
    public static final int bg_checkbox_unchecked_ios = 0x7f07005e;
    public static final int bg_checkbox_unchecked_pressed_ios = 0x7f07005f;
    public static final int bg_edittext = 0x7f070060;
    public static final int bg_optionbox = 0x7f070061;
    public static final int bg_optionbox_checked = 0x7f070062;
    public static final int bg_optionbox_normal = 0x7f070063;
    public static final int bg_rectangle = 0x7f070064;
    public static final int bg_setting_window = 0x7f070065;
    public static final int bg_spinner = 0x7f070066;
    public static final int bg_spinner_ios = 0x7f070067;
    public static final int bg_tab_button = 0x7f070068;
    /**
     * bk_s_en follows bk_s directly because the shorter name is its prefix. The same holds for
     * bk_w and bk_w_en, giving entries 0x69 to 0x6c (105 to 108).
     */
    public static final int bk_s = 0x7f070069;
    public static final int bk_s_en = 0x7f07006a;
    public static final int bk_w = 0x7f07006b;
    public static final int bk_w_en = 0x7f07006c;
    public static final int divider = 0x7f07006d;
    public static final int divider_linearlayout = 0x7f07006e;
    public static final int drop = 0x7f07006f;
    public static final int gamesetting = 0x7f070070;
    public static final int gradient_spinner = 0x7f070071;
    /**
     * ic_launcher_background and ic_launcher_foreground sit at entries 0x72 = 114 and 0x73 = 115,
     * background first because 'b' sorts before 'f'.
     */
    public static final int ic_launcher_background = 0x7f070072;
    public static final int ic_launcher_foreground = 0x7f070073;
    public static final int notification_action_background = 0x7f070074;
    public static final int notification_bg = 0x7f070075;
    public static final int notification_bg_low = 0x7f070076;
    public static final int notification_bg_low_normal = 0x7f070077;
    public static final int notification_bg_low_pressed = 0x7f070078;
    public static final int notification_bg_normal = 0x7f070079;
    public static final int notification_bg_normal_pressed = 0x7f07007a;
    public static final int notification_icon_background = 0x7f07007b;
    public static final int notification_template_icon_bg = 0x7f07007c;
    public static final int notification_template_icon_low_bg = 0x7f07007d;
    public static final int notification_tile_bg = 0x7f07007e;
    public static final int notify_panel_notification_icon_bg = 0x7f07007f;
    /**
     * pressed follows the notification and notify_ names because 'p' sorts after 'n'. It takes
     * entry 0x80 = 128.
     */
    public static final int pressed = 0x7f070080;
    public static final int r1 = 0x7f070081;
    /**
     * seekbar_progress precedes settingpreference: the names match through "se", and then 'e'
     * sorts before 't'.
     */
    public static final int seekbar_progress = 0x7f070082;
    public static final int settingpreference = 0x7f070083;
    public static final int settingpreference_en = 0x7f070084;
    /**
     * shape2_bg sorts before the spinner names because 'h' precedes 'p' at the second character.
     */
    public static final int shape2_bg = 0x7f070085;
    public static final int spinner_arrow = 0x7f070086;
    public static final int spinner_arrow_ios = 0x7f070087;
    /**
     * startimmediate and startimmediate_en take entries 0x88 = 136 and 0x89 = 137, the plain name
     * first as its prefix.
     */
    public static final int startimmediate = 0x7f070088;
    public static final int startimmediate_en = 0x7f070089;
    public static final int tooltip_frame_dark = 0x7f07008a;
    /**
     * tooltip_frame_light closes the table at entry 0x8b = 139. Indices therefore run from 1 to
     * 139 across the 139 constants listed.
     */
    public static final int tooltip_frame_light = 0x7f07008b;
}
