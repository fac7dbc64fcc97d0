package com.dranenor.speedtest.downdetector.presentation.main

/**
 * Write side of the layout flag.
 */
interface DisplayLayoutWriter {
    fun setTablet(isTablet: Boolean)
}
