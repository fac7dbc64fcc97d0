// Stand-in for the OneTrust SDK core's QR code renderer (the core is not in the tree; no QR
// encoder is in the offline repository): the QR image stays empty and describes the link, so the
// banner's QR label and aria label still carry it.
package com.onetrust.otpublishers.headless.qrcode

import android.content.Context
import android.widget.ImageView

object OTQRCodeUtils {

    @JvmStatic
    fun generateQRCode(data: String?, context: Context, backgroundColor: String?, foregroundColor: String?, view: ImageView) {
        view.setImageDrawable(null)
        view.contentDescription = data
    }
}
