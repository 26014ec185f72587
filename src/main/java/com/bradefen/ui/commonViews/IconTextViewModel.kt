/*
 * Exposes an icon and a text as observable fields to the includeable icon-text layout, both empty
 * until set.
 */
package com.bradefen.ui.commonViews

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import app.base.BaseBindingViewModel
import com.bradefen.R

class IconTextViewModel : BaseBindingViewModel(R.layout.includeable_icon_text) {
    val icon: ObservableField<Drawable> = ObservableField()
    val text: ObservableField<String> = ObservableField()
}
