/*
 * Mirrors two stored video flags into BehaviorSubjects and steps a tab badge enticement state kept
 * in the prefs. Construction pushes the stored dialog-shown and test-started flags, then reads the
 * initial badge state, which turns a stored VISIBLE into WAITING, and logs it. Setters write the
 * prefs before emitting true. Badge changes are guarded: WAITING goes to VISIBLE or INELIGIBLE,
 * VISIBLE to CLEARED or WAITING; any other start state is left alone, and each change is stored by
 * name and logged by label.
 */
package com.dranenor.mobile4.screens.main

import com.dranenor.framework.OpenForTesting
import com.dranenor.mobile4.screens.main.video.VideoPrefs
import com.dranenor.tools.logging.O2EventLog
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

@OpenForTesting
class VideoPrefsManager(
    val videoPrefs: VideoPrefs
) {
    /**
     * Both subjects start false and init replaces that with the stored flag; each new subscriber
     * gets the latest value.
     */
    private val eventStream = BehaviorSubject.createDefault(false)
    private val wasStartedStream = BehaviorSubject.createDefault(false)
    val videoTabBadgeEnticement: VideoTabBadgeEnticementState
        get() = VideoTabBadgeEnticementState.valueOf(videoPrefs.tabBadgeEnticement)
    final val initialTabBadgeEnticement: VideoTabBadgeEnticementState
        get() {
            if (videoTabBadgeEnticement == VideoTabBadgeEnticementState.VISIBLE) {
                setVideoTabBadgeEnticementAsWaiting()
            }
            return videoTabBadgeEnticement
        }

    init {
        eventStream.onNext(videoPrefs.wasDialogEnticementShown())
        wasStartedStream.onNext(videoPrefs.wasVideoTabTestStarted())
        // If the stored state was VISIBLE, the getter has already logged waitingForTests and this
        // call logs it a second time.
        notifyMetric(initialTabBadgeEnticement)
    }

    fun observeVideoTestDialogEnticementVisibilityChanges(): Observable<Boolean> {
        return eventStream
    }

    fun observeVideoTabHasStarted(): Observable<Boolean> {
        return wasStartedStream
    }

    fun setHasShownEnticementDialog() {
        videoPrefs.setDialogEnticementShown()
        eventStream.onNext(true)
    }

    fun setHasStarted() {
        videoPrefs.setVideoTabTestStarted()
        wasStartedStream.onNext(true)
    }

    fun updateVideoTabBadgeEnticement(canShowBadge: Boolean) {
        if (canShowBadge) {
            setVideoTabBadgeEnticementAsVisible()
        } else {
            setVideoTabBadgeEnticementAsIneligible()
        }
    }

    final fun wasVideoTabVisited(): Boolean {
        return videoPrefs.wasVideoTabVisited()
    }

    fun markVideoTabVisited() {
        videoPrefs.setVideoTabVisited()
        // Only a VISIBLE badge becomes CLEARED; visiting the tab in any other state just records
        // the visit.
        setVideoTabBadgeEnticementAsCleared()
    }

    private fun notifyMetric(tabBadgeEnticement: VideoTabBadgeEnticementState) {
        O2EventLog.addAttr(METRIC_KEY_TAB_BADGE_ENTICEMENT, tabBadgeEnticement.label)
    }

    internal fun updateEnticementAndNotifyMetric(tabBadgeEnticement: VideoTabBadgeEnticementState) {
        videoPrefs.tabBadgeEnticement = tabBadgeEnticement.name
        notifyMetric(tabBadgeEnticement)
    }

    internal fun setVideoTabBadgeEnticementAsCleared() {
        if (videoTabBadgeEnticement == VideoTabBadgeEnticementState.VISIBLE) {
            updateEnticementAndNotifyMetric(VideoTabBadgeEnticementState.CLEARED)
        }
    }

    internal fun setVideoTabBadgeEnticementAsIneligible() {
        if (videoTabBadgeEnticement == VideoTabBadgeEnticementState.WAITING) {
            updateEnticementAndNotifyMetric(VideoTabBadgeEnticementState.INELIGIBLE)
        }
    }

    internal fun setVideoTabBadgeEnticementAsVisible() {
        if (videoTabBadgeEnticement == VideoTabBadgeEnticementState.WAITING) {
            updateEnticementAndNotifyMetric(VideoTabBadgeEnticementState.VISIBLE)
        }
    }

    internal fun setVideoTabBadgeEnticementAsWaiting() {
        if (videoTabBadgeEnticement == VideoTabBadgeEnticementState.VISIBLE) {
            updateEnticementAndNotifyMetric(VideoTabBadgeEnticementState.WAITING)
        }
    }

    enum class VideoTabBadgeEnticementState(val label: String) {
        WAITING("waitingForTests"),
        INELIGIBLE("ineligible"),
        VISIBLE("visible"),
        CLEARED("cleared")
    }

    companion object {
        private const val METRIC_KEY_TAB_BADGE_ENTICEMENT = "videoTabEnticement"
    }
}
