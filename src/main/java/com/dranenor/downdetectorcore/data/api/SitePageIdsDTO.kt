package com.dranenor.downdetectorcore.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wrapper holding a list of page ids.
 *
 */
@Serializable
data class SitePageIdsDTO(

    @SerialName("pages")
    val pageIds: List<String>,

    )
