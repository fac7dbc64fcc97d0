package com.dranenor.speedtestengine.config

data class LoggerConfig private constructor(
    val enabled: Boolean,
    val capacity: Int
) {
    companion object {

        /** The defaults: enabled, capacity 100. */
        @JvmStatic
        fun createDefault(): LoggerConfig = create()

        /** From the settings document's logger element; missing values as in [create]. */
        @JvmStatic
        fun fromEnabledAndCapacity(enabled: Boolean?, capacity: Int?): LoggerConfig =
            create(enabled, capacity)

        @JvmStatic
        @JvmOverloads
        fun create(enabled: Boolean? = true, capacity: Int? = 100): LoggerConfig {
            // Null enabled becomes false; null capacity becomes 100; negative capacity clamps to
            // 0, e.g. -5 gives 0.
            return LoggerConfig(
                enabled ?: false,
                Math.max(capacity ?: 100, 0)
            )
        }
    }
}
