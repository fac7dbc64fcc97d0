package com.dranenor.mobile4.screens.welcome

/**
 * What the welcome screen shows: its orientation, its pages (layout ids, in order) and what the
 * permissions and consent pages need to know.
 */
data class ScreenConfig(
    val orientation: Int,
    val pageLayouts: List<Int>,
    val isLocationPermissionRequired: Boolean,
    val isPhoneStatePermissionRequired: Boolean,
    /** Onboarding has completed before: the screen only reminds of the permissions still missing. */
    val isReminder: Boolean,
    val isOnboardingStart: Boolean,
    val isSignalScanningTracked: Boolean,
    val isAdvancedTrackingShown: Boolean,
    val isBehavioralAdsShown: Boolean,
    val isBehavioralAdsTracked: Boolean,
    val isPurchaseVisible: Boolean,
    val isConsumerSentimentShown: Boolean,
)
