// Stand-in for the OneTrust SDK's proxy settings (the SDK is not in the tree): which resource is
// fetched (the banner logo), and the proxy domain the app set for it under "OT_PROXY_DOMAIN" in
// the stand-in's preferences (OTCustomConfigurator.setContext keeps the app context); none: null.
package com.onetrust.otpublishers.headless.Public.DataModel

import android.content.Context
import java.net.URL

sealed class OTProxyType(val url: URL) {
    class BannerLogo(url: URL) : OTProxyType(url)
}

object OTCustomConfigurator {
    private var context: Context? = null

    @JvmStatic
    fun setContext(context: Context) {
        this.context = context.applicationContext
    }

    /** The resource's URL on the proxy domain (same path and query), or null without a proxy. */
    @JvmStatic
    fun getProxyDomainURLString(type: OTProxyType): String? {
        val domain = context?.getSharedPreferences("ot_standin_consent", Context.MODE_PRIVATE)
            ?.getString("OT_PROXY_DOMAIN", null)?.trimEnd('/') ?: return null
        return domain + type.url.path + (type.url.query?.let { "?$it" } ?: "")
    }
}
