/*
 * Impl holds at most one listener: setting a new one replaces the old, and clearing drops it;
 * Listener declares no callbacks.
 */
package com.obrazo.sdk.speedtestvideo

internal interface ApplicationStateProvider {
    fun setListener(listener: Listener)
    fun clearListener()

    class Impl : ApplicationStateProvider {
        private var listener: Listener? = null

        override fun setListener(listener: Listener) {
            if (this.listener != null) {
                clearListener()
            }
            this.listener = listener
        }

        override fun clearListener() {
            listener = null
        }
    }

    interface Listener
}
