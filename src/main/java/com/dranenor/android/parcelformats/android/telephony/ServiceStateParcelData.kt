/*
 * Turns the bytes a ServiceState writes to a parcel into one of eight layout-specific data
 * classes, and gives every layout the same nullable view so report code can read fields without
 * knowing which platform wrote them. Each subclass's companion chains element codecs in parcel
 * order and passes the resulting reader through required, which turns a non-matching parse into an
 * IllegalArgumentException. The outer companion wraps each reader from ParcelTransformListProvider
 * so that exception becomes null again, then hands the list to
 * ParcelFormat2.parcelableToValueAndData. The list and the parser behind pairParser are both built
 * lazily on first use and then shared by every call.
 */
package com.dranenor.android.parcelformats.android.telephony

import android.os.Parcel
import android.telephony.NetworkRegistrationInfo
import android.telephony.ServiceState
import com.dranenor.android.parcelformats.fakes.FakeNetworkRegistrationState
import com.dranenor.android.parcelutils.ParcelFormat2
import com.dranenor.android.parcelutils.ParcelReadWrite
import com.dranenor.android.parcelutils.ParcelReadWrite.BooleanCodec
import com.dranenor.android.parcelutils.ParcelReadWrite.IntArrayCodec
import com.dranenor.android.parcelutils.ParcelReadWrite.IntCodec
import com.dranenor.android.parcelutils.ParcelReadWrite.NonNullStringCodec
import com.dranenor.android.parcelutils.listCodec
import com.dranenor.android.parcelutils.withElement0
import com.dranenor.android.parcelutils.withElement1
import com.dranenor.android.parcelutils.withElement10
import com.dranenor.android.parcelutils.withElement11
import com.dranenor.android.parcelutils.withElement2
import com.dranenor.android.parcelutils.withElement3
import com.dranenor.android.parcelutils.withElement4
import com.dranenor.android.parcelutils.withElement5
import com.dranenor.android.parcelutils.withElement6
import com.dranenor.android.parcelutils.withElement7
import com.dranenor.android.parcelutils.withElement8
import com.dranenor.android.parcelutils.withElement9

/**
 * The fields of a ServiceState as its parcel holds them, one subclass per platform layout (V21 is
 * Android 5.0 ... V30 is Android 11, which later versions still write). The V*ParcelTransform
 * objects turn the values read in parcel order into a subclass.
 *
 * The members below are what ServiceStateReportFactory reads; a layout that lacks a field answers
 * null for it (the roaming types and radio technologies moved into the registration infos in V29).
 */
sealed class ServiceStateParcelData {

    /** mNetworkId (the report's cdmaNetworkId). */
    abstract val signal: Int?

    /** mSystemId (the report's cdmaSystemId). */
    abstract val channel: Int?

    /** mChannelNumber, from V28. */
    abstract val subId: Int?

    /** mVoiceRoamingType, V22 to V28. */
    abstract val priorityValue: Int?

    /** mDataRoamingType, V22 to V28. */
    abstract fun primaryValue(): Int?

    /** mOperatorAlphaLongRaw, from V29. */
    abstract fun description(): String?

    /** mOperatorAlphaShortRaw, from V29. */
    abstract val displayName: String?

    /** mIsEmergencyOnly. */
    abstract val isValid: Boolean?

    /** mRilVoiceRadioTechnology, V21 to V28. */
    abstract val secondaryInt: Int?

    /** mRilDataRadioTechnology, V21 to V28. */
    abstract val primaryInt: Int?

    /** mLteEarfcnRsrpBoost (mArfcnRsrpBoost in V30), from V26. */
    abstract fun secondaryValue(): Int?

    /** mNrFrequencyRange, from V29. */
    abstract fun quinaryValue(): Int?

    /** mIsIwlanPreferred, from V29. */
    abstract val isRoaming: Boolean?

    /** mIsDataRoamingFromRegistration, V23 to V28 and V30. */
    abstract val isRegistered: Boolean?

    /** mIsUsingCarrierAggregation, V25 to V28. */
    abstract val isConnected: Boolean?

    /** mDataRegState. */
    abstract val type: Int?

    /** mCellBandwidths, from V28. */
    abstract val bands: IntArray?

    /** mNetworkRegistrationInfos, from V29 (V28 holds the hidden NetworkRegistrationState). */
    abstract val registrationInfos: List<NetworkRegistrationInfo>?

