/*
 * Logger for one file: it drops messages below the current threshold and passes the rest, tagged
 * with that file, to the writer from writer().
 */
package com.dranenor.speedtest.consumermapssdk.log

class Log2(val file: String) {

    enum class Level(val level: Int) {
        DEBUG(0),
        INFO(1),
        WARN(2),
        ERROR(3)
    }

    private fun log(message: String, level: Level) {
        if (isLevelEnabled(level)) {
            writer().write(file, message, level)
        }
    }

    fun debug(message: String) = log(message, Level.DEBUG)

    fun error(message: String) = log(message, Level.ERROR)

    fun info(message: String) = log(message, Level.INFO)

    fun isDebugEnabled(): Boolean = isLevelEnabled(Level.DEBUG)

    fun isErrorEnabled(): Boolean = isLevelEnabled(Level.ERROR)

    fun isInfoEnabled(): Boolean = isLevelEnabled(Level.INFO)

    /**
     * Levels compare by number: with threshold WARN (2), ERROR (3) and WARN pass, while INFO (1)
     * and DEBUG (0) are dropped.
     */
    fun isLevelEnabled(level: Level): Boolean = level.level >= currentLevel().level

    fun isWarnEnabled(): Boolean = isLevelEnabled(Level.WARN)

    fun warn(message: String) = log(message, Level.WARN)
}
