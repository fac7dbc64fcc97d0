package com.dranenor.mobile4.app

import android.content.Context
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Delegates every member to the injected AppComponent2. invokeProxy must run before any member is
 * read.
 */
class AppInitializationProxy(private val context: Context) : AppComponent2 {

    companion object ProxyCompanion {
        /**
         * Replaceable, for example in tests. The default finds the AppComponent from the context
         * and injects this proxy.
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

    /**
     * Reading this before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appInitializationManager: AppComponent2

    override val isReady: Boolean
        get() = appInitializationManager.isReady

    override fun awaitInitialization(): Completable {
        return appInitializationManager.awaitInitialization()
    }

    override val isInitialized: Boolean
        get() = appInitializationManager.isInitialized
}
