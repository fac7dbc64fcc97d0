/*
 * Converts the subscription type enum to and from a plain string, so that it is encoded as the
 * enum's value text.
 */
package com.dranenor.speedtest.useraccounts

import com.dranenor.speedtestapi.model.UserSubscription
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubscriptionTypeNameSerializer : KSerializer<UserSubscription.SubscriptionTypeNameEnum> {
  /**
   * Declaring a primitive string kind tells formats such as JSON that this field is a bare string.
   */
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("SubscriptionTypeName", PrimitiveKind.STRING)
  /**
   * The decoded text is passed to fromValue, so a round trip works only for strings that match
   * what serialize writes from value.
   */
  override fun deserialize(decoder: Decoder): UserSubscription.SubscriptionTypeNameEnum =
      UserSubscription.SubscriptionTypeNameEnum.fromValue(decoder.decodeString())
  override fun serialize(encoder: Encoder, value: UserSubscription.SubscriptionTypeNameEnum) =
      encoder.encodeString(value.value)
}
