/*
 * Tells the share manager which screen a share request came from.
 */
package com.dranenor.mobile4.screens.main.maininternet.delegates

enum class ShareScreen {
    EOT,
    PERSONAL_BEST_MODAL
}
