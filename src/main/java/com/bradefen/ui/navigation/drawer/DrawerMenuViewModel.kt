/*
 * Drives the navigation drawer's state. Each system emitted by observeSystems makes it fetch that
 * system's abilities, and the BriteNia settings when SG Ready is among them. It then updates the
 * menu, enables, flags or removes the SYSTEM sub-items, applies the care status and loads the user
 * profile. Order matters: briteNiaActive is set before updateMenu reads it, and the message-center
 * badge is recounted only after every sub-item rule has run. The observable fields are updated
 * from the coroutine that collects systems and from the Rx user load, and the click handlers only
 * post events.
 */
package com.bradefen.ui.navigation.drawer

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.abilities.AbilityState
import app.abilities.AbilityStatus
import app.base.EventProvider
import app.binding.adapters.Result
import app.demo.DemoModeRepository
import app.di.AppConfig
import app.domain.abilities.AbilitiesResult
import app.domain.abilities.GetAbilitiesUseCase
import app.domain.usecase.GetTechnicalDataUseCase
import app.domain.usecase.GetTechnicalDataUseCase.GetTechnicalDataResult
import app.energy.subscribeMaybe
import app.events.LogoutEvent
import app.init.GetCountryCodeUseCase
import app.init.GetSystemUseCase
import app.init.ObserveSystemsUseCase
import drawermenu.BaseMenuItemViewModel
import drawermenu.CountryMenuItemViewModel
import drawermenu.ExpandableMenuItemViewModel
import drawermenu.SmallMenuItemViewModel
import app.rx.extensions.plusAssign
import app.remoteconfig.GetPopupInformationUseCase
import app.remoteconfig.GetPopupInformationUseCase.PopupInformationResult
import resources.ResourceProvider
import care.GetVelvenorCareStatusUseCase
import care.CareStatus as VelvenorCareStatus
import app.system.CountryCode
import app.system.ProductGeneration
import app.system.SystemInfo
import app.system.SystemDetails
import app.usecase.britenia.GetBriteNiaSettingsUseCase
import app.usecase.britenia.GetBriteNiaSettingsUseCase.BriteNiaSettingsResult
import app.user.UserProfile
import com.bradefen.R
import com.bradefen.ui.main.MainActivity
import home.HomeFeature
import kotlinx.coroutines.launch
import user.UserLoader
import user.UserLoader.UserResult

/**
 * Constructor parameters without val are either passed to DrawerMenuViewModelBase or used only
 * during construction, as observeSystemUseCase is in init; demoModeRepository is public and also
 * decides the value of themeResId.
 */
