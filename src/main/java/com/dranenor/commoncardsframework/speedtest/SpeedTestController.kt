package com.dranenor.commoncardsframework.speedtest

import kotlinx.coroutines.flow.Flow

/**
 * The speed test as the cards see it: the stream of test events, latest first on subscribe.
 */
interface SpeedTestController {
    fun observeState(): Flow<TestEvent>
}
