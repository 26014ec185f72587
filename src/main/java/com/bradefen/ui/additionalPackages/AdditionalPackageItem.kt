package com.bradefen.ui.additionalPackages

import app.base.BaseBindingViewModel
import app.binding.adapters.DateTimeFormatter2
import com.bradefen.R
import com.bradefen.data.api.supportedAbilities.models.AdditionalPackageDto

/**
 * One additional package of the system: its name, the day it was activated and its features, one a line.
 */
class AdditionalPackageItem(
    additionalPackage: AdditionalPackageDto,
    dateTimeFormatter: DateTimeFormatter2
) : BaseBindingViewModel(R.layout.item_additional_package) {

    val name: String = additionalPackage.packageName
    val activationDate: String = dateTimeFormatter.formatInstantDate(additionalPackage.activationDate)
    val features: String = additionalPackage.features.joinToString("\n")
}
