/*
 * Holds a flat table of named int ids, one public static final constant per name, with no methods
 * and no state beyond those constants. The 630 values run without gaps from 2131230896 to
 * 2131231525, each one above the field before it. The names are arranged in character order, so a
 * field's place in the list and its value rise together. Callers read the constants directly;
 * because each is a compile-time constant, its value is copied into the reading class when that
 * class is compiled, and it can also serve as a switch case label.
 */
package app.resources2;

/**
 * Drawable resource ids.
 */
public final class DrawableIds {

   /**
    * Lowest id in the table. Every other value equals 2131230896 plus the field's zero-based
    * position in the list. For example, nx_btn_check is at index 154, so it holds 2131230896 + 154
    * = 2131231050. Under this rule, a name inserted anywhere but the end moves every later value
    * up by one. Any class compiled against the old values keeps the copied numbers until it is
    * rebuilt, so readers and this table can disagree after such an edit.
    */
   public static final int abc_ab_share_pack_mtrl_alpha = 2131230896;

   public static final int abc_action_bar_item_background_material = 2131230897;

   public static final int abc_btn_borderless_material = 2131230898;

   /**
    * When one name is a prefix of another, the shorter one sorts first. That is why
    * abc_btn_check_material (2131230899) comes just before abc_btn_check_material_anim
    * (2131230900). The same rule places every plain name ahead of its suffixed variants throughout
    * the table.
    */
   public static final int abc_btn_check_material = 2131230899;

   public static final int abc_btn_check_material_anim = 2131230900;

   /**
    * The _000 and _015 suffixes are compared as characters, not as numbers. Because both are
    * padded to three digits, character order agrees with numeric order, giving 2131230901 and then
    * 2131230902.
    */
   public static final int abc_btn_check_to_on_mtrl_000 = 2131230901;

   public static final int abc_btn_check_to_on_mtrl_015 = 2131230902;

   public static final int abc_btn_colored_material = 2131230903;

   public static final int abc_btn_default_mtrl_shape = 2131230904;

   public static final int abc_btn_radio_material = 2131230905;

   public static final int abc_btn_radio_material_anim = 2131230906;

   public static final int abc_btn_radio_to_on_mtrl_000 = 2131230907;

   public static final int abc_btn_radio_to_on_mtrl_015 = 2131230908;

   /**
    * These two five-digit suffixes, 00001 and 00012, also sort as numbers would because they are
    * padded to equal width. They hold 2131230909 and 2131230910. Copies of the same two names
    * under the nx_support_abc_ prefix sit at 2131231455 and 2131231456, which is 546 higher.
    */
   public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230909;

   public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230910;

   public static final int abc_cab_background_internal_bg = 2131230911;

   public static final int abc_cab_background_top_material = 2131230912;

   public static final int abc_cab_background_top_mtrl_alpha = 2131230913;

   public static final int abc_control_background_material = 2131230914;

   public static final int abc_dialog_material_background = 2131230915;

   public static final int abc_edit_text_material = 2131230916;

   /**
    * abc_ic_ab_back_material (2131230917) comes before abc_ic_arrow_drop_right_black_24dp
    * (2131230918) because, after the shared "abc_ic_a", the letter b sorts ahead of r.
    */
   public static final int abc_ic_ab_back_material = 2131230917;

   public static final int abc_ic_arrow_drop_right_black_24dp = 2131230918;

   public static final int abc_ic_clear_material = 2131230919;

   public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230920;

   public static final int abc_ic_go_search_api_material = 2131230921;

   /**
    * The six abc_ic_menu_ names (copy, cut, overflow, paste, selectall, share) take the unbroken
    * run 2131230922 to 2131230927. They are ordered by the word after "menu_", not by the
    * _mtrl_am_alpha or _mtrl_alpha tail.
    */
   public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230922;

   public static final int abc_ic_menu_cut_mtrl_alpha = 2131230923;

   public static final int abc_ic_menu_overflow_material = 2131230924;

   public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230925;

   public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230926;

   public static final int abc_ic_menu_share_mtrl_alpha = 2131230927;

   public static final int abc_ic_search_api_material = 2131230928;

   public static final int abc_ic_star_black_16dp = 2131230929;

   public static final int abc_ic_star_black_36dp = 2131230930;

   public static final int abc_ic_star_black_48dp = 2131230931;

   public static final int abc_ic_star_half_black_16dp = 2131230932;

   public static final int abc_ic_star_half_black_36dp = 2131230933;

   public static final int abc_ic_star_half_black_48dp = 2131230934;

   public static final int abc_ic_voice_search_api_material = 2131230935;

   public static final int abc_item_background_holo_dark = 2131230936;

   public static final int abc_item_background_holo_light = 2131230937;

   /**
    * The twelve abc_list_ names fill 2131230938 through 2131230949. Wherever a dark and a light
    * form share a stem, the dark one comes first, since d sorts before l. For example,
    * abc_list_selector_holo_dark is 2131230948 and abc_list_selector_holo_light is 2131230949.
    */
   public static final int abc_list_divider_material = 2131230938;

   public static final int abc_list_divider_mtrl_alpha = 2131230939;

   public static final int abc_list_focused_holo = 2131230940;

   public static final int abc_list_longpressed_holo = 2131230941;

   public static final int abc_list_pressed_holo_dark = 2131230942;

   public static final int abc_list_pressed_holo_light = 2131230943;

   public static final int abc_list_selector_background_transition_holo_dark = 2131230944;

   public static final int abc_list_selector_background_transition_holo_light = 2131230945;

   public static final int abc_list_selector_disabled_holo_dark = 2131230946;

   public static final int abc_list_selector_disabled_holo_light = 2131230947;

   public static final int abc_list_selector_holo_dark = 2131230948;

   public static final int abc_list_selector_holo_light = 2131230949;

   public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230950;

   public static final int abc_popup_background_mtrl_mult = 2131230951;

   public static final int abc_ratingbar_indicator_material = 2131230952;

   public static final int abc_ratingbar_material = 2131230953;

   public static final int abc_ratingbar_small_material = 2131230954;

   public static final int abc_scrubber_control_off_mtrl_alpha = 2131230955;

   public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230956;

   public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230957;

   public static final int abc_scrubber_primary_mtrl_alpha = 2131230958;

   public static final int abc_scrubber_track_mtrl_alpha = 2131230959;

   public static final int abc_seekbar_thumb_material = 2131230960;

   public static final int abc_seekbar_tick_mark_material = 2131230961;

   public static final int abc_seekbar_track_material = 2131230962;

   public static final int abc_spinner_mtrl_am_alpha = 2131230963;

   public static final int abc_spinner_textfield_background_material = 2131230964;

   public static final int abc_switch_thumb_material = 2131230965;

   public static final int abc_switch_track_mtrl_alpha = 2131230966;

   public static final int abc_tab_indicator_material = 2131230967;

   public static final int abc_tab_indicator_mtrl_alpha = 2131230968;

