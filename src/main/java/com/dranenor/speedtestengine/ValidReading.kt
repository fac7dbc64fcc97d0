/*
 * Wraps another Reading and forwards each overridden call to it unchanged, except latency details,
 * which are hidden unless they report themselves valid. Callers holding a ValidReading therefore
 * get either a valid AggregatedMeasurement or null for latency details. Every other figure comes
 * straight from the wrapped reading.
 */
package com.dranenor.speedtestengine

import com.dranenor.sharedsuite.AggregatedMeasurement
import com.dranenor.sharedsuite.DynamicAlgReading
import com.dranenor.sharedsuite.Reading
import com.dranenor.sharedsuite.ThroughputSample2
import com.dranenor.sharedsuite.ThroughputStats

/**
 * Because reading is a var, reassigning it makes all later calls forward to the new reading, since
 * each method reads the field at call time.
 */
internal class ValidReading(var reading: Reading) : Reading() {

    override fun getStageType(): Int = this.reading.stageType

    override fun isComplete(): Boolean = this.reading.isComplete

    override fun percent(): Float {
        return this.reading.percent()
    }

    override fun latencyMicros(): Long {
        return this.reading.latencyMicros()
    }

    override fun latencyDetails(): AggregatedMeasurement? {
        // The safe call yields null when there are no details, and comparing to true rejects both
        // null and false. Details whose valid() returns false therefore come back as null instead
        // of being passed through.
        return if (this.reading.latencyDetails()?.valid() == true) {
            this.reading.latencyDetails()
        } else null
    }

    override fun jitterMicros(): Long {

        return this.reading.jitterMicros()
    }

    override fun packetLossSent(): Int {

        return this.reading.packetLossSent()
    }

    override fun packetLossReceived(): Int {

        return this.reading.packetLossReceived()
    }

    override fun numFailedConnections(): Short {

        return this.reading.numFailedConnections()
    }

    override fun bandwidth(): Long {

        return this.reading.bandwidth()
    }

    override fun bandwidthAvg(): Long {

        return this.reading.bandwidthAvg()
    }

    override fun bandwidthMeasureMethod(): BandwidthMeasureMethod {
        return this.reading.bandwidthMeasureMethod()
    }

    override fun bytes(): Long {

        return this.reading.bytes()
    }

    override fun elapsedMicros(): Long {

        return this.reading.elapsedMicros()
    }

    override fun dynamicAlgReading(): DynamicAlgReading {
        return this.reading.dynamicAlgReading()
    }

    override fun secondaryReading(): Reading? {
        return this.reading.secondaryReading()
    }

    override fun samples(): List<ThroughputSample2>? {
        return this.reading.samples()
    }

    override fun throughputStats(): MutableList<ThroughputStats>? {
        return this.reading.throughputStats()
    }

    override fun serversUsed(): MutableList<com.dranenor.sharedsuite.ServerConfig> {
        return this.reading.serversUsed()
    }

    override fun suiteStatistics(): String? {
        return this.reading.suiteStatistics()
    }
}
