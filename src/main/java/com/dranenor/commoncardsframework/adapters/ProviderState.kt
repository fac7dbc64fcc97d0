/*
 * Models a provider as either still loading or available with its details.
 */
package com.dranenor.commoncardsframework.adapters

/**
 * Provider availability state.
 */
sealed class ProviderState {
  data object Loading : ProviderState()

  data class Available(
      val provider: Provider,
  ) : ProviderState()
}
