/*
 * Fragment that shows one web page in a WebView held by a ViewFlipper, with a loading gauge and an
 * error child that is shown when loading fails. onAttach injects dependencies through a component
 * looked up in the context. onCreateView sets up the top bar from the arguments and starts the
 * load, while onStart and unhiding retry only while the error child is displayed. Every load goes
 * through UrlParams, which appends device, location and app query parameters. A WebViewClient
 * decides for each link whether to stay in the WebView, send a side-menu request or open an
 * external activity, and re-runs the consent script at each step.
 */
package com.dranenor.mobile4.screens;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.dranenor.framework.ContextLookup;
import com.dranenor.framework.Stable;
import com.dranenor.framework.VisibleForTesting;
import com.dranenor.mobile4.app.NavigableUrlMatcher;
import com.dranenor.mobile4.app.ScreenPath;
import com.dranenor.mobile4.screens.main.navigation.FragmentStackNavigator;
import com.dranenor.mobile4.screens.main.navigation.OnBackPressHandler;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestUserIntents;
import com.dranenor.mobile4.views.LoadingGaugeView;
import com.dranenor.speedtest.app.AppVersionManager;
import com.dranenor.speedtest.app.ConsentManager;
import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.SpeedTestDatabase;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyReportCollector;
import com.dranenor.speedtestengine.server.DisplayQueryParameters;

import kotlin.jvm.functions.Function1;

import org.syrario.android.speedtest.china.R;

public class WebViewContainerFragment extends Fragment implements OnBackPressHandler {

    /**
     * Indexes of the ViewFlipper children in the layout: the WebView must be child 0 and the error
     * view child 1.
     */
    static final int CHILD_WEB = 0;
    static final int CHILD_ERROR = 1;

    /**
     * Argument keys. newInstance never sets KEY_STATUS_TEXT, so the status line appears only if a
     * caller adds that key to the arguments itself.
     */
    private static final String KEY_PAGE = "page";
    private static final String KEY_STATUS_TEXT = "status_text";
    private static final String KEY_VIEW_TITLE = "view_title";
    private static final String KEY_HIDE_TOP_BAR = "hide_top_bar";
    public static final String ARG_HEADER_DISABLED = "argHeaderDisabled";

    @javax.inject.Inject
    FragmentStackNavigator navigator;

    @javax.inject.Inject
    UrlParams urlBuilder;

    @javax.inject.Inject
    SideMenuView sideMenu;

    @javax.inject.Inject
    ConsentManager scriptProvider;

    @javax.inject.Inject
    SideMenuRequestUserIntents sideMenuRequests;

    /**
     * Built in onAttach from the attached context, not injected.
     */
    @Stable
    NavigableUrlMatcher urlPolicy;

    /**
     * Component created by FragmentInjector and kept so the fragment can be injected from it.
     */
    private WebViewContainerComponent presenter;

