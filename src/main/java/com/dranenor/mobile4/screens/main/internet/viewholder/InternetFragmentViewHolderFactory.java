/*
 * Builds the view holders of the internet screen from one context, one set of resources and
 * injected collaborators. The layout bucket reported by DisplayLayout picks a single
 * DelegateFactory in the constructor, and every holder that needs a bucket-specific delegate gets
 * it from that factory. The go/connecting button holder and the bottom sheet holder are created
 * once, on first request, and returned on later calls whatever container is passed, so holders
 * built by different methods share them; every other holder is new per call. As a ScopeObserver it
 * only acts on onDestroy, dropping the cached pair and the sheet's state listener so later calls
 * build fresh ones.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

import com.dranenor.mobile4.screens.AlertManagerHelper;
import com.dranenor.mobile4.screens.ConnectionTypeIconFactory;
import com.dranenor.mobile4.screens.DisplayLayout;
import com.dranenor.mobile4.screens.main.internet.dialog.SpeedtestBlurbViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.ContentDelegate;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.DelegateFactory;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.DiscoverViewDelegate;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.SuiteCompletedDelegate;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.bucket1.Bucket1DelegateFactory;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.bucket2.Bucket2DelegateFactory;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.bucket3.Bucket3DelegateFactory;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.bucket3landscape.Bucket3LandscapeDelegateFactory;
import com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.SuiteCompletedViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.SuiteCompletedAdsEnabledViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead.NativeAdPresenter;
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardsAnalytics;
import com.dranenor.mobile4.views.BottomSheetCoordinatorLayout;
import com.dranenor.speedtestengine.reporting.AutomationUsageManager;
import com.dranenor.tools.logging.O2EventLog;
import com.dranenor.utils.CollectionUtils;
import com.dranenor.view.viewscope.ScopeObserver;

import org.syrario.android.speedtest.china.R;

/**
 * This factory creates the view holders of the internet fragment.
 * The go/connecting button and bottom sheet view holders are cached here and
 * released in onDestroy.
 */

