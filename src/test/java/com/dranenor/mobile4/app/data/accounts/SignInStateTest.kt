/*
 * Covers two small state holders: the credentials repository over AccountCredentialsDataSource,
 * and the dialog state of CardsDialogManagerImpl. The first test watches every emission while the
 * fields change. The second collects the dialog flow in a coroutine and yields after each call, so
 * the collector runs between calls.
 */
package com.dranenor.mobile4.app.data.accounts

import com.dranenor.commoncardsframework.adapters.NetworkType
import com.dranenor.commoncardsframework.personalBest.CardsDialogManagerImpl
import com.dranenor.commoncardsframework.personalBest.DialogState
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

/** The sign-in screen's typed credentials and the personal-best dialog state. */
class SignInStateTest {

    @Test
    fun typedCredentialsMergeFieldByFieldAndClearToBlank() {
        val repository = AccountCredentialsRepositoryImpl(AccountCredentialsDataSource())
        val observer = repository.observeAccountCredentials().test()

        repository.onEmailChanged("a@b.c")
        repository.onPasswordChanged("secret")
        repository.getAccountCredentials().test().assertValue(AccountCredentials("a@b.c", "secret"))
        repository.clearAccountCredentials()

        // Each field change emits the whole pair and keeps the other field, so typing the email
        // first gives the email with a blank password; clearing emits both fields blank.
        observer.assertValues(
            AccountCredentials(),
            AccountCredentials("a@b.c", ""),
            AccountCredentials("a@b.c", "secret"),
            AccountCredentials("", ""),
        )
    }

    @Test
    fun personalBestDialogIsShownOnceForEqualCallsAndDismissed() = runBlocking {
        val manager = CardsDialogManagerImpl()
        val shown = DialogState.PersonalBestDialog(900L, null, true, false, NetworkType.WIFI, "Mbps", false)
        val states = mutableListOf<DialogState>()
        // take(3) ends the collection after None, the shown dialog and None again, which lets join
        // return.
        val job = launch { manager.observeDialogState().take(3).toList(states) }
        // Lets the collector start and receive the initial None before the first call.
        yield()

        manager.showPersonalBestModal(900L, null, true, false, NetworkType.WIFI, "Mbps", false)
        yield()
        // An equal second call adds no emission, so the shown dialog appears only once in the
        // list.
        manager.showPersonalBestModal(900L, null, true, false, NetworkType.WIFI, "Mbps", false)
        yield()
        manager.dismissModal()
        job.join()

        assertEquals(listOf(DialogState.None, shown, DialogState.None), states)
    }
}
