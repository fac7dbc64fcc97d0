package com.dranenor.speedtest.refresh

/**
 * Says when a value shown on screen is due for a refresh: once at first, then again each time the
 * refresh interval has passed since the last refresh.
 */
interface RefreshGate {

    /** True when a refresh is due; the refresh is then counted as done now. */
    fun refreshIfNeeded(): Boolean

    fun markUpdated()

    fun needsRefresh(): Boolean

    /** Forgets the last refresh, so the next check is due. */
    fun reset()
}
