/*
 * Builds the device part of the user identifiers from a DeviceReport and an optional push token.
 * Every device field is copied straight from the report, and the push token is only attached when
 * one is present.
 */
package com.dranenor.speedtest.api

import com.dranenor.speedtestapi.model.UserIdentifiersDevice
import com.dranenor.speedtestapi.model.UserIdentifiersDevicePushToken
import com.dranenor.speedtestengine.reporting.models.DeviceReport

class UserIdentifierHelper {
    companion object {
        /**
         * A null or empty token yields null, so a device with no token is sent without a pushToken
         * object; a non-empty token is always tagged as FCM.
         */
        private fun getDevicePushToken(pushToken: String?): UserIdentifiersDevicePushToken? {
            if (pushToken == null || pushToken.isEmpty()) return null
            return UserIdentifiersDevicePushToken()
                .token(pushToken)
                .type(UserIdentifiersDevicePushToken.TypeEnum.FCM)
        }

        /**
         * Both id and androidId get the Android id. androidApi is widened to Long, and
         * telephonyPhoneType stays null when the report has none, thanks to the safe call.
         */
        fun getUserIdentifiersDevice(deviceReport: DeviceReport, pushToken: String?) : UserIdentifiersDevice {
            return UserIdentifiersDevice()
                .id(deviceReport.getAndroidId())
                .model(deviceReport.getModel())
                .platform(deviceReport.getPlatform())
                .androidApi(deviceReport.getAndroidApi().toLong())
                .fingerprint(deviceReport.getFingerprint())
                .brand(deviceReport.getBrand())
                .product(deviceReport.getProduct())
                .hardware(deviceReport.getHardware())
                .buildId(deviceReport.getBuildId())
                .manufacturer(deviceReport.getManufacturer())
                .isRooted(deviceReport.isRooted)
                .radio(deviceReport.getRadio())
                .guid(deviceReport.getGuid())
                .androidId(deviceReport.getAndroidId())
                .telephonyDeviceId(deviceReport.getTelephonyDeviceId())
                .telephonyImei(deviceReport.getTelephonyImei())
                .telephonyMeid(deviceReport.getTelephonyMeid())
                .telephonyPhoneType(deviceReport.getTelephonyPhoneType()?.toLong())
                .pushToken(getDevicePushToken(pushToken))
        }
    }
}
