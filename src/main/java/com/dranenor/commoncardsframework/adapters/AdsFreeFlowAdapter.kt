/*
 * Keeps each ads-free value the delegate pushes in a state flow, which collectors read as a flow.
 */
package com.dranenor.commoncardsframework.adapters

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Adapts the [AdsFreeSource]/[AdsFreeListener] push model into a
 * coroutines [AdsFreeProvider].
 */
class AdsFreeFlowAdapter(private val adsFreeSource: AdsFreeAdapterDelegate) : AdsFreeListener, AdsFreeAdapter {
  /**
   * Collectors see false until the delegate first publishes.
   */
  private val adsFreeState = MutableStateFlow(false)

  init {
    adsFreeSource.setListener(this)
  }

  override fun onPublish(isAdsFree: Boolean) {
    adsFreeState.value = isAdsFree
  }

  override fun observeAdsFree(): Flow<Boolean> =
    adsFreeState.distinctUntilChanged { previous, current -> previous == current }
}