    data class V21(
        val mVoiceRegState: Int,
        val mDataRegState: Int,
        val mRoaming: Boolean,
        val mOperatorAlphaLong: String,
        val mOperatorAlphaShort: String,
        val mOperatorNumeric: String,
        val mIsManualNetworkSelection: Boolean,
        val mRilVoiceRadioTechnology: Int,
        val mRilDataRadioTechnology: Int,
        val mCssIndicator: Boolean,
        val mNetworkId: Int,
        val mSystemId: Int,
        val mCdmaRoamingIndicator: Int,
        val mCdmaDefaultRoamingIndicator: Int,
        val mCdmaEriIconIndex: Int,
        val mCdmaEriIconMode: Int,
        val mIsEmergencyOnly: Boolean
    ) : ServiceStateParcelData() {
        // Each getter reads a constructor field on every call, with nothing cached. Members a
        // layout lacks answer a constant null rather than a default number, so a caller can tell
        // an absent field from a zero.
        override val signal: Int? get() = mNetworkId
        override val channel: Int? get() = mSystemId
        override val subId: Int? get() = null
        override val priorityValue: Int? get() = null
        override fun primaryValue(): Int? = null
        override fun description(): String? = null
        override val displayName: String? get() = null
        // isValid is backed by a non-null Boolean field, so for any parsed V21 it is never null
        // even though the abstract type allows it.
        override val isValid: Boolean? get() = mIsEmergencyOnly
        override val secondaryInt: Int? get() = mRilVoiceRadioTechnology
        override val primaryInt: Int? get() = mRilDataRadioTechnology
        override fun secondaryValue(): Int? = null
        override fun quinaryValue(): Int? = null
        override val isRoaming: Boolean? get() = null
        override val isRegistered: Boolean? get() = null
        override val isConnected: Boolean? get() = null
        // type reads mDataRegState, the second int in the parcel. mVoiceRegState, read first,
        // stays on the object but is not exposed through the common view. The same holds for
        // mRoaming, the operator strings and the CDMA indicator fields.
        override val type: Int? get() = mDataRegState
        override val bands: IntArray? get() = null
        override val registrationInfos: List<NetworkRegistrationInfo>? get() = null

        // The format's element groups line up with the constructor parameters in order: 2 ints, 1
        // boolean (mRoaming), 3 strings, 1 boolean, 2 ints, 1 boolean, 6 ints and 1 boolean, which
        // is 17 values for 17 parameters. Adding or moving a field means changing this chain and
        // the constructor together.
        companion object {
            /**
             * Built once, when the companion is first used, and shared by every reader that
             * parcelTransform returns.
             */
            private val format = ParcelFormat2
                .withElement0(ParcelReadWrite.tuple2Codec(IntCodec))
                .withElement1(BooleanCodec)
                .withElement2(ParcelReadWrite.tuple3Codec(NonNullStringCodec))
                .withElement3(BooleanCodec)
                .withElement4(ParcelReadWrite.tuple2Codec(IntCodec))
                .withElement5(BooleanCodec)
                .withElement6(ParcelReadWrite.tuple6Codec(IntCodec))
                .withElement7(BooleanCodec)

            /**
             * Each call wraps the same format in a fresh required function. The name "V21" only
             * appears in the exception message thrown when a parcel does not read as this layout.
             */
            fun parcelTransform(): (Int) -> (Parcel) -> ServiceStateParcelData =
                required("V21", format.readAtPosition(V21ParcelTransform))
        }
    }