class DrawerMenuViewModel(
    eventProvider: EventProvider,
    appConfig: AppConfig,
    drawerMenuConfig: DrawerMenuConfig,
    resProvider: ResourceProvider,
    private val getUserDataUseCase: UserLoader,
    val demoModeRepository: DemoModeRepository,
    private val getSystemUseCase: GetSystemUseCase,
    getCountryCodeUseCase: GetCountryCodeUseCase,
    private val getPopupInformationUseCase: GetPopupInformationUseCase,
    private val getAbilitiesUseCase: GetAbilitiesUseCase,
    private val getBriteNiaSettingsUseCase: GetBriteNiaSettingsUseCase,
    private val getTechnicalDataUseCase: GetTechnicalDataUseCase,
    private val getVelvenorCareStatusUseCase: GetVelvenorCareStatusUseCase,
    observeSystemUseCase: ObserveSystemsUseCase,
) : DrawerMenuViewModelBase(eventProvider, appConfig, drawerMenuConfig, getCountryCodeUseCase, resProvider) {

    /**
     * Read by subscribeSubItemAbility to drop the SG Ready sub-item when that ability is enabled
     * but the BriteNia settings are off; it starts false and changes only on a successful settings
     * load.
     */
    private val briteNiaActive = ObservableBoolean(false)

    /**
     * Starts true and is cleared by updateUserFields whether the user load succeeds or fails.
     */
    val loading = ObservableBoolean(true)

    /**
     * Hidden only after a failed user load; a later successful load shows it again.
     */
    val userInfoVisible = ObservableBoolean(true)

    //user name
    val userName = ObservableField("")

    private val userEmail = ObservableField("")

    /**
     * Holds one of the two drawer_menu string ids chosen by resolveThemeResId, set at construction
     * and set again on every system emission.
     */
    val themeResId = ObservableInt(resolveThemeResId())

    // the text of the drawer's log-in button: log in while demo mode runs, else log out
    private fun resolveThemeResId(): Int =
        if (demoModeRepository.isStopped()) {
            // Chosen only when isStopped() returns true; any other demo state yields the logout
            // string.
            R.string.drawer_menu_login
        } else {
            R.string.drawer_menu_logout
        }

    init {
        // Collection is bound to viewModelScope, and each emission, including the suspending
        // onSystemChanged, is handled to the end before the next one is taken.
        viewModelScope.launch {
            observeSystemUseCase.observeSystems().collect { systemInfo: SystemInfo ->
                setAdditionalItemsVisible(systemInfo.systemId.isNotEmpty())
                themeResId.set(resolveThemeResId())
                onSystemChanged(systemInfo)
            }
        }
    }

    /**
     * The menu is updated first and the user load starts only afterwards; the load runs on Rx, so
     * this returns without waiting for it, and its disposable is kept in disposables.
     */
    private suspend fun updateMenuAndUserData(
        systemInfo: SystemInfo,
        countryCode: CountryCode,
        productGenerationAndSupportedAbilities: Pair<ProductGeneration, List<HomeFeature>>?,
    ) {
        updateMenu(systemInfo, productGenerationAndSupportedAbilities, countryCode)

        disposables += getUserDataUseCase.load().subscribeMaybe(onSuccess = { result ->
            when (result) {
                is UserResult.SuccessResult -> updateUserFields(result.user)
                is UserResult.ErrorResult -> updateUserFields(null)
            }
        })
    }

    /**
     * Chooses the inputs for updateMenu: on Success the system's own country code plus a pair of
     * its product generation and abilities, on Failure CountryCode.UNKNOWN and no pair, so every
     * sub-item check then gets AbilityState(false, false, feature).
     */
    private suspend fun onSystemChanged(systemInfo: SystemInfo) {
        val abilitiesResult = getAbilitiesUseCase.invoke()
        when {
            abilitiesResult is AbilitiesResult.Success -> {
                val abilities = abilitiesResult.data
                val generationAndAbilities =
                    systemInfo.productGeneration to abilities

                // SG Ready settings are read before updateMenu so that briteNiaActive is current
                // when the SG Ready sub-item is evaluated. On error the previous value stays,
                // which is false until a load succeeds.
                if (abilities.contains(HomeFeature.SG_READY)) {
                    val briteNiaResult = getBriteNiaSettingsUseCase.invoke()
                    when (briteNiaResult) {
                        is BriteNiaSettingsResult.Success ->
                            briteNiaActive.set(briteNiaResult.briteNiaSettings.enabled)
                        is BriteNiaSettingsResult.Error -> { }
                    }
                }

                updateMenuAndUserData(systemInfo, systemInfo.countryCode, generationAndAbilities)
            }
            abilitiesResult is AbilitiesResult.Failure -> {
                updateMenuAndUserData(systemInfo, CountryCode.UNKNOWN, null)
            }
        }
    }

    /**
     * Counts popup messages whose wasShown is exactly false, so null and true are both skipped;
     * for example flags false, null, true, false give 2 for the selected item. Nothing changes on
     * Failure or when no item is selected, and the work runs in its own coroutine.
     */
    private fun updateBadgeCountForMessageCenter() {
        viewModelScope.launch {
            when (val result = getPopupInformationUseCase.invoke()) {
                is PopupInformationResult.Success -> {
                    selectedItem?.updateSelection(
                        result.data.count { messageItem ->
                            messageItem.wasShown == false
                        }
                    )
                }
                is PopupInformationResult.Failure -> {}
            }
        }
    }

    /**
     * Applies abilityState to the sub-item equal to menuSubItem under the top-level item equal to
     * menuItem, and does nothing unless that item is an ExpandableMenuItemViewModel holding it.
     * Each sub-item checked in the search is cast to SmallMenuItemViewModel, so another type there
     * throws ClassCastException.
     */
    private fun subscribeSubItemAbility(menuSubItem: DrawerMenuSubItem, menuItem: DrawerMenuItem, abilityState: AbilityState) {
        menuItems.items.firstOrNull {
            it.menuItem == menuItem
        }?.let { item ->
            if (item is ExpandableMenuItemViewModel) {
                item.subItems.items.firstOrNull {
                    (it as SmallMenuItemViewModel).subMenuItem == menuSubItem
                }?.let { subItem ->

                    if (abilityState.isAvailable) {
                        // Available and enabled gives an enabled sub-item with no badge, available
                        // but disabled keeps it disabled with a NOT_ACTIVE badge, and unavailable
                        // removes it.
                        subItem.setEnabled(abilityState.isEnabled)
                        subItem.bindBadge(
                            if (abilityState.isEnabled) AbilityStatus.NONE else AbilityStatus.NOT_ACTIVE
                        )

                        // SG Ready has one extra rule: enabled while briteNiaActive is false
                        // removes the sub-item, so it stays only with the settings on or while the
                        // ability is disabled.
                        if (abilityState.feature == HomeFeature.SG_READY) {
                            if (abilityState.isEnabled && briteNiaActive.get().not()) {
                                subItem.subMenuItem?.let { removeSubItem(item, it) }
                            }
                        }
                    } else {
                        subItem.subMenuItem?.let { removeSubItem(item, it) }
                    }
                    // Runs after any removal so the parent's visibility matches the sub-items that
                    // remain.
                    item.refreshVisibility()
                }
            }
        }
    }

    /**
     * With a pair, the second flag is true only when the generation's featuresByCountry lists the
     * ability under countryCode, and a null map or missing entry gives false; the first flag is
     * whether the supported list contains it. If both hold for OPEN_API the result is
     * AbilityState(true, true, OPEN_API); a null pair gives false, false.
     */
    private fun buildAbilityState(
        ability: HomeFeature,
        countryCode: CountryCode,
        productGenerationAndSupportedAbilities: Pair<ProductGeneration, List<HomeFeature>>?
    ): AbilityState = productGenerationAndSupportedAbilities?.let { pga ->
        val isUnsupportedForCountry =
            pga.first.featuresByCountry?.get(countryCode)?.contains(ability) ?: false
        val isSystemInfoCapable = pga.second.contains(ability)

        AbilityState(isSystemInfoCapable, isUnsupportedForCountry, ability)
    } ?: AbilityState(false, false, ability)

    private suspend fun updateMenu(
        systemInfo: SystemInfo,
        productGenerationAndSupportedAbilities: Pair<ProductGeneration, List<HomeFeature>>?,
        countryCode: CountryCode,
    ) {
        // Must run before the sub-item rules below, which look items up in menuItems to change or
        // remove them.
        refreshMenuItems()

        subscribeSubItemAbility(drawerMenuConfig.getSubItem(DrawerSystemSection.PEAK_SHAVING),
            drawerMenuConfig.getItem(DrawerSection.SYSTEM),
            buildAbilityState(
                HomeFeature.PEAK_SHAVING,
                countryCode,
                productGenerationAndSupportedAbilities
            ))

        subscribeSubItemAbility(drawerMenuConfig.getSubItem(DrawerSystemSection.SG_READY),
            drawerMenuConfig.getItem(DrawerSection.SYSTEM),
            buildAbilityState(
                HomeFeature.SG_READY,
                countryCode,
                productGenerationAndSupportedAbilities
            ))

        // The BACKUP sub-item is governed by the EMERGENCY_POWER_RESERVE feature.
        subscribeSubItemAbility(drawerMenuConfig.getSubItem(DrawerSystemSection.BACKUP),
            drawerMenuConfig.getItem(DrawerSection.SYSTEM),
            buildAbilityState(
                HomeFeature.EMERGENCY_POWER_RESERVE,
                countryCode,
                productGenerationAndSupportedAbilities
            ))

        subscribeSubItemAbility(drawerMenuConfig.getSubItem(DrawerSystemSection.OPEN_API),
            drawerMenuConfig.getItem(DrawerSection.SYSTEM),
            buildAbilityState(HomeFeature.OPEN_API, countryCode, productGenerationAndSupportedAbilities))

        // Suspends until technical data and care status are handled, so the badge refresh in
        // onMenuUpdated starts only after every sub-item rule.
        enableVelvenorCareSubItemIfAvailable(systemInfo)

        onMenuUpdated()
    }

    private suspend fun enableVelvenorCareSubItemIfAvailable(
        systemInfo: SystemInfo,
    ) {
        // When technical data fails, the VELVENOR care sub-item is left as it is.
        when (val result = getTechnicalDataUseCase.fetchTechnicalData(systemInfo)) {
            is GetTechnicalDataResult.Success -> {
                updateVelvenorCareStatus(systemInfo, result.technicalData)
            }
            is GetTechnicalDataResult.Failure -> { }
        }
    }

    /**
     * The status comes from the technical data and the system's timeZone; only a Result.Success
     * changes the menu, and a missing SYSTEM item or care sub-item also leaves it as is.
     */
    private fun updateVelvenorCareStatus(
        systemInfo: SystemInfo,
        technicalData: SystemDetails,
    ) {
        when (val result = getVelvenorCareStatusUseCase(technicalData, systemInfo.timeZone)) {
            is Result.Success -> {
                val velvenorCareStatus = result.data
                findSystemMenuItem()?.let { systemMenuItem ->
                    findVelvenorCareSubItem(systemMenuItem)?.let { velvenorCareSubItem ->
                        applyVelvenorCareStatusToItem(velvenorCareStatus, velvenorCareSubItem, systemMenuItem)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Returns null when no sub-item matches the VELVENOR care entry.
     */
    private fun findVelvenorCareSubItem(systemMenuItem: CountryMenuItemViewModel) =
        systemMenuItem.subItems.items.firstOrNull { subItem ->
            (subItem as SmallMenuItemViewModel).subMenuItem == drawerMenuConfig.getSubItem(
                DrawerSystemSection.VELVENOR_CARE
            )
        } as SmallMenuItemViewModel?

    private fun findSystemMenuItem() =
        menuItems.items.firstOrNull { item ->
            (item as BaseMenuItemViewModel).menuItem == drawerMenuConfig.getItem(DrawerSection.SYSTEM)
        } as? ExpandableMenuItemViewModel

    /**
     * ACTIVE enables the sub-item with an ACTIVE badge, INACTIVE disables it with NOT_ACTIVE,
     * UNAVAILABLE removes it from the SYSTEM item, and any other status leaves it unchanged.
     */
    private fun applyVelvenorCareStatusToItem(
        velvenorCareStatus: VelvenorCareStatus,
        velvenorCareSubItem: SmallMenuItemViewModel,
        systemMenuItem: ExpandableMenuItemViewModel
    ) {
        when (velvenorCareStatus) {
            VelvenorCareStatus.ACTIVE -> {
                velvenorCareSubItem.setEnabled(true)
                velvenorCareSubItem.bindBadge(AbilityStatus.ACTIVE)
            }

            VelvenorCareStatus.INACTIVE -> {
                velvenorCareSubItem.setEnabled(false)
                velvenorCareSubItem.bindBadge(AbilityStatus.NOT_ACTIVE)
            }

            VelvenorCareStatus.UNAVAILABLE -> {
                removeSubItem(systemMenuItem, drawerMenuConfig.getSubItem(DrawerSystemSection.VELVENOR_CARE))
            }

            else -> {}
        }
    }

    /**
     * Both branches end loading, but only a profile shows the user block; on null, userName and
     * userEmail keep their earlier values. The name is the first and last name joined by one
     * space.
     */
    private fun updateUserFields(user: UserProfile?) {
        user?.let {
            userName.set("${it.firstName} ${it.lastName}")
            userEmail.set(it.emailAddress)
            loading.set(false)
            userInfoVisible.set(true)
        } ?: kotlin.run {
            loading.set(false)
            userInfoVisible.set(false)
        }
    }

    fun onLoginClicked() {
        // Posts a LogoutEvent built with false; the event's handler decides what follows.
        postEvent(LogoutEvent(false))
    }

    fun navigateToVelvenorCare() {
        // The request is flagged isRestrictedInDemoMode for whatever handles the navigation event.
        postEvent(NavigationRequest(R.id.seneCareFragment, isRestrictedInDemoMode = true))
    }

    fun openMainActivity() {
        postEvent(MainActivity.ShowOptionsSheetEvent)
    }

    /**
     * Called at the end of updateMenu; it only starts the message-center badge recount, which runs
     * in its own coroutine.
     */
    public fun onMenuUpdated() {
        updateBadgeCountForMessageCenter()
    }
}
