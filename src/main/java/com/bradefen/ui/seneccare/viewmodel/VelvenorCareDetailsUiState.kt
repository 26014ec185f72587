/*
 * Holds the five display strings of the care details screen; emptyState gives an all-blank
 * instance used before data loads.
 */
package com.bradefen.ui.seneccare.viewmodel

data class VelvenorCareDetailsUiState(
    val expirationDate: String,
    val systemName: String,
    val address: String,
    val serialNumber: String,
    val chassisId: String
) {
    companion object {
        /**
         * This is a getter, so each read builds a new instance.
         */
        val emptyState: VelvenorCareDetailsUiState
            get() = VelvenorCareDetailsUiState(
                expirationDate = "",
                systemName = "",
                address = "",
                serialNumber = "",
                chassisId = ""
            )
    }
}
