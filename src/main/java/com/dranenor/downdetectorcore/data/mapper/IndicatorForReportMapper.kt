package com.dranenor.downdetectorcore.data.mapper

import com.dranenor.downdetectorcore.data.api.ReportIndicatorDTO
import com.dranenor.downdetectorcore.domain.SiteIndicatorForReport

/**
 * Turns a reportable problem kind of the API into the domain's, labelled in the given language
 * when the API has that translation, else in any it has, else by its slug.
 */
interface IndicatorForReportMapper {
    fun mapDtoToDomain(dto: ReportIndicatorDTO): SiteIndicatorForReport
}

class IndicatorForReportMapperImpl(private val language: String = "en") : IndicatorForReportMapper {
    override fun mapDtoToDomain(dto: ReportIndicatorDTO) = SiteIndicatorForReport(
        id = dto.id,
        slug = dto.slug,
        name = dto.translations[language]
            ?: dto.translations.values.firstOrNull { it != null }
            ?: dto.slug,
        parentId = dto.parentId,
        children = dto.children.filterNotNull(),
    )
}
