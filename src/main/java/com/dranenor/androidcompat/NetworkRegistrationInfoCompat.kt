/*
 * Reads fields of a telephony network registration object that is passed in as Any. On R and later
 * it uses the platform NetworkRegistrationInfo getters; otherwise it falls back to getHoMethod
 * lookups by getter name or to missingMethodFailure. Because of this, callers must check every
 * result for null or failure. The NR state has no public getter, so getNrState writes the object
 * into a Parcel and reads it back field by field, choosing a layout by SDK_INT. A layout's result
 * is accepted only when the read ends exactly where the written data ends, and some releases try a
 * second layout. All members live in the companion object and keep no mutable state.
 */
package com.dranenor.androidcompat

import android.os.Build
import android.os.Parcel
import android.telephony.CellIdentity
import android.telephony.NetworkRegistrationInfo
import com.dranenor.android.AndroidVersion
import com.dranenor.androidcompat.util.FakeDataSpecificRegistrationInfoV29
import com.dranenor.androidcompat.util.FakeDataSpecificRegistrationInfoV31
import com.dranenor.androidcompat.util.FakeDataSpecificRegistrationInfoV34
import com.dranenor.androidcompat.util.FakeVoiceSpecificRegistrationInfo
import com.dranenor.framework.FailableResult
import timber.log.Timber

