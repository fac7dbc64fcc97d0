/*
 * Checks NavigableUrlMatcher against sample site URLs with JUnit under Robolectric, which supplies
 * the application context the matcher is built from. One test covers both halves of the policy:
 * which URLs the viewer keeps as navigable, and how the path of a side-menu redirect URL is turned
 * into a ScreenPath by fromValue.
 */
package com.dranenor.mobile4.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.dranenor.mobile4.app.NavigableUrlMatcher;
import com.dranenor.mobile4.app.ScreenPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The in-app web viewer's URL policy: pages of the site stay in the viewer, other hosts leave it, and a
 * side-menu redirect link names the side-menu page the viewer opens instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewUrlPolicyTest {

    @Test
    public void sitePagesStayRedirectLinksNameTheirSideMenuPageOtherHostsLeave() {
        NavigableUrlMatcher policy = new NavigableUrlMatcher(ApplicationProvider.getApplicationContext());

        assertTrue(policy.isNavigableUrl("https://www.sitehost.example/terms/"));
        assertTrue(policy.isNavigableUrl("https://www.sitehost.example/news?utm_source=app"));
        // Expected false even though /termsandmore begins with the letters of /terms/, so the
        // check cannot be a plain string prefix.
        assertFalse(policy.isNavigableUrl("https://www.sitehost.example/termsandmore"));
        assertFalse(policy.isNavigableUrl("https://elsewhere.example/terms"));

        String signIn = "https://www.sitehost.example/app/sign-in";
        // The sign-in link is on the site host yet not navigable; it is recognised as a side-menu
        // redirect, and its parsed path is what fromValue maps.
        assertFalse(policy.isNavigableUrl(signIn));
        assertTrue(policy.isSideMenuRedirectUrl(signIn));
        assertEquals(ScreenPath.SIGN_IN, ScreenPath.fromValue(Uri.parse(signIn).getPath()));
        // Mixed case in /APP/register still maps to REGISTER, and an unmatched path under /app
        // gives UNKNOWN.
        assertEquals(ScreenPath.REGISTER, ScreenPath.fromValue("/APP/register"));
        assertEquals(ScreenPath.UNKNOWN, ScreenPath.fromValue("/app/elsewhere"));
    }
}
