/*
 * NONE hides compare results and PRESENTING shows them.
 */
package com.dranenor.commoncardsframework.compareResults.policy

enum class CompareResultsPresentationPolicyState {
    NONE,
    PRESENTING,
}
