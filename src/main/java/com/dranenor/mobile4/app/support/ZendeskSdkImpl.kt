/*
 * Wraps the Zendesk SDK and its support screens. initialize configures the core SDK with the help
 * center URL, app id and client id taken from string resources. It then passes the same instance
 * to the support manager. The launch methods only open activities and keep no state of their own.
 */
package com.dranenor.mobile4.app.support

import android.content.Context
import android.content.Intent

import com.dranenor.appcommon.R
import com.dranenor.mobile4.screens.main.sidemenu.settings.support.ZendeskRequestEmailAndNameActivity

import zendesk.core.Identity
import zendesk.core.Zendesk
import zendesk.support.guide.HelpCenterActivity
import zendesk.support.guide.ViewArticleActivity
import zendesk.support.request.RequestActivity
import zendesk.support.requestlist.RequestListActivity

class ZendeskSdkImpl(
    private val zendeskSupportManager: ZendeskSupportManager,
    private val zendesk: Zendesk
) : ZendeskSdk {
    override fun initialize(context: Context) {
        zendesk.init(
            context,
            context.getString(R.string.https_help_speedtest_net),
            context.getString(R.string.zendesk_conf_app_id),
            context.getString(R.string.zendesk_oauth_client_id)
        )
        zendeskSupportManager.initialize(zendesk)
    }

    override fun setIdentity(identity: Identity) {
        zendesk.setIdentity(identity)
    }

    override fun launchRequestIdentityScreen(context: Context) {
        context.startActivity(Intent(context, ZendeskRequestEmailAndNameActivity::class.java))
    }

    override fun launchTicketHistoryScreen(context: Context) {
        RequestListActivity.builder()
            .show(context)
    }

    override fun launchKnowledgeBase(context: Context) {
        // The article config also hides the contact button, so neither the help center nor an
        // opened article offers a way to contact support.
        val config = ViewArticleActivity.builder()
            .withContactUsButtonVisible(false)
            .config()
        HelpCenterActivity.builder()
            .withContactUsButtonVisible(false)
            .withShowConversationsMenuButton(false)
            .show(context, config)
    }

    override fun launchTicketCreationScreen(context: Context, vpnUserName: String) {
        // Each new ticket carries three tags, with the VPN username between two fixed ones.
        RequestActivity.builder()
            .withTags(
                "android",
                vpnUserName,
                "speedtestvpn-paid"
            )
            .show(context)
    }
}
