/*
 * Builds the internet screen's view holders, giving each the same context and resources. The
 * delegate factory is chosen once at construction from the display's layout bucket, so every
 * content and suite-completed delegate matches one layout. The go button holder and the bottom
 * sheet holder are built lazily and cached, so the results, gauge and suite-completed holders all
 * drive the same button and sheet instances. onDestroy drops both caches so the next request
 * builds new ones, and every create method returns a new instance on each call.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

import com.dranenor.mobile4.screens.AlertManagerHelper;
import com.dranenor.mobile4.screens.ConnectionIconMapper;
import com.dranenor.mobile4.screens.ConnectionTypeIconFactory;
import com.dranenor.mobile4.screens.DisplayLayout;
import com.dranenor.mobile4.screens.main.internet.dialog.BlurbDialogController;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.ContentDelegate;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.DelegateFactory;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.DiscoverViewDelegate;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.SuiteCompletedDelegate;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.bucket1.Bucket1DelegateFactory;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.bucket2.Bucket2DelegateFactory;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.bucket3.Bucket3DelegateFactory;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.bucket3landscape.Bucket3LandscapeDelegateFactory;
import com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.SuiteCompletedViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.SuiteCompletedAdsViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead.NativeAdPresenter;
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardsAnalytics;
import com.dranenor.mobile4.views.BottomSheetCoordinatorLayout;
import com.dranenor.mobile4.views.CustomTabOpener;
import com.dranenor.speedtestengine.reporting.AutomationUsageManager;
import com.dranenor.tools.logging.EventLogger;
import com.dranenor.utils.MapUtils;
import com.dranenor.view.viewscope.LifecycleObserver;

import org.syrario.android.speedtest.china.R;

public class InternetViewHolderFactory implements LifecycleObserver {
    private final Context context;
    private final Resources resources;
    private final ConnectionIconMapper screenFactory;
    private final NativeAdPresenter nativeAdFactory;
    private final DisplayLayout screenModel;
    private AlertManagerHelper screenContext;
    /**
     * Cached per factory; it binds the anchor given on the first request, and later anchors are
     * ignored until onDestroy clears it.
     */
    private GoConnectingButtonViewHolder goHolder;
    /**
     * Cached the same way as goHolder, with its sheet state listener attached once at creation.
     */
    private BottomSheetViewHolder drawerHolder;
    private AutomationUsageManager reporter;
    private final DelegateFactory delegateFactory;
    private CardsAnalytics cardAnalytics;
    private CustomTabOpener sheetConfig;

    public InternetViewHolderFactory(Context mainActivity, Resources resources, DisplayLayout screenModel, ConnectionIconMapper screenFactory, AlertManagerHelper screenContext, NativeAdPresenter nativeAdFactory, AutomationUsageManager reporter, CardsAnalytics cardAnalytics, CustomTabOpener sheetConfig) {
        this.context = mainActivity;
        this.resources = resources;
        this.screenModel = screenModel;
        this.delegateFactory = createDelegate(screenModel);
        this.screenFactory = screenFactory;
        this.screenContext = screenContext;
        this.nativeAdFactory = nativeAdFactory;
        this.reporter = reporter;
        this.cardAnalytics = cardAnalytics;
        this.sheetConfig = sheetConfig;
    }

    /**
     * Maps the bucket resource id to a delegate factory, and any id not listed falls back to
     * Bucket1DelegateFactory. Example: bucket_3_h1004_land gives Bucket3LandscapeDelegateFactory.
     */
    private DelegateFactory createDelegate(DisplayLayout layoutModel) {
        switch (layoutModel.getLayoutBucket()) {
            case R.integer.bucket_2_h616_port:
                return new Bucket2DelegateFactory();
            case R.integer.bucket_3_h1004_land:
                return new Bucket3LandscapeDelegateFactory();
            case R.integer.bucket_3_h1004_port:
                return new Bucket3DelegateFactory();
        }

        return new Bucket1DelegateFactory();
    }

    public BackgroundCurtainViewHolder createInfoViewHolder(ViewGroup anchor) {
        return new BackgroundCurtainViewHolder(context, anchor, resources);
    }

    public BottomSheetViewHolder getDrawerViewHolder(ViewGroup anchor) {
        if (drawerHolder == null) {
            drawerHolder = new BottomSheetViewHolder(context, anchor, resources, new ConnectionTypeIconFactory());
            BottomSheetCoordinatorLayout sheet = drawerHolder.getSheet();
            // Logs an openDrawer event only when the sheet reaches EXPANDED; other states are
            // ignored.
            sheet.setStateListener((state) -> {
                if (state == BottomSheetCoordinatorLayout.SheetState.EXPANDED) {
                    EventLogger.logEvent("openDrawer", MapUtils.mapOf("screen", "speedtest"));
                }
            });
        }
        return drawerHolder;
    }

    public CancelOngoingSuiteViewHolder createCardHolder(ViewGroup anchor) {
        // Each card holder gets its own ChildViewAnimator over the anchor.
        ChildViewAnimator childAnimator = new ChildViewAnimator(anchor);
        return new CancelOngoingSuiteViewHolder(context, anchor, resources, childAnimator);
    }

    public ContextualIndicatorViewHolder createDialogHolder(ViewGroup anchor) {
        // Each holder gets its own dialog controller, and createDialogViewHolder likewise builds
        // its own.
        BlurbDialogController dialog = createDialogModel(anchor);
        return new ContextualIndicatorViewHolder(context, anchor, this.resources, dialog, this.cardAnalytics);
    }

    public ErrorViewHolder createLogHolder(ViewGroup anchor) {
        ChildViewAnimator childAnimator = new ChildViewAnimator(anchor);
        return new ErrorViewHolder(context, anchor, resources, childAnimator, screenContext);
    }

    public GoConnectingButtonViewHolder getGoViewHolder(ViewGroup anchor) {
        // Building the holder, which also hands the reporter to the go button, happens once per
        // factory until onDestroy resets the cache.
        if (goHolder == null) {
            goHolder = new GoConnectingButtonViewHolder(context, anchor, resources, reporter);
        }
        return goHolder;
    }
    public ResultsAnimationViewHolder createResultsViewHolder(ViewGroup anchor) {
        // Shares the cached go and sheet holders, and the results holder's constructor hides the
        // buttons right away.
        GoConnectingButtonViewHolder goHolder = getGoViewHolder(anchor);
        BottomSheetViewHolder sheetHolder = getDrawerViewHolder(anchor);
        return new ResultsAnimationViewHolder(context, anchor, resources, new ChildViewAnimator(anchor), goHolder, sheetHolder);
    }

    public SpeedGaugeViewHolder createGaugeViewHolder(ViewGroup anchor) {
        GoConnectingButtonViewHolder goHolder = getGoViewHolder(anchor);
        HostInformationViewHolder resultsHandler = createSuiteHolder(anchor);
        // The bucket factory's content delegate gets the same go holder the gauge holder uses,
        // while the host information holder is new for each call.
        ContentDelegate delegate = delegateFactory.createContentDelegate(anchor, goHolder);
        return new SpeedGaugeViewHolder(context, anchor, resources, delegate, goHolder, resultsHandler);
    }

    public HostInformationViewHolder createSuiteHolder(ViewGroup anchor) {
        return new HostInformationViewHolder(context, anchor, resources, screenFactory);
    }

    public InternetResultsViewHolder createPingViewHolder(ViewGroup anchor) {
        return new InternetResultsViewHolder(context, anchor, resources);
    }

    public NetworkStatusViewHolder createSimpleHolder(ViewGroup anchor) {
        return new NetworkStatusViewHolder(context, anchor, resources);
    }

    public ResultsViewHolder createDialogViewHolder(ViewGroup anchor) {
        BlurbDialogController dialog = createDialogModel(anchor);
        return new ResultsViewHolder(context, anchor, resources, screenContext, dialog, this.cardAnalytics);
    }

    public BlurbDialogController createDialogModel(ViewGroup anchor) {
        return new BlurbDialogController(this.sheetConfig, context, anchor, resources);
    }

    public SuiteCompletedAdsViewHolder createAdsViewHolder(ViewGroup anchor) {
        // The bucket delegates take the built host display holder (the twin of HostInformationViewHolder).
        HostDisplayInformationViewHolder sharedModel = new HostDisplayInformationViewHolder(context, anchor, resources, new ConnectionTypeIconFactory());
        SuiteCompletedDelegate delegate = delegateFactory.createDelegateBinding(sharedModel, anchor);

        return new SuiteCompletedAdsViewHolder(context, anchor, resources, delegate, nativeAdFactory, reporter);
    }

    public SuiteCompletedViewHolder createSuiteCompletedDetails(ViewGroup anchor) {
        // Uses the cached go holder and the reporter, plus a new host display holder.
        DiscoverViewDelegate discoverViewDelegate = delegateFactory.createInternetDelegate(anchor, getGoViewHolder(anchor), new HostDisplayInformationViewHolder(context, anchor, resources, new ConnectionTypeIconFactory()), reporter);
        return new SuiteCompletedViewHolder(context, anchor, resources, discoverViewDelegate);
    }

    /**
     * Fully qualified because the imported suitecompleted.SuiteCompletedViewHolder has the same
     * simple name.
     */
    public com.dranenor.mobile4.screens.main.internet.viewholder.SuiteCompletedViewHolder createLoadingHolder(ViewGroup anchor) {
        return new com.dranenor.mobile4.screens.main.internet.viewholder.SuiteCompletedViewHolder(context, anchor, resources);
    }

    /**
     * Nothing runs on start or stop; cached holders live until onDestroy.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        goHolder = null;
        // Removing the sheet's state listener before dropping the holder stops the sheet from
        // calling the logging lambda afterwards.
        if (drawerHolder != null) {
            drawerHolder.getSheet().setStateListener(null);
        }
        drawerHolder = null;
    }
}
