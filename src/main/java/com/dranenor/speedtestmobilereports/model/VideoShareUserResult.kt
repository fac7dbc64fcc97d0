/*
 * Holds one user's video test result as a kotlinx.serialization data class; every field is
 * nullable and defaults to null, so JSON missing any key still decodes.
 */
package com.dranenor.speedtestmobilereports.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VideoShareUserResult(
  @SerialName("testQuality") var testQuality: TestQuality? = null,
  @SerialName("maxResolution") var maxResolution: String? = null,
  @SerialName("stallPercentage") var stallPercentage: Float? = null,
  @SerialName("loadTimeMs") var loadTimeMs: Int? = null,
  @SerialName("displayProvider") var displayProvider: String? = null,
  @SerialName("connectionType") var connectionType: String? = null,
  @SerialName("resultDate") var resultDate: String? = null,
) {

  /**
   * Constants are serialized by name, so the JSON values are lowercase "good" and "bad".
   */
  @Serializable
  enum class TestQuality { good, bad }
}
