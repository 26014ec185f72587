/*
 * Builds one dashboard circle from an inflated layout. It sizes and places the ring from the
 * geometry CircleRingLayout gives for circleIndex, fills the texts from the FlowerElement, and
 * forwards taps to the model's navigate. Property initializers run first, so the views and
 * circleRect exist before init calls applyRingBackground, layoutCircle and bindValues in that
 * order. The info icon keeps the state set in the layout until setShowConsumptionInfo is called.
 */
package app.dashboard4

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.binding.adapters.setTextResOrHide
import app.dashboard3.CircleGeometry
import app.dashboard3.FlowerElement
import kotlin.math.roundToInt
import ui.battery.CircleRingLayout
import com.bradefen.R

@SuppressLint("ViewConstructor")
class DashboardCircleView(
    context: Context,
    var dashboardCircleModel: FlowerElement,
    dashboardFlowerCalculator: CircleRingLayout,
    circleIndex: Int,
    circleCnt: Int
) : RelativeLayout(context) {

    /**
     * Inflated with attachToRoot true, so the layout's children are added to this view and root is
     * this view itself.
     */
    private val root = LayoutInflater.from(context).inflate(R.layout.layout_dashboard_circle_view, this, true)
    private val ringView: View = root.findViewById(R.id.ringView)
    private val valueText: TextView = root.findViewById(R.id.txtValue)
    private val subtitleText: TextView = root.findViewById(R.id.txtSubTitle)
    private val labelText: TextView = root.findViewById(R.id.txtLabel)
    private val infoIcon: ImageView = root.findViewById(R.id.imgInfo)
    private val unitText: TextView = root.findViewById(R.id.txtUnit)
    private val descriptionText: TextView = root.findViewById(R.id.txtServiceContentDescription)

    private val circleRect: CircleGeometry = dashboardFlowerCalculator.circlePosition(circleIndex)

    private val clickListener = OnClickListener {
        onCircleClick(this)
    }

    init {
        // The value and label are hidden from accessibility, and the combined description set on
        // descriptionText in bindValues carries their content.
        valueText.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        // With four circles index 3 is grid; with more, index 3 is privorio and 4 is grid. Any
        // index outside 0..4 throws, so construction fails.
        valueText.contentDescription = when (circleIndex) {
            0 -> "generation_value"
            1 -> "battery_value"
            2 -> "consumption_value"
            3 -> if (circleCnt == 4) "grid_value" else "privorio_value"
            4 -> "grid_value"
            else -> throw IllegalArgumentException("invalid circleIndex $circleIndex: not specified")
        }
        labelText.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO

        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        applyRingBackground()
        layoutCircle()
        bindValues()
        setOnClickListener(clickListener)
    }

    private fun applyRingBackground() {
        ringView.setBackgroundResource(
            dashboardCircleModel.dashboardElement.ringBackgroundRes
        )
    }

    /**
     * Uses the model of the view passed in, which the click listener gives as this one, so a tap
     * navigates with the current dashboardCircleModel.
     */
    private fun onCircleClick(circleView: DashboardCircleView): Unit = with(circleView) {
        circleView.dashboardCircleModel.navigate()
    }

    private fun onInfoIconClick(
        showConsumptionInfoCallback: () -> Unit
    ) {
        showConsumptionInfoCallback()
    }

    private fun layoutCircle() {
        // Position comes from the geometry's top-left corner, and only ringView gets the rounded
        // diameter: 120.6 becomes a 121 by 121 box.
        x = circleRect.topLeft.x
        y = circleRect.topLeft.y
        ringView.layoutParams = LayoutParams(
            circleRect.diameter.roundToInt(),
            circleRect.diameter.roundToInt()
        )
    }

    /**
     * With showInfoIcon false the icon is GONE and takes no layout space; with true, each tap on
     * it runs the given callback.
     */
    fun setShowConsumptionInfo(
        showConsumptionInfoCallback: () -> Unit,
        showInfoIcon: Boolean
    ) {
        if (showInfoIcon) {
            infoIcon.apply {
                visibility = VISIBLE
                setOnClickListener {
                    onInfoIconClick(showConsumptionInfoCallback)
                }
            }
        } else {
            infoIcon.visibility = GONE
        }
    }

    /**
     * Reads dashboardCircleModel on every call. The value text gets the model's secondaryText, the
     * unit text gets its primaryText, and the label gets the string resource count. The
     * description joins label, value and unit with spaces.
     */
    fun bindValues() {
        val primaryText = dashboardCircleModel.secondaryText
        val subtitle = resources.getString(dashboardCircleModel.count)
        val secondaryText = dashboardCircleModel.primaryText

        valueText.text = primaryText
        subtitleText.setTextResOrHide(dashboardCircleModel.valueSubtitleRes)
        labelText.text = subtitle
        unitText.text = secondaryText
        descriptionText.contentDescription = "$subtitle $primaryText $secondaryText"
    }
}
