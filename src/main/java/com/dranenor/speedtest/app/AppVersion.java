/*
 * Wraps a version string and orders versions by their dot-separated numeric parts, which are
 * parsed once on first comparison and cached. compareTo compares part by part over the shorter
 * list, then ranks the version with more parts higher. equals and hashCode use the raw string, so
 * "1.0" and "1.00" compare as 0 yet are not equal.
 */
package com.dranenor.speedtest.app;

import java.util.ArrayList;

/*
 * A simple version model. Implements "natural sort order" to compare versions
 * such as `1.4.1 > 1.4` and `0.2.0 > 0.1.56`. Parsing stops at the first
 * non-numeric part.
 */
public class AppVersion implements Comparable<AppVersion>
{
    private static final int INITIAL_CAPACITY = 5;
    private final String version;
    private ArrayList<Integer> parsedParts;

    public AppVersion(String versionStr)
    {
        // Rejecting null here keeps parseParts from calling split on a null string.
        if (versionStr == null) {
            throw new NullPointerException("Cannot pass a null version.");
        }
        this.version = versionStr;
    }

    @Override
    public int compareTo(AppVersion another)
    {
        ArrayList<Integer> ourParts = parseParts();
        ArrayList<Integer> theirParts = another.parseParts();
        // Only the shared prefix is compared; "1.4.1" against "1.4" compares [1,4] and finds no
        // difference, so the length check below decides.
        int maxParts = Math.min(ourParts.size(), theirParts.size());
        for (int i = 0; i < maxParts; i++) {
            int part = ourParts.get(i);
            int otherPart =  theirParts.get(i);
            int result = Integer.valueOf(part).compareTo(otherPart);
            if (result != 0) {
                return result;
            }
        }

        // With an equal prefix the longer list wins, so [1,4,1] against [1,4] returns 1.
        if (ourParts.size() < theirParts.size()) {
            return -1;
        } else if (theirParts.size() < ourParts.size()) {
            return 1;
        }

        return 0;
    }

    protected ArrayList<Integer> parseParts()
    {
        // The list is built once and reused, so later compareTo calls skip re-splitting.
        if (parsedParts != null) {
            return parsedParts;
        }

        parsedParts = new ArrayList<>(INITIAL_CAPACITY);

        // "1.x.3" yields [1] because parsing stops at "x". A part too large for an int also throws
        // NumberFormatException, which ends parsing the same way.
        for (String part : getVersion().split("\\.")) {
            try {
                Integer value = Integer.parseInt(part);
                parsedParts.add(value);
            } catch (NumberFormatException e){
                // Reached a non-numeric version part
                break;
            }
        }
        return parsedParts;
    }

    public String getVersion()
    {
        return version;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AppVersion that = (AppVersion) o;

        if (getVersion() != null ? !getVersion().equals(that.getVersion()) : that.getVersion() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        return version != null ? version.hashCode() : 0;
    }
}
