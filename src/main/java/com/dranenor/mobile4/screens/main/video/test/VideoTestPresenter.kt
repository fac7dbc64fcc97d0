/*
 * A contract that exposes a LiveData state stream plus ready and unready signals.
 */
package com.dranenor.mobile4.screens.main.video.test

import androidx.lifecycle.LiveData

interface VideoTestPresenter {
    fun stateStream(): LiveData<out Any?>

    fun onReady()

    fun onUnready()
}
