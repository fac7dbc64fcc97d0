/*
 * Dagger module that supplies one app-scoped FcmTokenManager, created as an FcmTokenManagerImpl.
 */
package com.dranenor.mobile4.app

import com.dranenor.framework.di.AppScope
import com.dranenor.mobile4.app.data.fcm.FcmTokenManager
import com.dranenor.mobile4.app.data.fcm.FcmTokenManagerImpl
import dagger.Module
import dagger.Provides

@Module
class DowndetectorPushModule {

    @AppScope
    @Provides
    fun providesFcmTokenManager() : FcmTokenManager {
        return FcmTokenManagerImpl()
    }

}
