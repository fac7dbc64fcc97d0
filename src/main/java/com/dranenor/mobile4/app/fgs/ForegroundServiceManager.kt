/*
 * Declares the operations that start and stop the speedtest foreground service.
 */
package com.dranenor.mobile4.app.fgs

interface ForegroundServiceManager {

    fun startPrepareEngineSpeedtestForegroundService()

    fun startTestSpeedtestForegroundService()

    fun stopSpeedtestForegroundService()
}
