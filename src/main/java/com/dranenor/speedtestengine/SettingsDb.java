/*
 * All reads and writes go through prefs(), which the subclass supplies and which is called anew on
 * every access. Each type has one core getter and one core putter; the many other names are
 * aliases that delegate to them. Besides the primitive types, it keeps a Location as a text pair.
 * It also keeps the device's own IP address, found by scanning the network interfaces.
 */
package com.dranenor.speedtestengine;

import android.content.SharedPreferences;
import android.location.Location;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Set;

/**
 * Typed key-value settings over one SharedPreferences file. The set/put names write at once
 * (commit); the Async names write in the background (apply). Reads of a value stored under another
 * type answer the default instead of throwing.
 */
public abstract class SettingsDb {

    /** Key under which refreshLocalInetAddress keeps the device's own address. */
    public static final String KEY_LOCAL_ADDRESS = "LocalInetAddress:String";

    /**
     * Called on every access and never cached here, so the subclass alone decides which store
     * backs the object.
     */
    protected abstract SharedPreferences prefs();

    public boolean contains(String key) {
        return prefs().contains(key);
    }

    /**
     * hasKey, hasSetting and doesSettingExist only repeat contains, which is true for a key stored
     * under any type.
     */
    public boolean hasKey(String key) {
        return contains(key);
    }

    public boolean hasSetting(String key) {
        return contains(key);
    }

    public boolean doesSettingExist(String key) {
        return contains(key);
    }

    public void remove(String key) {
        // commit writes synchronously, so the key is gone from the file when this returns.
        prefs().edit().remove(key).commit();
    }

    // Strings

    public String getString(String key, String defaultValue) {
        try {
            return prefs().getString(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public String getSettingString(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public String safeGetString(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public String getStringOrNull(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).commit();
    }

    public void setString(String key, String value) {
        putString(key, value);
    }

    public void setSettingString(String key, String value) {
        putString(key, value);
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        try {
            Set<String> set = prefs().getStringSet(key, defaultValue);
            // The returned view cannot be changed, which keeps callers from altering the set
            // SharedPreferences hands out. With the key absent and a null default, the result is
            // null.
            return set == null ? null : Collections.unmodifiableSet(set);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public void putStringSet(String key, Set<String> value) {
        prefs().edit().putStringSet(key, value).commit();
    }

    // Booleans

    public boolean getBoolean(String key, boolean defaultValue) {
        try {
            return prefs().getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public boolean getSettingBoolean(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    public boolean getBooleanSetting(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    public boolean safeGetBoolean(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).commit();
    }

    public void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public void setSettingBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    /**
     * apply returns at once and updates memory immediately, so a read right after this already
     * sees the value even before the disk write ends.
     */
    public void setSettingBooleanAsync(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    // Integers

    public int getInt(String key, int defaultValue) {
        try {
            return prefs().getInt(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public int getSettingInt(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }

    public int getIntSetting(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }

    public int safeGetInt(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).commit();
    }

    public void setSettingInt(String key, int value) {
        putInt(key, value);
    }

    public void setSettingIntAsync(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    // Longs

    public long getLong(String key, long defaultValue) {
        try {
            return prefs().getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public long getSettingLong(String key, long defaultValue) {
        return getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).commit();
    }

    public void setLong(String key, long value) {
        putLong(key, value);
    }

    public void setSettingLong(String key, long value) {
        putLong(key, value);
    }

    /** A missing key answers defaultValue, so null can be told apart from any stored number. */
    public Long getNullableLong(String key, Long defaultValue) {
        // A key that exists but holds another type passes contains, so getLong answers 0 here
        // rather than defaultValue. For example, a String under the key gives 0L.
        return contains(key) ? Long.valueOf(getLong(key, 0L)) : defaultValue;
    }

    /** Null removes the key. */
    public void putNullableLong(String key, Long value) {
        // After removal, getNullableLong answers its default again.
        if (value == null) {
            remove(key);
        } else {
            putLong(key, value);
        }
    }

    // Floats

    public float getFloat(String key, float defaultValue) {
        try {
            return prefs().getFloat(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public void putFloat(String key, float value) {
        prefs().edit().putFloat(key, value).commit();
    }

    // Locations, kept as "lat,lon"

    public void putLatLon(String key, Location location) {
        if (location == null) {
            remove(key);
        } else {
            // Double's text uses a dot, never a comma, so the separator stays unambiguous. For
            // example, 51.5 and -0.12 become "51.5,-0.12".
            putString(key, location.getLatitude() + "," + location.getLongitude());
        }
    }

    public Location getLatLon(String key, Location defaultValue) {
        String text = getString(key, null);
        if (text == null) {
            return defaultValue;
        }
        // split drops trailing empty parts. So "51.5," gives one part and "1,2,3" gives three, and
        // both fall to the default.
        String[] parts = text.split(",");
        if (parts.length != 2) {
            return defaultValue;
        }
        try {
            // Only latitude and longitude are restored; time, accuracy and the original provider
            // are not kept.
            Location location = new Location("settings");
            location.setLatitude(Double.parseDouble(parts[0]));
            location.setLongitude(Double.parseDouble(parts[1]));
            return location;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    // The device's own address

    /**
     * Finds the first address of an interface that is up and not loopback (IPv4 first), stores it
     * under KEY_LOCAL_ADDRESS and returns it; null when there is none (the stored one is kept).
     */
    public String refreshLocalInetAddress() {
        String found = null;
        try {
            // Interfaces are visited in the order the system lists them, so the first qualifying
            // one wins.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address.isLoopbackAddress() || address.isLinkLocalAddress()) {
                        continue;
                    }
                    // An IPv4 address ends this interface's scan at once, replacing any IPv6
                    // candidate kept so far.
                    if (address instanceof Inet4Address) {
                        found = address.getHostAddress();
                        break;
                    }
                    // A non-IPv4 address is kept only as a fallback when nothing has been found
                    // yet.
                    if (found == null) {
                        found = address.getHostAddress();
                    }
                }
                if (found != null && found.indexOf(':') < 0) {
                    break;
                }
            }
        } catch (Exception e) {
            // Any exception while enumerating interfaces or addresses ends with null, and nothing
            // is stored.
            found = null;
        }
        if (found != null) {
            // Only a found address overwrites the key, so a failed scan leaves the earlier stored
            // value in place.
            putString(KEY_LOCAL_ADDRESS, found);
        }
        return found;
    }

    /** The stored address as text; empty until one is found (the config call sends it as a query value). */
    public String getLocalAddressText() {
        // This only reads the key and does no scan; refreshLocalInetAddress must run for the value
        // to be current.
        return getString(KEY_LOCAL_ADDRESS, "");
    }
}
