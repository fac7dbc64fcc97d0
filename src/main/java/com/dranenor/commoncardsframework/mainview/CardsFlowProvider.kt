/*
 * Implements MainInteractor as a thin facade: each observe call forwards to one injected source
 * and returns that source's result unchanged, and the device form factor is exposed as a flow as
 * well.
 */
package com.dranenor.commoncardsframework.mainview

import com.dranenor.commoncardsframework.adapters.UserPrefsAdapter
import com.dranenor.commoncardsframework.adapters.AdsFreeAdapter
import com.dranenor.commoncardsframework.personalBest.CardsDialogManager
import com.dranenor.commoncardsframework.speedtest.SpeedtestManager
import kotlinx.coroutines.flow.flow

class CardsFlowProvider(
    private val cardsManager: CardsManager,
    private val speedtestManager: SpeedtestManager,
    private val adsFreeAdapter: AdsFreeAdapter,
    private val userfPrefsAdapter: UserPrefsAdapter,
    private val deviceLayout: CardsDisplayLayout,
    private val dialogManager: CardsDialogManager
) : MainInteractor {
    override fun observeSpeedtestState() = speedtestManager.observeSpeedtestState()

    override fun observeDialogState() = dialogManager.observeDialogState()

    override fun observeAdsFree() = adsFreeAdapter.observeAdsFree()

    override fun observeUserPrefs() = userfPrefsAdapter.observeUserPrefs()

    override fun observeCardTypes() = cardsManager.observeCardTypes()

    /**
     * The getter builds a new cold flow on each access, so isTablet is called again on every
     * collection and emits exactly one value.
     */
    override val isTablet get() = flow { emit(deviceLayout.isTablet()) }
}
