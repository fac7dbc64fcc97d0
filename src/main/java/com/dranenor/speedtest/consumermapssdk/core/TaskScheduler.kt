package com.dranenor.speedtest.consumermapssdk.core

import com.dranenor.speedtest.consumermapssdk.core.timer.SimpleTimerCreator
import com.dranenor.speedtest.consumermapssdk.core.timer.Timer
import com.dranenor.speedtest.consumermapssdk.log.MapsDevMetrics

/**This class implement run later functionality
 * of code simply by using set of timers
 */

class TaskScheduler(
    private val simpleTimerCreator: SimpleTimerCreator
) : EventsBuffer {
    /**
     * Timers are keyed by task tag, so each tag holds at most one timer.
     */
    private val runningTimers = HashMap<String, Timer>()

    override fun cancel(task: EventsBuffer.EventTask) {
        runningTimers[task.tag()]?.cancel()
        runningTimers.remove(task.tag())
    }

    override fun cancelAll() {
        runningTimers.forEach { (_, u) ->
            u.cancel()
        }
        runningTimers.clear()
    }

    override fun schedule(task: EventsBuffer.EventTask, delayMillis: Long) {
        // A tag that is already scheduled is logged, and the stored timer is cancelled and then
        // replaced by the new one.
        if(runningTimers[task.tag()] != null)MapsDevMetrics.alarm(RuntimeException("Can not execute the same task twice"))
        runningTimers[task.tag()]?.cancel()
        val timer = simpleTimerCreator.create(delayMillis, TimerCallback(task))
        runningTimers[task.tag()] = timer
        timer.start()
    }


    /**
     * Timer events are forwarded to the task: cancel to cancel, and completion to run.
     */
    private inner class TimerCallback(private var task: EventsBuffer.EventTask?) : Timer.TimerListener {
        override fun onCancelled() {
            task?.cancel()
        }
        override fun onCompletion() {
            task?.let { runningTimers.remove(it.tag()) }
            task?.run()
        }
    }
}
