/*
 * Groups the Android prompts in sealed classes, so a when over them can be exhaustive; each prompt
 * is a singleton object.
 */
package com.dranenor.speedtest.consumermapssdk.prompt

/**
 * The Android prompts of the coverage map: background-scan and location-permission requests, and
 * the background-location tutorial.
 */
sealed class AndroidConsumerMapsPrompt : ConsumerMapsPrompt {

    /**
     * Background-scan and location requests; the rules pick one from the opt-in and from the
     * foreground, background and precise grants.
     */
    sealed class BackgroundScansPrompt : AndroidConsumerMapsPrompt() {
        object EnableBackgroundScanning : BackgroundScansPrompt()
        object EnableBackgroundScanningWithPreciseLocation : BackgroundScansPrompt()
        object UpgradePreciseLocation : BackgroundScansPrompt()
        object EnableForegroundLocationPermission : BackgroundScansPrompt()
        object EnableLocationPermission : BackgroundScansPrompt()
        object AllowBackgroundLocationPermission : BackgroundScansPrompt()
    }

    /**
     * Tutorial variants that differ only by precise location; an accepted tutorial of any variant
     * leads to the same request.
     */
    sealed class PermissionsTutorialPrompt : AndroidConsumerMapsPrompt() {
        object PermissionsTutorialWithPreciseLocationOn : PermissionsTutorialPrompt()
        object PermissionsTutorialWithPreciseLocationOff : PermissionsTutorialPrompt()
        object PermissionsTutorialWithoutPreciseLocationOption : PermissionsTutorialPrompt()
    }
}
