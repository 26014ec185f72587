/*
 * Loads the system and its technical data once, when the view model is created, and publishes them
 * as formatted strings through uiState. The init coroutine calls getSystemUseCase first and passes
 * its system info to fetchTechnicalData. If either call returns anything other than its success
 * type, the state stays at emptyState. The two private helpers build the address and warranty
 * strings for a single state update.
 */
package com.bradefen.ui.seneccare.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradefen.R
import app.binding.adapters.DateTimeFormatter2
import app.binding.adapters.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import resources.ResourceProvider
import app.init.GetSystemUseCase
import app.system.SystemInfo
import app.system.SystemDetails
import app.domain.usecase.GetTechnicalDataUseCase

class VelvenorCareDetailsViewModel(
    private val getTechnicalDataUseCase: GetTechnicalDataUseCase,
    private val getSystemUseCase: GetSystemUseCase,
    private val dateTimeFormatter: DateTimeFormatter2,
    private val resProvider: ResourceProvider
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(VelvenorCareDetailsUiState.emptyState)

    val uiState: StateFlow<VelvenorCareDetailsUiState> = mutableUiState

    init {
        // The launch runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            (getSystemUseCase() as? Result.Success)?.data?.let { systemInfo ->
                (getTechnicalDataUseCase.fetchTechnicalData(systemInfo) as? GetTechnicalDataUseCase.GetTechnicalDataResult.Success)?.technicalData?.let { technicalData ->
                    mutableUiState.update { uiState ->
                        uiState.copy(
                            expirationDate = formatWarranty(technicalData.warranty),
                            systemName = technicalData.systemOverview.productName,
                            address = formatSystemInfo(systemInfo),
                            serialNumber = systemInfo.caseNumber,
                            chassisId = technicalData.casing?.serial ?: ""
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds two lines: street and house number, then postal code and city, each pair joined by a
     * space.
     */
    private fun formatSystemInfo(systemInfo: SystemInfo): String {
        return "${systemInfo.street} ${systemInfo.houseNumber}\n${systemInfo.postalCode} ${systemInfo.city}"
    }

    private fun formatWarranty(warranty: SystemDetails.Warranty?): String {
        // Returns an empty string when the warranty or its term is null. Months are divided by 12
        // with integer division, so a 30-month term shows as 2.
        return if (warranty?.warrantyTermInMonths != null) {
            val months = warranty.warrantyTermInMonths!!
            // A missing end date falls back to epoch millis 0.
            val endDate = dateTimeFormatter.toZonedDateTime(warranty.endDate?.toEpochMilli() ?: 0L)
            resProvider.getString(
                R.string.datepoint_content_dynamic_system_warranty_content,
                months / 12,
                dateTimeFormatter.formatDateShort(endDate),
                dateTimeFormatter.formatDateShort(endDate.plusYears(10L))
            )
        } else {
            ""
        }
    }
}
