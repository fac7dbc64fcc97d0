/*
 * Robolectric tests of the intents built by IntentFactory: the app-details settings page, share
 * links for speed and video results, and a shared result file. Every share intent comes wrapped in
 * a chooser, and the shared() helper checks that and unwraps it. The file test writes a small CSV
 * to the cache directory and checks that it is offered as a content URI with a read grant.
 */
package com.dranenor.mobile4.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's outgoing intents: its settings page, result links and exported result files.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IntentFactoryTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private final IntentFactory factory = new IntentFactory(context);

    /**
     * Checks the chooser action and returns the wrapped intent, so each test asserts on what is
     * actually being shared.
     */
    private static Intent shared(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent in its EXTRA_INTENT extra.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void settingsIntentOpensThisAppsDetails() {
        Intent intent = factory.createSettingsIntent();

        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        // Points at this package, in the form "package:" followed by the package name.
        assertEquals(Uri.fromParts("package", context.getPackageName(), null), intent.getData());
        // The factory is built from the application context, and Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void resultLinksNameThePlatformAndId() {
        Intent speed = shared(factory.createShareIntentForResultId("a", "1234"));
        assertEquals(Intent.ACTION_SEND, speed.getAction());
        assertEquals("text/plain", speed.getType());
        // The link is the prefix, then the platform and the id joined by a slash: "a" and "1234"
        // give the prefix plus "a/1234".
        assertEquals(IntentFactory.RESULT_URL_PREFIX + "a/1234", speed.getStringExtra(Intent.EXTRA_TEXT));

        Intent video = shared(factory.createShareIntentForVideoResultId("guid-9"));
        // Video results use the "av/" segment and take only the id.
        assertEquals(IntentFactory.RESULT_URL_PREFIX + "av/guid-9", video.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void anExportedFileIsSharedThroughTheFileProvider() throws Exception {
        File csv = new File(context.getCacheDir(), "results.csv");
        // Writes a four-byte CSV, so the shared file exists before the intent is built.
        try (FileOutputStream out = new FileOutputStream(csv)) {
            out.write("a,b\n".getBytes("UTF-8"));
        }

        Intent send = shared(factory.createShareIntentForResultSet(csv));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);

        assertEquals("text/csv", send.getType());
        // A content URI, not a file URI, whose authority must match the app's file provider.
        assertEquals("content", uri.getScheme());
        assertEquals(IntentFactory.fileProviderAuthority(context), uri.getAuthority());
        // Without the read grant, the receiving app could not open the URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
