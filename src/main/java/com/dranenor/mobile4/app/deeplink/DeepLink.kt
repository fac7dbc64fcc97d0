/*
 * Turns an incoming view intent into a typed deep link. parse checks the action, then the URI
 * scheme and host, and routes to one of three helpers. Those helpers resolve the path against
 * string resources and read query parameters. Anything unmatched, including an unknown path,
 * becomes UnknownDeepLink. The three create functions let parsePartner build the right
 * PartnerDeepLink subclass without knowing which one it is.
 */
package com.dranenor.mobile4.app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dranenor.mobile4.app.deeplink.PartnerDeepLink.Partner
import com.dranenor.mobile4.app.deeplink.PathDeepLink.DeepLinkPath
import org.syrario.android.speedtest.china.R

/**
 * Defines a link that is sent to the Speedtest app via intents from Web browsers or other apps.
 */
sealed class DeepLink {
    companion object DeepLinkParser {
        /**
         * Routing example: the custom scheme with the result-details path gives
         * TestCompleteDeepLink, and with another known path gives CustomUriSchemeDeepLink; https
         * on a host other than the two website domains gives UnknownDeepLink. Scheme and host must
         * equal the resource strings exactly.
         */
        fun parse(context: Context, intent: Intent) =
            if (intent.action != Intent.ACTION_VIEW) UnknownDeepLink
            else intent.data?.let { uri ->
                when (uri.scheme) {
                    // The result-details and site-details checks come before the partner fallback,
                    // because fromUri also accepts those paths and would otherwise produce a
                    // partner link instead.
                    context.getString(R.string.deep_link_custom_uri_scheme) -> when {
                        uri.isNativeResultDetailsPath(context) -> parseTestComplete(context, uri)
                        uri.isNativeSiteDetailsPath(context) -> parseSiteDetails(context, uri)
                        else -> parsePartner(context, uri, ::createCustomUriSchemeLink)
                    }
                    context.getString(R.string.deep_link_internal_custom_uri_scheme) -> parsePartner(
                        context, uri, ::createInternalCustomUriSchemeLink)
                    "http",
                    "https" ->
                        when (uri.host) {
                            context.getString(R.string.deep_link_domain_speedtest_website),
                            context.getString(R.string.deep_link_domain_speedtest_website_www) ->
                                parsePartner(context, uri, ::createSpeedtestWebsiteLink)
                            else -> UnknownDeepLink
                        }
                    else -> UnknownDeepLink
                }
            } ?: UnknownDeepLink

        private fun createCustomUriSchemeLink(path: DeepLinkPath, partner: Partner?) =
            CustomUriSchemeDeepLink(path, partner)

        private fun createInternalCustomUriSchemeLink(path: DeepLinkPath, partner: Partner?) =
            InternalCustomUriSchemeDeepLink(path, partner)

        private fun createSpeedtestWebsiteLink(path: DeepLinkPath, partner: Partner?) =
            SpeedtestWebsiteDeepLink(path, partner)

        /**
         * The guid is optional, and a link is returned even without one, so consumers must handle
         * a null guid.
         */
        private fun parseTestComplete(context: Context, uri: Uri): DeepLink {
            val path = DeepLinkPath.fromUri(context, uri) ?: return UnknownDeepLink
            val guid = uri.getQueryParameter(Partner.GUID_KEY)
            return TestCompleteDeepLink(guid, path)
        }

        /**
         * Example: ?userType=consumer&customerId=42 gives Partner(CONSUMER, "42"). An unrecognized
         * userType or a missing customerId leaves partner null but still yields a link for the
         * path.
         */
        private fun <T : PartnerDeepLink> parsePartner(
            context: Context,
            uri: Uri,
            linkFactory: (DeepLinkPath, Partner?) -> T
        ): DeepLink {
            val path = DeepLinkPath.fromUri(context, uri) ?: return UnknownDeepLink
            val userType = uri.getQueryParameter(Partner.USER_TYPE_KEY)?.let {
                Partner.UserType.fromStringValue(it)
            }
            val customerId = uri.getQueryParameter(Partner.CUSTOMER_ID_KEY)
            val partner = if (userType != null && customerId != null) {
                Partner(userType, customerId)
            } else {
                null
            }

            return linkFactory(path, partner)
        }

        /**
         * Both site fields are optional query parameters and may be null in the result.
         */
        private fun parseSiteDetails(context: Context, uri: Uri): DeepLink {
            val path = DeepLinkPath.fromUri(context, uri) ?: return UnknownDeepLink
            val siteId = uri.getQueryParameter("company_id")
            val siteName = uri.getQueryParameter("company_name")
            return SiteDetailsDeepLink(siteId, siteName, path)
        }

        /**
         * A null URI path never matches; otherwise the whole path must equal the resource string.
         */
        private fun Uri.isNativeResultDetailsPath(context: Context) =
            path?.equals(context.getString(DeepLinkPath.NATIVE_RESULT_DETAILS.resId)) == true

        private fun Uri.isNativeSiteDetailsPath(context: Context) =
            path?.equals(context.getString(DeepLinkPath.NATIVE_SITE_DETAILS.resId)) == true
    }

    object UnknownDeepLink : DeepLink()
}
