/*
 * Mirrors a network registration state as a Kotlin value that can be written to and read back from
 * an Android Parcel. Format lists six elements in a fixed order: the five int registration fields
 * as one tuple, the emergency flag, the available-services array, an optional CellIdentity
 * parcelable, and two named nested records. Creator.read reads all six elements at once and
 * spreads the int tuple into the first five constructor arguments. Creator.write emits the same
 * elements in the same order. equals and hashCode are written by hand because an IntArray property
 * would otherwise be compared by reference.
 */
package com.dranenor.android.parcelformats.fakes

import android.os.Parcel
import android.telephony.CellIdentity
import com.dranenor.android.parcelformats.android.telephony.CellIdentityFormat
import com.dranenor.android.parcelutils.ParcelFormat2
import com.dranenor.android.parcelutils.ParcelReadWrite
import com.dranenor.android.parcelutils.roundTrip5
import com.dranenor.android.parcelutils.namedCodec
import com.dranenor.android.parcelutils.withElement0
import com.dranenor.android.parcelutils.withElement1
import com.dranenor.android.parcelutils.withElement2
import com.dranenor.android.parcelutils.withElement3
import com.dranenor.android.parcelutils.withElement4
import com.dranenor.android.parcelutils.withElement5
import com.dranenor.kotlin.component1
import com.dranenor.kotlin.component2
import com.dranenor.kotlin.component3
import com.dranenor.kotlin.component4
import com.dranenor.kotlin.component5
import com.dranenor.kotlin.component6

/**
 * The five leading ints travel together as element 0 of Format, so their declaration order here
 * must match both the tuple split in read and the argument order in write.
 */
data class FakeNetworkRegistrationState(
    val transportType: Int,
    val domain: Int,
    val regState: Int,
    val accessNetworkTechnology: Int,
    val reasonForDenial: Int,
    val emergencyOnly: Boolean,
    val availableServices: IntArray,
    val cellIdentity: CellIdentity?,
    val fakeVoiceSpecificRegistrationStates: FakeVoiceSpecificRegistrationStates?,
    val fakeDataSpecificRegistrationStates: FakeDataSpecificRegistrationStates?,
) {

    // the array is compared by content, the cell identity through its parcel format
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because other?.javaClass is null for a null argument, a null other fails this check and
        // returns false.
        if (javaClass != other?.javaClass) return false

        // The cast cannot fail here, since the class check above has already matched, and it
        // smart-casts other for the field comparisons that follow.
        other as FakeNetworkRegistrationState

        if (transportType != other.transportType) return false
        if (domain != other.domain) return false
        if (regState != other.regState) return false
        if (accessNetworkTechnology != other.accessNetworkTechnology) return false
        if (reasonForDenial != other.reasonForDenial) return false
        if (emergencyOnly != other.emergencyOnly) return false
        // Two distinct arrays holding 1 and 2 pass this check, whereas == on the arrays would
        // reject them.
        if (!availableServices.contentEquals(other.availableServices)) return false
        if (!CellIdentityFormat.areEqual(cellIdentity, other.cellIdentity)) return false
        if (fakeVoiceSpecificRegistrationStates != other.fakeVoiceSpecificRegistrationStates) return false
        if (fakeDataSpecificRegistrationStates != other.fakeDataSpecificRegistrationStates) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next field; transportType 1
        // then domain 2 gives 31 * 1 + 2 = 33.
        var result = transportType
        result = 31 * result + domain
        result = 31 * result + regState
        result = 31 * result + accessNetworkTechnology
        result = 31 * result + reasonForDenial
        result = 31 * result + emergencyOnly.hashCode()
        // contentHashCode keeps the hash in step with contentEquals above, so arrays with equal
        // contents hash the same.
        result = 31 * result + availableServices.contentHashCode()
        // A null property adds 0 to the hash.
        result = 31 * result + (cellIdentity?.hashCode() ?: 0)
        result = 31 * result + (fakeVoiceSpecificRegistrationStates?.hashCode() ?: 0)
        result = 31 * result + (fakeDataSpecificRegistrationStates?.hashCode() ?: 0)
        return result
    }

    internal companion object {
        /**
         * The Format below does not write this name.
         */
        const val PARCEL_CLASS_NAME = "android.telephony.NetworkRegistrationState"

        /**
         * The CellIdentity codec takes lambdas, so the class loader and class are looked up only
         * when the codec runs; the !! throws if CellIdentity's class loader is null. Elements 4
         * and 5 wrap the nested codecs with namedCodec under their platform class names.
         */
        val Format =
            ParcelFormat2
                .withElement0(ParcelReadWrite.tuple5Codec(ParcelReadWrite.IntCodec))
                .withElement1(ParcelReadWrite.BooleanCodec)
                .withElement2(ParcelReadWrite.IntArrayCodec)
                .withElement3(
                    ParcelReadWrite.ParcelableCodec(
                        { CellIdentity::class.java.classLoader!! },
                        { CellIdentity::class.java },
                    )
                )
                .withElement4(FakeVoiceSpecificRegistrationStates.parcelCodec.namedCodec("android.telephony.VoiceSpecificRegistrationStates"))
                .withElement5(FakeDataSpecificRegistrationStates.CREATOR.namedCodec("android.telephony.DataSpecificRegistrationStates"))

        val Creator = object : ParcelReadWrite<FakeNetworkRegistrationState> {
            override fun read(parcel: Parcel): FakeNetworkRegistrationState {
                // The six elements are destructured through the componentN extensions imported
                // from com.dranenor.kotlin.
                val (
                    registration, emergencyOnly, availableServices, cellIdentity,
                    fakeVoiceSpecificRegistrationStates, fakeDataSpecificRegistrationStates,
                ) = Format.read(parcel)
                // Element 0 comes back as a five-int tuple in the order write passes to
                // roundTrip5, starting with transportType.
                val (transportType, domain, regState, accessNetworkTechnology, reasonForDenial) = registration
                // The arguments are positional, so they must follow the constructor's declaration
                // order.
                return FakeNetworkRegistrationState(
                    transportType, domain, regState, accessNetworkTechnology, reasonForDenial,
                    emergencyOnly, availableServices, cellIdentity, fakeVoiceSpecificRegistrationStates,
                    fakeDataSpecificRegistrationStates,
                )
            }

            override fun write(parcel: Parcel, value: FakeNetworkRegistrationState) {
                // roundTrip5 fills element 0 and each later write fills the next element, so this
                // chain must keep element order; a reordered chain writes a parcel that read
                // cannot parse back.
                Format
                    .roundTrip5(
                        parcel,
                        value.transportType, value.domain, value.regState, value.accessNetworkTechnology,
                        value.reasonForDenial,
                    )
                    .write(parcel, value.emergencyOnly)
                    .write(parcel, value.availableServices)
                    .write(parcel, value.cellIdentity)
                    .write(parcel, value.fakeVoiceSpecificRegistrationStates)
                    .write(parcel, value.fakeDataSpecificRegistrationStates)
                    .noop()
            }
        }
    }
}
