/*
 * Lists the three states of building a share intent: created, in progress and failed.
 */
package com.dranenor.speedtest.video

enum class ShareIntentState {
    INTENT_CREATED,
    INTENT_CREATING,
    INTENT_FAILED
}
