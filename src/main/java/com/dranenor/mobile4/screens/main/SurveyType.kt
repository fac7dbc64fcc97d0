/*
 * Lists survey kinds; NET_PROMOTER and EXPECTATIONS are text-box types, FIVE_STAR_RATING is not.
 */
package com.dranenor.mobile4.screens.main

enum class SurveyType {
    FIVE_STAR_RATING,
    NET_PROMOTER,
    EXPECTATIONS;

    fun isTextBoxType(): Boolean {
        return this == NET_PROMOTER || this == EXPECTATIONS
    }
}
