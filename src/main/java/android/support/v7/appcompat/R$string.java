/*
 * Maps appcompat string resource names to int IDs for content descriptions, search and share
 * labels, on/off captions and the font-family names of the text styles. As with the layout IDs,
 * each field is a compile-time constant inlined into the classes that read it. Values run up by
 * one from 2131558872 through abc_toolbar_collapse_description at 2131558902, then resume at
 * 2131558928.
 */
package android.support.v7.appcompat;

/**
 * Final, with a private constructor and only static fields, so it acts only as a holder of names
 * for IDs.
 */
public final class R$string
{
  public static final int abc_action_bar_home_description = 2131558872;
  public static final int abc_action_bar_home_description_format = 2131558873;
  public static final int abc_action_bar_home_subtitle_description_format = 2131558874;
  public static final int abc_action_bar_up_description = 2131558875;
  public static final int abc_action_menu_overflow_description = 2131558876;
  public static final int abc_action_mode_done = 2131558877;
  public static final int abc_activity_chooser_view_see_all = 2131558878;
  public static final int abc_activitychooserview_choose_application = 2131558879;
  public static final int abc_capital_off = 2131558880;
  public static final int abc_capital_on = 2131558881;
  /**
   * These twelve IDs point to strings rather than typefaces, so a caller must resolve the string
   * to get the family name for a text style.
   */
  public static final int abc_font_family_body_1_material = 2131558882;
  public static final int abc_font_family_body_2_material = 2131558883;
  public static final int abc_font_family_button_material = 2131558884;
  public static final int abc_font_family_caption_material = 2131558885;
  public static final int abc_font_family_display_1_material = 2131558886;
  public static final int abc_font_family_display_2_material = 2131558887;
  public static final int abc_font_family_display_3_material = 2131558888;
  public static final int abc_font_family_display_4_material = 2131558889;
  public static final int abc_font_family_headline_material = 2131558890;
  public static final int abc_font_family_menu_material = 2131558891;
  public static final int abc_font_family_subhead_material = 2131558892;
  public static final int abc_font_family_title_material = 2131558893;
  public static final int abc_search_hint = 2131558894;
  public static final int abc_searchview_description_clear = 2131558895;
  public static final int abc_searchview_description_query = 2131558896;
  public static final int abc_searchview_description_search = 2131558897;
  public static final int abc_searchview_description_submit = 2131558898;
  public static final int abc_searchview_description_voice = 2131558899;
  public static final int abc_shareactionprovider_share_with = 2131558900;
  public static final int abc_shareactionprovider_share_with_application = 2131558901;
  public static final int abc_toolbar_collapse_description = 2131558902;
  /**
   * The sequence jumps here from 2131558902 to 2131558928, and no field in this class holds the
   * values in between.
   */
  public static final int search_menu_title = 2131558928;
  public static final int status_bar_notification_info_overflow = 2131558929;
  
  /**
   * Keeps the class from being instantiated; callers read only the static fields.
   */
  private R$string() {}
}
