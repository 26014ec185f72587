/*
 * Hosts the monitor's time-period pager, a ViewPager2 fed by MonitorPagerAdapter and kept in step
 * with a TabLayout through a TabLayoutMediator. setupViewPager rebuilds the adapter, the selected
 * page and the tabs from the view model's timeperiodState. It runs when the view is created and
 * again on each day-resolution emission while resumed. Retry and tab-visibility events go to the
 * current page fragment, which is found in childFragmentManager by the tag "f" followed by its
 * position.
 */
package com.bradefen.ui.monitor

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.analytics.ScreenAnalyticsTracker
import app.base.NavigationScope
import app.binding.adapters.RetryListener
import app.monitor.chart.ChartSeries
import app.preferences.AppPreferences
import app.settings.ResolutionFlowReader
import app.settings.ResolutionReader
import app.ui.binding.MonitorFragmentBinding
import analytics.events.Screen
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bradefen.BR
import com.bradefen.R
import com.bradefen.ui.main.MainActivity
import com.bradefen.ui.monitor.chart.MonitorChartFilter
import com.bradefen.utils.Timeperiod
import dagger.hilt.android.AndroidEntryPoint
import events.NavigationEvent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger

@AndroidEntryPoint
class MonitorFragment :
    Hilt_MonitorFragment<MonitorFragmentBinding, MonitorViewModel>(
        R.layout.fragment_monitor,
        BR.viewModel,
        MonitorViewModel::class,
        NavigationScope.ACTIVITY_POOL
        ), RetryListener, TimePeriodIndexed {

    private val screenTracker = ScreenAnalyticsTracker(Screen.MonitorScreen)

    /**
     * Kept so onResume can cancel the previous collection first; otherwise two collectors would
     * rebuild the pager for the same change.
     */
    private var resolutionJob: Job? = null

    private var tabLayoutMediator: TabLayoutMediator? = null

    @Inject
    lateinit var settingsRepository: AppPreferences

    @Inject
    lateinit var getDayResolutionSettingUseCase: ResolutionReader

    @Inject
    lateinit var observeDayResolutionUseCase: ResolutionFlowReader
    /**
     * Parsed from the bundle on first access; null without arguments, in which case no chart
     * filter is applied.
     */
    val sharedViewModel: MonitorFragmentArgs? by lazy { arguments?.let(MonitorFragmentArgs::fromBundle) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAppContext(requireContext())
    }

    fun initAppContext(appContext: Context) {
        screenTracker.sendScreenEvent(appContext)
    }

    override fun onResume() {
        super.onResume()
        // The job lives in lifecycleScope, so it keeps running after onPause until the next
        // onResume cancels it or the fragment is destroyed.
        resolutionJob?.cancel()
        resolutionJob = lifecycleScope.launch {
            // The emitted value is not read; each emission triggers a full pager rebuild, and the
            // adapter takes the resolution from getDayResolutionSettingUseCase.
            observeDayResolutionUseCase.getResolutionFlow().collect {
                Logger.log("--> Day resolution changed")
                setupViewPager()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
        sharedViewModel?.let { applyChartFilter(it.filter) }
        (requireActivity() as? MainActivity)?.onUiAction(MainActivity.RequestReviewEvent)
    }

    override fun onRetry() {
        // Returns when the view is gone; a page that is not a RetryListener ignores the retry.
        val currentTabIndex = binding?.pager?.currentItem ?: return
        val currentFragment = childFragmentManager.findFragmentByTag("f$currentTabIndex")

        (currentFragment as? RetryListener)?.onRetry()
    }

    override fun onEvent(event: NavigationEvent) {
        super.onEvent(event)

        // A page that does not implement MonitorPageVisibility, or does not exist yet, is skipped
        // silently.
        if (event is MonitorViewModel.TabSelected) {
            (childFragmentManager.findFragmentByTag(
                "f${event.position}"
            ) as? MonitorPageVisibility)?.onPageShown()
        } else if (event is MonitorViewModel.TabUnselected) {
            (childFragmentManager.findFragmentByTag(
                "f${event.position}"
            ) as? MonitorPageVisibility)?.onPageHidden()
        }
    }

    /**
     * Positions 0 to 5 get a text label, position 6 gets only the trending icon, and any other
     * position throws. The order must match MonitorViewModel.timeperiodForPosition, which maps the
     * same positions to HOUR through OVERALL.
     */
    private fun getTabContent(position: Int): Pair<String?, Drawable?> {
        return when (position) {
            0 -> getString(R.string.hour) to null
            1 -> getString(R.string.three_hours) to null
            2 -> getString(R.string.day) to null
            3 -> getString(R.string.week) to null
            4 -> getString(R.string.month) to null
            5 -> getString(R.string.year) to null
            6 -> null to ContextCompat.getDrawable(requireContext(), R.drawable.ic_tab_trending)
            else -> throw IllegalArgumentException("Monitor has only 5 tabs. $position is not a valid position.")
        }
    }

    /**
     * Writes a choice for every series, so earlier choices are replaced. For example, GRID stores
     * true for FROM_GRID and INTO_GRID and false for all others, while a filter without its own
     * branch keeps each series' isVisible default.
     */
    private fun applyChartFilter(filter: MonitorChartFilter) {
        ChartSeries.entries.forEach { series ->
            val isVisible = when (filter) {
                MonitorChartFilter.GRID ->
                    series == ChartSeries.FROM_GRID || series == ChartSeries.INTO_GRID
                MonitorChartFilter.GENERATION ->
                    series == ChartSeries.GENERATION
                MonitorChartFilter.CONSUMPTION ->
                    series == ChartSeries.CONSUMPTION
                MonitorChartFilter.BATTERY ->
                    series == ChartSeries.BATTERY_LEVEL
                            || series == ChartSeries.INTO_BATTERY
                            || series == ChartSeries.FROM_BATTERY
                MonitorChartFilter.AUTARKY ->
                    series == ChartSeries.SELF_SUFFICIENCY
                else -> series.isVisible
            }

            settingsRepository.setLegendSelected(series.name, isVisible)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViewPager() {
        binding?.let { binding ->
            val pagerAdapter = MonitorPagerAdapter(this, getDayResolutionSettingUseCase)
            val viewPager = binding.pager
            val tabLayout = binding.tabLayout

            viewPager.adapter = pagerAdapter

            val currentTimeperiod = viewModel.timeperiodState.get()!!
            val timePeriodIndex = getTimePeriodIndex(currentTimeperiod)
            if (timePeriodIndex == getOverallTimePeriodIndex() && viewModel.showDefaultSelection) {
                // while the default selection is active, open the day tab instead
                viewPager.setCurrentItem(getTimePeriodIndex(Timeperiod.DAY), false)
            } else {
                viewPager.setCurrentItem(timePeriodIndex, false)
            }

            tabLayoutMediator?.detach()
            // autoRefresh true rebuilds the tabs when the adapter data changes, and smoothScroll
            // false makes tab clicks jump. attach() fills each tab through configureTab.
            tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager, true, false) { tab, position ->
                configureTab(tab, position)
            }.also { it.attach() }

            // Set only after attach(), since that creates the tabs; the last tab is the icon-only
            // entry when the pager has seven pages.
            val overallTab = tabLayout.getTabAt(tabLayout.tabCount - 1)
            overallTab?.view?.setOnTouchListener { _, event -> onTabTouch(tabLayout, event) }
        }
    }

    /**
     * Only stores the flag; it takes effect the next time setupViewPager runs.
     */
    fun setDefaultSelection(defaultSelection: Boolean) {
        viewModel.showDefaultSelection = defaultSelection
    }

    /**
     * Acts on ACTION_UP and notifies the page of the selected tab, not necessarily the touched
     * one. Returning true consumes every event, so the tab view's own touch handling never runs.
     */
    private fun onTabTouch(tabLayout: TabLayout, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val position = tabLayout.selectedTabPosition
            val fragment = childFragmentManager.findFragmentByTag("f$position") as? MonitorTutorialsListener
            fragment?.onTutorialsDismissed()
        }
        return true
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        val (tabTitle, tabIcon) = getTabContent(position)
        tab.text = tabTitle
        tab.icon = tabIcon
    }

}
