// Stand-in for the OneTrust SDK core's group consent helper (the core is not in the tree): a
// non-IAB group's consent also goes to the groups listed under its "children" in the SDK's
// stored group data ("OT_GROUP_CHILDREN_<id>", comma separated); the stand-in stages all on the SDK.
// The SDK list saves the consent of the purposes it lists ("groupId", "consent" 1/0; default 1).
package com.onetrust.otpublishers.headless.Internal.Helper

import android.content.Context
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import org.json.JSONObject

class ConsentHelper(private val context: Context) {

    fun updateGroupConsent(sdk: OTPublishersHeadlessSDK, groupId: String, consent: Boolean) {
        sdk.updatePurposeConsent(groupId, consent)
        context.getSharedPreferences("ot_standin_consent", Context.MODE_PRIVATE)
            .getString("OT_GROUP_CHILDREN_$groupId", null)
            ?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
            ?.forEach { sdk.updatePurposeConsent(it, consent) }
    }

    fun saveSdkConsent(purposes: List<JSONObject>, sdk: OTPublishersHeadlessSDK) {
        for (purpose in purposes) {
            val groupId = purpose.optString("groupId").takeIf { it.isNotEmpty() } ?: continue
            sdk.updatePurposeConsent(groupId, purpose.optInt("consent", 1) == 1)
        }
        sdk.saveConsent("SDKList - Confirm")
    }
}
