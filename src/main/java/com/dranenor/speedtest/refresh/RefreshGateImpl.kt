/*
 * Decides, from a clock and a policy interval, whether another refresh is due, and records each
 * refresh as an immutable snapshot swapped atomically.
 */
package com.dranenor.speedtest.refresh

import com.dranenor.speedtest.utils.Clock
import java.util.concurrent.atomic.AtomicReference

class RefreshGateImpl(
    private val clock: Clock,
    private val refreshPolicy: RefreshPolicy
) : RefreshGate {

    companion object {
        private val INITIAL_STATE = UpdateData(false, 0L)
    }

    private val cachedState = AtomicReference(INITIAL_STATE)

    override fun refreshIfNeeded(): Boolean {
        return if (needsRefresh()) {
            markUpdated()
            true
        } else false
    }

    override fun markUpdated() {
        cachedState.set(UpdateData(true, clock.now()))
    }

    /**
     * Before any update a refresh is always due. After one, for example at 1000 ms with a 500 ms
     * interval, it is due from 1500 ms on.
     */
    override fun needsRefresh(): Boolean {
        val state = cachedState.get()
        if (!state.isUpdated) {
            return true
        }
        return clock.now() >= state.updateTimeMs + refreshPolicy.intervalMs()
    }

    override fun reset() {
        cachedState.set(INITIAL_STATE)
    }
}
