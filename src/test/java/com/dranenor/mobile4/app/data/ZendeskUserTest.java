/*
 * Checks the support identity's JSON form: a full identity survives toJson and then fromJson,
 * while empty, null or malformed input gives null.
 */
package com.dranenor.mobile4.app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The support identity kept in the settings as JSON. */
public class ZendeskUserTest {

    @Test
    public void identityRoundTripsThroughJson() {
        ZendeskUser user = new ZendeskUser("a@example.org", "Ann");
        assertEquals(user, ZendeskUser.fromJson(user.toJson()));
    }

    @Test
    public void emptyBrokenOrPartialJson() {
        assertNull(ZendeskUser.fromJson(""));
        assertNull(ZendeskUser.fromJson(null));
        assertNull(ZendeskUser.fromJson("{not json"));
        // A missing name field reads as an empty string, not null, which is why it equals the
        // two-field instance with a blank name.
        assertEquals(new ZendeskUser("a@example.org", ""), ZendeskUser.fromJson("{\"email\":\"a@example.org\"}"));
    }
}
