/*
 * Holds a fixed table of 344 named int constants and nothing else: there are no methods, no
 * instance fields and no state that changes at run time. Each constant is a compile-time constant,
 * so the Java compiler copies its value into every class that reads it. Editing a value here
 * therefore has no effect on callers that are already compiled until they are rebuilt too. Across
 * the whole table the values rise strictly in the same ASCII order as the names, so every value is
 * distinct. All values share the high 16 bits 0x7f07, but the sequence has holes, so no code
 * should derive one identifier from another by arithmetic.
 */
package app.res.color;

/**
 * Being final, the class cannot be subclassed, so no subtype can hide these fields with its own
 * same-named ones. Callers reach the constants only through static references such as
 * DimenIds.abc_action_bar_content_inset_material. Because each is a constant expression, it can
 * also serve as a case label in a switch over an int. Reading one does not trigger initialization
 * of this class, since the value is already inlined at the use site.
 */
public final class DimenIds {
    /**
     * This is the first and lowest entry. In decimal, 0x7f07010d is 0x7f070000 (2131165184) plus
     * 0x10d (269), which is 2131165453. That is below Integer.MAX_VALUE (2147483647), so every
     * value in the table is a positive int and plain < and > comparisons between them behave as
     * expected. From here each following line either adds one to the previous value or skips
     * ahead, never back, so the values taken in declaration order already form a sorted list.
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
    /**
     * Sorting is by the name's characters. This entry comes after abc_text_size_subhead_material
     * because the two names first differ at the fourth letter of the last word, 'h' (0x68) against
     * 't' (0x74), and the values follow in the same order, 0x7f070157 then 0x7f070158.
     */
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f070158;
    public static final int abc_text_size_title_material = 0x7f070159;
    /**
     * When one name is a prefix of another, the shorter name comes first. Here
     * abc_text_size_title_material is 0x7f070159 and this longer name, which extends it with
     * _toolbar, is 0x7f07015a.
     */
    public static final int abc_text_size_title_material_toolbar = 0x7f07015a;
    /**
     * This name sorts after every abc_ entry because "ac" follows "ab", and its value continues by
     * exactly one from the last abc_ value, 0x7f07015a.
     */
    public static final int action_bar_size = 0x7f07015b;
    public static final int appcompat_dialog_background_inset = 0x7f07015c;
    /**
     * The sequence skips here. The previous entry is 0x7f07015c and this one is 0x7f07015f, so
     * 0x7f07015d and 0x7f07015e are not declared in this class. Any code that walks the values by
     * adding one would land on numbers with no name here.
     */
    public static final int cardview_compat_inset_shadow = 0x7f07015f;
    public static final int cardview_default_elevation = 0x7f070160;
    public static final int cardview_default_radius = 0x7f070161;
    /**
     * There is another hole: cardview_default_radius is 0x7f070161 and this entry is 0x7f070163,
     * so 0x7f070162 has no constant in this table.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f070163;
    public static final int compat_button_inset_vertical_material = 0x7f070164;
    public static final int compat_button_padding_horizontal_material = 0x7f070165;
    public static final int compat_button_padding_vertical_material = 0x7f070166;
    public static final int compat_control_corner_material = 0x7f070167;
    public static final int compat_notification_large_icon_max_height = 0x7f070168;
    public static final int compat_notification_large_icon_max_width = 0x7f070169;
    public static final int default_dimension = 0x7f07016a;
    /**
     * There is a two-value hole before this entry. default_dimension is 0x7f07016a and this value
     * is 0x7f07016d, so 0x7f07016b and 0x7f07016c are absent here.
     */
    public static final int design_appbar_elevation = 0x7f07016d;
    public static final int design_bottom_navigation_active_item_max_width = 0x7f07016e;
    public static final int design_bottom_navigation_active_item_min_width = 0x7f07016f;
    public static final int design_bottom_navigation_active_text_size = 0x7f070170;
    public static final int design_bottom_navigation_elevation = 0x7f070171;
    public static final int design_bottom_navigation_height = 0x7f070172;
    public static final int design_bottom_navigation_icon_size = 0x7f070173;
    public static final int design_bottom_navigation_item_max_width = 0x7f070174;
    public static final int design_bottom_navigation_item_min_width = 0x7f070175;
    public static final int design_bottom_navigation_margin = 0x7f070176;
    public static final int design_bottom_navigation_shadow_height = 0x7f070177;
    public static final int design_bottom_navigation_text_size = 0x7f070178;
    public static final int design_bottom_sheet_elevation = 0x7f070179;
    public static final int design_bottom_sheet_modal_elevation = 0x7f07017a;
    public static final int design_bottom_sheet_peek_height_min = 0x7f07017b;
    public static final int design_fab_border_width = 0x7f07017c;
    public static final int design_fab_elevation = 0x7f07017d;
    public static final int design_fab_image_size = 0x7f07017e;
    public static final int design_fab_size_mini = 0x7f07017f;
    public static final int design_fab_size_normal = 0x7f070180;
    public static final int design_fab_translation_z_hovered_focused = 0x7f070181;
    public static final int design_fab_translation_z_pressed = 0x7f070182;
    public static final int design_navigation_elevation = 0x7f070183;
    public static final int design_navigation_icon_padding = 0x7f070184;
    public static final int design_navigation_icon_size = 0x7f070185;
    public static final int design_navigation_item_horizontal_padding = 0x7f070186;
    public static final int design_navigation_item_icon_padding = 0x7f070187;
    public static final int design_navigation_max_width = 0x7f070188;
    public static final int design_navigation_padding_bottom = 0x7f070189;
    public static final int design_navigation_separator_vertical_padding = 0x7f07018a;
    public static final int design_snackbar_action_inline_max_width = 0x7f07018b;
    public static final int design_snackbar_action_text_color_alpha = 0x7f07018c;
    public static final int design_snackbar_background_corner_radius = 0x7f07018d;
    public static final int design_snackbar_elevation = 0x7f07018e;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f07018f;
    public static final int design_snackbar_max_width = 0x7f070190;
    public static final int design_snackbar_min_width = 0x7f070191;
    public static final int design_snackbar_padding_horizontal = 0x7f070192;
    public static final int design_snackbar_padding_vertical = 0x7f070193;
    /**
     * This follows the prefix rule again: design_snackbar_padding_vertical (0x7f070193) is a
     * prefix of this name and sorts just before it, giving 0x7f070194 here.
     */
    public static final int design_snackbar_padding_vertical_2lines = 0x7f070194;
    public static final int design_snackbar_text_size = 0x7f070195;
    public static final int design_tab_max_width = 0x7f070196;
    public static final int design_tab_scrollable_min_width = 0x7f070197;
    public static final int design_tab_text_size = 0x7f070198;
    public static final int design_tab_text_size_2line = 0x7f070199;
    public static final int design_textinput_caption_translate_y = 0x7f07019a;
    public static final int disabled_alpha_material_dark = 0x7f07019b;
    public static final int disabled_alpha_material_light = 0x7f07019c;
    public static final int fastscroll_default_thickness = 0x7f07019d;
    public static final int fastscroll_margin = 0x7f07019e;
    public static final int fastscroll_minimum_range = 0x7f07019f;
    public static final int highlight_alpha_material_colored = 0x7f0701a0;
    public static final int highlight_alpha_material_dark = 0x7f0701a1;
    public static final int highlight_alpha_material_light = 0x7f0701a2;
    public static final int hint_alpha_material_dark = 0x7f0701a3;
    public static final int hint_alpha_material_light = 0x7f0701a4;
    public static final int hint_pressed_alpha_material_dark = 0x7f0701a5;
    public static final int hint_pressed_alpha_material_light = 0x7f0701a6;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0701a7;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0701a8;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f0701a9;
    /**
     * There is a one-value hole. item_touch_helper_swipe_escape_velocity is 0x7f0701a9 and this
     * entry is 0x7f0701ab, so 0x7f0701aa is not declared in this class.
     */
    public static final int material_emphasis_disabled = 0x7f0701ab;
    public static final int material_emphasis_high_type = 0x7f0701ac;
    public static final int material_emphasis_medium = 0x7f0701ad;
    public static final int material_text_view_test_line_height = 0x7f0701ae;
    public static final int material_text_view_test_line_height_override = 0x7f0701af;
    public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f0701b0;
    public static final int mtrl_alert_dialog_background_inset_end = 0x7f0701b1;
    public static final int mtrl_alert_dialog_background_inset_start = 0x7f0701b2;
    public static final int mtrl_alert_dialog_background_inset_top = 0x7f0701b3;
    public static final int mtrl_alert_dialog_picker_background_inset = 0x7f0701b4;
    public static final int mtrl_badge_horizontal_edge_offset = 0x7f0701b5;
    public static final int mtrl_badge_long_text_horizontal_padding = 0x7f0701b6;
    public static final int mtrl_badge_radius = 0x7f0701b7;
    public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f0701b8;
    public static final int mtrl_badge_text_size = 0x7f0701b9;
    public static final int mtrl_badge_with_text_radius = 0x7f0701ba;
    /**
     * The ordering is by raw character code, so case matters. "fabOffsetEndMode" sorts before
     * "fab_bottom_margin" on the next line because 'O' is 0x4f while '_' is 0x5f. That gives this
     * name 0x7f0701bb and the next one 0x7f0701bc, even though a case-insensitive sort would
     * reverse them.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0701bb;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f0701bc;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0701bd;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0701be;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0701bf;
    public static final int mtrl_bottomappbar_height = 0x7f0701c0;
    public static final int mtrl_btn_corner_radius = 0x7f0701c1;
    public static final int mtrl_btn_dialog_btn_min_width = 0x7f0701c2;
    public static final int mtrl_btn_disabled_elevation = 0x7f0701c3;
    public static final int mtrl_btn_disabled_z = 0x7f0701c4;
    public static final int mtrl_btn_elevation = 0x7f0701c5;
    public static final int mtrl_btn_focused_z = 0x7f0701c6;
    public static final int mtrl_btn_hovered_z = 0x7f0701c7;
    public static final int mtrl_btn_icon_btn_padding_left = 0x7f0701c8;
    public static final int mtrl_btn_icon_padding = 0x7f0701c9;
    public static final int mtrl_btn_inset = 0x7f0701ca;
    public static final int mtrl_btn_letter_spacing = 0x7f0701cb;
    public static final int mtrl_btn_padding_bottom = 0x7f0701cc;
    public static final int mtrl_btn_padding_left = 0x7f0701cd;
    public static final int mtrl_btn_padding_right = 0x7f0701ce;
    public static final int mtrl_btn_padding_top = 0x7f0701cf;
    public static final int mtrl_btn_pressed_z = 0x7f0701d0;
    public static final int mtrl_btn_stroke_size = 0x7f0701d1;
    public static final int mtrl_btn_text_btn_icon_padding = 0x7f0701d2;
    public static final int mtrl_btn_text_btn_padding_left = 0x7f0701d3;
    public static final int mtrl_btn_text_btn_padding_right = 0x7f0701d4;
    public static final int mtrl_btn_text_size = 0x7f0701d5;
    /**
     * This name comes last of the mtrl_btn_ group because 'z' has the highest code of any
     * lowercase letter. The next group, mtrl_calendar_, resumes at 0x7f0701d7, one above this
     * value.
     */
    public static final int mtrl_btn_z = 0x7f0701d6;
    public static final int mtrl_calendar_action_height = 0x7f0701d7;
    public static final int mtrl_calendar_action_padding = 0x7f0701d8;
    public static final int mtrl_calendar_bottom_padding = 0x7f0701d9;
    public static final int mtrl_calendar_content_padding = 0x7f0701da;
    public static final int mtrl_calendar_day_corner = 0x7f0701db;
    public static final int mtrl_calendar_day_height = 0x7f0701dc;
    public static final int mtrl_calendar_day_horizontal_padding = 0x7f0701dd;
    public static final int mtrl_calendar_day_today_stroke = 0x7f0701de;
    public static final int mtrl_calendar_day_vertical_padding = 0x7f0701df;
    public static final int mtrl_calendar_day_width = 0x7f0701e0;
    /**
     * This entry follows mtrl_calendar_day_width rather than preceding the day_ entries because,
     * after the shared "day", '_' (95) sorts below 's' (115). Its value 0x7f0701e1 is one above
     * day_width's 0x7f0701e0.
     */
    public static final int mtrl_calendar_days_of_week_height = 0x7f0701e1;
    public static final int mtrl_calendar_dialog_background_inset = 0x7f0701e2;
    public static final int mtrl_calendar_header_content_padding = 0x7f0701e3;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f0701e4;
    public static final int mtrl_calendar_header_divider_thickness = 0x7f0701e5;
    public static final int mtrl_calendar_header_height = 0x7f0701e6;
    public static final int mtrl_calendar_header_height_fullscreen = 0x7f0701e7;
    public static final int mtrl_calendar_header_selection_line_height = 0x7f0701e8;
    public static final int mtrl_calendar_header_text_padding = 0x7f0701e9;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f0701ea;
    public static final int mtrl_calendar_header_toggle_margin_top = 0x7f0701eb;
    public static final int mtrl_calendar_landscape_header_width = 0x7f0701ec;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f0701ed;
    public static final int mtrl_calendar_month_horizontal_padding = 0x7f0701ee;
    public static final int mtrl_calendar_month_vertical_padding = 0x7f0701ef;
    public static final int mtrl_calendar_navigation_bottom_padding = 0x7f0701f0;
    public static final int mtrl_calendar_navigation_height = 0x7f0701f1;
    public static final int mtrl_calendar_navigation_top_padding = 0x7f0701f2;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f0701f3;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f0701f4;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f0701f5;
    /**
     * This entry sits between the two entries without the _fullscreen suffix that share its stem
     * because "bottom" sorts before "top". The names run baseline_to_bottom, then
     * baseline_to_bottom_fullscreen, then baseline_to_top, at 0x7f0701f5, 0x7f0701f6 and
     * 0x7f0701f7.
     */
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f0701f6;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f0701f7;
    public static final int mtrl_calendar_text_input_padding_top = 0x7f0701f8;
    public static final int mtrl_calendar_title_baseline_to_top = 0x7f0701f9;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f0701fa;
    public static final int mtrl_calendar_year_corner = 0x7f0701fb;
    public static final int mtrl_calendar_year_height = 0x7f0701fc;
    public static final int mtrl_calendar_year_horizontal_padding = 0x7f0701fd;
    public static final int mtrl_calendar_year_vertical_padding = 0x7f0701fe;
    public static final int mtrl_calendar_year_width = 0x7f0701ff;
    public static final int mtrl_card_checked_icon_margin = 0x7f070200;
    public static final int mtrl_card_checked_icon_size = 0x7f070201;
    public static final int mtrl_card_corner_radius = 0x7f070202;
    public static final int mtrl_card_dragged_z = 0x7f070203;
    public static final int mtrl_card_elevation = 0x7f070204;
    public static final int mtrl_card_spacing = 0x7f070205;
    public static final int mtrl_chip_pressed_translation_z = 0x7f070206;
    public static final int mtrl_chip_text_size = 0x7f070207;
    public static final int mtrl_edittext_rectangle_top_offset = 0x7f070208;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f070209;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f07020a;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f07020b;
    public static final int mtrl_extended_fab_bottom_padding = 0x7f07020c;
    public static final int mtrl_extended_fab_corner_radius = 0x7f07020d;
    public static final int mtrl_extended_fab_disabled_elevation = 0x7f07020e;
    public static final int mtrl_extended_fab_disabled_translation_z = 0x7f07020f;
    public static final int mtrl_extended_fab_elevation = 0x7f070210;
    public static final int mtrl_extended_fab_end_padding = 0x7f070211;
    public static final int mtrl_extended_fab_end_padding_icon = 0x7f070212;
    public static final int mtrl_extended_fab_icon_size = 0x7f070213;
    public static final int mtrl_extended_fab_icon_text_spacing = 0x7f070214;
    public static final int mtrl_extended_fab_min_height = 0x7f070215;
    public static final int mtrl_extended_fab_min_width = 0x7f070216;
    public static final int mtrl_extended_fab_start_padding = 0x7f070217;
    public static final int mtrl_extended_fab_start_padding_icon = 0x7f070218;
    public static final int mtrl_extended_fab_top_padding = 0x7f070219;
    public static final int mtrl_extended_fab_translation_z_base = 0x7f07021a;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f07021b;
    public static final int mtrl_extended_fab_translation_z_pressed = 0x7f07021c;
    public static final int mtrl_fab_elevation = 0x7f07021d;
    public static final int mtrl_fab_min_touch_target = 0x7f07021e;
    public static final int mtrl_fab_translation_z_hovered_focused = 0x7f07021f;
    public static final int mtrl_fab_translation_z_pressed = 0x7f070220;
    public static final int mtrl_high_ripple_default_alpha = 0x7f070221;
    public static final int mtrl_high_ripple_focused_alpha = 0x7f070222;
    public static final int mtrl_high_ripple_hovered_alpha = 0x7f070223;
    public static final int mtrl_high_ripple_pressed_alpha = 0x7f070224;
    public static final int mtrl_large_touch_target = 0x7f070225;
    public static final int mtrl_low_ripple_default_alpha = 0x7f070226;
    public static final int mtrl_low_ripple_focused_alpha = 0x7f070227;
    public static final int mtrl_low_ripple_hovered_alpha = 0x7f070228;
    public static final int mtrl_low_ripple_pressed_alpha = 0x7f070229;
    public static final int mtrl_min_touch_target_size = 0x7f07022a;
    public static final int mtrl_navigation_elevation = 0x7f07022b;
    public static final int mtrl_navigation_item_horizontal_padding = 0x7f07022c;
    public static final int mtrl_navigation_item_icon_padding = 0x7f07022d;
    public static final int mtrl_navigation_item_icon_size = 0x7f07022e;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f07022f;
    public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f070230;
    public static final int mtrl_shape_corner_size_large_component = 0x7f070231;
    public static final int mtrl_shape_corner_size_medium_component = 0x7f070232;
    public static final int mtrl_shape_corner_size_small_component = 0x7f070233;
    public static final int mtrl_slider_halo_radius = 0x7f070234;
    public static final int mtrl_slider_label_padding = 0x7f070235;
    public static final int mtrl_slider_label_radius = 0x7f070236;
    public static final int mtrl_slider_label_square_side = 0x7f070237;
    public static final int mtrl_slider_thumb_elevation = 0x7f070238;
    public static final int mtrl_slider_thumb_radius = 0x7f070239;
    public static final int mtrl_slider_track_height = 0x7f07023a;
    public static final int mtrl_slider_track_side_padding = 0x7f07023b;
    public static final int mtrl_slider_track_top = 0x7f07023c;
    public static final int mtrl_slider_widget_height = 0x7f07023d;
    public static final int mtrl_snackbar_action_text_color_alpha = 0x7f07023e;
    public static final int mtrl_snackbar_background_corner_radius = 0x7f07023f;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f070240;
    public static final int mtrl_snackbar_margin = 0x7f070241;
    public static final int mtrl_switch_thumb_elevation = 0x7f070242;
    public static final int mtrl_textinput_box_corner_radius_medium = 0x7f070243;
    public static final int mtrl_textinput_box_corner_radius_small = 0x7f070244;
    public static final int mtrl_textinput_box_label_cutout_padding = 0x7f070245;
    public static final int mtrl_textinput_box_stroke_width_default = 0x7f070246;
    public static final int mtrl_textinput_box_stroke_width_focused = 0x7f070247;
    public static final int mtrl_textinput_counter_margin_start = 0x7f070248;
    public static final int mtrl_textinput_end_icon_margin_start = 0x7f070249;
    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f07024a;
    public static final int mtrl_textinput_start_icon_margin_end = 0x7f07024b;
    public static final int mtrl_toolbar_default_height = 0x7f07024c;
    /**
     * The camel-case names in this group sort by character code as well. Uppercase letters (0x41
     * to 0x5a) rank below lowercase ones, but the comparison here is first decided by the initial
     * lowercase letters: arrowSize, cornerSize, minHeight, minWidth, padding, with values
     * 0x7f07024d through 0x7f070251.
     */
    public static final int mtrl_tooltip_arrowSize = 0x7f07024d;
    public static final int mtrl_tooltip_cornerSize = 0x7f07024e;
    public static final int mtrl_tooltip_minHeight = 0x7f07024f;
    public static final int mtrl_tooltip_minWidth = 0x7f070250;
    public static final int mtrl_tooltip_padding = 0x7f070251;
    public static final int mtrl_transition_shared_axis_slide_distance = 0x7f070252;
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
     * This is the largest jump in the table. notification_top_pad_large_text is 0x7f070261 and
     * this entry is 0x7f070363. The difference is 0x102, which is 258, so 257 values between them
     * have no constant in this class.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 0x7f070363;
    /**
     * There is one more one-value hole: the previous entry is 0x7f070363 and this one is
     * 0x7f070365, so 0x7f070364 is not declared here.
     */
    public static final int tooltip_corner_radius = 0x7f070365;
    public static final int tooltip_horizontal_padding = 0x7f070366;
    public static final int tooltip_margin = 0x7f070367;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f070368;
    public static final int tooltip_precise_anchor_threshold = 0x7f070369;
    public static final int tooltip_vertical_padding = 0x7f07036a;
    public static final int tooltip_y_offset_non_touch = 0x7f07036b;
    /**
     * This is the last and highest entry. To keep the rising order described above, a name that
     * sorts after this one needs a value above 0x7f07036c, and a name inserted elsewhere needs a
     * value between its neighbours' values.
     */
    public static final int tooltip_y_offset_touch = 0x7f07036c;
}