class NetworkRegistrationInfoCompat {
    companion object {
        /**
         * Returns the argument cast to NetworkRegistrationInfo on R and later, and null below R.
         * On R and later, an argument of any other type throws ClassCastException instead of
         * returning null, so the getHoMethod fallbacks in callers run only below R.
         */
        private fun asNetworkRegistrationInfo(nri: Any): NetworkRegistrationInfo? {
            return if (AndroidVersion.sdkVersion() >= Build.VERSION_CODES.R) {
                nri as NetworkRegistrationInfo
            } else {
                null
            }
        }

        /**
         * Below R, or when the platform getter yields null, this returns missingMethodFailure;
         * unlike getAccessNetworkTechnology it has no name-based fallback.
         */
        fun isSearching(nri: Any): FailableResult<Boolean> {
            val info = asNetworkRegistrationInfo(nri)
            if (info != null) {
                val result = info.isSearching?.let { FailableResult.success2(it) }
                if (result != null) {
                    return result
                }
            }
            return FailableResult.missingMethodFailure()
        }

        /**
         * On R and later this returns the platform value directly. Below R the value comes from
         * getHoMethod with the getter name, boxed as java.lang.Integer, and getOrNull turns a
         * failed lookup into null.
         */
        fun getAccessNetworkTechnology(nri: Any): Int? {
            val info = asNetworkRegistrationInfo(nri)
            if (info != null) {
                return info.accessNetworkTechnology
            }
            return nri.getHoMethod<Int>(Int::class.javaObjectType, "getAccessNetworkTechnology").getOrNull()
        }

        /**
         * The platform list is tried first, and getHoMethod is consulted only below R or when that
         * list is null, so an empty platform list is returned as is rather than falling through.
         */
        fun getAvailableServices(nri: Any): List<*>? {
            val info = asNetworkRegistrationInfo(nri)
            if (info != null) {
                val x =  info.availableServices
                if (x != null) {
                    return x
                }
            }
            return nri.getHoMethod<List<*>>(List::class.java, "getAvailableServices").getOrNull()
        }

        /**
         * A null CellIdentity from the platform is reported the same way as running below R, as
         * missingMethodFailure, so the failure does not tell the two cases apart.
         */
        fun getCellIdentity(nri: Any): FailableResult<CellIdentity> {
            val info = asNetworkRegistrationInfo(nri)
            if (info != null) {
                val result = info.cellIdentity?.let { FailableResult.success2(it) }
                if (result != null) {
                    return result
                }
            }
            return FailableResult.missingMethodFailure()
        }

        /**
         * Uses the same two-step lookup as getAccessNetworkTechnology: the platform getter on R
         * and later, and getHoMethod by name below R, with null when that lookup fails.
         */
        fun getDomain(nri: Any): Int? {
            val info = asNetworkRegistrationInfo(nri)
            if (info != null) {
                return info.domain
            }
            return nri.getHoMethod<Int>(Int::class.javaObjectType, "getDomain").getOrNull()
        }

        /**
         * True when the registration is home or roaming and offers the data service.
         */
        fun isRegisteredWithDataService(nri: NetworkRegistrationInfo): Boolean {
            // Example: a registered state whose services hold only SERVICE_TYPE_VOICE gives false,
            // and an unregistered state gives false without reading the list because &&
            // short-circuits. Unlike isDataServiceAvailable there is no SDK check here, so the
            // caller must already hold a NetworkRegistrationInfo.
            return nri.isRegistered && nri.availableServices.contains(NetworkRegistrationInfo.SERVICE_TYPE_DATA)
        }

        fun isEmergencyEnabled(nri: Any): Boolean? {
            // Always uses the name-based getHoMethod lookup, even where the platform path serves
            // other fields; null means the lookup failed.
            return nri.getHoMethod<Boolean>(Boolean::class.javaObjectType, "isEmergencyEnabled").getOrNull()
        }

        fun getNrState(nri: Any): Int? {
            // This AndroidVersion check guards the cast below. The dispatch in
            // parseRegistrationInfoParcel checks Build.VERSION.SDK_INT separately and also returns
            // null below Q.
            if (AndroidVersion.sdkVersion() < Build.VERSION_CODES.Q) {
                return null
            }
            val nriAtQ = nri as NetworkRegistrationInfo
            // Returns null when no layout is known for the running release, when a read throws, or
            // when a checked read does not end at the written end.
            return parseRegistrationInfoParcel(nriAtQ)
        }

        // Reads the hidden nrState field by walking the parcel layout used by each release
        private fun parseRegistrationInfoParcel(nri: NetworkRegistrationInfo): Int? {
            // The parcel is filled from the object itself and then read back, so every read must
            // follow the exact field order the platform writes. A Parcel carries no field tags, so
            // one wrong read shifts every field after it.
            val parcel = Parcel.obtain()
            nri.writeToParcel(parcel, 0)
            // A layout guess is only trusted when it ends exactly where the written data ends
            val endDataPosition = parcel.dataPosition()
            // Rewinding is needed because writeToParcel leaves the cursor at the end of the
            // written data.
            parcel.setDataPosition(0)
            val nrState = try {
                val sdkInt = Build.VERSION.SDK_INT
                // Each branch picks a layout for a range of SDK_INT values. The Q-to-R branch and
                // the S branch return the int found at the nrState offset without comparing
                // against endDataPosition, while the later branches reject any read that does not
                // end exactly there.
                when {
                    sdkInt < Build.VERSION_CODES.Q -> null
                    sdkInt < Build.VERSION_CODES.S -> parseParcelV29(parcel)
                    sdkInt < Build.VERSION_CODES.TIRAMISU -> parseParcelV31(parcel)
                    sdkInt < Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> parseParcelWithFallback(parcel, endDataPosition)
                    sdkInt < Build.VERSION_CODES.VANILLA_ICE_CREAM -> parseParcelV34WithFallback(parcel, endDataPosition)
                    // SDK_INT values below 37 reuse the non-terrestrial layout through
                    // parseParcelV36, and values below 38 use parseParcelV38, which adds a
                    // trailing satellite technology int.
                    sdkInt < 37 -> parseParcelV36(parcel, endDataPosition)
                    sdkInt < 38 -> parseParcelV38(parcel, endDataPosition)
                    else -> null  // Don't support unknown future releases
                }
            } catch (e: Exception) {
                // Any exception thrown while reading, such as one from a mismatched layout,
                // becomes null, so execution still reaches the recycle call below.
                null
            }
            // The parcel goes back to the pool only here, after every parser has finished with it.
            parcel.recycle()
            return nrState
        }

        /**
         * Reads the layout without an initial registration state: six ints, a boolean, the service
         * list, the CellIdentity, the voice and data specific parts, and then nrState. Only
         * nrState is returned; the other reads just move the cursor past their fields and are
         * logged.
         */
        private fun parseParcelV29(parcel: Parcel): Int {
            val nDomain = parcel.readInt() // domain
            val transportType = parcel.readInt() // transportType
            val nRegState = parcel.readInt() // nRegState
            val nRoamingType = parcel.readInt() // nRoamingType
            val nAccessNetworkTechnology = parcel.readInt() // nAccessNetworkTechnonlogy
            var nRejectCause = parcel.readInt() // nRejectCause
            val bEmergencyOnly = parcel.readBoolean() // bEmergencyEnabled
            val availableServices = ArrayList<Int>() // available services
            parcel.readList(availableServices, Int::class.java.classLoader)
            val cellIdentity: CellIdentity? = parcel.readParcelable<CellIdentity>(
                CellIdentity::class.java.classLoader
            )

            val voiceSpecificRegistrationInfo = FakeVoiceSpecificRegistrationInfo.readNullable(parcel)
            // The data specific part uses the V29 reader here; the later layouts differ both in
            // this reader and in their trailing fields.
            val dataSpecificRegistrationInfo = FakeDataSpecificRegistrationInfoV29.readNullable(parcel)
            val nrState = parcel.readInt()

            // Logs every parsed field at debug level, which makes it possible to check a layout
            // against the data a device actually writes.
            Timber.d(
                "domain: " + nDomain
                        + ", transportType: " + transportType
                        + ", registrationState: " + nRegState
                        + ", roamingType: " + nRoamingType
                        + ", accessNetworkTechnology: " + nAccessNetworkTechnology
                        + ", rejectCause: " + nRejectCause
                        + ", emergencyOnly: " + bEmergencyOnly
                        + ", availableServices: " + availableServices
                        + ", cellIdentity: " + cellIdentity
                        + ", fakeVoiceSpecificRegistrationInfo: " + voiceSpecificRegistrationInfo
                        + ", fakeDataSpecificRegistrationInfoV29: " + dataSpecificRegistrationInfo
                        + ", nrState: " + nrState
            )
            return nrState
        }

        /**
         * Uses the same prefix as parseParcelV29, but with the V31 data specific reader, followed
         * by rplmn and the carrier aggregation flag after nrState. Reading those trailing fields
         * moves the cursor to the end, which parseParcelWithFallback relies on when it compares
         * against endDataPosition.
         */
        private fun parseParcelV31(parcel: Parcel): Int {
            val nDomain = parcel.readInt() // domain
            val transportType = parcel.readInt() // transportType
            val nRegState = parcel.readInt() // nRegState
            val nRoamingType = parcel.readInt() // nRoamingType
            val nAccessNetworkTechnology = parcel.readInt() // nAccessNetworkTechnonlogy
            var nRejectCause = parcel.readInt() // nRejectCause
            val bEmergencyOnly = parcel.readBoolean() // bEmergencyEnabled
            val availableServices = ArrayList<Int>() // available services
            parcel.readList(availableServices, Int::class.java.classLoader)
            val cellIdentity: CellIdentity? = parcel.readParcelable<CellIdentity>(
                CellIdentity::class.java.classLoader
            )

            val voiceSpecificRegistrationInfo = FakeVoiceSpecificRegistrationInfo.readNullable(parcel)
            val dataSpecificRegistrationInfo = FakeDataSpecificRegistrationInfoV31.readNullable(parcel)
            val nrState = parcel.readInt()
            val rplmn = parcel.readString() // rplmn
            val isUsingCarrierAggregation = parcel.readBoolean()

            Timber.d(
                "domain: " + nDomain
                        + ", transportType: " + transportType
                        + ", registrationState: " + nRegState
                        + ", roamingType: " + nRoamingType
                        + ", accessNetworkTechnology: " + nAccessNetworkTechnology
                        + ", rejectCause: " + nRejectCause
                        + ", emergencyOnly: " + bEmergencyOnly
                        + ", availableServices: " + availableServices
                        + ", cellIdentity: " + cellIdentity
                        + ", fakeVoiceSpecificRegistrationInfo: " + voiceSpecificRegistrationInfo
                        + ", fakeDataSpecificRegistrationInfoV31: " + dataSpecificRegistrationInfo
                        + ", nrState: " + nrState
                        + ", rplmn: " + rplmn
                        + ", isUsingCarrierAggregation: " + isUsingCarrierAggregation
            )
            return nrState
        }

        /**
         * Example: if the parcel has no initial registration state, reading one in the fourth
         * position shifts every later field by one int. parseParcelExtraField then either throws
         * or stops away from endDataPosition, both of which give null, so the ?: branch rewinds
         * and tries parseParcelV31. If that read also misses the end, the result is null.
         */
        private fun parseParcelWithFallback(parcel: Parcel, endDataPosition: Int): Int? {
            // Try the layout with an initial registration state first, then the one without it
            return try {
                val nrState = parseParcelExtraField(parcel)
                if (parcel.dataPosition() == endDataPosition) nrState else null
            } catch (e: Exception) {
                null
            } ?: run {
                // The cursor must be rewound because the first attempt moved it by an amount that
                // cannot be known.
                parcel.setDataPosition(0)
                // This second read is not wrapped in a try here; an exception from it reaches
                // parseRegistrationInfoParcel, which turns it into null.
                val nrState = parseParcelV31(parcel)
                if (parcel.dataPosition() == endDataPosition) nrState else null
            }
        }

        /**
         * Differs from parseParcelV31 only by the initial registration state int, which is read
         * right after the registration state.
         */
        private fun parseParcelExtraField(parcel: Parcel): Int {
            val nDomain = parcel.readInt() // domain
            val transportType = parcel.readInt() // transportType
            val nRegState = parcel.readInt() // nRegState
            val initialRegState = parcel.readInt() // initialRegState
            val nRoamingType = parcel.readInt() // nRoamingType
            val nAccessNetworkTechnology = parcel.readInt() // nAccessNetworkTechnonlogy
            var nRejectCause = parcel.readInt() // nRejectCause
            val bEmergencyOnly = parcel.readBoolean() // bEmergencyEnabled
            val availableServices = ArrayList<Int>() // available services
            parcel.readList(availableServices, Int::class.java.classLoader)
            val cellIdentity: CellIdentity? = parcel.readParcelable<CellIdentity>(
                CellIdentity::class.java.classLoader
            )

            val voiceSpecificRegistrationInfo = FakeVoiceSpecificRegistrationInfo.readNullable(parcel)
            val dataSpecificRegistrationInfo = FakeDataSpecificRegistrationInfoV31.readNullable(parcel)
            val nrState = parcel.readInt()
            val rplmn = parcel.readString() // rplmn
            val isUsingCarrierAggregation = parcel.readBoolean()

            Timber.d(
                "domain: " + nDomain
                        + ", transportType: " + transportType
                        + ", registrationState: " + nRegState
                        + ", initialRegistrationState: " + initialRegState
                        + ", roamingType: " + nRoamingType
                        + ", accessNetworkTechnology: " + nAccessNetworkTechnology
                        + ", rejectCause: " + nRejectCause
                        + ", emergencyOnly: " + bEmergencyOnly
                        + ", availableServices: " + availableServices
                        + ", cellIdentity: " + cellIdentity
                        + ", fakeVoiceSpecificRegistrationInfo: " + voiceSpecificRegistrationInfo
                        + ", fakeDataSpecificRegistrationInfoV31: " + dataSpecificRegistrationInfo
                        + ", nrState: " + nrState
                        + ", rplmn: " + rplmn
                        + ", isUsingCarrierAggregation: " + isUsingCarrierAggregation
            )
            return nrState
        }

        /**
         * Tries the layout that ends at the carrier aggregation flag first, and only when that
         * yields null tries the layout with one more non-terrestrial flag. Because nrState is read
         * as an Int, a null from parseParcelV34 always means a failed or mismatched read, never a
         * missing value.
         */
        private fun parseParcelV34WithFallback(parcel: Parcel, endDataPosition: Int): Int? {
            val n34 = parseParcelV34(parcel, endDataPosition)
            if (n34 == null) {
                // The cursor is rewound because the failed attempt left it wherever that read
                // stopped.
                parcel.setDataPosition(0)
                return parseParcelV34NonTerrestrial(parcel, endDataPosition)
            }
            return n34
        }

        /**
         * Reads the same fields as parseParcelExtraField but with the V34 data specific reader.
         * Catching exceptions here lets parseParcelV34WithFallback go on to the next layout
         * instead of aborting.
         */
        private fun parseParcelV34(parcel: Parcel, endDataPosition: Int): Int? {
            return try {
                val nDomain = parcel.readInt() // domain
                val transportType = parcel.readInt() // transportType
                val nRegState = parcel.readInt() // nRegState
                val initialRegState = parcel.readInt() // initialRegState
                val nRoamingType = parcel.readInt() // nRoamingType
                val nAccessNetworkTechnology = parcel.readInt() // nAccessNetworkTechnonlogy
                var nRejectCause = parcel.readInt() // nRejectCause
                val bEmergencyOnly = parcel.readBoolean() // bEmergencyEnabled
                val availableServices = ArrayList<Int>() // available services
                parcel.readList(availableServices, Int::class.java.classLoader)
                val cellIdentity: CellIdentity? = parcel.readParcelable<CellIdentity>(
                    CellIdentity::class.java.classLoader
                )

                val voiceSpecificRegistrationInfo = FakeVoiceSpecificRegistrationInfo.readNullable(parcel)
                val dataSpecificRegistrationInfo = FakeDataSpecificRegistrationInfoV34.readNullable(parcel)
                val nrState = parcel.readInt()
                val rplmn = parcel.readString() // rplmn
                val isUsingCarrierAggregation = parcel.readBoolean()

                Timber.d(
                    "domain: " + nDomain
                            + ", transportType: " + transportType
                            + ", registrationState: " + nRegState
                            + ", initialRegistrationState: " + initialRegState
                            + ", roamingType: " + nRoamingType
                            + ", accessNetworkTechnology: " + nAccessNetworkTechnology
                            + ", rejectCause: " + nRejectCause
                            + ", emergencyOnly: " + bEmergencyOnly
                            + ", availableServices: " + availableServices
                            + ", cellIdentity: " + cellIdentity
                            + ", fakeVoiceSpecificRegistrationInfo: " + voiceSpecificRegistrationInfo
                            + ", fakeDataSpecificRegistrationInfoV34: " + dataSpecificRegistrationInfo
                            + ", nrState: " + nrState
                            + ", rplmn: " + rplmn
                            + ", isUsingCarrierAggregation: " + isUsingCarrierAggregation
                )
                // Accepting only an exact end match is what separates this layout from the
                // non-terrestrial one. When the parcel carries that extra boolean, this read stops
                // short of endDataPosition and yields null.
                if (parcel.dataPosition() == endDataPosition) nrState else null
            } catch (ex: Exception) {
                null
            }
        }

        /**
         * Extends parseParcelV34 with one trailing boolean for the non-terrestrial flag, and also
         * serves the SDK_INT range handled by parseParcelV36.
         */
        private fun parseParcelV34NonTerrestrial(parcel: Parcel, endDataPosition: Int): Int? {
            return try {
                val nDomain = parcel.readInt() // domain
                val transportType = parcel.readInt() // transportType
                val nRegState = parcel.readInt() // nRegState
                val initialRegState = parcel.readInt() // initialRegState
                val nRoamingType = parcel.readInt() // nRoamingType
                val nAccessNetworkTechnology = parcel.readInt() // nAccessNetworkTechnonlogy
                var nRejectCause = parcel.readInt() // nRejectCause
                val bEmergencyOnly = parcel.readBoolean() // bEmergencyEnabled
                val availableServices = ArrayList<Int>() // available services
                parcel.readList(availableServices, Int::class.java.classLoader)
                val cellIdentity: CellIdentity? = parcel.readParcelable<CellIdentity>(
                    CellIdentity::class.java.classLoader
                )

                val voiceSpecificRegistrationInfo = FakeVoiceSpecificRegistrationInfo.readNullable(parcel)
                val dataSpecificRegistrationInfo = FakeDataSpecificRegistrationInfoV34.readNullable(parcel)
                val nrState = parcel.readInt()
                val rplmn = parcel.readString() // rplmn
                val isUsingCarrierAggregation = parcel.readBoolean()
                val nonTerrestrialNetwork = parcel.readBoolean()

                Timber.d(
                    "domain: " + nDomain
                            + ", transportType: " + transportType
                            + ", registrationState: " + nRegState
                            + ", initialRegistrationState: " + initialRegState
                            + ", roamingType: " + nRoamingType
                            + ", accessNetworkTechnology: " + nAccessNetworkTechnology
                            + ", rejectCause: " + nRejectCause
                            + ", emergencyOnly: " + bEmergencyOnly
                            + ", availableServices: " + availableServices
                            + ", cellIdentity: " + cellIdentity
                            + ", fakeVoiceSpecificRegistrationInfo: " + voiceSpecificRegistrationInfo
                            + ", fakeDataSpecificRegistrationInfoV34: " + dataSpecificRegistrationInfo
                            + ", nrState: " + nrState
                            + ", rplmn: " + rplmn
                            + ", isUsingCarrierAggregation: " + isUsingCarrierAggregation
                            + ", isNonTerrestrialNetwork: " + nonTerrestrialNetwork
                )
                if (parcel.dataPosition() == endDataPosition) nrState else null
            } catch (ex: Exception) {
                null
            }
        }

        private fun parseParcelV36(parcel: Parcel, endDataPosition: Int): Int? {
            // Delegates unchanged, so this range shares the non-terrestrial layout and has no
            // fallback to the shorter layout.
            return parseParcelV34NonTerrestrial(parcel, endDataPosition)
        }

        private fun parseParcelV38(parcel: Parcel, endDataPosition: Int): Int? {
            // Adds a trailing satellite technology int after the non-terrestrial flag. There is no
            // fallback, so any layout mismatch in this range yields null.
            return try {
                val nDomain = parcel.readInt() // domain
                val transportType = parcel.readInt() // transportType
                val nRegState = parcel.readInt() // nRegState
                val initialRegState = parcel.readInt() // initialRegState
                val nRoamingType = parcel.readInt() // nRoamingType
                val nAccessNetworkTechnology = parcel.readInt() // nAccessNetworkTechnonlogy
                var nRejectCause = parcel.readInt() // nRejectCause
                val bEmergencyOnly = parcel.readBoolean() // bEmergencyEnabled
                val availableServices = ArrayList<Int>() // available services
                parcel.readList(availableServices, Int::class.java.classLoader)
                val cellIdentity: CellIdentity? = parcel.readParcelable<CellIdentity>(
                    CellIdentity::class.java.classLoader
                )

                val voiceSpecificRegistrationInfo = FakeVoiceSpecificRegistrationInfo.readNullable(parcel)
                val dataSpecificRegistrationInfo = FakeDataSpecificRegistrationInfoV34.readNullable(parcel)
                val nrState = parcel.readInt()
                val rplmn = parcel.readString() // rplmn
                val isUsingCarrierAggregation = parcel.readBoolean()
                val nonTerrestrialNetwork = parcel.readBoolean()
                val satelliteTechnology = parcel.readInt()

                Timber.d(
                    "domain: " + nDomain
                            + ", transportType: " + transportType
                            + ", registrationState: " + nRegState
                            + ", initialRegistrationState: " + initialRegState
                            + ", roamingType: " + nRoamingType
                            + ", accessNetworkTechnology: " + nAccessNetworkTechnology
                            + ", rejectCause: " + nRejectCause
                            + ", emergencyOnly: " + bEmergencyOnly
                            + ", availableServices: " + availableServices
                            + ", cellIdentity: " + cellIdentity
                            + ", fakeVoiceSpecificRegistrationInfo: " + voiceSpecificRegistrationInfo
                            + ", fakeDataSpecificRegistrationInfoV34: " + dataSpecificRegistrationInfo
                            + ", nrState: " + nrState
                            + ", rplmn: " + rplmn
                            + ", isUsingCarrierAggregation: " + isUsingCarrierAggregation
                            + ", isNonTerrestrialNetwork: " + nonTerrestrialNetwork + "satelliteTechnology: " + satelliteTechnology
                )
                if (parcel.dataPosition() == endDataPosition) nrState else null
            } catch (ex: Exception) {
                null
            }
        }

        /**
         * Below R, or when the platform reports no registered PLMN, this returns
         * missingMethodFailure, so callers cannot tell an absent PLMN from an older release.
         */
        fun getRegisteredPlmn(nri: Any): FailableResult<String> {
            val info = asNetworkRegistrationInfo(nri)
            if (info != null) {
                val result = info.registeredPlmn?.let { FailableResult.success2(it) }
                if (result != null) {
                    return result
                }
            }
            return FailableResult.missingMethodFailure()
        }

        fun getRegistrationState(nri: Any): Int? {
            // There is no platform path here: the value always comes from getHoMethod by getter
            // name, and is null on a failed lookup. getRejectCause and getRoamingType follow the
            // same pattern.
            return nri.getHoMethod<Int>(Int::class.javaObjectType, "getRegistrationState").getOrNull()
        }

        fun getRejectCause(nri: Any): Int? {
            return nri.getHoMethod<Int>(Int::class.javaObjectType, "getRejectCause").getOrNull()
        }

        fun getRoamingType(nri: Any): Int? {
            return nri.getHoMethod<Int>(Int::class.javaObjectType, "getRoamingType").getOrNull()
        }

        fun getTransportType(nri: Any): Int? {
            // Uses the same two-step lookup as getDomain.
            val info = asNetworkRegistrationInfo(nri)
            if (info != null) {
                return info.transportType
            }
            return nri.getHoMethod<Int>(Int::class.javaObjectType, "getTransportType").getOrNull()
        }

        fun isNonTerrestrialNetwork(nri: Any): Boolean? {
            // Below VANILLA_ICE_CREAM this returns null without trying any lookup. At or above it,
            // the cast in asNetworkRegistrationInfo either succeeds or throws, so the platform
            // flag is what gets returned.
            if (AndroidVersion.sdkVersion() < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                return null
            }
            val info = asNetworkRegistrationInfo(nri)
            if (info != null) {
                return info.isNonTerrestrialNetwork
            }
            return null
        }

        fun isRegistered(nri: Any): FailableResult<Boolean> {
            // Follows the same result rules as isSearching: the platform value on R and later, and
            // missingMethodFailure otherwise.
            val info = asNetworkRegistrationInfo(nri)
            if (info != null) {
                val result = info.isRegistered?.let { FailableResult.success2(it) }
                if (result != null) {
                    return result
                }
            }
            return FailableResult.missingMethodFailure()
        }

        fun isDataServiceAvailable(nri: Any): Boolean {
            // Example: services holding SERVICE_TYPE_DATA give true when isRegistered fails below
            // R, and false when isRegistered reports false. A null service list, where both the
            // platform list and getHoMethod give nothing, returns false whatever the registration
            // state.
            val services = getAvailableServices(nri)
            if (services != null) {
                val isDataServiceAvailable = services.contains(NetworkRegistrationInfo.SERVICE_TYPE_DATA)

                // An unknown registration state counts as registered
                return isDataServiceAvailable && (isRegistered(nri).valueOrElse(true) ?: true)
            }
            return false
        }

        fun isRoaming(nri: Any): FailableResult<Boolean> {
            // The roaming flag comes only from the platform getter, so below R the result is
            // always missingMethodFailure.
            val info = asNetworkRegistrationInfo(nri)
            if (info != null) {
                val result = info.isRoaming?.let { FailableResult.success2(it) }
                if (result != null) {
                    return result
                }
            }
            return FailableResult.missingMethodFailure()
        }
    }
}
