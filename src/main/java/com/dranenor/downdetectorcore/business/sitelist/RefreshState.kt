/*
 * Four singleton phases of a refresh, from idle to done or failed.
 */
package com.dranenor.downdetectorcore.business.sitelist

sealed class RefreshState {
    object Idle : RefreshState()
    object Refreshing : RefreshState()
    object Done : RefreshState()
    object Failed : RefreshState()
}
