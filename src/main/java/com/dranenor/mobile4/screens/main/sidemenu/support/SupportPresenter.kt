package com.dranenor.mobile4.screens.main.sidemenu.support

import io.reactivex.Observable

/**
 * The support page's state, starting from [SupportUiState.unReady]: [SupportPresenterImpl].
 */
interface SupportPresenter {
    fun onReady(): Observable<SupportUiState>
}
