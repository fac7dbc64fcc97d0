// Stand-in for the OneTrust SDK core's link check (the core is not in the tree): a policy link is
// shown when its status says so ("true", "1" or "valid").
package com.onetrust.otpublishers.headless.Internal

object LinkValidator {

    @JvmStatic
    fun isValid(status: String?): Boolean =
        status != null && (status.equals("true", ignoreCase = true) || status == "1" || status.equals("valid", ignoreCase = true))
}
