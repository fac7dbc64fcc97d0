/*
 * Saves the user's speed unit and gauge scale choices, writing each to UserPrefs on the IO
 * scheduler without waiting for the result. All writes share one CompositeDisposable, so
 * terminate() cancels any still running.
 */
package com.dranenor.mobile4.screens.main.internet

import com.dranenor.framework.OpenForTesting
import com.dranenor.mobile4.app.data.UserPrefs
import com.dranenor.mobile4.screens.main.sidemenu.settings.UserSettings
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

@OpenForTesting
class InternetFragmentUnitsAndScaleHandler(
    private val userPrefs: UserPrefs
) {

    private val compositeDisposable = CompositeDisposable()


    /**
     * Blocks the calling thread; storeScaleId calls it while building its Completable, so this
     * read runs before subscribeOn applies.
     */
    private fun getUserSettings(): UserSettings{
        return userPrefs.all.blockingGet()
    }
    private fun storeScaleId(scaleId: Int): Completable {
        // the gauge scale is stored per speed unit
        return when(getUserSettings().speedUnits()){
            1 -> userPrefs.storeMegabitsGaugeScale(scaleId)
            2 -> userPrefs.storeKilobytesGaugeScale(scaleId)
            3 -> userPrefs.storeMegabytesGaugeScale(scaleId)
            else -> Completable.create{}
        }.subscribeOn(Schedulers.io())
    }

    private fun storeUnitId(unitId: Int): Completable {
        return userPrefs.storeSpeedUnits(unitId).subscribeOn(Schedulers.io())
    }

    fun onScaleSelected(scaleId: Int){
        // Write failures are swallowed, so callers never see an error.
        compositeDisposable.add(storeScaleId(scaleId).onErrorComplete().subscribe())
    }

    fun onUnitSelected(unitId: Int){
        compositeDisposable.add(storeUnitId(unitId).onErrorComplete().subscribe())
    }

    fun terminate(){
        // Clear rather than dispose, so the handler can still be used afterwards.
        compositeDisposable.clear()
    }

}
