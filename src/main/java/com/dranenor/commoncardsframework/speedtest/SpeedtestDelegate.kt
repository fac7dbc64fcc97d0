/*
 * Callbacks for button presses and the finished go transition on the speedtest screen.
 */
package com.dranenor.commoncardsframework.speedtest

interface SpeedtestDelegate {
    fun onCloseButtonPressed()
    fun onGoTransitionDone()
    fun onShareButtonPressed()
    fun onPersonalBestModalSharePressed()
}
