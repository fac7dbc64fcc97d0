package com.dranenor.speedtest.utils

import com.dranenor.speedtestengine.SpeedTestSimListener
import com.dranenor.telephony.ServiceStateMonitor

/**
 * The graph's SIM operator tracker: CellStateTracker over the service state monitor; the app
 * starts it at launch (initialize) and the result reports read it.
 */
class SimListener(serviceStateMonitor: ServiceStateMonitor) :
    CellStateTracker(serviceStateMonitor), SpeedTestSimListener
