package com.dranenor.speedtest.app.net;

import android.net.Network;

import androidx.annotation.Nullable;

/**
 * The state of one of the device's networks (as NetworkSelector asks for each of them); null when
 * no state can be told for it.
 */
interface NetworkStateSource {
    @Nullable
    NetworkState stateFor(Network network);
}
