/*
 * Implements the support manager on top of the support SDK. It wraps the SDK's callback-based
 * request listing in an RxJava Single, and forwards setup to the SDK's init.
 */
package com.dranenor.mobile4.app.support

import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback

import io.reactivex.Single

import zendesk.core.Zendesk
import zendesk.support.Request
import zendesk.support.Support

class ZendeskSupportManagerImpl(private val support: Support) : ZendeskSupportManager {

    override fun hasTicketHistory(): Single<Boolean> {
        // The Single emits true when at least one request exists and false for an empty list. The
        // elvis branch fails the Single only when provider() or requestProvider() is null, because
        // a completed getAllRequests call returns Unit.
        return Single.create { emitter ->
            support.provider()?.requestProvider()?.getAllRequests(object : ZendeskCallback<List<Request>>() {
                override fun onSuccess(listOfTickets: List<Request>) {
                    emitter.onSuccess(listOfTickets.isNotEmpty())
                }

                override fun onError(error: ErrorResponse?) {
                    // error or its reason may be null, which gives an exception with a null
                    // message.
                    emitter.onError(RuntimeException(error?.getReason()))
                }
            }) ?: emitter.onError(RuntimeException("Support SDK not available"))
        }
    }

    override fun initialize(zendesk: Zendesk) {
        support.init(zendesk)
    }
}
