/*
 * Models each known parcel layout of the platform NetworkRegistrationInfo as one record class in a
 * sealed family, where every class pairs its field list with a ParcelFormat2 element chain that
 * its reader, its writeTo and its constructor must all follow in the same order. The companion
 * collects the readers of the layout classes into a candidate list and hands it to ParcelFormat2,
 * which builds the converters that turn a live NetworkRegistrationInfo into a record. The equality
 * helpers compare two infos by converting both and comparing the records, and
 * toNetworkRegistrationInfo goes the other way through the platform CREATOR. Record equality
 * compares cell identities through CellIdentityFormat rather than their own equals.
 */
package com.dranenor.android.parcelformats.android.telephony

import android.os.Build
import android.os.Parcel
import android.telephony.CellIdentity
import android.telephony.NetworkRegistrationInfo
import com.dranenor.android.parcelformats.fakes.FakeDataSpecificRegistrationInfoV29
import com.dranenor.android.parcelformats.fakes.FakeDataSpecificRegistrationInfoV31
import com.dranenor.android.parcelformats.fakes.FakeDataSpecificRegistrationInfoV34
import com.dranenor.android.parcelformats.fakes.FakeVoiceSpecificRegistrationInfo
import com.dranenor.android.parcelutils.ParcelFormat2
import com.dranenor.android.parcelutils.ParcelReadWrite
import com.dranenor.android.parcelutils.ParcelWritable
import com.dranenor.android.parcelutils.copyParcelable
import com.dranenor.android.parcelutils.limitMaxApi
import com.dranenor.android.parcelutils.limitMinApi
import com.dranenor.android.parcelutils.namedCodec
import com.dranenor.android.parcelutils.requireBrand
import com.dranenor.android.parcelutils.roundTrip2
import com.dranenor.android.parcelutils.roundTrip3
import com.dranenor.android.parcelutils.roundTrip4
import com.dranenor.android.parcelutils.roundTrip6
import com.dranenor.android.parcelutils.roundTrip7
import com.dranenor.android.parcelutils.withElement0
import com.dranenor.android.parcelutils.withElement1
import com.dranenor.android.parcelutils.withElement2
import com.dranenor.android.parcelutils.withElement3
import com.dranenor.android.parcelutils.withElement4
import com.dranenor.android.parcelutils.withElement5
import com.dranenor.android.parcelutils.withElement6
import com.dranenor.android.parcelutils.withElement7
import com.dranenor.android.parcelutils.withElement8
import com.dranenor.android.parcelutils.withElement9
import com.dranenor.android.parcelutils.withTailRecursive
import com.dranenor.kotlin.AnonData
import com.dranenor.kotlin.SevenOf
import com.dranenor.kotlin.SixOf
import com.dranenor.kotlin.ThreeOf
import com.dranenor.kotlin.TwoOf
import com.dranenor.kotlin.drop1
import com.dranenor.kotlin.drop2
import com.dranenor.kotlin.drop3
import com.dranenor.kotlin.drop4
import com.dranenor.kotlin.drop5
import com.dranenor.kotlin.drop6
import com.dranenor.kotlin.drop7
import com.dranenor.kotlin.drop8
import com.dranenor.kotlin.drop9
import com.dranenor.kotlin.fifthCons
import com.dranenor.kotlin.fourthCons
import com.dranenor.kotlin.head
import com.dranenor.kotlin.secondCons
import com.dranenor.kotlin.seventhCons
import com.dranenor.kotlin.sixthCons
import com.dranenor.kotlin.thirdCons
import kotlin.Lazy
import kotlin.Pair
import kotlin.collections.listOf
import kotlin.lazy

sealed class NetworkRegistrationInfoParcelData protected constructor() : ParcelWritable {

