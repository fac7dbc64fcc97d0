/*
 * Publishes the delegate's ads-free flag as a flow: the constructor registers this object as the
 * delegate's listener, and each onPublish call overwrites the stored flag that observers collect.
 */
package com.dranenor.commoncardsframework.adapters

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class AdsFreeAdapterImpl(
    private val delegate: AdsFreeAdapterDelegate,
) : AdsFreeAdapter, AdsFreeListener {
    /**
     * Starts false, so collectors see not-ads-free until the delegate first publishes.
     */
    private val _statePublisher = MutableStateFlow(false)

    init {
        delegate.setListener(this)
    }

    override fun observeAdsFree(): Flow<Boolean> = _statePublisher
        .distinctUntilChanged { old, new ->
            old == new
        }

    override fun onPublish(isAdsFree: Boolean) {
        _statePublisher.value = isAdsFree
    }
}
