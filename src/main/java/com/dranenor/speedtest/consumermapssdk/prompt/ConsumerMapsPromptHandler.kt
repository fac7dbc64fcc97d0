package com.dranenor.speedtest.consumermapssdk.prompt

/**
 * Runs the coverage map's prompt flow and reports each prompt to show to its listeners.
 */
interface ConsumerMapsPromptHandler {
    fun addListener(listener: Listener)

    fun clearListeners()

    fun getInitialPromptToShow()

    fun processAcceptedPrompt(prompt: ConsumerMapsPrompt)

    fun processRejectedPrompt(prompt: ConsumerMapsPrompt)

    interface Listener {
        fun onPromptToShow(prompt: ConsumerMapsPrompt)
    }
}
