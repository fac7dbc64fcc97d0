/*
 * Turns java.net network interfaces into org.json values through a JsonHelper that builds the
 * objects and maps lists. toJsonArray keeps only parentless interfaces and hands each to
 * toJsonObject, which writes the interface fields and recurses into sub-interfaces through
 * subInterfacesToJson. The instance field treeDepth counts the active toJsonObject calls and caps
 * that recursion at maxTreeDepth, so every call on one instance shares that counter. The protected
 * read methods wrap the platform calls so tests can override them.
 */
package com.dranenor.speedtestengine.server;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.func.ContextFunction;
import com.dranenor.tools.logging.Logger;

public class NetworkInterfaceSerializer {

    private final static String serializerName = "NetworkInterfaceToJson";
    private final JsonHelper jsonWriter;
    /**
     * Checked in subInterfacesToJson: with 2, roots (depth 1) get their sub-interfaces serialized,
     * but those sub-interfaces (depth 2) get none.
     */
    @VisibleForTesting
    final protected static int maxTreeDepth = 2;
    /**
     * Number of toJsonObject calls currently on the stack; it is 0 between top-level calls because
     * each increment is undone in a finally block.
     */
    private int treeDepth = 0;

    public NetworkInterfaceSerializer() {
        this(new JsonHelper(serializerName));
    }

    /**
     * Lets a test supply its own helper.
     */
    @VisibleForTesting
    protected NetworkInterfaceSerializer(JsonHelper jsonWriter) {
        this.jsonWriter = jsonWriter;
    }

    private void writeInterfaceFields(NetworkInterface iface, JSONObject jsonInterface) {
        // Every getter that throws SocketException sits in this one try, so a failure stops at
        // that field: later fields are skipped and toJsonObject still returns the partly filled
        // object.
        try {
            jsonWriter.putIfNotNull(
                    jsonInterface,
                    "hardwareAddress",
                    formatMacAddress(readHardwareAddress(iface)));

            jsonWriter.putIfNotNull(
                    jsonInterface,
                    "inetAddresses",
                    inetAddressesToJson(readInetAddresses(iface)));

            jsonWriter.putIfNotNull(
                    jsonInterface,
                    "loopback",
                    iface.isLoopback());

            jsonWriter.putIfNotNull(
                    jsonInterface,
                    "mtu",
                    iface.getMTU());

            jsonWriter.putIfNotNull(
                    jsonInterface,
                    "name",
                    iface.getName());

            jsonWriter.putIfNotNull(
                    jsonInterface,
                    "pointToPoint",
                    iface.isPointToPoint());

            // Recursion point: this goes back through toJsonObject for each sub-interface while
            // treeDepth is still raised for the current interface.
            jsonWriter.putIfNotNull(
                    jsonInterface,
                    "subInterfaces",
                    subInterfacesToJson(iface));

            jsonWriter.putIfNotNull(
                    jsonInterface,
                    "supportsMulticast",
                    iface.supportsMulticast());

            jsonWriter.putIfNotNull(
                    jsonInterface,
                    "up",
                    iface.isUp());

            jsonWriter.putIfNotNull(
                    jsonInterface,
                    "virtual",
                    iface.isVirtual());

        } catch (SocketException e) {
            timber.log.Timber.e(e, "Error serializing NetworkInterface");
        }
    }

    private List<NetworkInterface> filterRootInterfaces(Enumeration<NetworkInterface> networkInterfaceList) {
        List<NetworkInterface> rootInterfaces = new ArrayList<>();
        // Collections.list drains the enumeration, so the caller's enumeration is used up after
        // this.
        List<NetworkInterface> interfaceList = Collections.list(networkInterfaceList);
        for (NetworkInterface iface : interfaceList) {
            // Sub-interfaces are dropped here because they can be reached through their parent's
            // subInterfaces entry instead.
            if (iface.getParent() == null) {
                rootInterfaces.add(iface);
            }
        }
        return rootInterfaces;
    }

    private JSONArray inetAddressesToJson(Enumeration<InetAddress> inetAddressEnum) {
        if (inetAddressEnum == null) {
            return null;
        }
        List<InetAddress> addressList = Collections.list(inetAddressEnum);

        // One converter instance is reused for every address in the list.
        final AddressToJson addressToJson = new AddressToJson();
        return jsonWriter.mapListToJson(addressList, new ContextFunction<JSONObject, InetAddress>() {
            @Override
            public JSONObject apply(InetAddress address) {
                return addressToJson.toJson(address);
            }
        });
    }

    private JSONArray subInterfacesToJson(NetworkInterface iface) {
        // Read before the depth check, so readSubInterfaces runs even when the result is
        // discarded; an empty list is still mapped rather than turned into null.
        List<NetworkInterface> subInterfaces = readSubInterfaces(iface);
        if (subInterfaces == null) {
            return null;
        }

        // toJsonObject has already incremented treeDepth for iface, so this compares the depth of
        // iface itself.
        if (treeDepth >= maxTreeDepth) {
            Logger.v("Reporting", "Max allowed interface tree depth exceeded", String.valueOf(maxTreeDepth));
            return null;
        }

        return jsonWriter.mapListToJson(subInterfaces, new ContextFunction<JSONObject, NetworkInterface>() {
            @Override
            public JSONObject apply(NetworkInterface iface) {
                return toJsonObject(iface);
            }
        });
    }

    @VisibleForTesting
    protected byte[] readHardwareAddress(NetworkInterface iface) throws SocketException {
        return iface.getHardwareAddress();
    }

    @VisibleForTesting
    protected Enumeration<InetAddress> readInetAddresses(NetworkInterface iface) {
        return iface.getInetAddresses();
    }

    @VisibleForTesting
    protected List<NetworkInterface> readSubInterfaces(NetworkInterface iface) {
        if (iface.getSubInterfaces() == null) {
            return null;
        }
        return Collections.list(iface.getSubInterfaces());
    }

    /**
     * @param mac Hardware MAC address as a byte array
     * @return Formatted String MAC address (aa:bb:cc..)
     */
    @VisibleForTesting
    protected String formatMacAddress(byte[] mac) {
        if (mac == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(mac.length * 5);
        for (int i = 0; i < mac.length; i++) {
            if (i > 0)
                builder.append(':');
            // Masking with 0xFF turns a negative byte such as -1 into 255, giving "ff"; the fixed
            // locale keeps the hex digits independent of the device default. Example: {0x0A, -1}
            // becomes "0a:ff", and an empty array gives an empty string.
            builder.append(String.format(Locale.CANADA, "%02x", mac[i] & 0x000000FF));
        }
        return builder.toString();
    }

    public JSONArray toJsonArray(Enumeration<NetworkInterface> networkInterfaceList) {
        List<NetworkInterface> interfaceList = filterRootInterfaces(networkInterfaceList);

        return jsonWriter.mapListToJson(interfaceList, new ContextFunction<JSONObject, NetworkInterface>() {
            @Override
            public JSONObject apply(NetworkInterface iface) {
                return toJsonObject(iface);
            }
        });
    }

    public JSONObject toJsonObject(NetworkInterface iface) {
        // A null interface returns before treeDepth changes, so the counter stays balanced.
        if (iface == null) {
            return null;
        }
        ++treeDepth;
        try {
            JSONObject json = jsonWriter.objectWithClass(iface);
            writeInterfaceFields(iface, json);
            return json;
        } finally {
            --treeDepth;
        }
    }
}
