/*
 * Calls the two setters of UserTestOptionsDataSource in different orders and reads getCurrent
 * after each call. A commit changes the threading mode only while the user has not picked one. A
 * user pick sets the user-selected flag, and later commits leave that choice alone.
 */
package com.dranenor.mobile4.app.data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dranenor.speedtestengine.ConnectionTestOptions;

import org.junit.Test;

/** The connection options the next speed test runs with: the system's mode until the user picks one. */
public class UserTestOptionsDataSourceTest {

    @Test
    public void systemModeFollowsTheCommitUntilTheUserPicks() {
        UserTestOptionsDataSource options = new UserTestOptionsDataSource();
        ConnectionTestOptions first = options.getCurrent();
        assertFalse(first.isSingleThreadedTest());
        assertFalse(first.isUserSelectedThreadingMode());
        assertFalse(first.isVpn());

        options.onTestConnectionsCommitted(true);
        assertTrue(options.getCurrent().isSingleThreadedTest());
        assertFalse(options.getCurrent().isUserSelectedThreadingMode());
    }

    @Test
    public void theUsersChoiceStandsOverLaterCommits() {
        UserTestOptionsDataSource options = new UserTestOptionsDataSource();
        options.onUserSelectedConnections(false);
        // Because this commit comes after the user's choice, its true is ignored and the test
        // stays multi-threaded.
        options.onTestConnectionsCommitted(true);

        ConnectionTestOptions current = options.getCurrent();
        assertFalse(current.isSingleThreadedTest());
        assertTrue(current.isUserSelectedThreadingMode());
    }
}
