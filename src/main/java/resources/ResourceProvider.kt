/*
 * Each call hands its id straight to the application context or its Resources, with ContextCompat
 * for drawables and colours; some pairs of methods do the same thing under two names.
 */
package resources

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject

/**
 * Resources for view models and items, read from the application context. Dimensions come back
 * as whole pixels.
 */
class ResourceProvider @Inject constructor(@ApplicationContext private val context: Context) {

    fun getString(id: Int): String = context.getString(id)

    /**
     * Format arguments fill the string's placeholders in order, e.g. "%1$s kWh" with "5" gives "5
     * kWh".
     */
    fun getString(id: Int, vararg formatArgs: Any?): String = context.getString(id, *formatArgs)

    fun getFormattedString(id: Int, vararg formatArgs: Any?): String = context.getString(id, *formatArgs)

    fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any?): String =
        context.resources.getQuantityString(id, quantity, *formatArgs)

    fun getDrawable(id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    fun getIconDrawable(id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    fun getColor(id: Int): Int = ContextCompat.getColor(context, id)

    fun getColorStateList(id: Int): ColorStateList? = ContextCompat.getColorStateList(context, id)

    /**
     * A pixel offset truncates, e.g. 10.7 px gives 10, whereas getDimensionPixelSize rounds and
     * keeps any non-zero size at least 1 px.
     */
    fun getDimension(id: Int): Int = context.resources.getDimensionPixelOffset(id)

    fun getDimen(id: Int): Int = context.resources.getDimensionPixelOffset(id)

    fun getDimensionPixelSize(id: Int): Int = context.resources.getDimensionPixelSize(id)

    fun getBoolean(id: Int): Boolean = context.resources.getBoolean(id)

    /**
     * The first locale of the configuration, the user's top language choice.
     */
    fun getLocale(): Locale = context.resources.configuration.locales[0]
}
