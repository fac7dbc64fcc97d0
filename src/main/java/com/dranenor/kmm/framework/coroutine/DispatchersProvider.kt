package com.dranenor.kmm.framework.coroutine

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatchers the cards framework's coroutines run on, behind an interface so tests can hand
 * in their own.
 */
interface DispatchersProvider {
    val default: CoroutineDispatcher
    val io: CoroutineDispatcher
}
