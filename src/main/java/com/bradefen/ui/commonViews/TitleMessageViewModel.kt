/*
 * Holds title and message string resource IDs as observable ints for the system status item
 * layout. By default it shows the memory manager strings.
 */
package com.bradefen.ui.commonViews

import androidx.annotation.StringRes
import androidx.databinding.ObservableInt
import app.base.BaseBindingViewModel
import com.bradefen.R

class TitleMessageViewModel(
    @StringRes titleRes: Int = R.string.memoryManager,
    @StringRes messageRes: Int = R.string.memoryManager_info
) : BaseBindingViewModel(R.layout.system_status_item) {
    val title = ObservableInt(titleRes)
    val message = ObservableInt(messageRes)
}
