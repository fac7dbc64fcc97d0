/*
 * Builds the webview card's object graph for one fragment-scoped component. Date display is
 * layered: a locale date formatter feeds a date-time formatter, and the presenter receives that
 * formatter beside an interactor over the WebviewManager. The user intent is built from the same
 * manager plus the cards manager and a WebviewCardAnalytic, and the WebviewCardAnalytics object in
 * turn receives that user intent. Each object is created once per component, so the fragment and
 * the analytics share one user intent.
 */
package com.dranenor.mobile4.screens.main.maininternet.di

import android.content.Context
import com.dranenor.commoncardsframework.mainview.CardsManager
import com.dranenor.commoncardsframework.webview.WebviewCardAnalytic
import com.dranenor.commoncardsframework.webview.WebviewInteractor
import com.dranenor.commoncardsframework.webview.WebviewInteractorImpl
import com.dranenor.commoncardsframework.webview.WebviewManager
import com.dranenor.commoncardsframework.webview.WebviewPresenter
import com.dranenor.commoncardsframework.webview.WebviewPresenterImpl
import com.dranenor.commoncardsframework.webview.WebviewUserIntent
import com.dranenor.commoncardsframework.webview.WebviewUserIntentImpl
import com.dranenor.commoncardsframework.webview.formatter.DateTimeFormatter
import com.dranenor.commoncardsframework.webview.formatter.DateTimeFormatterImpl
import com.dranenor.commoncardsframework.webview.formatter.LocaleDateFormatter
import com.dranenor.commoncardsframework.webview.formatter.LocaleDateFormatterImpl
import com.dranenor.framework.di.FragmentScope
import com.dranenor.mobile4.app.data.DispatcherProvider
import com.dranenor.mobile4.screens.main.maininternet.animationcoordinator.WebViewCardAnimationCoordinator
import com.dranenor.mobile4.screens.main.maininternet.animationcoordinator.WebViewCardAnimationCoordinatorImpl
import com.dranenor.mobile4.screens.main.maininternet.cards.CardsScrollMonitor
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.WebviewCardAnalytics
import dagger.Module
import dagger.Provides

@Module
class WebviewCardFragmentModule {

    @Provides
    @FragmentScope
    fun providesWebviewInteractor(manager: WebviewManager): WebviewInteractor = WebviewInteractorImpl(manager)

    /**
     * Takes no inputs; as a scoped binding it is created on first request and then reused, here by
     * providesDateTimeFormatter.
     */
    @Provides
    @FragmentScope
    fun providesLocaleDateFormatter(): LocaleDateFormatter = LocaleDateFormatterImpl()

    @Provides
    @FragmentScope
    fun providesDateTimeFormatter(localeDateFormatter: LocaleDateFormatter): DateTimeFormatter {
        return DateTimeFormatterImpl(localeDateFormatter)
    }

    @Provides
    @FragmentScope
    fun providesWebviewPresenter(interactor: WebviewInteractor, dateTimeFormatter: DateTimeFormatter): WebviewPresenter {
        return WebviewPresenterImpl(interactor, dateTimeFormatter)
    }

    /**
     * WebviewCardAnalytic is a separate type from the WebviewCardAnalytics produced below and is
     * not bound in this module. It, WebviewManager and CardsManager therefore come from
     * AppComponent or an injectable constructor.
     */
    @Provides
    @FragmentScope
    fun providesWebviewUserIntent(webViewManager: WebviewManager, cardsManager: CardsManager, webviewCardAnalytic: WebviewCardAnalytic): WebviewUserIntent {
        return WebviewUserIntentImpl(webViewManager, cardsManager, webviewCardAnalytic)
    }

    @Provides
    @FragmentScope
    fun providesWebviewCardAnalytics(
            userIntent: WebviewUserIntent,
            cardsScrollMonitor: CardsScrollMonitor,
            dispatcherProvider: DispatcherProvider
    ): WebviewCardAnalytics {
        return WebviewCardAnalytics(userIntent, cardsScrollMonitor, dispatcherProvider)
    }

    /**
     * Context is likewise taken from AppComponent, the component's only dependency.
     */
    @Provides
    @FragmentScope
    fun provideWebViewCardAnimationCoordinator(context: Context): WebViewCardAnimationCoordinator {
        return WebViewCardAnimationCoordinatorImpl(context)
    }
}