   /**
    * abc_text_cursor_material (2131230969) and the six abc_text_select_handle_ names (2131230970
    * to 2131230975) come before the abc_textfield_ names that start at 2131230976. The underscore
    * after "text" (character code 95) sorts below the letter f (code 102).
    */
   public static final int abc_text_cursor_material = 2131230969;

   public static final int abc_text_select_handle_left_mtrl_dark = 2131230970;

   public static final int abc_text_select_handle_left_mtrl_light = 2131230971;

   public static final int abc_text_select_handle_middle_mtrl_dark = 2131230972;

   public static final int abc_text_select_handle_middle_mtrl_light = 2131230973;

   public static final int abc_text_select_handle_right_mtrl_dark = 2131230974;

   public static final int abc_text_select_handle_right_mtrl_light = 2131230975;

   public static final int abc_textfield_activated_mtrl_alpha = 2131230976;

   public static final int abc_textfield_default_mtrl_alpha = 2131230977;

   public static final int abc_textfield_search_activated_mtrl_alpha = 2131230978;

   public static final int abc_textfield_search_default_mtrl_alpha = 2131230979;

   public static final int abc_textfield_search_material = 2131230980;

   /**
    * Last abc_ name. The abc_ prefix therefore covers 2131230896 through 2131230981, which is 86
    * ids at positions 0 to 85.
    */
   public static final int abc_vector_test = 2131230981;

   /**
    * The two avd_ names are adjacent at 2131230982 and 2131230983. hide sorts ahead of show
    * because h precedes s.
    */
   public static final int avd_hide_password = 2131230982;

   public static final int avd_show_password = 2131230983;

   /**
    * The eight btn_ names run from 2131230984 to 2131230991. Each still state is followed by its
    * matching _animation name only because the two share a prefix. For example,
    * btn_checkbox_checked_mtrl (2131230984) is followed by
    * btn_checkbox_checked_to_unchecked_mtrl_animation (2131230985).
    */
   public static final int btn_checkbox_checked_mtrl = 2131230984;

   public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230985;

   public static final int btn_checkbox_unchecked_mtrl = 2131230986;

   public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230987;

   public static final int btn_radio_off_mtrl = 2131230988;

   public static final int btn_radio_off_to_on_mtrl_animation = 2131230989;

   public static final int btn_radio_on_mtrl = 2131230990;

   public static final int btn_radio_on_to_off_mtrl_animation = 2131230991;

   /**
    * The six design_ names take 2131230992 through 2131230997. design_ic_visibility (2131230994)
    * sits directly before design_ic_visibility_off (2131230995) by the prefix rule.
    */
   public static final int design_bottom_navigation_item_background = 2131230992;

   public static final int design_fab_background = 2131230993;

   public static final int design_ic_visibility = 2131230994;

   public static final int design_ic_visibility_off = 2131230995;

   public static final int design_password_eye = 2131230996;

   public static final int design_snackbar_background = 2131230997;

   /**
    * divider_horizontal_default (2131230998) shares its wording with nx_divider_horizontal_default
    * (2131231348) and nx_color_divider_horizontal_default (2131231246). They are three separate
    * constants with unrelated values, so a matching name tail says nothing about a matching id.
    */
   public static final int divider_horizontal_default = 2131230998;

   public static final int ic_arrow_down_24dp = 2131230999;

   /**
    * The four ic_mtrl_ names occupy 2131231000 to 2131231003. ic_mtrl_checked_circle comes first
    * because "checked" sorts before "chip" (e before i).
    */
   public static final int ic_mtrl_checked_circle = 2131231000;

   public static final int ic_mtrl_chip_checked_black = 2131231001;

   public static final int ic_mtrl_chip_checked_circle = 2131231002;

   public static final int ic_mtrl_chip_close_circle = 2131231003;

   /**
    * The seven material_ names run from 2131231004 to 2131231010. All of them end in _black_24dp,
    * so their order is set entirely by the words in between: calendar, clear, edit,
    * keyboard_arrow_left, keyboard_arrow_right, menu_arrow_down, menu_arrow_up.
    */
   public static final int material_ic_calendar_black_24dp = 2131231004;

   public static final int material_ic_clear_black_24dp = 2131231005;

   public static final int material_ic_edit_black_24dp = 2131231006;

   public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231007;

   public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231008;

   public static final int material_ic_menu_arrow_down_black_24dp = 2131231009;

   public static final int material_ic_menu_arrow_up_black_24dp = 2131231010;

   /**
    * The nine mtrl_ names span 2131231011 to 2131231019. They are a different prefix from the
    * ic_mtrl_ names above, which sit at 2131231000 to 2131231003 because "ic_" sorts before
    * "mtrl_".
    */
   public static final int mtrl_dialog_background = 2131231011;

   public static final int mtrl_dropdown_arrow = 2131231012;

   public static final int mtrl_ic_arrow_drop_down = 2131231013;

   public static final int mtrl_ic_arrow_drop_up = 2131231014;

   public static final int mtrl_ic_cancel = 2131231015;

   public static final int mtrl_ic_error = 2131231016;

   public static final int mtrl_popupmenu_background = 2131231017;

   public static final int mtrl_popupmenu_background_dark = 2131231018;

   public static final int mtrl_tabs_default_indicator = 2131231019;

   public static final int navigation_empty_icon = 2131231020;

   /**
    * The eleven notification_ names fill 2131231021 through 2131231031.
    * notify_panel_notification_icon_bg (2131231032) comes after all of them because "notifi" sorts
    * before "notify", with i ahead of y.
    */
   public static final int notification_action_background = 2131231021;

   public static final int notification_bg = 2131231022;

   public static final int notification_bg_low = 2131231023;

   public static final int notification_bg_low_normal = 2131231024;

   public static final int notification_bg_low_pressed = 2131231025;

   public static final int notification_bg_normal = 2131231026;

   public static final int notification_bg_normal_pressed = 2131231027;

   public static final int notification_icon_background = 2131231028;

   public static final int notification_template_icon_bg = 2131231029;

   public static final int notification_template_icon_low_bg = 2131231030;

   public static final int notification_tile_bg = 2131231031;

   public static final int notify_panel_notification_icon_bg = 2131231032;

   /**
    * First nx_ name, at position 137: 2131230896 + 137 = 2131231033. The nx_ names continue to
    * 2131231519, which is 487 of the 630 ids and more than three quarters of the table. Any name
    * added with this prefix therefore shifts a large share of the values that follow it.
    */
   public static final int nx_activity_content_foreground = 2131231033;

   public static final int nx_activity_title_bar = 2131231034;

   /**
    * nx_alert_dialog_button (2131231035) precedes nx_alertdialog_button_disable (2131231036)
    * because the underscore after "alert" sorts below the letter d.
    */
   public static final int nx_alert_dialog_button = 2131231035;

   public static final int nx_alertdialog_button_disable = 2131231036;

   public static final int nx_alertdialog_button_normal = 2131231037;

   public static final int nx_alertdialog_button_pressed = 2131231038;

   public static final int nx_app_expander_close = 2131231039;

   public static final int nx_app_expander_close_default = 2131231040;

   public static final int nx_app_expander_open = 2131231041;

   public static final int nx_app_expander_open_default = 2131231042;

