/*
 * Wires the support e-mail and name screen: it keeps the activity it is built with, and its
 * presenter sends each submission through the interactor to ZendeskManager.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings.support

import androidx.appcompat.app.AppCompatActivity
import com.dranenor.mobile4.app.support.ZendeskManager
import dagger.Module
import dagger.Provides

@Module
class ZendeskEmailAndNameRequestActivityModule(private val activity: AppCompatActivity) {
    @Provides
    fun providesActivity(): AppCompatActivity = activity

    /**
     * The function reference becomes the fun interface's one method, so each onCreateAccount call
     * runs ZendeskManager's account-and-ticket flow with the same context, name and e-mail.
     */
    @Provides
    fun providesSupportAccountInteractor(zendeskManager: ZendeskManager): SupportAccountInteractor =
        SupportAccountInteractor(zendeskManager::createAccountAndLaunchCreateTicketFlow)

    @Provides
    fun providesSupportAccountPresenter(interactor: SupportAccountInteractor): SupportAccountPresenter =
        SupportRequestAccountPresenterImpl(interactor)
}
