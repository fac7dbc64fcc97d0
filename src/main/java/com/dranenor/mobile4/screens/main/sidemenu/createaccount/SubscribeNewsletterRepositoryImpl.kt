/*
 * Backs the flag with a MutableStateFlow that starts false. Observers get the current value and
 * then later changes; setting an equal value emits nothing new. clear() sets the flag back to
 * false.
 */
package com.dranenor.mobile4.screens.main.sidemenu.createaccount

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class SubscribeNewsletterRepositoryImpl : SubscribeNewsletterRepository {

    private val _subject = MutableStateFlow(false)

    override fun onSubscribeNewsletterChanged(checked: Boolean) {
        _subject.value = checked
    }

    override fun observeSubscribed(): Flow<Boolean> = _subject

    override fun isSubscribed(): Boolean = _subject.value

    override fun clear() {
        _subject.value = false
    }
}
