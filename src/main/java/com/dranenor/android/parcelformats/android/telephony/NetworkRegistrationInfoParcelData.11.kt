package com.dranenor.android.parcelformats.android.telephony

import android.os.Parcel
import android.telephony.CellIdentity
import android.telephony.NetworkRegistrationInfo
import com.dranenor.android.parcelformats.fakes.FakeDataSpecificRegistrationInfoV342
import com.dranenor.android.parcelformats.fakes.FakeVoiceSpecificRegistrationInfo2
import com.dranenor.android.parcelutils.ParcelCodec
import com.dranenor.android.parcelutils.ParcelFormat
import com.dranenor.android.parcelutils.ParcelWritable
import com.dranenor.android.parcelutils.forParcelable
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
import com.dranenor.android.parcelutils.withFlags
import com.dranenor.android.parcelutils.withLimit
import com.dranenor.android.parcelutils.withTailRecursion
import com.dranenor.android.parcelutils.writeSevenOf
import com.dranenor.android.parcelutils.writeTwoOf
import com.dranenor.kotlin.HList
import com.dranenor.kotlin.SevenOf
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

/**
 * Sealed, so every subtype is declared in this file and a when over them can be exhaustive.
 */
sealed class NetworkRegistrationInfoParcelData : ParcelWritable {

    class RegistrationInfoLegacy : NetworkRegistrationInfoParcelData {
        val registrationState: Int

        companion object Creator {
            /**
             * Each nested Element carries one field's type, followed by an HList of the value
             * types of every later element. Changing a field means editing both the nesting and
             * every HList suffix above it.
             */
            val format: ParcelFormat.Element<SevenOf<Int>,
                ParcelFormat.Element<Boolean,
                ParcelFormat.Element<List<Int>,
                ParcelFormat.Element<CellIdentity?,
                ParcelFormat.Element<FakeVoiceSpecificRegistrationInfo2?,
                ParcelFormat.Element<FakeDataSpecificRegistrationInfoV342?,
                ParcelFormat.Element<Int,
                ParcelFormat.Element<String,
                ParcelFormat.Element<TwoOf<Boolean>,
                ParcelFormat.Element<TwoOf<Int>, ParcelFormat.End, HList.Nil>,
                HList.Cons<TwoOf<Int>, HList.Nil>>,
                HList.Cons<TwoOf<Boolean>, HList.Cons<TwoOf<Int>, HList.Nil>>>,
                HList.Cons<String, HList.Cons<TwoOf<Boolean>, HList.Cons<TwoOf<Int>, HList.Nil>>>>,
                HList.Cons<Int, HList.Cons<String, HList.Cons<TwoOf<Boolean>, HList.Cons<TwoOf<Int>, HList.Nil>>>>>,
                HList.Cons<FakeDataSpecificRegistrationInfoV342?, HList.Cons<Int, HList.Cons<String, HList.Cons<TwoOf<Boolean>, HList.Cons<TwoOf<Int>, HList.Nil>>>>>>,
                HList.Cons<FakeVoiceSpecificRegistrationInfo2?, HList.Cons<FakeDataSpecificRegistrationInfoV342?, HList.Cons<Int, HList.Cons<String, HList.Cons<TwoOf<Boolean>, HList.Cons<TwoOf<Int>, HList.Nil>>>>>>>,
                HList.Cons<CellIdentity?, HList.Cons<FakeVoiceSpecificRegistrationInfo2?, HList.Cons<FakeDataSpecificRegistrationInfoV342?, HList.Cons<Int, HList.Cons<String, HList.Cons<TwoOf<Boolean>, HList.Cons<TwoOf<Int>, HList.Nil>>>>>>>>,
                HList.Cons<List<Int>, HList.Cons<CellIdentity?, HList.Cons<FakeVoiceSpecificRegistrationInfo2?, HList.Cons<FakeDataSpecificRegistrationInfoV342?, HList.Cons<Int, HList.Cons<String, HList.Cons<TwoOf<Boolean>, HList.Cons<TwoOf<Int>, HList.Nil>>>>>>>>>,
                HList.Cons<Boolean, HList.Cons<List<Int>, HList.Cons<CellIdentity?, HList.Cons<FakeVoiceSpecificRegistrationInfo2?, HList.Cons<FakeDataSpecificRegistrationInfoV342?, HList.Cons<Int, HList.Cons<String, HList.Cons<TwoOf<Boolean>, HList.Cons<TwoOf<Int>, HList.Nil>>>>>>>>>>

            /**
             * Each head is one element. drop1() to drop9() step past that many elements, so
             * dropN().head is element N. The SevenOf and the two TwoOf elements are split into
             * separate arguments, giving 7 + 7 + 2 + 2 = 18 constructor arguments.
             */
            val creator: (Int) -> (Parcel) -> RegistrationInfoLegacy
                get() = format.readAtPosition { value ->
                    RegistrationInfoLegacy(
                        value.head.first,
                        value.head.second,
                        value.head.third,
                        value.head.fourth,
                        value.head.fifth,
                        value.head.sixth,
                        value.head.seventh,
                        value.drop1().head,
                        value.drop2().head,
                        value.drop3().head,
                        value.drop4().head,
                        value.drop5().head,
                        value.drop6().head,
                        value.drop7().head,
                        value.drop8().head.first,
                        value.drop8().head.second,
                        value.drop9().head.first,
                        value.drop9().head.second
                    )
                }
        }
    }

