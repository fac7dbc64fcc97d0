package com.dranenor.mobile4.screens.main.sidemenu.results

import androidx.lifecycle.j
import androidx.lifecycle.m
import androidx.lifecycle.x

interface ResultsPrompFeedHandler : m {

    /**
     * Runs on each resume, and cleanUserPromptFeed pairs with it on pause.
     */
    @x(j.a.ON_RESUME)
    fun linkUserPromptFeed()

    @x(j.a.ON_PAUSE)
    fun cleanUserPromptFeed()
}