public class InternetFragmentViewHolderFactory implements
        ScopeObserver
{
    private final Context mContext;
    private final Resources mResources;
    private final DisplayLayout mDisplayLayout;
    /**
     * Fixed at construction; changing the layout bucket needs a new factory instance.
     */
    private final DelegateFactory mDelegateCreator;
    private final ConnectionTypeIconFactory mConnectionTypeIconFactory;
    private AlertManagerHelper mAlertManagerHelper;
    /**
     * Cached after the first createBottomSheetViewHolder call and cleared in onDestroy.
     */
    private BottomSheetViewHolder mBottomSheetViewHolder;
    /**
     * Cached after the first createGoConnectingButtonViewHolder call and cleared in onDestroy.
     */
    private GoConnectingButtonViewHolder mGoConnectingButtonViewHolderInstance;
    private final NativeAdPresenter mNativeAdPresenter;
    private AutomationUsageManager mAutomationUsageManager;
    private CardsAnalytics mCardsAnalytics;

    public InternetFragmentViewHolderFactory(Context context,
            Resources resources,
            DisplayLayout display,
            ConnectionTypeIconFactory connectionTypeIconFactory,
            AlertManagerHelper alertManagerHelper,
            NativeAdPresenter nativeAdPresenter,
            AutomationUsageManager automationUsageManager,
            CardsAnalytics cardsAnalytics) {
        mContext = context;
        mResources = resources;
        mDisplayLayout = display;
        // mDisplayLayout is assigned on the line before, so this call must stay after that
        // assignment.
        mDelegateCreator = constructDelegatesCreator(mDisplayLayout);
        mConnectionTypeIconFactory = connectionTypeIconFactory;
        mAlertManagerHelper = alertManagerHelper;
        mNativeAdPresenter = nativeAdPresenter;
        mAutomationUsageManager = automationUsageManager;
        mCardsAnalytics = cardsAnalytics;
    }

    /**
     * The bucket value is compared against the R.integer resource ids themselves, so
     * getLayoutBucket must return one of these ids. For example bucket_3_h1004_land gives
     * Bucket3LandscapeDelegateFactory, while any value not listed, including an unknown one, falls
     * back to Bucket1DelegateFactory.
     */
    private DelegateFactory constructDelegatesCreator(DisplayLayout displayLayout) {
        int screenConfig = displayLayout.getLayoutBucket();
        switch (screenConfig){
            case R.integer.bucket_2_h616_port:
                return new Bucket2DelegateFactory();
            case R.integer.bucket_3_h1004_land:
                return new Bucket3LandscapeDelegateFactory();
            case R.integer.bucket_3_h1004_port:
                return new Bucket3DelegateFactory();
            default:
                return new Bucket1DelegateFactory();
        }
    }

    /**
     * A new holder on every call; nothing is cached.
     */
    public BackgroundCurtainViewHolder createBackgroundViewHolder(ViewGroup fragmentRootViewGroup) {
        return new BackgroundCurtainViewHolder(mContext, fragmentRootViewGroup, mResources);
    }

    /**
     * Only the first call's fragmentRootViewGroup is used; later calls return the cached holder
     * and ignore the argument until onDestroy clears it.
     */
    public BottomSheetViewHolder createBottomSheetViewHolder(ViewGroup fragmentRootViewGroup) {
        if (mBottomSheetViewHolder == null) {
            mBottomSheetViewHolder = new BottomSheetViewHolder(mContext,
                                                               fragmentRootViewGroup,
                                                               mResources,
                                                               mConnectionTypeIconFactory);
            // The state listener is set only when the holder is created, so each cached sheet gets
            // it once. Only the EXPANDED state logs the openDrawer event with screen set to
            // speedtest; every other state is ignored.
            mBottomSheetViewHolder.getSheet().setStateListener(
                    state -> {
                        if (state == BottomSheetCoordinatorLayout.SheetState.EXPANDED) {
                            O2EventLog.addEvent("openDrawer",
                                                CollectionUtils.toMap(
                                                        "screen",
                                                        "speedtest"));
                        }
                    });
        }
        return mBottomSheetViewHolder;
    }

    /**
     * The cancel holder and the error holder each get their own ChildViewAnimator, even when given
     * the same container.
     */
    public CancelOngoingSuiteViewHolder createCancelOngoingSuiteViewHolder(ViewGroup gaugeInfoContainer) {
        ChildViewAnimator fadeAnimationViewHolderDelegate = new ChildViewAnimator(gaugeInfoContainer);
        return new CancelOngoingSuiteViewHolder(mContext,
                                                gaugeInfoContainer,
                                                mResources,
                                                fadeAnimationViewHolderDelegate);
    }

    /**
     * A new SpeedtestBlurbViewHolder is built for every call, so it is not shared with the results
     * assembly holder.
     */
    public ContextualIndicatorsViewHolder createContextualIndicatorsViewHolder(
            ViewGroup rootViewGroup) {
        SpeedtestBlurbViewHolder speedtestBlurbViewHolder = createSpeedtestBlurbViewHolder(rootViewGroup);
        return new ContextualIndicatorsViewHolder(mContext, rootViewGroup, mResources,
                speedtestBlurbViewHolder, mCardsAnalytics);
    }

    public ErrorViewHolder createErrorViewHolder(ViewGroup gaugeInfoContainer) {
        ChildViewAnimator fadeAnimationViewHolderDelegate = new ChildViewAnimator(gaugeInfoContainer);
        return new ErrorViewHolder(mContext, gaugeInfoContainer, mResources,
                fadeAnimationViewHolderDelegate, mAlertManagerHelper);
    }

    /**
     * Lazily created once and shared by every holder that asks for it afterwards, until onDestroy
     * resets it.
     */
    public GoConnectingButtonViewHolder createGoConnectingButtonViewHolder(ViewGroup rootViewGroup) {
        if (mGoConnectingButtonViewHolderInstance == null) {
            mGoConnectingButtonViewHolderInstance = new GoConnectingButtonViewHolder(mContext,
                                                                                     rootViewGroup,
                                                                                     mResources,
                                                                                     mAutomationUsageManager);
        }
        return mGoConnectingButtonViewHolderInstance;
    }

    /**
     * Combines the cached button and sheet holders with a fresh ChildViewAnimator; because of the
     * caching, gaugeInfoContainer is only used for those two if this is the first request for
     * them.
     */
    public ResultsAnimationViewHolder createGoToConnectingViewHolder(ViewGroup gaugeInfoContainer) {
        GoConnectingButtonViewHolder goConnectingButtonViewHolder =
                createGoConnectingButtonViewHolder(gaugeInfoContainer);
        BottomSheetViewHolder bottomSheetViewHolder =
                createBottomSheetViewHolder(gaugeInfoContainer);
        ChildViewAnimator fadeAnimationViewHolderDelegate =
                new ChildViewAnimator(gaugeInfoContainer);
        return new ResultsAnimationViewHolder(mContext,
                                            gaugeInfoContainer,
                                            mResources,
                                            fadeAnimationViewHolderDelegate,
                                            goConnectingButtonViewHolder,
                                            bottomSheetViewHolder);
    }

    /**
     * The content delegate and the returned holder receive the same cached button holder, so the
     * delegate's shrink animator and the holder's button calls act on one instance.
     */
    public GoToPingCompleteViewHolder createGoToPingCompleteViewHolder(ViewGroup gaugeInfoContainer) {
        GoConnectingButtonViewHolder goConnectingButtonViewHolder =
                createGoConnectingButtonViewHolder(gaugeInfoContainer);

        // A new host information holder is built for each call, so holders created by different
        // methods do not share it.
        HostDisplayInformationViewHolder hostDisplayInformationViewHolder =
                createHostDisplayInformationViewHolder(gaugeInfoContainer);

        // The delegate type follows the bucket chosen in the constructor.
        ContentDelegate delegate = mDelegateCreator
                .createContentDelegate(
                        gaugeInfoContainer,
                        goConnectingButtonViewHolder);

        return new GoToPingCompleteViewHolder(mContext, gaugeInfoContainer, mResources,
                delegate,
                goConnectingButtonViewHolder, hostDisplayInformationViewHolder);
    }

    /**
     * Not cached, unlike the button and sheet holders.
     */
    public HostDisplayInformationViewHolder createHostDisplayInformationViewHolder(ViewGroup rootViewGroup) {
        return new HostDisplayInformationViewHolder(mContext, rootViewGroup, mResources, mConnectionTypeIconFactory);
    }

    public InternetTransferTestViewHolder createInternetTransferViewHolder(ViewGroup rootViewGroup) {
        return new InternetTransferTestViewHolder(mContext, rootViewGroup, mResources);
    }

    public NetworkStatusViewHolder createNetworkStatusViewHolder(ViewGroup rootViewGroup) {
        return new NetworkStatusViewHolder(mContext, rootViewGroup, mResources);
    }

    /**
     * Gets its own blurb holder, separate from the one built for the contextual indicators holder.
     */
    public ResultsAssemblyViewHolder createResultsAssemblyViewHolder(ViewGroup rootViewGroup) {
        SpeedtestBlurbViewHolder speedtestBlurbViewHolder = createSpeedtestBlurbViewHolder(rootViewGroup);
        return new ResultsAssemblyViewHolder(mContext, rootViewGroup, mResources,
                mAlertManagerHelper, speedtestBlurbViewHolder, mCardsAnalytics);
    }

    public SpeedtestBlurbViewHolder createSpeedtestBlurbViewHolder(ViewGroup rootViewGroup) {
        return new SpeedtestBlurbViewHolder(mContext, rootViewGroup, mResources);
    }

    /**
     * The suite-completed delegate is built around a fresh host information holder and shares the
     * injected native ad presenter and automation usage manager.
     */
    public SuiteCompletedAdsEnabledViewHolder createSuiteCompletedAdsEnabledViewHolder(
            ViewGroup rootViewGroup) {
        HostDisplayInformationViewHolder hostDisplayInformationViewHolder =
                createHostDisplayInformationViewHolder(rootViewGroup);

        SuiteCompletedDelegate delegate = mDelegateCreator
                .createDelegateBinding(
                hostDisplayInformationViewHolder, rootViewGroup);

        return new SuiteCompletedAdsEnabledViewHolder(mContext, rootViewGroup, mResources,
                delegate, mNativeAdPresenter, mAutomationUsageManager);
    }

    /**
     * Passes the cached button holder and a new host information holder to the bucket factory's
     * delegate.
     */
    public SuiteCompletedViewHolder createSuiteCompletedViewHolder(ViewGroup rootViewGroup) {
        DiscoverViewDelegate delegate = mDelegateCreator
                .createInternetDelegate(rootViewGroup,
                createGoConnectingButtonViewHolder(rootViewGroup),
                createHostDisplayInformationViewHolder(rootViewGroup),
                mAutomationUsageManager);
        return new SuiteCompletedViewHolder(mContext, rootViewGroup, mResources,
                delegate);
    }

    public TestIDViewHolder createTestIDViewHolder(ViewGroup inflate) {
        return new TestIDViewHolder(mContext, inflate, mResources);
    }

    public VpnUsageDataDisclaimerViewHolder createVpnDataUsageViewHolder(ViewGroup rootView) {
        return new VpnUsageDataDisclaimerViewHolder(mContext, rootView, mResources);
    }

    // ScopeObserver overrides

    @Override
    public void onStart() {
        // No implementation.
    }

    @Override
    public void onStop() {
        // No implementation.
    }

    /**
     * Clears the cached holders so the next create call builds new ones instead of reusing views
     * from a destroyed scope.
     */
    @Override
    public void onDestroy() {
        mGoConnectingButtonViewHolderInstance = null;
        // The sheet may never have been created, hence the null check; its listener is removed
        // before the reference is dropped, so the sheet stops logging open events.
        if (mBottomSheetViewHolder != null) {
            mBottomSheetViewHolder.getSheet().setStateListener(null);
        }
        mBottomSheetViewHolder = null;
    }
}
