/*
 * Shows a row of evenly spaced numeric labels from 0 to maxValue inside the inflated
 * labelsContainer. setStep stores the step and calls updateLabels, which rebuilds the row. For
 * each index it pairs a vertical Guideline placed at a fraction of the width with a TextView
 * anchored to that guideline. Labels are rebuilt only when setStep runs, so a new maxValue appears
 * only after the next setStep call.
 */
package com.bradefen.ui.cloud.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.res.ResourcesCompat
import com.bradefen.R

class ProgressBarLabels @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
) :
    ConstraintLayout(context, attrs, defStyle, defStyleRes) {
    private var rootView = LayoutInflater.from(context).inflate(R.layout.layout_storage_labels, this, true)
    private val labelsContainer = rootView.findViewById<ConstraintLayout>(R.id.labelsContainer)

    var maxValue = 100f

    private var step: Float = 25f

    private fun updateLabels() {
        // Clears the previous guidelines and labels so that repeated setStep calls replace the row
        // instead of adding to it.
        labelsContainer.removeAllViews()

        // The count is truncated, and the loop is inclusive, so there is one more label than the
        // count. For 100/25 the count is 4, giving labels 0, 25, 50, 75 and 100. For 100/30 the
        // count is 3, and the labels become 0, 33, 66 and 100, because the text comes from
        // position and count, not from step.
        val labelsCount = (maxValue / step).toInt()
        for (i in 0..labelsCount) {
            val guideline = createGuideline(i, labelsCount)
            labelsContainer.addView(guideline)

            val textView = createLabel(i, labelsCount, guideline.id)
            labelsContainer.addView(textView)
        }
    }

    private fun createGuideline(position: Int, labelsCount: Int): Guideline {
        val newGuideline = Guideline(context)
        // A generated id is required because createLabel constrains the label to this guideline by
        // id.
        newGuideline.id = View.generateViewId()
        newGuideline.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val layoutParams = (newGuideline.layoutParams as LayoutParams).apply {
            orientation = LayoutParams.VERTICAL
            // Places the guideline at position/labelsCount of the width; for example, position 1
            // of 4 sits at 0.25.
            guidePercent = position.toFloat() / labelsCount
        }

        newGuideline.layoutParams = layoutParams
        return newGuideline
    }

    private fun createLabel(position: Int, labelsCount: Int, guidelineId: Int): TextView {
        val newLabelTextView = TextView(context)
        val currentStep = position.toFloat()
        newLabelTextView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        val layoutParams = (newLabelTextView.layoutParams as LayoutParams).apply {
            // The first label is pinned to the container's start edge and the last to its end
            // edge, so neither overhangs the bar. Middle labels constrain both start and end to
            // the guideline, which centres them on it. Position 0 is tested first.
            when (position) {
                0 -> {
                    startToStart = labelsContainer.id
                }

                labelsCount -> {
                    endToEnd = labelsContainer.id
                }

                else -> {
                    startToStart = guidelineId
                    endToEnd = guidelineId
                }
            }
        }

        newLabelTextView.layoutParams = layoutParams
        // Truncates to an integer, so position 1 of 3 with maxValue 100 gives 33.333 and the text
        // "33".
        newLabelTextView.text = (currentStep / labelsCount * maxValue).toInt().toString()
        newLabelTextView.typeface = ResourcesCompat.getFont(newLabelTextView.context, R.font.ubuntu_light)
        // getDimension returns pixels. Dividing by density turns the value back into a
        // density-independent number, because the textSize setter scales its argument again.
        newLabelTextView.textSize = newLabelTextView.resources.getDimension(R.dimen.main_text_size) / newLabelTextView.resources.displayMetrics.density
        newLabelTextView.setTextColor(AppCompatResources.getColorStateList(newLabelTextView.context, R.color.text_primary))

        return newLabelTextView
    }

    fun setStep(step: Float) {
        this.step = step
        updateLabels()
    }
}
