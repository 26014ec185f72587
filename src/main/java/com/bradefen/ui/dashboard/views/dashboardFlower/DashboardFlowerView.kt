/*
 * Draws a ring of measurement circles around a center marker and fills it with either the live
 * (now) or the daily (today) values, switching between the two sets. The flower is first built in
 * onLayout once the container has a size. After that, the public setters either rebind the
 * existing child views or, when the number of circles changes, clear everything and rebuild.
 * Children keep a fixed order: one PowerFlowView per element, then one DashboardCircleView per
 * element, then the center CircleView, and setFlowerValues depends on that order.
 */
package com.bradefen.ui.dashboard.views.dashboardFlower

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import app.dashboard3.DualMeasurementFlower
import app.dashboard3.FlowerElement
import app.dashboard3.SingleMeasurementFlower
import app.dashboard4.CircleView
import app.dashboard4.DashboardCircleView
import app.dashboard4.PowerFlowView
import com.bradefen.R
import ui.battery.CircleRingLayout
import viewmodels.Point2

class DashboardFlowerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0) :  FrameLayout(context, attrs, defStyle, defStyleRes) {

    /**
     * Inflating with attachToRoot set to true adds the layout's views as children of this view, so
     * they are laid out by this FrameLayout.
     */
    private val inflatedView: View = LayoutInflater.from(context).inflate(R.layout.dashboard_flower_layout, this, true)
    private val dashboardFlower: FrameLayout = inflatedView.findViewById(R.id.dashboard_flower)

    /**
     * True once the flower holds child views; the setters use it to choose between rebinding
     * existing views and a first build.
     */
    private var hasEnoughCircles = false
    private var laidOut = false  // needed to avoid changing now/today values before onLayout was called

    private var showConsumptionInfoIcon = false

    /**
     * Size passed to the center CircleView; onLayout sets it to a twentieth of the shorter side,
     * so a 400x600 px container gives 20.
     */
    private var circleSize: Float = 0F

    /**
     * Ring geometry built in setupFlower from the container center, its shorter side and the
     * element count; it must exist before any PowerFlowView or DashboardCircleView is created.
     */
    private lateinit var dashboardFlowerCalculator: CircleRingLayout

    fun interface OnShowConsumptionInfoListener { fun onShowConsumptionInfo() }
    var onShowConsumptionInfoListener: OnShowConsumptionInfoListener? = null

    /**
     * Set only when the now circles are built, and cleared by reset.
     */
    private var consumptionInfoCircle: DashboardCircleView? = null

    /**
     * These keep the last lists passed in, even while the other mode is shown, so setShowNowValues
     * can show them again.
     */
    private var nowCircles: List<SingleMeasurementFlower> = listOf()
    private var todayCircles: List<DualMeasurementFlower> = listOf()

    private var showNowValues = true

    /**
     * Stores the mode flag, then turns animation on for every PowerFlowView in now mode and off in
     * today mode.
     */
    private fun animateCircles(animate: Boolean) {
        showNowValues = animate

        val size = dashboardFlower.childCount
        for (position in 0 until size) {
            val child = dashboardFlower.getChildAt(position)
            if (child is PowerFlowView) {
                child.setAnimate(animate)
            }
        }
    }

    private fun addCenterView() {
        val center = Point2(dashboardFlower.width / 2F, dashboardFlower.height / 2F)
        dashboardFlower.addView(CircleView(context, center, circleSize))
    }

    /**
     * Appends one DashboardCircleView per element of the current mode behind the value views. In
     * now mode the circle at index 2 also becomes the consumption info circle, so a now list with
     * fewer than three elements has none.
     */
    private fun addCircleViews() {
        if (showNowValues) {
            nowCircles.forEachIndexed { index, element ->
                val circle = DashboardCircleView(context, element, dashboardFlowerCalculator, index, nowCircles.size)

                dashboardFlower.addView(circle)

                if (index == 2) {
                    consumptionInfoCircle = circle
                    updateConsumptionInfo()
                }
            }
        } else {
            todayCircles.forEachIndexed { index, element ->
                dashboardFlower.addView(DashboardCircleView(context, element, dashboardFlowerCalculator, index, todayCircles.size))
            }
        }
    }

    /**
     * Puts one PowerFlowView per element at child index 0..n-1. With redrawConnectionLines, the
     * view already at that index is removed first, so the value views are replaced in place and
     * the circle views behind them keep their indices.
     */
    private fun addValueViews(dashboardValues: List<FlowerElement>, redrawConnectionLines: Boolean) {
        dashboardValues.forEachIndexed { index, dashboardValue ->
            if (redrawConnectionLines) {
                dashboardFlower.removeViewAt(index)
            }

            dashboardFlower.addView(PowerFlowView(context, dashboardFlowerCalculator, index, dashboardValue, showNowValues), index)
        }
    }

    private fun refreshValueViews(redrawConnectionLines: Boolean = false) {
        if (showNowValues) {
            addValueViews(nowCircles, redrawConnectionLines)
        } else {
            addValueViews(todayCircles, redrawConnectionLines)
        }
    }

