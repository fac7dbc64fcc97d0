// Stand-in for the OneTrust SDK core's TV SDK detail pane (the core is not in the tree): shows the
// SDK's name and description beside the list (a DialogFragment embedded in the list's container).
package com.onetrust.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.onetrust.otpublishers.headless.Internal.Event.EventHandler
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.R
import com.onetrust.otpublishers.headless.UI.UIProperty.DataModel
import com.onetrust.otpublishers.headless.UI.UIProperty.SdkListProperty
import com.onetrust.otpublishers.headless.cmp.ui.ColorHelper
import org.json.JSONObject

class SdkDetailFragment : DialogFragment() {

    var listener: SdkListFragment? = null
    var sdkDetails: JSONObject? = null
    var eventHandler: EventHandler? = null
    var otPublishersHeadlessSDK: OTPublishersHeadlessSDK? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.ot_tv_sdk_detail, container, false)
        val name = view.requireViewById<TextView>(R.id.ot_tv_sdk_detail_name)
        val description = view.requireViewById<TextView>(R.id.ot_tv_sdk_detail_description)
        name.text = sdkDetails?.optString("name")
        description.text = sdkDetails?.optString("description")
        val color = ColorHelper.getColorOrDefault(android.graphics.Color.GRAY, uiProperty?.textStyle?.color)
        name.setTextColor(color)
        description.setTextColor(color)
        return view
    }

    /** Moves focus into the pane (its name row); [fromList] says the list asked for it. */
    fun restoreFocus(fromList: Boolean) {
        view?.findViewById<View>(R.id.ot_tv_sdk_detail_name)?.requestFocus()
        listener?.shouldRestoreDetailFocus = false
    }

    companion object {
        @JvmField
        var uiProperty: DataModel? = null

        @JvmField
        var listUiData: SdkListProperty? = null

        @JvmField
        var sdkListFlag: Boolean = false
    }
}
