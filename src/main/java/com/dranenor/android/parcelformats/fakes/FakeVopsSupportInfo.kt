/*
 * Encodes either VoPS support subclass by pairing it with its platform class name and that
 * subclass's creator. subclassCodec gets a map from name to creator, plus a function that returns
 * this pair for a given value.
 */
package com.dranenor.android.parcelformats.fakes

import com.dranenor.android.parcelutils.ParcelReadWrite
import com.dranenor.android.parcelutils.ChainLink
import com.dranenor.android.parcelutils.subclassCodec

/**
 * android.telephony.VopsSupportInfo defines subclasses for Lte and Nr.
 */
sealed class FakeVopsSupportInfo {
    companion object {
        private fun toTypeNamePair(fakeVopsSupportInfo: FakeVopsSupportInfo) : Pair<String, ChainLink<FakeVopsSupportInfo, Unit>> {
            // The when is exhaustive over the sealed subclasses. A new subclass needs a branch
            // here and a matching map entry below, with the same class name string.
            return when(fakeVopsSupportInfo) {
                is FakeLteVopsSupportInfoV31 -> "android.telephony.LteVopsSupportInfo" to FakeLteVopsSupportInfoV31.CREATOR as ChainLink<FakeVopsSupportInfo, Unit>
                is FakeNrVopsSupportInfo -> "android.telephony.NrVopsSupportInfo" to FakeNrVopsSupportInfo.Creator as ChainLink<FakeVopsSupportInfo, Unit>
            }
        }

        // Picks the codec of the matching subclass by its Android class name
        val parcelWriter = ParcelReadWrite.Codecs.subclassCodec(
                mapOf(
                        "android.telephony.LteVopsSupportInfo" to FakeLteVopsSupportInfoV31.CREATOR,
                        "android.telephony.NrVopsSupportInfo" to FakeNrVopsSupportInfo.Creator
                )
        ) {
            return@subclassCodec toTypeNamePair(it)
        }
    }
}
