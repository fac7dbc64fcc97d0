/*
 * Maps a heatmap cluster DTO to the domain cluster by copying count, latitude and longitude
 * unchanged, with mapDtoToDomain delegating straight to the private extension.
 */
package com.dranenor.downdetectorcore.data.mapper

import com.dranenor.downdetectorcore.data.api.DdHeatmapClusterDTO
import com.dranenor.downdetectorcore.domain.DdHeatmapCluster

class HeatmapDataMapperImpl : HeatmapDataMapper {

    private fun DdHeatmapClusterDTO.toDomainSite() =
        DdHeatmapCluster(
            count = count,
            lat = lat,
            lng = lng
        )

    override fun mapDtoToDomain(dto: DdHeatmapClusterDTO): DdHeatmapCluster {
        return dto.toDomainSite()
    }
}
