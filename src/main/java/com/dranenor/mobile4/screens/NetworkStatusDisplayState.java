/*
 * Holds a mutable pair of a visibility and a NetworkStatusUiState, with duplicate, equals and
 * hashCode so that a state can be copied, changed through its setters and compared by content.
 * Duplicating makes a new holder only; both field objects are shared with the original.
 */
package com.dranenor.mobile4.screens;

import com.dranenor.lang.Duplicable;
import com.dranenor.networkstatus.main.NetworkStatusUiState;

import java.util.Objects;

/**
 * What the speed-test screen's network status text shows: its visibility and the status it
 * shows.
 */
public class NetworkStatusDisplayState implements Duplicable<NetworkStatusDisplayState> {

    private ViewVisibility transitionViewDisplayState;
    private NetworkStatusUiState networkStatusUiState;

    public NetworkStatusDisplayState(ViewVisibility transitionViewDisplayState,
            NetworkStatusUiState networkStatusUiState) {
        this.transitionViewDisplayState = transitionViewDisplayState;
        this.networkStatusUiState = networkStatusUiState;
    }

    public ViewVisibility getTransitionViewDisplayState() {
        return transitionViewDisplayState;
    }

    public void setTransitionViewDisplayState(ViewVisibility transitionViewDisplayState) {
        this.transitionViewDisplayState = transitionViewDisplayState;
    }

    public NetworkStatusUiState getNetworkStatusUiState() {
        return networkStatusUiState;
    }

    public void setNetworkStatusUiState(NetworkStatusUiState networkStatusUiState) {
        this.networkStatusUiState = networkStatusUiState;
    }

    @Override
    public NetworkStatusDisplayState duplicate() {
        // Shallow copy: a setter called on the copy afterwards does not reach the original, but
        // the status object is the same instance in both.
        return new NetworkStatusDisplayState(transitionViewDisplayState, networkStatusUiState);
    }

    @Override
    public boolean equals(Object o) {
        // Null and other types give false here; subclass instances pass the check.
        if (!(o instanceof NetworkStatusDisplayState)) {
            return false;
        }
        NetworkStatusDisplayState other = (NetworkStatusDisplayState) o;
        // Reference equality for the visibility and Objects.equals for the status, so two null
        // statuses count as equal.
        return transitionViewDisplayState == other.transitionViewDisplayState
                && Objects.equals(networkStatusUiState, other.networkStatusUiState);
    }

    @Override
    public int hashCode() {
        // Built from exactly the fields equals compares, so equal states produce equal hashes.
        return Objects.hash(transitionViewDisplayState, networkStatusUiState);
    }
}
