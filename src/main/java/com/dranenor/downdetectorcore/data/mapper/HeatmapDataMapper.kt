/*
 * Contract for turning one heatmap cluster DTO into its domain counterpart, one cluster per call.
 */
package com.dranenor.downdetectorcore.data.mapper

import com.dranenor.downdetectorcore.data.api.DdHeatmapClusterDTO
import com.dranenor.downdetectorcore.domain.DdHeatmapCluster

interface HeatmapDataMapper {
    fun mapDtoToDomain(dto: DdHeatmapClusterDTO): DdHeatmapCluster
}
