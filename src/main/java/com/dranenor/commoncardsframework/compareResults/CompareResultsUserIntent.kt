/*
 * Declares an empty interface with no members, so it requires nothing of implementers.
 */
package com.dranenor.commoncardsframework.compareResults

interface CompareResultsUserIntent
