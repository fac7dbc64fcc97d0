/*
 * Exposes a flow telling observers whether compare results should be presented.
 */
package com.dranenor.commoncardsframework.compareResults.policy

import kotlinx.coroutines.flow.Flow

interface CompareResultsPresentationPolicy {
    fun observeState(): Flow<CompareResultsPresentationPolicyState>
}
