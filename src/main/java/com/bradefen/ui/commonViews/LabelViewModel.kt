/*
 * Exposes a string resource ID and a plain label to the grey label item layout.
 */
package com.bradefen.ui.commonViews

import androidx.annotation.StringRes
import app.base.BaseBindingViewModel
import com.bradefen.R

class LabelViewModel : BaseBindingViewModel(R.layout.layout_info_item_grey_label) {
    @StringRes
    val labelRes: Int = 0
    val label: String? = null
}
