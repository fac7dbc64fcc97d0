/*
 * Reports the local IP addresses of the active network as one display string, or null when there
 * are none. getLocalAddress obtains the ConnectivityManager. buildLocalIpString resolves the
 * active network's link properties. It keeps at most one IPv4 and one IPv6 address from the list
 * that filterUsableAddresses leaves.
 */
package com.dranenor.speedtest.app.net

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress

internal class ConnectivityIpAddressProvider(private val context: Context): IpAddressProvider {

    override fun getLocalAddress(): String? {
        // The as? cast gives null instead of throwing when the service is missing or of another
        // type.
        return (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.let {
            buildLocalIpString(it)
        }
    }

    private fun buildLocalIpString(cm: ConnectivityManager): String? {
        // No active network or no link properties for it makes the whole result null.
        val activeNetwork = cm.activeNetwork ?: return null
        val linkProperties = cm.getLinkProperties(activeNetwork) ?: return null
        val usableAddresses = filterUsableAddresses(linkProperties)
        // substringBefore('%') drops an interface scope suffix, e.g. "2001:db8::1%wlan0" becomes
        // "2001:db8::1".
        val firstV4 = usableAddresses
            .firstOrNull { it is Inet4Address }
            ?.hostAddress
            ?.substringBefore('%')
        val firstV6 = usableAddresses
            .firstOrNull { it is Inet6Address }
            ?.hostAddress
            ?.substringBefore('%')
        return listOfNotNull(firstV4, firstV6)
            .joinToString(", ")
            .takeIf { it.isNotEmpty() }
    }

    private fun filterUsableAddresses(linkProperties: LinkProperties): List<InetAddress> {
        return linkProperties
            .linkAddresses
            .map { it.address }
            .filterNot {
                // Loopback, link-local and wildcard addresses are dropped, so only addresses
                // reachable beyond the device and link are kept.
                it.isLoopbackAddress || it.isLinkLocalAddress || it.isAnyLocalAddress
            }
    }
}
