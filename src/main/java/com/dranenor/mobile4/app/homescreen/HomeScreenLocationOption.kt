package com.dranenor.mobile4.app.homescreen

/**
 * Describes where an option to set user's preferred home screen can be set.
 */
enum class HomeScreenLocationOption {
    /**
     * Option was set in application settings.
     */
    SETTINGS,

    /**
     * Option was set from a Downdetector onboarding prompt.
     */
    DOWNDETECTOR_ONBOARDING_PROMPT,

    /**
     * Option was set from the install referrer status.
     */
    INSTALL_REFERRER,
}
