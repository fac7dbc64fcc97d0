/*
 * A tree of field names that may not appear in reports. Each node holds denied keys plus nested
 * lists keyed by field name. A node is built through Builder or create.
 */
package com.dranenor.speedtestengine.reporting

interface DenyList {
    fun isAllowed(key: String): Boolean
    fun getSubListOrNull(key: String): DenyList?
    fun getSubList(key: String): DenyList
    fun isPathAllowed(vararg path: String): Boolean

    class Builder {

        /**
         * Keys gathered by denyFields. Adding the same key twice has no effect.
         */
        private val deniedFields = mutableSetOf<String>()
        private val subDenyLists = mutableMapOf<String, DenyList>()

        fun denyFields(vararg keys: String): Builder {
            deniedFields.addAll(keys)
            return this
        }

        fun putSubList(key: String, denyList: DenyList): Builder {
            // A later call with the same key replaces the earlier sub list.
            subDenyLists[key] = denyList
            return this
        }

        fun putSubLists(vararg pairs: Pair<String, DenyList>): Builder {
            // The pairs are applied in order, so the last pair with a repeated name wins.
            pairs.forEach { (fieldName, denyList) ->
                subDenyLists[fieldName] = denyList
            }
            return this
        }

        /**
         * Copies both collections, so later builder calls do not change lists that were already
         * built.
         */
        fun build(): ReportDenyListImpl {
            return ReportDenyListImpl(
                deniedFields = deniedFields.toSet(),
                subReportDenyLists = subDenyLists.toMap()
            )
        }

    }

    companion object {

        @JvmStatic
        fun createDefault(): DenyList {
            // With no denied fields and no sub lists, every key and path is allowed.
            return ReportDenyListImpl()
        }

        @JvmStatic
        fun create(block: Builder.() -> Unit): DenyList {
            // Runs the block against a fresh builder, then builds the result.
            return builder().apply { block() }.build()
        }

        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }
    }
}
