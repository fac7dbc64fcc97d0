package com.dranenor.speedtest.downdetector.presentation.sitelist

/** The pro banner above the site list: hidden, asking to sign in, or offering the upgrade. */
enum class ProBannerState { HIDDEN, SIGNED_OUT, UPGRADE }