    /**
     * Creates a new instance with the page, top bar and title arguments set.
     *
     * @param page   The page url to load.
     * @param hideTopBar  Hide the top bar.
     * @param viewTitle   The title of the view.
     * @return A new instance of the WebViewContainerFragment.
     */
    public static WebViewContainerFragment newInstance(Uri page, boolean hideTopBar, String viewTitle) {
        WebViewContainerFragment fragment = new WebViewContainerFragment();

        Bundle args = new Bundle();
        args.putParcelable(KEY_PAGE, page);
        args.putBoolean(KEY_HIDE_TOP_BAR, hideTopBar);
        args.putString(KEY_VIEW_TITLE, viewTitle);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Throws instead of returning null, so a fragment created without a page argument fails in
     * onCreateView and in retryLoad.
     */
    private String getPageUrl(Bundle args) {
        if (args != null){
            Uri page = args.getParcelable(KEY_PAGE);
            if (page != null) {
                return page.toString();
            }
        }
        throw new IllegalStateException("Must have a valid page argument");
    }

    private void retryLoad() {
        final View view = getView();
        if (view != null) {
            ViewFlipper viewFlipper = view.findViewById(R.id.mainContent);
            // Reloads only after an error; if the web child is showing, the current page is left
            // as it is.
            if (viewFlipper.getDisplayedChild() == CHILD_ERROR) {
                LoadingGaugeView loading = (LoadingGaugeView)view.findViewById(R.id.loading_webview);
                loadPage(viewFlipper, getPageUrl(getArguments()), loading);
            }
        }
    }

    /**
     * WebView with a transparent background in all three constructors; it consumes back key
     * presses while it has history.
     */
    public static class O2WebView extends WebView {
        @SuppressWarnings("UnusedDeclaration")
        public O2WebView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            setBackgroundColor(0);
        }

        @SuppressWarnings("UnusedDeclaration")
        public O2WebView(Context context, AttributeSet attrs) {
            super(context, attrs);
            setBackgroundColor(0);
        }

        public O2WebView(Context context) {
            super(context);
            setBackgroundColor(0);
        }

        private boolean isBackKey(int keyCode, KeyEvent event) {
            return event.getAction() == KeyEvent.ACTION_DOWN &&
                keyCode == KeyEvent.KEYCODE_BACK;
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Back goes through page history first; with no history, the key falls through to the
            // default handling.
            if (isBackKey(keyCode, event) && canGoBack()) {
                goBack();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
    }

    private void runScript(WebView webView) {
        // Runs the consent script text in the page; the null callback discards any result.
        webView.evaluateJavascript("javascript:" + scriptProvider.getOtConsentJSForWebView(), null);
    }

    private void showLoading(LoadingGaugeView loading) {
        loading.setVisibility(View.VISIBLE);
        loading.startLoading();
    }

    private void hideLoading(LoadingGaugeView loading) {
        loading.stopLoading();
        loading.setVisibility(View.GONE);
    }

    private void loadPage(ViewFlipper viewFlipper, String page, LoadingGaugeView loading) {
        // The same WebView is reused on retry, and a fresh client replaces any earlier one,
        // capturing this call's flipper and loading gauge.
        WebView webView = (WebView)viewFlipper.getChildAt(CHILD_WEB);
        webView.setBackgroundColor(0); // transparent background
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The consent script runs before every navigation decision, whether or not the
                // WebView keeps the load.
                runScript(view);
                String url = request.getUrl().toString();
                // Navigable URLs load in the WebView with the gauge shown (false). Side-menu
                // redirect URLs are consumed and mapped by path to a side-menu request, and any
                // other URL gets the default WebViewClient decision. With no attached activity,
                // every link is treated as navigable.
                if (getActivity() != null &&
                    !urlPolicy.isNavigableUrl(url)) {
                    if (getActivity() != null &&
                        !urlPolicy.isSideMenuRedirectUrl(url)) {
                        return super.shouldOverrideUrlLoading(view, request);
                    }
                    String currentUrl = request.getUrl().getPath();
                    if (currentUrl != null) {
                        // Only the REGISTER, RESULTS and SIGN_IN cases send a side-menu request;
                        // the link is consumed either way.
                        ScreenPath path = ScreenPath.fromValue(currentUrl);

                        switch (path) {
                            case REGISTER:
                                sideMenuRequests.openCreateAccount();
                                break;
                            case RESULTS:
                                sideMenuRequests.openResultList();
                                break;
                            case SIGN_IN:
                                sideMenuRequests.openSignIn();
                                break;
                        }
                    }
                    return true;
                } else {
                    showLoading(loading);
                    return false;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                runScript(view);
                if (getActivity() != null &&
                    !urlPolicy.isNavigableUrl(url)) {
                    startActivity(new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse(url)));
                    return true;
                } else {
                    showLoading(loading);
                    return false;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The script is given the captured webView rather than the callback's view; this
                // client is set only on that WebView, so both are the same view.
                runScript(webView);
                showLoading(loading);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                runScript(webView);
                hideLoading(loading);
            }

            // On error the gauge is hidden and the flipper switches to the error child, which
            // onStart and onHiddenChanged then retry.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                hideLoading(loading);
                viewFlipper.setDisplayedChild(CHILD_ERROR);
            }

        });

