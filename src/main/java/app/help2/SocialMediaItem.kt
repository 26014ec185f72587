/*
 * Builds the social media section of the help screen. On construction it asks the use case for
 * links in the parent's viewModelScope, then either fills linkItems or hides the section.
 * populateLinks turns each non-null platform URL into a SocialMediaLinkItem with its icon and
 * label, and each row posts its URL through the parent. The list is swapped in with one
 * replaceItems call after all rows are built.
 */
package app.help2

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import app.adapters.ObservableListAdapter
import app.base.BaseBindingViewModel
import app.help.GetSocialMediaLinksUseCase
import app.help.SocialMediaLinksResult
import app.help.SocialMediaCountry
import resources.ResourceProvider
import com.bradefen.ui.help.HelpMenuItem
import de.ka.jamit.arch.base.BaseViewModel
import kotlinx.coroutines.launch
import com.bradefen.R

class SocialMediaItem(
    private val resProvider: ResourceProvider,
    val getSocialMediaLinksUseCase: GetSocialMediaLinksUseCase,
    private val parent: BaseViewModel
) : BaseBindingViewModel(R.layout.item_help_social_media) {
    val linkItems = ObservableListAdapter<SocialMediaLinkItem>()
    val helpSection = HelpMenuItem(resProvider)
    /**
     * Starts true, so the section shows while loading; only the NotAvailable result clears it, and
     * nothing sets it back.
     */
    val visible = ObservableBoolean(true)

    init {
        parent.viewModelScope.launch {
            when (val socialMediaLinks = getSocialMediaLinksUseCase.invoke()) {
                is SocialMediaLinksResult.Available -> {
                    populateLinks(socialMediaLinks.socialMediaLinks)
                }
                // With no links, visible is cleared and linkItems stays empty.
                SocialMediaLinksResult.NotAvailable -> {
                    visible.set(false)
                }
            }
        }
    }

    /**
     * Row order is fixed as Facebook, Instagram, LinkedIn, YouTube, and null entries are skipped.
     * For example, a config with only instagram and youtube set yields two rows in that order. If
     * all four are null, linkItems is replaced with an empty list while visible stays true.
     */
    private fun populateLinks(config: SocialMediaCountry) {
        val links = mutableListOf<SocialMediaLinkItem>()

        val facebookLink = config.facebook
        if (facebookLink != null) {
            links += SocialMediaLinkItem(resProvider, R.drawable.lg_ic_facebook, R.string.help_label_facebook, facebookLink, parent)
        }
        val instagramLink = config.instagram
        if (instagramLink != null) {
            links += SocialMediaLinkItem(resProvider, R.drawable.lg_ic_instagram, R.string.help_label_instagram, instagramLink, parent)
        }
        val linkedInLink = config.linkedin
        if (linkedInLink != null) {
            links += SocialMediaLinkItem(resProvider, R.drawable.lg_ic_linkedin, R.string.help_label_linkedin, linkedInLink, parent)
        }
        val youtubeLink = config.youtube
        if (youtubeLink != null) {
            links += SocialMediaLinkItem(resProvider, R.drawable.lg_ic_youtube, R.string.help_label_youtube, youtubeLink, parent)
        }

        linkItems.replaceItems(links)
    }
}
