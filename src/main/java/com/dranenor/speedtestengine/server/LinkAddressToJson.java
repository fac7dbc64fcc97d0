/*
 * Converts a LinkAddress to JSON, nesting its address through an AddressToJson and adding flags,
 * scope and prefix length; a null input yields null.
 */
package com.dranenor.speedtestengine.server;

import android.net.LinkAddress;

import org.json.JSONObject;

public class LinkAddressToJson {

    private static final String TAG = "LinkAddressToJson";

    private final JsonHelper json;

    public LinkAddressToJson() {

        this.json = new JsonHelper(TAG);
    }

    @SuppressWarnings("CanBeFinal")
    protected AddressToJson createAddressConverter() {
        return new AddressToJson();
    }

    public JSONObject toJson(LinkAddress linkAddress) {
        if (linkAddress == null) {
            return null;
        }

        JSONObject obj = json.objectWithClass(linkAddress);
        json.putIfNotNull(obj, "address", createAddressConverter().toJson(linkAddress.getAddress()));
        json.putIfNotNull(obj, "flags", linkAddress.getFlags());
        json.putIfNotNull(obj, "scope", linkAddress.getScope());
        json.putIfNotNull(obj, "prefixLength", linkAddress.getPrefixLength());
        return obj;
    }
}