        // The page is loaded with UrlParams' query parameters appended, rebuilt fresh on every
        // load.
        webView.loadUrl(urlBuilder.webUrl(page));
        // The web child is shown at once, so a retry hides the error view while the new load runs.
        viewFlipper.setDisplayedChild(CHILD_WEB);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injected after super.onAttach, so the requireContext call inside the injector finds the
        // attached context.
        FragmentInjector.inject(this);
        urlPolicy = new NavigableUrlMatcher(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        String page = getPageUrl(args);

        View view = inflater.inflate(R.layout.view_webview_container_fragment, container, false);
        ViewFlipper viewFlipper = (ViewFlipper) view.findViewById(R.id.mainContent);
        LoadingGaugeView loading = (LoadingGaugeView) view.findViewById(R.id.loading_webview);
        View topBar = view.findViewById(R.id.app_top_bar);

        // apply the window insets as left, top and right padding
        ViewCompat.setOnApplyWindowInsetsListener(topBar, (v, insets) -> {
            // The bottom padding is set to 0, and the insets are returned unconsumed so other
            // listeners still receive them.
            androidx.core.graphics.Insets safeInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(safeInsets.left, safeInsets.top, safeInsets.right, 0);
            return insets;
        });

        // Two arguments can hide the top bar: ARG_HEADER_DISABLED, which newInstance never sets,
        // and KEY_HIDE_TOP_BAR.
        if (getArguments().getBoolean(ARG_HEADER_DISABLED, false)) {
            topBar.setVisibility(View.GONE);
        }

        View backIcon = view.findViewById(R.id.backIcon);
        // The back arrow appears only when a navigator was injected, and tapping it calls
        // navigator.popFragment().
        if (navigator == null) {
            backIcon.setVisibility(View.GONE);
        } else {
            backIcon.setVisibility(View.VISIBLE);
            backIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    navigator.popFragment();
                }
            });
        }

        if (args.getBoolean(KEY_HIDE_TOP_BAR, false)) {
            topBar.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(args.getString(KEY_STATUS_TEXT))) {
            TextView subtitle = (TextView) view.findViewById(R.id.statusText);
            subtitle.setVisibility(View.VISIBLE);
            subtitle.setText(args.getString(KEY_STATUS_TEXT));
        }

        if (!TextUtils.isEmpty(args.getString(KEY_VIEW_TITLE))) {
            // A non-empty view-title argument is passed to sideMenu.showEmail.
            sideMenu.showEmail(args.getString(KEY_VIEW_TITLE));
        }

        // The load starts on every view creation, including each time the view is recreated.
        loadPage(viewFlipper, page, loading);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again retries a failed load; hiding it does nothing.
        if (!hidden) {
            retryLoad();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start retries a load that failed earlier.
        retryLoad();
    }

    @Override
    public boolean handleBackPress() {
        // Returns false, leaving back handling to the caller, when there is no view, the error
        // child is showing, or the page has no history.
        final View view = getView();
        if (view == null) {
            return false;
        }

        ViewFlipper viewFlipper = view.findViewById(R.id.mainContent);
        if (viewFlipper != null && viewFlipper.getDisplayedChild() == CHILD_WEB) {
            WebView webView = (WebView) viewFlipper.getChildAt(CHILD_WEB);
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }

        return false;
    }

    /**
     * Builds page URLs by appending a fixed set of query parameters gathered from device and app
     * state at call time.
     */
    @VisibleForTesting
    public static class UrlParams {
        private static final String KEY_IN_APP = "inapp";
        private static final String KEY_APP_VERSION = "appver";
        private static final String KEY_CARRIER = "carrier";
        private static final String KEY_LAT = "lat";
        private static final String KEY_LON = "lon";
        private static final String KEY_MODEL = "model";
        private static final String KEY_NETWORK = "network";
        private static final String KEY_OS_VERSION = "osver";
        private static final String KEY_DEVICE_ID = "device_id";
        private static final String KEY_MARGINALS = "marginals";

        private final Context context;
        private final CurrentLocationManager locationProvider;
        private final LegacyDeviceIdDataSource idProvider;
        private final LegacyReportCollector connectionProvider;

        /**
         * Scratch fields filled by buildUrl on each call; a null value is still appended, as an
         * empty parameter.
         */
        private String appVersion;
        private String network;
        private String deviceId;
        private String latitude;
        private String longitude;
        private String model;
        private String osVersion;
        private String carrier;

        public UrlParams(Context context, CurrentLocationManager locationProvider, LegacyDeviceIdDataSource idProvider, LegacyReportCollector connectionProvider) {
            this.context = context;
            this.locationProvider = locationProvider;
            this.idProvider = idProvider;
            this.connectionProvider = connectionProvider;
        }

        private void appendParam(Uri.Builder builder, String key, String value) {
            // A null value becomes an empty string, so every key is always present in the URL.
            if (value == null) {
                value = "";
            }
            builder.appendQueryParameter(key, value);
        }

        private void loadAppVersion() {
            this.appVersion = new AppVersionManager(context).getAppVersion().getVersionName();
        }

        private void loadNetwork() {
            // The network type number is sent as its decimal string.
            this.network = Integer.toString(connectionProvider.getNetworkType());
        }

        private void loadCarrier() {
            TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without a telephony service the carrier stays null and is sent empty.
            if (tm == null) {
                return;
            }
            this.carrier = tm.getNetworkOperatorName();
        }

        private void loadLocation() {
            Location loc = locationProvider.getCurrentLocation();
            // With no known location, lat and lon stay null and are sent as empty values.
            if (loc == null) {
                return;
            }
            // Coordinates use the shared decimal format from SpeedTestDatabase, so their precision
            // follows that format.
            this.latitude = SpeedTestDatabase.getDecimalFormat().format(loc.getLatitude());
            this.longitude = SpeedTestDatabase.getDecimalFormat().format(loc.getLongitude());
        }

        private void loadModel() {
            this.model = Build.MODEL;
        }

        private void loadOsVersion() {
            this.osVersion = Integer.toString(Build.VERSION.SDK_INT);
        }

        private void loadDeviceId() {
            this.deviceId = idProvider.getDeviceId();
        }

        /**
         * Resets the scratch fields so values from an earlier call cannot carry into this one;
         * deviceId is not reset here but is always reloaded.
         */
        private void clearFields() {
            this.appVersion = null;
            this.network = null;
            this.latitude = null;
            this.longitude = null;
            this.model = null;
            this.osVersion = null;
            this.carrier = null;
        }

        private String buildUrl(String webUrl, boolean inApp) {
            // Clearing must come before loading, because the load methods that return early leave
            // their field untouched.
            clearFields();
            loadAppVersion();
            loadCarrier();
            loadLocation();
            loadModel();
            loadNetwork();
            loadOsVersion();
            loadDeviceId();

            final Uri.Builder builder = Uri.parse(webUrl).buildUpon();

            // An inApp value of true appends inapp=0 and false appends inapp=1, so webUrl sends
            // inapp=1.
            appendParam(builder, KEY_IN_APP, inApp ? "0" : "1");
            appendParam(builder, KEY_APP_VERSION, appVersion);
            appendParam(builder, KEY_CARRIER, carrier);
            appendParam(builder, KEY_LAT, latitude);
            appendParam(builder, KEY_LON, longitude);
            appendParam(builder, KEY_MODEL, model);
            appendParam(builder, KEY_NETWORK, network);
            appendParam(builder, KEY_OS_VERSION, osVersion);
            appendParam(builder, KEY_DEVICE_ID, deviceId);
            // Keys are appended in this order after any query the URL already carries, and
            // marginals is always hide.
            appendParam(builder, KEY_MARGINALS, "hide");

            // DisplayQueryParameters appends its own parameters after the fixed set.
            new DisplayQueryParameters(context)
                    .appendQueryParameters(builder);

            // For example, a page whose query is x=1 ends up with
            // x=1&inapp=1&appver=...&marginals=hide, followed by the display parameters.
            return builder.build().toString();
        }

        /**
         * Build a web url with the app preference parameters appended.
         */
        public String webUrl(String webUrl) {
            return buildUrl(webUrl, false);
        }

        /**
         * Build a web url with the app preference parameters appended and the in app
         * parameter set to "0".
         */
        public String inAppUrl(String webUrl) {
            return buildUrl(webUrl, true);
        }
    }

    /**
     * Injects the fragment through the component found in its context.
     */
    @VisibleForTesting
    public static class FragmentInjector {
        /**
         * Non-final and package-visible, so it can be reassigned. The default looks up the
         * component factory in the context, creates the component for this fragment, stores it,
         * and injects the fields from it.
         */
        static Function1<WebViewContainerFragment, Void> injector =
                (WebViewContainerFragment f) -> {
                    // ContextLookup.find resolves WebViewContainerComponent.Factory from the
                    // fragment's context; setPresenter must run before getPresenter reads the
                    // component back.
                    setPresenter(f, ContextLookup.find(f.requireContext(), WebViewContainerComponent.Factory.class).create(f));
                    getPresenter(f).inject(f);
                    return null;
        };

        static void inject(WebViewContainerFragment fragment) {
            injector.invoke(fragment);
        }
    }

    /**
     * Static accessors that give package code such as FragmentInjector access to the private
     * presenter field.
     */
    static WebViewContainerComponent getPresenter(WebViewContainerFragment fragment){
        return fragment.presenter;
    }

    static void setPresenter(WebViewContainerFragment fragment, WebViewContainerComponent presenter) {
        fragment.presenter = presenter;
    }

    static void evaluateScript(WebViewContainerFragment fragment, WebView webView){
        fragment.runScript(webView);
    }

    static void showLoadingView(WebViewContainerFragment fragment, LoadingGaugeView loading) {
        fragment.showLoading(loading);
    }

    static void hideLoadingView(WebViewContainerFragment fragment, LoadingGaugeView loading) {
        fragment.hideLoading(loading);
    }
}
