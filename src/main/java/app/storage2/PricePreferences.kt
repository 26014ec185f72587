/*
 * Stores the preferred net or gross price presentation and the last price update time in
 * SharedPreferences. The presentation is read once, at construction, into a BehaviorSubject. New
 * observers get the current value at once, then every value saved through savePresentation.
 */
package app.storage2

import android.content.SharedPreferences
import androidx.core.content.edit
import app.electricity.PriceType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.Instant
import java.util.Locale

class PricePreferences(private val sharedPreferences: SharedPreferences) {

    companion object {
        private const val PREFERENCE_PREFERRED_PRICE_PRESENTATION = "preferred_price_presentation"
        private const val PREFERENCE_LAST_UPDATE_TIME = "last_update_time"
    }

    // Holds the stored presentation (GROSS if none is stored) and emits every later change
    private val presentationSubject: BehaviorSubject<PriceType> =
        BehaviorSubject.createDefault(
            (sharedPreferences.getString(PREFERENCE_PREFERRED_PRICE_PRESENTATION, null)
                ?.let { parsePresentation(it) }
                ?: PriceType.GROSS)
        )

    /**
     * Matching ignores case, so "net" gives NET; any other text gives null, which falls back to
     * GROSS.
     */
    private fun parsePresentation(key: String): PriceType? =
        when (key.uppercase(Locale.ROOT)) {
            "NET" -> PriceType.NET
            "GROSS" -> PriceType.GROSS
            else -> null
        }

    private fun serializePresentation(presentation: PriceType): String =
        when (presentation) {
            PriceType.NET -> "NET"
            PriceType.GROSS -> "GROSS"
        }

    /**
     * Kept as whole epoch seconds, so fractions of a second are dropped; with nothing stored, it
     * reads as the epoch start.
     */
    var lastUpdateTime: Instant
        get() = Instant.ofEpochSecond(sharedPreferences.getLong(PREFERENCE_LAST_UPDATE_TIME, 0))
        set(value) = sharedPreferences.edit()
            .putLong(PREFERENCE_LAST_UPDATE_TIME, value.epochSecond)
            .apply()


    fun observePresentation(): Observable<PriceType> = presentationSubject.hide()

    /**
     * Runs only on subscription. The preference is written before the subject emits, so
     * subscribers see a value that is already stored.
     */
    fun savePresentation(pricePresentation: PriceType): Completable = Completable.fromAction {
        sharedPreferences.edit {
            putString(
                PREFERENCE_PREFERRED_PRICE_PRESENTATION,
                serializePresentation(pricePresentation)
            )
        }
        presentationSubject.onNext(pricePresentation)
    }

    /**
     * Removes every key in this preferences file but leaves the subject holding its last
     * presentation.
     */
    fun clear() = sharedPreferences.edit().clear().apply()

}
