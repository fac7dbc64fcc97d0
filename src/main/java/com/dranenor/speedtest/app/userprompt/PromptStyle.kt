package com.dranenor.speedtest.app.userprompt

/**
 * Look of a confirmation prompt. UserPromptRouter puts [value] into the prompt's extras under
 * "extra_prompt_style"; the prompt view reads it back and styles the dialog by it.
 */
enum class PromptStyle(val value: Int) {
    DEFAULT(0),
    CUSTOM_STYLE_1(1)
}
