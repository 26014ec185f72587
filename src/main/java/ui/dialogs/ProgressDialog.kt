/*
 * A full-screen, transparent dialog that shows transfer progress either by size or by file count.
 * showWithTotal must run first: it sets the total and the mode, writes the starting texts and
 * shows the dialog. Each later setProgress takes a value in the same unit as total. It updates the
 * indicator and text, and after reaching 100 percent it dismisses the dialog 800 ms later. Taps on
 * the background or the close button dismiss it.
 */
package ui.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.documents3.DocumentFormatter
import app.documents3.DocumentStringIds
import app.energy.createHandler
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.bradefen.R

class ProgressDialog(context: Context) : Dialog(context, R.style.download_files_dialog) {

    // The content view has to be set before the views below are looked up
    init {
        setContentView(R.layout.layout_overlay_progress_dialog)
    }

    /**
     * Property initializers run in declaration order after the init block above, so these lookups
     * find the inflated views.
     */
    private val titleText = findViewById<TextView>(R.id.progress_text)
    private val subtitleText = findViewById<TextView>(R.id.progress_download_info_text)
    private val progressIndicator = findViewById<CircularProgressIndicator>(R.id.progress_download_indicator)
    private val dismissLayout = findViewById<RelativeLayout>(R.id.dismiss_layout)
    private val contentContainer = findViewById<ViewGroup>(R.id.dialog_content_container)
    private val closeButton: ImageView = findViewById(R.id.progress_close_button)

    /**
     * Holds kilobytes when showBytes is true, otherwise a file count; both are set by showWithTotal.
     */
    private var total = 0L
    private var showBytes = true

    init {
        window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0.0f)

            (contentContainer.layoutParams as RelativeLayout.LayoutParams).apply {
                // Pins the content to the bottom with the default spacing margin. The cast
                // requires the container's parent to be a RelativeLayout.
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                bottomMargin = context.resources.getDimensionPixelSize(R.dimen.default_spacing)
            }
        }

        closeButton.setOnClickListener { onCloseClicked(it) }
        dismissLayout.setOnClickListener { onBackgroundClicked(it) }
        // Content taps get a no-op listener, while background taps dismiss.
        contentContainer.setOnClickListener { onContentClicked(it) }
    }

    private fun onCloseClicked(view: View) = dismiss()
    private fun onBackgroundClicked(view: View) = dismiss()
    private fun onContentClicked(view: View) = Unit
    private fun getUnitLabel(value: Boolean) = context.getString(DocumentStringIds.getNegativeButtonResId(value))
    private fun dismissDelayed() = dismiss()

    private fun updateSizeProgressText(progress: Int) {
        // total holds kilobytes, so it is scaled by 1000 before formatting. The two parts of the
        // returned pair fill the template.
        val totalFileSize = DocumentFormatter.formatFileSize(total * 1000L)
        val text = context.getString(R.string.progress_dialog_subtitle)
        titleText.text = String.format(text, progress, totalFileSize.first, totalFileSize.second)
    }

    private fun updateCountProgressText(progress: Int) {
        // The progress label is singular only when both progress and total are 1. For example, 1
        // of 3 still uses the plural label.
        val typeLabel = getUnitLabel(progress != 1 && total.toInt() != 1)
        val totalTypeLabel = getUnitLabel(total.toInt() != 1)
        val text = String.format(context.getString(R.string.progress_dialog_subtitle_counter), progress, typeLabel, total, totalTypeLabel)
        titleText.text = text
    }

    /**
     * Passes total as the progress, which gives 100 percent and so schedules the delayed
     * dismissal.
     */
    fun resetProgress(): ProgressDialog = setProgress(total)

    fun setProgress(progress: Long, initialize: Boolean = false): ProgressDialog {
        // Zero is ignored unless initializing.
        if (progress == 0L && !initialize) return this

        // Integer division in the units of total, so a non-zero progress needs total above 0. For
        // example, 500 of 2000 kilobytes gives 25, and 2 of 3 files gives 66.
        val progressInPercent = if (progress != 0L) ((progress * 100L) / total).toInt() else 0

        progressIndicator.progress = progressInPercent

        // Count mode gets the raw count rather than the percent.
        if (showBytes) updateSizeProgressText(progressInPercent) else updateCountProgressText(progress.toInt())

        if (progressInPercent == 100) {
            // A dismissal is posted each time 100 percent is reached.
            createHandler().postDelayed({ dismissDelayed() }, 800)
        }

        return this
    }

    fun showWithTotal(filesCount: Int, totalSize: Long): ProgressDialog {
        // A zero size switches to count mode. For example, 3 files with size 0 gives a total of 3.
        showBytes = totalSize != 0L
        total = if (showBytes) totalSize else filesCount.toLong()

        // The plural message is used when there is more than one file.
        subtitleText.text = context.getText(DocumentStringIds.getMessageResId(filesCount > 1))

        // initialize gets past the zero guard, so the indicator and text start at 0.
        setProgress(0L, initialize = true)

        return apply { super.show() }
    }

    companion object

}
