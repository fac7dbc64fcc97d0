package com.dranenor.speedtest.downdetector.presentation.main

/**
 * The outage screens' layout flag as the graph binds it: the read side (DisplayLayout) and the
 * writer the layout bridge sets when the screen configuration changes.
 */
interface DowndetectorDisplayLayout : DisplayLayout, DisplayLayoutWriter
