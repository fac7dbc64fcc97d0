package com.dranenor.speedtest.downdetector.presentation.sitelist

/** The outage service tier the header's logo shows. */
enum class ProTier { FREE, PRO }
