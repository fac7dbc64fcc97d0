package com.dranenor.speedtest.app.userprompt.view

/**
 * Gives each prompt view the builder of its dialog content.
 */
interface UserPromptBuilderFactory {
    fun createBuilder(userPromptView: UserPromptView): UserPromptBuilder
}
