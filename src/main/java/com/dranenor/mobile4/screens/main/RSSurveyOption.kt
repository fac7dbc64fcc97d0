/*
 * Holds a survey option's numeric value and optional label; copy() builds a new instance from
 * both.
 */
package com.dranenor.mobile4.screens.main

import com.dranenor.lang.Copyable

data class RSSurveyOption(val value: Int, val label: String? = null) : Copyable<RSSurveyOption> {

    override fun copy(): RSSurveyOption = RSSurveyOption(value, label)
}
