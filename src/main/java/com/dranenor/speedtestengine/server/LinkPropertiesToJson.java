/*
 * Serializes LinkProperties to JSON. DNS servers and link addresses are mapped element by element
 * through AddressToJson and LinkAddressToJson, while domains and the interface name are copied
 * directly. The static create() picks the plain converter below API 30 and a nested subclass on
 * API 30 and above. That subclass first runs the base conversion and then adds the DHCP server
 * address, the NAT64 prefix and the wake-on-LAN flag. Converters come from overridable factory
 * methods so subclasses can substitute them.
 */
package com.dranenor.speedtestengine.server;

import android.net.IpPrefix;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.os.Build;

import com.dranenor.android.AndroidVersion;
import com.dranenor.func.ContextFunction;

import java.net.InetAddress;

import org.json.JSONArray;
import org.json.JSONObject;

public class LinkPropertiesToJson {

    private static final String TAG = "LinkPropertiesToJson";
    protected final JsonHelper json;

    public LinkPropertiesToJson() {
        this(new JsonHelper(TAG));
    }

    /**
     * Lets subclasses supply their own JsonHelper; the public constructor passes one built with
     * this class's tag.
     */
    protected LinkPropertiesToJson(JsonHelper json) {
        this.json = json;
    }

    public static LinkPropertiesToJson create() {
        // Checks the runtime SDK level, so callers should go through create() to get the subclass
        // that can call the API 30 getters.
        if (AndroidVersion.getSdkInt() < Build.VERSION_CODES.R) {
            return new LinkPropertiesToJson();
        } else {
            // Create an instance of the subclass aware of API Level 30
            return new LinkPropertiesToJsonV30();
        }
    }

    @SuppressWarnings("CanBeFinal")
    protected AddressToJson createAddressConverter() {
        return new AddressToJson();
    }

    @SuppressWarnings("CanBeFinal")
    protected LinkAddressToJson createLinkAddressConverter() {
        return new LinkAddressToJson();
    }

    public JSONObject toJson(LinkProperties lp) {
        if (lp == null) {
            return null;
        }

        JSONObject obj = json.objectWithClass(lp);

        // Convert all the InetAddresses to JSON Numbers
        JSONArray dnsServers = json.mapListToJson(
                lp.getDnsServers(), new ContextFunction<Object, InetAddress>() {
                    // Created once when the anonymous function is built, so a single converter
                    // serves every DNS server in this call.
                    final AddressToJson converter = createAddressConverter();

                    @Override
                    public Object apply(InetAddress address) {
                        return converter.toJson(address);
                    }
                });
        json.putNonEmptyArray(obj, "dnsServers", dnsServers);

        json.putIfNotNull(obj, "domains", lp.getDomains());
        json.putIfNotNull(obj, "interfaceName", lp.getInterfaceName());

        // Convert all the LinkAddresses to JSON objects
        JSONArray linkAddresses = json.mapListToJson(
                lp.getLinkAddresses(), new ContextFunction<Object, LinkAddress>() {
                    final LinkAddressToJson converter = createLinkAddressConverter();

                    @Override
                    public Object apply(LinkAddress linkAddress) {
                        return converter.toJson(linkAddress);
                    }
                });
        json.putNonEmptyArray(obj, "linkAddresses", linkAddresses);
        return obj;
    }

    protected static class LinkPropertiesToJsonV30 extends LinkPropertiesToJson {

        /**
         * Writes the prefix length and the address, with the address going through a fresh
         * AddressToJson; a null prefix yields null.
         */
        protected JSONObject prefixToJson(IpPrefix prefix) {
            if (prefix == null) {
                return null;
            }

            JSONObject obj = json.objectWithClass(prefix);
            json.putIfNotNull(obj, "prefixLength", prefix.getPrefixLength());
            json.putIfNotNull(obj, "address", createAddressConverter().toJson(prefix.getAddress()));
            return obj;
        }

        @Override
        public JSONObject toJson(LinkProperties lp) {
            if (lp == null) {
                return null;
            }

            JSONObject obj = super.toJson(lp);
            if (obj == null) {
                return null;
            }

            // These getters are only reached on API 30 and above, because create() returns this
            // subclass only there.
            json.putIfNotNull(obj, "dchpAddress",
                    createAddressConverter().toJson(lp.getDhcpServerAddress()));
            json.putIfNotNull(obj, "nat64Prefix", prefixToJson(lp.getNat64Prefix()));
            json.putIfNotNull(obj, "wakeOnLandSupported", lp.isWakeOnLanSupported());
            return obj;
        }
    }
}
