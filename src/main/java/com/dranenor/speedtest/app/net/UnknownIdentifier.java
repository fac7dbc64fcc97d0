/*
 * Placeholder identity with no extra info and UNSET_HANDLE; every UnknownIdentifier equals every
 * other, and all share the hash 37.
 */
package com.dranenor.speedtest.app.net;

import androidx.annotation.Nullable;

public
class UnknownIdentifier extends NetworkState.NetworkIdentifier {
    @Nullable
    @Override
    String getExtraInfo() {
        return null;
    }

    @Override
    long getHandle() {
        return UNSET_HANDLE;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        return obj instanceof UnknownIdentifier;
    }

    @Override
    public int hashCode() {
        return 37;
    }
}