    /**
     * Compared with V21, the single mRoaming flag gives way to voice and data roaming-type ints,
     * and the one operator triple becomes a voice triple followed by a data triple. That is why
     * the first int group grows from two to four values and the string group from three to six.
     */
    data class V22(
        val mVoiceRegState: Int,
        val mDataRegState: Int,
        val mVoiceRoamingType: Int,
        val mDataRoamingType: Int,
        val mVoiceOperatorAlphaLong: String,
        val mVoiceOperatorAlphaShort: String,
        val mVoiceOperatorNumeric: String,
        val mDataOperatorAlphaLong: String,
        val mDataOperatorAlphaShort: String,
        val mDataOperatorNumeric: String,
        val mIsManualNetworkSelection: Boolean,
        val mRilVoiceRadioTechnology: Int,
        val mRilDataRadioTechnology: Int,
        val mCssIndicator: Boolean,
        val mNetworkId: Int,
        val mSystemId: Int,
        val mCdmaRoamingIndicator: Int,
        val mCdmaDefaultRoamingIndicator: Int,
        val mCdmaEriIconIndex: Int,
        val mCdmaEriIconMode: Int,
        val mIsEmergencyOnly: Boolean
    ) : ServiceStateParcelData() {
        override val signal: Int? get() = mNetworkId
        override val channel: Int? get() = mSystemId
        override val subId: Int? get() = null
        /**
         * priorityValue and primaryValue answer the two roaming-type ints, which V21 does not
         * carry and so answers null for.
         */
        override val priorityValue: Int? get() = mVoiceRoamingType
        override fun primaryValue(): Int? = mDataRoamingType
        override fun description(): String? = null
        override val displayName: String? get() = null
        override val isValid: Boolean? get() = mIsEmergencyOnly
        override val secondaryInt: Int? get() = mRilVoiceRadioTechnology
        override val primaryInt: Int? get() = mRilDataRadioTechnology
        override fun secondaryValue(): Int? = null
        override fun quinaryValue(): Int? = null
        override val isRoaming: Boolean? get() = null
        override val isRegistered: Boolean? get() = null
        override val isConnected: Boolean? get() = null
        override val type: Int? get() = mDataRegState
        override val bands: IntArray? get() = null
        override val registrationInfos: List<NetworkRegistrationInfo>? get() = null

        /**
         * 4 + 6 + 1 + 2 + 1 + 6 + 1 = 21 values for 21 parameters. The four-int group holds both
         * registration states and then both roaming types, and the six-string group holds the
         * voice triple before the data triple.
         */
        companion object {
            private val format = ParcelFormat2
                .withElement0(ParcelReadWrite.tuple4Codec(IntCodec))
                .withElement1(ParcelReadWrite.tuple6Codec(NonNullStringCodec))
                .withElement2(BooleanCodec)
                .withElement3(ParcelReadWrite.tuple2Codec(IntCodec))
                .withElement4(BooleanCodec)
                .withElement5(ParcelReadWrite.tuple6Codec(IntCodec))
                .withElement6(BooleanCodec)

            /**
             * Same wrapping as V21's reader, with "V22" in the failure message.
             */
            fun parcelTransform(): (Int) -> (Parcel) -> ServiceStateParcelData =
                required("V22", format.readAtPosition(V22ParcelTransform))
        }
    }

    /**
     * Differs from V22 only by a trailing mIsDataRoamingFromRegistration, which is read together
     * with mIsEmergencyOnly as the final two-boolean group.
     */
    data class V23(
        val mVoiceRegState: Int,
        val mDataRegState: Int,
        val mVoiceRoamingType: Int,
        val mDataRoamingType: Int,
        val mVoiceOperatorAlphaLong: String,
        val mVoiceOperatorAlphaShort: String,
        val mVoiceOperatorNumeric: String,
        val mDataOperatorAlphaLong: String,
        val mDataOperatorAlphaShort: String,
        val mDataOperatorNumeric: String,
        val mIsManualNetworkSelection: Boolean,
        val mRilVoiceRadioTechnology: Int,
        val mRilDataRadioTechnology: Int,
        val mCssIndicator: Boolean,
        val mNetworkId: Int,
        val mSystemId: Int,
        val mCdmaRoamingIndicator: Int,
        val mCdmaDefaultRoamingIndicator: Int,
        val mCdmaEriIconIndex: Int,
        val mCdmaEriIconMode: Int,
        val mIsEmergencyOnly: Boolean,
        val mIsDataRoamingFromRegistration: Boolean
    ) : ServiceStateParcelData() {
        override val signal: Int? get() = mNetworkId
        override val channel: Int? get() = mSystemId
        override val subId: Int? get() = null
        override val priorityValue: Int? get() = mVoiceRoamingType
        override fun primaryValue(): Int? = mDataRoamingType
        override fun description(): String? = null
        override val displayName: String? get() = null
        override val isValid: Boolean? get() = mIsEmergencyOnly
        override val secondaryInt: Int? get() = mRilVoiceRadioTechnology
        override val primaryInt: Int? get() = mRilDataRadioTechnology
        override fun secondaryValue(): Int? = null
        override fun quinaryValue(): Int? = null
        override val isRoaming: Boolean? get() = null
        /**
         * This is the first layout in which isRegistered is non-null.
         */
        override val isRegistered: Boolean? get() = mIsDataRoamingFromRegistration
        override val isConnected: Boolean? get() = null
        override val type: Int? get() = mDataRegState
        override val bands: IntArray? get() = null
        override val registrationInfos: List<NetworkRegistrationInfo>? get() = null

        companion object {
            /**
             * The only change from V22's chain is element 6, which reads two booleans instead of
             * one, for 22 values.
             */
            private val format = ParcelFormat2
                .withElement0(ParcelReadWrite.tuple4Codec(IntCodec))
                .withElement1(ParcelReadWrite.tuple6Codec(NonNullStringCodec))
                .withElement2(BooleanCodec)
                .withElement3(ParcelReadWrite.tuple2Codec(IntCodec))
                .withElement4(BooleanCodec)
                .withElement5(ParcelReadWrite.tuple6Codec(IntCodec))
                .withElement6(ParcelReadWrite.tuple2Codec(BooleanCodec))

            /**
             * Same wrapping, named "V23" in the failure message.
             */
            fun parcelTransform(): (Int) -> (Parcel) -> ServiceStateParcelData =
                required("V23", format.readAtPosition(V23ParcelTransform))
        }
    }

