package com.dranenor.downdetectorcore.data.datasources

import com.dranenor.downdetectorcore.domain.DdO2Position

/**
 * The user's last known position, if any, sent along with Downdetector requests.
 */
interface DdUserLocationDataSource {
    val currentLocation: DdO2Position?
}
