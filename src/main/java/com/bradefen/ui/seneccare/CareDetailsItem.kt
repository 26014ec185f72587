/*
 * Shows one care-details item in the system_warranty_item layout, with an installation-date row, a
 * warranty row and an installer section. bindTechnicalData stores the care status, sets content
 * visibility and fills both rows and the installer section from the system details. It must run
 * before either installer callback fires, because both callbacks read that stored status. Both
 * callbacks post a settings navigation request through the parent view model, passing whether care
 * is active. The checked flag and icon of a toggle are exposed for binding.
 */
package com.bradefen.ui.seneccare

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.base.BaseBindingViewModel
import app.binding.adapters.DateTimeFormatter2
import care.CareStatus
import com.bradefen.R
import com.bradefen.ui.commonViews.ValueRowViewModel
import com.bradefen.ui.navigation.drawer.DrawerMenuViewModelBase
import de.ka.jamit.arch.base.BaseViewModel
import java.time.Instant
import resources.ResourceProvider
import app.system.SystemDetails
import viewmodels.ToggleViewModel
import warranty.WarrantyViewModel

class CareDetailsItem(
    private val resProvider: ResourceProvider,
    private val dateTimeHelper: DateTimeFormatter2,
    scrollToInstallerCallback: () -> Unit,
    private val parent: BaseViewModel
) : BaseBindingViewModel(R.layout.system_warranty_item) {
    /**
     * Holds the expand/collapse toggle that observableState and binding read from.
     */
    private val stateHolder = ToggleViewModel()
    val observableState: ObservableBoolean get() = stateHolder.checked
    val binding: ObservableInt? get() = stateHolder.icon

    val contentVisible = ObservableBoolean(false)

    val dateRow = ValueRowViewModel(
        titleRes = R.string.installation,
    )

    val warrantyRow = ValueRowViewModel(
        titleRes = R.string.warranty_period,
    )

    val installerSection = WarrantyViewModel(
        resProvider = resProvider,
        dateTimeFormatter = dateTimeHelper,
        scrollToInstallerCallback = scrollToInstallerCallback,
        moreCallback = ::moreCallback,
        velvenorCareCallback = ::velvenorCareCallback
    )

    /**
     * Set only by bindTechnicalData. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var velvenorCareStatus: CareStatus

    private fun formatDate(epochMillis: Long): String {
        val instant = Instant.ofEpochMilli(epochMillis)

        return dateTimeHelper.formatInstantDate(instant = instant)
    }

    private fun formatWarranty(warranty: SystemDetails.Warranty?): String? {
        val term = warranty?.warrantyTermInMonths
        val endDate = warranty?.endDate
        // The text needs both the term and the end date. If either is missing, the row gets null.
        if (term == null || endDate == null) return null

        // Integer division picks the plural form. For example, 30 months gives 2 and 11 months
        // gives 0.
        val yearsCount = term / 12

        return resProvider.getQuantityString(
            R.plurals.warranty_date_remaining, yearsCount,
            dateTimeHelper.formatInstantDate(instant = endDate)
        )
    }

    /**
     * Posts the same navigation as velvenorCareCallback: the settings destination plus the active
     * flag.
     */
    private fun moreCallback() = with(parent) {
        val velvenorCareActive = velvenorCareStatus == CareStatus.ACTIVE
        postEvent(DrawerMenuViewModelBase.NavigationRequest(R.id.settings, velvenorCareActive))
    }

    private fun velvenorCareCallback() = with(parent) {
        val velvenorCareActive = velvenorCareStatus == CareStatus.ACTIVE
        postEvent(DrawerMenuViewModelBase.NavigationRequest(R.id.settings, velvenorCareActive))
    }

    fun clearBindings() = stateHolder.updateIcon()

    fun bindTechnicalData( technicalData: SystemDetails, velvenorCareStatus: CareStatus) {
        this.velvenorCareStatus = velvenorCareStatus
        // Content shows only for ACTIVE or INACTIVE. Any other status hides it.
        contentVisible.set(velvenorCareStatus == CareStatus.INACTIVE || velvenorCareStatus == CareStatus.ACTIVE)

        technicalData.systemOverview.installationDate.let {
            // A missing timestamp leaves the row empty.
            dateRow.update(newValue = it?.let { millis -> formatDate(epochMillis = millis) })
        }
        warrantyRow.update(newValue = formatWarranty(technicalData.warranty))
        installerSection.bind(
            technicalData = technicalData,
            isVelvenorCareActive = velvenorCareStatus == CareStatus.ACTIVE,
            warranty = technicalData.warranty
        )
    }
}
