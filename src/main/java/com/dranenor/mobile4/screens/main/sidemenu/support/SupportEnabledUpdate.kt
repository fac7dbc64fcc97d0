/*
 * A partial update carrying whether support tickets are enabled.
 */
package com.dranenor.mobile4.screens.main.sidemenu.support

internal data class SupportEnabledUpdate(val isEnabled: Boolean) : PartialUpdate()
