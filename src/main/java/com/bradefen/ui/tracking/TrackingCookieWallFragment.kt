package com.bradefen.ui.tracking

import app.ui.binding.CookieWallBaseBinding
import dagger.hilt.android.AndroidEntryPoint
import de.ka.jamit.arch.base.BaseDialogFragment
import com.bradefen.BR
import com.bradefen.R

/**
 * Same shape as the settings dialog, but with false as the final flag and no cancel override.
 */
@AndroidEntryPoint
class TrackingCookieWallFragment :
    BaseDialogFragment<CookieWallBaseBinding, TrackingCookieWallViewModel>(
        R.layout.fragment_tracking_cookie_wall,
        BR.viewModel,
        TrackingCookieWallViewModel::class,
        BaseDialogFragment.DialogType.BOTTOM_SHEET,
        false
    )