    /**
     * Appends mIsUsingCarrierAggregation, which widens the final boolean group to three:
     * emergency-only, data roaming from registration, then carrier aggregation. That makes 23
     * values.
     */
    data class V25(
        val mVoiceRegState: Int,
        val mDataRegState: Int,
        val mVoiceRoamingType: Int,
        val mDataRoamingType: Int,
        val mVoiceOperatorAlphaLong: String,
        val mVoiceOperatorAlphaShort: String,
        val mVoiceOperatorNumeric: String,
        val mDataOperatorAlphaLong: String,
        val mDataOperatorAlphaShort: String,
        val mDataOperatorNumeric: String,
        val mIsManualNetworkSelection: Boolean,
        val mRilVoiceRadioTechnology: Int,
        val mRilDataRadioTechnology: Int,
        val mCssIndicator: Boolean,
        val mNetworkId: Int,
        val mSystemId: Int,
        val mCdmaRoamingIndicator: Int,
        val mCdmaDefaultRoamingIndicator: Int,
        val mCdmaEriIconIndex: Int,
        val mCdmaEriIconMode: Int,
        val mIsEmergencyOnly: Boolean,
        val mIsDataRoamingFromRegistration: Boolean,
        val mIsUsingCarrierAggregation: Boolean
    ) : ServiceStateParcelData() {
        override val signal: Int? get() = mNetworkId
        override val channel: Int? get() = mSystemId
        override val subId: Int? get() = null
        override val priorityValue: Int? get() = mVoiceRoamingType
        override fun primaryValue(): Int? = mDataRoamingType
        override fun description(): String? = null
        override val displayName: String? get() = null
        override val isValid: Boolean? get() = mIsEmergencyOnly
        override val secondaryInt: Int? get() = mRilVoiceRadioTechnology
        override val primaryInt: Int? get() = mRilDataRadioTechnology
        override fun secondaryValue(): Int? = null
        override fun quinaryValue(): Int? = null
        override val isRoaming: Boolean? get() = null
        override val isRegistered: Boolean? get() = mIsDataRoamingFromRegistration
        /**
         * isConnected is only ever non-null for V25, V26 and V28; both newer layouts answer null.
         */
        override val isConnected: Boolean? get() = mIsUsingCarrierAggregation
        override val type: Int? get() = mDataRegState
        override val bands: IntArray? get() = null
        override val registrationInfos: List<NetworkRegistrationInfo>? get() = null

        companion object {
            /**
             * Identical to V23's chain except that element 6 is now tuple3Codec(BooleanCodec).
             */
            private val format = ParcelFormat2
                .withElement0(ParcelReadWrite.tuple4Codec(IntCodec))
                .withElement1(ParcelReadWrite.tuple6Codec(NonNullStringCodec))
                .withElement2(BooleanCodec)
                .withElement3(ParcelReadWrite.tuple2Codec(IntCodec))
                .withElement4(BooleanCodec)
                .withElement5(ParcelReadWrite.tuple6Codec(IntCodec))
                .withElement6(ParcelReadWrite.tuple3Codec(BooleanCodec))

            fun parcelTransform(): (Int) -> (Parcel) -> ServiceStateParcelData =
                required("V25", format.readAtPosition(V25ParcelTransform))
        }
    }

