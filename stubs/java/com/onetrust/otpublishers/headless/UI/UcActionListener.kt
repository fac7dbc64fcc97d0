// Stand-in for the OneTrust SDK core's universal-consent action callback (the core is not in the
// tree): pages and adapters of the UC preference centre pass action codes through it.
package com.onetrust.otpublishers.headless.UI

interface UcActionListener {
    fun onAction(action: Int)
}
