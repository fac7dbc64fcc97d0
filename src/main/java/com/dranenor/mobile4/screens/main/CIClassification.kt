package com.dranenor.mobile4.screens.main

/**
 * One contextual indicator's classification: LOADING until the test's scores arrive, then ONE
 * (worst) to FIVE (best).
 */
enum class CIClassification {
    LOADING,
    ONE,
    TWO,
    THREE,
    FOUR,
    FIVE,
}