    /**
     * Appends one int, mLteEarfcnRsrpBoost, read as element 7 after the three booleans, for 24
     * values.
     */
    data class V26(
        val mVoiceRegState: Int,
        val mDataRegState: Int,
        val mVoiceRoamingType: Int,
        val mDataRoamingType: Int,
        val mVoiceOperatorAlphaLong: String,
        val mVoiceOperatorAlphaShort: String,
        val mVoiceOperatorNumeric: String,
        val mDataOperatorAlphaLong: String,
        val mDataOperatorAlphaShort: String,
        val mDataOperatorNumeric: String,
        val mIsManualNetworkSelection: Boolean,
        val mRilVoiceRadioTechnology: Int,
        val mRilDataRadioTechnology: Int,
        val mCssIndicator: Boolean,
        val mNetworkId: Int,
        val mSystemId: Int,
        val mCdmaRoamingIndicator: Int,
        val mCdmaDefaultRoamingIndicator: Int,
        val mCdmaEriIconIndex: Int,
        val mCdmaEriIconMode: Int,
        val mIsEmergencyOnly: Boolean,
        val mIsDataRoamingFromRegistration: Boolean,
        val mIsUsingCarrierAggregation: Boolean,
        val mLteEarfcnRsrpBoost: Int
    ) : ServiceStateParcelData() {
        override val signal: Int? get() = mNetworkId
        override val channel: Int? get() = mSystemId
        override val subId: Int? get() = null
        override val priorityValue: Int? get() = mVoiceRoamingType
        override fun primaryValue(): Int? = mDataRoamingType
        override fun description(): String? = null
        override val displayName: String? get() = null
        override val isValid: Boolean? get() = mIsEmergencyOnly
        override val secondaryInt: Int? get() = mRilVoiceRadioTechnology
        override val primaryInt: Int? get() = mRilDataRadioTechnology
        /**
         * From this layout on, secondaryValue answers a number instead of null.
         */
        override fun secondaryValue(): Int? = mLteEarfcnRsrpBoost
        override fun quinaryValue(): Int? = null
        override val isRoaming: Boolean? get() = null
        override val isRegistered: Boolean? get() = mIsDataRoamingFromRegistration
        override val isConnected: Boolean? get() = mIsUsingCarrierAggregation
        override val type: Int? get() = mDataRegState
        override val bands: IntArray? get() = null
        override val registrationInfos: List<NetworkRegistrationInfo>? get() = null

        companion object {
            /**
             * Element 7 is a single IntCodec, so a parcel from V25 that ends after the booleans
             * cannot satisfy this chain's byte count.
             */
            private val format = ParcelFormat2
                .withElement0(ParcelReadWrite.tuple4Codec(IntCodec))
                .withElement1(ParcelReadWrite.tuple6Codec(NonNullStringCodec))
                .withElement2(BooleanCodec)
                .withElement3(ParcelReadWrite.tuple2Codec(IntCodec))
                .withElement4(BooleanCodec)
                .withElement5(ParcelReadWrite.tuple6Codec(IntCodec))
                .withElement6(ParcelReadWrite.tuple3Codec(BooleanCodec))
                .withElement7(IntCodec)

            fun parcelTransform(): (Int) -> (Parcel) -> ServiceStateParcelData =
                required("V26", format.readAtPosition(V26ParcelTransform))
        }
    }

