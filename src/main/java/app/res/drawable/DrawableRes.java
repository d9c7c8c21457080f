/*
 * Declares drawable names as int fields. The first twelve are compile-time constants that are
 * copied into the classes reading them, while abc_vector_test is a blank final set in the static
 * initializer.
 */
package app.res.drawable;

public final class DrawableRes {
    public static final int notify_panel_notification_icon_bg = 2131231032;

    public static final int notification_template_icon_bg = 2131231029;

    public static final int notification_bg = 2131231022;

    public static final int notification_bg_normal = 2131231026;

    public static final int notification_bg_normal_pressed = 2131231027;

    public static final int notification_icon_background = 2131231028;

    public static final int notification_template_icon_low_bg = 2131231030;

    public static final int notification_bg_low = 2131231023;

    public static final int notification_bg_low_normal = 2131231024;

    public static final int notification_bg_low_pressed = 2131231025;

    public static final int notification_action_background = 2131231021;

    public static final int notification_tile_bg = 2131231031;

    /**
     * Its value comes from the static block rather than the declaration, so it is not a constant
     * expression. Each read loads the field at run time, first triggers initialization of this
     * class, and the field cannot serve as a switch case label.
     */
    public static final int abc_vector_test;

    static {
        abc_vector_test = 2131230981;
    }
}
