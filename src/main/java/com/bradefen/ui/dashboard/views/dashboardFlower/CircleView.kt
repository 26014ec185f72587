/*
 * Inflates one flower circle into itself, places it using the geometry the calculator returns for
 * its index, and fills its texts from the model. Property initializers run before the init block,
 * so the inflated children and the geometry exist when init uses them. Clicks on the whole view go
 * to the model's onClick. The model is a var: after replacing it, calling setValues refreshes the
 * texts. Background and position are not reapplied. setCircleDialogInfo is called separately to
 * show or hide the info icon.
 */
package com.bradefen.ui.dashboard.views.dashboardFlower

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.CircleGeometry
import unnamed.DashboardCircleModel
import unnamed.DashboardFlowerCalculator
import unnamed.Ids
import unnamed.Layouts
import unnamed.MathHelper

/**
 * Renders a single circle.
 */
@SuppressLint("ViewConstructor")
class CircleView(
    context: Context,
    var dashboardCircleModel: DashboardCircleModel,
    dashboardFlowerCalculator: DashboardFlowerCalculator,
    circleIndex: Int,
    circleCnt: Int
) : RelativeLayout(context) {
    /**
     * With attachToRoot true, inflate returns this view, so every later findViewById searches the
     * inflated children.
     */
    private val root = LayoutInflater.from(context).inflate(Layouts.dashboard_flower_circle, this, true)

    private val backgroundImage: ImageView = root.findViewById(Ids.background_image)
    private val valueText: TextView = root.findViewById(Ids.circle_value)
    private val descriptionText: TextView = root.findViewById(Ids.circle_view_description)
    private val infoIcon: ImageView = root.findViewById(Ids.circle_info_icon)
    private val description2Text: TextView = root.findViewById(Ids.circle_view_description_2)
    private val accessibilityText: TextView = root.findViewById(Ids.circle_accessibility)

    /**
     * Computed once at construction, so a later model change never moves or resizes the circle.
     */
    private val circleMetrics: CircleGeometry = dashboardFlowerCalculator.calculateCircle(circleIndex)
    /**
     * The lambda reads the property at click time, so a replaced model receives the click.
     */
    private val clickListener = View.OnClickListener { dashboardCircleModel.onClick() }

    init {
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // The value and description texts are hidden from accessibility; accessibilityText carries
        // the combined spoken label set in setValues.
        valueText.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        // The spoken label depends on both index and count. With four circles, index 3 is the
        // grid. With five, index 3 is the privorio and index 4 is the grid. Any other index throws.
        val contentDescription = when (circleIndex) {
            0 -> "generation_value"
            1 -> "battery_value"
            2 -> "consumption_value"
            3 -> if (circleCnt == 4) "grid_value" else "privorio_value"

            4 -> "grid_value"

            else -> throw IllegalArgumentException("invalid circleIndex $circleIndex: not specified")
        }
        valueText.contentDescription = contentDescription
        descriptionText.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        applyBackground()
        applyLayout()
        setValues()
        setOnClickListener(clickListener)
    }

    private fun applyBackground() {
        backgroundImage.setBackgroundResource(dashboardCircleModel.type.backgroundRes)
    }

    private fun applyLayout() {
        x = circleMetrics.position.x
        y = circleMetrics.position.y
        // The diameter is rounded and applied to the inner wrapper. This view itself keeps its
        // WRAP_CONTENT params.
        root.findViewById<ConstraintLayout>(Ids.circle_wrapper).layoutParams =
            LayoutParams(MathHelper.roundToInt(circleMetrics.diameter), MathHelper.roundToInt(circleMetrics.diameter))
    }

    /**
     * When showInfoIcon is false the icon is removed from layout with GONE; when true, taps on it
     * run the callback instead of the circle's own click.
     */
    fun setCircleDialogInfo(showConsumptionInfoCallback: () -> Unit, showInfoIcon: Boolean) {
        if (showInfoIcon) {
            infoIcon.visibility = VISIBLE
            infoIcon.setOnClickListener {
                showConsumptionInfoCallback.invoke()
            }
        } else {
            infoIcon.visibility = GONE
        }
    }

    /**
     * Reads the current model each call. For example, description "Battery", value "80" and unit
     * "%" produce the spoken label "Battery 80 %".
     */
    fun setValues() {
        val value = dashboardCircleModel.value
        val description = resources.getString(dashboardCircleModel.descriptionRes)
        valueText.text = value
        descriptionText.text = description
        description2Text.visibility = if (dashboardCircleModel.showSecondDescription) VISIBLE else GONE
        accessibilityText.contentDescription = "$description $value ${dashboardCircleModel.unit}"
    }
}
