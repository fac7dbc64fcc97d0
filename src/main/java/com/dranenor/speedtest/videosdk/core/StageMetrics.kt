package com.dranenor.speedtest.videosdk.core

/** A stage's measured metrics ([StageResult.metrics]); nothing in the tree reads members of it. */
interface StageMetrics

/** One timed sample a stage records ([StageResult.samples]); nothing in the tree reads members of it. */
interface StageSample