    /**
     * Property order defines component1() to component17(), which writeTo relies on.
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
        val mVoiceSpecificInfo: FakeVoiceSpecificRegistrationInfo2?,
        val mDataSpecificInfo: FakeDataSpecificRegistrationInfoV342?,
        val mNrState: Int,
        val mRplmn: String,
        val mIsUsingCarrierAggregation: Boolean,
        val mIsNonTerrestrialNetwork: Boolean,
        val mSatelliteTech: Int
    ) : NetworkRegistrationInfoParcelData() {
        /**
         * The format is shared by all instances and built once with the companion.
         */
        companion object {
            // Field layout of the parcel, in the order writeTo writes it.
            val format = ParcelFormat
                .withElement0(ParcelCodec.sevenOf(ParcelCodec.IntCodec))
                .withElement1(ParcelCodec.BooleanCodec)
                .withElement2(ParcelCodec.ListCodec())
                .withElement3(ParcelCodec.ParcelableCodec({ CellIdentity::class.java.classLoader!! }, { CellIdentity::class.java }))
                .withElement4(forParcelable(FakeVoiceSpecificRegistrationInfo2.creator, "android.telephony.VoiceSpecificRegistrationInfo"))
                .withElement5(forParcelable(FakeDataSpecificRegistrationInfoV342.creator, "android.telephony.DataSpecificRegistrationInfo"))
                .withElement6(ParcelCodec.IntCodec)
                .withElement7(ParcelCodec.StringCodec)
                .withElement8(ParcelCodec.twoOf(ParcelCodec.BooleanCodec))
                .withElement9(ParcelCodec.IntCodec)
                .withLimit(37)
                .withFlags(37)
                .withTailRecursion(true)
        }

        override fun writeTo(parcel: Parcel) {
            // Write order must match the format's element order, because each write returns the
            // writer for the next element. That order is the seven ints (domain through reject
            // cause), the emergency flag, services, cell identity, voice info, data info, NR
            // state, RPLMN, the two flags and the satellite tech. component1() to component17()
            // follow the constructor order, so reordering properties reorders the parcel.
            format.writeSevenOf(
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
                .writeTwoOf(parcel, component15(), component16())
                .write(parcel, component17())
                .finish()
        }
    }

    companion object {
        const val DOMAIN_UNKNOWN = 0
        const val DOMAIN_CS = 1
        /**
         * The domains combine as bits, so 1 or 2 = 3, with CS as bit 1 and bit 2 added for CS_PS.
         */
        const val DOMAIN_CS_PS = DOMAIN_CS or 2

        private const val ENABLED = true
        private const val DEFAULT_VERSION = 1
        private const val MIN_VERSION = 0
        /**
         * BASE_VERSION equals MIN_VERSION, which is 0.
         */
        private const val BASE_VERSION = MIN_VERSION

        /**
         * Kotlin's default lazy is synchronized, so createFactories runs at most once, on first
         * access, and every caller then shares its list.
         */
        private val FACTORIES: Lazy<List<(Int) -> (Parcel) -> NetworkRegistrationInfoParcelData>> = lazy {
            createFactories()
        }

        /**
         * The converter is built the same way, once on first use.
         */
        private val CONVERTER: Lazy<(NetworkRegistrationInfo) -> NetworkRegistrationInfoParcelData> = lazy {
            createConverter()
        }

        /**
         * This string version is independent of the integer DEFAULT_VERSION.
         */
        internal const val VERSION = "1.0.0"
    }
}
