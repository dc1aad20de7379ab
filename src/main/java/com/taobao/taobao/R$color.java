/*
 * Maps each color resource name to the int ID that Android color lookups such as
 * Resources.getColor or ContextCompat.getColor take, so code can name a color without passing a
 * string. Each ID packs three parts: the package byte 0x7f, the type byte 0x05 for colors, and a
 * 16-bit entry index. The constants run in name order, and the index rises by one per entry.
 * Because these are static final int fields set to literals, they are compile-time constants, and
 * javac copies their values into every class that reads them.
 */
package com.taobao.taobao;

/**
 * The class holds only constants, so nothing needs an instance, and final stops subclassing. If an
 * entry is inserted in the middle, every later index shifts by one. Any class compiled against the
 * old values must then be rebuilt, or its inlined copies will point at the wrong color.
 */
public final class R$color {
    /**
     * This entry sorts first because names compare by character code, and uppercase F (0x46) comes
     * before every lowercase letter. That gives it entry index 0.
     */
    public static final int FullBlack = 0x7f050000;
    /**
     * Most names come in _dark/_light pairs that sit side by side, since they share everything up
     * to the last word and "dark" sorts before "light".
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f050001;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f050002;
    public static final int abc_btn_colored_borderless_text_material = 0x7f050003;
    public static final int abc_btn_colored_text_material = 0x7f050004;
    public static final int abc_color_highlight_material = 0x7f050005;
    public static final int abc_hint_foreground_material_dark = 0x7f050006;
    public static final int abc_hint_foreground_material_light = 0x7f050007;
    public static final int abc_input_method_navigation_guard = 0x7f050008;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f050009;
    public static final int abc_primary_text_disable_only_material_light = 0x7f05000a;
    public static final int abc_primary_text_material_dark = 0x7f05000b;
    public static final int abc_primary_text_material_light = 0x7f05000c;
    public static final int abc_search_url_text = 0x7f05000d;
    public static final int abc_search_url_text_normal = 0x7f05000e;
    public static final int abc_search_url_text_pressed = 0x7f05000f;
    public static final int abc_search_url_text_selected = 0x7f050010;
    public static final int abc_secondary_text_material_dark = 0x7f050011;
    public static final int abc_secondary_text_material_light = 0x7f050012;
    public static final int abc_tint_btn_checkable = 0x7f050013;
    public static final int abc_tint_default = 0x7f050014;
    public static final int abc_tint_edittext = 0x7f050015;
    public static final int abc_tint_seek_thumb = 0x7f050016;
    public static final int abc_tint_spinner = 0x7f050017;
    public static final int abc_tint_switch_track = 0x7f050018;
    public static final int accent_material_dark = 0x7f050019;
    public static final int accent_material_light = 0x7f05001a;
    public static final int background_floating_material_dark = 0x7f05001b;
    public static final int background_floating_material_light = 0x7f05001c;
    public static final int background_material_dark = 0x7f05001d;
    public static final int background_material_light = 0x7f05001e;
    /**
     * The bot* block lands after background_material_light because 'o' sorts after 'a'.
     * botColorAccent decodes as package 0x7f, type 0x05, entry 0x1f = 31.
     */
    public static final int botColorAccent = 0x7f05001f;
    public static final int botColorArrow = 0x7f050020;
    public static final int botColorBackground = 0x7f050021;
    public static final int botColorButtonBackground = 0x7f050022;
    public static final int botColorButtonText = 0x7f050023;
    public static final int botColorCheckBoxUnchecked = 0x7f050024;
    public static final int botColorCheckBoxUncheckedPressed = 0x7f050025;
    public static final int botColorDivider = 0x7f050026;
    public static final int botColorEditTextBackground = 0x7f050027;
    public static final int botColorEditTextText = 0x7f050028;
    public static final int botColorHover = 0x7f050029;
    public static final int botColorSeekBarBackground = 0x7f05002a;
    public static final int botColorSeekBarProgress = 0x7f05002b;
    public static final int botColorSpinnerArrow = 0x7f05002c;
    public static final int botColorSpinnerBackground = 0x7f05002d;
    public static final int botColorSpinnerText = 0x7f05002e;
    public static final int botColorTabSelected = 0x7f05002f;
    public static final int botColorTextHint = 0x7f050030;
    public static final int botColorTextPrimary = 0x7f050031;
    public static final int botColorTextSecondary = 0x7f050032;
    /**
     * The ID is not the color itself. Passing 0x7f050033 where an ARGB value is expected would
     * draw an unrelated color instead of failing.
     */
    public static final int bright_foreground_disabled_material_dark = 0x7f050033;
    public static final int bright_foreground_disabled_material_light = 0x7f050034;
    public static final int bright_foreground_inverse_material_dark = 0x7f050035;
    public static final int bright_foreground_inverse_material_light = 0x7f050036;
    public static final int bright_foreground_material_dark = 0x7f050037;
    public static final int bright_foreground_material_light = 0x7f050038;
    public static final int button_material_dark = 0x7f050039;
    public static final int button_material_light = 0x7f05003a;
    /**
     * color007Blue comes before colorAccent because the digit '0' (0x30) sorts before 'A' (0x41).
     * It takes entry 0x3b = 59.
     */
    public static final int color007Blue = 0x7f05003b;
    /**
     * colorAccent decodes as entry 0x3c = 60, one above color007Blue, keeping the one-step rise
     * between neighbours.
     */
    public static final int colorAccent = 0x7f05003c;
    public static final int colorDarkBlue = 0x7f05003d;
    public static final int colorGreen = 0x7f05003e;
    public static final int colorPrimary = 0x7f05003f;
    public static final int colorPrimaryDark = 0x7f050040;
    public static final int colorRed = 0x7f050041;
    public static final int colorWhite = 0x7f050042;
    public static final int colorYellow = 0x7f050043;
    /**
     * colorlightgrey follows colorYellow because its lowercase 'l' sorts after uppercase 'Y'.
     */
    public static final int colorlightgrey = 0x7f050044;
    public static final int dim_foreground_disabled_material_dark = 0x7f050045;
    public static final int dim_foreground_disabled_material_light = 0x7f050046;
    public static final int dim_foreground_material_dark = 0x7f050047;
    public static final int dim_foreground_material_light = 0x7f050048;
    public static final int error_color_material = 0x7f050049;
    public static final int foreground_material_dark = 0x7f05004a;
    public static final int foreground_material_light = 0x7f05004b;
    public static final int highlighted_text_material_dark = 0x7f05004c;
    public static final int highlighted_text_material_light = 0x7f05004d;
    public static final int material_blue_grey_800 = 0x7f05004e;
    public static final int material_blue_grey_900 = 0x7f05004f;
    public static final int material_blue_grey_950 = 0x7f050050;
    public static final int material_deep_teal_200 = 0x7f050051;
    public static final int material_deep_teal_500 = 0x7f050052;
    public static final int material_grey_100 = 0x7f050053;
    public static final int material_grey_300 = 0x7f050054;
    /**
     * material_grey_50 sorts after material_grey_300 because names compare as text, not as
     * numbers. At the first differing character, '5' beats '3'.
     */
    public static final int material_grey_50 = 0x7f050055;
    public static final int material_grey_600 = 0x7f050056;
    public static final int material_grey_800 = 0x7f050057;
    public static final int material_grey_850 = 0x7f050058;
    public static final int material_grey_900 = 0x7f050059;
    public static final int notification_action_color_filter = 0x7f05005a;
    public static final int notification_icon_bg_color = 0x7f05005b;
    public static final int notification_material_background_media_default_color = 0x7f05005c;
    public static final int primary_dark_material_dark = 0x7f05005d;
    public static final int primary_dark_material_light = 0x7f05005e;
    public static final int primary_material_dark = 0x7f05005f;
    public static final int primary_material_light = 0x7f050060;
    public static final int primary_text_default_material_dark = 0x7f050061;
    public static final int primary_text_default_material_light = 0x7f050062;
    public static final int primary_text_disabled_material_dark = 0x7f050063;
    public static final int primary_text_disabled_material_light = 0x7f050064;
    public static final int ripple_material_dark = 0x7f050065;
    public static final int ripple_material_light = 0x7f050066;
    public static final int secondary_text_default_material_dark = 0x7f050067;
    public static final int secondary_text_default_material_light = 0x7f050068;
    public static final int secondary_text_disabled_material_dark = 0x7f050069;
    public static final int secondary_text_disabled_material_light = 0x7f05006a;
    public static final int switch_thumb_disabled_material_dark = 0x7f05006b;
    public static final int switch_thumb_disabled_material_light = 0x7f05006c;
    public static final int switch_thumb_material_dark = 0x7f05006d;
    public static final int switch_thumb_material_light = 0x7f05006e;
    public static final int switch_thumb_normal_material_dark = 0x7f05006f;
    public static final int switch_thumb_normal_material_light = 0x7f050070;
    /**
     * The two tooltip entries close the table. tooltip_background_light is entry 0x72 = 114, so
     * the table spans entries 0 through 114, or 115 colors.
     */
    public static final int tooltip_background_dark = 0x7f050071;
    public static final int tooltip_background_light = 0x7f050072;
}
