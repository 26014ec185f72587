/*
 * Row for one social media link. It resolves its icon drawable once at construction, exposes the
 * label resource id for binding, and on open posts its URL as a UrlAction on the parent.
 */
package app.help2

import android.graphics.drawable.Drawable
import app.base.BaseBindingViewModel
import resources.ResourceProvider
import de.ka.jamit.arch.base.BaseViewModel
import com.bradefen.R

class SocialMediaLinkItem(
    private val resProvider: ResourceProvider,
    iconRes: Int,
    val stringRes: Int,
    private val linkUrl: String,
    private val parent: BaseViewModel
) : BaseBindingViewModel(R.layout.item_help_social_media_link) {
    val icon: Drawable? = resProvider.getDrawable(iconRes)

    fun open() {
        parent.postEvent(BaseViewModel.UrlAction(linkUrl))
    }
}
