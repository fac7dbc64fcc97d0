/*
 * Tests UserPromptRouter's confirmation and bundle prompts. Prompts queue in enqueue order, and
 * each carries its style as an int in its extras. Each prompt answers only its own handler, and
 * only once. The calls list records every handler call with the handler's name.
 */
package com.dranenor.speedtest.app.userprompt

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Confirmation prompts of the router: queued in order, style in the extras, one answer each. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserPromptRouterTest {

    private val calls = mutableListOf<String>()

    private fun handler(name: String) = object : UserPromptRouter.ResponseHandler {
        override fun onRejected() { calls += "$name rejected" }
        override fun onDismissed() { calls += "$name dismissed" }
        override fun onConfirmed() { calls += "$name confirmed" }
    }

    @Test
    fun styledPrompts_queueInOrder_carryTheirStyle_andAnswerTheirOwnHandler() {
        val router = UserPromptRouter()
        var feedChanges = 0
        // Counts change notifications from the router, which is used here as a feed.
        router.setListener { feedChanges++ }

        router.createAndEnqueueConfirmationPrompt(1, null, 2, 3, 4, PromptStyle.CUSTOM_STYLE_1, handler("a"))
        router.createAndEnqueueConfirmationPrompt(5, null, 6, 7, 8, handler("b"))
        // Still 1 after two enqueues: the second prompt waits behind the first without a
        // notification.
        assertEquals(1, feedChanges)

        val first = router.currentPrompt as StyledPrompt
        // The style is stored as the enum's value under the extra_prompt_style key.
        assertEquals(PromptStyle.CUSTOM_STYLE_1.value, first.extras.getInt("extra_prompt_style"))
        first.onUserRejected()

        val second = router.currentPrompt as StyledPrompt
        // A prompt created without a style carries the DEFAULT value.
        assertEquals(PromptStyle.DEFAULT.value, second.extras.getInt("extra_prompt_style"))
        second.onUserDismissed()

        assertEquals(listOf("a rejected", "b dismissed"), calls)
        assertNull(router.currentPrompt)
        // Three changes: the first shown, the second after its answer, and the empty feed at the
        // end.
        assertEquals(3, feedChanges)
    }

    @Test
    fun aBundlePrompt_confirmsOnce() {
        val router = UserPromptRouter()
        router.createAndEnqueueAnimatedContentPrompt(1, null, 2, android.os.Bundle(), handler("c"))
        val prompt = router.currentPrompt as BundlePrompt
        prompt.onUserConfirmed()
        // The repeated confirmation does not reach the handler again.
        prompt.onUserConfirmed()
        assertEquals(listOf("c confirmed"), calls)
        assertSame(null, router.currentPrompt)
    }
}
