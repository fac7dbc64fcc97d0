package com.dranenor.mobile4.screens.main.sidemenu.results.video

data class UiVideoResult(
    val guid: String,
    val date: Long?,
    val type: Int,
    var isSpeedtestVpn: Boolean?,
    var loadTime: Int?,
    var resolution: String?
) {
    /**
     * Equality compares date, type, load time and resolution only, not guid or isSpeedtestVpn.
     * hashCode uses the same fields as equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UiVideoResult

        if (date != other.date) return false
        if (type != other.type) return false
        if (loadTime != other.loadTime) return false
        if (resolution != other.resolution) return false

        return true
    }

    override fun hashCode(): Int {
        return java.util.Objects.hash(date, type, loadTime, resolution)
    }
}
