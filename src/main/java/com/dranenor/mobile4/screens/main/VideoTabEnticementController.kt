/*
 * Tracks a video tab badge enticement as a state name stored in VideoPrefs and logs every state it
 * sets. The guarded helpers move WAITING to VISIBLE or INELIGIBLE on eligibility, VISIBLE to
 * CLEARED when the tab opens, and VISIBLE back to WAITING when consumed. Two BehaviorSubjects
 * replay whether the enticement dialog was shown and whether a video tab test started. They are
 * seeded from prefs at construction and pushed true by the tap and dismiss handlers.
 */
package com.dranenor.mobile4.screens.main

import com.dranenor.framework.ClassMarker
import com.dranenor.mobile4.screens.main.video.VideoPrefs
import com.dranenor.tools.logging.EventLogger
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

@ClassMarker
open class VideoTabEnticementController(
        val videoPrefs: VideoPrefs) {

    enum class TabBadgeEnticement(val label: String) {
        WAITING("waitingForTests"),
        INELIGIBLE("ineligible"),
        VISIBLE("visible"),
        CLEARED("cleared"),
    }

    private val badgeVisibleSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private val dismissedSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    init {
        // createDefault(false) is overwritten right away, so new subscribers get the stored pref
        // value.
        badgeVisibleSubject.onNext(videoPrefs.wasDialogEnticementShown())
        dismissedSubject.onNext(videoPrefs.wasVideoTabTestStarted())
        // Construction consumes the enticement: a VISIBLE badge left from earlier reverts to
        // WAITING and is logged as such.
        logEnticement(consumeEnticement())
    }

    private fun logEnticement(enticement: TabBadgeEnticement) {
        EventLogger.log("videoTabEnticement", enticement.label)
    }

    fun getEnticement() : TabBadgeEnticement {
        // valueOf throws if the stored string is not a constant name. setEnticement stores name,
        // so values it wrote read back correctly.
        return TabBadgeEnticement.valueOf(videoPrefs.tabBadgeEnticement)
    }

    final fun isVideoTabAvailable(): Boolean {
        return videoPrefs.wasVideoTabVisited()
    }

    /**
     * Example: stored VISIBLE writes WAITING, logs "waitingForTests" and returns WAITING. Any
     * other state is returned unchanged and is not logged.
     */
    final fun consumeEnticement(): TabBadgeEnticement {
        if (getEnticement() == TabBadgeEnticement.VISIBLE) {
            // a visible enticement goes back to waiting once it has been consumed
            waitIfVisible()
        }
        return getEnticement()
    }

    fun onVideoTabOpened() {
        videoPrefs.setVideoTabVisited()
        clearVisibleEnticement()
    }

    fun onEnticementTapped() {
        videoPrefs.setDialogEnticementShown()
        badgeVisibleSubject.onNext(true)
    }

    fun onEnticementDismissed() {
        videoPrefs.setVideoTabTestStarted()
        dismissedSubject.onNext(true)
    }

    fun clearVisibleEnticement() {
        if (getEnticement() == TabBadgeEnticement.VISIBLE) {
            setEnticement(TabBadgeEnticement.CLEARED)
        }
    }

    fun markIneligibleIfWaiting() {
        if (getEnticement() == TabBadgeEnticement.WAITING) {
            setEnticement(TabBadgeEnticement.INELIGIBLE)
        }
    }

    fun showIfWaiting() {
        if (getEnticement() == TabBadgeEnticement.WAITING) {
            setEnticement(TabBadgeEnticement.VISIBLE)
        }
    }

    fun waitIfVisible() {
        if (getEnticement() == TabBadgeEnticement.VISIBLE) {
            setEnticement(TabBadgeEnticement.WAITING)
        }
    }

    /**
     * Acts only from WAITING; from VISIBLE, CLEARED or INELIGIBLE both branches do nothing.
     */
    fun onEligibilityChanged(eligible: Boolean) {
        if (eligible) {
            showIfWaiting()
        } else {
            markIneligibleIfWaiting()
        }
    }

    fun setEnticement(tabBadgeEnticement: TabBadgeEnticement) {
        // The constant's name is persisted; its label is used only for logging.
        videoPrefs.tabBadgeEnticement = tabBadgeEnticement.name
        logEnticement(tabBadgeEnticement)
    }

    fun observeBadgeVisible(): Observable<Boolean> {
        return badgeVisibleSubject
    }

    fun observeDismissed(): Observable<Boolean> {
        return dismissedSubject
    }
}
