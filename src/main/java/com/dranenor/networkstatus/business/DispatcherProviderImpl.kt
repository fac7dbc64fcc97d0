/*
 * Provides Dispatchers.IO, the kotlinx pool meant for blocking work, as io.
 */
package com.dranenor.networkstatus.business

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DispatcherProviderImpl : DispatcherProvider {
    override val io: CoroutineDispatcher = Dispatchers.IO
}
