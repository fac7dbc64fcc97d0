package com.dranenor.kmm.framework.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The platform's shared pools: Dispatchers.Default for work, Dispatchers.IO for blocking calls.
 */
class DefaultCoroutineDispatchers : DispatchersProvider {
    override val default: CoroutineDispatcher = Dispatchers.Default
    override val io: CoroutineDispatcher = Dispatchers.IO
}

/**
 * The same default dispatchers under the name some of the cards framework's callers use.
 */
typealias DefaultDispatchersProvider = DefaultCoroutineDispatchers
