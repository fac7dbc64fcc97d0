package com.dranenor.speedtest.app.userprompt

/**
 * The one-time splash that tells where the app's sections moved to. Its content is fixed by its
 * view, so it carries no title or message; acknowledging it completes it like any feedback prompt.
 */
class IaSplashPrompt(handler: UserPromptCompleteHandler) : FeedbackPrompt(handler, null, "")