    /**
     * Appends the registration-state list, mChannelNumber and mCellBandwidths, for 27 values.
     * Because a data class's generated equals and hashCode use an IntArray's identity rather than
     * its contents, two V28 objects with equal bandwidths but separate arrays compare unequal.
     */
    data class V28(
        val mVoiceRegState: Int,
        val mDataRegState: Int,
        val mVoiceRoamingType: Int,
        val mDataRoamingType: Int,
        val mVoiceOperatorAlphaLong: String,
        val mVoiceOperatorAlphaShort: String,
        val mVoiceOperatorNumeric: String,
        val mDataOperatorAlphaLong: String,
        val mDataOperatorAlphaShort: String,
        val mDataOperatorNumeric: String,
        val mIsManualNetworkSelection: Boolean,
        val mRilVoiceRadioTechnology: Int,
        val mRilDataRadioTechnology: Int,
        val mCssIndicator: Boolean,
        val mNetworkId: Int,
        val mSystemId: Int,
        val mCdmaRoamingIndicator: Int,
        val mCdmaDefaultRoamingIndicator: Int,
        val mCdmaEriIconIndex: Int,
        val mCdmaEriIconMode: Int,
        val mIsEmergencyOnly: Boolean,
        val mIsDataRoamingFromRegistration: Boolean,
        val mIsUsingCarrierAggregation: Boolean,
        val mLteEarfcnRsrpBoost: Int,
        val mNetworkRegistrationStates: List<FakeNetworkRegistrationState>,
        val mChannelNumber: Int,
        val mCellBandwidths: IntArray
    ) : ServiceStateParcelData() {
        override val signal: Int? get() = mNetworkId
        override val channel: Int? get() = mSystemId
        /**
         * subId reads mChannelNumber, the int read right after the registration-state list.
         */
        override val subId: Int? get() = mChannelNumber
        override val priorityValue: Int? get() = mVoiceRoamingType
        override fun primaryValue(): Int? = mDataRoamingType
        override fun description(): String? = null
        override val displayName: String? get() = null
        override val isValid: Boolean? get() = mIsEmergencyOnly
        override val secondaryInt: Int? get() = mRilVoiceRadioTechnology
        override val primaryInt: Int? get() = mRilDataRadioTechnology
        override fun secondaryValue(): Int? = mLteEarfcnRsrpBoost
        override fun quinaryValue(): Int? = null
        override val isRoaming: Boolean? get() = null
        override val isRegistered: Boolean? get() = mIsDataRoamingFromRegistration
        override val isConnected: Boolean? get() = mIsUsingCarrierAggregation
        override val type: Int? get() = mDataRegState
        /**
         * The getter hands out the stored array itself, so a caller that writes into it changes
         * this object's value.
         */
        override val bands: IntArray? get() = mCellBandwidths
        /**
         * mNetworkRegistrationStates holds FakeNetworkRegistrationState objects, not
         * NetworkRegistrationInfo, so it is not exposed and registrationInfos stays null for V28.
         */
        override val registrationInfos: List<NetworkRegistrationInfo>? get() = null

        companion object {
            /**
             * Element 8 is the only element here built through listCodec on a Creator, keyed by
             * FakeNetworkRegistrationState.PARCEL_CLASS_NAME. Elements 9 and 10 are read after it,
             * so a list that consumes the wrong number of bytes shifts both the channel number and
             * the bandwidth array.
             */
            private val format = ParcelFormat2
                .withElement0(ParcelReadWrite.tuple4Codec(IntCodec))
                .withElement1(ParcelReadWrite.tuple6Codec(NonNullStringCodec))
                .withElement2(BooleanCodec)
                .withElement3(ParcelReadWrite.tuple2Codec(IntCodec))
                .withElement4(BooleanCodec)
                .withElement5(ParcelReadWrite.tuple6Codec(IntCodec))
                .withElement6(ParcelReadWrite.tuple3Codec(BooleanCodec))
                .withElement7(IntCodec)
                .withElement8(FakeNetworkRegistrationState.Creator.listCodec(FakeNetworkRegistrationState.PARCEL_CLASS_NAME))
                .withElement9(IntCodec)
                .withElement10(IntArrayCodec)

            /**
             * Same wrapping, named "V28" in the failure message.
             */
            fun parcelTransform(): (Int) -> (Parcel) -> ServiceStateParcelData =
                required("V28", format.readAtPosition(V28ParcelTransform))
        }
    }

    /**
     * Drops the roaming-type ints, both RIL radio technologies, mIsDataRoamingFromRegistration and
     * mIsUsingCarrierAggregation. It adds mNrFrequencyRange, the two raw operator strings and
     * mIsIwlanPreferred, and reads the registration list as platform NetworkRegistrationInfo. That
     * makes 25 values.
     */
    data class V29(
        val mVoiceRegState: Int,
        val mDataRegState: Int,
        val mVoiceOperatorAlphaLong: String,
        val mVoiceOperatorAlphaShort: String,
        val mVoiceOperatorNumeric: String,
        val mDataOperatorAlphaLong: String,
        val mDataOperatorAlphaShort: String,
        val mDataOperatorNumeric: String,
        val mIsManualNetworkSelection: Boolean,
        val mCssIndicator: Boolean,
        val mNetworkId: Int,
        val mSystemId: Int,
        val mCdmaRoamingIndicator: Int,
        val mCdmaDefaultRoamingIndicator: Int,
        val mCdmaEriIconIndex: Int,
        val mCdmaEriIconMode: Int,
        val mIsEmergencyOnly: Boolean,
        val mLteEarfcnRsrpBoost: Int,
        val mNetworkRegistrationInfos: List<NetworkRegistrationInfo>,
        val mChannelNumber: Int,
        val mCellBandwidths: IntArray,
        val mNrFrequencyRange: Int,
        val mOperatorAlphaLongRaw: String,
        val mOperatorAlphaShortRaw: String,
        val mIsIwlanPreferred: Boolean
    ) : ServiceStateParcelData() {
        /**
         * The CDMA network and system ids keep their V21 meaning, so signal and channel are
         * non-null in every layout.
         */
        override val signal: Int? get() = mNetworkId
        override val channel: Int? get() = mSystemId
        override val subId: Int? get() = mChannelNumber
        override val priorityValue: Int? get() = null
        override fun primaryValue(): Int? = null
        override fun description(): String? = mOperatorAlphaLongRaw
        override val displayName: String? get() = mOperatorAlphaShortRaw
        override val isValid: Boolean? get() = mIsEmergencyOnly
        override val secondaryInt: Int? get() = null
        override val primaryInt: Int? get() = null
        override fun secondaryValue(): Int? = mLteEarfcnRsrpBoost
        override fun quinaryValue(): Int? = mNrFrequencyRange
        /**
         * isRoaming reads mIsIwlanPreferred, the last boolean in the parcel, and is null for every
         * layout before V29.
         */
        override val isRoaming: Boolean? get() = mIsIwlanPreferred
        /**
         * Null here even though V28 and V30 both set it, so a caller cannot assume this member
         * stays filled as layouts get newer.
         */
        override val isRegistered: Boolean? get() = null
        override val isConnected: Boolean? get() = null
        override val type: Int? get() = mDataRegState
        override val bands: IntArray? get() = mCellBandwidths
        /**
         * The list returned is the one the ListCodec in element 6 produced, handed out as is.
         */
        override val registrationInfos: List<NetworkRegistrationInfo>? get() = mNetworkRegistrationInfos

        companion object {
            /**
             * Groups in order: 2 ints, 6 strings, 2 booleans (manual selection, css), 6 CDMA ints,
             * the emergency boolean, the boost int, the list, the channel int, the bandwidth
             * array, the NR range int, 2 raw strings and the iwlan boolean, for 25 values. Element
             * 6 uses ListCodec with V29ClassLoader and V29ParcelClass instead of listCodec.
             */
            private val format = ParcelFormat2
                .withElement0(ParcelReadWrite.tuple2Codec(IntCodec))
                .withElement1(ParcelReadWrite.tuple6Codec(NonNullStringCodec))
                .withElement2(ParcelReadWrite.tuple2Codec(BooleanCodec))
                .withElement3(ParcelReadWrite.tuple6Codec(IntCodec))
                .withElement4(BooleanCodec)
                .withElement5(IntCodec)
                .withElement6(ParcelReadWrite.ListCodec(V29ClassLoader, V29ParcelClass))
                .withElement7(IntCodec)
                .withElement8(IntArrayCodec)
                .withElement9(IntCodec)
                .withElement10(ParcelReadWrite.tuple2Codec(NonNullStringCodec))
                .withElement11(BooleanCodec)

            /**
             * Same wrapping, named "V29" in the failure message.
             */
            fun parcelTransform(): (Int) -> (Parcel) -> ServiceStateParcelData =
                required("V29", format.readAtPosition(V29ParcelTransform))
        }
    }