   public static final int nx_back_theme2 = 2131231043;

   public static final int nx_bg_panel = 2131231044;

   public static final int nx_bg_ripple = 2131231045;

   public static final int nx_bottom_dialog_btn_shape_normal = 2131231046;

   public static final int nx_bottom_dialog_btn_shape_pressed = 2131231047;

   public static final int nx_btn_add_row_theme2 = 2131231048;

   public static final int nx_btn_app_expander_open_theme2 = 2131231049;

   /**
    * nx_btn_check and its five state variants (2131231050 to 2131231055) all come before the
    * nx_btn_checkbox_ names. After "check", an underscore sorts below b.
    */
   public static final int nx_btn_check = 2131231050;

   public static final int nx_btn_check_off_disabled = 2131231051;

   public static final int nx_btn_check_off_normal = 2131231052;

   public static final int nx_btn_check_on_disabled = 2131231053;

   public static final int nx_btn_check_on_normal = 2131231054;

   public static final int nx_btn_check_on_normal_tint = 2131231055;

   /**
    * Six frames numbered 000 to 005 take 2131231056 to 2131231061. A seventh frame 006 inserted in
    * order would take 2131231062 and push every later id, starting with
    * nx_btn_checkbox_special_indeterminate_to_checked_mtrl_000, up by one.
    */
   public static final int nx_btn_checkbox_indeterminate_to_checked_mtrl_000 = 2131231056;

   public static final int nx_btn_checkbox_indeterminate_to_checked_mtrl_001 = 2131231057;

   public static final int nx_btn_checkbox_indeterminate_to_checked_mtrl_002 = 2131231058;

   public static final int nx_btn_checkbox_indeterminate_to_checked_mtrl_003 = 2131231059;

   public static final int nx_btn_checkbox_indeterminate_to_checked_mtrl_004 = 2131231060;

   public static final int nx_btn_checkbox_indeterminate_to_checked_mtrl_005 = 2131231061;

   public static final int nx_btn_checkbox_special_indeterminate_to_checked_mtrl_000 = 2131231062;

   public static final int nx_btn_checkbox_special_indeterminate_to_checked_mtrl_001 = 2131231063;

   public static final int nx_btn_checkbox_special_indeterminate_to_checked_mtrl_002 = 2131231064;

   public static final int nx_btn_checkbox_special_indeterminate_to_checked_mtrl_003 = 2131231065;

   public static final int nx_btn_checkbox_special_indeterminate_to_checked_mtrl_004 = 2131231066;

   public static final int nx_btn_checkbox_special_indeterminate_to_checked_mtrl_005 = 2131231067;

   public static final int nx_btn_checkbox_special_unchecked_to_indeterminate_mtrl_000 = 2131231068;

   public static final int nx_btn_checkbox_special_unchecked_to_indeterminate_mtrl_001 = 2131231069;

   public static final int nx_btn_checkbox_special_unchecked_to_indeterminate_mtrl_002 = 2131231070;

   public static final int nx_btn_checkbox_special_unchecked_to_indeterminate_mtrl_003 = 2131231071;

   public static final int nx_btn_checkbox_special_unchecked_to_indeterminate_mtrl_004 = 2131231072;

   public static final int nx_btn_checkbox_special_unchecked_to_indeterminate_mtrl_005 = 2131231073;

   /**
    * The two _disable forms follow frame 005 by the prefix rule: _005_disable is 2131231074 and
    * _005_theme2_disable is 2131231075. d sorts before t, so the plain disable form comes first.
    */
   public static final int nx_btn_checkbox_special_unchecked_to_indeterminate_mtrl_005_disable = 2131231074;

   public static final int nx_btn_checkbox_special_unchecked_to_indeterminate_mtrl_005_theme2_disable = 2131231075;

   public static final int nx_btn_checkbox_to_on_mtrl_000 = 2131231076;

   public static final int nx_btn_checkbox_to_on_mtrl_001 = 2131231077;

   public static final int nx_btn_checkbox_to_on_mtrl_002 = 2131231078;

   public static final int nx_btn_checkbox_to_on_mtrl_003 = 2131231079;

   public static final int nx_btn_checkbox_to_on_mtrl_004 = 2131231080;

   public static final int nx_btn_checkbox_to_on_mtrl_005 = 2131231081;

   /**
    * nx_btn_checkbox_to_on_mtrl_005_disable (2131231082) comes before
    * nx_btn_checkbox_to_on_mtrl_disable (2131231083). After "mtrl_", the digit 0 (code 48) sorts
    * below the letter d (code 100), so every numbered frame precedes the unnumbered _disable name.
    */
   public static final int nx_btn_checkbox_to_on_mtrl_005_disable = 2131231082;

   public static final int nx_btn_checkbox_to_on_mtrl_disable = 2131231083;

   public static final int nx_btn_checkbox_unchecked_to_indeterminate_mtrl_000 = 2131231084;

   public static final int nx_btn_checkbox_unchecked_to_indeterminate_mtrl_001 = 2131231085;

   public static final int nx_btn_checkbox_unchecked_to_indeterminate_mtrl_002 = 2131231086;

   public static final int nx_btn_checkbox_unchecked_to_indeterminate_mtrl_003 = 2131231087;

   public static final int nx_btn_checkbox_unchecked_to_indeterminate_mtrl_004 = 2131231088;

   public static final int nx_btn_checkbox_unchecked_to_indeterminate_mtrl_005 = 2131231089;

   public static final int nx_btn_checkbox_unchecked_to_indeterminate_mtrl_005_disable = 2131231090;

   /**
    * The circle checkbox run (2131231091 to 2131231098) places 000_disable directly after 000 and
    * 005_disable directly after 005. Each variant sits next to its frame instead of being grouped
    * at the end.
    */
   public static final int nx_btn_circle_checkbox_to_on_mtrl_000 = 2131231091;

   public static final int nx_btn_circle_checkbox_to_on_mtrl_000_disable = 2131231092;

   public static final int nx_btn_circle_checkbox_to_on_mtrl_001 = 2131231093;

   public static final int nx_btn_circle_checkbox_to_on_mtrl_002 = 2131231094;

   public static final int nx_btn_circle_checkbox_to_on_mtrl_003 = 2131231095;

   public static final int nx_btn_circle_checkbox_to_on_mtrl_004 = 2131231096;

   public static final int nx_btn_circle_checkbox_to_on_mtrl_005 = 2131231097;

   public static final int nx_btn_circle_checkbox_to_on_mtrl_005_disable = 2131231098;

   public static final int nx_btn_default = 2131231099;

   public static final int nx_btn_default_disabled = 2131231100;

   public static final int nx_btn_default_material_theme2 = 2131231101;

   public static final int nx_btn_default_normal = 2131231102;

   public static final int nx_btn_default_pressed = 2131231103;

   public static final int nx_btn_delete_row_theme2 = 2131231104;

   public static final int nx_btn_detail_theme2 = 2131231105;

   public static final int nx_btn_dropdown = 2131231106;

   public static final int nx_btn_dropdown_disabled = 2131231107;

   public static final int nx_btn_dropdown_normal = 2131231108;

