package com.dranenor.downdetectorcore.extras

enum class SubscriptionType{
    NONE,
    FREE,
    LEGACY,
    PRO;

    companion object {
        fun SubscriptionType.toLabel(): String {
            return when (this) {
                // NONE reports as "unknown" and PRO as "ddPro", not their enum names.
                NONE -> "unknown"
                FREE -> "free"
                LEGACY -> "legacy"
                PRO -> "ddPro"
            }
        }
    }
}
