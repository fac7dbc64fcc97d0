/*
 * Robolectric tests for DeepLink.DeepLinkParser. Each test URI is wrapped in an ACTION_VIEW
 * intent, and the parsed link is compared with an expected value. The tests check the custom
 * scheme with its partner parameters, the internal scheme, website links, and the cases that fall
 * back to the UnknownDeepLink instance.
 */
package com.dranenor.mobile4.app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The deep-link job: view intents from browsers and other apps parsed into the app's links. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeepLinkParserTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    private DeepLink parse(String uri) {
        // Every call uses ACTION_VIEW; the last test builds its own intent to try a different
        // action.
        return DeepLink.DeepLinkParser.parse(context, new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    @Test
    public void customSchemeTestLinkCarriesItsPartner() {
        // The path "run" maps to TEST. userType "consumer" maps to CONSUMER, and the customerId
        // stays the string "42".
        DeepLink link = parse("speedtest:///run?userType=consumer&customerId=42");
        assertEquals(new CustomUriSchemeDeepLink(PathDeepLink.DeepLinkPath.TEST,
                new PartnerDeepLink.Partner(PartnerDeepLink.Partner.UserType.CONSUMER, "42")), link);
    }

    @Test
    public void resultAndSiteDetailsPathsTakeTheirQueryParameters() {
        // The result path takes its guid from the query, and the site path takes company_id and
        // company_name from it.
        assertEquals(new TestCompleteDeepLink("abc", PathDeepLink.DeepLinkPath.NATIVE_RESULT_DETAILS),
                parse("speedtest:///result?guid=abc"));
        assertEquals(new SiteDetailsDeepLink("7", "Acme", PathDeepLink.DeepLinkPath.NATIVE_SITE_DETAILS),
                parse("speedtest:///site?company_id=7&company_name=Acme"));
        // The internal scheme skips the details checks: the same path is a partner link there.
        assertEquals(new InternalCustomUriSchemeDeepLink(PathDeepLink.DeepLinkPath.NATIVE_RESULT_DETAILS, null),
                parse("speedtest-internal:///result?guid=abc"));
    }

    @Test
    public void websiteLinksOnlyFromTheSpeedtestDomains() {
        assertEquals(new SpeedtestWebsiteDeepLink(PathDeepLink.DeepLinkPath.NATIVE_VIDEO, null),
                parse("https://www.speedtest.net/video"));
        // The same path on another host gives the shared unknown instance; assertSame checks
        // identity, not equality.
        assertSame(DeepLink.UnknownDeepLink.INSTANCE, parse("https://example.org/video"));
    }

    @Test
    public void unknownUserTypeDropsThePartnerButKeepsTheLink() {
        // The unknown userType "admin" drops the partner to null, but the status path still gives
        // a link.
        assertEquals(new CustomUriSchemeDeepLink(PathDeepLink.DeepLinkPath.NATIVE_STATUS, null),
                parse("speedtest:///status?userType=admin&customerId=42"));
    }

    @Test
    public void unknownPathsOtherSchemesAndOtherActionsAreUnknown() {
        // An unknown path, an ftp link to the right host, and an ACTION_SEND intent all give the
        // UnknownDeepLink instance.
        assertSame(DeepLink.UnknownDeepLink.INSTANCE, parse("speedtest:///nowhere"));
        assertSame(DeepLink.UnknownDeepLink.INSTANCE, parse("ftp://www.speedtest.net/run"));
        Intent send = new Intent(Intent.ACTION_SEND, Uri.parse("speedtest:///run"));
        assertSame(DeepLink.UnknownDeepLink.INSTANCE, DeepLink.DeepLinkParser.parse(context, send));
    }
}
