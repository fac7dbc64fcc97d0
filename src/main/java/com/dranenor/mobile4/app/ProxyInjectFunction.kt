package com.dranenor.mobile4.app

// Injects the proxy's dependencies from the app component.
object ProxyInjectFunction : (AppInitializationManagerProxy) -> Void? {
    override fun invoke(proxy: AppInitializationManagerProxy): Void? {
        ComponentFinder.getComponent(
            proxy.context,
            AppComponent::class.java
        ).inject(proxy)
        // Void? has no instances, so null is the only possible return.
        return null
    }
}
