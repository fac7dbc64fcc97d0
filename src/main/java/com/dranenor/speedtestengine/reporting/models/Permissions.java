/*
 * Immutable wrapper around the list of granted permission names, with equality and hashing based
 * on the list.
 */
package com.dranenor.speedtestengine.reporting.models;

import java.util.List;

abstract class Permissions extends PermissionsList {

    /**
     * A null list is rejected with a NullPointerException. The caller's list reference is stored
     * as given; no copy is made.
     */
    Permissions(List<String> granted){
        if (granted == null) {
            throw new NullPointerException("Null granted");
        } else {
            this.granted = granted;
        }
    }

    /**
     * Matches any PermissionsList whose granted list is equal under List.equals. That comparison
     * is order-sensitive, so the same names in another order do not match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof PermissionsList) {
            PermissionsList that = (PermissionsList) o;
            return this.granted.equals(that.getGranted());
        } else {
            return false;
        }
    }

    @Override
    public List<String> getGranted() {
        return granted;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.granted.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Permissions{" +
                "granted=" + granted +
                "}";
    }

    private final List<String> granted;
}
