package com.dranenor.mobile4.screens.main

/**
 * Defines the types of surveys the user can participate in
 */
enum class RSSurveyType {
    FIVE_STAR_RATING,
    NET_PROMOTER,
    EXPECTATIONS;

    /**
     * NET_PROMOTER and EXPECTATIONS take free text. FIVE_STAR_RATING does not.
     */
    fun isTextBoxType(): Boolean {
        return this == NET_PROMOTER || this == EXPECTATIONS
    }
}
