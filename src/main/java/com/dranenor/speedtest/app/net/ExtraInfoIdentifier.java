/*
 * Identifies a network by an optional extra-info string and a numeric handle, with value equality
 * over both. The factories in NetworkIdentifier fill one or the other. A NetworkInfo source gives
 * its extra info together with UNSET_HANDLE. A Network source gives its handle together with null
 * extra info.
 */
package com.dranenor.speedtest.app.net;

import androidx.annotation.Nullable;

final
class ExtraInfoIdentifier extends NetworkState.NetworkIdentifier {
    private final String extraInfo;
    private final long handle;

    ExtraInfoIdentifier(@Nullable String extraInfo, long handle) {
        this.extraInfo = extraInfo;
        this.handle = handle;
    }

    @Override
    @Nullable
    String getExtraInfo() {
        return extraInfo;
    }

    @Override
    long getHandle() {
        return handle;
    }

    @Override
    public
    boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof NetworkState.NetworkIdentifier) {
            NetworkState.NetworkIdentifier other = (NetworkState.NetworkIdentifier) o;
            if ((extraInfo == null ? other.getExtraInfo() == null : extraInfo.equals(other.getExtraInfo())) && handle == other.getHandle()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public
    int hashCode() {
        int hash = ((extraInfo == null ? 0 : extraInfo.hashCode()) ^ 0xf4243) * 1000003;
        // Folds the long handle into an int the way Long.hashCode does; for UNSET_HANDLE, -1, the
        // fold is 0, which leaves the extra-info part unchanged.
        return hash ^ (int) (handle ^ handle >>> 32);
    }

    @Override
    public
    String toString() {
        return "Identifier{extraInfo=" + extraInfo + ", handle=" + handle + "}";
    }
}