   public static final int nx_btn_dropdown_pressed = 2131231109;

   public static final int nx_btn_list_theme2 = 2131231110;

   public static final int nx_btn_low_shape_normal = 2131231111;

   public static final int nx_btn_low_shape_pressed = 2131231112;

   public static final int nx_btn_more_theme2 = 2131231113;

   public static final int nx_btn_part_check_on_disabled = 2131231114;

   public static final int nx_btn_part_check_on_normal = 2131231115;

   public static final int nx_btn_radio = 2131231116;

   /**
    * The eleven radio frames 000 to 010 take 2131231117 to 2131231127. Zero padding keeps 010
    * after 009. Unpadded names would sort "10" between "1" and "2" and break the match between
    * frame number and id.
    */
   public static final int nx_btn_radio_to_on_mtrl_000 = 2131231117;

   public static final int nx_btn_radio_to_on_mtrl_001 = 2131231118;

   public static final int nx_btn_radio_to_on_mtrl_002 = 2131231119;

   public static final int nx_btn_radio_to_on_mtrl_003 = 2131231120;

   public static final int nx_btn_radio_to_on_mtrl_004 = 2131231121;

   public static final int nx_btn_radio_to_on_mtrl_005 = 2131231122;

   public static final int nx_btn_radio_to_on_mtrl_006 = 2131231123;

   public static final int nx_btn_radio_to_on_mtrl_007 = 2131231124;

   public static final int nx_btn_radio_to_on_mtrl_008 = 2131231125;

   public static final int nx_btn_radio_to_on_mtrl_009 = 2131231126;

   public static final int nx_btn_radio_to_on_mtrl_010 = 2131231127;

   /**
    * checked_disable (2131231128) sorts ahead of plain disable (2131231129) because c precedes d.
    */
   public static final int nx_btn_radio_to_on_mtrl_checked_disable = 2131231128;

   public static final int nx_btn_radio_to_on_mtrl_disable = 2131231129;

   /**
    * The special checkbox run holds 14 ids, from 2131231130 to 2131231143. The _disable and
    * _theme2 variants of frames 000 and 009 sit directly after those frames, so frame 001 is at
    * 2131231133 rather than 2131231131.
    */
   public static final int nx_btn_special_checkbox_to_on_mtrl_000 = 2131231130;

   public static final int nx_btn_special_checkbox_to_on_mtrl_000_disable = 2131231131;

   public static final int nx_btn_special_checkbox_to_on_mtrl_000_theme2 = 2131231132;

   public static final int nx_btn_special_checkbox_to_on_mtrl_001 = 2131231133;

   public static final int nx_btn_special_checkbox_to_on_mtrl_002 = 2131231134;

   public static final int nx_btn_special_checkbox_to_on_mtrl_003 = 2131231135;

   public static final int nx_btn_special_checkbox_to_on_mtrl_004 = 2131231136;

   public static final int nx_btn_special_checkbox_to_on_mtrl_005 = 2131231137;

   public static final int nx_btn_special_checkbox_to_on_mtrl_006 = 2131231138;

   public static final int nx_btn_special_checkbox_to_on_mtrl_007 = 2131231139;

   public static final int nx_btn_special_checkbox_to_on_mtrl_008 = 2131231140;

   public static final int nx_btn_special_checkbox_to_on_mtrl_009 = 2131231141;

   public static final int nx_btn_special_checkbox_to_on_mtrl_009_disable = 2131231142;

   public static final int nx_btn_special_checkbox_to_on_mtrl_009_theme2 = 2131231143;

   public static final int nx_btn_theme2_add_row = 2131231144;

   public static final int nx_btn_theme2_delete_ripple = 2131231145;

   public static final int nx_btn_theme2_delete_row = 2131231146;

   /**
    * nx_button_ names (2131231147 and 2131231148) come after every nx_btn_ name. In "btn" versus
    * "but", t sorts before u.
    */
   public static final int nx_button_state_anim_material = 2131231147;

   public static final int nx_button_state_list_anim_material = 2131231148;

   /**
    * The six nx_check_box_ states occupy 2131231149 to 2131231154. They precede nx_checkbox_state
    * (2131231155) because the underscore after "check" sorts below b.
    */
   public static final int nx_check_box_disable_indeterminate = 2131231149;

   public static final int nx_check_box_disable_off = 2131231150;

   public static final int nx_check_box_disable_on = 2131231151;

   public static final int nx_check_box_indeterminate = 2131231152;

   public static final int nx_check_box_off = 2131231153;

   public static final int nx_check_box_on = 2131231154;

   public static final int nx_checkbox_state = 2131231155;

   public static final int nx_close_only_image_icon = 2131231156;

   /**
    * First nx_color_ name. That run spans 2131231157 to 2131231331, which is 175 ids. It falls
    * between nx_close_only_image_icon (2131231156) and nx_control_background_30dp_material
    * (2131231332) because "clo" < "col" < "con".
    */
   public static final int nx_color_alert_btn_colorful_white_middle_disable = 2131231157;

   public static final int nx_color_alert_btn_colorful_white_middle_normal = 2131231158;

   public static final int nx_color_alert_btn_colorful_white_middle_pressed = 2131231159;

   public static final int nx_color_alert_button_bottom_background = 2131231160;

   public static final int nx_color_alert_button_left = 2131231161;

   public static final int nx_color_alert_button_right = 2131231162;

   public static final int nx_color_alert_dialog_bg_with_shadow = 2131231163;

   /**
    * The _54, _66 and _78 suffixes are all two digits, so character order matches numeric order.
    * They take 2131231164, 2131231165 and 2131231166, directly after the unsuffixed name at
    * 2131231163.
    */
   public static final int nx_color_alert_dialog_bg_with_shadow_54 = 2131231164;

   public static final int nx_color_alert_dialog_bg_with_shadow_66 = 2131231165;

   public static final int nx_color_alert_dialog_bg_with_shadow_78 = 2131231166;

   public static final int nx_color_alert_dialog_button = 2131231167;

   public static final int nx_color_alertdialog_button_background = 2131231168;

   public static final int nx_color_alertdialog_content_background = 2131231169;

   public static final int nx_color_alertdialog_content_full_background = 2131231170;

   public static final int nx_color_alertdialog_list_area = 2131231171;

   public static final int nx_color_alertdialog_title_bar = 2131231172;

   /**
    * The seven back_arrow names run from 2131231173 to 2131231179. The bare name comes first, then
    * disabled, then the three inverse_ forms, then normal and pressed, all by plain character
    * order.
    */
   public static final int nx_color_back_arrow = 2131231173;

   public static final int nx_color_back_arrow_disabled = 2131231174;

   public static final int nx_color_back_arrow_inverse_normal = 2131231175;

   public static final int nx_color_back_arrow_inverse_pressed = 2131231176;

   public static final int nx_color_back_arrow_inverse_selector = 2131231177;

   public static final int nx_color_back_arrow_normal = 2131231178;

   public static final int nx_color_back_arrow_pressed = 2131231179;

   public static final int nx_color_bottom_tool_navigation_item_bg = 2131231180;

