/*
 * Gives fixed int values, written in hexadecimal, to named dimension-style keys, and offers
 * nothing else: no methods, no mutable state and no order of calls. Every field is a public static
 * final int set from a literal, so Java treats it as a constant expression. Code that reads one
 * gets the value copied in when that code is compiled, and changing a value here has no effect on
 * such code until it is rebuilt. Fields are declared in alphabetical order by name, and the values
 * rise strictly in that same order, which keeps every value in the class distinct.
 */
package app.resources;

/**
 * Final, so it cannot be subclassed; since it has only static fields, every use goes through the
 * class name, as in DimenRes.abc_switch_padding, and no instance is needed.
 */
public final class DimenRes {

	/**
	 * Opens the longest unbroken run: the 78 constants from here down to
	 * abc_text_size_title_material_toolbar each go up by exactly one, from 0x7f07010d to
	 * 0x7f07015a, because 0x15a minus 0x10d is 0x4d, or 77 steps.
	 */
	public static final int abc_action_bar_content_inset_material = 0x7f07010d;
	public static final int abc_action_bar_content_inset_with_nav = 0x7f07010e;
	public static final int abc_action_bar_default_height_material = 0x7f07010f;
	public static final int abc_action_bar_default_padding_end_material = 0x7f070110;
	public static final int abc_action_bar_default_padding_start_material = 0x7f070111;
	public static final int abc_action_bar_elevation_material = 0x7f070112;
	public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070113;
	public static final int abc_action_bar_overflow_padding_end_material = 0x7f070114;
	public static final int abc_action_bar_overflow_padding_start_material = 0x7f070115;
	public static final int abc_action_bar_stacked_max_height = 0x7f070116;
	public static final int abc_action_bar_stacked_tab_max_width = 0x7f070117;
	public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f070118;
	public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070119;
	public static final int abc_action_button_min_height_material = 0x7f07011a;
	public static final int abc_action_button_min_width_material = 0x7f07011b;
	public static final int abc_action_button_min_width_overflow_material = 0x7f07011c;
	public static final int abc_alert_dialog_button_bar_height = 0x7f07011d;
	public static final int abc_alert_dialog_button_dimen = 0x7f07011e;
	public static final int abc_button_inset_horizontal_material = 0x7f07011f;
	public static final int abc_button_inset_vertical_material = 0x7f070120;
	public static final int abc_button_padding_horizontal_material = 0x7f070121;
	public static final int abc_button_padding_vertical_material = 0x7f070122;
	public static final int abc_cascading_menus_min_smallest_width = 0x7f070123;
	public static final int abc_config_prefDialogWidth = 0x7f070124;
	public static final int abc_control_corner_material = 0x7f070125;
	public static final int abc_control_inset_material = 0x7f070126;
	public static final int abc_control_padding_material = 0x7f070127;
	public static final int abc_dialog_corner_radius_material = 0x7f070128;
	public static final int abc_dialog_fixed_height_major = 0x7f070129;
	public static final int abc_dialog_fixed_height_minor = 0x7f07012a;
	public static final int abc_dialog_fixed_width_major = 0x7f07012b;
	public static final int abc_dialog_fixed_width_minor = 0x7f07012c;
	public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f07012d;
	public static final int abc_dialog_list_padding_top_no_title = 0x7f07012e;
	public static final int abc_dialog_min_width_major = 0x7f07012f;
	public static final int abc_dialog_min_width_minor = 0x7f070130;
	public static final int abc_dialog_padding_material = 0x7f070131;
	public static final int abc_dialog_padding_top_material = 0x7f070132;
	public static final int abc_dialog_title_divider_material = 0x7f070133;
	/**
	 * This abc_-prefixed pair ends in 134 and 135 and is a separate pair from
	 * disabled_alpha_material_dark and disabled_alpha_material_light further down, which end in
	 * 19b and 19c. Picking one field by name never yields the other pair's value.
	 */
	public static final int abc_disabled_alpha_material_dark = 0x7f070134;
	public static final int abc_disabled_alpha_material_light = 0x7f070135;
	public static final int abc_dropdownitem_icon_width = 0x7f070136;
	public static final int abc_dropdownitem_text_padding_left = 0x7f070137;
	public static final int abc_dropdownitem_text_padding_right = 0x7f070138;
	public static final int abc_edit_text_inset_bottom_material = 0x7f070139;
	public static final int abc_edit_text_inset_horizontal_material = 0x7f07013a;
	public static final int abc_edit_text_inset_top_material = 0x7f07013b;
	public static final int abc_floating_window_z = 0x7f07013c;
	public static final int abc_list_item_height_large_material = 0x7f07013d;
	public static final int abc_list_item_height_material = 0x7f07013e;
	public static final int abc_list_item_height_small_material = 0x7f07013f;
	public static final int abc_list_item_padding_horizontal_material = 0x7f070140;
	public static final int abc_panel_menu_list_width = 0x7f070141;
	public static final int abc_progress_bar_height_material = 0x7f070142;
	public static final int abc_search_view_preferred_height = 0x7f070143;
	public static final int abc_search_view_preferred_width = 0x7f070144;
	public static final int abc_seekbar_track_background_height_material = 0x7f070145;
	public static final int abc_seekbar_track_progress_height_material = 0x7f070146;
	public static final int abc_select_dialog_padding_start_material = 0x7f070147;
	public static final int abc_switch_padding = 0x7f070148;
	public static final int abc_text_size_body_1_material = 0x7f070149;
	public static final int abc_text_size_body_2_material = 0x7f07014a;
	public static final int abc_text_size_button_material = 0x7f07014b;
	public static final int abc_text_size_caption_material = 0x7f07014c;
	public static final int abc_text_size_display_1_material = 0x7f07014d;
	public static final int abc_text_size_display_2_material = 0x7f07014e;
	public static final int abc_text_size_display_3_material = 0x7f07014f;
	public static final int abc_text_size_display_4_material = 0x7f070150;
	public static final int abc_text_size_headline_material = 0x7f070151;
	public static final int abc_text_size_large_material = 0x7f070152;
	public static final int abc_text_size_medium_material = 0x7f070153;
	public static final int abc_text_size_menu_header_material = 0x7f070154;
	public static final int abc_text_size_menu_material = 0x7f070155;
	public static final int abc_text_size_small_material = 0x7f070156;
	public static final int abc_text_size_subhead_material = 0x7f070157;
	public static final int abc_text_size_subtitle_material_toolbar = 0x7f070158;
	public static final int abc_text_size_title_material = 0x7f070159;
	public static final int abc_text_size_title_material_toolbar = 0x7f07015a;
	/**
	 * The values jump here from 0x7f07015a to 0x7f070163, a skip of 9. This run of seven, ending
	 * at 0x7f070169 on compat_notification_large_icon_max_width, is again consecutive.
	 */
	public static final int compat_button_inset_horizontal_material = 0x7f070163;
	public static final int compat_button_inset_vertical_material = 0x7f070164;
	public static final int compat_button_padding_horizontal_material = 0x7f070165;
	public static final int compat_button_padding_vertical_material = 0x7f070166;
	public static final int compat_control_corner_material = 0x7f070167;
	public static final int compat_notification_large_icon_max_height = 0x7f070168;
	public static final int compat_notification_large_icon_max_width = 0x7f070169;
	/**
	 * Another skip, of 0x32 or 50, from 0x7f070169 to 0x7f07019b; only these two fields sit
	 * between it and the next skip.
	 */
	public static final int disabled_alpha_material_dark = 0x7f07019b;
	public static final int disabled_alpha_material_light = 0x7f07019c;
	/**
	 * A skip of 4 from 0x7f07019c. The seven highlight and hint constants then run consecutively
	 * to 0x7f0701a6, with highlight first because "hig" sorts before "hin".
	 */
	public static final int highlight_alpha_material_colored = 0x7f0701a0;
	public static final int highlight_alpha_material_dark = 0x7f0701a1;
	public static final int highlight_alpha_material_light = 0x7f0701a2;
	public static final int hint_alpha_material_dark = 0x7f0701a3;
	public static final int hint_alpha_material_light = 0x7f0701a4;
	public static final int hint_pressed_alpha_material_dark = 0x7f0701a5;
	public static final int hint_pressed_alpha_material_light = 0x7f0701a6;
	/**
	 * The widest skip so far, 0xad or 173, from 0x7f0701a6 to 0x7f070253. The fifteen notification
	 * constants then run unbroken to 0x7f070261, since 0x261 minus 0x253 is 14 steps.
	 */
	public static final int notification_action_icon_size = 0x7f070253;
	public static final int notification_action_text_size = 0x7f070254;
	public static final int notification_big_circle_margin = 0x7f070255;
	public static final int notification_content_margin_start = 0x7f070256;
	public static final int notification_large_icon_height = 0x7f070257;
	public static final int notification_large_icon_width = 0x7f070258;
	public static final int notification_main_column_padding_top = 0x7f070259;
	public static final int notification_media_narrow_margin = 0x7f07025a;
	public static final int notification_right_icon_size = 0x7f07025b;
	public static final int notification_right_side_padding_top = 0x7f07025c;
	public static final int notification_small_icon_background_padding = 0x7f07025d;
	public static final int notification_small_icon_size_as_large = 0x7f07025e;
	public static final int notification_subtext_size = 0x7f07025f;
	public static final int notification_top_pad = 0x7f070260;
	public static final int notification_top_pad_large_text = 0x7f070261;
	/**
	 * The last skip, 0x104 or 260, from 0x7f070261 to 0x7f070365. The eight tooltip constants run
	 * to 0x7f07036c, the largest value in this class.
	 */
	public static final int tooltip_corner_radius = 0x7f070365;
	public static final int tooltip_horizontal_padding = 0x7f070366;
	public static final int tooltip_margin = 0x7f070367;
	public static final int tooltip_precise_anchor_extra_offset = 0x7f070368;
	public static final int tooltip_precise_anchor_threshold = 0x7f070369;
	public static final int tooltip_vertical_padding = 0x7f07036a;
	public static final int tooltip_y_offset_non_touch = 0x7f07036b;
	/**
	 * 0x7f07036c, which is 2131166060 in decimal, bounds the class from above. Every value in
	 * DrawableRes is larger, so no constant here shares a value with one there.
	 */
	public static final int tooltip_y_offset_touch = 0x7f07036c;

}
