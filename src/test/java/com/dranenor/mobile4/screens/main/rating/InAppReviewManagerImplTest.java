/*
 * Gives InAppReviewManagerImpl a recording ReviewManager through setReviewManager and calls
 * initiateInAppReviewFlow on a live activity. Task listeners run on the main looper, so each test
 * idles it before reading what the wrapper saw: which ReviewInfo the request produced and which
 * one was launched. One test lets the request succeed through the Play library's
 * FakeReviewManager; the other answers it with a failed task.
 */
package com.dranenor.mobile4.screens.main.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The in-app review flow: the store is asked for review info first, and the flow opens only with it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InAppReviewManagerImplTest {

    /** Answers requests through the library's fake, or fails them, and records each launch. */
    private static final class RecordingReviewManager implements ReviewManager {
        final FakeReviewManager fake = new FakeReviewManager(ApplicationProvider.getApplicationContext());
        final boolean failRequest;
        /**
         * Filled by a success listener on the request task, so it holds an entry only once that
         * task's listeners have run.
         */
        final List<ReviewInfo> requested = new ArrayList<>();
        /**
         * Recorded synchronously in each launch call, before the fake is asked.
         */
        final List<ReviewInfo> launched = new ArrayList<>();

        RecordingReviewManager(boolean failRequest) {
            this.failRequest = failRequest;
        }

        @Override
        public Task<ReviewInfo> requestReviewFlow() {
            if (failRequest) {
                // An already failed task, so any success listener the manager adds never runs.
                return Tasks.forException(new IllegalStateException("no review info"));
            }
            // addOnSuccessListener returns the same task, so the manager receives the fake's task
            // with the recording listener already attached.
            return fake.requestReviewFlow().addOnSuccessListener(requested::add);
        }

        @Override
        public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
            launched.add(reviewInfo);
            return fake.launchReviewFlow(activity, reviewInfo);
        }
    }

    private static Activity activity() {
        // setup() takes the activity through create, start and resume before it is handed to the
        // manager.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void aSuccessfulRequestLaunchesTheFlowWithTheReviewInfoItGot() {
        RecordingReviewManager store = new RecordingReviewManager(false);
        InAppReviewManagerImpl manager = new InAppReviewManagerImpl();
        manager.setReviewManager(store);

        manager.initiateInAppReviewFlow(activity());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, store.launched.size());
        // Same object: the manager launches with the ReviewInfo its request returned.
        assertSame(store.requested.get(0), store.launched.get(0));
    }

    @Test
    public void aFailedRequestLaunchesNothing() {
        RecordingReviewManager store = new RecordingReviewManager(true);
        InAppReviewManagerImpl manager = new InAppReviewManagerImpl();
        manager.setReviewManager(store);

        manager.initiateInAppReviewFlow(activity());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, store.launched.size());
    }
}
