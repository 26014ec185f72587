/*
 * A FrameLayout that slides a coloured message card down into place and later back up out of view.
 * showSnackbar binds the config, clears any pending hide, then slides the card in. When the
 * slide-in ends, a hide is posted for 1.5 s later; it slides the view up, fades it to 0.4 alpha
 * and then sets GONE. The card colour depends only on the SnackbarType: mint green for SUCCESS and
 * coral for ERROR.
 */
package com.bradefen.ui.popupcontent

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import com.bradefen.R

class CustomSnackbar @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    private val messageView: TextView
    private val cardView: com.google.android.material.card.MaterialCardView
    private val handler = Handler(Looper.getMainLooper())

    init {
        inflate(context, R.layout.custom_snackbar, this)
        this.messageView = findViewById(R.id.msg)
        this.cardView = findViewById(R.id.snackbar_card)
    }

    private val onHideEnd = { this.visibility = View.GONE }

    private val onShowStart = { this.visibility = View.VISIBLE }
    private val onShowEnd: () -> Unit = {
        handler.postDelayed(this::hideAfterDelay, 1500L)
    }

    private fun hideAfterDelay() {
        slideOut()
    }

    private fun slideOut() {
        // Moves the view up by its own height. If the view has not been laid out, height is 0, so
        // only the fade runs and the view does not move.
        val heightOffset = -this.height.toFloat()
        this.animate()
            .translationY(heightOffset)
            .alpha(0.4f)
            .setInterpolator(AccelerateInterpolator())
            .setDuration(330L)
            .withEndAction(onHideEnd)
            .start()
    }

    private fun slideIn() {
        val heightOffset = -this.height.toFloat()
        // Starts one full height above its resting place, so it slides down into position.
        this.translationY = heightOffset
        this.alpha = 0f
        this.animate()
            .translationY(0f)
            .alpha(1f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(330L)
            .withStartAction(onShowStart)
            .withEndAction(onShowEnd)
            .start()
    }

    private fun bindConfig(config: SnackbarConfig) {
        val snackbarFillColor = when (config.type) {
            SnackbarType.SUCCESS -> ResourcesCompat.getColor(resources, R.color.dark_mint_green, null)
            SnackbarType.ERROR -> ResourcesCompat.getColor(resources, R.color.coral, null)
        }
        this.cardView.setCardBackgroundColor(snackbarFillColor)
        // text takes precedence over stringRes. With neither set, an IllegalArgumentException is
        // thrown before slideIn is reached.
        this.messageView.text = config.text ?: config.stringRes?.let {
            context.getString(it)
        } ?: throw IllegalArgumentException("No argument for stringRes OR text available")
    }

    fun showSnackbar(config: SnackbarConfig) {
        bindConfig(config)
        // Drops the hide queued by an earlier show, so the new message gets its full 1500 ms.
        handler.removeCallbacksAndMessages(null)
        slideIn()
    }

    data class SnackbarConfig(
        val type: SnackbarType,
        @StringRes val stringRes: Int? = null,
        val text: String? = null
    )

    enum class SnackbarType {
        SUCCESS,
        ERROR
    }

}
