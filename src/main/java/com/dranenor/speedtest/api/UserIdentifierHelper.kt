package com.dranenor.speedtest.api

import com.dranenor.speedtestapi.model.UserIdentifiersDevice
import com.dranenor.speedtestapi.model.UserIdentifiersDevicePushToken
import com.dranenor.speedtestengine.reporting.models.DeviceReport

class UserIdentifierHelper {
    companion object {
        /**
         * A null or empty token yields no push token object, so the device is sent with pushToken
         * null. Any token that is given is tagged as FCM.
         */
        private fun getDevicePushToken(pushToken: String?): UserIdentifiersDevicePushToken? {
            if (pushToken == null || pushToken.isEmpty()) return null
            return UserIdentifiersDevicePushToken()
                .token(pushToken)
                .type(UserIdentifiersDevicePushToken.TypeEnum.FCM)
        }

        /**
         * androidId fills both id and androidId. Integer fields widen to Long, and a null phone
         * type stays null.
         */
        fun getUserIdentifiersDevice(deviceReport: DeviceReport, pushToken: String?) : UserIdentifiersDevice {
            return UserIdentifiersDevice()
                .id(deviceReport.androidId())
                .model(deviceReport.model())
                .platform(deviceReport.platform())
                .androidApi(deviceReport.androidApi().toLong())
                .fingerprint(deviceReport.fingerprint())
                .brand(deviceReport.brand())
                .product(deviceReport.product())
                .hardware(deviceReport.hardware())
                .buildId(deviceReport.buildId())
                .manufacturer(deviceReport.manufacturer())
                .isRooted(deviceReport.isRooted)
                .radio(deviceReport.radio())
                .guid(deviceReport.guid())
                .androidId(deviceReport.androidId())
                .telephonyDeviceId(deviceReport.telephonyDeviceId())
                .telephonyImei(deviceReport.telephonyImei())
                .telephonyMeid(deviceReport.telephonyMeid())
                .telephonyPhoneType(deviceReport.telephonyPhoneType()?.toLong())
                .pushToken(getDevicePushToken(pushToken))
        }
    }
}
