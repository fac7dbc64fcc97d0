package com.dranenor.speedtest.consumermapssdk.prompt

/**
 * A prompt the coverage map shows; the prompt rules hand them out and the handler reports them.
 */
interface ConsumerMapsPrompt