   public static final int nx_color_btn_check_mark = 2131231181;

   public static final int nx_color_btn_colorful_white_disabled = 2131231182;

   public static final int nx_color_btn_colorful_white_middle = 2131231183;

   public static final int nx_color_btn_colorful_white_normal = 2131231184;

   public static final int nx_color_btn_colorful_white_pressed = 2131231185;

   public static final int nx_color_btn_delete = 2131231186;

   public static final int nx_color_btn_delete_disabled = 2131231187;

   public static final int nx_color_btn_delete_normal = 2131231188;

   public static final int nx_color_btn_delete_pressed = 2131231189;

   public static final int nx_color_btn_detail = 2131231190;

   public static final int nx_color_btn_eye_off = 2131231191;

   public static final int nx_color_btn_eye_off_anim = 2131231192;

   public static final int nx_color_btn_eye_on = 2131231193;

   public static final int nx_color_btn_eye_on_anim = 2131231194;

   public static final int nx_color_btn_large = 2131231195;

   public static final int nx_color_btn_large_light = 2131231196;

   public static final int nx_color_btn_more = 2131231197;

   public static final int nx_color_btn_more_disabled = 2131231198;

   public static final int nx_color_btn_more_normal = 2131231199;

   public static final int nx_color_btn_more_pressed = 2131231200;

   public static final int nx_color_btn_next = 2131231201;

   public static final int nx_color_btn_next_disabled = 2131231202;

   public static final int nx_color_btn_next_focus = 2131231203;

   public static final int nx_color_btn_next_normal = 2131231204;

   public static final int nx_color_btn_next_pressed = 2131231205;

   /**
    * The six radio states take 2131231206 to 2131231211. All off names come before all on names,
    * each in the order base, _disable, then the transition animation.
    */
   public static final int nx_color_btn_radio_off = 2131231206;

   public static final int nx_color_btn_radio_off_disable = 2131231207;

   public static final int nx_color_btn_radio_off_to_on_animation = 2131231208;

   public static final int nx_color_btn_radio_on = 2131231209;

   public static final int nx_color_btn_radio_on_disable = 2131231210;

   public static final int nx_color_btn_radio_on_to_off_animation = 2131231211;

   public static final int nx_color_btn_select = 2131231212;

   public static final int nx_color_btn_select_disable = 2131231213;

   public static final int nx_color_btn_select_normal = 2131231214;

   public static final int nx_color_btn_select_pressed = 2131231215;

   public static final int nx_color_btn_small = 2131231216;

   public static final int nx_color_btn_small_light = 2131231217;

   public static final int nx_color_btn_stress = 2131231218;

   public static final int nx_color_btn_stress_disabled = 2131231219;

   public static final int nx_color_btn_stress_normal = 2131231220;

   public static final int nx_color_btn_stress_pressed = 2131231221;

   public static final int nx_color_btn_theme_next = 2131231222;

   public static final int nx_color_btn_theme_radius_next = 2131231223;

   /**
    * The six checkbox transition names fill 2131231224 to 2131231229. They are ordered by their
    * starting state (part, selected, unselected) and then by their target.
    */
   public static final int nx_color_checkbox_part_to_selected = 2131231224;

   public static final int nx_color_checkbox_part_to_unselected = 2131231225;

   public static final int nx_color_checkbox_selected_to_part = 2131231226;

   public static final int nx_color_checkbox_selected_to_unselected = 2131231227;

   public static final int nx_color_checkbox_unselected_to_part = 2131231228;

   public static final int nx_color_checkbox_unselected_to_selected = 2131231229;

   /**
    * The thirteen delete_alert_dialog_ names run from 2131231230 to 2131231242. They are followed
    * by delete_alert_middle_shape_pressed and the two delete_alert_shape_ names at 2131231243 to
    * 2131231245, since "dialog" < "middle" < "shape".
    */
   public static final int nx_color_delete_alert_dialog_bottom = 2131231230;

   public static final int nx_color_delete_alert_dialog_bottom_pressed = 2131231231;

   public static final int nx_color_delete_alert_dialog_default = 2131231232;

   public static final int nx_color_delete_alert_dialog_list_bottom = 2131231233;

   public static final int nx_color_delete_alert_dialog_list_middle = 2131231234;

   public static final int nx_color_delete_alert_dialog_list_top = 2131231235;

   public static final int nx_color_delete_alert_dialog_list_top_low_press = 2131231236;

   public static final int nx_color_delete_alert_dialog_middle = 2131231237;

   public static final int nx_color_delete_alert_dialog_middle_pressed = 2131231238;

   public static final int nx_color_delete_alert_dialog_top = 2131231239;

   public static final int nx_color_delete_alert_dialog_top_no_divider = 2131231240;

   public static final int nx_color_delete_alert_dialog_top_no_divider_pressed = 2131231241;

   public static final int nx_color_delete_alert_dialog_top_pressed = 2131231242;

   public static final int nx_color_delete_alert_middle_shape_pressed = 2131231243;

   public static final int nx_color_delete_alert_shape_normal = 2131231244;

   public static final int nx_color_delete_alert_shape_pressed = 2131231245;

   public static final int nx_color_divider_horizontal_default = 2131231246;

   public static final int nx_color_divider_horizontal_without_padding = 2131231247;

   public static final int nx_color_divider_preference_default = 2131231248;

   public static final int nx_color_divider_preference_group = 2131231249;

   public static final int nx_color_edit_text_delete_icon_normal = 2131231250;

   public static final int nx_color_edit_text_delete_icon_pressed = 2131231251;

   public static final int nx_color_edittext_default_background = 2131231252;

   public static final int nx_color_edittext_default_background_focus = 2131231253;

   public static final int nx_color_edittext_default_background_normal = 2131231254;

   public static final int nx_color_edittext_password_icon = 2131231255;

   public static final int nx_color_edittext_warning_background = 2131231256;

   public static final int nx_color_edittext_warning_background_normal = 2131231257;

   public static final int nx_color_full_page_statement_privacy_icon = 2131231258;

   public static final int nx_color_internet_label_white_button = 2131231259;

   public static final int nx_color_internet_label_white_button_normal = 2131231260;

   public static final int nx_color_internet_label_white_button_pressed = 2131231261;

   public static final int nx_color_list_preference_bg = 2131231262;

   public static final int nx_color_list_statusbar_bg = 2131231263;

   /**
    * The eight listitem names take 2131231264 to 2131231271 in pairs: full, head, middle and tail,
    * each with normal before pressed. The spelling is part of each name and sets where it sorts.
    */
   public static final int nx_color_listitem_backgroud_full_normal = 2131231264;

   public static final int nx_color_listitem_backgroud_full_pressed = 2131231265;

   public static final int nx_color_listitem_backgroud_head_normal = 2131231266;

   public static final int nx_color_listitem_backgroud_head_pressed = 2131231267;

   public static final int nx_color_listitem_backgroud_middle_normal = 2131231268;

   public static final int nx_color_listitem_backgroud_middle_pressed = 2131231269;

   public static final int nx_color_listitem_backgroud_tail_normal = 2131231270;

