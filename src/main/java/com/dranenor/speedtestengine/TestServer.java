/*
 * Mutable record of one speed-test server. It has identity fields (id, name, host:port string,
 * coordinates, IP, locality) and list-state fields (distance, selected, rank). Distances are
 * computed through GeoMath from this server's coordinates to a Location2 or a latitude and
 * longitude pair, and updateDistance stores one in the distance field. parseHostPort splits a
 * host:port string into the pair SpeedTestSuite uses for server configs. copy, equals and hashCode
 * all cover the ten fields, while reset restores the default of every field except distance.
 */
package com.dranenor.speedtestengine;

import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Pair;

import com.dranenor.lang.Copyable;

public class TestServer implements Copyable<TestServer> {
    private static final boolean DEBUG = false;

    private long id = -1;
    private String name = null;
    private String hostAndPort = null;
    private double longitude = -1;
    private double latitude = -1;
    private String ip = null;
    private String locality = null;
    /**
     * Stays -1 until setDistance or updateDistance is called; toJson treats any negative value as
     * unknown.
     */
    private double distance = -1;
    private boolean selected = false;
    private int rank = 0;

    public TestServer() {
    }

    /**
     * Takes longitude before latitude. hostAndPort stays null, distance stays -1, selected stays
     * false and rank stays 0.
     */
    public TestServer(long id, String name, double longitude, double latitude, String ip, String locality) {
        this.id = id;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.ip = ip;
        this.locality = locality;
    }

    public static double distanceBetween(Location2 startLocation, Location2 endLocation) {
        // Latitude goes before longitude for each point, the same order that distanceTo uses.
        return GeoMath.distanceBetween(startLocation.latitude, startLocation.longitude,
                endLocation.latitude, endLocation.longitude);
    }

    /**
     * Splits on every colon and needs exactly two parts. "srv:8080" gives (srv, 8080), while
     * "srv", "a:b:c" or an IPv6 form such as "::1:8080" gives null with a warning. A non-numeric
     * port also gives null with a warning; null or empty input gives null without one.
     */
    public static Pair<String, Integer> parseHostPort(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        String[] parts = value.split(":");
        if (parts.length != 2) {
            Log.w("SpeedTestDebug", "Invalid host value: " + value);
            return null;
        }
        try {
            final int port = Integer.parseInt(parts[1]);
            return Pair.create(parts[0], port);
        } catch (NumberFormatException e) {
            Log.w("SpeedTestDebug", "Invalid port value: " + parts[1]);
            return null;
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHostAndPort(String s) {
        this.hostAndPort = s;
    }

    @Override
    public TestServer copy() {
        TestServer copy = new TestServer();
        copy.setDistance(getDistance());
        copy.setSelected(isSelected());
        copy.setLatitude(getLatitude());
        copy.setLongitude(getLongitude());
        copy.setIp(getIp());
        copy.setRank(getRank());
        copy.setId(getId());
        copy.setLocality(getLocality());
        copy.setName(getName());
        copy.setHostAndPort(getHostAndPort());
        return copy;
    }

    public double getDistance() { return distance; }
    public double distanceTo(double latitude, double longitude) {
        return GeoMath.distanceBetween(latitude, longitude,
                this.latitude, this.longitude);
    }

    public double distanceTo(Location2 location) {
        return distanceTo(location.latitude, location.longitude);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof TestServer))
            return false;

        TestServer that = (TestServer) o;

        // The list-state fields distance, selected and rank count too, so the same server with
        // another distance or selection is not equal. Double.compare makes NaN equal to NaN and
        // makes 0.0 differ from -0.0.
        if (id != that.id)
            return false;
        if (Double.compare(that.longitude, longitude) != 0)
            return false;
        if (Double.compare(that.latitude, latitude) != 0)
            return false;
        if (Double.compare(that.distance, distance) != 0)
            return false;
        if (selected != that.selected)
            return false;
        if (rank != that.rank)
            return false;
        if (name != null ? !name.equals(that.name) : that.name != null)
            return false;
        if (hostAndPort != null ? !hostAndPort.equals(that.hostAndPort) : that.hostAndPort != null)
            return false;
        if (ip != null ? !ip.equals(that.ip) : that.ip != null)
            return false;
        return locality != null ? locality.equals(that.locality) : that.locality == null;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Hashes the same ten fields as equals, folding each long and double bit pattern to int by
        // XORing its halves; doubleToLongBits agrees with Double.compare on NaN and -0.0. Every
        // field is mutable, so a server changed while it is a HashMap key or HashSet element can
        // no longer be found there.
        result = (int) (id ^ (id >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (hostAndPort != null ? hostAndPort.hashCode() : 0);
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(latitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (ip != null ? ip.hashCode() : 0);
        result = 31 * result + (locality != null ? locality.hashCode() : 0);
        temp = Double.doubleToLongBits(distance);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (selected ? 1 : 0);
        result = 31 * result + rank;
        return result;
    }

    public String getIp() {
        return ip;
    }

    public int getRank() {
        return rank;
    }

    public long getId() {
        return id;
    }

    public String getLocality() {
        return locality;
    }

    public String getName() { return name; }

    public String getHostAndPort() {
        return hostAndPort;
    }

    public boolean isSelected() { return selected; }

    /**
     * distance is not cleared and keeps its last value.
     */
    public void reset() {
        id = -1;
        name = null;
        hostAndPort = null;
        longitude = -1;
        latitude = -1;
        ip = null;
        locality = null;
        selected = false;
        rank = 0;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void updateDistance(Location2 location) {
        // distance takes part in equals and hashCode, so updating it changes both.
        distance = distanceTo(location);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    /**
     * The server as the config XML's server list gives it (id, url, host, lat, lon, name, sponsor),
     * plus its distance once known; unset text fields are left out.
     */
    public org.json.JSONObject toJson() {
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            // put throws JSONException for a NaN or infinite latitude or longitude. The later keys
            // are then skipped, and the partly filled object is still returned.
            json.put("id", id).putOpt("url", name).putOpt("host", hostAndPort)
                    .put("lat", latitude).put("lon", longitude).putOpt("name", ip).putOpt("sponsor", locality);
            // Zero counts as known and is written; only negative values, such as the -1 default,
            // are left out.
            if (distance >= 0) {
                json.put("distance", distance);
            }
        } catch (org.json.JSONException e) {
            Log.w("TestServer", "toJson", e);
        }
        return json;
    }
}
