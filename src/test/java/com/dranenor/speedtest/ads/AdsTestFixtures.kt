package com.dranenor.speedtest.ads

import com.dranenor.framework.IHandler

/** The ads tests' shared parts: a handler that runs at once and an ads state they set. */
internal val directHandler = object : IHandler {
    override fun post(r: Runnable) = r.run()
    override fun postDelayed(r: Runnable, delayMillis: Long): Boolean { r.run(); return true }
    override fun removeCallbacks(r: Runnable) = Unit
}

internal class FakeAds(var state: Int) : AdsManager {
    val listeners = mutableListOf<AdsManager.AdsManagerListener>()
    override fun initialize() = Unit
    override fun addListener(listener: AdsManager.AdsManagerListener) { listeners += listener }
    override fun removeListener(listener: AdsManager.AdsManagerListener) = listeners.remove(listener)
    override fun getAdsState() = state
    fun change(newState: Int) { state = newState; listeners.forEach { it.onAdsStateChange() } }
}
