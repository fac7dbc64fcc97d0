package com.dranenor.mobile4.app.data

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The standard kotlinx dispatchers.
 */
class DefaultDispatchers : DispatcherProvider {
    override val main: CoroutineDispatcher get() = Dispatchers.Main
    override val io: CoroutineDispatcher get() = Dispatchers.IO
    override val default: CoroutineDispatcher get() = Dispatchers.Default
}

/** The name some callers use for [DefaultDispatchers]. */
typealias DefaultDispatcherProvider = DefaultDispatchers
