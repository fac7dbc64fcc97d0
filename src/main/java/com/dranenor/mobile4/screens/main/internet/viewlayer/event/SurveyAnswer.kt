/*
 * Pairs a survey id with an integer answer as a value type.
 */
package com.dranenor.mobile4.screens.main.internet.viewlayer.event

data class SurveyAnswer(val surveyId: Int, val answer: Int)