    /**
     * Returns to a single operator triple, stores the boost as mArfcnRsrpBoost, and brings back
     * mIsDataRoamingFromRegistration just before mIsIwlanPreferred. That makes 23 values.
     */
    data class V30(
        val mVoiceRegState: Int,
        val mDataRegState: Int,
        val mOperatorAlphaLong: String,
        val mOperatorAlphaShort: String,
        val mOperatorNumeric: String,
        val mIsManualNetworkSelection: Boolean,
        val mCssIndicator: Boolean,
        val mNetworkId: Int,
        val mSystemId: Int,
        val mCdmaRoamingIndicator: Int,
        val mCdmaDefaultRoamingIndicator: Int,
        val mCdmaEriIconIndex: Int,
        val mCdmaEriIconMode: Int,
        val mIsEmergencyOnly: Boolean,
        val mArfcnRsrpBoost: Int,
        val mNetworkRegistrationInfos: List<NetworkRegistrationInfo>,
        val mChannelNumber: Int,
        val mCellBandwidths: IntArray,
        val mNrFrequencyRange: Int,
        val mOperatorAlphaLongRaw: String,
        val mOperatorAlphaShortRaw: String,
        val mIsDataRoamingFromRegistration: Boolean,
        val mIsIwlanPreferred: Boolean
    ) : ServiceStateParcelData() {
        override val signal: Int? get() = mNetworkId
        override val channel: Int? get() = mSystemId
        override val subId: Int? get() = mChannelNumber
        override val priorityValue: Int? get() = null
        override fun primaryValue(): Int? = null
        override fun description(): String? = mOperatorAlphaLongRaw
        override val displayName: String? get() = mOperatorAlphaShortRaw
        override val isValid: Boolean? get() = mIsEmergencyOnly
        override val secondaryInt: Int? get() = null
        override val primaryInt: Int? get() = null
        /**
         * mArfcnRsrpBoost sits at the same place in the chain, element 5, as the field V29 calls
         * mLteEarfcnRsrpBoost.
         */
        override fun secondaryValue(): Int? = mArfcnRsrpBoost
        override fun quinaryValue(): Int? = mNrFrequencyRange
        override val isRoaming: Boolean? get() = mIsIwlanPreferred
        /**
         * V30 is the only layout with both isRegistered and isRoaming non-null.
         */
        override val isRegistered: Boolean? get() = mIsDataRoamingFromRegistration
        override val isConnected: Boolean? get() = null
        override val type: Int? get() = mDataRegState
        override val bands: IntArray? get() = mCellBandwidths
        override val registrationInfos: List<NetworkRegistrationInfo>? get() = mNetworkRegistrationInfos

        companion object {
            /**
             * Differs from V29's chain in element 1 (three strings instead of six), in element 11
             * (two booleans instead of one), and in the loader and class given to ListCodec.
             */
            private val format = ParcelFormat2
                .withElement0(ParcelReadWrite.tuple2Codec(IntCodec))
                .withElement1(ParcelReadWrite.tuple3Codec(NonNullStringCodec))
                .withElement2(ParcelReadWrite.tuple2Codec(BooleanCodec))
                .withElement3(ParcelReadWrite.tuple6Codec(IntCodec))
                .withElement4(BooleanCodec)
                .withElement5(IntCodec)
                .withElement6(ParcelReadWrite.ListCodec(V30ClassLoader, V30ParcelClass))
                .withElement7(IntCodec)
                .withElement8(IntArrayCodec)
                .withElement9(IntCodec)
                .withElement10(ParcelReadWrite.tuple2Codec(NonNullStringCodec))
                .withElement11(ParcelReadWrite.tuple2Codec(BooleanCodec))

            /**
             * Same wrapping, named "V30" in the failure message.
             */
            fun parcelTransform(): (Int) -> (Parcel) -> ServiceStateParcelData =
                required("V30", format.readAtPosition(V30ParcelTransform))
        }
    }

