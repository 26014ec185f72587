/*
 * Drives the bound warranty layout. bind copies the installation date, package icon, care flag and
 * warranty text into observable fields. Click handlers only forward to callbacks supplied by the
 * owner. getWarrantyEndText reads the date stored by bind, so it should be called after bind.
 */
package warranty

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.base.BaseBindingViewModel
import app.binding.adapters.DateTimeFormatter2
import app.system.SystemDetails
import com.bradefen.ui.seneccare.stringRes
import resources.ResourceProvider
import com.bradefen.R

class WarrantyViewModel(
    private val resProvider: ResourceProvider,
    private val dateTimeFormatter: DateTimeFormatter2,
    private val scrollToInstallerCallback: () -> Unit,
    private val moreCallback: () -> Unit,
    private val velvenorCareCallback: () -> Unit
) : BaseBindingViewModel(R.layout.system_velvenor_care_item) {
    /**
     * Gets stringRes of the warranty package, or 0 when there is no package.
     */
    val iconRes = ObservableInt(0)
    val velvenorCareActive = ObservableBoolean(false)
    val warrantyText = ObservableField<String>("")

    /**
     * Installation date in epoch millis; 0 until bind runs or when the date is missing.
     */
    private var selectedMillis: Long = 0

    /**
     * Yields null when warranty or its term is null; a missing end date becomes millis 0. Example:
     * a 30-month term gives years 2 by integer division, and the cutoff is the end date plus 10
     * years.
     */
    private fun buildWarrantyText(warranty: SystemDetails.Warranty?): String? {
        return warranty?.warrantyTermInMonths?.let {
            val endDate = warranty.endDate?.toEpochMilli() ?: 0L
            val zonedDateTime = dateTimeFormatter.toZonedDateTime(endDate)
            val years = it / 12
            val warrantyCutoffDate = zonedDateTime.plusYears(10)
            resProvider.getString(
                R.string.warranty_content,
                years,
                dateTimeFormatter.formatDateShort(zonedDateTime),
                dateTimeFormatter.formatDateShort(warrantyCutoffDate)
            )
        }
    }

    /**
     * With no installation date stored, this shows one year after millis 0.
     */
    fun getWarrantyEndText(): String {
        val dateTime = dateTimeFormatter.toZonedDateTime(selectedMillis)
        val createdAt = dateTime.plusYears(1).toInstant()
        return resProvider.getString(
            R.string.warranty_end_service,
            dateTimeFormatter.formatInstantDate(createdAt),
        )
    }

    fun onScrollToInstallerClick() {
        scrollToInstallerCallback()
    }

    fun onMoreClick() {
        moreCallback()
    }

    fun onVelvenorCareClick() {
        velvenorCareCallback()
    }

    /**
     * A null warranty or term sets warrantyText to null.
     */
    fun bind(technicalData: SystemDetails, isVelvenorCareActive: Boolean, warranty: SystemDetails.Warranty?) {
        selectedMillis = technicalData.systemOverview.installationDate ?: 0
        val warrantyPackage = technicalData.systemOverview.home4WarrantyPackage
        iconRes.set(warrantyPackage?.stringRes() ?: 0)
        velvenorCareActive.set(isVelvenorCareActive)
        warrantyText.set(buildWarrantyText(warranty))
    }
}
