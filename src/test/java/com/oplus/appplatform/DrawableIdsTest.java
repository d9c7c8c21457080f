/*
 * Guards the drawable ids copied as constants into DrawableIds against drift from the built
 * resources. For each listed name it reads the constant of that name by reflection. It then asks
 * Resources which entry name and type that id maps to, and loads the drawable. A constant whose id
 * now points to another resource, or a name with no field, fails the test.
 */
package com.oplus.appplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;

import org.robolectric.RuntimeEnvironment;

import app.resources2.DrawableIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawableIdsTest {

    /** The drawables whose ids code inlines from DrawableIds; res/values/public.xml pins them. */
    private static final String[] INLINED = {
        "nx_bg_panel", "nx_bg_ripple", "nx_button_state_list_anim_material",
        "nx_color_bottom_tool_navigation_item_bg", "nx_color_btn_more", "nx_color_btn_next",
        "nx_color_edit_text_delete_icon_normal", "nx_color_edit_text_delete_icon_pressed",
        "nx_color_menu_ic_more", "nx_color_panel_bg_with_shadow", "nx_color_preference_bg_selector",
        "nx_color_searchview_ex_background", "nx_color_tool_navigation_view_bg", "nx_cursor_default",
        "nx_dialog_img_cancel", "nx_group_list_selector_item", "nx_group_list_selector_item_select",
        "nx_ic_more_vert", "nx_ic_search", "nx_item_bg", "nx_listitem_backgroud_full",
        "nx_listitem_backgroud_head", "nx_listitem_backgroud_middle", "nx_listitem_backgroud_tail",
        "nx_panel_new_drag_view", "nx_popup_list_window_bg", "nx_popup_list_window_bg_theme2",
        "nx_search_clear_selector", "nx_search_view_back_theme2", "nx_search_view_close_theme2",
        "nx_text_ripple_bg", "nx_theme2_loading_dialog_button_bg",
    };

    @Test
    public void inlinedDrawableIdsResolveToTheirNames() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Resources res = context.getResources();
        for (String name : INLINED) {
            // getField finds only public fields, and getInt(null) reads the field as static; a
            // missing field throws NoSuchFieldException.
            int id = DrawableIds.class.getField(name).getInt(null);
            assertEquals(name, res.getResourceEntryName(id));
            assertEquals("drawable", res.getResourceTypeName(id));
            // This one entry is checked by name and type only and is not loaded as a drawable.
            if (!name.equals("nx_button_state_list_anim_material")) {
                assertNotNull(name, context.getDrawable(id));
            }
        }
    }
}
