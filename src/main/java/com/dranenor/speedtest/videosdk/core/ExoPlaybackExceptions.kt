/*
 * Turns an ExoPlaybackException into a readable type-and-message string, or into the nested
 * exception for its type. The public functions delegate to private helpers.
 */
package com.dranenor.speedtest.videosdk.core

import com.google.android.exoplayer2.ExoPlaybackException

fun describeMessage(e: ExoPlaybackException): String = describeType(e)
fun asException(e: ExoPlaybackException): Exception = toException(e)

private fun describeType(e: ExoPlaybackException): String =
    when {
        // A null message returns early with the exception's toString, so no type label is added.
        e.message == null -> "No message in ExoPlaybackException: $e"
        else -> "ExoPlaybackException type = ${
            when (e.type) {
                ExoPlaybackException.TYPE_SOURCE -> "Source"
                ExoPlaybackException.TYPE_REMOTE -> "Remote"
                ExoPlaybackException.TYPE_RENDERER -> "Renderer"
                ExoPlaybackException.TYPE_UNEXPECTED -> "Unexpected"
                else -> "Remote"
            }
        } ; message = ${e.message}"
    }

/**
 * Any type other than source, renderer or unexpected yields a new Exception that carries only the
 * message.
 */
private fun toException(e: ExoPlaybackException): Exception =
    when (e.type) {
        ExoPlaybackException.TYPE_SOURCE -> e.sourceException
        ExoPlaybackException.TYPE_RENDERER -> e.rendererException
        ExoPlaybackException.TYPE_UNEXPECTED -> e.unexpectedException
        else -> Exception(e.message)
    }
