package com.dranenor.mobile4.app.fgs

/**
 * Drives the speed-test foreground service: prepare the engine, start a test, or ask the service
 * to stop itself.
 */
interface ServiceControls {
    fun prepareEngine()

    fun startTest()

    fun stopService()
}