    companion object {
        /**
         * Taken from the platform constant, so it follows whatever value the platform defines
         * rather than a number fixed here.
         */
        const val DOMAIN_UNKNOWN: Int = NetworkRegistrationInfo.DOMAIN_UNKNOWN

        const val DOMAIN_CS = NetworkRegistrationInfo.DOMAIN_CS

        const val DOMAIN_PS = 2

        /**
         * Bitwise or of the two platform domain flags, so one value marks both domains at once;
         * with CS as 1 and PS as 2 the result is 3, and testing either bit with and still finds it
         * set.
         */
        const val DOMAIN_CS_PS = NetworkRegistrationInfo.DOMAIN_CS or NetworkRegistrationInfo.DOMAIN_PS

        /**
         * TRANSPORT_0 to TRANSPORT_3 and REG_0 to REG_6 are bare integers with no link to platform
         * constants, so code comparing against them depends only on these numeric values.
         */
        const val TRANSPORT_0 = 0

        const val TRANSPORT_1 = 1

        const val TRANSPORT_2 = 2

        const val TRANSPORT_3 = 3

        const val REG_0 = 0

        const val REG_1 = 1

        const val REG_2 = 2

        const val REG_3 = 3

        const val REG_4 = 4

        const val REG_5 = 5

        const val REG_6 = 6

        /**
         * A compile-time constant read by createConverter, so which of its two branches runs is
         * fixed when the code is compiled, not at run time.
         */
        private const val ENABLED: Boolean = true

        private const val MAJOR_VERSION = 1

        private const val MINOR_VERSION = 0

        private const val PATCH_VERSION = 0

        // Candidate formats, tried from the newest platform layout to the oldest
        private val FACTORIES: Lazy<List<(Int) -> (Parcel) -> NetworkRegistrationInfoParcelData>> =
            lazy {
                // The converters are built from exactly this list in this order, so it is the
                // order in which candidates are offered to ParcelFormat2. Each entry is the
                // factory() of one layout class, and every class that defines a factory() appears
                // once; records such as V35 or RegistrationInfoLegacy are never among the
                // candidates. A new layout class needs its factory() added here, or no conversion
                // can produce it. The lazy block runs once, on first use, and the default lazy
                // mode synchronizes that first run across threads.
                listOf(
                    V37.factory(),
                    V34Variant1.factory(),
                    V34Variant0.factory(),
                    V34Variant1Huawei.factory(),
                    V33Variant1.factory(),
                    V31.factory(),
                    V31Huawei.factory(),
                    V30.factory(),
                    V30Huawei.factory(),
                    V29.factory(),
                    V29Huawei.factory()
                )
            }

        /**
         * Built on the first read of factory. It pulls the candidate list through factories, so
         * that first read also forces FACTORIES; every later read reuses the same function.
         */
        private val CONVERTER: Lazy<(NetworkRegistrationInfo) -> NetworkRegistrationInfoParcelData> =
            lazy { ParcelFormat2.converter<NetworkRegistrationInfo, NetworkRegistrationInfoParcelData>(factories) }

        /**
         * Built from the same candidate list as CONVERTER, but the function it yields returns a
         * String next to the record; what that String holds is decided by
         * ParcelFormat2.describedConverter. The two lazies are separate, so using both builds two
         * converters from the one list.
         */
        private val PAIR_CONVERTER: Lazy<(NetworkRegistrationInfo) -> Pair<NetworkRegistrationInfoParcelData, String>> =
            lazy { ParcelFormat2.describedConverter<NetworkRegistrationInfo, NetworkRegistrationInfoParcelData>(factories) }

        /**
         * A getter rather than a stored value, so merely touching the companion does not build the
         * list; every read returns the one list cached in FACTORIES.
         */
        private val factories: List<(Int) -> (Parcel) -> NetworkRegistrationInfoParcelData>
            get() = FACTORIES.value

        /**
         * Public entry to the described converter; each read returns the same cached function,
         * building it only the first time.
         */
        val pairFactory: (NetworkRegistrationInfo) -> Pair<NetworkRegistrationInfoParcelData, String>
            get() = PAIR_CONVERTER.value

        /**
         * Public entry that all three equality helpers below go through, so every comparison
         * shares one converter and one candidate order.
         */
        val factory: (NetworkRegistrationInfo) -> NetworkRegistrationInfoParcelData
            get() = CONVERTER.value

        /**
         * Converts both infos and compares the records with equals. Every record's equals first
         * requires the exact same class, so two infos that land on different layout classes are
         * unequal even when their shared fields match. Nothing is cached: each call converts both
         * sides again, and if the converter throws, the exception reaches the caller.
         */
        fun areEqual(lhs: NetworkRegistrationInfo, rhs: NetworkRegistrationInfo): Boolean {
            return factory(lhs) == factory(rhs)
        }

        /**
         * Checks sizes first, so lists of different lengths are unequal without any conversion.
         * Two empty lists are equal, because zip yields no pairs and all over nothing is true. For
         * [a, b] against [c, d] the result is areEqual(a, c) and areEqual(b, d), and all stops at
         * the first false pair, so later pairs are not converted.
         */
        fun areAllEqual(lhs: List<NetworkRegistrationInfo>, rhs: List<NetworkRegistrationInfo>): Boolean {
            return lhs.size == rhs.size && lhs.zip(rhs).all { (first, second) -> areEqual(first, second) }
        }

        /**
         * True for two nulls, false when exactly one side is null, and otherwise the result of
         * areEqual. The null checks guard the call, so areEqual never receives null.
         */
        fun areEqualOrBothNull(lhs: NetworkRegistrationInfo?, rhs: NetworkRegistrationInfo?): Boolean {
            return (lhs != null && rhs != null && areEqual(lhs, rhs)) || (lhs == null && rhs == null)
        }

        /**
         * The when is an exhaustive expression over the sealed class, so adding a subclass without
         * a branch here stops compilation. Each branch tests an exact record class and none of
         * them extends another, so branch order cannot change the result. The returned text is
         * written by hand, so a class rename needs the matching string changed here too.
         */
        fun formatName(parcelData: NetworkRegistrationInfoParcelData): String {
            return when (parcelData) {
                is V29 -> "V29"
                is V29Huawei -> "V29Huawei"
                is V30 -> "V30"
                is V30Huawei -> "V30Huawei"
                is V31 -> "V31"
                is V31Huawei -> "V31Huawei"
                is V33Variant1 -> "V33Variant1"
                is V34Variant0 -> "V34Variant0"
                is V34Variant1 -> "V34Variant1"
                is V34Variant1Huawei -> "V34Variant1Huawei"
                is V37 -> "V37"
                is V1 -> "V1"
                is V4 -> "V4"
                is V28 -> "V28"
                is V32 -> "V32"
                is V34 -> "V34"
                is V35 -> "V35"
                is RegistrationInfoLegacy -> "RegistrationInfoLegacy"
                is RegistrationInfoCurrent -> "RegistrationInfoCurrent"
            }
        }

        /**
         * An alias of DOMAIN_CS_PS, so a change to that constant carries over here.
         */
        const val DEFAULT_DOMAIN = DOMAIN_CS_PS

        private const val MIN_VERSION: Int = 0

        private const val DEFAULT_VERSION: Int = 1

        private const val BASE_VERSION = MIN_VERSION

        /**
         * Built from the constants above it. With DEFAULT_VERSION 1 and both others 0, this yields
         * "1.0.0".
         */
        const val VERSION = "$DEFAULT_VERSION.$BASE_VERSION.$MIN_VERSION"

        private fun createFactories(): List<(Int) -> (Parcel) -> NetworkRegistrationInfoParcelData> =
            listOf(V37.factory())

        /**
         * Builds a record straight from the info's getters instead of through a parcel, choosing
         * the record class by the running SDK level. Each branch copies the available services
         * with toList, so the record holds its own read-only list rather than the one the getter
         * returned.
         */
        private fun createConverter(): (NetworkRegistrationInfo) -> NetworkRegistrationInfoParcelData {
            return {
                with(it) {
                    if (ENABLED) {
                        when {
                            // Branches are checked from the highest SDK level down and the first
                            // match wins, so each level lands in exactly one branch. With SDK_INT
                            // 30, S (31) fails and R (30) matches, giving V34; 29 gives V32, 28
                            // gives V29, and anything lower falls through to V4.
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                                // V35 takes every getter the newer platform offers. No getter is
                                // read for satelliteTech; DEFAULT_VALUE, 0, is passed instead. A
                                // null registered PLMN becomes an empty string through orEmpty,
                                // because rplmn2 is a non-null String.
                                V35(
                                    domain,
                                    transportType,
                                    registrationState,
                                    networkRegistrationState,
                                    roamingType,
                                    accessNetworkTechnology,
                                    rejectCause,
                                    isEmergencyEnabled,
                                    availableServices.toList(),
                                    cellIdentity,
                                    FakeVoiceSpecificRegistrationInfo.create(voiceSpecificInfo),
                                    FakeDataSpecificRegistrationInfoV34.create(dataSpecificInfo),
                                    nrState,
                                    registeredPlmn.orEmpty(),
                                    isUsingCarrierAggregation,
                                    isNonTerrestrialNetwork,
                                    DEFAULT_VALUE,
                                )
                            }
                            // Compared with V35, V34 leaves out only the non-terrestrial flag and
                            // the satellite value; its remaining arguments line up with V35 field
                            // for field, again with orEmpty guarding the PLMN.
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                                V34(
                                    domain,
                                    transportType,
                                    registrationState,
                                    networkRegistrationState,
                                    roamingType,
                                    accessNetworkTechnology,
                                    rejectCause,
                                    isEmergencyEnabled,
                                    availableServices.toList(),
                                    cellIdentity,
                                    FakeVoiceSpecificRegistrationInfo.create(voiceSpecificInfo),
                                    FakeDataSpecificRegistrationInfoV34.create(dataSpecificInfo),
                                    nrState,
                                    registeredPlmn.orEmpty(),
                                    isUsingCarrierAggregation,
                                )
                            }
                            // V32 stops after the data-specific info, so NR state, PLMN and
                            // carrier aggregation are not carried in this branch.
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                                V32(
                                    domain,
                                    transportType,
                                    registrationState,
                                    networkRegistrationState,
                                    roamingType,
                                    accessNetworkTechnology,
                                    rejectCause,
                                    isEmergencyEnabled,
                                    availableServices.toList(),
                                    cellIdentity,
                                    FakeVoiceSpecificRegistrationInfo.create(voiceSpecificInfo),
                                    FakeDataSpecificRegistrationInfoV34.create(dataSpecificInfo),
                                )
                            }
                            // The only branch that leaves out networkRegistrationState while
                            // keeping nrState. It wraps the data info with
                            // FakeDataSpecificRegistrationInfoV29 rather than the V34 wrapper,
                            // because V29's data field is typed for that class.
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                                V29(
                                    domain,
                                    transportType,
                                    registrationState,
                                    roamingType,
                                    accessNetworkTechnology,
                                    rejectCause,
                                    isEmergencyEnabled,
                                    availableServices.toList(),
                                    cellIdentity,
                                    FakeVoiceSpecificRegistrationInfo.create(voiceSpecificInfo),
                                    FakeDataSpecificRegistrationInfoV29.create(dataSpecificInfo),
                                    nrState,
                                )
                            }
                            else -> {
                                // V4's constructor takes the voice info before the cell identity
                                // and has no data-specific info or NR state, so the arguments
                                // follow that order rather than the one used by the other
                                // branches.
                                V4(
                                    domain,
                                    transportType,
                                    registrationState,
                                    networkRegistrationState,
                                    roamingType,
                                    accessNetworkTechnology,
                                    rejectCause,
                                    isEmergencyEnabled,
                                    FakeVoiceSpecificRegistrationInfo.create(voiceSpecificInfo),
                                    cellIdentity,
                                    availableServices.toList(),
                                )
                            }
                        }
                    } else {
                        V28(
                            networkRegistrationState,
                            transportType,
                            toString(),
                            FakeVoiceSpecificRegistrationInfo.create(voiceSpecificInfo),
                            FakeDataSpecificRegistrationInfoV34.create(dataSpecificInfo),
                            availableServices.toList(),
                        )
                    }
                }
            }
        }

        private fun toParcelData(networkRegistrationInfo: NetworkRegistrationInfo): NetworkRegistrationInfoParcelData {
            // Serializes the info and reads it back with the first format that accepts it.
            val parcel = Parcel.obtain()
            try {
                networkRegistrationInfo.writeToParcel(parcel, 0)
                return FACTORIES.value.firstNotNullOf { factory ->
                    runCatching { factory(0)(parcel) }.getOrNull()
                }
            } finally {
                parcel.recycle()
            }
        }

        private const val DEFAULT_FLAG = true

        private const val DEFAULT_TYPE = 1

        private const val DEFAULT_STATE = 0

        /**
         * Fills satelliteTech in the V35 built by createConverter, since no value for it is read
         * from the source info.
         */
        private const val DEFAULT_VALUE = 0

        private val readers: List<(Int) -> (Parcel) -> NetworkRegistrationInfoParcelData> by lazy { createFactories() }

        private val converter: (NetworkRegistrationInfo) -> NetworkRegistrationInfoParcelData by lazy { createConverter() }

        private const val DEFAULT_ENABLED = true

        private const val DEFAULT_TRANSPORT_TYPE = 1

        private const val DEFAULT_REGISTRATION_STATE = 0

        private const val DEFAULT_REJECT_CAUSE = 0

        /**
         * Holds the same text as VERSION but is written separately, so changing one of them leaves
         * the other as it was.
         */
        const val FORMAT_VERSION = "1.0.0"

        private val variantReaders: Lazy<List<(Int) -> (Parcel) -> NetworkRegistrationInfoParcelData>> =
            lazy { createFactories() }

        private val infoConverter: Lazy<(NetworkRegistrationInfo) -> NetworkRegistrationInfoParcelData> =
            lazy { createConverter() }
    }

    /**
     * copyParcelable supplies the parcel and the lambda hands it to the platform CREATOR. The
     * result is only as faithful as the match between the bytes in that parcel and the layout the
     * running platform's CREATOR reads, since a parcel carries no field names and every value is
     * read by position.
     */
    fun toNetworkRegistrationInfo(): NetworkRegistrationInfo? {
        return copyParcelable { parcel -> NetworkRegistrationInfo.CREATOR.createFromParcel(parcel) ?: null }
    }

    /**
     * Record for the layout whose format is bounded to 29 at both ends. It has twelve fields: no
     * network registration state, and NR state as the last value. Its constructor order, its
     * format elements and its factory's mapping must stay aligned.
     */
    data class V29(
            val mDomain: Int,
            val mTransportType: Int,
            val mRegistrationState: Int,
            val mRoamingType: Int,
            val mAccessNetworkTechnology: Int,
            val mRejectCause: Int,
            val mEmergencyOnly: Boolean,
            val mAvailableServices: List<Int>,
            val mCellIdentity: CellIdentity?,
            val mVoiceSpecificInfo: FakeVoiceSpecificRegistrationInfo?,
            val mDataSpecificInfo: FakeDataSpecificRegistrationInfoV29?,
            val mNrState: Int
    ) : NetworkRegistrationInfoParcelData() {

        /**
         * Element 0 packs the six leading ints as one tuple, elements 1 to 5 hold one value each,
         * and element 6 is the trailing NR state int, so twelve properties fit in seven elements.
         * The voice and data info codecs are wrapped by namedCodec with the platform class names,
         * and the cell identity codec receives its class loader and class as lambdas.
         */
        companion object {
            // Field layout of the API 29 parcel
            val format = ParcelFormat2
                    .withElement0(ParcelReadWrite.tuple6Codec(ParcelReadWrite.IntCodec))
                    .withElement1(ParcelReadWrite.BooleanCodec)
                    .withElement2(ParcelReadWrite.IntListCodec())
                    .withElement3(
                            ParcelReadWrite.ParcelableCodec(
                                    { CellIdentity::class.java.classLoader!! },
                                    { CellIdentity::class.java }
                            )
                    )
                    .withElement4(
                            FakeVoiceSpecificRegistrationInfo.parcelCodec
                                    .namedCodec("android.telephony.VoiceSpecificRegistrationInfo")
                    )
                    .withElement5(
                            FakeDataSpecificRegistrationInfoV29.CREATOR
                                    .namedCodec("android.telephony.DataSpecificRegistrationInfo")
                    )
                    .withElement6(ParcelReadWrite.IntCodec)
                    .limitMinApi(29)
                    .limitMaxApi(29)
                    .withTailRecursive(true)

            /**
             * readExactlyAt wraps the mapping lambda into the (Int) -> (Parcel) -> V29 shape that
             * FACTORIES holds. Inside, head.item0 to item5 fill mDomain to mRejectCause, and
             * dropN().head is element N: drop1 the emergency flag, drop2 the services, drop3 the
             * cell identity, drop4 the voice info, drop5 the data info and drop6 the NR state.
             */
            fun factory(): (Int) -> (Parcel) -> V29 = format.readExactlyAt { value ->
                V29(
                        value.head.item0,
                        value.head.item1,
                        value.head.item2,
                        value.head.item3,
                        value.head.item4,
                        value.head.item5,
                        value.drop1().head,
                        value.drop2().head,
                        value.drop3().head,
                        value.drop4().head,
                        value.drop5().head,
                        value.drop6().head
                )
            }
        }

        /**
         * roundTrip6 writes element 0 from the six ints, and each following write handles the next
         * element of format up to noop. component7 to component12 are mEmergencyOnly to mNrState
         * by declaration order, so reordering the constructor changes what lands in each slot
         * without any compile error when the types still agree.
         */
        override fun writeTo(parcel: Parcel) {
            format.roundTrip6(parcel, component1(), component2(), component3(), component4(), component5(), component6())
                    .write(parcel, component7())
                    .write(parcel, component8())
                    .write(parcel, component9())
                    .write(parcel, component10())
                    .write(parcel, component11())
                    .write(parcel, component12())
                    .noop()
        }

        /**
         * Spells out the same text a data class would generate; nullable parts print as null and
         * the cell identity prints through its own toString.
         */
        override fun toString(): String {
            return "V29(mDomain=" + mDomain + ", mTransportType=" + mTransportType + ", mRegistrationState=" + mRegistrationState + ", mRoamingType=" + mRoamingType + ", mAccessNetworkTechnology=" + mAccessNetworkTechnology + ", mRejectCause=" + mRejectCause + ", mEmergencyOnly=" + mEmergencyOnly + ", mAvailableServices=" + mAvailableServices + ", mCellIdentity=" + mCellIdentity + ", mVoiceSpecificInfo=" + mVoiceSpecificInfo + ", mDataSpecificInfo=" + mDataSpecificInfo + ", mNrState=" + mNrState + ")"
        }

        /**
         * Folds the fields in declaration order with the factor 31, letting Int overflow wrap.
         * With mDomain 1 and mTransportType 2 the running value is 1 * 31 + 2 = 33, and a
         * following mRegistrationState of 1 gives 33 * 31 + 1 = 1024. Null object fields add 0,
         * and the Boolean adds 1231 for true or 1237 for false, from the standard Boolean hash.
         */
        override fun hashCode(): Int {
            var hashCode = this.mDomain
            hashCode = (hashCode * 31) + this.mTransportType
            hashCode = (hashCode * 31) + this.mRegistrationState
            hashCode = (hashCode * 31) + this.mRoamingType
            hashCode = (hashCode * 31) + this.mAccessNetworkTechnology
            hashCode = (hashCode * 31) + this.mRejectCause
            hashCode = (hashCode * 31) + this.mEmergencyOnly.hashCode()
            return ((((((((hashCode * 31) + this.mAvailableServices.hashCode()) * 31) + (
                    this.mCellIdentity?.hashCode() ?: 0)) * 31) + (
                    this.mVoiceSpecificInfo?.hashCode() ?: 0)) * 31) + (
                    this.mDataSpecificInfo?.hashCode() ?: 0)) * 31 + this.mNrState
        }

        /**
         * The javaClass check makes records of different classes unequal even when every shared
         * field matches, so a V29 never equals a record of another layout class. It also rejects
         * null, since other?.javaClass is then null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as V29

            if (mDomain != other.mDomain) return false
            if (mTransportType != other.mTransportType) return false
            if (mRegistrationState != other.mRegistrationState) return false
            if (mRoamingType != other.mRoamingType) return false
            if (mAccessNetworkTechnology != other.mAccessNetworkTechnology) return false
            if (mRejectCause != other.mRejectCause) return false
            if (mEmergencyOnly != other.mEmergencyOnly) return false
            if (mAvailableServices != other.mAvailableServices) return false
            // Cell identities go through CellIdentityFormat.areEqual instead of
            // CellIdentity.equals; how nulls are treated and which parts are compared are that
            // helper's rules.
            if (!CellIdentityFormat.areEqual(mCellIdentity, other.mCellIdentity)) return false
            if (mVoiceSpecificInfo != other.mVoiceSpecificInfo) return false
            if (mDataSpecificInfo != other.mDataSpecificInfo) return false
            if (mNrState != other.mNrState) return false

            return true
        }
    }

    /**
     * Adds mNsaState and mConfigRadioTech after NR state. Its format has the same bounds as V29
     * and additionally calls requireBrand, and its element 6 reads three ints instead of one, so
     * on the wire it differs from V29 only by those two extra ints.
     */
    data class V29Huawei(
        val mDomain: Int,
        val mTransportType: Int,
        val mRegistrationState: Int,
        val mRoamingType: Int,
        val mAccessNetworkTechnology: Int,
        val mRejectCause: Int,
        val mEmergencyOnly: Boolean,
        val mAvailableServices: List<Int>,
        val mCellIdentity: CellIdentity?,
        val mVoiceSpecificInfo: FakeVoiceSpecificRegistrationInfo?,
        val mDataSpecificInfo: FakeDataSpecificRegistrationInfoV29?,
        val mNrState: Int,
        val mNsaState: Int,
        val mConfigRadioTech: Int,
    ) : NetworkRegistrationInfoParcelData() {

        /**
         * Elements 0 to 5 match V29's chain exactly; only element 6 grows into a three-int tuple
         * holding NR state, NSA state and config radio tech in that order.
         */
        companion object {
            // Parcel layout: six ints, emergency flag, services, cell identity,
            // voice and data specific info, then three ints.
            val parcelFormat = ParcelFormat2.withElement0(ParcelReadWrite.tuple6Codec(ParcelReadWrite.IntCodec))
                    .withElement1(ParcelReadWrite.BooleanCodec)
                    .withElement2(ParcelReadWrite.IntListCodec())
                    .withElement3(ParcelReadWrite.ParcelableCodec(
                        { CellIdentity::class.java.classLoader!! }, { CellIdentity::class.java }
                    ))
                    .withElement4(FakeVoiceSpecificRegistrationInfo.parcelCodec.namedCodec(
                        "android.telephony.VoiceSpecificRegistrationInfo"
                    ))
                    .withElement5(FakeDataSpecificRegistrationInfoV29.CREATOR.namedCodec(
                        "android.telephony.DataSpecificRegistrationInfo"
                    ))
                    .withElement6(ParcelReadWrite.tuple3Codec(ParcelReadWrite.IntCodec))
                    .limitMinApi(29)
                    .limitMaxApi(29)
                    .requireBrand("huawei")
                    .withTailRecursive(true)

            /**
             * Declared as a function, so readExactlyAt runs again on every call rather than
             * once.
             */
            fun factory() = parcelFormat.readExactlyAt(::fromValue)

            /**
             * Reads through casts instead of the chain's static types, which is why UNCHECKED_CAST
             * is suppressed; a value of the wrong class surfaces as ClassCastException at its
             * cast. These accessors count from one: secondCons().head() is element 1, the Boolean,
             * and seventhCons().head() is element 6, whose three items fill mNrState, mNsaState
             * and mConfigRadioTech.
             */
            @Suppress("UNCHECKED_CAST")
            private fun fromValue(value: AnonData.Cons<*, *>) = V29Huawei(
                (value.head() as SixOf<Int>).component1(),
                (value.head() as SixOf<Int>).component2(),
                (value.head() as SixOf<Int>).component3(),
                (value.head() as SixOf<Int>).component4(),
                (value.head() as SixOf<Int>).component5(),
                (value.head() as SixOf<Int>).component6(),
                value.secondCons().head() as Boolean,
                value.thirdCons().head() as List<Int>,
                value.fourthCons().head() as CellIdentity?,
                value.fifthCons().head() as FakeVoiceSpecificRegistrationInfo?,
                value.sixthCons().head() as FakeDataSpecificRegistrationInfoV29?,
                (value.seventhCons().head() as ThreeOf<Int>).component1(),
                (value.seventhCons().head() as ThreeOf<Int>).component2(),
                (value.seventhCons().head() as ThreeOf<Int>).component3()
            )
        }

        /**
         * Mirrors fromValue: the six ints as one tuple, five single writes, then roundTrip3,
         * because element 6 here is a tuple of three ints rather than V29's single int.
         */
        override fun writeTo(parcel: Parcel) {
            parcelFormat.roundTrip6(parcel,
                mDomain, mTransportType, mRegistrationState, mRoamingType, mAccessNetworkTechnology,
                mRejectCause)
                .write(parcel, mEmergencyOnly)
                .write(parcel, mAvailableServices)
                .write(parcel, mCellIdentity)
                .write(parcel, mVoiceSpecificInfo)
                .write(parcel, mDataSpecificInfo)
                .roundTrip3(parcel, mNrState, mNsaState, mConfigRadioTech)
                .noop()
        }

        /**
         * Compares all fourteen fields after the exact-class test; a difference in mNsaState or
         * mConfigRadioTech alone makes otherwise identical records unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false
            other as V29Huawei
            if (mDomain != other.mDomain) return false
            if (mTransportType != other.mTransportType) return false
            if (mRegistrationState != other.mRegistrationState) return false
            if (mRoamingType != other.mRoamingType) return false
            if (mAccessNetworkTechnology != other.mAccessNetworkTechnology) return false
            if (mRejectCause != other.mRejectCause) return false
            if (mEmergencyOnly != other.mEmergencyOnly) return false
            if (mAvailableServices != other.mAvailableServices) return false
            if (!CellIdentityFormat.areEqual(mCellIdentity, other.mCellIdentity)) return false
            if (mVoiceSpecificInfo != other.mVoiceSpecificInfo) return false
            if (mDataSpecificInfo != other.mDataSpecificInfo) return false
            if (mNrState != other.mNrState) return false
            if (mNsaState != other.mNsaState) return false
            if (mConfigRadioTech != other.mConfigRadioTech) return false
            return true
        }

        /**
         * The same 31-based fold as V29 with the two extra ints appended. If the first twelve
         * fields match a V29, the result is that V29's hash times 961, plus 31 * mNsaState, plus
         * mConfigRadioTech, wrapped to Int; with both extras 0 it is just the V29 hash times 961.
         */
        override fun hashCode(): Int {
            var result = mDomain
            result = 31 * result + mTransportType
            result = 31 * result + mRegistrationState
            result = 31 * result + mRoamingType
            result = 31 * result + mAccessNetworkTechnology
            result = 31 * result + mRejectCause
            result = 31 * result + mEmergencyOnly.hashCode()
            result = 31 * result + mAvailableServices.hashCode()
            result = 31 * result + (mCellIdentity?.hashCode() ?: 0)
            result = 31 * result + (mVoiceSpecificInfo?.hashCode() ?: 0)
            result = 31 * result + (mDataSpecificInfo?.hashCode() ?: 0)
            result = 31 * result + mNrState
            result = 31 * result + mNsaState
            result = 31 * result + mConfigRadioTech
            return result
        }

        override fun toString(): String {
            return "V29Huawei(mDomain=$mDomain, mTransportType=$mTransportType, mRegistrationState=$mRegistrationState, mRoamingType=$mRoamingType, mAccessNetworkTechnology=$mAccessNetworkTechnology, mRejectCause=$mRejectCause, mEmergencyOnly=$mEmergencyOnly, mAvailableServices=$mAvailableServices, mCellIdentity=$mCellIdentity, mVoiceSpecificInfo=$mVoiceSpecificInfo, mDataSpecificInfo=$mDataSpecificInfo, mNrState=$mNrState, mNsaState=$mNsaState, mConfigRadioTech=$mConfigRadioTech)"
        }
    }

    /**
     * V29's fields plus the non-null mRplmn string after NR state; the format is bounded to 30 at
     * both ends and no brand is required.
     */
    data class V30(
            val mDomain: Int,
            val mTransportType: Int,
            val mRegistrationState: Int,
            val mRoamingType: Int,
            val mAccessNetworkTechnology: Int,
            val mRejectCause: Int,
            val mEmergencyOnly: Boolean,
            val mAvailableServices: List<Int>,
            val mCellIdentity: CellIdentity?,
            val mVoiceSpecificInfo: FakeVoiceSpecificRegistrationInfo?,
            val mDataSpecificInfo: FakeDataSpecificRegistrationInfoV29?,
            val mNrState: Int,
            val mRplmn: String
    ) : NetworkRegistrationInfoParcelData() {

        /**
         * Elements 0 to 6 repeat V29's chain, and element 7 reads the PLMN with
         * NonNullStringCodec, matching the non-nullable mRplmn property.
         */
        companion object {
            // Element layout of the parcel, in property order
            val schema =
                                            ParcelFormat2
                                                    .withElement0(ParcelReadWrite.tuple6Codec(ParcelReadWrite.IntCodec))
                                                    .withElement1(ParcelReadWrite.BooleanCodec)
                                                    .withElement2(ParcelReadWrite.IntListCodec())
                                                    .withElement3(ParcelReadWrite.ParcelableCodec(
                                                            { CellIdentity::class.java.classLoader!! },
                                                            { CellIdentity::class.java }))
                                                    .withElement4(FakeVoiceSpecificRegistrationInfo.parcelCodec.namedCodec(
                                                            "android.telephony.VoiceSpecificRegistrationInfo"))
                                                    .withElement5(FakeDataSpecificRegistrationInfoV29.CREATOR.namedCodec(
                                                            "android.telephony.DataSpecificRegistrationInfo"))
                                                    .withElement6(ParcelReadWrite.IntCodec)
                                                    .withElement7(ParcelReadWrite.NonNullStringCodec)
                                                    .limitMinApi(30)
                                                    .limitMaxApi(30)
                                                    .withTailRecursive(true)

            /**
             * The Int argument is handed straight to readExactlyAt. The function it returns
             * builds a V30 from each parcel it is given.
             */
            fun factory(): (Int) -> (Parcel) -> V30 =
                    schema.readExactlyAt { value ->
                        value.run {
                            // head holds the six leading ints in constructor order, from mDomain
                            // to mRejectCause. drop1() through drop7() expose schema elements 1 to
                            // 7 in turn.
                            V30(
                                    head.item0, head.item1, head.item2,
                                    head.item3, head.item4, head.item5,
                                    drop1().head,
                                    drop2().head,
                                    drop3().head,
                                    drop4().head,
                                    drop5().head,
                                    drop6().head,
                                    drop7().head
                            )
                        }
                    }
        }

        /**
         * Writes by property name rather than componentN, so reordering the constructor does not
         * move values here, though factory still maps by position and must be changed with it.
         */
        override fun writeTo(parcel: Parcel) {
            schema.roundTrip6(
                    parcel,
                    mDomain, mTransportType, mRegistrationState, mRoamingType, mAccessNetworkTechnology, mRejectCause)
                    .write(parcel, mEmergencyOnly)
                    .write(parcel, mAvailableServices)
                    .write(parcel, mCellIdentity)
                    .write(parcel, mVoiceSpecificInfo)
                    .write(parcel, mDataSpecificInfo)
                    .write(parcel, mNrState)
                    .write(parcel, mRplmn)
                    .noop()
        }

        /**
         * Exact-class equality over all thirteen fields, with the PLMN compared by string content.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (javaClass != other?.javaClass) return false

            other as V30

            if (mDomain != other.mDomain) return false
            if (mTransportType != other.mTransportType) return false
            if (mRegistrationState != other.mRegistrationState) return false
            if (mRoamingType != other.mRoamingType) return false
            if (mAccessNetworkTechnology != other.mAccessNetworkTechnology) return false
            if (mRejectCause != other.mRejectCause) return false
            if (mEmergencyOnly != other.mEmergencyOnly) return false
            if (mAvailableServices != other.mAvailableServices) return false
            if (!CellIdentityFormat.areEqual(mCellIdentity, other.mCellIdentity)) return false
            if (mVoiceSpecificInfo != other.mVoiceSpecificInfo) return false
            if (mDataSpecificInfo != other.mDataSpecificInfo) return false
            if (mNrState != other.mNrState) return false
            if (mRplmn != other.mRplmn) return false

            return true
        }

        /**
         * Ends with mRplmn.hashCode(); String hashes depend only on the characters, so equal
         * strings always contribute the same amount.
         */
        override fun hashCode(): Int {
            var result = mDomain
            result = 31 * result + mTransportType
            result = 31 * result + mRegistrationState
            result = 31 * result + mRoamingType
            result = 31 * result + mAccessNetworkTechnology
            result = 31 * result + mRejectCause
            result = 31 * result + mEmergencyOnly.hashCode()
            result = 31 * result + mAvailableServices.hashCode()
            result = 31 * result + (mCellIdentity?.hashCode() ?: 0)
            result = 31 * result + (mVoiceSpecificInfo?.hashCode() ?: 0)
            result = 31 * result + (mDataSpecificInfo?.hashCode() ?: 0)
            result = 31 * result + mNrState
            result = 31 * result + mRplmn.hashCode()
            return result
        }
    }

    /**
     * V30's fields plus mNsaState and mConfigRadioTech, read together as one int pair in element
     * 8; the format keeps V30's bounds and adds requireBrand.
     */
    data class V30Huawei(
        val mDomain: Int,
        val mTransportType: Int,
        val mRegistrationState: Int,
        val mRoamingType: Int,
        val mAccessNetworkTechnology: Int,
        val mRejectCause: Int,
        val mEmergencyOnly: Boolean,
        val mAvailableServices: List<Int>,
        val mCellIdentity: CellIdentity?,
        val mVoiceSpecificInfo: FakeVoiceSpecificRegistrationInfo?,
        val mDataSpecificInfo: FakeDataSpecificRegistrationInfoV29?,
        val mNrState: Int,
        val mRplmn: String,
        val mNsaState: Int,
        val mConfigRadioTech: Int,
    ) : NetworkRegistrationInfoParcelData() {


        companion object {
            /**
             * Element order here is the wire order. writeTo and create both rely on it, so a
             * reorder must change all three together.
             */
            val parser = ParcelFormat2
                .withElement0(ParcelReadWrite.Codecs.tuple6Codec(ParcelReadWrite.IntCodec))
                .withElement1(ParcelReadWrite.BooleanCodec)
                .withElement2(ParcelReadWrite.IntListCodec())
                .withElement3(ParcelReadWrite.ParcelableCodec(::cellIdentityClassLoader, ::cellIdentityClass))
                .withElement4(
                    FakeVoiceSpecificRegistrationInfo.Companion.parcelCodec.namedCodec(
                        "android.telephony.VoiceSpecificRegistrationInfo"
                    )
                )
                .withElement5(
                    FakeDataSpecificRegistrationInfoV29.Companion.CREATOR.namedCodec(
                        "android.telephony.DataSpecificRegistrationInfo"
                    )
                )
                .withElement6(ParcelReadWrite.IntCodec)
                .withElement7(ParcelReadWrite.NonNullStringCodec)
                .withElement8(ParcelReadWrite.Codecs.tuple2Codec(ParcelReadWrite.IntCodec))
                .limitMinApi(30).limitMaxApi(30).requireBrand("huawei")
                .withTailRecursive(true)

            /**
             * Hands the mapping to create, whose explicit parameter type spells out the value type
             * of every element.
             */
            fun factory(): (Int) -> (Parcel) -> V30Huawei =
                parser.readExactlyAt { create(it) }

            /**
             * The parameter type lists one Cons per element of parser, in order, ending in Nil. If
             * an element of parser is added or its codec changes type, the value handed in will no
             * longer match this signature, so the mismatch shows when compiling rather than as a
             * misread at run time.
             */
            private fun create(
                value: AnonData.Cons<SixOf<Int>,
                        AnonData.Cons<Boolean,
                        AnonData.Cons<List<Int>,
                        AnonData.Cons<CellIdentity?,
                        AnonData.Cons<FakeVoiceSpecificRegistrationInfo?,
                        AnonData.Cons<FakeDataSpecificRegistrationInfoV29?,
                        AnonData.Cons<Int,
                        AnonData.Cons<String,
                        AnonData.Cons<TwoOf<Int>, AnonData.Nil>>>>>>>>>
            ): V30Huawei {
                // The six ints of the first element are items 0 to 5 of the head, dropN reaches element
                // N, so the Boolean is drop1 and the trailing int pair drop8.
                return V30Huawei(
                    value.head().item0,
                    value.head().item1,
                    value.head().item2,
                    value.head().item3,
                    value.head().item4,
                    value.head().item5,
                    value.drop1.head(),
                    value.drop2.head(),
                    value.drop3.head(),
                    value.drop4
                        .head(),
                    value.drop5
                        .head(),
                    value.drop6.head(),
                    value.drop7.head(),
                    value.drop8.head().item0,
                    value.drop8.head().item1,
                )
            }

            /**
             * Passed as a function reference, so the lookup runs whenever the codec calls it
             * rather than when parser is built; the !! turns a null loader into a
             * NullPointerException at that call.
             */
            private fun cellIdentityClassLoader(): ClassLoader {
                return CellIdentity::class.java.classLoader!!
            }

            private fun cellIdentityClass(): Class<CellIdentity> {
                return CellIdentity::class.java
            }
        }

        /**
         * Ends with roundTrip2 for the pair in element 8; the order mNsaState then
         * mConfigRadioTech must match create's item0 and item1.
         */
        override fun writeTo(parcel: Parcel) {
            parser.roundTrip6(
                parcel,
                mDomain,
                mTransportType,
                mRegistrationState,
                mRoamingType,
                mAccessNetworkTechnology,
                mRejectCause
            )
                .write(parcel, mEmergencyOnly)
                .write(parcel, mAvailableServices)
                .write(parcel, mCellIdentity)
                .write(parcel, mVoiceSpecificInfo)
                .write(parcel, mDataSpecificInfo)
                .write(parcel, mNrState)
                .write(parcel, mRplmn)
                .roundTrip2(
                    parcel,
                    mNsaState,
                    mConfigRadioTech
                ).noop()
        }

        /**
         * Fifteen field checks after the exact-class test, with mNsaState and mConfigRadioTech
         * compared last.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as V30Huawei

            if (mDomain != other.mDomain) return false
            if (mTransportType != other.mTransportType) return false
            if (mRegistrationState != other.mRegistrationState) return false
            if (mRoamingType != other.mRoamingType) return false
            if (mAccessNetworkTechnology != other.mAccessNetworkTechnology) return false
            if (mRejectCause != other.mRejectCause) return false
            if (mEmergencyOnly != other.mEmergencyOnly) return false
            if (mAvailableServices != other.mAvailableServices) return false
            if (!CellIdentityFormat.areEqual(
                    mCellIdentity,
                    other.mCellIdentity
                )
            ) return false
            if (mVoiceSpecificInfo != other.mVoiceSpecificInfo) return false
            if (mDataSpecificInfo != other.mDataSpecificInfo) return false
            if (mNrState != other.mNrState) return false
            if (mRplmn != other.mRplmn) return false
            if (mNsaState != other.mNsaState) return false
            if (mConfigRadioTech != other.mConfigRadioTech) return false

            return true
        }

        /**
         * If every int up to mRejectCause is 0 the running value is still 0, and mEmergencyOnly
         * false then makes it 0 * 31 + 1237 = 1237 before the remaining steps fold in.
         */
        override fun hashCode(): Int {
            var result = mDomain
            result = 31 * result + mTransportType
            result = 31 * result + mRegistrationState
            result = 31 * result + mRoamingType
            result = 31 * result + mAccessNetworkTechnology
            result = 31 * result + mRejectCause
            result = 31 * result + mEmergencyOnly.hashCode()
            result = 31 * result + mAvailableServices.hashCode()
            result = 31 * result + (mCellIdentity?.hashCode() ?: 0)
            result = 31 * result + (mVoiceSpecificInfo?.hashCode() ?: 0)
            result = 31 * result + (mDataSpecificInfo?.hashCode() ?: 0)
            result = 31 * result + mNrState
            result = 31 * result + mRplmn.hashCode()
            result = 31 * result + mNsaState
            result = 31 * result + mConfigRadioTech
            return result
        }

        override fun toString(): String {
            return "V30Huawei(mDomain=$mDomain, mTransportType=$mTransportType, mRegistrationState=$mRegistrationState, mRoamingType=$mRoamingType, mAccessNetworkTechnology=$mAccessNetworkTechnology, mRejectCause=$mRejectCause, mEmergencyOnly=$mEmergencyOnly, mAvailableServices=$mAvailableServices, mCellIdentity=$mCellIdentity, mVoiceSpecificInfo=$mVoiceSpecificInfo, mDataSpecificInfo=$mDataSpecificInfo, mNrState=$mNrState, mRplmn=$mRplmn, mNsaState=$mNsaState, mConfigRadioTech=$mConfigRadioTech)"
        }
    }

    /**
     * V30's fields plus mIsUsingCarrierAggregation, with the data info typed as
     * FakeDataSpecificRegistrationInfoV31. Its bounds, 31 and 33, include the single values used
     * by V31Huawei at 31 and V33Variant1 at 33.
     */
    data class V31(
        val mDomain: Int,
        val mTransportType: Int,
        val mRegistrationState: Int,
        val mRoamingType: Int,
        val mAccessNetworkTechnology: Int,
        val mRejectCause: Int,
        val mEmergencyOnly: Boolean,
        val mAvailableServices: List<Int>,
        val mCellIdentity: CellIdentity?,
        val mVoiceSpecificInfo: FakeVoiceSpecificRegistrationInfo?,
        val mDataSpecificInfo: FakeDataSpecificRegistrationInfoV31?,
        val mNrState: Int,
        val mRplmn: String,
        val mIsUsingCarrierAggregation: Boolean
    ) : NetworkRegistrationInfoParcelData() {
        /**
         * Adds element 8, a lone Boolean for carrier aggregation, after V30's chain; element 5
         * switches to the V31 data-info CREATOR under the same platform class name.
         */
        companion object {
            // Layout of the fields in the order they are written to the parcel.
            val format = ParcelFormat2.withElement0(ParcelReadWrite.tuple6Codec(ParcelReadWrite.IntCodec))
                .withElement1(ParcelReadWrite.BooleanCodec)
                .withElement2(ParcelReadWrite.IntListCodec())
                .withElement3(
                    ParcelReadWrite.ParcelableCodec<CellIdentity>(
                        { CellIdentity::class.java.classLoader!! },
                        { CellIdentity::class.java }
                    )
                )
                .withElement4(FakeVoiceSpecificRegistrationInfo.parcelCodec.namedCodec("android.telephony.VoiceSpecificRegistrationInfo"))
                .withElement5(FakeDataSpecificRegistrationInfoV31.CREATOR.namedCodec("android.telephony.DataSpecificRegistrationInfo"))
                .withElement6(ParcelReadWrite.IntCodec)
                .withElement7(ParcelReadWrite.NonNullStringCodec)
                .withElement8(ParcelReadWrite.BooleanCodec)
                .limitMinApi(31)
                .limitMaxApi(33)
                .withTailRecursive(true)

            /**
             * Same mapping as V30 with one more element: drop8().head is the carrier-aggregation
             * Boolean, the last element of format.
             */
            fun factory(): (Int) -> (Parcel) -> V31 = format.readExactlyAt { value ->
                V31(
                    value.head.component1(),
                    value.head.component2(),
                    value.head.component3(),
                    value.head.component4(),
                    value.head.component5(),
                    value.head.component6(),
                    value.drop1().head,
                    value.drop2().head,
                    value.drop3().head,
                    value.drop4().head,
                    value.drop5().head,
                    value.drop6().head,
                    value.drop7().head,
                    value.drop8().head
                )
            }
        }

        /**
         * componentN follows property order: component13 is mRplmn and component14 the
         * carrier-aggregation flag, feeding elements 7 and 8.
         */
        override fun writeTo(parcel: Parcel) {
            format.roundTrip6(parcel, component1(), component2(), component3(), component4(), component5(), component6())
                .write(parcel, component7())
                .write(parcel, component8())
                .write(parcel, component9())
                .write(parcel, component10())
                .write(parcel, component11())
                .write(parcel, component12())
                .write(parcel, component13())
                .write(parcel, component14())
                .noop()
        }

        /**
         * Compares against V31::class.java directly; since data classes are final, this gives the
         * same result as comparing javaClass.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (V31::class.java != other?.javaClass) return false
            other as V31
            if (mDomain != other.mDomain) return false
            if (mTransportType != other.mTransportType) return false
            if (mRegistrationState != other.mRegistrationState) return false
            if (mRoamingType != other.mRoamingType) return false
            if (mAccessNetworkTechnology != other.mAccessNetworkTechnology) return false
            if (mRejectCause != other.mRejectCause) return false
            if (mEmergencyOnly != other.mEmergencyOnly) return false
            if (mAvailableServices != other.mAvailableServices) return false
            // CellIdentity is compared by its own helper rather than by equals.
            if (!CellIdentityFormat.areEqual(mCellIdentity, other.mCellIdentity)) return false
            if (mVoiceSpecificInfo != other.mVoiceSpecificInfo) return false
            if (mDataSpecificInfo != other.mDataSpecificInfo) return false
            if (mNrState != other.mNrState) return false
            if (mRplmn != other.mRplmn) return false
            return mIsUsingCarrierAggregation == other.mIsUsingCarrierAggregation
        }
    }

    /**
     * V31's fields plus mNsaState and mConfigRadioTech as a trailing int pair in element 9; its
     * format is bounded to 31 alone and calls requireBrand.
     */
    data class V31Huawei(
        val mDomain: Int,
        val mTransportType: Int,
        val mRegistrationState: Int,
        val mRoamingType: Int,
        val mAccessNetworkTechnology: Int,
        val mRejectCause: Int,
        val mEmergencyOnly: Boolean,
        val mAvailableServices: List<Int>,
        val mCellIdentity: CellIdentity?,
        val mVoiceSpecificInfo: FakeVoiceSpecificRegistrationInfo?,
        val mDataSpecificInfo: FakeDataSpecificRegistrationInfoV31?,
        val mNrState: Int,
        val mRplmn: String,
        val mIsUsingCarrierAggregation: Boolean,
        val mNsaState: Int,
        val mConfigRadioTech: Int,
    ) : NetworkRegistrationInfoParcelData() {

        companion object {

            /**
             * The element order here is the parcel layout. writeTo and factory must
             * follow the same order. The first six ints are read as one Tuple6, and mNsaState and
             * mConfigRadioTech are read as one trailing Tuple2. That is how sixteen fields fit
             * into a head plus nine elements.
             */
            val schema =
                // 1. mDomain
                // 2. mTransportType
                // 3. mRegistrationState
                // 4. mRoamingType
                // 5. mAccessNetworkTechnology
                // 6. mRejectCause
                ParcelFormat2.withElement0(ParcelReadWrite.tuple6Codec(ParcelReadWrite.IntCodec))
                    // 7. mEmergencyOnly
                    .withElement1(ParcelReadWrite.BooleanCodec)
                    // 8. mAvailableServices
                    .withElement2(ParcelReadWrite.IntListCodec())
                    // 9. mCellIdentity
                    .withElement3(ParcelReadWrite.ParcelableCodec({ CellIdentity::class.java.classLoader!! }, { CellIdentity::class.java }))
                    // 10. mVoiceSpecificInfo
                    .withElement4(FakeVoiceSpecificRegistrationInfo.parcelCodec.namedCodec("android.telephony.VoiceSpecificRegistrationInfo"))
                    // 11. mDataSpecificInfo
                    .withElement5(FakeDataSpecificRegistrationInfoV31.CREATOR.namedCodec("android.telephony.DataSpecificRegistrationInfo"))
                    // 12. mNrState
                    .withElement6(ParcelReadWrite.IntCodec)
                    // 13. mRplmn
                    .withElement7(ParcelReadWrite.NonNullStringCodec)
                    // 14. mIsUsingCarrierAggregation
                    .withElement8(ParcelReadWrite.BooleanCodec)
                    // 15. mNsaState
                    // 16. mConfigRadioTech
                    .withElement9(ParcelReadWrite.tuple2Codec(ParcelReadWrite.IntCodec))
                    .limitMinApi(31)
                    .limitMaxApi(31)
                    .requireBrand("huawei")
                    .withTailRecursive(true)

            // dropN skips the first N elements of the read values, head() takes the next one
            fun factory() =
                schema.readExactlyAt { value ->
                    V31Huawei(
                        value.head().component1(),
                        value.head().component2(),
                        value.head().component3(),
                        value.head().component4(),
                        value.head().component5(),
                        value.head().component6(),
                        value.drop1().head(),
                        value.drop2().head(),
                        value.drop3().head(),
                        value.drop4().head(),
                        value.drop5().head(),
                        value.drop6().head(),
                        value.drop7().head(),
                        value.drop8().head(),
                        value.drop9().head().component1(),
                        value.drop9().head().component2(),
                    )
                }
        }

        override fun writeTo(parcel: Parcel) {
            // Each call writes the next schema element. Reordering, adding or dropping a
            // call shifts every later value, and factory would then read them into the wrong
            // fields. The first call carries the six ints of the Tuple6, and the last carries the
            // two ints of the Tuple2.
            return schema.roundTrip6(
                parcel,
                // 1. mDomain
                mDomain,
                // 2. mTransportType
                mTransportType,
                // 3. mRegistrationState
                mRegistrationState,
                // 4. mRoamingType
                mRoamingType,
                // 5. mAccessNetworkTechnology
                mAccessNetworkTechnology,
                // 6. mRejectCause
                mRejectCause,
            ).write(
                parcel,
                // 7. mEmergencyOnly
                mEmergencyOnly
            ).write(
                parcel,
                mAvailableServices
            ).write(
                parcel,
                mCellIdentity
            ).write(
                parcel,
                mVoiceSpecificInfo
            ).write(
                parcel,
                mDataSpecificInfo
            ).write(
                parcel,
                mNrState
            ).write(
                parcel,
                mRplmn
            ).write(
                parcel,
                mIsUsingCarrierAggregation
            ).roundTrip2(
                parcel,
                // 15. mNsaState
                mNsaState,
                // 16. mConfigRadioTech
                mConfigRadioTech,
            ).noop()
        }

        /**
         * Tests other for null before calling other::class.java, which needs a non-null receiver.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || V31Huawei::class.java != other::class.java) return false

            other as V31Huawei

            // 1. mDomain
            if (mDomain != other.mDomain) return false
            // 2. mTransportType
            if (mTransportType != other.mTransportType) return false
            // 3. mRegistrationState
            if (mRegistrationState != other.mRegistrationState) return false
            // 4. mRoamingType
            if (mRoamingType != other.mRoamingType) return false
            // 5. mAccessNetworkTechnology
            if (mAccessNetworkTechnology != other.mAccessNetworkTechnology) return false
            // 6. mRejectCause
            if (mRejectCause != other.mRejectCause) return false
            // 7. mEmergencyOnly
            if (mEmergencyOnly != other.mEmergencyOnly) return false
            // List equality is element by element in order, so the same services in another order
            // make the records unequal.
            if (mAvailableServices != other.mAvailableServices) return false
            if (!CellIdentityFormat.areEqual(mCellIdentity, other.mCellIdentity)) return false
            if (mVoiceSpecificInfo != other.mVoiceSpecificInfo) return false
            if (mDataSpecificInfo != other.mDataSpecificInfo) return false
            // 12. mNrState
            if (mNrState != other.mNrState) return false
            // 13. mRplmn
            if (mRplmn != other.mRplmn) return false
            // 14. mIsUsingCarrierAggregation
            if (mIsUsingCarrierAggregation != other.mIsUsingCarrierAggregation) return false
            // 15. mNsaState
            if (mNsaState != other.mNsaState) return false

            return mConfigRadioTech == other.mConfigRadioTech
        }

        /**
         * Sixteen folding steps. Each Boolean adds 1231 or 1237, so flipping only
         * mIsUsingCarrierAggregation from true to false raises the result by 6 * 31 * 31 = 5766
         * before wrapping, since two more steps follow that flag.
         */
        override fun hashCode(): Int {
            var result = mDomain
            result = 31 * result + mTransportType
            result = 31 * result + mRegistrationState
            result = 31 * result + mRoamingType
            result = 31 * result + mAccessNetworkTechnology
            result = 31 * result + mRejectCause
            result = 31 * result + mEmergencyOnly.hashCode()
            result = 31 * result + mAvailableServices.hashCode()
            result = 31 * result + (mCellIdentity?.hashCode() ?: 0)
            result = 31 * result + (mVoiceSpecificInfo?.hashCode() ?: 0)
            result = 31 * result + (mDataSpecificInfo?.hashCode() ?: 0)
            result = 31 * result + mNrState
            result = 31 * result + mRplmn.hashCode()
            result = 31 * result + mIsUsingCarrierAggregation.hashCode()
            result = 31 * result + mNsaState
            result = 31 * result + mConfigRadioTech
            return result
        }

        override fun toString(): String {
            return "V31Huawei(mDomain=$mDomain, mTransportType=$mTransportType, mRegistrationState=$mRegistrationState, mRoamingType=$mRoamingType, mAccessNetworkTechnology=$mAccessNetworkTechnology, mRejectCause=$mRejectCause, mEmergencyOnly=$mEmergencyOnly, mAvailableServices=$mAvailableServices, mCellIdentity=$mCellIdentity, mVoiceSpecificInfo=$mVoiceSpecificInfo, mDataSpecificInfo=$mDataSpecificInfo, mNrState=$mNrState, mRplmn=$mRplmn, mIsUsingCarrierAggregation=$mIsUsingCarrierAggregation, mNsaState=$mNsaState, mConfigRadioTech=$mConfigRadioTech)"
        }

    }

    /**
     * The first layout here with mNetworkRegistrationState, placed fourth, so element 0 grows to
     * seven ints. The internal constructor keeps code outside the module from building one
     * directly, while the internal factory builds them from parcels.
     */
    data class V33Variant1 internal constructor(
        val mDomain: Int,
        val mTransportType: Int,
        val mRegistrationState: Int,
        val mNetworkRegistrationState: Int,
        val mRoamingType: Int,
        val mAccessNetworkTechnology: Int,
        val mRejectCause: Int,
        val mEmergencyOnly: Boolean,
        val mAvailableServices: List<Int>,
        val mCellIdentity: CellIdentity?,
        val mVoiceSpecificInfo: FakeVoiceSpecificRegistrationInfo?,
        val mDataSpecificInfo: FakeDataSpecificRegistrationInfoV31?,
        val mNrState: Int,
        val mRplmn: String,
        val mIsUsingCarrierAggregation: Boolean,
    ) : NetworkRegistrationInfoParcelData() {

        /**
         * Writes in PARCEL_FORMAT element order: seven ints, then emergency flag, services list,
         * cell identity, voice info, data info, NR state, RPLMN string and carrier-aggregation
         * flag. Reordering any write breaks reading back through factory.
         */
        override fun writeTo(parcel: Parcel) {
            PARCEL_FORMAT.roundTrip7(
                parcel,
                mDomain,
                mTransportType,
                mRegistrationState,
                mNetworkRegistrationState,
                mRoamingType,
                mAccessNetworkTechnology,
                mRejectCause,
            ).write(
                parcel,
                mEmergencyOnly,
            ).write(
                parcel,
                mAvailableServices,
            ).write(
                parcel,
                mCellIdentity,
            ).write(
                parcel,
                mVoiceSpecificInfo,
            ).write(
                parcel,
                mDataSpecificInfo,
            ).write(
                parcel,
                mNrState,
            ).write(
                parcel,
                mRplmn,
            ).write(
                parcel,
                mIsUsingCarrierAggregation,
            ).noop()
        }

        /**
         * Adds mNetworkRegistrationState to the comparison, in its declaration slot right after
         * registration state.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as V33Variant1

            if (mDomain != other.mDomain) return false
            if (mTransportType != other.mTransportType) return false
            if (mRegistrationState != other.mRegistrationState) return false
            if (mNetworkRegistrationState != other.mNetworkRegistrationState) return false
            if (mRoamingType != other.mRoamingType) return false
            if (mAccessNetworkTechnology != other.mAccessNetworkTechnology) return false
            if (mRejectCause != other.mRejectCause) return false
            if (mEmergencyOnly != other.mEmergencyOnly) return false
            if (mAvailableServices != other.mAvailableServices) return false
            if (!CellIdentityFormat.areEqual(mCellIdentity, other.mCellIdentity)) return false
            if (mVoiceSpecificInfo != other.mVoiceSpecificInfo) return false
            if (mDataSpecificInfo != other.mDataSpecificInfo) return false
            if (mNrState != other.mNrState) return false
            if (mRplmn != other.mRplmn) return false
            if (mIsUsingCarrierAggregation != other.mIsUsingCarrierAggregation) return false

            return true
        }

        /**
         * mNetworkRegistrationState enters the fold fourth, so a change of 1 in it alone shifts
         * the result by 31 to the eleventh power, wrapped to Int, because eleven more steps
         * follow.
         */
        override fun hashCode(): Int {
            var result = mDomain
            result = 31 * result + mTransportType
            result = 31 * result + mRegistrationState
            result = 31 * result + mNetworkRegistrationState
            result = 31 * result + mRoamingType
            result = 31 * result + mAccessNetworkTechnology
            result = 31 * result + mRejectCause
            result = 31 * result + mEmergencyOnly.hashCode()
            result = 31 * result + mAvailableServices.hashCode()
            result = 31 * result + (mCellIdentity?.hashCode() ?: 0)
            result = 31 * result + (mVoiceSpecificInfo?.hashCode() ?: 0)
            result = 31 * result + (mDataSpecificInfo?.hashCode() ?: 0)
            result = 31 * result + mNrState
            result = 31 * result + mRplmn.hashCode()
            result = 31 * result + mIsUsingCarrierAggregation.hashCode()
            return result
        }

        override fun toString(): String {
            return "V33Variant1(" +
                    "mDomain=$mDomain" +
                    ", mTransportType=$mTransportType" +
                    ", mRegistrationState=$mRegistrationState" +
                    ", mNetworkRegistrationState=$mNetworkRegistrationState" +
                    ", mRoamingType=$mRoamingType" +
                    ", mAccessNetworkTechnology=$mAccessNetworkTechnology" +
                    ", mRejectCause=$mRejectCause" +
                    ", mEmergencyOnly=$mEmergencyOnly" +
                    ", mAvailableServices=$mAvailableServices" +
                    ", mCellIdentity=$mCellIdentity" +
                    ", mVoiceSpecificInfo=$mVoiceSpecificInfo" +
                    ", mDataSpecificInfo=$mDataSpecificInfo" +
                    ", mNrState=$mNrState" +
                    ", mRplmn=$mRplmn" +
                    ", mIsUsingCarrierAggregation=$mIsUsingCarrierAggregation" +
                    ")"
        }

        companion object {

            /**
             * Private, yet writeTo above reads it; the companion's values are set up when the
             * class is initialized, before any instance can exist. Bounds are 33 at both ends and
             * no brand is required.
             */
            private val PARCEL_FORMAT =
                ParcelFormat2
                    .withElement0(
                        ParcelReadWrite.tuple7Codec(
                            ParcelReadWrite.IntCodec,
                        ),
                    )
                    .withElement1(
                        ParcelReadWrite.BooleanCodec,
                    )
                    .withElement2(
                        ParcelReadWrite.IntListCodec(),
                    )
                    .withElement3(
                        ParcelReadWrite.ParcelableCodec(
                            ::getLoadClassLoader,
                            ::getCellIdentityClass,
                        ),
                    )
                    .withElement4(
                        FakeVoiceSpecificRegistrationInfo.parcelCodec.namedCodec("android.telephony.VoiceSpecificRegistrationInfo"),
                    )
                    .withElement5(
                        FakeDataSpecificRegistrationInfoV31.CREATOR.namedCodec("android.telephony.DataSpecificRegistrationInfo"),
                    )
                    .withElement6(
                        ParcelReadWrite.IntCodec,
                    )
                    .withElement7(
                        ParcelReadWrite.NonNullStringCodec,
                    )
                    .withElement8(
                        ParcelReadWrite.BooleanCodec,
                    )
                    .limitMinApi(33)
                    .limitMaxApi(33)
                    .withTailRecursive(true)

            /**
             * Referenced as ::getCellIdentityClass, so the codec receives the function rather than
             * its result.
             */
            private fun getCellIdentityClass(): Class<CellIdentity> {
                return CellIdentity::class.java
            }

            /**
             * The !! throws if CellIdentity's class reports no loader, at the moment the codec
             * asks for it rather than when the chain is built.
             */
            private fun getLoadClassLoader(): ClassLoader {
                return CellIdentity::class.java.classLoader!!
            }

            /**
             * Public read access to the private PARCEL_FORMAT; factory goes through it, so both
             * always see the same chain instance.
             */
            fun parcelChain() = PARCEL_FORMAT

            /**
             * The explicit type argument fixes the result as V33Variant1. The locals name each
             * suffix of the read values: t1 is element 0's seven-int tuple, and each later tN is
             * the list left after dropping N - 1 elements, so tN.head is element N - 1.
             */
            internal fun factory() = parcelChain().readExactlyAt<V33Variant1> { value ->
                val t1 = value.head
                // drop1 is a property here, not a call as in V29; t2.head is element 1, the
                // emergency flag.
                val t2 = value.drop1
                val t3 = value.drop2
                val t4 = value.drop3
                val t5 = value.drop4
                val t6 = value.drop5
                val t7 = value.drop6
                val t8 = value.drop7
                // t9 has dropped eight elements, leaving only element 8, so t9.head is the
                // carrier-aggregation flag.
                val t9 = value.drop8
                // Arguments follow the constructor: t1's seven items fill mDomain through
                // mRejectCause, then t2 to t9 fill the remaining eight fields one each.
                V33Variant1(
                    t1.item0,
                    t1.item1,
                    t1.item2,
                    t1.item3,
                    t1.item4,
                    t1.item5,
                    t1.item6,
                    t2.head,
                    t3.head,
                    t4.head,
                    t5.head,
                    t6.head,
                    t7.head,
                    t8.head,
                    t9.head,
                )
            }
        }
    }

    /**
     * Property order is load-bearing: writeTo uses component1 to component15, so reordering
     * or inserting a property changes what gets written where.
     */
    data class V34Variant0(
        val mDomain: Int,
        val mTransportType: Int,
        val mRegistrationState: Int,
        val mNetworkRegistrationState: Int,
        val mRoamingType: Int,
        val mAccessNetworkTechnology: Int,
        val mRejectCause: Int,
        val mEmergencyOnly: Boolean,
        val mAvailableServices: List<Int>,
        val mCellIdentity: CellIdentity?,
        val mVoiceSpecificInfo: FakeVoiceSpecificRegistrationInfo?,
        val mDataSpecificInfo: FakeDataSpecificRegistrationInfoV34?,
        val mNrState: Int,
        val mRplmn: String,
        val mIsUsingCarrierAggregation: Boolean
    ) : NetworkRegistrationInfoParcelData() {

        companion object {
            /**
             * The same chain as V33Variant1 except that element 5 uses the V34 data-info CREATOR
             * and the bounds are 34 at both ends.
             */
            private val FORMAT = ParcelFormat2
                .withElement0(ParcelReadWrite.tuple7Codec(ParcelReadWrite.IntCodec)) // mDomain through mRejectCause
                .withElement1(ParcelReadWrite.BooleanCodec) // Emergency only
                .withElement2(ParcelReadWrite.IntListCodec()) // Available services
                .withElement3(
                    ParcelReadWrite.ParcelableCodec(
                        { CellIdentity::class.java.classLoader!! },
                        { CellIdentity::class.java }
                    )
                )
                .withElement4(
                    FakeVoiceSpecificRegistrationInfo.parcelCodec
                        .namedCodec("android.telephony.VoiceSpecificRegistrationInfo")
                )
                .withElement5(
                    FakeDataSpecificRegistrationInfoV34.CREATOR
                        .namedCodec("android.telephony.DataSpecificRegistrationInfo")
                )
                .withElement6(ParcelReadWrite.IntCodec) // NR state
                .withElement7(ParcelReadWrite.NonNullStringCodec) // rplmn
                .withElement8(ParcelReadWrite.BooleanCodec) // UsingCarrierAggregation
                .limitMinApi(34)
                .limitMaxApi(34)
                .withTailRecursive(true)

            /**
             * Exposes the private FORMAT through a getter; every read returns the same chain
             * instance.
             */
            val format get() = FORMAT
            /**
             * The seven ints in head map to mDomain through mRejectCause in declaration order, and
             * dropN.head maps to elementN. The factory must be kept in step with FORMAT and the
             * constructor.
             */
            fun factory() =
                format.readExactlyAt { value ->
                    V34Variant0(
                        value.head.component1(),
                        value.head.component2(),
                        value.head.component3(),
                        value.head.component4(),
                        value.head.component5(),
                        value.head.component6(),
                        value.head.component7(),
                        value.drop1.head,
                        value.drop2.head,
                        value.drop3.head,
                        value.drop4.head,
                        value.drop5.head,
                        value.drop6.head,
                        value.drop7.head,
                        value.drop8.head,
                    )
                }
        }

        /**
         * Passes componentN values, so the write order follows property declaration order;
         * component8 onward feed elements 1 to 8 one each.
         */
        override fun writeTo(
            parcel: Parcel
        ) {
            FORMAT
                .roundTrip7(
                    parcel,
                    component1(),
                    component2(),
                    component3(),
                    component4(),
                    component5(),
                    component6(),
                    component7()
                )
                .write(parcel, component8())
                .write(parcel, component9())
                .write(parcel, component10())
                .write(parcel, component11())
                .write(parcel, component12())
                .write(parcel, component13())
                .write(parcel, component14())
                .write(parcel, component15())
                .noop()
        }

        /**
         * The class test uses V34Variant0::class.java, so a record of another class holding the
         * same fifteen values is still unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (V34Variant0::class.java != other?.javaClass) return false

            other as V34Variant0

            if (mDomain != other.mDomain) return false
            if (mTransportType != other.mTransportType) return false
            if (mRegistrationState != other.mRegistrationState) return false
            if (mNetworkRegistrationState != other.mNetworkRegistrationState) return false
            if (mRoamingType != other.mRoamingType) return false
            if (mAccessNetworkTechnology != other.mAccessNetworkTechnology) return false
            if (mRejectCause != other.mRejectCause) return false
            if (mEmergencyOnly != other.mEmergencyOnly) return false
            if (mAvailableServices != other.mAvailableServices) return false
            // CellIdentity is compared by content rather than by its own equals
            if (!CellIdentityFormat.areEqual(mCellIdentity, other.mCellIdentity)) return false
            if (mVoiceSpecificInfo != other.mVoiceSpecificInfo) return false
            if (mDataSpecificInfo != other.mDataSpecificInfo) return false
            if (mNrState != other.mNrState) return false
            if (mRplmn != other.mRplmn) return false
            return mIsUsingCarrierAggregation == other.mIsUsingCarrierAggregation
        }
    }

    /**
     * Adds mIsNonTerrestrialNetwork after carrier aggregation, and both flags travel as one
     * Boolean pair in element 8. Bounds span 34 to 36, so 34 is also inside V34Variant0's bounds
     * and 36 inside V34Variant1Huawei's.
     */
    data class V34Variant1(
        val mDomain: Int,
        val mTransportType: Int,
        val mRegistrationState: Int,
        val mNetworkRegistrationState: Int,
        val mRoamingType: Int,
        val mAccessNetworkTechnology: Int,
        val mRejectCause: Int,
        val mEmergencyOnly: Boolean,
        val mAvailableServices: List<Int>,
        val mCellIdentity: CellIdentity?,
        val mVoiceSpecificInfo: FakeVoiceSpecificRegistrationInfo?,
        val mDataSpecificInfo: FakeDataSpecificRegistrationInfoV34?,
        val mNrState: Int,
        val mRplmn: String,
        val mIsUsingCarrierAggregation: Boolean,
        val mIsNonTerrestrialNetwork: Boolean,
    ) : NetworkRegistrationInfoParcelData() {

        /**
         * format is declared in the companion below; roundTrip2 writes the flag pair in the order
         * fromFields reads it, item0 carrier aggregation and item1 non-terrestrial.
         */
        override fun writeTo(parcel: Parcel) {
            format.roundTrip7(
                parcel,
                mDomain,
                mTransportType,
                mRegistrationState,
                mNetworkRegistrationState,
                mRoamingType,
                mAccessNetworkTechnology,
                mRejectCause
            )
                .write(parcel, mEmergencyOnly)
                .write(parcel, mAvailableServices)
                .write(parcel, mCellIdentity)
                .write(parcel, mVoiceSpecificInfo)
                .write(parcel, mDataSpecificInfo)
                .write(parcel, mNrState)
                .write(parcel, mRplmn)
                .roundTrip2(parcel, mIsUsingCarrierAggregation, mIsNonTerrestrialNetwork)
                .noop()
        }

        /**
         * The two flags are compared last, carrier aggregation first, and the non-terrestrial
         * comparison is returned directly.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as V34Variant1

            if (mDomain != other.mDomain) return false
            if (mTransportType != other.mTransportType) return false
            if (mRegistrationState != other.mRegistrationState) return false
            if (mNetworkRegistrationState != other.mNetworkRegistrationState) return false
            if (mRoamingType != other.mRoamingType) return false
            if (mAccessNetworkTechnology != other.mAccessNetworkTechnology) return false
            if (mRejectCause != other.mRejectCause) return false
            if (mEmergencyOnly != other.mEmergencyOnly) return false
            if (mAvailableServices != other.mAvailableServices) return false
            // CellIdentity is compared through its own helper, not its equals()
            if (!CellIdentityFormat.areEqual(mCellIdentity, other.mCellIdentity)) return false
            if (mVoiceSpecificInfo != other.mVoiceSpecificInfo) return false
            if (mDataSpecificInfo != other.mDataSpecificInfo) return false
            if (mNrState != other.mNrState) return false
            if (mRplmn != other.mRplmn) return false
            if (mIsUsingCarrierAggregation != other.mIsUsingCarrierAggregation) return false
            return mIsNonTerrestrialNetwork == other.mIsNonTerrestrialNetwork
        }

        companion object {

            /**
             * Handed to the cell identity codec as a function reference; the !! fires only when
             * the codec calls it.
             */
            private fun getCellIdentityClassLoader(): ClassLoader {
                return CellIdentity::class.java.classLoader!!
            }

            private fun getCellIdentityClass(): Class<CellIdentity> {
                return CellIdentity::class.java
            }

            // Fields in parcel order, from mDomain to the trailing pair of booleans
            val format = ParcelFormat2.withElement0(ParcelReadWrite.tuple7Codec(ParcelReadWrite.IntCodec))
                .withElement1(ParcelReadWrite.BooleanCodec)
                .withElement2(ParcelReadWrite.IntListCodec())
                .withElement3(
                    ParcelReadWrite.ParcelableCodec(::getCellIdentityClassLoader, ::getCellIdentityClass)
                )
                .withElement4(
                    FakeVoiceSpecificRegistrationInfo.parcelCodec
                        .namedCodec("android.telephony.VoiceSpecificRegistrationInfo")
                )
                .withElement5(
                    FakeDataSpecificRegistrationInfoV34.CREATOR
                        .namedCodec("android.telephony.DataSpecificRegistrationInfo")
                )
                .withElement6(ParcelReadWrite.IntCodec)
                .withElement7(ParcelReadWrite.NonNullStringCodec)
                .withElement8(ParcelReadWrite.tuple2Codec(ParcelReadWrite.BooleanCodec))
                .limitMinApi(34)
                .limitMaxApi(36)
                .withTailRecursive(true)

            /**
             * The typed parameter mirrors format with one Cons per element, so each dropN().head
             * comes back with its element's static type and no casts are needed. drop8().head is
             * the TwoOf<Boolean> whose item0 and item1 feed the two flags.
             */
            private fun fromFields(
                value: AnonData.Cons<SevenOf<Int>, AnonData.Cons<Boolean, AnonData.Cons<List<Int>, AnonData.Cons<CellIdentity?,
                    AnonData.Cons<FakeVoiceSpecificRegistrationInfo?, AnonData.Cons<FakeDataSpecificRegistrationInfoV34?,
                        AnonData.Cons<Int, AnonData.Cons<String, AnonData.Cons<TwoOf<Boolean>, AnonData.Nil>>>>>>>>>
            ): V34Variant1 {
                return V34Variant1(
                    value.head.item0,
                    value.head.item1,
                    value.head.item2,
                    value.head.item3,
                    value.head.item4,
                    value.head.item5,
                    value.head.item6,
                    value.drop1().head,
                    value.drop2().head,
                    value.drop3().head,
                    value.drop4().head,
                    value.drop5().head,
                    value.drop6().head,
                    value.drop7().head,
                    value.drop8().head.item0,
                    value.drop8().head.item1,
                )
            }

            /**
             * This wraps the reader from format so callers receive a V34Variant1 instead of the
             * raw field list. The Int is passed straight through to format.readExactlyAt.
             */
            fun factory(): (Int) -> (Parcel) -> V34Variant1 = format.readExactlyAt { fromFields(it) }
        }
    }

    /**
     * The widest record here: V34Variant1's sixteen fields plus mNsaState and mConfigRadioTech,
     * with element 9 as an int pair. Bounds are 36 at both ends and requireBrand is set.
     */
    public data class V34Variant1Huawei(
        public val mDomain: Int,
        public val mTransportType: Int,
        public val mRegistrationState: Int,
        public val mNetworkRegistrationState: Int,
        public val mRoamingType: Int,
        public val mAccessNetworkTechnology: Int,
        public val mRejectCause: Int,
        public val mEmergencyOnly: Boolean,
        public val mAvailableServices: List<Int>,
        public val mCellIdentity: CellIdentity?,
        public val mVoiceSpecificInfo: FakeVoiceSpecificRegistrationInfo?,
        public val mDataSpecificInfo: FakeDataSpecificRegistrationInfoV34?,
        public val mNrState: Int,
        public val mRplmn: String,
        public val mIsUsingCarrierAggregation: Boolean,
        public val mIsNonTerrestrialNetwork: Boolean,
        public val mNsaState: Int,
        public val mConfigRadioTech: Int,
    ) : NetworkRegistrationInfoParcelData() {

        /**
         * Two consecutive roundTrip2 calls cover elements 8 and 9; the first must be the Boolean
         * pair and the second the int pair, matching their codecs in FORMAT.
         */
        override fun writeTo(parcel: Parcel) {
            FORMAT
                .roundTrip7(parcel, mDomain, mTransportType, mRegistrationState, mNetworkRegistrationState, mRoamingType, mAccessNetworkTechnology, mRejectCause)
                .write(parcel, mEmergencyOnly)
                .write(parcel, mAvailableServices)
                .write(parcel, mCellIdentity)
                .write(parcel, mVoiceSpecificInfo)
                .write(parcel, mDataSpecificInfo)
                .write(parcel, mNrState)
                .write(parcel, mRplmn)
                .roundTrip2(parcel, mIsUsingCarrierAggregation, mIsNonTerrestrialNetwork)
                .roundTrip2(parcel, mNsaState, mConfigRadioTech)
                .noop()
        }

        /**
         * Eighteen checks in declaration order, with the two extra ints after both flags.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as V34Variant1Huawei

            if (mDomain != other.mDomain) return false
            if (mTransportType != other.mTransportType) return false
            if (mRegistrationState != other.mRegistrationState) return false
            if (mNetworkRegistrationState != other.mNetworkRegistrationState) return false
            if (mRoamingType != other.mRoamingType) return false
            if (mAccessNetworkTechnology != other.mAccessNetworkTechnology) return false
            if (mRejectCause != other.mRejectCause) return false
            if (mEmergencyOnly != other.mEmergencyOnly) return false
            if (mAvailableServices != other.mAvailableServices) return false
            // Cell identities are compared by content rather than by their own equals
            if (!CellIdentityFormat.areEqual(mCellIdentity, other.mCellIdentity)) return false
            if (mVoiceSpecificInfo != other.mVoiceSpecificInfo) return false
            if (mDataSpecificInfo != other.mDataSpecificInfo) return false
            if (mNrState != other.mNrState) return false
            if (mRplmn != other.mRplmn) return false
            if (mIsUsingCarrierAggregation != other.mIsUsingCarrierAggregation) return false
            if (mIsNonTerrestrialNetwork != other.mIsNonTerrestrialNetwork) return false
            if (mNsaState != other.mNsaState) return false
            return mConfigRadioTech == other.mConfigRadioTech
        }

        /**
         * Eighteen folding steps; with mNsaState and mConfigRadioTech both 0 the last two steps
         * only multiply the value before them by 31 twice, that is by 961, wrapping on overflow.
         */
        override fun hashCode(): Int {
            var result = mDomain
            result = 31 * result + mTransportType
            result = 31 * result + mRegistrationState
            result = 31 * result + mNetworkRegistrationState
            result = 31 * result + mRoamingType
            result = 31 * result + mAccessNetworkTechnology
            result = 31 * result + mRejectCause
            result = 31 * result + mEmergencyOnly.hashCode()
            result = 31 * result + mAvailableServices.hashCode()
            result = 31 * result + (mCellIdentity?.hashCode() ?: 0)
            result = 31 * result + (mVoiceSpecificInfo?.hashCode() ?: 0)
            result = 31 * result + (mDataSpecificInfo?.hashCode() ?: 0)
            result = 31 * result + mNrState
            result = 31 * result + mRplmn.hashCode()
            result = 31 * result + mIsUsingCarrierAggregation.hashCode()
            result = 31 * result + mIsNonTerrestrialNetwork.hashCode()
            result = 31 * result + mNsaState
            result = 31 * result + mConfigRadioTech
            return result
        }

        companion object {
            // Field layout in parcel order: the seven leading ints, the emergency flag, the services,
            // the cell identity, the voice and data infos, the NR state, the RPLMN and two pairs at the end.
            internal val FORMAT = ParcelFormat2
                .withElement0(ParcelReadWrite.tuple7Codec(ParcelReadWrite.IntCodec))
                .withElement1(ParcelReadWrite.BooleanCodec)
                .withElement2(ParcelReadWrite.IntListCodec())
                .withElement3(
                    ParcelReadWrite.ParcelableCodec(
                        { CellIdentity::class.java.classLoader!! },
                        { CellIdentity::class.java }
                    )
                )
                .withElement4(
                    FakeVoiceSpecificRegistrationInfo.parcelCodec
                        .namedCodec("android.telephony.VoiceSpecificRegistrationInfo")
                )
                .withElement5(
                    FakeDataSpecificRegistrationInfoV34.CREATOR
                        .namedCodec("android.telephony.DataSpecificRegistrationInfo")
                )
                .withElement6(ParcelReadWrite.IntCodec)
                .withElement7(ParcelReadWrite.NonNullStringCodec)
                .withElement8(ParcelReadWrite.tuple2Codec(ParcelReadWrite.BooleanCodec))
                .withElement9(ParcelReadWrite.tuple2Codec(ParcelReadWrite.IntCodec))
                .limitMinApi(36)
                .limitMaxApi(36)
                .requireBrand("huawei")
                .withTailRecursive(true)

            /**
             * Builds a V34Variant1Huawei from the values read in FORMAT order: the seven ints of
             * element 0, one value per element up to the RPLMN, then the two pairs.
             */
            fun factory(): (Int) -> (Parcel) -> V34Variant1Huawei = FORMAT.readExactlyAt { value ->
                V34Variant1Huawei(
                    value.head.item0,
                    value.head.item1,
                    value.head.item2,
                    value.head.item3,
                    value.head.item4,
                    value.head.item5,
                    value.head.item6,
                    value.drop1.head,
                    value.drop2.head,
                    value.drop3.head,
                    value.drop4.head,
                    value.drop5.head,
                    value.drop6.head,
                    value.drop7.head,
                    value.drop8.head.item0,
                    value.drop8.head.item1,
                    value.drop9.head.item0,
                    value.drop9.head.item1,
                )
            }
        }
    }

    /**
     * A plain class, not a data class, so it gets no generated equals, hashCode, toString or
     * componentN, and the sealed parent shown defines none either. Its fields and element chain
     * match V34Variant1Huawei, but its chain is built with no bounds, no brand and no
     * withTailRecursive, and it is read through Creator.creator rather than a factory listed in
     * FACTORIES.
     */
    class RegistrationInfoLegacy(
        val mDomain: Int,
        val mTransportType: Int,
        val mRegistrationState: Int,
        val mNetworkRegistrationState: Int,
        val mRoamingType: Int,
        val mAccessNetworkTechnology: Int,
        val mRejectCause: Int,
        val mEmergencyOnly: Boolean,
        val mAvailableServices: List<Int>,
        val mCellIdentity: CellIdentity?,
        val mVoiceSpecificInfo: FakeVoiceSpecificRegistrationInfo?,
        val mDataSpecificInfo: FakeDataSpecificRegistrationInfoV34?,
        val mNrState: Int,
        val mRplmn: String,
        val mIsUsingCarrierAggregation: Boolean,
        val mIsNonTerrestrialNetwork: Boolean,
        val mNsaState: Int,
        val mConfigRadioTech: Int,
    ) : NetworkRegistrationInfoParcelData() {
        /**
         * Copied from mRegistrationState when the instance is built; both are vals, so the two
         * always agree.
         */
        val registrationState: Int = mRegistrationState

        /**
         * Writes the fields in format order: the seven ints, one value per element up to the
         * RPLMN, then the two pairs.
         */
        override fun writeTo(parcel: Parcel) {
            format.roundTrip7(parcel, mDomain, mTransportType, mRegistrationState, mNetworkRegistrationState, mRoamingType, mAccessNetworkTechnology, mRejectCause)
                .write(parcel, mEmergencyOnly)
                .write(parcel, mAvailableServices)
                .write(parcel, mCellIdentity)
                .write(parcel, mVoiceSpecificInfo)
                .write(parcel, mDataSpecificInfo)
                .write(parcel, mNrState)
                .write(parcel, mRplmn)
                .roundTrip2(parcel, mIsUsingCarrierAggregation, mIsNonTerrestrialNetwork)
                .roundTrip2(parcel, mNsaState, mConfigRadioTech)
                .noop()
        }

        /**
         * Named Creator, so Kotlin code can reach it as RegistrationInfoLegacy.Creator as well as
         * through the class name.
         */
        companion object Creator {
            /**
             * Each nested ParcelChain carries one field's type, followed by an AnonData list of the value
             * types of every later element. Changing a field means editing both the nesting and
             * every AnonData suffix above it.
             */
            val format: ParcelFormat2.ParcelChain<SevenOf<Int>,
                ParcelFormat2.ParcelChain<Boolean,
                ParcelFormat2.ParcelChain<List<Int>,
                ParcelFormat2.ParcelChain<CellIdentity?,
                ParcelFormat2.ParcelChain<FakeVoiceSpecificRegistrationInfo?,
                ParcelFormat2.ParcelChain<FakeDataSpecificRegistrationInfoV34?,
                ParcelFormat2.ParcelChain<Int,
                ParcelFormat2.ParcelChain<String,
                ParcelFormat2.ParcelChain<TwoOf<Boolean>,
                ParcelFormat2.ParcelChain<TwoOf<Int>, ParcelFormat2.Terminal, AnonData.Nil>,
                AnonData.Cons<TwoOf<Int>, AnonData.Nil>>,
                AnonData.Cons<TwoOf<Boolean>, AnonData.Cons<TwoOf<Int>, AnonData.Nil>>>,
                AnonData.Cons<String, AnonData.Cons<TwoOf<Boolean>, AnonData.Cons<TwoOf<Int>, AnonData.Nil>>>>,
                AnonData.Cons<Int, AnonData.Cons<String, AnonData.Cons<TwoOf<Boolean>, AnonData.Cons<TwoOf<Int>, AnonData.Nil>>>>>,
                AnonData.Cons<FakeDataSpecificRegistrationInfoV34?, AnonData.Cons<Int, AnonData.Cons<String, AnonData.Cons<TwoOf<Boolean>, AnonData.Cons<TwoOf<Int>, AnonData.Nil>>>>>>,
                AnonData.Cons<FakeVoiceSpecificRegistrationInfo?, AnonData.Cons<FakeDataSpecificRegistrationInfoV34?, AnonData.Cons<Int, AnonData.Cons<String, AnonData.Cons<TwoOf<Boolean>, AnonData.Cons<TwoOf<Int>, AnonData.Nil>>>>>>>,
                AnonData.Cons<CellIdentity?, AnonData.Cons<FakeVoiceSpecificRegistrationInfo?, AnonData.Cons<FakeDataSpecificRegistrationInfoV34?, AnonData.Cons<Int, AnonData.Cons<String, AnonData.Cons<TwoOf<Boolean>, AnonData.Cons<TwoOf<Int>, AnonData.Nil>>>>>>>>,
                AnonData.Cons<List<Int>, AnonData.Cons<CellIdentity?, AnonData.Cons<FakeVoiceSpecificRegistrationInfo?, AnonData.Cons<FakeDataSpecificRegistrationInfoV34?, AnonData.Cons<Int, AnonData.Cons<String, AnonData.Cons<TwoOf<Boolean>, AnonData.Cons<TwoOf<Int>, AnonData.Nil>>>>>>>>>,
                AnonData.Cons<Boolean, AnonData.Cons<List<Int>, AnonData.Cons<CellIdentity?, AnonData.Cons<FakeVoiceSpecificRegistrationInfo?, AnonData.Cons<FakeDataSpecificRegistrationInfoV34?, AnonData.Cons<Int, AnonData.Cons<String, AnonData.Cons<TwoOf<Boolean>, AnonData.Cons<TwoOf<Int>, AnonData.Nil>>>>>>>>>> = ParcelFormat2
                .withElement0(ParcelReadWrite.tuple7Codec(ParcelReadWrite.IntCodec))
                .withElement1(ParcelReadWrite.BooleanCodec)
                .withElement2(ParcelReadWrite.IntListCodec())
                .withElement3(ParcelReadWrite.ParcelableCodec({ CellIdentity::class.java.classLoader!! }, { CellIdentity::class.java }))
                .withElement4(FakeVoiceSpecificRegistrationInfo.parcelCodec.namedCodec("android.telephony.VoiceSpecificRegistrationInfo"))
                .withElement5(FakeDataSpecificRegistrationInfoV34.CREATOR.namedCodec("android.telephony.DataSpecificRegistrationInfo"))
                .withElement6(ParcelReadWrite.IntCodec)
                .withElement7(ParcelReadWrite.NonNullStringCodec)
                .withElement8(ParcelReadWrite.tuple2Codec(ParcelReadWrite.BooleanCodec))
                .withElement9(ParcelReadWrite.tuple2Codec(ParcelReadWrite.IntCodec))

            /**
             * A getter, so each read calls format.readExactlyAt again and returns a fresh reader
             * function; the mapping inside mirrors V34Variant1Huawei's factory, with drop8 and
             * drop9 split into their two items each.
             */
            val creator: (Int) -> (Parcel) -> RegistrationInfoLegacy
                get() = format.readExactlyAt { value ->
                    RegistrationInfoLegacy(
                        value.head.item0,
                        value.head.item1,
                        value.head.item2,
                        value.head.item3,
                        value.head.item4,
                        value.head.item5,
                        value.head.item6,
                        value.drop1().head,
                        value.drop2().head,
                        value.drop3().head,
                        value.drop4().head,
                        value.drop5().head,
                        value.drop6().head,
                        value.drop7().head,
                        value.drop8().head.item0,
                        value.drop8().head.item1,
                        value.drop9().head.item0,
                        value.drop9().head.item1
                    )
                }
        }
    }

    /**
     * The same seventeen fields and element chain as V37, with format bounded to 37 at both ends,
     * but its companion defines only the chain and no factory, so it is never among the candidates
     * in FACTORIES.
     */
    data class RegistrationInfoCurrent(
        val mDomain: Int,
        val mTransportType: Int,
        val mRegistrationState: Int,
        val mNetworkRegistrationState: Int,
        val mRoamingType: Int,
        val mAccessNetworkTechnology: Int,
        val mRejectCause: Int,
        val mEmergencyOnly: Boolean,
        val mAvailableServices: List<Int>,
        val mCellIdentity: CellIdentity?,
        val mVoiceSpecificInfo: FakeVoiceSpecificRegistrationInfo?,
        val mDataSpecificInfo: FakeDataSpecificRegistrationInfoV34?,
        val mNrState: Int,
        val mRplmn: String,
        val mIsUsingCarrierAggregation: Boolean,
        val mIsNonTerrestrialNetwork: Boolean,
        val mSatelliteTech: Int
    ) : NetworkRegistrationInfoParcelData() {
        companion object {
            // Field layout of the parcel, in the order writeTo writes it.
            val format = ParcelFormat2
                .withElement0(ParcelReadWrite.tuple7Codec(ParcelReadWrite.IntCodec))
                .withElement1(ParcelReadWrite.BooleanCodec)
                .withElement2(ParcelReadWrite.IntListCodec())
                .withElement3(ParcelReadWrite.ParcelableCodec({ CellIdentity::class.java.classLoader!! }, { CellIdentity::class.java }))
                .withElement4(FakeVoiceSpecificRegistrationInfo.parcelCodec.namedCodec("android.telephony.VoiceSpecificRegistrationInfo"))
                .withElement5(FakeDataSpecificRegistrationInfoV34.CREATOR.namedCodec("android.telephony.DataSpecificRegistrationInfo"))
                .withElement6(ParcelReadWrite.IntCodec)
                .withElement7(ParcelReadWrite.NonNullStringCodec)
                .withElement8(ParcelReadWrite.tuple2Codec(ParcelReadWrite.BooleanCodec))
                .withElement9(ParcelReadWrite.IntCodec)
                .limitMinApi(37)
                .limitMaxApi(37)
                .withTailRecursive(true)
        }

        /**
         * component15 and component16 go out together as element 8's Boolean pair, and
         * component17, mSatelliteTech, fills element 9's single int.
         */
        override fun writeTo(parcel: Parcel) {
            format.roundTrip7(
                parcel,
                component1(),
                component2(),
                component3(),
                component4(),
                component5(),
                component6(),
                component7()
            )
                .write(parcel, component8())
                .write(parcel, component9())
                .write(parcel, component10())
                .write(parcel, component11())
                .write(parcel, component12())
                .write(parcel, component13())
                .write(parcel, component14())
                .roundTrip2(parcel, component15(), component16())
                .write(parcel, component17())
                .noop()
        }
    }

    /**
     * createConverter builds this for SDK level S and above. Its fields and chain match V37 in
     * count, types and order, though its properties carry other names such as domain2 and
     * cellIdentity2.
     */
    data class V35(
        val domain2: Int,
        val transportType2: Int,
        val registrationState: Int,
        val networkRegistrationState: Int,
        val roamingType: Int,
        val accessNetworkTechnology: Int,
        val rejectCause: Int,
        val emergencyOnly: Boolean,
        val availableServices: List<Int>,
        val cellIdentity2: CellIdentity?,
        val voiceSpecificInfo2: FakeVoiceSpecificRegistrationInfo?,
        val dataSpecificInfo2: FakeDataSpecificRegistrationInfoV34?,
        val nrState2: Int,
        val rplmn2: String,
        val usingCarrierAggregation: Boolean,
        val nonTerrestrialNetwork: Boolean,
        val satelliteTech: Int,
    ) : NetworkRegistrationInfoParcelData() {
        companion object {
            /**
             * The same element codecs as V37.format, but built without limitMinApi or
             * withTailRecursive.
             */
            val format = ParcelFormat2
                    .withElement0(ParcelReadWrite.tuple7Codec(ParcelReadWrite.IntCodec))
                    .withElement1(ParcelReadWrite.BooleanCodec)
                    .withElement2(ParcelReadWrite.IntListCodec())
                    .withElement3(ParcelReadWrite.ParcelableCodec({ CellIdentity::class.java.classLoader!! }, { CellIdentity::class.java }))
                    .withElement4(FakeVoiceSpecificRegistrationInfo.parcelCodec.namedCodec("android.telephony.VoiceSpecificRegistrationInfo"))
                    .withElement5(FakeDataSpecificRegistrationInfoV34.CREATOR.namedCodec("android.telephony.DataSpecificRegistrationInfo"))
                    .withElement6(ParcelReadWrite.IntCodec)
                    .withElement7(ParcelReadWrite.NonNullStringCodec)
                    .withElement8(ParcelReadWrite.tuple2Codec(ParcelReadWrite.BooleanCodec))
                    .withElement9(ParcelReadWrite.IntCodec)
        }

        /**
         * Writes the fields in format order.
         */
        override fun writeTo(parcel: Parcel) {
            // Writes by property name; the flag pair must stay usingCarrierAggregation then
            // nonTerrestrialNetwork to match element 8, followed by satelliteTech for element 9.
            format.roundTrip7(parcel, domain2, transportType2, registrationState, networkRegistrationState, roamingType, accessNetworkTechnology, rejectCause)
                .write(parcel, emergencyOnly)
                .write(parcel, availableServices)
                .write(parcel, cellIdentity2)
                .write(parcel, voiceSpecificInfo2)
                .write(parcel, dataSpecificInfo2)
                .write(parcel, nrState2)
                .write(parcel, rplmn2)
                .roundTrip2(parcel, usingCarrierAggregation, nonTerrestrialNetwork)
                .write(parcel, satelliteTech)
                .noop()
        }
    }

    /**
     * Built by createConverter for R. Fifteen fields ending with a single carrier-aggregation
     * Boolean in element 8, the same element codecs as V34Variant0 without its bounds.
     */
    data class V34(
        val domain2: Int,
        val transportType2: Int,
        val registrationState: Int,
        val networkRegistrationState: Int,
        val roamingType: Int,
        val accessNetworkTechnology: Int,
        val rejectCause: Int,
        val emergencyOnly: Boolean,
        val availableServices: List<Int>,
        val cellIdentity2: CellIdentity?,
        val voiceSpecificInfo2: FakeVoiceSpecificRegistrationInfo?,
        val dataSpecificInfo2: FakeDataSpecificRegistrationInfoV34?,
        val nrState2: Int,
        val rplmn2: String,
        val usingCarrierAggregation: Boolean,
    ) : NetworkRegistrationInfoParcelData() {
        companion object {
            /**
             * Nine elements: the seven-int tuple, the five single values shared with V32, then NR
             * state, PLMN and one carrier-aggregation Boolean.
             */
            val format = ParcelFormat2
                    .withElement0(ParcelReadWrite.tuple7Codec(ParcelReadWrite.IntCodec))
                    .withElement1(ParcelReadWrite.BooleanCodec)
                    .withElement2(ParcelReadWrite.IntListCodec())
                    .withElement3(ParcelReadWrite.ParcelableCodec({ CellIdentity::class.java.classLoader!! }, { CellIdentity::class.java }))
                    .withElement4(FakeVoiceSpecificRegistrationInfo.parcelCodec.namedCodec("android.telephony.VoiceSpecificRegistrationInfo"))
                    .withElement5(FakeDataSpecificRegistrationInfoV34.CREATOR.namedCodec("android.telephony.DataSpecificRegistrationInfo"))
                    .withElement6(ParcelReadWrite.IntCodec)
                    .withElement7(ParcelReadWrite.NonNullStringCodec)
                    .withElement8(ParcelReadWrite.BooleanCodec)
        }

        /**
         * Writes the fields in format order.
         */
        override fun writeTo(parcel: Parcel) {
            // The last write is the single carrier-aggregation Boolean; there is no pair here
            // because V34 has no non-terrestrial flag.
            format.roundTrip7(parcel, domain2, transportType2, registrationState, networkRegistrationState, roamingType, accessNetworkTechnology, rejectCause)
                .write(parcel, emergencyOnly)
                .write(parcel, availableServices)
                .write(parcel, cellIdentity2)
                .write(parcel, voiceSpecificInfo2)
                .write(parcel, dataSpecificInfo2)
                .write(parcel, nrState2)
                .write(parcel, rplmn2)
                .write(parcel, usingCarrierAggregation)
                .noop()
        }
    }

    /**
     * Built by createConverter for Q. Twelve fields whose chain stops at element 5, the
     * data-specific info, so no NR state, PLMN or flags are written.
     */
    data class V32(
        val domain2: Int,
        val transportType2: Int,
        val registrationState: Int,
        val networkRegistrationState: Int,
        val roamingType: Int,
        val accessNetworkTechnology: Int,
        val rejectCause: Int,
        val emergencyOnly: Boolean,
        val availableServices: List<Int>,
        val cellIdentity2: CellIdentity?,
        val voiceSpecificInfo2: FakeVoiceSpecificRegistrationInfo?,
        val dataSpecificInfo2: FakeDataSpecificRegistrationInfoV34?,
    ) : NetworkRegistrationInfoParcelData() {
        companion object {
            /**
             * Six elements only; the chain ends with the data-specific info codec.
             */
            val format = ParcelFormat2
                    .withElement0(ParcelReadWrite.tuple7Codec(ParcelReadWrite.IntCodec))
                    .withElement1(ParcelReadWrite.BooleanCodec)
                    .withElement2(ParcelReadWrite.IntListCodec())
                    .withElement3(ParcelReadWrite.ParcelableCodec({ CellIdentity::class.java.classLoader!! }, { CellIdentity::class.java }))
                    .withElement4(FakeVoiceSpecificRegistrationInfo.parcelCodec.namedCodec("android.telephony.VoiceSpecificRegistrationInfo"))
                    .withElement5(FakeDataSpecificRegistrationInfoV34.CREATOR.namedCodec("android.telephony.DataSpecificRegistrationInfo"))
        }

        /**
         * Writes the fields in format order.
         */
        override fun writeTo(parcel: Parcel) {
            format.roundTrip7(parcel, domain2, transportType2, registrationState, networkRegistrationState, roamingType, accessNetworkTechnology, rejectCause)
                .write(parcel, emergencyOnly)
                .write(parcel, availableServices)
                .write(parcel, cellIdentity2)
                .write(parcel, voiceSpecificInfo2)
                .write(parcel, dataSpecificInfo2)
                .noop()
        }
    }

    /**
     * Six fields: a leading pair of ints, then cellIdentity as a String rather than a
     * CellIdentity, the voice and data infos, and the services list last.
     */
    data class V28(
        val domain: Int,
        val transportType: Int,
        val cellIdentity: String,
        val voiceSpecificInfo: FakeVoiceSpecificRegistrationInfo?,
        val dataSpecificInfo: FakeDataSpecificRegistrationInfoV34?,
        val availableServices: List<Int>
    ) : NetworkRegistrationInfoParcelData() {
        companion object {
            /**
             * Element 0 is a pair of ints rather than the seven-int tuple of later layouts, and
             * element 1 reads the string with NonNullStringCodec, matching cellIdentity's non-null
             * String type.
             */
            val format = ParcelFormat2
                    .withElement0(ParcelReadWrite.tuple2Codec(ParcelReadWrite.IntCodec))
                    .withElement1(ParcelReadWrite.NonNullStringCodec)
                    .withElement2(FakeVoiceSpecificRegistrationInfo.parcelCodec.namedCodec("android.telephony.VoiceSpecificRegistrationInfo"))
                    .withElement3(FakeDataSpecificRegistrationInfoV34.CREATOR.namedCodec("android.telephony.DataSpecificRegistrationInfo"))
                    .withElement4(ParcelReadWrite.IntListCodec())
        }

        /**
         * Writes the fields in format order.
         */
        override fun writeTo(parcel: Parcel) {
            // roundTrip2 carries domain and transportType as element 0's pair; the remaining four
            // writes follow elements 1 to 4 in order.
            format.roundTrip2(parcel, domain, transportType)
                .write(parcel, cellIdentity)
                .write(parcel, voiceSpecificInfo)
                .write(parcel, dataSpecificInfo)
                .write(parcel, availableServices)
                .noop()
        }
    }

    /**
     * Built by createConverter below P. Eleven fields in an order unlike the later layouts: seven
     * ints, the emergency flag, then voice info before cell identity, and the services list last,
     * with no data-specific info.
     */
    data class V4(
        val domain: Int,
        val transportType: Int,
        val registerationState: Int,
        val networkRegisterationstate: Int,
        val roamingType: Int,
        val accessNetworkTechnology: Int,
        val rejectCause: Int,
        val emergencyOnly: Boolean,
        val voiceSpecificInfo: FakeVoiceSpecificRegistrationInfo?,
        val cellIdentity: CellIdentity?,
        val availableServices: List<Int>
    ) : NetworkRegistrationInfoParcelData() {
        companion object {
            /**
             * Element 2 is the voice info and element 3 the cell identity, the reverse of the
             * later layouts, where the cell identity comes first.
             */
            val format = ParcelFormat2
                    .withElement0(ParcelReadWrite.tuple7Codec(ParcelReadWrite.IntCodec))
                    .withElement1(ParcelReadWrite.BooleanCodec)
                    .withElement2(FakeVoiceSpecificRegistrationInfo.parcelCodec.namedCodec("android.telephony.VoiceSpecificRegistrationInfo"))
                    .withElement3(ParcelReadWrite.ParcelableCodec({ CellIdentity::class.java.classLoader!! }, { CellIdentity::class.java }))
                    .withElement4(ParcelReadWrite.IntListCodec())
        }

        /**
         * Writes the fields in format order.
         */
        override fun writeTo(parcel: Parcel) {
            // The voice info is written before the cell identity, as in format; writing them the
            // other way round would hand each value to the other's codec.
            format.roundTrip7(parcel, domain, transportType, registerationState, networkRegisterationstate, roamingType, accessNetworkTechnology, rejectCause)
                .write(parcel, emergencyOnly)
                .write(parcel, voiceSpecificInfo)
                .write(parcel, cellIdentity)
                .write(parcel, availableServices)
                .noop()
        }
    }

    /**
     * Twelve fields laid over eight elements: four ints as a tuple, the voice and data infos, a
     * single int, the services, an int pair for maxVoiceCalls and maxDataCalls, the cell identity,
     * and a final int for accessNetworkTechnology.
     */
    data class V1(
        val domain: Int,
        val transportType: Int,
        val registerationState: Int,
        val networkRegisterationstate: Int,
        val voiceSpecificInfo: FakeVoiceSpecificRegistrationInfo?,
        val dataSpecificInfo: FakeDataSpecificRegistrationInfoV34?,
        val regisrationDeniedCause: Int,
        val availableServices: List<Int>,
        val maxVoiceCalls: Int,
        val maxDataCalls: Int,
        val cellIdentity: CellIdentity?,
        val accessNetworkTechnology: Int
    ) : NetworkRegistrationInfoParcelData() {
        companion object {
            /**
             * Element 5 is an int pair and element 7 a lone int after the cell identity, which is
             * how twelve fields fit into eight elements.
             */
            val format = ParcelFormat2
                    .withElement0(ParcelReadWrite.tuple4Codec(ParcelReadWrite.IntCodec))
                    .withElement1(FakeVoiceSpecificRegistrationInfo.parcelCodec.namedCodec("android.telephony.VoiceSpecificRegistrationInfo"))
                    .withElement2(FakeDataSpecificRegistrationInfoV34.CREATOR.namedCodec("android.telephony.DataSpecificRegistrationInfo"))
                    .withElement3(ParcelReadWrite.IntCodec)
                    .withElement4(ParcelReadWrite.IntListCodec())
                    .withElement5(ParcelReadWrite.tuple2Codec(ParcelReadWrite.IntCodec))
                    .withElement6(ParcelReadWrite.ParcelableCodec({ CellIdentity::class.java.classLoader!! }, { CellIdentity::class.java }))
                    .withElement7(ParcelReadWrite.IntCodec)
        }

        /**
         * Writes the fields in format order.
         */
        override fun writeTo(parcel: Parcel) {
            // The roundTrip2 in the middle writes maxVoiceCalls then maxDataCalls as element 5's
            // pair; swapping those two arguments would swap them on the wire without any type
            // error, since both are Int.
            format.roundTrip4(parcel, domain, transportType, registerationState, networkRegisterationstate)
                .write(parcel, voiceSpecificInfo)
                .write(parcel, dataSpecificInfo)
                .write(parcel, regisrationDeniedCause)
                .write(parcel, availableServices)
                .roundTrip2(parcel, maxVoiceCalls, maxDataCalls)
                .write(parcel, cellIdentity)
                .write(parcel, accessNetworkTechnology)
                .noop()
        }
    }

    /**
     * The first candidate in FACTORIES. Unlike the other classes in that list, its chain sets only
     * limitMinApi(37), with no upper bound and no withTailRecursive.
     */
    data class V37(
        val mDomain: Int,
        val mTransportType: Int,
        val mRegistrationState: Int,
        val mNetworkRegistrationState: Int,
        val mRoamingType: Int,
        val mAccessNetworkTechnology: Int,
        val mRejectCause: Int,
        val mEmergencyOnly: Boolean,
        val mAvailableServices: List<Int>,
        val mCellIdentity: CellIdentity?,
        val mVoiceSpecificInfo: FakeVoiceSpecificRegistrationInfo?,
        val mDataSpecificInfo: FakeDataSpecificRegistrationInfoV34?,
        val mNrState: Int,
        val mRplmn: String,
        val mIsUsingCarrierAggregation: Boolean,
        val mIsNonTerrestrialNetwork: Boolean,
        val mSatelliteTech: Int,
    ) : NetworkRegistrationInfoParcelData() {

        /**
         * Writes the fields in format order: the seven ints, one value per element up to the
         * RPLMN, the two flags as a pair, then the satellite technology.
         */
        override fun writeTo(parcel: Parcel) {
            format.roundTrip7(parcel, mDomain, mTransportType, mRegistrationState, mNetworkRegistrationState, mRoamingType, mAccessNetworkTechnology, mRejectCause)
                .write(parcel, mEmergencyOnly)
                .write(parcel, mAvailableServices)
                .write(parcel, mCellIdentity)
                .write(parcel, mVoiceSpecificInfo)
                .write(parcel, mDataSpecificInfo)
                .write(parcel, mNrState)
                .write(parcel, mRplmn)
                .roundTrip2(parcel, mIsUsingCarrierAggregation, mIsNonTerrestrialNetwork)
                .write(parcel, mSatelliteTech)
                .noop()
        }

        /**
         * The exact-class test comes first, so a RegistrationInfoCurrent or V35 holding the same
         * values never equals a V37.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as V37

            if (mDomain != other.mDomain) return false
            if (mTransportType != other.mTransportType) return false
            if (mRegistrationState != other.mRegistrationState) return false
            if (mNetworkRegistrationState != other.mNetworkRegistrationState) return false
            if (mRoamingType != other.mRoamingType) return false
            if (mAccessNetworkTechnology != other.mAccessNetworkTechnology) return false
            if (mRejectCause != other.mRejectCause) return false
            if (mEmergencyOnly != other.mEmergencyOnly) return false
            if (mAvailableServices != other.mAvailableServices) return false
            // Cell identities are compared through CellIdentityParcelData rather than equals()
            if (!CellIdentityFormat.areEqual(mCellIdentity, other.mCellIdentity)) return false
            if (mVoiceSpecificInfo != other.mVoiceSpecificInfo) return false
            if (mDataSpecificInfo != other.mDataSpecificInfo) return false
            if (mNrState != other.mNrState) return false
            if (mRplmn != other.mRplmn) return false
            if (mIsUsingCarrierAggregation != other.mIsUsingCarrierAggregation) return false
            if (mIsNonTerrestrialNetwork != other.mIsNonTerrestrialNetwork) return false
            return mSatelliteTech == other.mSatelliteTech
        }

        companion object {
            /**
             * Element 9 is a single IntCodec for the satellite value, so factory reads
             * drop9().head directly, while drop8().head yields the flag pair split into item0 and
             * item1.
             */
            val format = ParcelFormat2
                    .withElement0(ParcelReadWrite.tuple7Codec(ParcelReadWrite.IntCodec))
                    .withElement1(ParcelReadWrite.BooleanCodec)
                    .withElement2(ParcelReadWrite.IntListCodec())
                    .withElement3(ParcelReadWrite.ParcelableCodec({ CellIdentity::class.java.classLoader!! }, { CellIdentity::class.java }))
                    .withElement4(FakeVoiceSpecificRegistrationInfo.parcelCodec.namedCodec("android.telephony.VoiceSpecificRegistrationInfo"))
                    .withElement5(FakeDataSpecificRegistrationInfoV34.CREATOR.namedCodec("android.telephony.DataSpecificRegistrationInfo"))
                    .withElement6(ParcelReadWrite.IntCodec)
                    .withElement7(ParcelReadWrite.NonNullStringCodec)
                    .withElement8(ParcelReadWrite.tuple2Codec(ParcelReadWrite.BooleanCodec))
                    .withElement9(ParcelReadWrite.IntCodec)
                    .limitMinApi(37)

            // Builds a V37 from the values read in format order
            fun factory(): (Int) -> (Parcel) -> V37 =
                format.readExactlyAt { value ->
                    V37(
                        value.head.item0,
                        value.head.item1,
                        value.head.item2,
                        value.head.item3,
                        value.head.item4,
                        value.head.item5,
                        value.head.item6,
                        value.drop1().head,
                        value.drop2().head,
                        value.drop3().head,
                        value.drop4().head,
                        value.drop5().head,
                        value.drop6().head,
                        value.drop7().head,
                        value.drop8().head.item0,
                        value.drop8().head.item1,
                        value.drop9().head,
                    )
                }
        }
    }
}
