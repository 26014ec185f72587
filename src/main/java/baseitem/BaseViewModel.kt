package baseitem

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.BaseBindingViewModel

/**
 * An overview card with caption, subtitle, footer, progress, image and icon (ProgressItemBinding2):
 * the values its binding reads, and the action of a tap on the card.
 */
abstract class BaseViewModel(layoutId: Int) : BaseBindingViewModel(layoutId) {

    val title = ObservableField<String>()
    val subtitle = ObservableField<String>()
    val footer = ObservableField<String>()
    val hidden = ObservableBoolean(false)
    val imageVisible = ObservableBoolean(false)
    val progressVisible = ObservableBoolean(false)
    val containerVisible = ObservableBoolean(true)
    val iconVisible = ObservableBoolean(false)

    val isFooterVisible: Boolean get() = !footer.get().isNullOrEmpty()

    abstract fun onActionClick()
}
