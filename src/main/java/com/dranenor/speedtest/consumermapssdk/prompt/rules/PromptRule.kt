package com.dranenor.speedtest.consumermapssdk.prompt.rules

import com.dranenor.speedtest.consumermapssdk.prompt.ConsumerMapsPrompt

/**
 * One prompt flow; the handler uses the first rule that applies on this device.
 */
interface PromptRule {
    fun applies(): Boolean

    fun getInitialPrompt(): ConsumerMapsPrompt?

    /** The prompt that follows an accepted [prompt], or null. */
    fun processPrompt(prompt: ConsumerMapsPrompt): ConsumerMapsPrompt?

    /** The prompt that follows a granted permission request, or null. */
    fun processPermissionResponse(): ConsumerMapsPrompt?
}
