/*
 * Drives a bare lifecycle owner through start, resume and pause, and checks that a
 * SideMenuHomePromptFeed observer passes the router's queued confirmation prompt into the shared
 * RemovableUserPromptFeed only between resume and pause. The prompt is enqueued on the
 * UserPromptRouter before any lifecycle event. The shared feed's currentPrompt therefore shows
 * whether the page's feed is attached at each step.
 */
package com.dranenor.mobile4.screens.main.sidemenu

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.dranenor.speedtest.app.userprompt.CompositePromptFeed
import com.dranenor.speedtest.app.userprompt.RemovableUserPromptFeed
import com.dranenor.speedtest.app.userprompt.UserPromptRouter
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.syrario.android.speedtest.china.R

/** The side-menu home page's prompts (sign-out confirmation) reach the shared feed only while the page is resumed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SideMenuHomePromptFeedTest {

    /**
     * A minimal LifecycleOwner whose registry the test moves one event at a time, so no activity
     * or fragment is needed; a new LifecycleRegistry starts in INITIALIZED.
     */
    private class Page : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun theSignOutPromptShowsWhileThePageIsResumed() {
        val router = UserPromptRouter()
        val shared = RemovableUserPromptFeed()
        val page = Page()
        // Wired as SideMenuHomeModule wires the page's feed.
        page.registry.addObserver(SideMenuHomePromptFeed(shared, CompositePromptFeed(listOf(router))))
        // Enqueued before the page starts, so resuming must pick up a prompt that is already
        // waiting; the handlers do nothing because no response is ever given.
        router.createAndEnqueueConfirmationPrompt(
            R.string.menu_account_sign_out, R.string.menu_account_sign_out_confirmation,
            R.string.menu_account_sign_out_description, R.string.menu_account_sign_out, R.string.cancel,
            object : UserPromptRouter.ResponseHandler {
                override fun onRejected() {}
                override fun onDismissed() {}
                override fun onConfirmed() {}
            })

        page.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        // Started but not yet resumed, so the shared feed must still be empty.
        assertNull(shared.currentPrompt)
        page.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        assertNotNull(router.currentPrompt)
        assertSame(router.currentPrompt, shared.currentPrompt)
        // Pausing detaches the page's feed, and the shared feed's prompt is cleared again.
        page.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        assertNull(shared.currentPrompt)
    }
}
