/*
 * A FrameLayout that inflates an alert card and shows one message at a time. showAlert cancels any
 * pending hide, binds an AlertConfig to the title, message and icon views, then fades the view in.
 * When the fade ends and autoDismiss is set, a hide is queued on the main-thread handler for five
 * seconds later. hideAlert either hides the view at once when the parent animates layout changes,
 * or fades it out and sets GONE at the end. The close button clears the queued hide before hiding,
 * so that hide cannot fire afterwards.
 */
package com.bradefen.ui.popupcontent

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import logging.Logger
import com.bradefen.R

class CustomAlert @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    private val cardView: com.google.android.material.card.MaterialCardView
    private val titleView: TextView
    private val messageView: TextView
    private val iconView: ImageView
    private val closeButton: ImageView
    private val infoButton: TextView
    // Carries the delayed auto-hide; each removeCallbacksAndMessages(null) call drops everything
    // queued on it.
    private val handler = Handler(Looper.getMainLooper())
    private var autoDismiss = true

    init {
        inflate(context, R.layout.custom_alert, this)

        this.cardView = findViewById(R.id.card)
        this.titleView = findViewById(R.id.title)
        this.messageView = findViewById(R.id.msg)
        this.iconView = findViewById(R.id.icon)
        this.closeButton = findViewById(R.id.close)
        this.infoButton = findViewById(R.id.info)

        closeButton.setOnClickListener {
            handler.removeCallbacksAndMessages(null)
            hideAlert()
        }
        infoButton.setOnClickListener {
            Toast.makeText(context, "Not yet implemented as not defined", Toast.LENGTH_SHORT).show()
        }
    }

    private val onHideEnd = { this.visibility = View.GONE }

    private val onShowStart = {
        this.visibility = VISIBLE
    }

    private val onShowEnd = {
        if (autoDismiss) {
            // 5 * 1000L is 5000 ms, counted from the end of the 330 ms fade-in.
            handler.postDelayed(this::hideAfterDelay, 5 * 1000L)
        }
    }

    private fun hideAfterDelay() {
        hideAlert()
    }

    private fun animateIn() {
        this.alpha = 0f
        // Resets translationY to 0; only alpha animates, from 0 to 1 over 330 ms.
        this.translationY = 0f
        this.animate()
            .alpha(1f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(330L)
            .withStartAction(onShowStart)
            .withEndAction(onShowEnd)
            .start()
    }

    private fun hideAlert() {
        val parentView = (this.parent as? ViewGroup)
        // When the parent has a LayoutTransition, the parent animates the visibility change
        // itself, so no alpha fade runs here.
        if (parentView?.layoutTransition != null) {
            this.visibility = View.GONE
        } else {
            this.animate()
                .alpha(0f)
                .setInterpolator(AccelerateInterpolator())
                .setDuration(330L)
                .withEndAction(onHideEnd)
                .start()
        }
        Logger.log("--> hideAlert()")
    }

    fun applyHiddenState(isHidden: Boolean){
        // Hides only the card, and only while auto-dismiss is off. For example, isHidden true with
        // autoDismiss true still leaves the card visible.
        if(isHidden && !autoDismiss){
            this.cardView.visibility = View.GONE
        } else {
            this.cardView.visibility = View.VISIBLE
        }
    }
    data class AlertConfig(
        val type: AlertType = AlertType.SMALL,
        val text: String,
        val title: String = "",
        val iconRes: Int = 0,
        var autoDismiss: Boolean = true,
        val onIconTap: () -> Unit = {}
    ) {
        init {
            // A BIG alert needs both a non-zero icon and a non-empty title; without them,
            // construction throws IllegalArgumentException.
            require(!(type == AlertType.BIG && (iconRes == 0 || title.isEmpty()))) {
                "If AlertType is BIG, you have to pass a icon resource and a title."
            }
        }
    }

    enum class AlertType {
        BIG,
        SMALL
    }

    private fun bindConfig(config: AlertConfig) {
        this.autoDismiss = config.autoDismiss
        messageView.text = config.text
        // An empty text hides the message line.
        messageView.visibility = if (config.text.isEmpty()) GONE else VISIBLE
        iconView.setOnClickListener { config.onIconTap() }
        // BIG shows both the title and the icon. SMALL hides the title but still shows the icon
        // and sets its image from iconRes. Both types hide the info button.
        when (config.type) {
            AlertType.BIG -> {
                iconView.setImageResource(config.iconRes)
                titleView.text = config.title
                titleView.visibility = VISIBLE
                iconView.visibility = VISIBLE
                infoButton.visibility = GONE
            }
            AlertType.SMALL -> {
                iconView.setImageResource(config.iconRes)
                titleView.visibility = GONE
                iconView.visibility = VISIBLE
                infoButton.visibility = GONE
            }
        }
    }
    fun showAlert(config: AlertConfig) {
        // Clearing the handler first stops an earlier alert's queued hide from closing this alert
        // early.
        handler.removeCallbacksAndMessages(null)
        bindConfig(config)
        animateIn()
    }
}
