/*
 * Declares io, a coroutine dispatcher that implementations must provide to their users.
 */
package com.dranenor.networkstatus.business

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    val io: CoroutineDispatcher
}
