// Stand-in for the OneTrust SDK core's mobile consent helpers (the core is not in the tree): the
// SDK list's consent data (the model it was built from) and the sync of the SDK's consents before
// the list shows (the stand-in keeps them in one store: nothing to copy, the sync succeeds when the
// SDK can be read); MobileDataSettings holds the page's light/dark mode.
package com.onetrust.otpublishers.headless.UI.mobiledatautils

import android.content.Context
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.UI.UIProperty.CmpDataModel
import com.onetrust.otpublishers.headless.UI.UIProperty.CommonProperty
import org.json.JSONObject

class MobileDataSettings(val themeMode: Int)

class ConsentDataHelper {
    var dataModel: CmpDataModel? = null
    var commonProperty: CommonProperty? = null

    fun initialize(
        sdk: OTPublishersHeadlessSDK,
        dataModel: CmpDataModel?,
        commonProperty: CommonProperty,
        pcData: JSONObject,
        context: Context,
        themeMode: Int,
    ) {
        this.dataModel = dataModel
        this.commonProperty = commonProperty
    }
}

class ConsentSyncHelper {
    var dataModel: CmpDataModel? = null

    fun syncConsentData(themeMode: Int, context: Context, sdk: OTPublishersHeadlessSDK): Boolean =
        runCatching { sdk.shouldShowBanner() }.isSuccess
}
