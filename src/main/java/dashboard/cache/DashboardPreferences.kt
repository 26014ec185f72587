/*
 * Persists two Long values in SharedPreferences under fixed keys. Each setter writes through the
 * androidx edit helper, which applies changes asynchronously by default. Each getter returns 0
 * when nothing has been stored yet.
 */
package dashboard.cache

import android.content.SharedPreferences
import androidx.core.content.edit

class DashboardPreferences(private val sharedPreferences: SharedPreferences) {
    fun setLastAvailableDashboardDate(date: Long) {
        sharedPreferences.edit { putLong(LAST_AVAILABLE_DASHBOARD_DATE, date) }
    }

    fun getLastAvailableDashboardDate(): Long {
        return sharedPreferences.getLong(LAST_AVAILABLE_DASHBOARD_DATE, 0L)
    }

    fun setLastDashboardUpdates(date: Long) {
        sharedPreferences.edit { putLong(LAST_DASHBOARD_UPDATES, date) }
    }

    fun getLastDashboardUpdates(): Long {
        return sharedPreferences.getLong(LAST_DASHBOARD_UPDATES, 0L)
    }

    companion object {
        private const val LAST_AVAILABLE_DASHBOARD_DATE = "last_available_dashboard_date"
        private const val LAST_DASHBOARD_UPDATES = "last_dashboard_updates"
    }
}
