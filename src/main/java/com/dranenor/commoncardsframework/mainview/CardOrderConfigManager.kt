package com.dranenor.commoncardsframework.mainview

import kotlinx.coroutines.flow.Flow

/**
 * The order of the main screen's cards, the speed-test card first.
 */
interface CardOrderConfigManager {
    fun observeCards(): Flow<List<CardType>>
}
