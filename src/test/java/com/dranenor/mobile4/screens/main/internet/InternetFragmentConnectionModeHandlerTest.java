/*
 * Builds the connection-mode handler over a real renderable layer and test-options source whose
 * committed option is not single-connection. The handler's scheduler field is replaced with the
 * trampoline scheduler right after construction. The test waits up to five seconds for the layer's
 * first published state. It then checks the state's connection flags before a user choice, after
 * one, and after terminate followed by another choice.
 */
package com.dranenor.mobile4.screens.main.internet;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dranenor.mobile4.app.data.UserTestOptionsDataSource;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RSConnections;
import com.dranenor.mobile4.screens.main.RenderableLayerImpl;

import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The speed-test screen's connection toggle: the screen's state carries the test's connection mode and who chose it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InternetFragmentConnectionModeHandlerTest {

    @Test
    public void theUsersChoiceOfOneConnectionReachesTheScreensState() throws Exception {
        RenderableLayerImpl<RSApp> layer = new RenderableLayerImpl<>(new RSApp());
        UserTestOptionsDataSource options = new UserTestOptionsDataSource();
        // Committing false is expected to leave the screen in multi-connection mode, marked as
        // caused by the system.
        options.onTestConnectionsCommitted(false);
        List<RSApp> published = new ArrayList<>();
        // The subscription comes before the handler is built, so the first state the layer
        // publishes is caught.
        layer.observe().subscribe(published::add);
        InternetFragmentConnectionModeHandler handler = new InternetFragmentConnectionModeHandler(layer, options);
        // Set right after construction, before any choice is made, so later scheduled work runs on
        // the calling thread.
        handler.mScheduler = Schedulers.trampoline();
        long deadline = System.currentTimeMillis() + 5_000;
        // Waits for the first publish, idling the main looper in 10 ms fake-time steps and
        // sleeping 10 ms of real time for work off the main thread.
        while (published.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }

        // prepareStateForUpdate is used here only to read the layer's current state.
        RSConnections connections = layer.prepareStateForUpdate().getConnections();
        assertFalse(connections.isSingleConnectionMode());
        assertTrue(connections.isSystemCausedConnectionMode());

        // Selecting true is expected to flip both flags together: single-connection mode, now
        // chosen by the user rather than the system.
        handler.onConnectionModeSelected(true);
        shadowOf(Looper.getMainLooper()).idle();

        connections = layer.prepareStateForUpdate().getConnections();
        assertTrue(connections.isSingleConnectionMode());
        assertFalse(connections.isSystemCausedConnectionMode());

        // The screen stops and starts again with the same handler: a later choice still arrives.
        handler.terminate();
        // After terminate the same handler is used again, and this choice is still expected to
        // reach the layer.
        handler.onConnectionModeSelected(false);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(layer.prepareStateForUpdate().getConnections().isSingleConnectionMode());
        // Ends the handler's work at the end of the test.
        handler.terminate();
    }
}
