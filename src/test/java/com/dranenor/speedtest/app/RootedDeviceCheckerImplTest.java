/*
 * Checks RootedDeviceCheckerImpl with Build.TAGS set through ShadowBuild. Where a Helper is given,
 * it answers file lookups from a fixed set of paths and gives a fixed emulator answer.
 */
package com.dranenor.speedtest.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Root check: test-keys builds and su binaries count as rooted; emulators never do. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RootedDeviceCheckerImplTest {

    /**
     * Overrides fileExists so only the listed paths exist, and overrides
     * isCrashlyticsDetectsEmulator so the emulator answer is fixed.
     */
    private static class Helper extends RootedDeviceCheckerImpl.IntegrationHelper {
        final Set<String> files;
        final boolean emulator;

        Helper(boolean emulator, String... files) {
            this.emulator = emulator;
            this.files = new HashSet<>(Arrays.asList(files));
        }

        @Override protected boolean fileExists(String filename) {
            return files.contains(filename);
        }

        @Override protected boolean isCrashlyticsDetectsEmulator() {
            return emulator;
        }
    }

    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void releaseBuildWithoutSuIsNotRooted() {
        ShadowBuild.setTags("release-keys");
        assertFalse(new RootedDeviceCheckerImpl(app, new Helper(false)).isRooted());
    }

    @Test
    public void testKeysBuildIsRooted() {
        ShadowBuild.setTags("test-keys");
        // No helper is passed: the test-keys tag alone must be enough.
        assertTrue(new RootedDeviceCheckerImpl(app).isRooted());
    }

    @Test
    public void suBinaryInAKnownPathIsRootedExceptOnEmulators() {
        ShadowBuild.setTags("release-keys");
        assertTrue(new RootedDeviceCheckerImpl(app, new Helper(false, "/system/xbin/su")).isRooted());
        assertTrue(new RootedDeviceCheckerImpl(app, new Helper(false, "/vendor/bin/su")).isRooted());
        // An su under /data/local is not counted, so only certain locations are checked.
        assertFalse(new RootedDeviceCheckerImpl(app, new Helper(false, "/data/local/su")).isRooted());
        // The same /system/xbin/su that counted above is ignored once the helper reports an
        // emulator.
        assertFalse(new RootedDeviceCheckerImpl(app, new Helper(true, "/system/xbin/su")).isRooted());
    }
}
