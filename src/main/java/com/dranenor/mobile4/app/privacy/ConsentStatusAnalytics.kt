package com.dranenor.mobile4.app.privacy

import com.dranenor.mobile4.app.analytics.CONSENT_STATUS
import com.dranenor.tools.logging.O2EventLog

/** Records the summary consent level as the analytics user attribute "consentStatus". */
fun sendConsentStatus(status: ConsentStatus) {
    O2EventLog.addAttr(CONSENT_STATUS, status.value)
}
