/*
 * One top-level function that loads, mutates and, when the theme allows, tints a drawable in a
 * single step.
 */
package res

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.graphics.drawable.DrawableCompat
import androidx.appcompat.content.res.AppCompatResources

/**
 * A drawable by id, mutated so a caller may tint it in place; tinted with the theme's
 * nxTintControlNormal when the theme sets one.
 */
fun tintDrawable(context: Context, resId: Int): Drawable? {
    val drawable = AppCompatResources.getDrawable(context, resId)?.mutate() ?: return null
    val value = TypedValue()
    // resolveAttribute follows references and value.data is used as the colour; a theme without
    // the attribute leaves the drawable untinted.
    if (context.theme.resolveAttribute(R.attr.nxTintControlNormal, value, true)) {
        DrawableCompat.setTint(drawable, value.data)
    }
    return drawable
}
