/*
 * Maps a DeviceReport and an optional FCM token onto the API's UserIdentifiersDevice model, one
 * builder call per field.
 */
package com.dranenor.speedtest.api

import com.dranenor.speedtestapi.model.UserIdentifiersDevice
import com.dranenor.speedtestapi.model.UserIdentifiersDevicePushToken
import com.dranenor.speedtestengine.reporting.models.DeviceReport

class UserIdentifiersFactory {

    companion object {
        /**
         * Null or empty input gives null; any other token is wrapped with type FCM.
         */
        private fun createPushToken(
                fcmToken: String?
        ): UserIdentifiersDevicePushToken? {
            return if (fcmToken.isNullOrEmpty()) {
                null
            } else {
                UserIdentifiersDevicePushToken()
                        .token(fcmToken)
                        .type(UserIdentifiersDevicePushToken.TypeEnum.FCM)
            }
        }

        /**
         * androidId fills both id and androidId. androidApi is widened to Long, and
         * telephonyPhoneType is widened only when present, so null stays null. For example, an
         * empty fcmToken leaves pushToken null.
         */
        fun buildDeviceIdentifiers(
                deviceReport: DeviceReport,
                fcmToken: String?
        ): UserIdentifiersDevice {

            return UserIdentifiersDevice()
                    .id(deviceReport.androidId)
                    .model(deviceReport.model)
                    .platform(deviceReport.platform)
                    .androidApi(deviceReport.androidApi.toLong())
                    .fingerprint(deviceReport.fingerprint)
                    .brand(deviceReport.brand)
                    .product(deviceReport.product)
                    .hardware(deviceReport.hardware)
                    .buildId(deviceReport.buildId)
                    .manufacturer(deviceReport.manufacturer)
                    .isRooted(deviceReport.isRooted())
                    .radio(deviceReport.radio)
                    .guid(deviceReport.guid)
                    .androidId(deviceReport.androidId)
                    .telephonyDeviceId(deviceReport.telephonyDeviceId)
                    .telephonyImei(deviceReport.telephonyImei)
                    .telephonyMeid(deviceReport.telephonyMeid)
                    .telephonyPhoneType(deviceReport.telephonyPhoneType?.toLong())
                    .pushToken(createPushToken(fcmToken))
        }
    }

}
