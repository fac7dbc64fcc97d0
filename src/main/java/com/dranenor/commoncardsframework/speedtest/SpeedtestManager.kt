package com.dranenor.commoncardsframework.speedtest

import kotlinx.coroutines.flow.Flow

/**
 * The speed test state the cards follow.
 */
interface SpeedtestManager {
    fun observeSpeedtestState(): Flow<SpeedtestState>
}
