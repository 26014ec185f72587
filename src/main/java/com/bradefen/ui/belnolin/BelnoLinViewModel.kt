/*
 * Holds two DigitPairViewModel rows and fills them once at construction, labelling them "1" and
 * "2" with localized strings read from the resource provider.
 */
package com.bradefen.ui.belnolin

import app.base.EventProvider
import com.bradefen.R
import de.ka.jamit.arch.base.BaseViewModel
import resources.ResourceProvider

class BelnoLinViewModel(resProvider: ResourceProvider, eventProvider: EventProvider) :
    BaseViewModel(eventProvider) {

    val digitsOne = DigitPairViewModel()
    val digitsTwo = DigitPairViewModel()

    /**
     * Strings are read once here, so a later locale change does not update this instance.
     */
    init {
        digitsOne.setDigits("1", resProvider.getString(R.string.powersupply_island_ok_title))
        digitsTwo.setDigits("2", resProvider.getString(R.string.powersupply_island_ok_button))
    }
}
