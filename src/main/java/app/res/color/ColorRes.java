/*
 * Maps color names to int values through public static final fields with constant initializers, so
 * each is a compile-time constant that javac copies into every class that reads it; a changed
 * value reaches those classes only once they are recompiled. Every value is distinct, and sorting
 * the field names by character code sorts the values in ascending order. Declaration order follows
 * that ordering only in the first block. The class is final and holds no instance state, so it
 * serves only as a namespace for these numbers.
 */
package app.res.color;

/**
 * No constructor is declared, so Java supplies a public no-argument one; an instance adds nothing
 * because every field is static.
 */
public final class ColorRes {

    /**
     * Names ending in _material_dark and _material_light come in pairs with consecutive values,
     * the dark one lower: 2131100426 here and 2131100427 on the next field.
     */
    public static final int accent_material_dark = 2131100426;

    public static final int accent_material_light = 2131100427;

    public static final int background_floating_material_dark = 2131100430;

    public static final int background_floating_material_light = 2131100431;

    public static final int background_material_dark = 2131100432;

    public static final int background_material_light = 2131100433;

    public static final int bright_foreground_disabled_material_dark = 2131100434;

    public static final int bright_foreground_disabled_material_light = 2131100435;

    public static final int bright_foreground_inverse_material_dark = 2131100436;

    public static final int bright_foreground_inverse_material_light = 2131100437;

    public static final int bright_foreground_material_dark = 2131100438;

    public static final int bright_foreground_material_light = 2131100439;

    public static final int button_material_dark = 2131100440;

    public static final int button_material_light = 2131100441;

    public static final int dim_foreground_disabled_material_dark = 2131100488;

    public static final int dim_foreground_disabled_material_light = 2131100489;

    public static final int dim_foreground_material_dark = 2131100490;

    public static final int dim_foreground_material_light = 2131100491;

    public static final int error_color_material_dark = 2131100492;

    public static final int error_color_material_light = 2131100493;

    public static final int foreground_material_dark = 2131100494;

    public static final int foreground_material_light = 2131100495;

    public static final int highlighted_text_material_dark = 2131100496;

    public static final int highlighted_text_material_light = 2131100497;

    /**
     * The grey entries rank their suffixes as text, not as numbers: _100 gets 2131100503, _300
     * gets 2131100504 and _50 gets 2131100505, because the character 5 sorts after 3.
     */
    public static final int material_blue_grey_800 = 2131100498;

    public static final int material_blue_grey_900 = 2131100499;

    public static final int material_blue_grey_950 = 2131100500;

    public static final int material_deep_teal_200 = 2131100501;

    public static final int material_deep_teal_500 = 2131100502;

    public static final int material_grey_100 = 2131100503;

    public static final int material_grey_300 = 2131100504;

    public static final int material_grey_50 = 2131100505;

    public static final int material_grey_600 = 2131100506;

    public static final int material_grey_800 = 2131100507;

    public static final int material_grey_850 = 2131100508;

    public static final int material_grey_900 = 2131100509;

    /**
     * Both notification colors fall between the highest mtrl_ value, 2131100575, and
     * primary_dark_material_dark at 2131100878, as the name ordering puts them.
     */
    public static final int notification_action_color_filter = 2131100576;

    public static final int notification_icon_bg_color = 2131100577;

    public static final int primary_dark_material_dark = 2131100878;

    public static final int primary_dark_material_light = 2131100879;

    public static final int primary_material_dark = 2131100880;

    public static final int primary_material_light = 2131100881;

    public static final int primary_text_default_material_dark = 2131100882;

    public static final int primary_text_default_material_light = 2131100883;

    public static final int primary_text_disabled_material_dark = 2131100884;

    public static final int primary_text_disabled_material_light = 2131100885;

    public static final int ripple_material_dark = 2131100886;

    public static final int ripple_material_light = 2131100887;

    public static final int secondary_text_default_material_dark = 2131100888;

    public static final int secondary_text_default_material_light = 2131100889;

    public static final int secondary_text_disabled_material_dark = 2131100890;

    public static final int secondary_text_disabled_material_light = 2131100891;

    public static final int switch_thumb_disabled_material_dark = 2131100892;

    public static final int switch_thumb_disabled_material_light = 2131100893;

    public static final int switch_thumb_material_dark = 2131100894;

    public static final int switch_thumb_material_light = 2131100895;

    public static final int switch_thumb_normal_material_dark = 2131100896;

    public static final int switch_thumb_normal_material_light = 2131100897;

    /**
     * test_mtrl_calendar_day and its _selected variant take consecutive values, 2131100898 and
     * 2131100899, with the shorter name first.
     */
    public static final int test_mtrl_calendar_day = 2131100898;

    public static final int test_mtrl_calendar_day_selected = 2131100899;

    public static final int tooltip_background_dark = 2131100903;

    public static final int tooltip_background_light = 2131100904;

