/*
 * Implements the empty intent interface with a class that adds no members or state.
 */
package com.dranenor.commoncardsframework.compareResults

internal class CompareResultsUserIntentImpl : CompareResultsUserIntent
