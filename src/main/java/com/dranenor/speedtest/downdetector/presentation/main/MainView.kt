/*
 * Contract for a view that emits ScreenState events and has ready and destroy hooks.
 */
package com.dranenor.speedtest.downdetector.presentation.main

interface MainView {

    fun observeEvents(): com.badoo.reaktive.observable.ObservableWrapper<ScreenState>

    fun onDestroy()

    fun onReady()

}
