/*
 * A horizontal 0–10 rating slider built from an inflated layout. Construction wires the views and
 * sets a gradient track, then defers setup until the track has been laid out. Setup computes
 * eleven evenly spaced snap positions and copies the track gradient into a bitmap. Touch input
 * then moves the thumb, tints its swatch from that bitmap, updates the number above it and reports
 * the chosen index to the listener.
 */
package com.bradefen.ui.surveys.zenloop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bradefen.R
import kotlin.math.abs

class SurveySeekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {
    private lateinit var rootView: View

    private lateinit var thumbView: FrameLayout
    private lateinit var trackTouchArea: FrameLayout
    private lateinit var indicatorText: TextView
    private lateinit var trackView: View
    private lateinit var colorSwatchView: View
    private lateinit var minLabel: TextView
    private lateinit var maxLabel: TextView

    /**
     * Index and value coincide because the list runs 0 to 10, so eleven snap positions are
     * produced.
     */
    private val values = (0..10).toList()
    /**
     * Gap between the thumb's left edge and the finger's raw X at touch-down, so dragging does not
     * make the thumb jump.
     */
    private var touchOffset = 0f

    private val positions = mutableListOf<Float>()
    private var minX = 0f
    private var maxX = 0f

    private lateinit var colorBitmap: Bitmap

    init {
        rootView = LayoutInflater.from(context).inflate(R.layout.survey_seekbar, this, true)
        thumbView = rootView.findViewById(R.id.surveySeekbarThumb)
        trackTouchArea = rootView.findViewById(R.id.surveySeekbarTrackTouchArea)
        indicatorText = rootView.findViewById(R.id.surveySeekbarIndicator)
        trackView = rootView.findViewById(R.id.surveySeekbarTrack)
        colorSwatchView = rootView.findViewById(R.id.surveySeekbarColorSwatch)
        minLabel = rootView.findViewById(R.id.surveySeekbarMinLabel)
        maxLabel = rootView.findViewById(R.id.surveySeekbarMaxLabel)
        setupTrackGradient()
        // Posting delays setup until after layout, when trackView and colorSwatchView have real
        // widths; run earlier, the widths would be zero and no bitmap would be made.
        trackView.post {
            initialize()
        }
    }

    private var valueChangeListener: OnSeekbarValueChangeListener? = null

    var onSeekbarValueChangeListener: OnSeekbarValueChangeListener?
        get() = valueChangeListener
        set(value) {
            valueChangeListener = value
        }

    override fun onDetachedFromWindow() {
        // The bitmap stays uninitialized if the track had no size at setup.
        if (this@SurveySeekbar::colorBitmap.isInitialized) {
            colorBitmap.recycle()
        }
        super.onDetachedFromWindow()
    }

    // Evenly spaced thumb positions from minX to maxX, one per value.
    private fun fillPositions() {
        // Example: minX 20 and maxX 520 give ten steps of 50, so positions run 20, 70, …, 470,
        // 520. Entries are appended, not replaced.
        val steps = values.size - 1
        positions.add(minX)
        val seekbarStepSizeInPixel = (maxX - minX) / steps.toFloat()
        for (i in 1 until steps) {
            val position = positions[i - 1] + seekbarStepSizeInPixel
            positions.add(position)
        }
        // maxX is added directly, not summed, so float error cannot leave the last position short
        // of the end.
        positions.add(maxX)
    }

    private fun updateLabels() {
        minLabel.text = values.first().toString()
        maxLabel.text = values.last().toString()
        // Index 5 is the middle of the eleven positions, so the thumb starts on value 5.
        setThumbToNearestPosition(positions[5])
    }

    private fun getColorAt(screenPosition: Float): Int {
        // X is clamped to 10 … width-10 and read from row 1. With a 500-pixel bitmap, x 3 reads 10
        // and x 495 reads 490.
        val offset = 10
        val position =
            if (screenPosition < offset) offset
            else if (screenPosition > colorBitmap.width - offset) colorBitmap.width - offset
            else screenPosition.toInt()
        return colorBitmap.getPixel(position, 1)
    }

    private fun getColorBitmap() {
        // If the track has no size this returns early, colorBitmap stays uninitialized, and
        // initialize attaches no touch handling.
        if (trackView.width <= 0 || trackView.height <= 0)
            return
        colorBitmap =
            Bitmap.createBitmap(trackView.width, 2, Bitmap.Config.RGB_565)

        (trackView.background as PaintDrawable).draw(
            Canvas(colorBitmap)
        )
    }

    private fun getMinMaxXValues() {
        // The thumb's range is inset by a third of the swatch width at each end of the track.
        minX = trackView.x + colorSwatchView.width / 3f
        maxX = trackView.x + trackView.width - colorSwatchView.width / 3f
    }

