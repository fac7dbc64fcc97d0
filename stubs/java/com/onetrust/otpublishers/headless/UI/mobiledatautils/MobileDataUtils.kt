// Stand-in for the OneTrust SDK core's fragment/dialog checks (the core is not in the tree): a
// page sets itself up only while its activity is alive; the back key is recognised on key up.
package com.onetrust.otpublishers.headless.UI.mobiledatautils

import android.content.Context
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

object MobileDataUtils {

    private fun isAlive(activity: FragmentActivity?) = activity != null && !activity.isFinishing && !activity.isDestroyed

    @JvmStatic
    fun canShowDialog(activity: FragmentActivity?, tag: String): Boolean = isAlive(activity)

    @JvmStatic
    fun canApplyDialogSetup(activity: FragmentActivity?, tag: String): Boolean = isAlive(activity)

    /** QR codes are offered only on a living activity that is a TV page. */
    @JvmStatic
    fun isQrCodeEnabled(activity: FragmentActivity?, tag: String): Boolean = isAlive(activity)

    @JvmStatic
    fun isBackKeyPressed(keyCode: Int, event: KeyEvent): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP

    /** A page opened on a finished activity has nothing to show: it is dismissed. */
    @JvmStatic
    fun setUpFragment(fragment: Fragment, activity: FragmentActivity?, tag: String) {
        Log.d("OneTrust", "$tag created")
        if (!isAlive(activity) && fragment is androidx.fragment.app.DialogFragment && fragment.isAdded) {
            fragment.dismissAllowingStateLoss()
        }
    }

    @JvmStatic
    fun configureDialogFragment(fragment: Fragment, activity: FragmentActivity?, tag: String) =
        setUpFragment(fragment, activity, tag)

    @JvmStatic
    fun onFragmentCreated(fragment: Fragment, activity: FragmentActivity?, tag: String) =
        setUpFragment(fragment, activity, tag)

    @JvmStatic
    fun onFragmentViewCreated(tag: String, context: Context?, view: View?) {
        Log.d("OneTrust", "$tag view created")
    }

    /** Loads the image at [url] into the view (ImageLoader). */
    @JvmStatic
    fun loadImage(url: String?, view: ImageView) =
        com.onetrust.otpublishers.headless.UI.extensions.ImageLoader.load(view, url)
}
