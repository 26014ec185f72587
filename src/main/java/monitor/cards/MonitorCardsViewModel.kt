/*
 * Builds the list of monitor cards. Five card view models are created once, all sharing one
 * MonitorCalculator, and updateItems puts a subset of them into the adapter. Which cards appear is
 * decided first by a one-off system lookup and then again on each system emission; both are
 * launched in the parent's scope, so the list can change after construction. A scroll listener
 * records the first visible position when scrolling stops, and the divider-line flag chooses
 * between snapping with a page indicator and plain spacing.
 */
package monitor.cards

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import app.adapters.ObservableListAdapter
import app.adapters.PageIndicatorDecoration
import app.adapters.SpacingItemDecoration
import app.base.BaseBindingViewModel
import app.binding.adapters.Result
import app.cards.MonitorsViewModel
import app.init.GetSystemUseCase
import app.init.ObserveSystemsUseCase
import app.login.LoginManager
import app.login.LoginType
import app.monitor.chart.MonitorHelper
import resources.ResourceProvider
import app.tariff.usecase.GetElectricityTariffSettingsUseCase
import app.tariff.usecase.GetElectricityTariffTypeUseCase
import arc.ArcViewModel
import com.bradefen.R
import de.ka.jamit.arch.base.BaseViewModel
import kotlinx.coroutines.launch
import monitor.MonitorViewModel2
import draverio.DraveRioItemViewModel
import app.monitor.MonitorViewModel2 as PrivorioCardViewModel

/**
 * monitorCalculator is not kept as a field; it is only handed to the card view models, so all of
 * them read the same subjects.
 */
class MonitorCardsViewModel(
    private val resProvider: ResourceProvider,
    private val monitorHelper: MonitorHelper,
    getSystemUseCase: GetSystemUseCase,
    observeSystemUseCase: ObserveSystemsUseCase?,
    getElectricityTariffSettingsUseCase: GetElectricityTariffSettingsUseCase,
    getElectricityTariffTypeUseCase: GetElectricityTariffTypeUseCase,
    monitorCalculator: MonitorCalculator,
    private val authHandler: LoginManager,
    private val parent: BaseViewModel,
) :
    BaseBindingViewModel(R.layout.layout_monitor_cards) {
    private var scrollPosition = 0
    /**
     * Starts true, and no code in this class changes it.
     */
    private val isLoading = ObservableBoolean(true)
    private val pvInfoItem: MonitorViewModel2 =
        MonitorViewModel2(monitorCalculator, monitorHelper)
    private val consumptionItem: MonitorsViewModel =
        MonitorsViewModel(monitorCalculator, parent)
    private val tariffItem: DraveRioItemViewModel =
        DraveRioItemViewModel(
            resProvider,
            monitorCalculator,
            getElectricityTariffSettingsUseCase,
            getElectricityTariffTypeUseCase,
            authHandler,
            parent
        )
    private val feedInItem: ArcViewModel =
        ArcViewModel(monitorCalculator, monitorHelper)
    private val privorioItem: PrivorioCardViewModel =
        PrivorioCardViewModel(monitorCalculator, monitorHelper)

    private val adapter = ObservableListAdapter<BaseBindingViewModel>()
    /**
     * Rebuilt from resources on every access; without divider lines a PageIndicatorDecoration
     * follows the spacing.
     */
    val itemDecorations: List<RecyclerView.ItemDecoration>
        get() {
            val dividerLine: Boolean = resProvider.getBoolean(R.bool.use_divider_line)
            if (!dividerLine) {
                return listOf(
                    SpacingItemDecoration(
                        leftMargin = resProvider.getDimensionPixelSize(R.dimen.monitor_cards_padding),
                        rightMargin = resProvider.getDimensionPixelSize(R.dimen.monitor_cards_padding)
                    ),
                    PageIndicatorDecoration(
                        resProvider
                    )
                )
            }
            return listOf(
                SpacingItemDecoration(
                    leftMargin = resProvider.getDimensionPixelSize(R.dimen.monitor_cards_padding),
                    rightMargin = resProvider.getDimensionPixelSize(R.dimen.monitor_cards_padding)
                )
            )
        }
    /**
     * The position is stored only when scrolling settles. A layout manager that is not a
     * LinearLayoutManager stores 0, and an empty list can store RecyclerView.NO_POSITION.
     */
    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager =
                        recyclerView.layoutManager as? LinearLayoutManager
                    setScrollPosition(
                        layoutManager?.findFirstVisibleItemPosition()
                            ?: 0
                    )
                }
            }
        }

    private var title = ObservableField("")
    fun getAdapter(): ObservableListAdapter<BaseBindingViewModel> {
        return adapter
    }

    fun getScrollListener(): RecyclerView.OnScrollListener {
        return scrollListener
    }

    fun getScrollPosition(): Int {
        return scrollPosition
    }

    fun getSnapHelper(): LinearSnapHelper? {
        val snapHelper =
            LinearSnapHelper()
        // With divider lines no snap helper is used; otherwise a new LinearSnapHelper is returned on every
        // call.
        return if (resProvider.getBoolean(R.bool.use_divider_line)) {
            null
        } else {
            snapHelper
        }
    }

    fun getLoading(): ObservableBoolean {
        return isLoading
    }

    fun setScrollPosition(scrollPosition: Int) {
        this.scrollPosition = scrollPosition
    }

    /**
     * Only the tariff card is refreshed, even when it is not in the adapter.
     */
    fun onRefresh() {
        tariffItem.hideOrShowSavedElectricityItem()
    }

    /**
     * The tariff card is added after the replacement, so it follows every other card, and whether
     * it appears depends on the login type at the time of each call.
     */
    private fun updateItems(hasPrivorio: Boolean) {
        // Card order is always PV, consumption, feed-in, then privorio if present.
        val items: MutableList<BaseBindingViewModel> = ArrayList()
        items.add(pvInfoItem)
        items.add(consumptionItem)
        items.add(feedInItem)

        if (hasPrivorio) {
            items.add(privorioItem)
        }
        adapter.replaceItems(items)

        val loginType: LoginType = authHandler.getLoginType()
        if (loginType == LoginType.LoggedInWithKeycloakAuth) {
            adapter.add(tariffItem)
        }
    }

    init {
        // PREVENT_WHEN_EMPTY holds back restoring the scroll state until the adapter has items,
        // which arrive only after the asynchronous launches below.
        adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY)

        disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
        // This runs in the parent's viewModelScope, so it lives as long as the parent. A failed
        // system lookup shows no privorio card.
        parent.viewModelScope.launch {
            // hasWallboxes on the system decides whether the privorio card is shown.
            updateItems(
                when (val system = getSystemUseCase()) {
                    is Result.Error -> false
                    is Result.Success -> system.data.hasWallboxes()
                }
            )
        }

        // in order to update items to show privorio etc.
        if (observeSystemUseCase != null) {
            // The collection runs until the flow ends or the parent's scope is cancelled; both
            // launches call updateItems, and whichever runs last decides the card list.
            parent.viewModelScope.launch {
                observeSystemUseCase.observeSystems().collect {
                    updateItems(it.hasWallboxes())
                }
            }
        }
    }
}
