package com.dranenor.commoncardsframework.mainview

import com.dranenor.commoncardsframework.adapters.AdapterItems
import com.dranenor.commoncardsframework.adapters.AdsFreeListener
import com.dranenor.commoncardsframework.personalBest.PersonalBestStore
import com.dranenor.commoncardsframework.speedtest.SpeedTestController
import kotlinx.coroutines.flow.flow

/**
 * Each observe method delegates directly to one constructor dependency. No flows are combined
 * here.
 */
class CardsFlowProvider(
    private val cardsManager: CardsManager,
    private val speedtestManager: SpeedTestController,
    private val adsFreeAdapter: AdsFreeListener,
    private val userfPrefsAdapter: AdapterItems,
    private val deviceLayout: MainViewState2,
    private val dialogManager: PersonalBestStore
) : StageMetrics {
    override fun observeSpeedTests() = speedtestManager.observeTestEvents()

    override fun observeDialogs() = dialogManager.observePersonalBest()

    override fun observeAdsFree() = adsFreeAdapter.observeAdsFree()

    override fun observeUserPrefs() = userfPrefsAdapter.observeUserPreferences()

    override fun observeCards() = cardsManager.observeCards()

    /**
     * Cold flow: each collector triggers a fresh isVisible() call, gets one value, then completes.
     * Later changes are not emitted.
     */
    override fun observeVisibility() = flow { emit(deviceLayout.isVisible()) }
}
