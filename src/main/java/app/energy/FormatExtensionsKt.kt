/*
 * Groups independent helpers for MPAndroidChart charts, API-level-aware permission and Bundle
 * checks, and number and text formatting. The functions share no state and can be called in any
 * order.
 */
package app.energy

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.listener.BarLineChartTouchListener
import java.io.Serializable
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.round
import kotlin.math.roundToLong
import kotlin.reflect.KClass
import kotlin.reflect.full.declaredMemberFunctions
import kotlin.reflect.jvm.isAccessible

/**
 * Rounds the middle of the visible x range to Long, e.g. lowest 1000 and highest 3000 give 2000; a
 * NaN or infinite midpoint falls back to (highestVisibleX - visibleRange) / 2.
 */
fun CombinedChart.getVisibleCenterMillis(visibleRange: Int) =
    (lowestVisibleX + (highestVisibleX - lowestVisibleX) / 2.0).takeIf {
        it.isFinite() && !it.isNaN()
    }?.let {
        it.roundToLong()
    } ?: ((highestVisibleX - visibleRange) / 2.0).run(Double::roundToLong)

fun createHandler(looper: Looper = Looper.getMainLooper()) = Handler(looper)

fun Bundle.getSerializableCompat(
    key: String,
    clazz: Class<out Serializable>
) = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) getSerializable(key)
else getSerializable(key, clazz)

fun Context.hasPostNotificationPermission() =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.POST_NOTIFICATIONS
    ) == PackageManager.PERMISSION_GRANTED

fun Context.hasCameraPermission() =
    ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

/**
 * True below API 23 and from API 30 on; only APIs 23 to 29 check WRITE_EXTERNAL_STORAGE.
 */
fun Context.hasStoragePermission() =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || checkSelfPermission(
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    ) == PackageManager.PERMISSION_GRANTED

fun <T : Any> KClass<T>.isSubclassOfClass(other: Class<*>?) =
    other?.let { java.isAssignableFrom(it) } ?: false

/**
 * Scales by 10^decimals, rounds, and scales back: 3.14159.roundTo(2) goes 314.159 → 314 → 3.14. A
 * negative decimals leaves the multiplier at 1.
 */
fun Double.roundTo(decimals: Int): Double {
    var multiplier = 1.0
    repeat(decimals) { multiplier *= 10 }
    return round(this * multiplier) / multiplier
}

fun BarLineChartBase<*>.stopChartDeceleration() {
    // Does nothing when the listener is not a BarLineChartTouchListener or no stopDeceleration
    // member is found.
    val touchListener = onTouchListener as? BarLineChartTouchListener ?: return
    // Looks stopDeceleration up by name and makes it accessible, so it can be called even when not
    // public.
    BarLineChartTouchListener::class.declaredMemberFunctions.firstOrNull { it.name == "stopDeceleration" }?.apply {
        isAccessible = true
        call(touchListener)
    }
}

/**
 * Always prints exactly decimalPlaces fraction digits, rounding half up with no grouping, using
 * the default locale's symbols: 1234.5 gives "1234.50".
 */
fun Double.formatDecimal(decimalPlaces: Int = 2) = DecimalFormat().apply {
    isGroupingUsed = false
    roundingMode = RoundingMode.HALF_UP
    minimumFractionDigits = decimalPlaces
    maximumFractionDigits = decimalPlaces
}.format(this)

/**
 * Every comma and every dot becomes the locale's separator, e.g. "1.5" → "1,5".
 */
fun String.localizeDecimalSeparator(): String {
    val localizedDecimalSeparator = DecimalFormatSymbols.getInstance(Locale.getDefault()).decimalSeparator.toString()

    return replace(",", localizedDecimalSeparator).replace(".", localizedDecimalSeparator)
}

/**
 * Keeps maxLength - 3 characters plus "...": "abcdefgh" with 6 gives "abc...".
 */
fun String.truncateWithEllipsis(maxLength: Int) =
    if (length > maxLength) "${substring(0, maxLength - 3)}..." else this

/**
 * "€" goes after with a space, "$" directly before, others after with a space.
 */
fun String.formatWithCurrency(currency: String): String = when (currency) {
    "€" -> "$this €"
    "$" -> "$$this"
    else -> "$this $currency"
}
