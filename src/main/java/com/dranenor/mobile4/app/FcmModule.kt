/*
 * Binds FcmTokenManager to NoOpFcmTokenSource, creating a new instance on each call of the
 * provider.
 */
package com.dranenor.mobile4.app

import com.dranenor.framework.di.Binding
import com.dranenor.mobile4.app.data.fcm.FcmTokenManager
import com.dranenor.mobile4.app.data.fcm.NoOpFcmTokenSource
import dagger.Module

@Module
class FcmModule {

    @Binding
    fun provideFcmRegistrar(): FcmTokenManager {
        return NoOpFcmTokenSource()
    }
}
