/*
 * Contract for reading and setting whether the prompt flow is complete.
 */
package com.dranenor.speedtest.consumermapssdk.prompt.data

interface ConsumerMapsPromptDataSource {
    fun isPromptFlowComplete(): Boolean

    fun setPromptFlowComplete()

    fun setPromptFlowIncomplete()
}