   public static final int nx_color_listitem_backgroud_tail_pressed = 2131231271;

   public static final int nx_color_lock_pattern_inner_circle = 2131231272;

   public static final int nx_color_lock_pattern_outer_circle = 2131231273;

   public static final int nx_color_menu_ic_cancel = 2131231274;

   public static final int nx_color_menu_ic_expand_normal = 2131231275;

   public static final int nx_color_menu_ic_more = 2131231276;

   public static final int nx_color_menu_ic_save = 2131231277;

   public static final int nx_color_menu_icon_cancel = 2131231278;

   public static final int nx_color_menu_icon_cancel_disable = 2131231279;

   public static final int nx_color_menu_icon_cancel_normal = 2131231280;

   public static final int nx_color_menu_icon_save = 2131231281;

   public static final int nx_color_menu_icon_save_disable = 2131231282;

   public static final int nx_color_menu_icon_save_normal = 2131231283;

   public static final int nx_color_navigation_popup_bg = 2131231284;

   public static final int nx_color_number_keyboard_blur_circle = 2131231285;

   public static final int nx_color_number_keyboard_delete = 2131231286;

   public static final int nx_color_number_keyboard_normal_circle = 2131231287;

   public static final int nx_color_panel_bg_with_shadow = 2131231288;

   public static final int nx_color_panel_nine_patch_bg_with_shadow = 2131231289;

   public static final int nx_color_popup_list_bottom_normal = 2131231290;

   public static final int nx_color_popup_list_bottom_pressed = 2131231291;

   public static final int nx_color_popup_list_bottom_selector = 2131231292;

   public static final int nx_color_popup_list_center_normal = 2131231293;

   public static final int nx_color_popup_list_center_pressed = 2131231294;

   public static final int nx_color_popup_list_center_selector = 2131231295;

   public static final int nx_color_popup_list_top_normal = 2131231296;

   public static final int nx_color_popup_list_top_pressed = 2131231297;

   public static final int nx_color_popup_list_top_selector = 2131231298;

   public static final int nx_color_preference_bg = 2131231299;

   public static final int nx_color_preference_bg_selector = 2131231300;

   /**
    * The six rate_star names are at 2131231301 to 2131231306, big before small. Within each size
    * the order is half, off, on. The two ratingbar_ names follow at 2131231307 and 2131231308.
    */
   public static final int nx_color_rate_star_big_half = 2131231301;

   public static final int nx_color_rate_star_big_off = 2131231302;

   public static final int nx_color_rate_star_big_on = 2131231303;

   public static final int nx_color_rate_star_small_half = 2131231304;

   public static final int nx_color_rate_star_small_off = 2131231305;

   public static final int nx_color_rate_star_small_on = 2131231306;

   public static final int nx_color_ratingbar_drawable_big = 2131231307;

   public static final int nx_color_ratingbar_drawable_small = 2131231308;

   public static final int nx_color_rotate_expander = 2131231309;

   public static final int nx_color_scrollbar_handle_vertical = 2131231310;

   public static final int nx_color_scrollbar_thumb = 2131231311;

   public static final int nx_color_scrolling_tabview_bg = 2131231312;

   /**
    * The nx_color_search_view_ names (2131231313 and 2131231314) come before
    * nx_color_searchview_ex_background (2131231315) because the underscore after "search" sorts
    * below v.
    */
   public static final int nx_color_search_view_cursor = 2131231313;

   public static final int nx_color_search_view_icon = 2131231314;

   public static final int nx_color_searchview_ex_background = 2131231315;

   public static final int nx_color_simple_lock_filled_rectangle_icon = 2131231316;

   public static final int nx_color_simple_lock_outlined_rectangle_icon = 2131231317;

   public static final int nx_color_simple_lock_transparent_filled_rectangle_icon = 2131231318;

   public static final int nx_color_simple_lock_transparent_outlined_rectangle_icon = 2131231319;

   public static final int nx_color_slide_copy_background = 2131231320;

   public static final int nx_color_slide_delete_background = 2131231321;

   public static final int nx_color_slide_rename_background = 2131231322;

   public static final int nx_color_slide_view_delete = 2131231323;

   public static final int nx_color_spinner_rotate_icon = 2131231324;

   public static final int nx_color_support_menu_item_cover = 2131231325;

   public static final int nx_color_tablayout_bg = 2131231326;

   public static final int nx_color_text_cursor_default = 2131231327;

   public static final int nx_color_tool_navigation_view_bg = 2131231328;

   public static final int nx_color_toolbar_menu_bg = 2131231329;

   /**
    * Last nx_color_ name, at 2131231331. The next field, nx_control_background_30dp_material,
    * starts a separate prefix.
    */
   public static final int nx_color_vertical_alert_dialog_bottom = 2131231330;

   public static final int nx_color_vertical_alert_dialog_middle = 2131231331;

   /**
    * 30dp (2131231332) precedes 40dp (2131231333) because these digits are compared character by
    * character. Both are two digits, so the result agrees with numeric order.
    */
   public static final int nx_control_background_30dp_material = 2131231332;

   public static final int nx_control_background_40dp_material = 2131231333;

   public static final int nx_cursor_default = 2131231334;

   /**
    * nx_cursor_default_4_4 (2131231335) sits one above nx_cursor_default (2131231334) by the
    * prefix rule.
    */
   public static final int nx_cursor_default_4_4 = 2131231335;

   public static final int nx_design_bottom_navigation_item_background = 2131231336;

   public static final int nx_detail_floating_background = 2131231337;

   public static final int nx_dialog_btn_left_shape_normal = 2131231338;

   public static final int nx_dialog_btn_left_shape_pressed = 2131231339;

   public static final int nx_dialog_btn_right_shape_normal = 2131231340;

   public static final int nx_dialog_btn_right_shape_pressed = 2131231341;

   public static final int nx_dialog_close = 2131231342;

   public static final int nx_dialog_img_cancel = 2131231343;

   public static final int nx_dialog_img_close = 2131231344;

   public static final int nx_dialog_img_confirm = 2131231345;

   public static final int nx_dialog_item_selected = 2131231346;

   public static final int nx_discrete_seekbar_tick_mark_material_theme2 = 2131231347;

   public static final int nx_divider_horizontal_default = 2131231348;

   public static final int nx_edit_text_display = 2131231349;

   public static final int nx_edit_text_hide = 2131231350;

   /**
    * nx_expand_rotate_icon_theme2 (2131231351) precedes nx_expander_group (2131231352) because the
    * underscore after "expand" sorts below e.
    */
   public static final int nx_expand_rotate_icon_theme2 = 2131231351;

   public static final int nx_expander_group = 2131231352;

   public static final int nx_font_size_cut = 2131231353;

   public static final int nx_font_size_progress = 2131231354;

   public static final int nx_grid_selector_background = 2131231355;

   public static final int nx_grid_selector_background_focus = 2131231356;

   public static final int nx_grid_selector_background_pressed = 2131231357;

   public static final int nx_group_list_selector_item = 2131231358;

   public static final int nx_group_list_selector_item_select = 2131231359;