    /**
     * Builds a full flower for the current mode into an empty container: value views, then circle
     * views, then the center view. For example, 5 elements give children 0-4, 5-9 and 10.
     */
    private fun setupFlower() {
        val size = if (showNowValues) nowCircles.size else todayCircles.size

        dashboardFlowerCalculator = CircleRingLayout(
            Point2(dashboardFlower.width / 2F, dashboardFlower.height / 2F),
            dashboardFlower.width.coerceAtMost(dashboardFlower.height),
            size
        )
        refreshValueViews()
        addCircleViews()
        // An empty list adds no center view, so the container stays empty and onLayout leaves
        // hasEnoughCircles false.
        if (size > 0) addCenterView()
    }

    /**
     * Counts only DashboardCircleView children, which gives the element count the flower was built
     * with.
     */
    private fun getDashboardFlowerCircleCount(): Int {
        return dashboardFlower.children
            .fold(0) { sum, child ->
                if (child is DashboardCircleView) sum + 1
                else sum
            }
    }

    /**
     * The icon shows only when it was requested and now values are displayed. A click calls
     * whatever listener is set at the time of the click.
     */
    private fun updateConsumptionInfo() {
        consumptionInfoCircle?.setShowConsumptionInfo(
            { onShowConsumptionInfoListener?.onShowConsumptionInfo() },
            showConsumptionInfoIcon && showNowValues
        )
    }

    private fun setFlowerValues(flowerCircles: List<FlowerElement>) {
        flowerCircles.forEachIndexed { index, element ->
            // circle views are added after the value views
            (dashboardFlower.getChildAt(index + flowerCircles.size) as? DashboardCircleView)?.run {
                dashboardCircleModel = element
                bindValues()
            }
        }
        updateConsumptionInfo()
    }

    companion object

    /**
     * Clears the container and all state, including laidOut, so later setter calls only store
     * their list until onLayout runs again and rebuilds.
     */
    fun reset() {
        dashboardFlower.removeAllViews()
        consumptionInfoCircle = null
        nowCircles = listOf()
        todayCircles = listOf()
        hasEnoughCircles = false
        laidOut = false
    }

    fun setShowConsumptionInfoIcon(showConsumptionInfoIcon: Boolean) {
        this.showConsumptionInfoIcon = showConsumptionInfoIcon

        updateConsumptionInfo()
    }

    /**
     * Re-applies the stored list for the chosen mode, which rebuilds the flower if its size
     * differs from the circles shown, and then updates the animation.
     */
    fun setShowNowValues(showNowValues: Boolean) {
        this.showNowValues = showNowValues
        if (this.showNowValues) {
            setNowValues(nowCircles)
        } else {
            setTodayValues(todayCircles)
        }
        animateCircles(showNowValues)
    }

    @SuppressLint("DrawAllocation")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        laidOut = true

        if (dashboardFlower.childCount == 0) {
            // onLayout builds only into an empty container; later layout passes keep the existing
            // children.
            circleSize = dashboardFlower.width.coerceAtMost(dashboardFlower.height) / 20F
            setupFlower()
            hasEnoughCircles = dashboardFlower.childCount > 0
        }
    }

    /**
     * Stores the now list and, once laid out, changes the display only while now mode is active.
     */
    fun setNowValues(nowCirclesList: List<SingleMeasurementFlower>) {
        nowCircles = nowCirclesList
        if (laidOut) {
            val circleCount = getDashboardFlowerCircleCount()
            // A different element count can't reuse the views, for example 5 circles shown and 4
            // new values. Because reset also clears nowCircles, the list is assigned again.
            if (circleCount > 0 && nowCircles.size != circleCount && showNowValues) {
                reset()
                nowCircles = nowCirclesList
            }
            if (showNowValues) {
                // With the same count, the circles are rebound and the value views replaced in
                // place.
                if (dashboardFlower.childCount > 0 && hasEnoughCircles) {
                    setFlowerValues(nowCircles)
                    refreshValueViews(true)
                } else {
                    // The first data after an empty layout builds the flower here; an empty list
                    // leaves it empty.
                    if (hasEnoughCircles.not() && nowCirclesList.isNotEmpty()) {
                        hasEnoughCircles = true
                        setupFlower()
                        setFlowerValues(nowCirclesList)
                    }
                }
            }
        }
    }

    /**
     * Works like setNowValues for the today list, acting only while today mode is active.
     */
    fun setTodayValues(todayCirclesList: List<DualMeasurementFlower>) {
        todayCircles = todayCirclesList
        if (laidOut) {
            val circleCount = getDashboardFlowerCircleCount()
            if (circleCount > 0 && todayCircles.size != circleCount && !showNowValues) {
                reset()
                todayCircles = todayCirclesList
            }
            if (!showNowValues) {
                if (dashboardFlower.childCount > 0 && hasEnoughCircles) {
                    setFlowerValues(todayCircles)
                    refreshValueViews(true)
                } else {
                    if (hasEnoughCircles.not() && todayCirclesList.isNotEmpty()) {
                        hasEnoughCircles = true
                        setupFlower()
                        setFlowerValues(todayCirclesList)
                    }
                }
            }
        }
    }
}
