package com.dranenor.speedtest.downdetector.presentation.sitedetail

/**
 * The site detail screen's status banner: no problems, possible problems, or problems, from the
 * site's status.
 */
enum class BannerState {
    Normal,
    PossibleProblems,
    Problems,
}
