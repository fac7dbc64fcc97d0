// View bindings (generated form, written by hand) of res/layout/fragment_ot_sdk_list.xml: the
// page frame and the list layout inside it.
package com.onetrust.otpublishers.headless.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.onetrust.otpublishers.headless.R

class SdkListLayoutBinding private constructor(
    private val rootView: View,
    val sdkParentLayout: View,
    val sdkBackground: View,
    val backFromSdklist: ImageView,
    val sdkListPageTitle: TextView,
    val filterIcon: ImageView,
    val searchView: SearchView,
    val sdkAllowAllTitle: TextView,
    val sdkAllowAllToggle: SwitchCompat,
    val sdkList: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * A missing id makes requireViewById throw IllegalArgumentException, whereas generated
         * bindings throw NullPointerException naming the id; neither class here has the generated
         * inflate methods.
         */
        @JvmStatic
        fun bind(view: View) = SdkListLayoutBinding(
            view,
            view.requireViewById(R.id.sdk_parent_layout),
            view.requireViewById(R.id.sdk_background),
            view.requireViewById(R.id.back_from_sdklist),
            view.requireViewById(R.id.sdk_list_page_title),
            view.requireViewById(R.id.filter_sdk),
            view.requireViewById(R.id.search_sdk),
            view.requireViewById(R.id.sdk_allow_all_title),
            view.requireViewById(R.id.sdk_allow_all_toggle),
            view.requireViewById(R.id.sdk_list),
        )
    }
}

class FragmentSdkListBinding private constructor(
    private val rootView: View,
    val parentSdkList: View,
    val layoutBinding: SdkListLayoutBinding,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentSdkListBinding(
            view,
            view.requireViewById(R.id.parent_sdk_list),
            SdkListLayoutBinding.bind(view.requireViewById(R.id.sdk_list_layout)),
        )
    }
}
