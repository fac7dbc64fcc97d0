/*
 * Declares a member-less annotation class with default retention and targets.
 */
package com.dranenor.mobile4.compose

annotation class ComposeMarker
