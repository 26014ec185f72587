/*
 * Gives screen height and width in dp as strings by dividing pixels by density: 2400 px at density
 * 3.0 gives "800.0".
 */
package app.utils

import android.content.Context

val Context.screenHeight: String
    get() {
        val displayMetrics = resources.displayMetrics
        return (displayMetrics.heightPixels / displayMetrics.density).toString()
    }

val Context.screenWidth: String
    get() {
        val displayMetrics = resources.displayMetrics
        return (displayMetrics.widthPixels / displayMetrics.density).toString()
    }
