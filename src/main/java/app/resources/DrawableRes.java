/*
 * Gives fixed int values, written in decimal rather than hexadecimal, to named drawable-style
 * keys, with no methods or state. As in DimenRes, each public static final int is a constant
 * expression that is copied into reading code when that code is compiled. Names are declared in
 * alphabetical order and the values rise strictly with them, from 2131230896 to 2131231525, so no
 * two fields share a value. The smallest value is still 64836 above the largest in DimenRes,
 * 0x7f07036c or 2131166060, so comparing across the two classes needs both values in one base.
 */
package app.resources;

/**
 * Final and holds only static fields, so callers read values through the class name, such as
 * DrawableRes.notification_bg, without creating an instance.
 */
public final class DrawableRes {

	/**
	 * The first 86 constants, down to abc_vector_test, run without a break. Each is one more than
	 * the one above, so 2131230896 plus 85 gives 2131230981.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230896;
	public static final int abc_action_bar_item_background_material = 2131230897;
	public static final int abc_btn_borderless_material = 2131230898;
	public static final int abc_btn_check_material = 2131230899;
	public static final int abc_btn_check_material_anim = 2131230900;
	/**
	 * The numbers at the end of these names are only part of the names: _000 and _015 differ by
	 * fifteen, while their values, 2131230901 and 2131230902, differ by one.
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
	 * Likewise, the suffixes _00001 and _00012 do not show up in the values, which are simply the
	 * next two in the run, 2131230909 and 2131230910.
	 */
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230909;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230910;
	public static final int abc_cab_background_internal_bg = 2131230911;
	public static final int abc_cab_background_top_material = 2131230912;
	public static final int abc_cab_background_top_mtrl_alpha = 2131230913;
	public static final int abc_control_background_material = 2131230914;
	public static final int abc_dialog_material_background = 2131230915;
	public static final int abc_edit_text_material = 2131230916;
	public static final int abc_ic_ab_back_material = 2131230917;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230918;
	public static final int abc_ic_clear_material = 2131230919;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230920;
	public static final int abc_ic_go_search_api_material = 2131230921;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230922;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230923;
	public static final int abc_ic_menu_overflow_material = 2131230924;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230925;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230926;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131230927;
	public static final int abc_ic_search_api_material = 2131230928;
	/**
	 * The sizes in these six star names do not order the values by size. The values follow
	 * alphabetical order, so all three black stars, 2131230929 to 2131230931, come before the
	 * three half stars.
	 */
	public static final int abc_ic_star_black_16dp = 2131230929;
	public static final int abc_ic_star_black_36dp = 2131230930;
	public static final int abc_ic_star_black_48dp = 2131230931;
	public static final int abc_ic_star_half_black_16dp = 2131230932;
	public static final int abc_ic_star_half_black_36dp = 2131230933;
	public static final int abc_ic_star_half_black_48dp = 2131230934;
	public static final int abc_ic_voice_search_api_material = 2131230935;
	public static final int abc_item_background_holo_dark = 2131230936;
	public static final int abc_item_background_holo_light = 2131230937;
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
	public static final int abc_vector_test = 2131230981;
	/**
	 * A skip of 3 from 2131230981 to 2131230984, which leaves 2131230982 and 2131230983 unused by
	 * any field here. The eight btn_ constants then run consecutively to 2131230991.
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
	 * A skip of 30 from 2131230991 to 2131231021. The twelve constants that follow run
	 * consecutively to 2131231032, with notify_panel_notification_icon_bg last because "notify"
	 * sorts after "notification".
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
	 * The largest skip, 492, from 2131231032 to 2131231524. The two tooltip frames close the class
	 * at 2131231525, the highest value in either class.
	 */
	public static final int tooltip_frame_dark = 2131231524;
	public static final int tooltip_frame_light = 2131231525;

}
