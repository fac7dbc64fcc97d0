package com.dranenor.downdetectorcore.extras

enum class SubscriptionType{
    NONE,
    FREE,
    LEGACY,
    PRO;

    companion object {
        /** The tier as a number for the favourites store: NONE 0, FREE 1, LEGACY 2, PRO 3. */
        fun toTierValue(type: SubscriptionType): Int = type.ordinal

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
