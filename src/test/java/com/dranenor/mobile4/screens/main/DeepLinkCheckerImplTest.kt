package com.dranenor.mobile4.screens.main

import com.dranenor.mobile4.app.data.accounts.results.ResultsManager
import com.dranenor.speedtestengine.SpeedTestHandler
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/**
 * A results deep link opens the result's details only when the result is saved; with no test just
 * completed, every saved result qualifies.
 */
class DeepLinkCheckerImplTest {

    /** The saved results: only hasTestResult is asked. */
    private val results = Proxy.newProxyInstance(
        ResultsManager::class.java.classLoader, arrayOf(ResultsManager::class.java),
    ) { _, method, args ->
        check(method.name == "hasTestResult") { "unexpected ${method.name}" }
        Single.just(args[0] == "saved-guid")
    } as ResultsManager

    @Test
    fun aSavedResultOpensItsDetailsAnUnknownOneDoesNot() {
        val handler = SpeedTestHandler(null, null, null, null, null, null, null, null, null, null, null)
        val checker = DeepLinkCheckerImpl(results, handler)
        checker.initialize()

        assertEquals(true, checker.shouldGoToDetail("saved-guid").blockingGet())
        assertEquals(false, checker.shouldGoToDetail("other-guid").blockingGet())
    }
}