   public static final int nx_ic_add_theme2 = 2131231360;

   public static final int nx_ic_color_btn_next_focus_title_normal = 2131231361;

   public static final int nx_ic_contact_picture = 2131231362;

   public static final int nx_ic_info = 2131231363;

   public static final int nx_ic_more_vert = 2131231364;

   public static final int nx_ic_search = 2131231365;

   public static final int nx_ic_titlebar_back = 2131231366;

   /**
    * nx_icon_fast_scroll (2131231367) comes after the seven nx_ic_ names (2131231360 to
    * 2131231366) because the underscore after "ic" sorts below o.
    */
   public static final int nx_icon_fast_scroll = 2131231367;

   public static final int nx_install_load_progress_circle_load = 2131231368;

   public static final int nx_install_load_progress_circle_pause = 2131231369;

   public static final int nx_install_load_progress_circle_reload = 2131231370;

   public static final int nx_item_bg = 2131231371;

   public static final int nx_like_icon = 2131231372;

   public static final int nx_like_icon_normal = 2131231373;

   public static final int nx_like_icon_pressed = 2131231374;

   public static final int nx_list_popupwindow_selector_background = 2131231375;

   public static final int nx_list_selector_background = 2131231376;

   public static final int nx_list_selector_background_disabled = 2131231377;

   public static final int nx_list_selector_background_transition = 2131231378;

   public static final int nx_listitem_backgroud_full = 2131231379;

   public static final int nx_listitem_backgroud_head = 2131231380;

   public static final int nx_listitem_backgroud_middle = 2131231381;

   public static final int nx_listitem_backgroud_tail = 2131231382;

   public static final int nx_menu_background = 2131231383;

   public static final int nx_menu_dropdown_panel = 2131231384;

   public static final int nx_navigation_default_ripple = 2131231385;

   public static final int nx_navigation_linear_divider = 2131231386;

   public static final int nx_near_alert_button_progress_background = 2131231387;

   public static final int nx_op_btn_checkbox_material_anim = 2131231388;

   public static final int nx_op_btn_checkbox_special_material_anim = 2131231389;

   public static final int nx_op_btn_default_mtrl_shape = 2131231390;

   public static final int nx_op_btn_radio_material_anim = 2131231391;

   public static final int nx_page_indicator_dot = 2131231392;

   public static final int nx_page_indicator_dot_stroke = 2131231393;

   public static final int nx_panel_drag_view = 2131231394;

   public static final int nx_panel_new_drag_view = 2131231395;

   public static final int nx_picker_full_bg = 2131231396;

   public static final int nx_popup_bg = 2131231397;

   public static final int nx_popup_list_selector = 2131231398;

   public static final int nx_popup_list_window_bg = 2131231399;

   public static final int nx_popup_list_window_bg_theme2 = 2131231400;

   public static final int nx_popup_list_window_bg_theme3 = 2131231401;

   public static final int nx_presee_state = 2131231402;

   /**
    * nx_progress_ names come before nx_progressbar_ names. The single-digit suffixes
    * indeterminate1 to indeterminate3 take 2131231406 to 2131231408. A name ending in 10 would
    * sort between 1 and 2 under character order.
    */
   public static final int nx_progress_horizontal = 2131231403;

   public static final int nx_progress_indeterminate_horizontal = 2131231404;

   public static final int nx_progressbar_bg_full = 2131231405;

   public static final int nx_progressbar_indeterminate1 = 2131231406;

   public static final int nx_progressbar_indeterminate2 = 2131231407;

   public static final int nx_progressbar_indeterminate3 = 2131231408;

   public static final int nx_progressbar_progress_full = 2131231409;

   public static final int nx_radio_button_disable_off = 2131231410;

   public static final int nx_radio_button_disable_on = 2131231411;

   public static final int nx_radio_button_off = 2131231412;

   public static final int nx_radio_button_on = 2131231413;

   public static final int nx_round_cancel = 2131231414;

   public static final int nx_round_image_view_shadow = 2131231415;

   /**
    * nx_scrollbar_handle_horizontal and nx_scrollbar_handle_vertical hold 2131231416 and
    * 2131231417. These are separate from nx_color_scrollbar_handle_vertical at 2131231310.
    */
   public static final int nx_scrollbar_handle_horizontal = 2131231416;

   public static final int nx_scrollbar_handle_vertical = 2131231417;

   public static final int nx_search_clear_selector = 2131231418;

   public static final int nx_search_linear_divider = 2131231419;

   public static final int nx_search_view_back_theme2 = 2131231420;

   public static final int nx_search_view_bg = 2131231421;

   public static final int nx_search_view_close_theme2 = 2131231422;

   public static final int nx_search_view_icon_theme2 = 2131231423;

   public static final int nx_searchview_edit_background = 2131231424;

   public static final int nx_searchview_textfield_default = 2131231425;

   public static final int nx_searchview_textfield_disable = 2131231426;

   public static final int nx_searchview_voice = 2131231427;

   public static final int nx_searchview_voice_normal = 2131231428;

   public static final int nx_searchview_voice_pressed = 2131231429;

   /**
    * The three nx_seek_thumb names (2131231430 to 2131231432) precede the nx_seekbar_ names
    * because the underscore after "seek" sorts below b.
    */
   public static final int nx_seek_thumb = 2131231430;

   public static final int nx_seek_thumb_disable = 2131231431;

   public static final int nx_seek_thumb_normal = 2131231432;

   /**
    * The five seekbar thumb names take 2131231433 to 2131231437. The _animation_theme2 form of
    * each transition sits before its plain _theme2 form because a sorts before t.
    */
   public static final int nx_seekbar_thumb_meterial_anim_theme2 = 2131231433;

   public static final int nx_seekbar_thumb_pressed_to_unpressed_animation_theme2 = 2131231434;

   public static final int nx_seekbar_thumb_pressed_to_unpressed_theme2 = 2131231435;

   public static final int nx_seekbar_thumb_unpressed_to_pressed_animation_theme2 = 2131231436;

   public static final int nx_seekbar_thumb_unpressed_to_pressed_theme2 = 2131231437;

   public static final int nx_seekbar_tick_mark = 2131231438;

   public static final int nx_seekbar_track_material_theme2 = 2131231439;

   public static final int nx_shape_btn_check = 2131231440;

   public static final int nx_shape_btn_check_off_disabled = 2131231441;

   public static final int nx_shape_btn_check_off_normal = 2131231442;

   public static final int nx_shape_checkbox_selected_to_unselected = 2131231443;

   public static final int nx_shape_checkbox_unselected_to_selected = 2131231444;

   public static final int nx_shape_snackbar_background = 2131231445;

   public static final int nx_slide_view_delete = 2131231446;

   public static final int nx_spinner_dropdown_background = 2131231447;

   public static final int nx_spinner_dropdown_background_down = 2131231448;

   public static final int nx_spinner_dropdown_background_up = 2131231449;

   public static final int nx_stepless_progress_cut = 2131231450;

   public static final int nx_stepless_progress_default = 2131231451;

   public static final int nx_stepless_progress_thumb = 2131231452;

