package com.dranenor.commoncardsframework.speedtest

/**
 * The input side of the cards' speed test state: each engine event is handed in here.
 */
interface SpeedtestStateSource {
    fun updateState(state: TestEvent)
}
