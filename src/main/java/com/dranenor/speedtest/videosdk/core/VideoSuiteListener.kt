package com.dranenor.speedtest.videosdk.core

/** What a video suite reports to its listener: engine, suite, stage and player events. */
interface VideoSuiteListener
