package com.dranenor.speedtestengine.reporting

data class ReportDenyListImpl(
    private val deniedFields: Set<String> = emptySet(),
    private val subReportDenyLists: Map<String, DenyList> = emptyMap()
) : DenyList {

    override fun isAllowed(key: String): Boolean {
        return !(key in deniedFields)
    }

    override fun getSubList(key: String): DenyList {
        // An unknown key gets an empty list that allows everything.
        return subReportDenyLists[key] ?: ReportDenyListImpl()
    }

    override fun getSubListOrNull(key: String): DenyList? {
        return subReportDenyLists[key]
    }

    // Every part before the last must be allowed; once a part has no sub list, the rest of the path is allowed.
    override fun isPathAllowed(vararg path: String): Boolean {
        // An empty path throws here. Example: ("a","b") where "a" maps to a sub list denying "b"
        // gives false.
        val fieldName: String = path.last()
        return path
            .dropLast(1)
            .fold(this as DenyList?) { denyList, pathPart ->
                if (denyList == null) return true
                if (!denyList.isAllowed(pathPart)) return false
                denyList.getSubListOrNull(pathPart)
            }?.isAllowed(fieldName) ?: true
    }
}
