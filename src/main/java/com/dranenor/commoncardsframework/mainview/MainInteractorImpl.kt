/*
 * Gathers the main screen's data streams behind one MainInteractor. Each observe call hands back
 * its collaborator's Flow unchanged, so timing, threading and replay come from those sources.
 * Tablet detection is the only value computed here, read from the layout when collected.
 */
package com.dranenor.commoncardsframework.mainview

import com.dranenor.commoncardsframework.adapters.AdsFreeAdapter
import com.dranenor.commoncardsframework.adapters.UserPreferences
import com.dranenor.commoncardsframework.adapters.UserPrefsAdapter
import com.dranenor.commoncardsframework.personalBest.CardsDialogManager
import com.dranenor.commoncardsframework.personalBest.DialogState
import com.dranenor.commoncardsframework.speedtest.SpeedtestManager
import com.dranenor.commoncardsframework.speedtest.SpeedtestState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MainInteractorImpl(
    private val cardsManager: CardsManager,
    private val speedtestManager: SpeedtestManager,
    private val adsFreeAdapter: AdsFreeAdapter,
    private val userfPrefsAdapter: UserPrefsAdapter,
    private val deviceLayout: CardsDisplayLayout,
    private val dialogManager: CardsDialogManager,
) : MainInteractor {

    override fun observeCardTypes(): Flow<List<CardState>> = cardsManager.observeCardTypes()

    override fun observeAdsFree(): Flow<Boolean> = adsFreeAdapter.observeAdsFree()

    override fun observeUserPrefs(): Flow<UserPreferences> = userfPrefsAdapter.observeUserPrefs()

    override fun observeSpeedtestState(): Flow<SpeedtestState> = speedtestManager.observeSpeedtestState()

    override fun observeDialogState(): Flow<DialogState> = dialogManager.observeDialogState()

    /**
     * A cold flow: each collector triggers a fresh isTablet() call, gets that one value, and then
     * the flow completes. The getter also builds a new Flow on every access.
     */
    override val isTablet: Flow<Boolean>
        get() = flow { emit(deviceLayout.isTablet()) }
}
