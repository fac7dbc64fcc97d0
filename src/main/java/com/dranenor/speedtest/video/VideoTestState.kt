/*
 * Pairs a stage with progress; the defaults describe a never-run test at zero.
 */
package com.dranenor.speedtest.video

data class VideoTestState(val stage: VideoTestStageState = VideoTestStageState.Idle(IdleReason.None),
                          val progress: Float = 0F)