   public static final int nx_stepless_progress_thumb_disabled = 2131231453;

   public static final int nx_stepless_progress_thumb_normal = 2131231454;

   /**
    * First of 22 nx_support_abc_ names, running from 2131231455 to 2131231476. They repeat abc_
    * names, but the gap between a name and its abc_ namesake is not fixed. Here it is 2131231455 −
    * 2131230909 = 546, but nx_support_abc_edit_text_material minus abc_edit_text_material is
    * 2131231460 − 2131230916 = 544. Pairing the two sets therefore needs the names, not an offset.
    */
   public static final int nx_support_abc_btn_switch_to_on_mtrl_00001 = 2131231455;

   public static final int nx_support_abc_btn_switch_to_on_mtrl_00012 = 2131231456;

   public static final int nx_support_abc_cab_background_internal_bg = 2131231457;

   public static final int nx_support_abc_cab_background_top_material = 2131231458;

   public static final int nx_support_abc_cab_background_top_mtrl_alpha = 2131231459;

   public static final int nx_support_abc_edit_text_material = 2131231460;

   public static final int nx_support_abc_ic_ab_back_mtrl_am_alpha = 2131231461;

   public static final int nx_support_abc_ic_commit_search_api_mtrl_alpha = 2131231462;

   public static final int nx_support_abc_ic_go_search_api_mtrl_alpha = 2131231463;

   public static final int nx_support_abc_ic_search_api_mtrl_alpha = 2131231464;

   public static final int nx_support_abc_item_background_holo_light = 2131231465;

   public static final int nx_support_abc_list_divider_mtrl_alpha = 2131231466;

   public static final int nx_support_abc_list_focused_holo = 2131231467;

   public static final int nx_support_abc_list_longpressed_holo = 2131231468;

   public static final int nx_support_abc_list_pressed_holo_light = 2131231469;

   public static final int nx_support_abc_list_selector_background_transition_holo_light = 2131231470;

   public static final int nx_support_abc_list_selector_disabled_holo_light = 2131231471;

   public static final int nx_support_abc_list_selector_holo_light = 2131231472;

   public static final int nx_support_abc_menu_hardkey_panel_mtrl_mult = 2131231473;

   public static final int nx_support_abc_switch_thumb_material = 2131231474;

   public static final int nx_support_abc_textfield_activated_mtrl_alpha = 2131231475;

   public static final int nx_support_abc_textfield_default_mtrl_alpha = 2131231476;

   /**
    * The six nx_switch_ names fill 2131231477 to 2131231482. Loading names sit between the checked
    * and unchecked drawables because "loading" sorts between "checked" and "unchecked".
    */
   public static final int nx_switch_loading = 2131231477;

   public static final int nx_switch_themed_checked_drawable = 2131231478;

   public static final int nx_switch_themed_loading_checked_background = 2131231479;

   public static final int nx_switch_themed_loading_drawable = 2131231480;

   public static final int nx_switch_themed_loading_unchecked_background = 2131231481;

   public static final int nx_switch_themed_unchecked_drawable = 2131231482;

   public static final int nx_tab_selected = 2131231483;

   public static final int nx_text_ripple_bg = 2131231484;

   /**
    * The six text_select names (2131231485 to 2131231490) come in left, middle, right order, each
    * with default before tint.
    */
   public static final int nx_text_select_left_default = 2131231485;

   public static final int nx_text_select_left_tint = 2131231486;

   public static final int nx_text_select_middle_default = 2131231487;

   public static final int nx_text_select_middle_tint = 2131231488;

   public static final int nx_text_select_right_default = 2131231489;

   public static final int nx_text_select_right_tint = 2131231490;

   /**
    * The eleven nx_theme2_ names span 2131231491 to 2131231501. They are kept apart from
    * theme2-suffixed names such as nx_btn_list_theme2 (2131231110), which sort by their leading
    * words instead.
    */
   public static final int nx_theme2_btn_check_off_disabled = 2131231491;

   public static final int nx_theme2_btn_check_off_normal = 2131231492;

   public static final int nx_theme2_btn_check_on_disabled = 2131231493;

   public static final int nx_theme2_btn_check_on_normal = 2131231494;

   public static final int nx_theme2_btn_next = 2131231495;

   public static final int nx_theme2_btn_next_disabled = 2131231496;

   public static final int nx_theme2_btn_next_normal = 2131231497;

   public static final int nx_theme2_btn_next_pressed = 2131231498;

   public static final int nx_theme2_btn_part_check_on_disabled = 2131231499;

   public static final int nx_theme2_btn_part_check_on_normal = 2131231500;

   public static final int nx_theme2_loading_dialog_button_bg = 2131231501;

   /**
    * The eleven nx_tool_tips_ names take 2131231502 to 2131231512. Each bare arrow or background
    * name precedes its _theme1 variant. Because only down and up have a bare form, left and right
    * appear only in _theme1.
    */
   public static final int nx_tool_tips_arrow_down = 2131231502;

   public static final int nx_tool_tips_arrow_down_theme1 = 2131231503;

   public static final int nx_tool_tips_arrow_left_theme1 = 2131231504;

   public static final int nx_tool_tips_arrow_right_theme1 = 2131231505;

   public static final int nx_tool_tips_arrow_up = 2131231506;

   public static final int nx_tool_tips_arrow_up_theme1 = 2131231507;

   public static final int nx_tool_tips_background = 2131231508;

   public static final int nx_tool_tips_background_theme1 = 2131231509;

   public static final int nx_tool_tips_dismiss_background = 2131231510;

   public static final int nx_tool_tips_dismiss_src = 2131231511;

   public static final int nx_tool_tips_icon = 2131231512;

   public static final int nx_top_tip_bg = 2131231513;

   public static final int nx_top_tip_icon = 2131231514;

   public static final int nx_touchsearch_collect_normal = 2131231515;

   public static final int nx_touchsearch_point = 2131231516;

   public static final int nx_touchsearch_popup_bottom_bg = 2131231517;

   public static final int nx_touchsearch_popup_top_bg_single = 2131231518;

   /**
    * Last nx_ name, at position 623: 2131230896 + 623 = 2131231519.
    */
   public static final int nx_upload_or_dowload_default = 2131231519;

   /**
    * nxtext_select_middle_default (2131231520) sits 33 above nx_text_select_middle_default
    * (2131231487). The letter t after "nx" sorts above the underscore, which places this name
    * after every nx_ name.
    */
   public static final int nxtext_select_middle_default = 2131231520;

   /**
    * The two preference_ names hold 2131231521 and 2131231522, followed by test_custom_background
    * at 2131231523.
    */
   public static final int preference_list_divider_material = 2131231521;

   public static final int preference_list_loading = 2131231522;

   public static final int test_custom_background = 2131231523;

   public static final int tooltip_frame_dark = 2131231524;

   /**
    * Highest id, at position 629: 2131230896 + 629 = 2131231525. It lies 16252122 below
    * Integer.MAX_VALUE (2147483647), so appending further ids one at a time stays within int range
    * for that many additions before the value would wrap negative.
    */
   public static final int tooltip_frame_light = 2131231525;
}