    /**
     * From here on, declaration order and value order diverge. For example,
     * abc_btn_colored_borderless_text_material below holds 2131100404, which is less than the
     * 2131100411 declared just before it, so code that scans these fields must not assume they run
     * in ascending order.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131100402;

    public static final int abc_background_cache_hint_selector_material_light = 2131100403;

    public static final int abc_input_method_navigation_guard = 2131100409;

    public static final int abc_primary_text_disable_only_material_dark = 2131100410;

    public static final int abc_primary_text_disable_only_material_light = 2131100411;

    public static final int abc_btn_colored_borderless_text_material = 2131100404;

    public static final int abc_btn_colored_text_material = 2131100405;

    public static final int abc_hint_foreground_material_dark = 2131100407;

    public static final int abc_hint_foreground_material_light = 2131100408;

    public static final int abc_color_highlight_material = 2131100406;

    public static final int abc_search_url_text = 2131100414;

    public static final int abc_search_url_text_normal = 2131100415;

    public static final int abc_search_url_text_pressed = 2131100416;

    public static final int abc_search_url_text_selected = 2131100417;

    public static final int abc_primary_text_material_dark = 2131100412;

    public static final int abc_primary_text_material_light = 2131100413;

    public static final int abc_tint_btn_checkable = 2131100420;

    /**
     * checkbox_themeable_attribute_color is declared among the abc tint fields, yet its value
     * 2131100446 places it after the cardview entries in name order.
     */
    public static final int checkbox_themeable_attribute_color = 2131100446;

    public static final int abc_tint_switch_track = 2131100425;

    public static final int abc_tint_spinner = 2131100424;

    public static final int abc_tint_seek_thumb = 2131100423;

    public static final int abc_tint_edittext = 2131100422;

    public static final int abc_tint_default = 2131100421;

    public static final int abc_secondary_text_material_dark = 2131100418;

    public static final int abc_secondary_text_material_light = 2131100419;

    /**
     * The cardview pair repeats the dark-below-light pattern without the _material suffix:
     * dark_background is 2131100442 and light_background is 2131100443.
     */
    public static final int cardview_shadow_end_color = 2131100444;

    public static final int cardview_shadow_start_color = 2131100445;

    public static final int cardview_light_background = 2131100443;

    public static final int cardview_dark_background = 2131100442;

    /**
     * The seven design_fab fields take 2131100479 to 2131100485 in name order, from
     * shadow_end_color up to stroke_top_outer_color, not in the order written here.
     */
    public static final int design_fab_shadow_start_color = 2131100481;

    public static final int design_fab_stroke_top_inner_color = 2131100484;

    public static final int design_fab_stroke_top_outer_color = 2131100485;

    public static final int design_fab_stroke_end_inner_color = 2131100482;

    public static final int design_fab_stroke_end_outer_color = 2131100483;

    public static final int design_fab_shadow_end_color = 2131100479;

    public static final int design_fab_shadow_mid_color = 2131100480;

    public static final int design_error = 2131100478;

    public static final int design_snackbar_background_color = 2131100487;

    public static final int design_bottom_navigation_shadow_color = 2131100450;

    public static final int design_box_stroke_color = 2131100451;

    /**
     * The thirteen design_dark_default_color fields run from 2131100452 to 2131100464, and their
     * thirteen design_default_color counterparts run from 2131100465 to 2131100477. Each series
     * ascends by suffix, so a dark value equals its counterpart minus 13: background is 2131100452
     * against 2131100465.
     */
    public static final int design_dark_default_color_background = 2131100452;

    public static final int design_dark_default_color_error = 2131100453;

    public static final int design_dark_default_color_on_background = 2131100454;

    public static final int design_dark_default_color_on_error = 2131100455;

    public static final int design_dark_default_color_on_primary = 2131100456;

    public static final int design_dark_default_color_on_secondary = 2131100457;

    public static final int design_dark_default_color_on_surface = 2131100458;

    public static final int design_dark_default_color_primary = 2131100459;

    public static final int design_dark_default_color_primary_dark = 2131100460;

    public static final int design_dark_default_color_primary_variant = 2131100461;

    public static final int design_dark_default_color_secondary = 2131100462;

    public static final int design_dark_default_color_secondary_variant = 2131100463;

    public static final int design_dark_default_color_surface = 2131100464;

    public static final int design_default_color_background = 2131100465;

    public static final int design_default_color_error = 2131100466;

    public static final int design_default_color_on_background = 2131100467;

    public static final int design_default_color_on_error = 2131100468;

    public static final int design_default_color_on_primary = 2131100469;

    public static final int design_default_color_on_secondary = 2131100470;

    public static final int design_default_color_on_surface = 2131100471;

    public static final int design_default_color_primary = 2131100472;

    public static final int design_default_color_primary_dark = 2131100473;

    public static final int design_default_color_primary_variant = 2131100474;

    public static final int design_default_color_secondary = 2131100475;

    public static final int design_default_color_secondary_variant = 2131100476;

    public static final int design_default_color_surface = 2131100477;

    public static final int design_icon_tint = 2131100486;

    /**
     * The six material_slider fields span 2131100519 to 2131100524; active_tick_marks_color,
     * declared fourth, holds the lowest value, 2131100519.
     */
    public static final int material_slider_halo_color = 2131100521;

