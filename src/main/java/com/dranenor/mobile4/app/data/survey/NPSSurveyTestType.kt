/*
 * Survey timing choices; analytics reports NONE the same as EOT.
 */
package com.dranenor.mobile4.app.data.survey

enum class NPSSurveyTestType {
    DURING_TEST,
    EOT,
    NONE
}
