/*
 * Forwards every AppInitializationManager call to an injected manager, which is set only when
 * invokeProxy runs proxyInvoker. By default, proxyInvoker looks up AppComponent through
 * ComponentFinder and injects this proxy. invokeProxy must run before any override is called;
 * otherwise reading the lateinit field throws.
 */
package com.dranenor.mobile4.app

import android.content.Context
import io.reactivex.Completable
import javax.inject.Inject

class AppInitializationProxy(private val context: Context) : AppInitializationManager {

    companion object ProxyCompanion {
        /**
         * It is a var, so the injection step can be replaced. It ends with null because its type
         * is a function returning Void?.
         */
        @JvmStatic
        var proxyInvoker: (AppInitializationProxy) -> Void? = {
            // Injects the proxy from the application component.
            val component = ComponentFinder.getComponent(it.context, AppComponent::class.java)
            component.inject(it)
            null
        }

        @JvmStatic
        fun invokeProxy(proxy: AppInitializationProxy) {
            proxyInvoker.invoke(proxy)
        }
    }

    @Inject
    lateinit var appInitializationManager: AppInitializationManager

    override fun keepSplashScreenOnWhenInitialized(): Boolean =
        appInitializationManager.keepSplashScreenOnWhenInitialized()

    override fun initializeApp(): Completable {
        return appInitializationManager.initializeApp()
    }

    override fun isAppInitialized(): Boolean = appInitializationManager.isAppInitialized()
}
