/*
 * Backs one digit_pair row with two observable strings, both empty until setDigits overwrites them
 * together.
 */
package com.bradefen.ui.belnolin

import androidx.databinding.ObservableField
import app.base.BaseBindingViewModel
import com.bradefen.R

class DigitPairViewModel :
    BaseBindingViewModel(R.layout.digit_pair) {

    val digitOne = ObservableField("")
    val digitTwo = ObservableField("")

    fun setDigits(digit: String, text: String) {
        digitOne.set(digit)
        digitTwo.set(text)
    }

}
