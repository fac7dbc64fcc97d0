package com.dranenor.speedtest.app.userprompt

import androidx.lifecycle.j
import androidx.lifecycle.m
import androidx.lifecycle.x

// Lifecycle observer that silences the user prompt feed when stopped and unsilences it when started.
interface PromptFeedSilencer : m {
    @x(j.a.ON_STOP)
    fun silenceUserPromptFeed()

    @x(j.a.ON_START)
    fun unsilenceUserPromptFeed()
}