    private fun findNearestIndex(position: Float): Int {
        var minIndex = 0
        // Ties keep the lower index because only a strictly smaller distance replaces the current
        // one.
        var minDiff = abs(position - positions[0])

        positions.forEachIndexed { index, value ->
            val diff = abs(position - value)
            if (diff < minDiff) {
                minDiff = diff
                minIndex = index
            }
        }
        return minIndex
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initialize() {
        getMinMaxXValues()
        fillPositions()
        getColorBitmap()
        // This guard leaves the control inert when the track had no size.
        if (this@SurveySeekbar::colorBitmap.isInitialized) {
            updateLabels()
            thumbView.setOnTouchListener { _, e ->
                when (e?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // rawX is in screen coordinates, so keeping the offset makes later moves
                        // relative to where the finger first landed.
                        touchOffset = thumbView.x - e.rawX
                        true
                    }

                    MotionEvent.ACTION_MOVE -> {
                        setSeekbarThumbPosition(e.rawX + touchOffset)
                        true
                    }

                    MotionEvent.ACTION_UP -> {
                        // On release the thumb snaps to the nearest of the eleven positions.
                        setThumbToNearestPosition(e.rawX + touchOffset)
                        true
                    }

                    else -> false
                }
            }
            trackTouchArea.setOnTouchListener { _, e ->
                when (e?.action) {
                    MotionEvent.ACTION_UP -> {
                        // A tap on the track snaps the thumb to the position nearest the tap's X
                        // within the touch area.
                        setThumbToNearestPosition(e.x)
                        true
                    }

                    else -> false
                }
            }
        }
    }


    private fun setupTrackGradient() {
        val color1 = Color.parseColor("#E2001A")
        val color2 = Color.parseColor("#FFD200")
        val color3 = Color.parseColor("#42BD41")


        val shaderFactory: ShapeDrawable.ShaderFactory =
            object : ShapeDrawable.ShaderFactory() {
                override fun resize(width: Int, height: Int): Shader? {
                    // The gradient holds the first color to 50%, blends to the second by 70% and
                    // holds it to 80%. It then blends to the third by 90%.
                    return LinearGradient(
                        0F,
                        0F,
                        width.toFloat(),
                        height.toFloat(),
                        intArrayOf(color1, color1, color2,color2, color3),
                        floatArrayOf(0F, 0.5F, 0.7F, 0.8F,0.9F),
                        Shader.TileMode.REPEAT
                    )
                }
            }

        // A PaintDrawable is used because getColorBitmap casts the track background to it before
        // drawing.
        val drawable = PaintDrawable()
        drawable.shape = RectShape()
        drawable.setCornerRadius(16f)
        drawable.setShaderFactory(shaderFactory)

        trackView.background = drawable
    }

    private fun setSeekbarIndicator(position: Float) {
        val index = findNearestIndex(position)
        if (index.toString() != indicatorText.text) {
            onSeekbarValueChangeListener?.onValueChanged(index)
        }
        // The label is centred over the thumb using the thumb's current X.
        indicatorText.text = values[index].toString()
        indicatorText.x =
            thumbView.x + thumbView.width.toFloat() / 2 - indicatorText.width.toFloat() / 2
        // When the thumb is on an end value, that end's label is hidden so the number does not
        // appear twice.
        minLabel.visibility =
            if (minLabel.text == indicatorText.text) INVISIBLE else VISIBLE
        maxLabel.visibility =
            if (maxLabel.text == indicatorText.text) INVISIBLE else VISIBLE
    }

    private fun setSeekbarThumbPosition(position: Float) {
        // A dragged thumb is clamped to minX…maxX but not snapped while moving.
        val position =
            if (position <= minX) minX else if (position >= maxX) maxX else position

        thumbView.x = position
        setSeekbarIndicator(position)
        // Subtracting minX turns the thumb X into an X in the track bitmap.
        setThumbColorAtPosition(position - minX)
    }


    private fun setThumbColorAtPosition(position: Float) {
        val color = getColorAt(position)
        val background = colorSwatchView.background as GradientDrawable
        background.setColor(color)

        // The mutated GradientDrawable is set back as the background.
        colorSwatchView.background = background
    }

    private fun setThumbToNearestPosition(position: Float) {
        val valueIndex = findNearestIndex(position)
        // The thumb snaps to the stored position, but the indicator is computed from the raw
        // position; both give the same nearest index.
        thumbView.x = positions[valueIndex]
        setSeekbarIndicator(position)
        setThumbColorAtPosition(positions[valueIndex] - minX)
    }

    /**
     * The argument is the selected index, which equals the displayed value.
     */
    fun interface OnSeekbarValueChangeListener {
        fun onValueChanged(value: Int)
    }
}
