package com.dranenor.mobile4.app

import android.content.Context
import io.reactivex.Completable
import javax.inject.Inject

/**
 * The application's AppInitializationManager for code that is handed only a Context: the
 * application component injects the real manager (AppInitializationManagerProxy_MembersInjector,
 * run by ProxyInjectFunction), and every call is passed on to it. Calls before that injection throw
 * UninitializedPropertyAccessException.
 */
class AppInitializationManagerProxy(val context: Context) : AppInitializationManager {

    @Inject
    lateinit var appInitializationManager: AppInitializationManager

    override fun initializeApp(): Completable = appInitializationManager.initializeApp()

    override fun isAppInitialized(): Boolean = appInitializationManager.isAppInitialized()

    override fun keepSplashScreenOnWhenInitialized(): Boolean =
        appInitializationManager.keepSplashScreenOnWhenInitialized()
}
