/*
 * Declares the streams a main screen reads: speedtest progress, card list, user preferences,
 * ads-free flag and dialog state, plus whether the device is a tablet, exposed as a flow.
 */
package com.dranenor.commoncardsframework.mainview

import com.dranenor.commoncardsframework.adapters.UserPreferences
import com.dranenor.commoncardsframework.personalBest.DialogState
import com.dranenor.commoncardsframework.speedtest.SpeedtestState
import kotlinx.coroutines.flow.Flow

interface MainInteractor {
    fun observeSpeedtestState(): Flow<SpeedtestState>

    fun observeCardTypes(): Flow<List<CardState>>

    fun observeUserPrefs(): Flow<UserPreferences>

    fun observeAdsFree(): Flow<Boolean>

    fun observeDialogState(): Flow<DialogState>

    val isTablet: Flow<Boolean>
}