    public static final int material_slider_inactive_tick_marks_color = 2131100522;

    public static final int material_slider_active_track_color = 2131100520;

    public static final int material_slider_active_tick_marks_color = 2131100519;

    public static final int material_slider_inactive_track_color = 2131100523;

    public static final int material_slider_thumb_color = 2131100524;

    /**
     * Each material_on_ group orders its suffixes disabled, emphasis_high_type, emphasis_medium by
     * value: on_background gets 2131100510 to 2131100512, on_primary 2131100513 to 2131100515 and
     * on_surface 2131100516 to 2131100518.
     */
    public static final int material_on_surface_emphasis_medium = 2131100518;

    public static final int material_on_surface_emphasis_high_type = 2131100517;

    public static final int material_on_background_emphasis_medium = 2131100512;

    public static final int material_on_background_emphasis_high_type = 2131100511;

    public static final int material_on_surface_disabled = 2131100516;

    public static final int material_on_background_disabled = 2131100510;

    public static final int material_on_primary_disabled = 2131100513;

    public static final int material_on_primary_emphasis_medium = 2131100515;

    public static final int material_on_primary_emphasis_high_type = 2131100514;

    /**
     * The mtrl_ fields fill 2131100525 to 2131100575 without repeats; within each prefix, such as
     * mtrl_btn_ or mtrl_chip_, the values follow the names, not the declaration lines.
     */
    public static final int mtrl_bottom_nav_colored_ripple_color = 2131100526;

    public static final int mtrl_bottom_nav_item_tint = 2131100527;

    public static final int mtrl_bottom_nav_colored_item_tint = 2131100525;

    public static final int mtrl_bottom_nav_ripple_color = 2131100528;

    public static final int mtrl_btn_stroke_color_selector = 2131100531;

    public static final int mtrl_btn_ripple_color = 2131100530;

    public static final int mtrl_btn_bg_color_selector = 2131100529;

    public static final int mtrl_btn_text_color_disabled = 2131100534;

    public static final int mtrl_btn_transparent_bg_color = 2131100536;

    public static final int mtrl_btn_text_btn_ripple_color = 2131100533;

    public static final int mtrl_btn_text_btn_bg_color_selector = 2131100532;

    public static final int mtrl_btn_text_color_selector = 2131100535;

    public static final int mtrl_calendar_item_stroke_color = 2131100537;

    public static final int mtrl_calendar_selected_range = 2131100538;

    public static final int mtrl_card_view_ripple = 2131100540;

    public static final int mtrl_card_view_foreground = 2131100539;

    public static final int mtrl_chip_close_icon_tint = 2131100542;

    public static final int mtrl_chip_surface_color = 2131100544;

    public static final int mtrl_choice_chip_ripple_color = 2131100547;

    public static final int mtrl_chip_ripple_color = 2131100543;

    public static final int mtrl_choice_chip_text_color = 2131100548;

    public static final int mtrl_chip_text_color = 2131100545;

    public static final int mtrl_choice_chip_background_color = 2131100546;

    public static final int mtrl_chip_background_color = 2131100541;

    public static final int mtrl_error = 2131100549;

    public static final int mtrl_fab_ripple_color = 2131100552;

    public static final int mtrl_fab_icon_text_color_selector = 2131100551;

    public static final int mtrl_fab_bg_color_selector = 2131100550;

    public static final int mtrl_filled_icon_tint = 2131100554;

    public static final int mtrl_filled_background_color = 2131100553;

    public static final int mtrl_filled_stroke_color = 2131100555;

    public static final int mtrl_indicator_text_color = 2131100556;

    public static final int mtrl_navigation_item_icon_tint = 2131100558;

    public static final int mtrl_navigation_item_text_color = 2131100559;

    public static final int mtrl_navigation_item_background_color = 2131100557;

    public static final int mtrl_outlined_icon_tint = 2131100561;

    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100560;

    public static final int mtrl_outlined_stroke_color = 2131100562;

    public static final int mtrl_scrim_color = 2131100564;

    public static final int mtrl_popupmenu_overlay_color = 2131100563;

    public static final int mtrl_tabs_colored_ripple_color = 2131100565;

    /**
     * mtrl_textinput_focused_box_stroke_color is declared ahead of the tabs fields, but its value
     * 2131100574 falls just below hovered_box_stroke_color at 2131100575.
     */
    public static final int mtrl_textinput_focused_box_stroke_color = 2131100574;

    public static final int mtrl_tabs_legacy_text_color_selector = 2131100568;

    public static final int mtrl_tabs_ripple_color = 2131100569;

    public static final int mtrl_tabs_icon_color_selector_colored = 2131100567;

    public static final int mtrl_tabs_icon_color_selector = 2131100566;

    public static final int mtrl_textinput_default_box_stroke_color = 2131100571;

    public static final int mtrl_textinput_disabled_color = 2131100572;

    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100575;

    public static final int mtrl_text_btn_text_color_selector = 2131100570;

    public static final int mtrl_textinput_filled_box_default_background_color = 2131100573;

}
