/*
 * FeedbackPresenterImpl is built with a callback that receives each submitted comment. The first
 * test checks that typing enables submit, and that submitting hands the comment to the callback
 * and completes the completion stream. The second checks that a start, stop, start cycle leaves
 * the page open and still responding to edits.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings.feedback;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import io.reactivex.observers.TestObserver;

public class FeedbackPresenterImplTest {

    @Test
    public void aTypedCommentIsSentOnSubmitAndClosesThePage() {
        List<String> sent = new ArrayList<>();
        // sent::add records every comment the presenter hands to its callback.
        FeedbackPresenterImpl presenter = new FeedbackPresenterImpl(sent::add);
        TestObserver<Boolean> submitEnabled = presenter.observeSubmitEnabled().test();
        TestObserver<Void> done = presenter.observeCompletion().test();

        presenter.onCommentChanged("slow at night");
        presenter.submit("slow at night");

        // assertValue needs exactly one value, so typing produced a single true, with no earlier
        // false.
        submitEnabled.assertValue(true);
        assertEquals(Collections.singletonList("slow at night"), sent);
        done.assertComplete();
    }

    @Test
    public void thePageStaysOpenAndLiveAfterTheAppIsLeftAndResumed() {
        FeedbackPresenterImpl presenter = new FeedbackPresenterImpl(comment -> { });
        // Stop followed by start stands for leaving the app and coming back.
        presenter.start();
        presenter.stop();
        presenter.start();
        TestObserver<Boolean> submitEnabled = presenter.observeSubmitEnabled().test();
        TestObserver<Void> done = presenter.observeCompletion().test();

        presenter.onCommentChanged("slow at night");

        // Without a submit the completion stream stays open.
        done.assertNotComplete();
        submitEnabled.assertValue(true);
    }
}