    /**
     * Here the per-layout readers become the nullable list that the parser tries in turn. Each
     * reader throws through required when its layout does not fit, and the wrapper in
     * parcelTransformList catches that and answers null, so a mismatch never escapes as an
     * exception.
     */
    companion object {
        /**
         * One reader per layout, newest first. Given the number of bytes the ServiceState wrote,
         * each reads from the start and answers null unless it read exactly that many bytes.
         */
        val parcelTransformList: List<(Int) -> (Parcel) -> ServiceStateParcelData?> by lazy {
            // Each provider entry is curried: it first takes the byte count, then the parcel. The
            // wrapper keeps that shape and calls transform(dataSize) once per byte count, outside
            // the per-parcel lambda.
            ParcelTransformListProvider().map { transform ->
                { dataSize: Int ->
                    val read = transform(dataSize)
                    // The explicit nullable type lets this lambda answer null, which the non-null
                    // readers from required cannot do.
                    val checked: (Parcel) -> ServiceStateParcelData? = { parcel ->
                        try {
                            // An IllegalArgumentException here comes either from required, when
                            // the layout's reader answered null, or from a codec that rejects the
                            // bytes. Both are handled the same way.
                            read(parcel)
                        } catch (e: IllegalArgumentException) {
                            // Null marks this layout as not matching so the next reader in the
                            // list can be tried. Exceptions of any other type are not caught and
                            // propagate to the caller.
                            null
                        }
                    }
                    // Returned as the per-parcel reader for this byte count.
                    checked
                }
            }
        }

        /**
         * Forces parcelTransformList on its first use. After that, every pairParser call returns
         * this one function instance.
         */
        private val PAIR_PARSER: (ServiceState) -> Pair<ServiceStateParcelData?, String> by lazy {
            ParcelFormat2.parcelableToValueAndData<ServiceState, ServiceStateParcelData>(parcelTransformList)
        }

        /**
         * Writes the service state to a parcel and gives the first layout that reads it back whole
         * (null when none does) with the Base64 of the parcel's bytes.
         */
        fun pairParser(): (ServiceState) -> Pair<ServiceStateParcelData?, String> = PAIR_PARSER

        /** The layout's name, recorded in the report's parcel metadata. */
        fun variantOf(parcelData: ServiceStateParcelData): String = when (parcelData) {
            is V21 -> "V21"
            is V22 -> "V22"
            is V23 -> "V23"
            is V25 -> "V25"
            is V26 -> "V26"
            is V28 -> "V28"
            is V29 -> "V29"
            is V30 -> "V30"
        }

        /**
         * A layout's reader as the transform list types it: a parcel of another layout throws
         * IllegalArgumentException instead of answering null.
         */
        private fun <D : ServiceStateParcelData> required(
            name: String,
            read: (Int) -> (Parcel) -> D?
        ): (Int) -> (Parcel) -> ServiceStateParcelData = { dataSize ->
            val reader = read(dataSize)
            val parse: (Parcel) -> ServiceStateParcelData = { parcel ->
                reader(parcel) ?: throw IllegalArgumentException("Not a $name ServiceState parcel")
            }
            parse
        }
    }
}
