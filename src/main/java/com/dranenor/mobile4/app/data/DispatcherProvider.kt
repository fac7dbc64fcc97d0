package com.dranenor.mobile4.app.data

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The coroutine dispatchers the app's coroutine code runs on, behind an interface so that tests can
 * hand in their own.
 */
interface DispatcherProvider {
    val main: CoroutineDispatcher
    val io: CoroutineDispatcher
    val default: CoroutineDispatcher
}
