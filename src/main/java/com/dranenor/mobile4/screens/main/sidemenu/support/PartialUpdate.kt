package com.dranenor.mobile4.screens.main.sidemenu.support

/**
 * A change to the support page's state, folded into [SupportUiState] by [SupportPresenterImpl].
 */
internal sealed class PartialUpdate
