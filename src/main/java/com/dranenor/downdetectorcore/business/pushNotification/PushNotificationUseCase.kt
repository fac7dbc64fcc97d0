/*
 * Starts a site lookup by id and company name, and exposes a nullable result stream.
 */
package com.dranenor.downdetectorcore.business.pushNotification

import com.badoo.reaktive.observable.Observable

interface PushNotificationUseCase {
    fun execute(siteId: Int, companyName: String)
    fun getState(): Observable<PushNotificationState?>
}
