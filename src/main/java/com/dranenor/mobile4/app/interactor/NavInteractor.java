package com.dranenor.mobile4.app.interactor;

import io.reactivex.Single;
import io.reactivex.Completable;

/**
 * Navigation interest is keyed by a string tag: the same tag is pushed, matched against back
 * events and removed on dispose.
 */
public interface NavInteractor {

    /**
     * Pushes the tag and completes once a back event for that tag arrives.
     * <p>
     * When removeOnDispose is set, disposing removes the tag again.
     */
    Completable pushAndRegisterBackNavInterest(String tag, boolean removeOnDispose);

    /**
     * Requests a back navigation.
     */
    Single<String> requestBackNav();
}
