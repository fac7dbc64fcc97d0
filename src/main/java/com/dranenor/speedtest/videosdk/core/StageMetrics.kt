package com.dranenor.speedtest.videosdk.core

/** A stage's measured metrics ([StageResult.metrics]); nothing in the tree reads members of it. */
interface StageMetrics

/** One timed player event a stage records ([StageResult.samples]): a [VideoTestPlayerEvent]. */
interface StageSample : VideoSuiteListener
