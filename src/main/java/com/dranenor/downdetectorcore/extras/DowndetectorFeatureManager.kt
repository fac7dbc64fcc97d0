package com.dranenor.downdetectorcore.extras

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.distinctUntilChanged
import com.badoo.reaktive.subject.behavior.BehaviorSubject

/**
 * Whether the outage part's remotely switched (Downdetector Pro) features are on; the feature flag
 * publisher sets it from remote config.
 */
interface DowndetectorFeatureManager {
    fun setDowndetectorEnabled(enabled: Boolean)

    /** The flag as the site list reads it (its pro features shown or not). */
    fun observeFeatures(): Observable<Boolean>
}

/**
 * Off until the publisher first sets it; observers get the current value, then each change.
 */
class DowndetectorFeatureStore : DowndetectorFeatureManager {
    private val enabled = BehaviorSubject(false)

    override fun setDowndetectorEnabled(enabled: Boolean) {
        this.enabled.onNext(enabled)
    }

    override fun observeFeatures(): Observable<Boolean> = enabled.distinctUntilChanged()
}
