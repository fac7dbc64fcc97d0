package com.dranenor.speedtest.consumermapssdk.core

/**
 * The user's own carriers for the coverage map, and the one the user picked.
 */
interface CarrierProvider {
    var selectedCarrier: Carrier?

    fun getCarriers(): List<Carrier>
}
