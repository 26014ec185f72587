package com.bradefen.ui.photopicker

import android.net.Uri

/**
 * One image of the registration; null until one is chosen.
 */
class ImageState {
    var image: Uri? = null
}
