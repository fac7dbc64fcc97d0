package com.dranenor.mobile4.app;

import android.app.Application;
import android.content.Context;

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.dranenor.mobile4.app.data.PreferencesModule;
import com.dranenor.mobile4.app.data.SubmitFeedbackService;
import com.dranenor.mobile4.app.data.fcm.FcmService;
import com.dranenor.mobile4.app.data.network.NetworkModule_GsonConverterFactoryFactory;
import com.dranenor.mobile4.app.data.network.NetworkModule_GsonFactory;
import com.dranenor.mobile4.app.data.network.NetworkModule_InterceptorsFactory;
import com.dranenor.mobile4.app.data.network.NetworkModule;
import com.dranenor.mobile4.app.data.network.NetworkModule_O2NetworkServiceFactory;
import com.dranenor.mobile4.app.data.network.NetworkModule_O2ObfuscatedHttpClientFactory;
import com.dranenor.mobile4.app.data.network.NetworkModule_ObfuscationInterceptorFactory;
import com.dranenor.mobile4.app.data.network.NetworkModule_OkHttpClientFactory;
import com.dranenor.mobile4.app.data.ratings.SubmitRatingService;
import com.dranenor.mobile4.app.fgs.SpeedtestForegroundService;
import com.dranenor.mobile4.screens.main.MainActivity;
import com.dranenor.mobile4.screens.main.MainActivity_MembersInjector;
import com.dranenor.speedtest.store.AppDatabase;
import com.dranenor.speedtest.useraccounts.StUserAccessStore;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportJobServiceImpl;
import com.dranenor.speedtestengine.reporting.bgreports.NetworkConnectJobService_MembersInjector;
import com.dranenor.speedtestengine.reporting.bgreports.NetworkConnectJobService;
import com.dranenor.speedtestengine.reporting.bgreports.policy.BGReportPolicyModule;

import com.dranenor.mobile4.app.data.PreferencesModule_UserPrefsFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetFactory;

/**
 * Entry point for the application's Dagger graph. It holds no state of its own; everything lives
 * in the AppComponent returned by Builder.build().
 */
public final class DaggerAppComponent {
  /**
   * Private so a graph can only be created through builder().
   */
  private DaggerAppComponent() {
  }

  /**
   * Each call returns a new Builder, and two builders never share modules.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the thirteen modules the graph is built from. Only appModule is required; build()
   * fills the rest.
   */
  public static final class Builder {
    private VpnModule accountModule;

    private AppModule appModule;

    private AppUiModule appUiModule;

    private DatabaseModule databaseModule;

    private PreferencesModule preferencesModule;

    private BGReportPolicyModule bGReportPolicyModule;

    private NetworkModule networkModule;

    private SurveyModule surveyModule;

    private LocationModule locationModule;

    private DowndetectorModule downdetectorModule;

    private CardsModule cardsModule;

    private NetworkStatusModule networkStatusModule;

    private DowndetectorPushModule downdetectorPushModule;

    /**
     * Private so instances come only from DaggerAppComponent.builder().
     */
    private Builder() {
    }

    /**
     * Every setter rejects null with a NullPointerException through checkNotNull, so null can
     * never mean "use the default"; leave the setter uncalled instead. Calling a setter twice
     * keeps the last module.
     */
    public Builder accountModule(VpnModule accountModule) {
      this.accountModule = Preconditions.checkNotNull(accountModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder appUiModule(AppUiModule appUiModule) {
      this.appUiModule = Preconditions.checkNotNull(appUiModule);
      return this;
    }

    public Builder bGReportPolicyModule(BGReportPolicyModule bGReportPolicyModule) {
      this.bGReportPolicyModule = Preconditions.checkNotNull(bGReportPolicyModule);
      return this;
    }

    /**
     * appModule is the only module without a default. Every other unset module gets a new instance
     * here, and that instance is written back into the builder field. Calling build() twice
     * therefore reuses the same default module objects, yet yields two separate components, each
     * with its own cached singletons that are never shared.
     */
    public AppComponent build() {
      // Throws IllegalStateException if appModule was never set, before any default module is
      // created.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (appUiModule == null) {
        this.appUiModule = new AppUiModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (preferencesModule == null) {
        this.preferencesModule = new PreferencesModule();
      }
      if (bGReportPolicyModule == null) {
        this.bGReportPolicyModule = new BGReportPolicyModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (surveyModule == null) {
        this.surveyModule = new SurveyModule();
      }
      if (accountModule == null) {
        this.accountModule = new VpnModule();
      }
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      if (downdetectorModule == null) {
        this.downdetectorModule = new DowndetectorModule();
      }
      if (cardsModule == null) {
        this.cardsModule = new CardsModule();
      }
      if (networkStatusModule == null) {
        this.networkStatusModule = new NetworkStatusModule();
      }
      if (downdetectorPushModule == null) {
        this.downdetectorPushModule = new DowndetectorPushModule();
      }
      // These arguments are positional and in a different order from the builder fields; the
      // constructor and every initializeN method expect exactly this order. All thirteen types
      // differ, so a swap fails to compile rather than mixing up modules.
      return new AppComponentImpl(appModule, appUiModule, databaseModule, preferencesModule, bGReportPolicyModule, networkModule, surveyModule, accountModule, locationModule, downdetectorModule, cardsModule, networkStatusModule, downdetectorPushModule);
    }

    public Builder cardsModule(CardsModule cardsModule) {
      this.cardsModule = Preconditions.checkNotNull(cardsModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder downdetectorModule(DowndetectorModule downdetectorModule) {
      this.downdetectorModule = Preconditions.checkNotNull(downdetectorModule);
      return this;
    }

    public Builder downdetectorPushModule(DowndetectorPushModule downdetectorPushModule) {
      this.downdetectorPushModule = Preconditions.checkNotNull(downdetectorPushModule);
      return this;
    }

    public Builder locationModule(LocationModule locationModule) {
      this.locationModule = Preconditions.checkNotNull(locationModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder networkStatusModule(NetworkStatusModule networkStatusModule) {
      this.networkStatusModule = Preconditions.checkNotNull(networkStatusModule);
      return this;
    }

    public Builder preferencesModule(PreferencesModule preferencesModule) {
      this.preferencesModule = Preconditions.checkNotNull(preferencesModule);
      return this;
    }

    public Builder surveyModule(SurveyModule surveyModule) {
      this.surveyModule = Preconditions.checkNotNull(surveyModule);
      return this;
    }
  }

  /**
   * Holds the whole graph. Each Provider field is assigned once during construction and afterwards
   * only read by the accessors and inject methods. Fields wrapped in DoubleCheck compute their
   * value on the first get() and return that one object for the life of this component. The few
   * fields assigned a bare factory (r, H0, Z0, y1, z1, Q1, F2_2, Q2_2, K3_2, a4_2, v4_2, V6_2) get
   * no caching here.
   */
  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * Kept past construction only because appSession() and connectionIconMapper() call module
     * methods on it directly instead of going through a provider field.
     */
    private final AppModule appModule;

    /**
     * Every field is a raw Provider, so the compiler checks neither that the right provider
     * reaches a factory nor that an accessor's cast matches what get() returns. A slip compiles
     * and fails only at run time, as a ClassCastException or a wrongly wired object. Declaration
     * order here has no effect; only the assignment order set by the constructor matters. Many
     * field names equal imported type names (t0, y, n, x, z, B0, C0, D0, W, Z, V, U and others);
     * Java tells them apart by context, so (W) in a cast is the type and this.W is the field.
     */
    Provider A;
    Provider A0;
    Provider A1;
    Provider A2_2;
    Provider A3_2;
    Provider A4_2;
    Provider A5_2;
    Provider A6_2;
    Provider A7_2;
    Provider A8_2;
    Provider B;
    Provider B0;
    Provider B1;
    Provider B2_2;
    Provider B3_2;
    Provider B4_2;
    Provider B5_2;
    Provider B6_2;
    Provider B7_2;
    Provider B8_2;
    Provider C_2;
    Provider C0;
    Provider C1;
    Provider C2_2;
    Provider C3_2;
    Provider C4_2;
    Provider C5_2;
    Provider C6_2;
    Provider C7_2;
    Provider C8_2;
    Provider D;
    Provider D0;
    Provider D1;
    Provider D2_2;
    Provider D3_2;
    Provider D4_2;
    Provider D5_2;
    Provider D6_2;
    Provider D7_2;
    Provider D8_2;
    Provider E;
    Provider E0;
    Provider E1;
    Provider E2_2;
    Provider E3_2;
    Provider E4_2;
    Provider E5_2;
    Provider E6_2;
    Provider E7_2;
    Provider E8_2;
    Provider F;
    Provider F0;
    Provider F1;
    Provider F2_2;
    Provider F3_2;
    Provider F4;
    Provider F5_2;
    Provider F6_2;
    Provider F7_2;
    Provider F8_2;
    Provider G;
    Provider G0;
    Provider G1;
    Provider G2_2;
    Provider G3_2;
    Provider G4_2;
    Provider G5_2;
    Provider G6_2;
    Provider G7_2;
    Provider G8;
    Provider H;
    Provider H0;
    Provider H1;
    Provider H2_2;
    Provider H3_2;
    Provider H4_2;
    Provider H5_2;
    Provider H6_2;
    Provider H7_2;
    Provider H8_2;
    Provider I;
    Provider I0;
    Provider I1;
    Provider I2_2;
    Provider I3_2;
    Provider I4_2;
    Provider I5_2;
    Provider I6_2;
    Provider I7_2;
    Provider I8_2;
    Provider J;
    Provider J0;
    Provider J1;
    Provider J2_2;
    Provider J3_2;
    Provider J4_2;
    Provider J5_2;
    Provider J6_2;
    Provider J7_2;
    Provider J8_2;
    Provider K;
    Provider K0;
    Provider K1;
    Provider K2_2;
    Provider K3_2;
    Provider K4_2;
    Provider K5_2;
    Provider K6_2;
    Provider K7_2;
    Provider K8_2;
    Provider L_2;
    Provider L0;
    Provider L1;
    Provider L2_2;
    Provider L3_2;
    Provider L4_2;
    Provider L5_2;
    Provider L6_2;
    Provider L7_2;
    Provider L8_2;
    Provider M_2;
    Provider M0;
    Provider M1;
    Provider M2_2;
    Provider M3_2;
    Provider M4_2;
    Provider M5_2;
    Provider M6_2;
    Provider M7_2;
    Provider M8_2;
    Provider N_2;
    Provider N0;
    Provider N1;
    Provider N2_2;
    Provider N3_2;
    Provider N4_2;
    Provider N5_2;
    Provider N6_2;

    Provider providesSpeedTestControllerProvider;
    Provider topOutageAnalyticsProvider;
    Provider N7_2;
    Provider N8_2;
    Provider O_2;
    Provider O0;
    Provider O1;
    Provider O2_2;
    Provider O3_2;
    Provider O4_2;
    Provider O5_2;
    Provider O6_2;
    Provider O7_2;
    Provider O8_2;
    Provider P_2;
    Provider P0;
    Provider P1;
    Provider P2_2;
    Provider P3_2;
    Provider P4_2;
    Provider P5_2;
    Provider P6_2;
    Provider P7_2;
    Provider P8_2;
    Provider Q_2;
    Provider Q0;
    Provider Q1;
    Provider Q2_2;
    Provider Q3_2;
    Provider Q4_2;
    Provider Q5_2;
    Provider Q6_2;
    Provider Q7_2;
    Provider R;
    Provider R0;
    Provider R1_2;
    Provider R2_2;
    Provider R3;
    Provider R4_2;
    Provider R5_2;
    Provider R6_2;
    Provider R7_2;
    Provider S_2;
    Provider S0;
    Provider S1;
    Provider S2;
    Provider S3_2;
    Provider S4_2;
    Provider S5_2;
    Provider S6_2;

    Provider fullTraceControllerProvider;

    Provider signInStateSourceProvider;
    Provider S7_2;
    Provider T_2;
    Provider T0;
    Provider T1;
    Provider T2_2;
    Provider T3_2;
    Provider T4_2;
    Provider T6_2;
    Provider T7_2;
    Provider U;
    Provider U0;
    Provider U1;
    Provider U2_2;
    Provider U3_2;
    Provider U4_2;
    Provider U5_2;
    Provider U6_2;
    Provider U7_2;
    Provider V;
    Provider V0;
    Provider V1;
    Provider V2_2;
    Provider V3_2;
    Provider V4_2;
    Provider V5_2;
    Provider V6_2;
    Provider V7_2;
    Provider W;
    Provider W0;
    Provider W1;
    Provider W2_2;
    Provider W3_2;
    Provider W4_2;
    Provider W5_2;
    Provider W6_2;
    Provider W7_2;
    Provider X;
    Provider X0;
    Provider X1;
    Provider X2_2;
    Provider X3_2;
    Provider X4_2;
    Provider X5_2;
    Provider X6_2;
    Provider X7_2;
    Provider Y;
    Provider Y0;
    Provider Y1;
    Provider Y2_2;
    Provider Y3_2;
    Provider Y4_2;
    Provider Y5_2;
    Provider Y6_2;
    Provider Y7_2;
    Provider Z;
    Provider Z0;
    Provider Z1;
    Provider Z2_2;
    Provider Z3_2;
    Provider Z4_2;
    Provider Z5_2;
    Provider Z6_2;
    Provider Z7_2;
    Provider a0;
    Provider a1;
    Provider a2;
    Provider a3_2;
    Provider a4_2;
    Provider a5_2;
    Provider a6_2;
    Provider a7_2;
    Provider a8_2;
    Provider b0;
    Provider b1;
    Provider b2_2;
    Provider b3_2;
    Provider b4_2;
    Provider b5_2;
    Provider b6_2;
    Provider b7_2;
    Provider b8_2;
    Provider c_3;
    Provider c0;
    Provider c1;
    Provider c2_2;
    Provider c3_2;
    Provider c4_2;
    Provider c5_2;
    Provider c6_2;
    Provider c7_2;
    Provider c8_2;
    Provider d_3;
    Provider d0;
    Provider d1;
    Provider d2_2;
    Provider d3_2;
    Provider d4_2;
    Provider d5_2;
    Provider d6_2;
    Provider d7_2;
    Provider d8_2;
    Provider e_3;
    Provider e0;
    Provider e1;
    Provider e2_2;
    Provider e3_2;
    Provider e4_2;
    Provider e5_2;
    Provider e6_2;
    Provider e7_2;
    Provider e8_2;
    Provider f_3;
    Provider f0;
    Provider f1;
    Provider f2_2;
    Provider f3_2;
    Provider f4_2;
    Provider f5_2;
    Provider f6_2;
    Provider f7_2;
    Provider f8_2;
    Provider g_3;
    Provider g0;
    Provider g1;
    Provider g2_2;
    Provider g3_2;
    Provider g4_2;
    Provider g5_2;
    Provider g6_2;
    Provider g7_2;
    Provider g8_2;
    Provider h_3;
    Provider h0;
    Provider h1;
    Provider h2_2;
    Provider h3_2;
    Provider h4_2;
    Provider h5_2;
    Provider h6_2;
    Provider h7_2;
    Provider h8_2;
    Provider i_3;
    Provider i0;
    Provider i1;
    Provider i2_2;
    Provider i3_2;
    Provider i4_2;
    Provider i5_2;
    Provider i6_2;
    Provider i7_2;
    Provider i8_2;
    Provider j_3;
    Provider j0;
    Provider j1;
    Provider j2_2;
    Provider j3_2;
    Provider j4_2;
    Provider j5_2;
    Provider j6_2;
    Provider j7_2;
    Provider j8_2;
    Provider k_3;
    Provider k0;
    Provider k1;
    Provider k2_2;
    Provider k3_2;
    Provider k4_2;
    Provider k5_2;
    Provider k6;
    Provider k7_2;
    Provider k8_2;
    Provider l_2;
    Provider l0;
    Provider l1;
    Provider l2_2;
    Provider l3_2;
    Provider l4_2;
    Provider l5_2;
    Provider l6_2;
    Provider l7_2;
    Provider l8_2;
    Provider m_2;
    Provider m0;
    Provider m1;
    Provider m2_2;
    Provider m3_2;
    Provider m4_2;
    Provider m5_2;
    Provider m7_2;
    Provider m8_2;
    Provider n;
    Provider n0;
    Provider n1;
    Provider n2_2;
    Provider n3_2;
    Provider n4_2;
    Provider n5_2;
    Provider n6_2;
    Provider n7_2;
    Provider n8_2;
    Provider o;
    Provider o0;
    Provider o1;
    Provider o2_2;
    Provider o3_2;
    Provider o5_2;
    Provider o6_2;
    Provider o7_2;
    Provider o8_2;
    Provider p;
    Provider p0;
    Provider p1;
    Provider p2_2;
    Provider p3_2;
    Provider p4_2;
    Provider p5_2;
    Provider p6_2;
    Provider p7_2;
    Provider p8_2;
    Provider siteRefresherProvider;

    Provider reportIndicatorForSiteUseCaseProvider;

    Provider downdetectorDialogManagerProvider;
    Provider appDataSourceProvider;
    Provider q;
    Provider q0;
    Provider q1;
    Provider q2_2;
    Provider q3_2;
    Provider q4_2;
    Provider q5_2;
    Provider q6_2;
    Provider q7_2;
    Provider q8_2;
    Provider r;
    Provider r0_2;
    Provider r1;
    Provider r2_2;
    Provider r3_2;
    Provider r4_2;
    Provider r5_2;
    Provider r6_2;
    Provider r7_2;
    Provider r8_2;
    Provider s_2;
    Provider s0;
    Provider s1;
    Provider s2_2;
    Provider s3_2;
    Provider s4_2;
    Provider s5_2;
    Provider s6_2;
    Provider s7_2;
    Provider s8_2;
    Provider t;
    Provider t0;
    Provider t1;
    Provider t2_2;
    Provider t3_2;
    Provider t4_2;
    Provider t5_2;
    Provider t6_2;
    Provider t7_2;
    Provider t8_2;
    Provider u;
    Provider u0;
    Provider u1;
    Provider u2_2;
    Provider u3_2;
    Provider u4_2;
    Provider u5_2;
    Provider u6_2;
    Provider u7_2;
    Provider u8_2;
    Provider v_2;
    Provider v0;
    Provider v1;
    Provider v2_2;
    Provider v3_2;
    Provider v4_2;
    Provider v5_2;
    Provider v6_2;
    Provider v7_2;
    Provider v8_2;
    Provider w_2;
    Provider w0;
    Provider w1;
    Provider w3_2;
    Provider w4_2;
    Provider w5_2;
    Provider w6_2;
    Provider w7_2;
    Provider w8_2;
    Provider x;
    Provider x0;
    Provider x1;
    Provider x2_2;
    Provider x3_2;
    Provider x4_2;
    Provider x5_2;
    Provider x6_2;
    Provider x7_2;
    Provider x8_2;
    Provider y;
    Provider y0;
    Provider y1;
    Provider y2_2;
    Provider y3_2;
    Provider y4_2;
    Provider y5_2;
    Provider y6_2;
    Provider y7_2;
    Provider y8_2;
    Provider z;
    Provider z0;
    Provider z1;
    Provider z2_2;
    Provider z3_2;
    Provider z4_2;
    Provider z5_2;
    Provider z6_2;
    Provider z7_2;
    Provider z8_2;
    Provider apiKeysProvider;
    Provider poolExecutorProvider;
    Provider zdbbProvider;
    Provider zdbbEventsProvider;
    Provider vpnControllerProvider;
    Provider vpnConnectionManagerProvider;
    Provider compareResultsPresentationPolicyProvider;
    Provider vpnFeaturePolicyProvider;
    Provider speedtestVpnStatusProvider;
    Provider zendeskSupportManagerProvider;
    Provider zendeskSdkProvider;
    Provider vpnAccountManagerProvider;
    Provider zendeskManagerProvider;

    Provider vpnPrefsProvider;

    Provider vpnErrorMessageManagerProvider;

    Provider vpnServerManagerProvider;

    Provider vpnWarningManagerProvider;

    Provider vpnDataUsageDisclaimerManagerProvider;
    Provider zendeskInitializationManagerProvider;
    Provider zendeskTicketListPresenterProvider;
    Provider vpnInitializerProvider;
    Provider premiumProductsNavigatorProvider;

    /**
     * Wiring only: DoubleCheck delays each wrapped factory's work until the first get(), so the
     * order below fixes which provider objects are captured, not when objects are built.
     */
    AppComponentImpl(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      this.appComponentImpl = this;
      this.appModule = appModuleParam;
      // These calls must run in exactly this numeric order, whatever order the methods are
      // declared in below. Each factory call reads Provider fields at the moment it runs, so a
      // field read before its initialize method has assigned it would be passed as null. For
      // example, initialize4 reads Y from initialize2 and y0 from initialize3, and initialize21
      // reads H8_2 from initialize20. Every read in the shown methods points backwards in this
      // order; keep it that way when adding a binding.
      initialize(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      initialize2(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      initialize3(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      // Each numbered method holds a slice of the assignments, which keeps it far below the JVM
      // limit of 64 KB of bytecode per method. A single method holding all of them could exceed
      // that limit and stop the class from compiling. Put new assignments in whichever method runs
      // after all of their inputs.
      initialize4(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      initialize5(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      initialize6(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      initialize7(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      initialize8(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      initialize9(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      initialize10(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      initialize11(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      initialize12(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      initialize13(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      initialize14(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      initialize15(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      initialize16(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      initialize17(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      initialize18(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      initialize19(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      initialize20(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      initialize21(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
    }

    /**
     * Runs fourth even though it is declared first. It reads Y from initialize2, y0 from
     * initialize3, and u, d_3 and k_3 from initialize.
     */
    private void initialize4(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      this.U5_2 = DoubleCheck.provider(DowndetectorModule_ProvidesDowndetectorConstantsFactory.create(downdetectorModuleParam, this.d_3));
      this.z0 = DoubleCheck.provider(DowndetectorModule_ProvidesDowndetectorFavoritesDataSourceFactory.create(downdetectorModuleParam, this.U5_2));
      this.A0 = DoubleCheck.provider(AppModule_ProvidesAccountResultsDataSourceFactory.create(appModuleParam));
      this.B0 = DoubleCheck.provider(AppModule_ProvidesAmplifyHubPublisherFactory.create(appModuleParam));
      // C0 needs z0 from the DowndetectorModule plus A0 and B0, so those three lines must stay
      // above it.
      this.C0 = DoubleCheck.provider(AppModule_ProvidesDataSourceDisposerFactory.create(appModuleParam, this.z0, this.A0, this.B0));
      this.D0 = DoubleCheck.provider(AppModule_ProvidesDataStoreManagerFactory.create(appModuleParam, this.Y, this.y0, this.C0));
      this.E0 = DoubleCheck.provider(AppModule_ProvidesRxDBShimFactory.create(appModuleParam, this.u));
      this.F0 = DoubleCheck.provider(AppModule_ProvidesResultsRxDbShimFactory.create(appModuleParam, this.E0));
      this.G0 = DoubleCheck.provider(AppModule_ProvidesResultDaoFactory.create(appModuleParam, this.d_3));
      // H0 is not wrapped in DoubleCheck, so this component caches nothing for it. I0, K0 and k5_2
      // each receive this same provider, and whether their get() calls share one object is up to
      // its factory. appSession() bypasses H0 entirely and calls providesDeviceType itself.
      this.H0 = AppModule_ProvidesDeviceTypeFactory.create(appModuleParam, this.d_3);
      this.I0 = DoubleCheck.provider(AppModule_ProvidesResultsDataSourceFactory.create(appModuleParam, this.F0, this.G0, this.k_3, this.H0));
      this.J0 = DoubleCheck.provider(AppModule_ProvidesAndroidIdFactory.create(appModuleParam, this.d_3));
      this.K0 = DoubleCheck.provider(AppModule_ProvidesResultsRepositoryFactory.create(appModuleParam, this.A0, this.I0, this.H0, this.J0));
      this.L0 = DoubleCheck.provider(AppModule_ProvidesIntentFactoryFactory.create(appModuleParam, this.d_3));
      this.M0 = DoubleCheck.provider(AppModule_ProvideDateFormatFactoryFactory.create(appModuleParam, this.d_3));
      // N0 comes from PreferencesModule. The same cached t0 reaches c1(), MainActivity, and L3_2,
      // S3_2 and H8_2 later on.
      this.N0 = DoubleCheck.provider(PreferencesModule_UserPrefsFactory.create(preferencesModuleParam, this.k_3));
      this.O0 = DoubleCheck.provider(AppModule_ProvidesShareResultsIntentFactoryFactory.create(appModuleParam, this.d_3, this.L0, this.M0, this.N0));
      // P0 is the D0 returned by g1() and injected into SubmitRatingService; both see the same
      // cached object.
      this.P0 = DoubleCheck.provider(AppModule_ProvidesResultsManagerFactory.create(appModuleParam, this.K0, this.D0, this.O0));
      this.Q0 = DoubleCheck.provider(AppModule_ProvidesPersonalBestResultManagerFactory.create(appModuleParam, this.D0, this.P0, this.G, this.B0));
      this.R0 = DoubleCheck.provider(AppModule_ProvidesPersonalBestAnalyticsImplFactory.create(appModuleParam, this.Q0));
      this.S0 = DoubleCheck.provider(AppModule_ProvidesPersonalBestMetricProviderFactory.create(appModuleParam, this.R0));
      this.T0 = DoubleCheck.provider(AppModule_ProvidesSpeedTestHandlerMetricsFactory.create(appModuleParam, this.d_3, this.X, this.S0));
      this.U0 = DoubleCheck.provider(AppModule_ProvidesLegacyNetworkDataSourceFactory.create(appModuleParam, this.d_3, this.H));
      this.V0 = DoubleCheck.provider(AppModule_ProvidesVpnStatusProviderFactory.create(appModuleParam, this.H));
      this.W0 = DoubleCheck.provider(AppModule_ProvidesSpeedtestStatusListenerFactory.create(appModuleParam));
      this.vpnControllerProvider = DoubleCheck.provider(VpnModule_ProvidesVpnControllerFactory.create(accountModuleParam));
      this.vpnConnectionManagerProvider = DoubleCheck.provider(VpnModule_ProvidesVpnConnectionManagerFactory.create(accountModuleParam));
      this.vpnFeaturePolicyProvider = DoubleCheck.provider(VpnModule_ProvideVpnFeaturePolicyFactory.create(accountModuleParam));
      this.speedtestVpnStatusProvider = DoubleCheck.provider(VpnModule_ProvidesSpeedtestVpnStatusProviderFactory.create(accountModuleParam, this.vpnFeaturePolicyProvider, this.vpnConnectionManagerProvider));
      this.X0 = DoubleCheck.provider(AppModule_ProvidesReportVpnInfoFactory.create(appModuleParam, this.V0, this.speedtestVpnStatusProvider));
    }

    /**
     * Runs fifth. It reads h0 and a0 from initialize3, U0 and X0 from initialize4, and K and D
     * from initialize2.
     */
    private void initialize5(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      this.Y0 = DoubleCheck.provider(AppModule_ProvidesSubscriptionInspectorFactory.create(appModuleParam, this.d_3));
      // Z0 is uncached, like H0. G0() calls Z0.get() on every invocation, and i1 (H3) captures
      // this same provider, so repeated objects are possible if A3's factory creates one per call.
      this.Z0 = AppModule_ProvidesConfigCallParameterCollectorFactory.create(appModuleParam, this.d_3, this.h0, this.U0, this.k_3, this.x, this.H, this.X0, this.w_2, this.Y0);
      this.a1 = DoubleCheck.provider(NetworkModule_OkHttpClientFactory.create(networkModuleParam, this.a0));
      this.b1 = DoubleCheck.provider(NetworkModule_GsonFactory.create(networkModuleParam));
      this.c1 = DoubleCheck.provider(NetworkModule_GsonConverterFactoryFactory.create(networkModuleParam, this.b1));
      // d1 is the U shared by n(), SubmitFeedbackService and SubmitRatingService.
      this.d1 = DoubleCheck.provider(NetworkModule_O2NetworkServiceFactory.create(networkModuleParam, this.a1, this.c1));
      this.e1 = DoubleCheck.provider(AppModule_ProvidesSettingsProcessorFactory.create(appModuleParam, this.d_3, this.s_2, this.x, this.k_3, this.r));
      this.f1 = DoubleCheck.provider(AppModule_ProvidesConfigDataSourceFactory.create(appModuleParam, this.d1, this.e1));
      this.g1 = DoubleCheck.provider(AppModule_ProvidesConfigRefetchSentinelImplFactory.create(appModuleParam, this.H, this.Y));
      this.h1 = DoubleCheck.provider(AppModule_ProvidesConfigRefetchSentinelFactory.create(appModuleParam, this.g1));
      this.i1 = DoubleCheck.provider(AppModule_ProvidesConfigurationManagerFactory.create(appModuleParam, this.d_3, this.t, this.s_2, this.I, this.y, this.Z0, this.f1, this.h1, this.x));
      this.j1 = DoubleCheck.provider(AppModule_ProvidesConfigurationProviderFactory.create(appModuleParam, this.i1));
      this.k1 = DoubleCheck.provider(AppModule_ProvidesServerProviderFactory.create(appModuleParam, this.y));
      this.l1 = DoubleCheck.provider(AppModule_ProvidesTraceRouteReportBuilderFactory.create(appModuleParam, this.e_3));
      this.m1 = DoubleCheck.provider(AppModule_ProvidesTraceRouteManagerFactory.create(appModuleParam, this.l_2, this.l1, this.k_3, this.v_2));
      this.n1 = DoubleCheck.provider(AppModule_ProvidesIspInfoFactory.create(appModuleParam, this.K));
      this.o1 = DoubleCheck.provider(AppModule_ProvidesSerialBackgroundWorkerExecutorServiceFactory.create(appModuleParam));
      this.p1 = DoubleCheck.provider(AppModule_ProvidesAppVersionManagerFactory.create(appModuleParam, this.d_3));
      this.q1 = DoubleCheck.provider(AppModule_ProvidesSalterFactory.create(appModuleParam, this.d_3, this.p1));
      this.r1 = DoubleCheck.provider(AppModule_ProvidesSimListenerFactory.create(appModuleParam, this.D));
      this.s1 = DoubleCheck.provider(AppModule_ProvidesSpeedTestSimListenerFactory.create(appModuleParam, this.r1));
      this.t1 = DoubleCheck.provider(AppModule_ProvidesSignalStrengthMonitorFactory.create(appModuleParam));
      this.u1 = DoubleCheck.provider(LocationModule_ProvidesFusedClientProviderFactory.create(locationModuleParam, this.d_3));
      this.v1 = DoubleCheck.provider(LocationModule_ProvideFusedLocationProviderFactory.create(locationModuleParam, this.w_2, this.u1));
      this.w1 = DoubleCheck.provider(AppModule_ProvidesFusedLocationReportFactory.create(appModuleParam, this.v1, this.w_2));
    }

    /**
     * Runs sixth. It relies on i1 and T0 from the two methods before it.
     */
    private void initialize6(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      this.x1 = DoubleCheck.provider(AppModule_ProvidesLocationReportFactory.create(appModuleParam, this.d_3, this.w1, this.w_2));
      this.y1 = AppModule_ProvidesFactory.create(appModuleParam, this.d_3);
      // y1 and z1 are both uncached. z1 wraps y1, and only C1 below consumes z1.
      this.z1 = AppModule_ProvidesO2GeocoderProviderFactory.create(appModuleParam, this.y1);
      this.A1 = DoubleCheck.provider(AppModule_ProvidesFailedPartialConfigProviderFactory.create(appModuleParam, this.i1));
      this.B1 = DoubleCheck.provider(AppModule_ProvidesSpeedTestResultPersistenceHandlerFactory.create(appModuleParam, this.K0));
      // C1 takes 22 providers positionally. All of them are raw Provider, so a swapped argument
      // still compiles.
      this.zdbbEventsProvider = new DelegateFactory();
      this.C1 = DoubleCheck.provider(AppModule_ProvidesResultReporterImpl_IntegrationHelperFactory.create(appModuleParam, this.d_3, this.o1, this.t, this.T0, this.zdbbEventsProvider, this.k_3, this.g0, this.l1, this.q1, this.n0, this.s1, this.t1, this.x1, this.w_2, this.m0, this.z1, this.X0, this.j0, this.j1, this.A1, this.U0, this.h0, this.B1));
      this.D1 = DoubleCheck.provider(AppModule_ProvidesResultReporterFactory.create(appModuleParam, this.C1));
      this.E1 = DoubleCheck.provider(AppModule_ProvidesSerialBackgroundWorkerFactory.create(appModuleParam, this.o1));
      this.F1 = DoubleCheck.provider(AppModule_ProvidesDaoAccessorFactory.create(appModuleParam, this.d_3));
      this.G1 = DoubleCheck.provider(AppModule_ProvidesActiveReportFactoryFactory.create(appModuleParam, this.F1));
      this.H1 = DoubleCheck.provider(AppModule_ProvidesPartialFailedConfigStorageFactory.create(appModuleParam, this.k_3));
      this.I1 = DoubleCheck.provider(AppModule_ProvidesDefaultPartialFailedConfigFactory.create(appModuleParam, this.H1));
      this.J1 = DoubleCheck.provider(AppModule_ProvidesDigesterFactory.create(appModuleParam, this.q1));
      this.K1 = DoubleCheck.provider(NetworkModule_ObfuscationInterceptorFactory.create(networkModuleParam, this.J1));
      this.L1 = DoubleCheck.provider(NetworkModule_O2ObfuscatedHttpClientFactory.create(networkModuleParam, this.a1, this.K1));
      this.M1 = DoubleCheck.provider(AppModule_ProvidesReportQueueFactory.create(appModuleParam, this.I1, this.F1));
      this.N1 = DoubleCheck.provider(AppModule_ProvidesReportQueueProcessorFactory.create(appModuleParam, this.I1, this.L1, this.o1, this.M1, this.G0));
      this.O1 = DoubleCheck.provider(AppModule_ProvidesReportManagerFactory.create(appModuleParam, this.N1, this.M1, this.G1));
      this.P1 = DoubleCheck.provider(AppModule_ProvidesReportPipelineFactory.create(appModuleParam, this.d_3, this.o1, this.O1));
      // Q1 is uncached. It is passed into x2_2, H2_2 and, in initialize11, e4_2, each of which
      // captures this same provider.
      this.Q1 = AppModule_ProvidesInProgressReportFactoryFactory.create(appModuleParam, this.E1, this.G1, this.P1);
      this.R1_2 = DoubleCheck.provider(AppModule_ProvidesEnvironmentReportFactory.create(appModuleParam, this.d_3, this.w_2));
      this.S1 = DoubleCheck.provider(AppModule_ProvidesGitCommitDataSourceFactory.create(appModuleParam));
      this.T1 = DoubleCheck.provider(AppModule_ProvidesAppReport_FactoryFactory.create(appModuleParam, this.p1, this.S1));
      this.U1 = DoubleCheck.provider(AppModule_ProvidesBatteryReportFactory.create(appModuleParam));
      this.V1 = DoubleCheck.provider(AppModule_ProvidesPowerReportFactory.create(appModuleParam, this.d_3, this.U1, this.f_3));
    }

    /**
     * Runs seventh. It reads j1 and H1 from initialize6 and e0 from initialize3.
     */
    private void initialize7(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      this.W1 = DoubleCheck.provider(AppModule_ProvidesReportBuilderConfigProviderFactory.create(appModuleParam, this.j1, this.H1));
      this.X1 = DoubleCheck.provider(AppModule_ProvidesSensorManagerFactory.create(appModuleParam, this.d_3));
      this.Y1 = DoubleCheck.provider(AppModule_ProvidesIdleMonitorFactory.create(appModuleParam, this.d_3));
      this.Z1 = DoubleCheck.provider(AppModule_ProvidesSafeTimerManagerFactory.create(appModuleParam, this.e_3, this.Y1));
      this.a2 = DoubleCheck.provider(AppModule_ProvidesSensorListenerManagerFactory.create(appModuleParam, this.Z1, this.X1));
      this.b2_2 = DoubleCheck.provider(AppModule_ProvidesSensorBuilderFactoryFactory.create(appModuleParam, this.X1, this.a2));
      this.c2_2 = DoubleCheck.provider(AppModule_ProvidesAsyncDataReportFactoryFactory.create(appModuleParam, this.W1, this.b2_2, this.X1, this.a2));
      this.d2_2 = DoubleCheck.provider(AppModule_ProvidesSamsungConnectivityListenerFactory.create(appModuleParam, this.d_3, this.e_3));
      this.e2_2 = DoubleCheck.provider(AppModule_ProvidesManufacturerReportFactory.create(appModuleParam, this.d2_2));
      this.f2_2 = DoubleCheck.provider(AppModule_ProvidesReportManagerPolicyFactory.create(appModuleParam, this.H1, this.O1, this.o1, this.H));
      this.g2_2 = DoubleCheck.provider(AppModule_ProvidesServiceStateReportFactoryFactory.create(appModuleParam, this.w_2));
      this.h2_2 = DoubleCheck.provider(AppModule_ProvidesTelephonyManagerReportFactoryFactory.create(appModuleParam, this.d_3, this.w_2, this.t1, this.g2_2));
      this.i2_2 = DoubleCheck.provider(AppModule_ProvidesSubscriptionManagerReportFactoryFactory.create(appModuleParam, this.d_3));
      this.j2_2 = DoubleCheck.provider(AppModule_ProvidesImsMmTelRegistrationInfoMonitorFactory.create(appModuleParam, this.d_3, this.w_2));
      this.k2_2 = DoubleCheck.provider(AppModule_ProvidesImsRcsRegistrationInfoMonitorFactory.create(appModuleParam, this.d_3, this.w_2));
      this.l2_2 = DoubleCheck.provider(AppModule_ProvidesImsManagerReportFactoryFactory.create(appModuleParam, this.d_3, this.j2_2, this.k2_2));
      this.m2_2 = DoubleCheck.provider(AppModule_ProvidesDeviceLockedStatusBroadcastReceiverFactory.create(appModuleParam, this.e0));
      this.n2_2 = DoubleCheck.provider(AppModule_ProvidesDeviceLockedStatusTimestampFactory.create(appModuleParam, this.m2_2));
      this.o2_2 = DoubleCheck.provider(AppModule_ProvidesKeyguardManagerReportFactoryFactory.create(appModuleParam, this.e0, this.n2_2));
      this.p2_2 = DoubleCheck.provider(AppModule_ProvidesTransferReadingReportFactoryFactory.create(appModuleParam));
      this.q2_2 = DoubleCheck.provider(AppModule_ProvidesTransferStageReportFactoryFactory.create(appModuleParam, this.p2_2));
      this.r2_2 = DoubleCheck.provider(AppModule_ProvidesMemoryInfoReport_FactoryFactory.create(appModuleParam, this.d_3));
      this.s2_2 = DoubleCheck.provider(AppModule_ProvidesActivityManagerReport_FactoryFactory.create(appModuleParam, this.r2_2));
      this.t2_2 = DoubleCheck.provider(AppModule_ProvidesReportLoggerFactory.create(appModuleParam));
      this.u2_2 = DoubleCheck.provider(AppModule_ProvidesSingleIspInfoFactory.create(appModuleParam, this.n1, this.E1));
    }

    /**
     * Runs eighth. x2_2 and H2_2 here read providers from all seven earlier methods.
     */
    private void initialize8(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      this.v2_2 = DoubleCheck.provider(AppModule_ProvidesConsumerReportBuilderDelegateFactory.create(appModuleParam));
      // x2_2 and H2_2 below take nearly the same long argument list, but the lists are not
      // identical: H2_2 omits l1, y and q2_2, and moves j2_2 and k2_2 earlier. Because all
      // arguments are raw Provider, copying one list over the other would compile and wire the
      // wrong objects.
      this.x2_2 = DoubleCheck.provider(AppModule_ProvidesReportBuilderFactoryWithSuiteFactory.create(appModuleParam, this.d_3, this.v_2, this.o1, this.k_3, this.X0, this.Q1, this.U0, this.n0, this.s1, this.t1, this.l1, this.R1_2, this.T1, this.y, this.V1, this.x1, this.c2_2, this.e2_2, this.f2_2, this.i_3, this.w_2, this.h2_2, this.i2_2, this.l2_2, this.m0, this.o2_2, this.q2_2, this.s2_2, this.t2_2, this.D, this.B, this.j0, this.E, this.j2_2, this.k2_2, this.u2_2, this.g2_2, this.v2_2, this.W1));
      this.y2_2 = DoubleCheck.provider(AppModule_ProvidesConnectionTrackerFactory.create(appModuleParam, this.d_3, this.f_3, this.o1, this.g2_2));
      // z2_2 is the AppDatabase returned by i2(). It comes from the DatabaseModule given to the
      // builder, and A2_2 and j3_2 read it.
      this.z2_2 = DoubleCheck.provider(DatabaseModule_GetAppDatabaseFactory.create(databaseModuleParam, this.d_3));
      this.A2_2 = DoubleCheck.provider(AppModule_ProvidesPurchaseTokensManagerFactory.create(appModuleParam, this.z2_2));
      this.B2_2 = DoubleCheck.provider(AppModule_ProvidesSuiteReportManagerFactory.create(appModuleParam, this.x2_2, this.y2_2, this.A2_2));
      this.C2_2 = DoubleCheck.provider(AppModule_ProvidesSpeedTestHandlerReportBuilderFactory.create(appModuleParam, this.o1, this.D1, this.B2_2));
      this.D2_2 = DoubleCheck.provider(AppModule_ProvidesUserTestOptionsDataSourceFactory.create(appModuleParam, this.H));
      this.E2_2 = DoubleCheck.provider(AppModule_ProvidesSuiteRunnerCompatFactoryFactory.create(appModuleParam));
      // F2_2 is uncached; G2_2 below and B4_2 in initialize12 both capture it.
      this.F2_2 = AppModule_ProvidesWifiConfigFactory.create(appModuleParam, this.d_3, this.w_2);
      // G2_2 is the B0 returned by f() and injected into SpeedtestForegroundService, so both get
      // one instance. Many later methods read it.
      this.G2_2 = DoubleCheck.provider(AppModule_ProvidesSpeedTestHandlerFactory.create(appModuleParam, this.T0, this.zdbbEventsProvider, this.t, this.j1, this.k1, this.l_2, this.m1, this.n1, this.C2_2, this.D2_2, this.E2_2, this.F2_2));
      this.H2_2 = DoubleCheck.provider(AppModule_ProvidesReportBuilderFactoryFactory.create(appModuleParam, this.d_3, this.v_2, this.o1, this.k_3, this.X0, this.Q1, this.U0, this.n0, this.s1, this.t1, this.R1_2, this.T1, this.V1, this.x1, this.c2_2, this.e2_2, this.f2_2, this.i_3, this.w_2, this.h2_2, this.i2_2, this.l2_2, this.m0, this.o2_2, this.s2_2, this.t2_2, this.j2_2, this.k2_2, this.D, this.B, this.j0, this.E, this.u2_2, this.g2_2, this.v2_2, this.W1));
      this.I2_2 = DoubleCheck.provider(AppModule_ProvidesConfigReportManagerFactory.create(appModuleParam, this.o1, this.H2_2, this.i1));
      this.J2_2 = DoubleCheck.provider(AppUiModule_ProvidesSuiteEngineStatePublisherFactory.create(appUiModuleParam, this.z));
      this.K2_2 = DoubleCheck.provider(AppModule_ProvidesForegroundServiceManagerImplFactory.create(appModuleParam, this.d_3));
      this.L2_2 = DoubleCheck.provider(AppModule_ProvidesForegroundServiceManagerFactory.create(appModuleParam, this.K2_2));
      this.M2_2 = DoubleCheck.provider(AppUiModule_ProvidesUserSuiteEngineFactory.create(appUiModuleParam, this.J2_2, this.G2_2, this.L2_2));
      this.N2_2 = DoubleCheck.provider(AppUiModule_ProvidesServerManagerRLAdapterFactory.create(appUiModuleParam, this.z, this.y));
      this.O2_2 = DoubleCheck.provider(AppModule_ProvidesBannerAdManagerFactory.create(appModuleParam, this.G2_2));
      this.P2_2 = DoubleCheck.provider(AppModule_ProvidesProcessLaunchTypeDetectorFactory.create(appModuleParam, this.g_3, this.f_3));
      // Q2_2 is uncached; only the AppInitializerImpl factory in initialize17 reads it.
      this.Q2_2 = AppModule_ProvidesReportManagerPolicy_InitializerFactory.create(appModuleParam, this.f2_2, this.i1, this.y, this.G2_2, this.H, this.P2_2, this.l_2);
      this.R2_2 = DoubleCheck.provider(AppModule_ProvidesAdsManagerLoaderFactory.create(appModuleParam));
      this.S2 = DoubleCheck.provider(AppModule_ProvidesAppSharedPreferencesFactory.create(appModuleParam, this.d_3));
      this.T2_2 = DoubleCheck.provider(AppModule_ProvidesPurchaseManagerLoaderFactory.create(appModuleParam));
    }

    /**
     * Runs ninth. It reads v1 from initialize5, Z1 from initialize7 and p0 from initialize3.
     */
    private void initialize9(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      this.U2_2 = DoubleCheck.provider(AppModule_ProvidesFeedbackPromptManagerFactory.create(appModuleParam));
      this.V2_2 = DoubleCheck.provider(AppModule_ProvidesPurchaseManagerFactory.create(appModuleParam, this.d_3, this.S2, this.I, this.T2_2, this.U2_2));
      this.W2_2 = DoubleCheck.provider(AppModule_ProvidesGoogleAdvertisingIdQueryFactory.create(appModuleParam, this.d_3));
      this.X2_2 = DoubleCheck.provider(AppModule_ProvidesGoogleAdvertisingIdPrefFactory.create(appModuleParam, this.W2_2));
      this.Y2_2 = DoubleCheck.provider(VpnModule_ProvidesStAccountAdsFreePublisherFactory.create(accountModuleParam));
      this.Z2_2 = DoubleCheck.provider(AppModule_ProvidesAdsManagerImplFactory.create(appModuleParam, this.R2_2, this.V2_2, this.X2_2, this.Y2_2, this.k_3, this.I));
      this.a3_2 = DoubleCheck.provider(AppModule_ProvidesAdsManagerFactory.create(appModuleParam, this.Z2_2));
      this.b3_2 = DoubleCheck.provider(AppUiModule_ProvidesAdsRLAdapterFactory.create(appUiModuleParam, this.z, this.a3_2));
      this.c3_2 = DoubleCheck.provider(AppModule_ProvidesDisplayMetricsFactory.create(appModuleParam, this.d_3));
      this.d3_2 = DoubleCheck.provider(AppModule_ProvidesSessionManagerFactory.create(appModuleParam, this.e_3));
      this.e3_2 = DoubleCheck.provider(AppModule_ProvidesNativeAdPolicyImplFactory.create(appModuleParam, this.c3_2, this.d3_2));
      this.f3_2 = DoubleCheck.provider(AppModule_ProvidesNativeAdPolicyImpl_EventAdapterFactory.create(appModuleParam, this.e3_2));
      this.g3_2 = DoubleCheck.provider(AppModule_ProvidesSchedulerFactoryFactory.create(appModuleParam));
      this.h3_2 = DoubleCheck.provider(VpnModule_ProvidesSerialSchedulerVpnFactory.create(accountModuleParam, this.g3_2));
      this.i3_2 = DoubleCheck.provider(VpnModule_ProvidesReceiptUploaderFactory.create(accountModuleParam, this.p0));
      this.j3_2 = DoubleCheck.provider(VpnModule_ProvidesReceiptSynchronizerFactory.create(accountModuleParam, this.h3_2, this.z2_2, this.i3_2));
      this.k3_2 = DoubleCheck.provider(AppModule_ProvideScreenWakePolicyFactory.create(appModuleParam));
      this.l3_2 = DoubleCheck.provider(AppModule_ProvidesBGReportManagerPersistenceFactory.create(appModuleParam, this.k_3));
      this.m3_2 = DoubleCheck.provider(AppModule_ProvidesBackgroundBGReportJobInfoFactory.create(appModuleParam));
      this.n3_2 = DoubleCheck.provider(AppModule_ProvidesNetworkBGReportJobInfoFactory.create(appModuleParam));
      this.o3_2 = DoubleCheck.provider(AppModule_ProvidesBGReportJobSchedulerFactory.create(appModuleParam, this.d_3, this.m3_2, this.n3_2));
      this.p3_2 = DoubleCheck.provider(AppModule_ProvidesBGReportDataStoreFactory.create(appModuleParam, this.k_3));
      // Written fully qualified because g, i and j are also used unqualified in this file for
      // VpnModule factories.
      this.q3_2 = DoubleCheck.provider(com.dranenor.speedtestengine.reporting.bgreports.policy.BGReportPolicyModule_ProvidesGetLastKnownLocationFusedImplFactory.create(bGReportPolicyModuleParam, this.v1));
      this.r3_2 = DoubleCheck.provider(com.dranenor.speedtestengine.reporting.bgreports.policy.BGReportPolicyModule_ProvidesUpdateCurrentLocationFactoryFactory.create(bGReportPolicyModuleParam, this.v1, this.Z1));
      this.s3_2 = DoubleCheck.provider(com.dranenor.speedtestengine.reporting.bgreports.policy.BGReportPolicyModule_ProvidesUpdateLocationConfigTransformerFactory.create(bGReportPolicyModuleParam));
    }

    /**
     * Resolves X6_2 at injection time, so the instance receives the object itself, not a provider.
     */
    private AppInitializationManagerProxy injectMembers(AppInitializationManagerProxy instance) {
      AppInitializationManagerProxy_MembersInjector.injectAppInitializationManager(instance, (com.dranenor.mobile4.app.AppInitializationManager) this.X6_2.get());
      return instance;
    }

    /**
     * Mixes two styles. g_3 and X6_2 are resolved now, while w3_2, y3_2 and k_3 are handed over as
     * providers, so their first get() may happen later inside the service.
     */
    private BGReportJobServiceImpl injectBGReportJobServiceImpl(BGReportJobServiceImpl instance) {
      com.dranenor.speedtestengine.reporting.bgreports.BGReportJobService_MembersInjector.injectMHandler(instance, (com.dranenor.framework.IHandler) this.g_3.get());
      com.dranenor.speedtestengine.reporting.bgreports.BGReportJobService_MembersInjector.injectMBGRManagerProvider(instance, this.w3_2);
      com.dranenor.speedtestengine.reporting.bgreports.BGReportJobService_MembersInjector.injectMSignificantMotionMonitorProvider(instance, this.y3_2);
      com.dranenor.speedtestengine.reporting.bgreports.BGReportJobService_MembersInjector.injectMSettingsDbProvider(instance, this.k_3);
      com.dranenor.speedtestengine.reporting.bgreports.BGReportJobServiceImpl_MembersInjector.injectMAppInitializationManager(instance, (com.dranenor.mobile4.app.AppInitializationManager) this.X6_2.get());
      return instance;
    }

    /**
     * All four values are resolved now. They are the same cached objects that c1(), I0(), e() and
     * j() return.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectMUserPrefs(instance, (com.dranenor.mobile4.app.data.UserPrefs) this.N0.get());
      MainActivity_MembersInjector.injectMDeepLinkBehaviorSubject(instance, (io.reactivex.subjects.BehaviorSubject) this.B7_2.get());
      MainActivity_MembersInjector.injectMAppInitializationManager(instance, (com.dranenor.mobile4.app.AppInitializationManager) this.X6_2.get());
      MainActivity_MembersInjector.injectMDowndetectorPushPerformanceMonitor(instance, (com.dranenor.mobile4.screens.main.downdetector.DowndetectorPushPerformanceMonitor) this.D7_2.get());
      return instance;
    }

    /**
     * Only X6_2 is resolved now. h1, i1, N1 and w3_2 are passed as providers, so their values are
     * produced when the service first asks for them.
     */
    private NetworkConnectJobService injectNetworkConnectJobService(NetworkConnectJobService instance) {
      NetworkConnectJobService_MembersInjector.injectMAppInitializationManager(instance, (com.dranenor.mobile4.app.AppInitializationManager) this.X6_2.get());
      NetworkConnectJobService_MembersInjector.injectMConfigRefetchSentinelProvider(instance, this.h1);
      NetworkConnectJobService_MembersInjector.injectMConfigurationManagerProvider(instance, this.i1);
      NetworkConnectJobService_MembersInjector.injectMReportQueueProcessorProvider(instance, this.N1);
      NetworkConnectJobService_MembersInjector.injectMBGReportManagerProvider(instance, this.w3_2);
      return instance;
    }

    private SpeedtestForegroundService injectSpeedtestForegroundService(SpeedtestForegroundService instance) {
      com.dranenor.mobile4.app.fgs.SpeedtestForegroundService_MembersInjector.injectSpeedTestHandler(instance, (com.dranenor.speedtestengine.SpeedTestHandler) this.G2_2.get());
      return instance;
    }

    /**
     * p5_2 is cast to Q imported from useraccounts; the network factory with the same name is
     * always written fully qualified.
     */
    private SubmitFeedbackService injectSubmitFeedbackService(SubmitFeedbackService instance) {
      com.dranenor.mobile4.app.data.SubmitFeedbackService_MembersInjector.injectMO2NetworkService(instance, (com.dranenor.mobile4.app.data.network.O2NetworkService) this.d1.get());
      com.dranenor.mobile4.app.data.SubmitFeedbackService_MembersInjector.injectMLegacyDeviceIdDataSource(instance, (com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource) this.h0.get());
      com.dranenor.mobile4.app.data.SubmitFeedbackService_MembersInjector.injectMAppVersionManager(instance, (com.dranenor.speedtest.app.AppVersionManager) this.p1.get());
      com.dranenor.mobile4.app.data.SubmitFeedbackService_MembersInjector.injectMStAccountUserIdPublisher(instance, (com.dranenor.speedtest.vpn.StAccountUserIdPublisher) this.p5_2.get());
      return instance;
    }

    /**
     * P0, n7_2 and d1 are the same cached objects that g1(), F0() and n() return.
     */
    private SubmitRatingService injectSubmitRatingService(SubmitRatingService instance) {
      com.dranenor.mobile4.app.data.ratings.SubmitRatingService_MembersInjector.injectResultsManager(instance, (com.dranenor.mobile4.app.data.accounts.results.ResultsManager) this.P0.get());
      com.dranenor.mobile4.app.data.ratings.SubmitRatingService_MembersInjector.injectNetworkV2(instance, (com.dranenor.mobile4.app.data.network.O2RatingNetworkService) this.n7_2.get());
      com.dranenor.mobile4.app.data.ratings.SubmitRatingService_MembersInjector.injectNetworkV1(instance, (com.dranenor.mobile4.app.data.network.O2NetworkService) this.d1.get());
      com.dranenor.mobile4.app.data.ratings.SubmitRatingService_MembersInjector.injectDeviceIdManager(instance, (com.dranenor.speedtestengine.DeviceIdManager) this.j0.get());
      com.dranenor.mobile4.app.data.ratings.SubmitRatingService_MembersInjector.injectLegacyDeviceIdDataSource(instance, (com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource) this.h0.get());
      return instance;
    }

    /**
     * Runs first. Sets the roots that everything else builds on. c_3 is the Application returned
     * by B(), and d_3 is the Context returned by R1(), built from c_3. Most later factories take
     * d_3, k_3, w_2 or i_3 from here.
     */
    private void initialize(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      this.c_3 = DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(appModuleParam));
      // Must follow c_3, because U2's factory captures the c_3 provider at this point.
      this.d_3 = DoubleCheck.provider(AppModule_ProvidesAppContextFactory.create(appModuleParam, this.c_3));
      this.e_3 = DoubleCheck.provider(AppModule_ProvidesClockFactory.create(appModuleParam));
      this.f_3 = DoubleCheck.provider(AppModule_ProvidesAppVisibilityMonitorFactory.create(appModuleParam));
      this.g_3 = DoubleCheck.provider(AppModule_ProvidesIHandlerFactory.create(appModuleParam));
      this.h_3 = DoubleCheck.provider(AppModule_ProvidesPermissionsManagerImplFactory.create(appModuleParam, this.d_3));
      this.i_3 = DoubleCheck.provider(AppModule_ProvidesPermissionsManagerFactory.create(appModuleParam, this.h_3));
      this.j_3 = DoubleCheck.provider(AppModule_ProvidesLockoutPromptManagerFactory.create(appModuleParam, this.d_3));
      this.k_3 = DoubleCheck.provider(AppModule_ProvidesSettingsDbFactory.create(appModuleParam, this.d_3));
      this.l_2 = DoubleCheck.provider(AppModule_ProvidesNativeLibraryLoaderFactory.create(appModuleParam, this.d_3, this.k_3));
      this.m_2 = DoubleCheck.provider(AppModule_ProvidesUpgradePromptManagerFactory.create(appModuleParam, this.d_3));
      this.n = DoubleCheck.provider(AppModule_ProvidesOneTimePromptManagerFactory.create(appModuleParam, this.d_3));
      this.o = DoubleCheck.provider(AppModule_ProvidesLocalBroadcastManagerFactory.create(appModuleParam, this.d_3));
      this.p = DoubleCheck.provider(AppModule_ProvidesConfigMessageBroadcastReceiverFactory.create(appModuleParam, this.m_2, this.n, this.o));
      this.q = DoubleCheck.provider(AppModule_ProvidesAppConfigFactory.create(appModuleParam, this.d_3));
      // r is uncached; J7 (for e1) and the AppInitializerImpl factory (for V6_2) both receive this same provider.
      this.r = AppModule_ProvidesDefaultEngineConfigFactory.create(appModuleParam);
      this.s_2 = DoubleCheck.provider(AppModule_ProvidesSpeedTestEngineFactory.create(appModuleParam));
      this.t = DoubleCheck.provider(AppModule_ProvidesExecutorServiceFactory.create(appModuleParam));
      this.u = DoubleCheck.provider(AppModule_ProvidesSpeedTestDbShimFactory.create(appModuleParam));
      this.v_2 = DoubleCheck.provider(AppModule_ProvidesMainThreadExecutorFactory.create(appModuleParam));
      // w_2 depends on h_3 above and feeds x on the next line, so these three lines keep their
      // order.
      this.w_2 = DoubleCheck.provider(AppModule_ProvidesPermissionsCheckerFactory.create(appModuleParam, this.h_3));
      this.x = DoubleCheck.provider(AppModule_ProvidesCurrentLocationManagerFactory.create(appModuleParam, this.d_3, this.v_2, this.w_2));
      // Takes six providers assigned earlier in this method; moving this line above any of t, l_2,
      // k_3, u, g_3 or x would pass a null provider.
      this.y = DoubleCheck.provider(AppModule_ProvidesServerManagerFactory.create(appModuleParam, this.t, this.l_2, this.k_3, this.u, this.g_3, this.x));
      // First AppUiModule provider. a() returns it as s0<d0> through an unchecked cast, and L_2,
      // J2_2, N2_2, b3_2 and several others take it as input.
      this.z = DoubleCheck.provider(AppUiModule_ProvidesRenderableLayerFactory.create(appUiModuleParam));
      this.A = DoubleCheck.provider(AppModule_ProvidesOverrideDispatcher5GFactory.create(appModuleParam, this.d_3));
    }

    /**
     * Runs tenth. t3_2 needs q3_2, r3_2 and s3_2, which are the last three fields assigned in
     * initialize9.
     */
    private void initialize10(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      this.t3_2 = DoubleCheck.provider(com.dranenor.speedtestengine.reporting.bgreports.policy.BGReportPolicyModule_ProvidesLocationEndpointFactory.create(bGReportPolicyModuleParam, this.q3_2, this.r3_2, this.s3_2));
      this.u3_2 = DoubleCheck.provider(com.dranenor.speedtestengine.reporting.bgreports.policy.BGReportPolicyModule_ProvidesCreatePolicyActionsFactoryFactory.create(bGReportPolicyModuleParam, this.p3_2, this.t3_2));
      this.v3_2 = DoubleCheck.provider(com.dranenor.speedtestengine.reporting.bgreports.policy.BGReportPolicyModule_ProvidesBGReportCreatePolicyFactory.create(bGReportPolicyModuleParam, this.e_3, this.u3_2));
      // w3_2 needs H2_2 from initialize8, and l3_2 and o3_2 from initialize9. It is returned by
      // L2(), handed as a provider to both job services, and read in initialize13, 17 and 19.
      this.w3_2 = DoubleCheck.provider(AppModule_ProvidesBGReportManagerFactory.create(appModuleParam, this.l3_2, this.v_2, this.H2_2, this.o3_2, this.v3_2));
      this.x3_2 = DoubleCheck.provider(AppModule_ProvidesGlobalAnalyticsFactory.create(appModuleParam, this.f_3, this.w3_2, this.p1, this.d_3));
      this.y3_2 = DoubleCheck.provider(AppModule_ProvidesSignificantMotionMonitorFactory.create(appModuleParam, this.d_3));
      this.z3_2 = DoubleCheck.provider(AppModule_ProvidesLocationMonitorFactory.create(appModuleParam, this.d_3, this.w_2));
      this.A3_2 = DoubleCheck.provider(AppModule_ProvideAppForegroundMonitorFactory.create(appModuleParam));
      this.B3_2 = DoubleCheck.provider(AppModule_ProvidesBGReportTriggerManagerFactory.create(appModuleParam, this.w3_2, this.w_2, this.y3_2, this.z3_2, this.A3_2));
      this.C3_2 = DoubleCheck.provider(AppModule_ProvideOTPublisherHeadlessSDKFactory.create(appModuleParam, this.c_3));
      this.D3_2 = DoubleCheck.provider(AppModule_ProvideOneTrustConfigFactory.create(appModuleParam));
      this.E3_2 = DoubleCheck.provider(AppModule_ProvideLegacyOnboardingRepositoryFactory.create(appModuleParam, this.d_3));
      this.F3_2 = DoubleCheck.provider(AppModule_ProvideUpdateToCmpRepositoryFactory.create(appModuleParam, this.k_3));
      this.G3_2 = DoubleCheck.provider(AppModule_ProvideLegacyCmpRepositoryFactory.create(appModuleParam, this.d_3, this.k_3, this.V2_2));
      // H3_2 joins six providers; I3_2, R3, b5_2, j5_2, y7_2 and o() all depend on it.
      this.H3_2 = DoubleCheck.provider(AppModule_ProvideConsentManagerFactory.create(appModuleParam, this.d_3, this.C3_2, this.D3_2, this.E3_2, this.F3_2, this.G3_2));
      this.apiKeysProvider = DoubleCheck.provider(AppModule_ProvidesApiKeysFactory.create(appModuleParam));
      this.poolExecutorProvider = DoubleCheck.provider(AppModule_ProvidesExecutorFactory.create(appModuleParam, this.t));
      this.zdbbProvider = DoubleCheck.provider(AppModule_ProvidesZDBBFactory.create(appModuleParam, this.d_3, this.apiKeysProvider, this.poolExecutorProvider));
      DelegateFactory.setDelegate(this.zdbbEventsProvider, DoubleCheck.provider(AppModule_ProvidesZDBBEventsFactory.create(appModuleParam, this.zdbbProvider, this.a3_2, this.H3_2)));
      this.I3_2 = DoubleCheck.provider(AppModule_ProvidesComScoreFactory.create(appModuleParam, this.H3_2));
      this.J3_2 = DoubleCheck.provider(AppModule_ProvidesLocationUpdatePolicyFactory.create(appModuleParam, this.x));
      // K3_2 is uncached; only the AppInitializerImpl factory in initialize17 reads it.
      this.K3_2 = AppModule_ProvidesSpeedTestHandlerInitializerFactory.create(appModuleParam, this.G2_2, this.f_3);
      this.L3_2 = DoubleCheck.provider(AppModule_ProvidesUserPrefChangeObservableFactory.create(appModuleParam, this.N0));
      // Fully qualified because the imported v names the class that injects MainActivity.
      this.M3_2 = DoubleCheck.provider(com.dranenor.mobile4.app.data.PreferencesModule_ProvidesUserPrefsAnalyticsReporterFactory.create(preferencesModuleParam, this.L3_2));
      this.N3_2 = DoubleCheck.provider(AppModule_ProvidesServerSelectionAnalyticsReporterFactory.create(appModuleParam, this.k_3, this.y));
      this.O3_2 = DoubleCheck.provider(AppModule_ProvidesAmazonAdsManagerFactory.create(appModuleParam, this.d_3, this.a3_2, this.I));
      this.P3_2 = DoubleCheck.provider(AppModule_ProvidesPrebidAdsManagerFactory.create(appModuleParam, this.d_3, this.a3_2, this.I));
      this.Q3_2 = DoubleCheck.provider(AppModule_ProvidesO2DevMetricsLoggerFactory.create(appModuleParam));
      this.R3 = DoubleCheck.provider(AppModule_ProvidesCrashlyticsManagerFactory.create(appModuleParam, this.H3_2, this.Q3_2));
    }

    /**
     * Runs eleventh. It reads M2_2 from initialize8, and T1 and Q1 from initialize6.
     */
    private void initialize11(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      this.S3_2 = DoubleCheck.provider(AppUiModule_ProvidesUserPrefsEventRLAdapterFactory.create(appUiModuleParam, this.z, this.N0));
      this.T3_2 = DoubleCheck.provider(AppModule_ProvidesPurchaseActivityLifecycleAdapterFactory.create(appModuleParam));
      this.U3_2 = DoubleCheck.provider(AppModule_ProvidesDeviceSpecificConnectivityListenerPolicyFactory.create(appModuleParam));
      this.V3_2 = DoubleCheck.provider(AppModule_ProvidesSpeedtestStatusListenerFactory.create(appModuleParam));
      this.W3_2 = DoubleCheck.provider(AppModule_ProvidesPermissionsDataSourceFactory.create(appModuleParam, this.d_3));
      this.X3_2 = DoubleCheck.provider(AppModule_ProvidesPermissionsReminderFactory.create(appModuleParam, this.W3_2, this.w_2));
      this.Y3_2 = DoubleCheck.provider(AppModule_ProvidesPermissionsStateAnalyticsReporterFactory.create(appModuleParam, this.w_2));
      this.Z3_2 = DoubleCheck.provider(AppModule_ProvidesAnalyticsTrackerConnectionChangeListenerFactory.create(appModuleParam, this.H));
      // a4_2 is uncached; only the AppInitializerImpl factory in initialize17 takes it.
      this.a4_2 = AppModule_ProvidesLaunchActivityRouterFactory.create(appModuleParam);
      this.b4_2 = DoubleCheck.provider(AppModule_ProvidesReportConfigListenerFactory.create(appModuleParam, this.t2_2));
      this.c4_2 = DoubleCheck.provider(AppModule_ProvidesConnectivityChangeLoggerFactory.create(appModuleParam, this.t2_2));
      this.d4_2 = DoubleCheck.provider(SurveyModule_ProvidesSurveyQuestionStoreFactory.create(surveyModuleParam));
      this.e4_2 = DoubleCheck.provider(SurveyModule_ProvidesSurveyReportBuilderFactoryFactory.create(surveyModuleParam, this.d_3, this.T1, this.k_3, this.m0, this.Q1));
      this.f4_2 = DoubleCheck.provider(SurveyModule_ProvidesSurveyQuestionPolicyFactory.create(surveyModuleParam, this.d_3, this.d4_2, this.e4_2));
      this.g4_2 = DoubleCheck.provider(SurveyModule_ProvidesRatingsServiceStarterFactory.create(surveyModuleParam, this.d_3));
      this.h4_2 = DoubleCheck.provider(AppModule_ProvidesFirebaseRemoteConfigFactory.create(appModuleParam));
      this.i4_2 = DoubleCheck.provider(AppModule_ProvidesFirebaseRemoteConfigManagerFactory.create(appModuleParam, this.h4_2));
      this.j4_2 = DoubleCheck.provider(CardsModule_ProvidesSpeedtestAdapterDelegateFactory.create(cardsModuleParam, this.M2_2));
      this.k4_2 = DoubleCheck.provider(CardsModule_ProvidesSpeedtestManagerFactory.create(cardsModuleParam, this.j4_2));
      this.n4_2 = DoubleCheck.provider(CardsModule_ProvidesCardsDialogManagerImplFactory.create(cardsModuleParam));
      // p4_2's inputs (the compare-results presentation policy and the webview card config) come
      // in initialize20; q4_2 holds this delegate until initialize21 sets it.
      this.p4_2 = new DelegateFactory();
      this.q4_2 = DoubleCheck.provider(SurveyModule_ProvidesSurveyAnalyticsFactory.create(surveyModuleParam, this.i4_2, this.p4_2));
    }

    /**
     * Runs twelfth. It reads G2_2 from initialize8 and Q3_2 from initialize10.
     */
    private void initialize12(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      this.r4_2 = DoubleCheck.provider(SurveyModule_ProvidesTestResultSurveyPolicyFactory.create(surveyModuleParam, this.f4_2, this.G2_2, this.g4_2, this.q4_2));
      this.s4_2 = DoubleCheck.provider(SurveyModule_ProvidesSurveyRLAdapterFactory.create(surveyModuleParam, this.z, this.r4_2));
      this.t4_2 = DoubleCheck.provider(AppModule_ProvidesDDSubscriptionRepositoryFactory.create(appModuleParam, this.d_3, this.p0));
      // u4_2 must be assigned before the next line, because createSetFactory reads the field, not
      // a parameter.
      this.u4_2 = DoubleCheck.provider(AppModule_BindsCrashlyticsDevMetricsLoggerToO2DevMetricsLoggerFactory.create(appModuleParam, this.Q3_2));
      // v4_2 is a SetFactory and is not wrapped in DoubleCheck. w4_2 on the next line caches the
      // D5 result that consumes it.
      this.v4_2 = createSetFactory(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      this.w4_2 = DoubleCheck.provider(AppModule_ProvidesLoggingInitializerFactory.create(appModuleParam, this.v4_2));
      this.x4_2 = DoubleCheck.provider(AppModule_ProvidesVideoConfigProviderFactory.create(appModuleParam, this.i1));
      this.y4_2 = DoubleCheck.provider(AppModule_ProvidesVideoAnalyticsManagerFactory.create(appModuleParam, this.d_3, this.x4_2));
      this.z4_2 = DoubleCheck.provider(AppModule_ProvidesVideoTestReportBuilderFactory.create(appModuleParam, this.H2_2, this.G0, this.G, this.n0, this.k_3, this.y4_2, this.X0, this.p1));
      this.A4_2 = DoubleCheck.provider(AppModule_ProvidesHarnessFactory.create(appModuleParam, this.x4_2));
      this.B4_2 = DoubleCheck.provider(AppModule_ProvidesVideoTestReportManagerFactory.create(appModuleParam, this.E1, this.z4_2, this.A4_2, this.n1, this.F2_2));
      this.C4_2 = DoubleCheck.provider(AppModule_ProvidesUserTestManagerFactory.create(appModuleParam, this.M2_2, this.A4_2));
      this.D4_2 = DoubleCheck.provider(AppModule_ProvidesTabSelectionStateManagerFactory.create(appModuleParam));
      this.E4_2 = DoubleCheck.provider(AppModule_ProvidesVideoTestPromptManagerFactory.create(appModuleParam));
      this.F4 = DoubleCheck.provider(AppModule_ProvidesVideoTestUiStateReducerFactory.create(appModuleParam, this.d_3, this.A4_2, this.E4_2, this.y4_2));
      this.G4_2 = DoubleCheck.provider(AppModule_ProvidesVideoPrefsFactory.create(appModuleParam, this.k_3));
      this.H4_2 = DoubleCheck.provider(AppModule_ProvidesVideoPrefsManagerFactory.create(appModuleParam, this.G4_2));
      this.I4_2 = DoubleCheck.provider(AppModule_ProvidesVideoTestAutoplayerFactory.create(appModuleParam, this.D4_2, this.F4, this.H4_2));
      this.J4_2 = DoubleCheck.provider(AppModule_ProvidesVideoTestCombinedResultManagerFactory.create(appModuleParam, this.B4_2, this.A4_2));
      this.K4_2 = DoubleCheck.provider(AppModule_ProvidesTabSelectionStateObserverFactory.create(appModuleParam, this.D4_2));
      this.L4_2 = DoubleCheck.provider(AppModule_ProvidesSideMenuAnalyticsManagerFactory.create(appModuleParam));
      this.M4_2 = DoubleCheck.provider(AppModule_ProvideOnBoardingSettingsFactory.create(appModuleParam, this.k_3, this.E3_2));
      this.N4_2 = DoubleCheck.provider(AppModule_ProvidesIASplashManagerFactory.create(appModuleParam, this.U2_2, this.k_3, this.M4_2));
      this.O4_2 = DoubleCheck.provider(AppModule_ProvidesInstallReferrerClientFactory.create(appModuleParam, this.d_3));
      this.P4_2 = DoubleCheck.provider(AppModule_ProvidesInstallReferrerManagerFactory.create(appModuleParam, this.O4_2, this.k_3, this.Y));
    }

    /**
     * Runs thirteenth. It reads w3_2 and H3_2 from initialize10 and A0, I0, D0, H0 and J0 from
     * initialize4.
     */
    private void initialize13(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      this.Q4_2 = DoubleCheck.provider(AppModule_ProvidesHomeScreenManagerFactory.create(appModuleParam, this.k_3, this.P4_2));
      this.R4_2 = DoubleCheck.provider(AppModule_ProvidesLLEducationalDialogPolicyFactory.create(appModuleParam, this.d_3, this.U2_2, this.k_3, this.M4_2));
      this.S4_2 = DoubleCheck.provider(AppModule_ProvidesConsumerReportBuilderDelegateInitializerFactory.create(appModuleParam, this.w3_2, this.M1, this.E1));
      this.T4_2 = DoubleCheck.provider(AppModule_ProvidesPurchaseTokenReportShimInitializerFactory.create(appModuleParam));
      this.U4_2 = DoubleCheck.provider(AppModule_ProvidesConnectivityMonitorNewV31Factory.create(appModuleParam, this.d_3, this.D, this.E));
      this.V4_2 = DoubleCheck.provider(AppModule_ProvidesConnectivityMonitorLoggerFactory.create(appModuleParam, this.t2_2));
      this.W4_2 = DoubleCheck.provider(AppModule_ProvideFirebaseAbstractionFactory.create(appModuleParam));
      this.X4_2 = DoubleCheck.provider(AppModule_ProvidesFcmBgScanManagerFactory.create(appModuleParam, this.w3_2, this.W4_2, this.g_3, this.k_3));
      this.Y4_2 = DoubleCheck.provider(AppModule_ProvidesFcmProcessLifecycleObserverFactory.create(appModuleParam, this.X4_2));
      this.Z4_2 = DoubleCheck.provider(AppModule_ProvidesFcmProcessLifecycleInitializerFactory.create(appModuleParam, this.c_3, this.Y4_2));
      this.a5_2 = DoubleCheck.provider(AppModule_ProvidesObraZoManagerFactory.create(appModuleParam, this.c_3, this.J0));
      this.b5_2 = DoubleCheck.provider(AppModule_ProvidesFirebaseAnalyticsManagerFactory.create(appModuleParam, this.H3_2));
      this.c5_2 = DoubleCheck.provider(AppModule_ProvideOnBoardingStatePublisherFactory.create(appModuleParam));
      this.d5_2 = DoubleCheck.provider(AppModule_ProvidesPermissionAccountingFactory.create(appModuleParam, this.c_3, this.w_2, this.k_3));
      this.e5_2 = DoubleCheck.provider(AppModule_ProvidesPermissionRequestManagerImplFactory.create(appModuleParam, this.d5_2, this.i_3, this.d_3));
      this.f5_2 = DoubleCheck.provider(AppModule_ProvidesPermissionRequestManagerFactory.create(appModuleParam, this.e5_2));
      this.g5_2 = DoubleCheck.provider(AppModule_ProvidesPermissionsUtilsFactory.create(appModuleParam));
      this.h5_2 = DoubleCheck.provider(AppModule_ProvidesBGReportPrefsFactory.create(appModuleParam, this.w3_2));
      this.i5_2 = DoubleCheck.provider(AppModule_ProvidesReactiveConfigManagerFactory.create(appModuleParam, this.j1, this.h1));
      // j5_2 joins eight providers, including f5_2 and h5_2 set above, so it must stay below them.
      this.j5_2 = DoubleCheck.provider(AppModule_ProvideOnBoardingFlowManagerFactory.create(appModuleParam, this.H3_2, this.c5_2, this.f5_2, this.g5_2, this.w_2, this.h5_2, this.i5_2, this.M4_2));
      this.k5_2 = DoubleCheck.provider(AppModule_ProvidesResultsMigratorFactory.create(appModuleParam, this.A0, this.I0, this.D0, this.H0, this.J0));
      this.l5_2 = DoubleCheck.provider(AppModule_ProvidesOidcAuthProviderFactory.create(appModuleParam, this.D0));
      this.m5_2 = DoubleCheck.provider(AppModule_ProvidesAmplifyInitializerFactory.create(appModuleParam, this.d_3, this.l5_2));
      this.n5_2 = DoubleCheck.provider(AppModule_ProvidesAccountAnalyticsFactory.create(appModuleParam, this.Y, this.y0));
      this.o5_2 = DoubleCheck.provider(AppModule_GetResultsBackfillerFactory.create(appModuleParam, this.I0, this.k_3));
    }

    /**
     * Runs fourteenth. It reads P0 from initialize4, r4_2 from initialize12 and G2_2 from
     * initialize8.
     */
    private void initialize14(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      this.p5_2 = DoubleCheck.provider(AppModule_ProvidesStAccountUserIdPublisherFactory.create(appModuleParam));
      this.q5_2 = DoubleCheck.provider(AppModule_ProvidesNotificationAnalyticsFactory.create(appModuleParam));
      this.r5_2 = DoubleCheck.provider(AppModule_ProvidesEotNotificationManagerFactory.create(appModuleParam, this.d_3, this.G2_2, this.f_3, this.q5_2));
      this.s5_2 = DoubleCheck.provider(AppModule_ProvidesEotNotificationChannelFactory.create(appModuleParam, this.d_3));
      this.t5_2 = DoubleCheck.provider(AppModule_ProvidesDDPushNotificationChannelFactory.create(appModuleParam, this.d_3));
      this.u5_2 = DoubleCheck.provider(AppModule_ProvidesNotificationPermissionManagerImplFactory.create(appModuleParam, this.d_3, this.G2_2, this.w_2, this.f_3, this.q5_2, this.d5_2, this.f5_2, this.g5_2, this.P0));
      this.v5_2 = DoubleCheck.provider(AppModule_ProvidesNotificationPermissionManagerFactory.create(appModuleParam, this.u5_2));
      this.w5_2 = DoubleCheck.provider(AppModule_ProvidesDeepLinkCheckerFactory.create(appModuleParam, this.P0, this.G2_2));
      this.x5_2 = DoubleCheck.provider(AppUiModule_ProvidesNetworkStatusRLAdapterFactory.create(appUiModuleParam, this.z, this.V, this.W));
      this.y5_2 = DoubleCheck.provider(AppModule_ProvidesSpeedTestHandlerListenerRxFactory.create(appModuleParam, this.G2_2));
      this.z5_2 = DoubleCheck.provider(AppModule_ProvidesUserSuiteEngineListenerRxFactory.create(appModuleParam, this.M2_2));
      // A5_2 takes no inputs. B5_2 below, n8_2 and p8_2 in initialize20, and q2() all read it.
      this.A5_2 = DoubleCheck.provider(DowndetectorModule_ProvidesDowndetectorFlagsFactory.create(downdetectorModuleParam));
      this.B5_2 = DoubleCheck.provider(AppModule_ProvidesDowndetectorPushFcmTokenScynchronizerFactory.create(appModuleParam, this.y0, this.p0, this.v5_2, this.o0, this.A5_2));
      this.C5_2 = DoubleCheck.provider(AppModule_ProvidesDeviceInfoRLAdapterFactory.create(appModuleParam, this.z, this.d_3, this.W));
      this.D5_2 = DoubleCheck.provider(CardsModule_ProvideSurveyManagerDelegateImplFactory.create(cardsModuleParam, this.r4_2));
      this.E5_2 = DoubleCheck.provider(CardsModule_ProvideSurveyManagerDelegateFactory.create(cardsModuleParam, this.D5_2));
      this.F5_2 = DoubleCheck.provider(AppModule_ProvidesSurveyManagerFactory.create(appModuleParam, this.E5_2));
      this.G5_2 = DoubleCheck.provider(AppModule_ProvidesContextualIndicatorsConfigProviderFactory.create(appModuleParam));
      this.H5_2 = DoubleCheck.provider(AppModule_ProvidesNetworkScoresFactory.create(appModuleParam, this.G5_2));
      this.I5_2 = DoubleCheck.provider(AppModule_ProvidesContextualIndicatorRLAdapterFactory.create(appModuleParam, this.z, this.z5_2, this.i4_2, this.H5_2));
      this.J5_2 = DoubleCheck.provider(CardsModule_ProvideCardsAnalyticsFactory.create(cardsModuleParam));
      this.K5_2 = DoubleCheck.provider(CardsModule_ProvidesCardsScrollMonitorFactory.create(cardsModuleParam));
      this.L5_2 = DoubleCheck.provider(CardsModule_ProvidesCardsAnalyticsManagerFactory.create(cardsModuleParam, this.J5_2, this.K5_2, this.W));
      this.M5_2 = DoubleCheck.provider(CardsModule_ProvidesCardsDialogManagerImplFactory.create(cardsModuleParam));
      this.N5_2 = DoubleCheck.provider(CardsModule_ProvidesCardsDialogManagerDelegateFactory.create(cardsModuleParam, this.M5_2));
    }

    /**
     * Runs fifteenth. It reads Q0 from initialize4 and N5_2 from initialize14.
     */
    private void initialize15(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      this.O5_2 = DoubleCheck.provider(AppModule_ProvidesPersonalBestRLAdapterFactory.create(appModuleParam, this.z, this.z5_2, this.i4_2, this.N5_2, this.Q0));
      this.P5_2 = DoubleCheck.provider(AppModule_ProvidesAmplifyRealtimeManagerFactory.create(appModuleParam, this.B0, this.A0, this.f_3, this.D0));
      this.Q5_2 = DoubleCheck.provider(CardsModule_ProvidePerformanceDirectoryConfigProviderFactory.create(cardsModuleParam, this.G, this.I));
      this.R5_2 = DoubleCheck.provider(AppModule_ProvidesTabSelectionStateManagerFactory.create(appModuleParam));
      this.S5_2 = DoubleCheck.provider(DowndetectorModule_ProvidesDowndetectorAnalyticsFactory.create(downdetectorModuleParam, this.p4_2));
      this.Y5_2 = DoubleCheck.provider(AppModule_ProvidesPlatformFactory.create(appModuleParam));
      this.Z5_2 = DoubleCheck.provider(DowndetectorModule_ProvidesDdUserLocationDataSourceFactory.create(downdetectorModuleParam, this.n0));
      this.a6_2 = DoubleCheck.provider(DowndetectorModule_ProvidesHttpClientConfiguratorFactory.create(downdetectorModuleParam, this.d_3));
      // b6_2 starts a chain through c6_2, d6_2 and e6_2; f6_2, g6_2 and A6_2 all hang off
      // e6_2.
      this.b6_2 = DoubleCheck.provider(DowndetectorModule_ProvidesConfigApiHandlerFactory.create(downdetectorModuleParam, this.J0, this.Y5_2, this.Z5_2, this.a6_2));
      this.c6_2 = DoubleCheck.provider(DowndetectorModule_ProvidesAuthTokenRetrieverFactory.create(downdetectorModuleParam, this.b6_2));
      this.d6_2 = DoubleCheck.provider(DowndetectorModule_ProvidesAuthTokenProviderFactory.create(downdetectorModuleParam, this.c6_2));
      this.e6_2 = DoubleCheck.provider(DowndetectorModule_ProvidesHttpClientFactoryFactory.create(downdetectorModuleParam, this.d6_2, this.a6_2));
      this.f6_2 = DoubleCheck.provider(DowndetectorModule_ProvidesSiteListApiFactory.create(downdetectorModuleParam, this.e6_2));
      this.g6_2 = DoubleCheck.provider(DowndetectorModule_ProvidesFavoriteSiteListApiFactory.create(downdetectorModuleParam, this.e6_2));
      this.h6_2 = DoubleCheck.provider(DowndetectorModule_ProvidesSiteStatusMapperFactory.create(downdetectorModuleParam));
      this.i6_2 = DoubleCheck.provider(DowndetectorModule_ProvidesSiteMapperFactory.create(downdetectorModuleParam, this.h6_2));
      this.j6_2 = DoubleCheck.provider(DowndetectorModule_ProvidesDateTimeProviderFactory.create(downdetectorModuleParam));
      this.k6 = DoubleCheck.provider(DowndetectorModule_ProvidesFavoriteDataSourceFactory.create(downdetectorModuleParam, this.g6_2, this.i6_2, this.j6_2));
      this.l6_2 = DoubleCheck.provider(DowndetectorModule_ProvidesSiteSelectionDataSourceFactory.create(downdetectorModuleParam));
    }

    /**
     * Runs sixteenth. n6_2 needs f6_2, k6, l6_2 and Z5_2, all from initialize15.
     */
    private void initialize16(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      this.n6_2 = DoubleCheck.provider(DowndetectorModule_ProvidesSiteRepositoryFactory.create(downdetectorModuleParam, this.f6_2, this.k6, this.i6_2, this.l6_2, this.j6_2, this.Z5_2));
      this.o6_2 = DoubleCheck.provider(DowndetectorModule_ProvidesConsumerCountryApiFactory.create(downdetectorModuleParam, this.b6_2));
      this.p6_2 = DoubleCheck.provider(DowndetectorModule_ProvidesCountryDataSourceFactory.create(downdetectorModuleParam, this.o6_2));
      this.q6_2 = DoubleCheck.provider(DowndetectorModule_ProvidesCountryRepositoryFactory.create(downdetectorModuleParam, this.p6_2));
      this.r6_2 = DoubleCheck.provider(DowndetectorModule_ProvidesDowndetectorSignInManagerDelegateFactory.create(downdetectorModuleParam, this.y0));
      this.s6_2 = DoubleCheck.provider(DowndetectorModule_ProvidesDowndetectorSignInManagerFactory.create(downdetectorModuleParam, this.r6_2));
      this.t6_2 = this.S5_2;
      this.u6_2 = DoubleCheck.provider(DowndetectorModule_ProvidesDowndetectorFavoritesManagerDelegateFactory.create(downdetectorModuleParam, this.z0, this.S5_2, this.B0));
      this.v6_2 = DoubleCheck.provider(DowndetectorModule_ProvidesDowndetectorFavoritesSiteIdsCacheFactory.create(downdetectorModuleParam));
      this.w6_2 = this.U5_2;
      this.x6_2 = DoubleCheck.provider(DowndetectorModule_ProvidesDowndetectorFavoritesManagerFactory.create(downdetectorModuleParam, this.s6_2, this.u6_2, this.v6_2, this.U5_2));
      this.y6_2 = DoubleCheck.provider(DowndetectorModule_ProvidesAndroidDisposableScopeFactory.create(downdetectorModuleParam));
      this.z6_2 = DoubleCheck.provider(DowndetectorModule_ProvidesGetSiteListUseCaseFactory.create(downdetectorModuleParam, this.n6_2, this.q6_2, this.x6_2, this.y6_2));
      this.A6_2 = DoubleCheck.provider(DowndetectorModule_ProvidesSiteDetailsApiFactory.create(downdetectorModuleParam, this.e6_2));
      this.B6_2 = DoubleCheck.provider(DowndetectorModule_ProvidesDowndetectorDisplayLayoutFactory.create(downdetectorModuleParam, this.d_3));
      // The selector hands a tab with nothing left to go back to to the main screen's back stack (u7_2,
      // set later in initialize18: read when the selector is first built).
      this.appDataSourceProvider = DoubleCheck.provider(DowndetectorModule_ProvidesDowndetectorAppDataSourceFactory.create(downdetectorModuleParam));
      this.C6_2 = DoubleCheck.provider(DowndetectorModule_ProvidesNavigatorDelegateFactoryFactory.create(downdetectorModuleParam, this.B6_2,
          this.appDataSourceProvider,
          (Provider<com.dranenor.mobile4.screens.main.navigation.TabBarNavigationManager>) () -> new com.dranenor.mobile4.screens.main.navigation.TabBarNavigationManagerImpl((Navigator) u7_2.get())));
      this.D6_2 = DoubleCheck.provider(DowndetectorModule_ProvidesIndicatorRepositoryFactory.create(downdetectorModuleParam, this.A6_2, this.Z5_2));
      this.E6_2 = DoubleCheck.provider(DowndetectorModule_ProvidesHeatmapDataMapperFactory.create(downdetectorModuleParam));
      this.F6_2 = DoubleCheck.provider(DowndetectorModule_ProvidesHeatmapDataSourceFactory.create(downdetectorModuleParam, this.A6_2, this.E6_2));
      this.G6_2 = DoubleCheck.provider(DowndetectorModule_ProvidesHeatmapDataCacheFactory.create(downdetectorModuleParam));
      this.H6_2 = DoubleCheck.provider(DowndetectorModule_ProvidesHeatmapRepositoryFactory.create(downdetectorModuleParam, this.F6_2, this.G6_2));
      this.I6_2 = DoubleCheck.provider(DowndetectorModule_ProvidesGetSiteDetailsUseCaseFactory.create(downdetectorModuleParam, this.D6_2, this.n6_2, this.q6_2, this.H6_2, this.y6_2));
      // J6_2 joins six downdetector providers and is what b3() returns. K6_2 is the push use case
      // X5_2 under the push-site-checker accessor's field.
      this.J6_2 = DoubleCheck.provider(DowndetectorModule_ProvidesRefreshSiteListUseCaseFactory.create(downdetectorModuleParam, this.z6_2, this.I6_2, this.n6_2, this.D6_2, this.H6_2, this.y6_2));
      this.W5_2 = DoubleCheck.provider(DowndetectorModule_ProvidesDowndetectorNavigatorDelegateFactoryFactory.create(downdetectorModuleParam, this.C6_2));
      this.V5_2 = DoubleCheck.provider(DowndetectorModule_ProvidesNavigatorFactory.create(downdetectorModuleParam, this.W5_2, this.B6_2));
      this.X5_2 = DoubleCheck.provider(DowndetectorModule_ProvidesPushNotificationUseCaseFactory.create(downdetectorModuleParam, this.J6_2, this.z6_2));
      this.K6_2 = this.X5_2;
      this.L6_2 = DoubleCheck.provider(AppModule_ProvidesDowndetectorPushNavigatorFactory.create(appModuleParam, this.V5_2, this.K6_2, this.S5_2));
    }

    /**
     * Runs seventeenth. V6_2 here reads fields from every earlier method.
     */
    private void initialize17(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      this.M6_2 = DoubleCheck.provider(DowndetectorModule_ProvidesTopOutagesUseCaseFactory.create(downdetectorModuleParam, this.n6_2, this.q6_2, this.y6_2));
      this.providesSpeedTestControllerProvider = DoubleCheck.provider(CardsModule_ProvidesSpeedTestControllerFactory.create(cardsModuleParam, this.M2_2));
      this.topOutageAnalyticsProvider = DoubleCheck.provider((Provider<com.dranenor.commoncardsframework.topOutage.TopOutagesAdapter>) cardsModuleParam::provideTopOutageAnalytics);
      this.N6_2 = DoubleCheck.provider(CardsModule_ProvideTopOutageManagerFactory.create(cardsModuleParam, this.providesSpeedTestControllerProvider));
      this.O6_2 = DoubleCheck.provider(AppModule_ProvidesTopOutagesBridgeFactory.create(appModuleParam, this.M6_2, this.N6_2, this.t6_2, this.W));
      this.P6_2 = DoubleCheck.provider(AppModule_ProvidesDDSubscriptionReporterFactory.create(appModuleParam, this.t4_2, this.w6_2));
      this.Q6_2 = DoubleCheck.provider(DowndetectorModule_ProvidesDowndetectorFeatureManagerFactory.create(downdetectorModuleParam));
      this.R6_2 = DoubleCheck.provider(AppModule_ProvidesDowndetectorFeaturePublisherFactory.create(appModuleParam, this.Q6_2, this.i4_2));
      this.S6_2 = DoubleCheck.provider(DowndetectorModule_ProvidesDowndetectorDisplayLayoutFactory.create(downdetectorModuleParam, this.d_3));
      this.T6_2 = DoubleCheck.provider(DowndetectorModule_ProvidesDowndetectorDisplayLayoutBridgeFactory.create(downdetectorModuleParam, this.d_3, this.S6_2));
      this.U6_2 = DoubleCheck.provider(DownDetectorPresenterFactory.create(appModuleParam, this.L6_2, this.O6_2, this.P6_2, this.R6_2, this.T6_2));
      this.zendeskSupportManagerProvider = DoubleCheck.provider(AppModule_ProvidesZendeskSupportManagerFactory.create(appModuleParam));
      this.zendeskSdkProvider = DoubleCheck.provider(AppModule_ProvidesZendeskSdkFactory.create(appModuleParam, this.zendeskSupportManagerProvider));
      this.vpnAccountManagerProvider = DoubleCheck.provider(VpnModule_ProvidesVpnAccountManagerFactory.create(accountModuleParam));
      this.zendeskManagerProvider = DoubleCheck.provider(AppModule_ProvidesZendeskManagerFactory.create(appModuleParam, this.zendeskSdkProvider, this.l0, this.vpnAccountManagerProvider, this.zendeskSupportManagerProvider));
      this.vpnPrefsProvider = DoubleCheck.provider(VpnModule_ProvidesVpnPrefsFactory.create(accountModuleParam, this.k_3, this.c_3));
      this.vpnErrorMessageManagerProvider = DoubleCheck.provider(VpnModule_ProvidesVpnErrorMessageManagerFactory.create(accountModuleParam));
      this.vpnServerManagerProvider = DoubleCheck.provider(VpnModule_ProvidesServerManagerFactory.create(accountModuleParam));
      this.vpnWarningManagerProvider = DoubleCheck.provider(VpnModule_ProvidesVpnWarningManagerFactory.create(accountModuleParam, this.I));
      this.vpnDataUsageDisclaimerManagerProvider = DoubleCheck.provider(AppModule_ProvidesVpnDataUsageDisclaimerManagerFactory.create(appModuleParam, this.vpnPrefsProvider, this.d_3));
      this.zendeskInitializationManagerProvider = DoubleCheck.provider(AppModule_ProvidesZendeskInitializationManagerFactory.create(appModuleParam, this.d_3, this.zendeskManagerProvider));
      this.zendeskTicketListPresenterProvider = DoubleCheck.provider(AppModule_ProvidesZendeskTicketListPresenterFactory.create(appModuleParam, this.zendeskManagerProvider));
      this.vpnInitializerProvider = DoubleCheck.provider(VpnModule_ProvideVpnInitializerFactory.create(accountModuleParam));
      // V6_2 is the only factory here called without a module argument, and it takes well over a
      // hundred providers positionally. It reads fields from every earlier initialize method up to
      // the VPN initializer on the line above, so it cannot move earlier. It is not cached itself; W6_2 on the
      // next line wraps the consumer of it.
      this.V6_2 = AppInitializerImpl_Factory.create(this.U4_2, this.n5_2, this.p0, this.y0, this.B, this.O3_2, this.P3_2, this.m5_2, this.P5_2, this.Y, this.c_3, this.d_3, this.A3_2, this.q, this.p1, this.a3_2, this.b3_2, this.f_3, this.k0, this.O2_2, this.w3_2, this.B3_2, this.a5_2, this.I3_2, this.H3_2, this.R3, this.C_2, this.L5_2, this.p, this.g1, this.I2_2, this.I, this.i1, this.H, this.c4_2, this.G, this.V4_2, this.v2_2, this.S4_2, this.x, this.D0, this.t5_2, this.w5_2, this.L6_2, this.I5_2, this.C5_2, this.m2_2, this.U3_2, this.B5_2, this.r, this.s5_2, this.r5_2, this.X4_2, this.Z4_2, this.b5_2, this.i4_2, this.X2_2, this.g_3, this.N4_2, this.Y1, this.P4_2, this.K, this.L_2, this.R4_2, this.w4_2, this.Q4_2, this.R, this.a4_2, this.J3_2, this.v5_2, this.j5_2, this.j_3, this.x3_2, this.f3_2, this.l_2, this.x5_2, this.E1, this.S3_2, this.i_3, this.X3_2, this.Y3_2, this.Q0, this.O5_2, this.P2_2, this.T3_2, this.V2_2, this.T4_2, this.A2_2, this.j3_2, this.b4_2, this.O1, this.Q2_2, this.o5_2, this.P0, this.k5_2, this.F5_2, this.d3_2, this.Z1, this.r1, this.D, this.d2_2, this.k3_2, this.y, this.N2_2, this.N3_2, this.t1, this.s_2, this.G2_2, this.K3_2, this.y5_2, this.V3_2, this.Y2_2, this.p5_2, this.y4_2, this.I4_2, this.zdbbProvider, this.zdbbEventsProvider, this.zendeskInitializationManagerProvider, this.zendeskTicketListPresenterProvider, this.d4_2, this.s4_2, this.E, this.K4_2, this.r4_2, this.Z3_2, this.z5_2, this.M2_2, this.C4_2, this.D2_2, this.M3_2, this.x4_2, this.A4_2, this.B4_2, this.J4_2, this.L4_2, this.vpnConnectionManagerProvider, this.vpnInitializerProvider, this.U6_2, this.t4_2);
      this.W6_2 = DoubleCheck.provider(AppModule_ProvidesAppInitializerFactory.create(appModuleParam, this.V6_2));
      // X6_2 is the n returned by e() and injected into r, BGReportJobServiceImpl, MainActivity
      // and NetworkConnectJobService, so all of them share one instance.
      this.X6_2 = DoubleCheck.provider(AppModule_ProvidesAppInitializationManagerFactory.create(appModuleParam, this.W6_2));
      this.Y6_2 = DoubleCheck.provider(AppModule_ProvidesFontManagerFactory.create(appModuleParam, this.d_3));
      this.Z6_2 = DoubleCheck.provider(AppModule_ProvideVideoTestPromptFeedFactory.create(appModuleParam, this.E4_2));
      this.a7_2 = DoubleCheck.provider(AppModule_ProvidesVideoEndOfTestPromptManagerFactory.create(appModuleParam));
      this.b7_2 = DoubleCheck.provider(AppModule_ProvidesRemovableUserPromptFeedFactory.create(appModuleParam));
      this.c7_2 = DoubleCheck.provider(AppModule_ProvidesWelcomeUserConfirmationPromptManagerFactory.create(appModuleParam));
      this.d7_2 = DoubleCheck.provider(AppModule_ProvideWelcomePromptFeedFactory.create(appModuleParam, this.c7_2));
      this.e7_2 = DoubleCheck.provider(AppModule_ProvidesInputTextConfirmationPromptManagerFactory.create(appModuleParam));
      this.f7_2 = DoubleCheck.provider(AppModule_ProvidesRatingsUserConfirmationPromptManagerFactory.create(appModuleParam));
      this.g7_2 = DoubleCheck.provider(AppModule_ProvidesChoicesConfirmationPromptManagerFactory.create(appModuleParam));
      this.h7_2 = DoubleCheck.provider(AppModule_ProvidesPermissionPrePromptManagerFactory.create(appModuleParam));
      this.i7_2 = DoubleCheck.provider(AppModule_ProvidesCompositeUserPromptFeedFactory.create(appModuleParam, this.n, this.m_2, this.U2_2, this.j_3, this.Z6_2, this.a7_2, this.b7_2, this.d7_2, this.c7_2, this.e7_2, this.f7_2, this.g7_2, this.h7_2));
      this.j7_2 = DoubleCheck.provider(AppModule_ProvideUserPromptFeedFactory.create(appModuleParam, this.i7_2));
      // k7_2 is what getServiceRegistry() returns. It reads a2 from initialize7, N1 from
      // initialize6 and y3_2 from initialize10.
      this.k7_2 = DoubleCheck.provider(AppModule_ProvidesServiceRegistryFactory.create(appModuleParam, this.Y6_2, this.j7_2, this.w3_2, this.a2, this.i1, this.h1, this.y3_2, this.N1));
    }

    /**
     * Runs eighteenth. It reads H5_2 from initialize14 and L1 from initialize6.
     */
    private void initialize18(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      this.l7_2 = DoubleCheck.provider(AppModule_ProvidesDfpRequestHelperFactory.create(appModuleParam, this.d_3, this.a3_2, this.G2_2, this.I, this.x, this.H, this.w_2, this.H5_2, this.k_3));
      this.m7_2 = DoubleCheck.provider(AppUiModule_ProvidesAlertManagerFactory.create(appUiModuleParam));
      // Fully qualified because Q from the useraccounts package is imported under the same simple
      // name.
      this.n7_2 = DoubleCheck.provider(com.dranenor.mobile4.app.data.network.NetworkModule_O2RatingNetworkServiceFactory.create(networkModuleParam, this.L1, this.c1));
      this.o7_2 = DoubleCheck.provider(AppModule_ProvidesNativeAdPolicyFactory.create(appModuleParam, this.e3_2));
      this.p7_2 = DoubleCheck.provider(AppModule_ProvidesPurchaseDataSourceFactory.create(appModuleParam, this.V2_2, this.a3_2));
      this.q7_2 = DoubleCheck.provider(AppModule_ProvidesPurchaseManagerPrefsFactory.create(appModuleParam, this.V2_2, this.p7_2));
      this.r7_2 = DoubleCheck.provider(AppUiModule_ProvidesPopupMenuHelperFactory.create(appUiModuleParam));
      this.s7_2 = DoubleCheck.provider(AppModule_ProvidesBillingClientFactoryFactory.create(appModuleParam));
      this.t7_2 = DoubleCheck.provider(AppModule_ProvidesBillingClientFactory.create(appModuleParam, this.d_3, this.s7_2));
      this.u7_2 = DoubleCheck.provider(AppModule_NavigatorFactory.create(appModuleParam));
      this.v7_2 = DoubleCheck.provider(AppModule_ProvidesSpeedTestCompletionDataSourceFactory.create(appModuleParam, this.G2_2));
      this.w7_2 = DoubleCheck.provider(AppModule_ProvidesSideMenuRequestDataSourceFactory.create(appModuleParam));
      this.x7_2 = DoubleCheck.provider(AppModule_ProvidesSignInSuccessActionRepositoryFactory.create(appModuleParam));
      // y7_2 joins ten providers from six earlier methods; z7_2 and E7_2 both wrap it.
      this.y7_2 = DoubleCheck.provider(AppModule_ProvidesInteractorImplFactory.create(appModuleParam, this.u7_2, this.vpnControllerProvider, this.vpnConnectionManagerProvider, this.I0, this.H4_2, this.K4_2, this.v7_2, this.w7_2, this.H3_2, this.Q4_2, this.x7_2));
      this.z7_2 = DoubleCheck.provider(AppModule_ProvidesMainViewInteractorFactory.create(appModuleParam, this.y7_2));
      this.A7_2 = DoubleCheck.provider(AppModule_ProvidesUserTestOptionsProviderFactory.create(appModuleParam, this.D2_2));
      this.B7_2 = DoubleCheck.provider(AppModule_ProvidesDeepLinkBehaviorSubjectFactory.create(appModuleParam));
      this.C7_2 = DoubleCheck.provider(AppModule_ProvidesPerformanceMonitorWrapperFactory.create(appModuleParam));
      this.D7_2 = DoubleCheck.provider(AppModule_ProvidesDowndetectorPushPerformanceMonitorFactory.create(appModuleParam, this.C7_2, this.y0, this.c_3));
      this.fullTraceControllerProvider = DoubleCheck.provider(DowndetectorPresenterFactory.create(appModuleParam, this.C7_2, this.y0, this.c_3));
      this.signInStateSourceProvider = DoubleCheck.provider(SignInHelperFactory.create(downdetectorModuleParam, SignInFactory.create(downdetectorModuleParam, this.y0)));
      this.E7_2 = DoubleCheck.provider(AppModule_ProvidesNavInteractorFactory.create(appModuleParam, this.y7_2));
      this.F7_2 = DoubleCheck.provider(AppModule_ProvidesAppVersionManagerRxFactory.create(appModuleParam, this.p1));
      this.G7_2 = DoubleCheck.provider(AppModule_ProvidesTabSelectionStatePublisherFactory.create(appModuleParam, this.D4_2));
      this.H7_2 = DoubleCheck.provider(AppModule_ProvidesRatingsAnalyticsFactory.create(appModuleParam));
      this.I7_2 = DoubleCheck.provider(AppModule_ProvidesFeedbackSubmitterFactory.create(appModuleParam, this.d_3));
      this.J7_2 = DoubleCheck.provider(AppModule_ProvidesRatingsFlowManagerFactory.create(appModuleParam, this.d_3, this.U2_2, this.f7_2, this.g7_2, this.e7_2, this.H7_2, this.I7_2));
    }

    /**
     * Runs nineteenth. It reads d5_2, f5_2 and g5_2 from initialize13 and h7_2 from initialize17.
     */
    private void initialize19(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      this.K7_2 = DoubleCheck.provider(AppModule_ProvidesInAppReviewManagerFactory.create(appModuleParam));
      this.L7_2 = DoubleCheck.provider(AppModule_ProvidesResultsHistoryPromptManagerFactory.create(appModuleParam));
      this.M7_2 = DoubleCheck.provider(AppModule_ProvidesUserConfirmationPromptManagerFactory.create(appModuleParam));
      this.N7_2 = DoubleCheck.provider(AppModule_ProvidesVideoTestLiteReportBuilderFactory.create(appModuleParam, this.p1, this.m0));
      this.O7_2 = DoubleCheck.provider(AppModule_ProvidesVideoTestLiteReportUploaderFactory.create(appModuleParam, this.I1, this.a1, this.o1));
      this.P7_2 = DoubleCheck.provider(AppModule_ProvidesVideoResultShareManagerFactory.create(appModuleParam, this.O0, this.G0, this.N7_2, this.O7_2));
      this.Q7_2 = DoubleCheck.provider(AppModule_ProvidesResourceLoaderFactory.create(appModuleParam, this.d_3));
      this.R7_2 = DoubleCheck.provider(AppModule_ProvidesPermissionRequestManagerLifecycleFactory.create(appModuleParam, this.e5_2));
      this.S7_2 = DoubleCheck.provider(AppModule_ProvidePermissionsPolicyStatePublisherFactory.create(appModuleParam));
      this.T7_2 = DoubleCheck.provider(AppModule_ProvidesAutoRevokePolicyFactory.create(appModuleParam, this.d5_2, this.w_2, this.f5_2, this.S7_2, this.g5_2));
      this.U7_2 = DoubleCheck.provider(AppModule_ProvidesOtpForLocationPermissionPolicyFactory.create(appModuleParam, this.d5_2, this.w_2, this.S7_2, this.g5_2));
      // V7_2 feeds W7_2 (returned by e3()), X7_2 (returned by Q0()), f8_2 and h8_2, so these stay
      // below it.
      this.V7_2 = DoubleCheck.provider(AppModule_ProvidesPermissionPolicyManagerImplFactory.create(appModuleParam, this.f5_2, this.T7_2, this.U7_2, this.S7_2, this.M4_2));
      this.W7_2 = DoubleCheck.provider(AppModule_ProvidesPermissionPolicyManagerFactory.create(appModuleParam, this.V7_2));
      this.X7_2 = DoubleCheck.provider(AppModule_ProvidesPermissionPolicyManagerLifecycleFactory.create(appModuleParam, this.V7_2));
      this.Y7_2 = DoubleCheck.provider(AppModule_ProvidesSideMenuAnalyticsManagerFactory.create(appModuleParam));
      this.Z7_2 = DoubleCheck.provider(AppModule_ProvidesSideMenuRequestUserIntentsFactory.create(appModuleParam, this.M2_2, this.w7_2, this.x7_2));
      this.premiumProductsNavigatorProvider = DoubleCheck.provider(SideMenuRequestFactory.create(appModuleParam, this.M2_2, this.w7_2, this.x7_2, AppModule_ProvidesPremiumProductsRequestsFactory.create(appModuleParam)));
      this.a8_2 = DoubleCheck.provider(AppModule_ProvidesUserLocationSourceFactory.create(appModuleParam, this.x));
      this.b8_2 = DoubleCheck.provider(AppModule_ProvidesCoverageMapDataSourceFactory.create(appModuleParam));
      this.c8_2 = DoubleCheck.provider(AppModule_ProvidesBackgroundScansHandlerFactory.create(appModuleParam, this.w3_2));
      this.d8_2 = DoubleCheck.provider(AppModule_ProvidesAppPermissionsManagerProxyFactory.create(appModuleParam, this.f5_2));
      this.e8_2 = DoubleCheck.provider(AppModule_ProvidesUserCoverageCarrierProviderFactory.create(appModuleParam, this.d_3, this.w_2, this.I));
      this.f8_2 = DoubleCheck.provider(AppModule_ProvidesPermissionsInteractorFactory.create(appModuleParam, this.W7_2, this.f5_2));
      this.g8_2 = DoubleCheck.provider(AppModule_ProvidesPermissionsPresenterFactory.create(appModuleParam, this.f8_2));
      this.h8_2 = DoubleCheck.provider(AppModule_ProvidesPermissionUserIntentsFactory.create(appModuleParam, this.f5_2, this.W7_2));
      this.i8_2 = DoubleCheck.provider(AppModule_ProvidesPermissionViewFactory.create(appModuleParam, this.g8_2, this.h8_2, this.h7_2));
    }

    /**
     * Runs second. It reads d_3, i_3, w_2, A, z, g_3, k_3 and f_3 from initialize and sets B
     * through Z. Of these, G, H, I, W and Y feed many later methods.
     */
    private void initialize2(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      this.B = DoubleCheck.provider(AppModule_ProvidesActiveSubscriptionMonitorFactory.create(appModuleParam, this.d_3, this.i_3, this.w_2));
      this.C_2 = DoubleCheck.provider(AppModule_ProvidesCombinedActiveCellNetworkChangeMonitorFactory.create(appModuleParam, this.B, this.w_2, this.i_3));
      this.D = DoubleCheck.provider(AppModule_ProvidesServiceStateMonitorFactory.create(appModuleParam, this.d_3, this.C_2));
      this.E = DoubleCheck.provider(AppModule_ProvidesTelephonyDisplayInfoMonitorFactory.create(appModuleParam, this.d_3, this.i_3, this.w_2));
      // B, C_2, D, E, F and G form a chain in this order: F needs A, D and E, and G needs all of
      // those plus F.
      this.F = DoubleCheck.provider(AppModule_ProvidesTelephonyNetworkTypeOverrideFactory.create(appModuleParam, this.d_3, this.A, this.D, this.E));
      this.G = DoubleCheck.provider(AppModule_ProvidesConnectivityConnectivityMonitorFactory.create(appModuleParam, this.d_3, this.A, this.D, this.E, this.F));
      this.H = DoubleCheck.provider(AppModule_ProvidesConnectivityChangeCoordinatorFactory.create(appModuleParam, this.G));
      this.I = DoubleCheck.provider(AppModule_ProvidesConfigurationHandlerFactory.create(appModuleParam, this.g_3));
      this.J = DoubleCheck.provider(AppModule_ProvidesIspManagerImplFactory.create(appModuleParam, this.H, this.I));
      // K comes from VpnModule but depends on J, which is built from two AppModule providers
      // just above. K is the object S0() returns.
      this.K = DoubleCheck.provider(VpnModule_ProvidesSpeedtestVpnIspManagerFactory.create(accountModuleParam, this.J));
      this.L_2 = DoubleCheck.provider(AppUiModule_ProvidesO2NetworkProviderEventAdapterFactory.create(appUiModuleParam, this.z, this.K));
      // M_2 through X come from NetworkStatusModule. Only R and X also take AppModule providers
      // (k_3 and W), so W must be set before X.
      this.M_2 = DoubleCheck.provider(NetworkStatusModule_ProvidesHttpClientFactoryFactory.create(networkStatusModuleParam));
      this.N_2 = DoubleCheck.provider(NetworkStatusModule_ProvidesHttpClientProviderFactory.create(networkStatusModuleParam, this.M_2));
      this.O_2 = DoubleCheck.provider(NetworkStatusModule_ProvidesDateTimeProviderFactory.create(networkStatusModuleParam));
      this.P_2 = DoubleCheck.provider(NetworkStatusModule_ProvidesDOHRequestFactoryFactory.create(networkStatusModuleParam, this.N_2, this.O_2));
      this.Q_2 = DoubleCheck.provider(NetworkStatusModule_ProvidesProbeExecutorFactory.create(networkStatusModuleParam, this.P_2, this.O_2));
      this.R = DoubleCheck.provider(NetworkStatusModule_ProvidesNetworkStatusConfigManagerFactory.create(networkStatusModuleParam, this.k_3));
      this.S_2 = DoubleCheck.provider(NetworkStatusModule_ProvidesNetworkStatusConfigProviderFactory.create(networkStatusModuleParam, this.R));
      this.T_2 = DoubleCheck.provider(NetworkStatusModule_ProvidesDispatcherProviderFactory.create(networkStatusModuleParam));
      this.U = DoubleCheck.provider(NetworkStatusModule_ProvidesNetworkStatusEngineFactory.create(networkStatusModuleParam, this.Q_2, this.S_2, this.N_2, this.T_2));
      this.V = DoubleCheck.provider(NetworkStatusModule_ProvidesNetworkStatusFactory.create(networkStatusModuleParam, this.U));
      this.W = DoubleCheck.provider(AppModule_ProvidesDispatcherProviderFactory.create(appModuleParam));
      this.X = DoubleCheck.provider(NetworkStatusModule_ProvidesNetworkStatusMetricProviderFactory.create(networkStatusModuleParam, this.V, this.W));
      this.Y = DoubleCheck.provider(AppModule_ProvidesAppVisibilityDetectorFactory.create(appModuleParam, this.f_3));
      // Z is the StUserAccessStore returned by s2(), and it is an input of p0 in initialize3.
      this.Z = DoubleCheck.provider(VpnModule_ProvidesVpnUserAccessStoreFactory.create(accountModuleParam, this.k_3));
    }

    /**
     * Runs twentieth. It reads D6_2 and y6_2 from initialize16, u5_2 from initialize14 and v0 from
     * initialize3.
     */
    private void initialize20(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      // The outage tab reads indicatorReportApi() as IndicatorReportApi, which IndicatorReporter implements.
      this.j8_2 = DoubleCheck.provider((Provider<com.dranenor.downdetectorcore.business.report.IndicatorReportApi>) () -> new com.dranenor.downdetectorcore.business.report.IndicatorReporter(
          (com.dranenor.downdetectorcore.data.repository.IndicatorRepository) D6_2.get(), (com.dranenor.downdetectorcore.extras.DisposableScope) y6_2.get()));
      this.k8_2 = DoubleCheck.provider(DowndetectorModule_ProvidesSendSiteDetailsViewStatisticsUseCaseFactory.create(downdetectorModuleParam, this.n6_2, this.y6_2));
      this.l8_2 = DoubleCheck.provider(DowndetectorModule_ProvidesSearchInSiteListUseCaseFactory.create(downdetectorModuleParam, this.n6_2, this.y6_2));
      this.m8_2 = DoubleCheck.provider(DowndetectorModule_ProvidesDowndetectorPushPermissionDelegateFactory.create(downdetectorModuleParam, this.d5_2, this.w_2, this.g5_2, this.f5_2));
      this.n8_2 = DoubleCheck.provider(DowndetectorModule_ProvidesDowndetectorPrefsFactory.create(downdetectorModuleParam, this.k_3, this.A5_2));
      // Read only by the outage tab's interactor generation (DaggerDowndetectorComponent2).
      this.reportIndicatorForSiteUseCaseProvider = DoubleCheck.provider(DowndetectorModule_ProvidesReportIndicatorForSiteUseCaseFactory.create(downdetectorModuleParam, this.D6_2, this.y6_2));
      this.downdetectorDialogManagerProvider = DoubleCheck.provider(DowndetectorModule_ProvidesDowndetectorDialogManagerFactory.create(downdetectorModuleParam, this.A5_2, this.m8_2, this.x6_2, this.y6_2));
      this.o8_2 = DoubleCheck.provider(DowndetectorModule_ProvidesExtrasSourceFactory.create(downdetectorModuleParam, this.n8_2));
      // The outage screens read siteRefresher() and favoritesDialogManager() as SiteRefresher and
      // FavoritesDialogManager: SiteRefreshInteractor and FavoritesDialogPresenter, over the same
      // site list, favourites and scope as the rest of the outage graph.
      this.siteRefresherProvider = DoubleCheck.provider((Provider<com.dranenor.downdetectorcore.business.sitelist.SiteRefresher>) () -> new com.dranenor.downdetectorcore.business.sitelist.SiteRefreshInteractor(
          (com.dranenor.downdetectorcore.business.sitelist.SiteListLoader) z6_2.get(), (com.dranenor.downdetectorcore.business.sitedetail.SiteDetailUseCase) I6_2.get(),
          (com.dranenor.downdetectorcore.data.repository.SiteRepository) n6_2.get(), (com.dranenor.downdetectorcore.data.repository.IndicatorRepository) D6_2.get(),
          (com.dranenor.downdetectorcore.data.repository.HeatmapRepository) H6_2.get(), (com.dranenor.downdetectorcore.extras.DisposableScope) y6_2.get()));
      this.p8_2 = DoubleCheck.provider((Provider<com.dranenor.downdetectorcore.business.favorites.FavoritesDialogManager>) () -> new com.dranenor.downdetectorcore.business.favorites.FavoritesDialogPresenter(
          (com.dranenor.downdetectorcore.extras.DowndetectorFlags) A5_2.get(), (com.dranenor.downdetectorcore.business.favorites.DowndetectorPushPermissionDelegate) m8_2.get(),
          (com.dranenor.downdetectorcore.business.favorites.FavoritesController) x6_2.get(), (com.dranenor.downdetectorcore.business.sitelist.SiteListLoader) z6_2.get(),
          (com.dranenor.downdetectorcore.business.sitelist.SiteRefresher) siteRefresherProvider.get(), (com.dranenor.downdetectorcore.extras.ExtrasSource) o8_2.get(),
          (com.dranenor.downdetectorcore.extras.DowndetectorFeatureManager) Q6_2.get(), (com.dranenor.downdetectorcore.extras.ExtrasKeyStore) w6_2.get(),
          (com.dranenor.downdetectorcore.extras.DisposableScope) y6_2.get()));
      this.q8_2 = DoubleCheck.provider(AppModule_ProvidesAccountUserConfirmationPromptManagerFactory.create(appModuleParam));
      this.r8_2 = DoubleCheck.provider(AppModule_ProvidesResultListModelFactory.create(appModuleParam));
      this.s8_2 = DoubleCheck.provider(AppModule_ProvidesNotificationPermissionManagerLifeCycleFactory.create(appModuleParam, this.u5_2));
      this.t8_2 = DoubleCheck.provider(NetworkStatusModule_ProvidesNetworkStatusPolicyFactory.create(networkStatusModuleParam, this.V, this.y5_2, this.G, this.R));
      this.u8_2 = DoubleCheck.provider(AppModule_ProvidesDowndetectorMiniOnboardingAnalyticsFactory.create(appModuleParam));
      this.v8_2 = DoubleCheck.provider(AppModule_ProvidesDDPushNotificationManagerFactory.create(appModuleParam, this.B6_2));
      this.w8_2 = DoubleCheck.provider(AppModule_ProvidesDDPushFcmServiceHelperFactory.create(appModuleParam, this.d_3));
      this.x8_2 = DoubleCheck.provider(CardsModule_ProvideWebviewCardConfigFactory.create(cardsModuleParam, this.i4_2));
      this.y8_2 = DoubleCheck.provider(CardsModule_ProvidesAdsFreeAdapterDelegateFactory.create(cardsModuleParam, this.a3_2));
      this.l4_2 = DoubleCheck.provider(CardsModule_ProvideSurveyManagerDelegateImplFactory.create(cardsModuleParam, this.r4_2));
      this.m4_2 = DoubleCheck.provider(CardsModule_ProvidesAdsFreeAdapterFactory.create(cardsModuleParam, this.y8_2));
      this.z8_2 = DoubleCheck.provider(AppModule_ProvideCardsDisplayLayoutFactory.create(appModuleParam, this.d_3));
      this.A8_2 = DoubleCheck.provider(CardsModule_ProvidesWebPreviewCacheFactory.create(cardsModuleParam));
      this.B8_2 = DoubleCheck.provider(CardsModule_ProvideCardsHttpFactoryFactory.create(cardsModuleParam));
      this.C8_2 = DoubleCheck.provider(CardsModule_ProvidesWebPreviewApiFactory.create(cardsModuleParam, this.B8_2));
      this.D8_2 = DoubleCheck.provider(CardsModule_ProvidesWebviewCardAnalyticFactory.create(cardsModuleParam));
      this.E8_2 = DoubleCheck.provider(CardsModule_ProvidesWebviewManagerFactory.create(cardsModuleParam, this.A8_2, this.C8_2, this.D8_2));
      // F8_2, returned by topOutageStore(), is the top-outage manager N6_2: the manager is the store.
      this.F8_2 = this.N6_2;
      this.G8 = DoubleCheck.provider(AppModule_ProvidesSocialSignInProviderLifecycleFactory.create(appModuleParam, this.v0));
      this.H8_2 = DoubleCheck.provider(CardsModule_ProvidesUserPrefsAdapterDelegateFactory.create(cardsModuleParam, this.N0));
    }

    /**
     * Runs last. It reads R0 from initialize4, M5_2 from initialize14, Q5_2 from initialize15 and
     * H8_2 from initialize20.
     */
    private void initialize21(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      this.I8_2 = DoubleCheck.provider(CardsModule_ProvidesUserPrefsAdapterFactory.create(cardsModuleParam, this.H8_2));
      this.J8_2 = DoubleCheck.provider(CardsModule_ProvidePerformanceDirectoryAPIFactory.create(cardsModuleParam, this.B8_2));
      this.K8_2 = DoubleCheck.provider(CardsModule_ProvidesCompareResultsCacheFactory.create(cardsModuleParam));
      this.L8_2 = DoubleCheck.provider(CardsModule_ProvidesCompareResultsAnalyticsFactory.create(cardsModuleParam));
      this.M8_2 = DoubleCheck.provider(CardsModule_ProvidesCompareResultsManagerFactory.create(cardsModuleParam, this.k4_2, this.J8_2, this.Q5_2, this.K8_2));
      this.compareResultsPresentationPolicyProvider = DoubleCheck.provider(CardsModule_ProvidesCompareResultsPresentationPolicyFactory.create(cardsModuleParam, this.M8_2, this.L8_2));
      DelegateFactory.setDelegate(this.p4_2, DoubleCheck.provider(CardsModule_ProvidesCardsManagerFactory.create(cardsModuleParam, this.k4_2, this.compareResultsPresentationPolicyProvider, this.x8_2)));
      this.N8_2 = DoubleCheck.provider(CardsModule_ProvidesCardsDialogManagerFactory.create(cardsModuleParam, this.M5_2));
      this.O8_2 = DoubleCheck.provider(AppModule_ProvidesPersonalBestAnalyticsFactory.create(appModuleParam, this.R0));
      this.P8_2 = this.B4_2;
    }

    /**
     * Runs third. It reads d_3, w_2, x and k_3 from initialize and W from initialize2, and sets a0
     * through y0.
     */
    private void initialize3(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      // a0 from NetworkModule is also the input of a1 in initialize5.
      this.a0 = DoubleCheck.provider(NetworkModule_InterceptorsFactory.create(networkModuleParam, this.d_3));
      this.b0 = DoubleCheck.provider(VpnModule_ProvidesSpeedtestUserApiClientFactory.create(accountModuleParam, this.a0));
      this.c0 = DoubleCheck.provider(VpnModule_ProvidesVpnApiProviderFactory.create(accountModuleParam, this.b0));
      this.d0 = DoubleCheck.provider(AppModule_ProvidesAndroidIdDataSourceFactory.create(appModuleParam));
      this.e0 = DoubleCheck.provider(AppModule_ProvidesKeyguardManagerFactory.create(appModuleParam, this.d_3));
      this.f0 = DoubleCheck.provider(AppModule_ProvidesStorageReport_FactoryFactory.create(appModuleParam, this.d_3));
      this.g0 = DoubleCheck.provider(AppModule_ProvidesRootedDeviceCheckerFactory.create(appModuleParam, this.d_3));
      this.h0 = DoubleCheck.provider(AppModule_ProvidesLegacyDeviceIdDataSourceFactory.create(appModuleParam, this.d_3));
      this.i0 = DoubleCheck.provider(AppModule_ProvidesBuildInfoManagerFactory.create(appModuleParam));
      this.j0 = DoubleCheck.provider(AppModule_ProvidesDeviceIdManagerFactory.create(appModuleParam));
      this.k0 = DoubleCheck.provider(AppModule_ProvidesAutomationUsageDataSourceImplFactory.create(appModuleParam, this.k_3));
      this.l0 = DoubleCheck.provider(AppModule_ProvidesZendeskUserPrefsFactory.create(appModuleParam, this.k_3));
      // m0 joins ten providers, nine of them set just above, so it must stay after k0.
      this.m0 = DoubleCheck.provider(AppModule_ProvidesDeviceReport_FactoryFactory.create(appModuleParam, this.d_3, this.w_2, this.d0, this.e0, this.f0, this.g0, this.h0, this.i0, this.j0, this.k0));
      this.n0 = DoubleCheck.provider(AppModule_ProvidesBackgroundLocationRefresherFactory.create(appModuleParam, this.x));
      this.o0 = DoubleCheck.provider(DowndetectorPushModule_ProvidesFcmTokenManagerFactory.create(downdetectorPushModuleParam));
      // p0 needs Z from initialize2 and o0 from the DowndetectorPushModule on the line above. It is what T()
      // returns, and it feeds i3_2, t4_2 and B5_2 in later methods.
      this.p0 = DoubleCheck.provider(VpnModule_ProvidesAccountManagerFactory.create(accountModuleParam, this.Z, this.c0, this.m0, this.n0, this.o0));
      this.q0 = DoubleCheck.provider(AppModule_ProvidesAccountCredentialsDataSourceFactory.create(appModuleParam));
      this.r0_2 = DoubleCheck.provider(AppModule_ProvidesAccountCredentialsRepositoryFactory.create(appModuleParam, this.q0));
      this.s0 = DoubleCheck.provider(VpnModule_ProvidesUserApiProviderFactory.create(accountModuleParam, this.c0));
      this.t0 = DoubleCheck.provider(AppModule_ProvidesNonceHelperFactory.create(appModuleParam, this.s0, this.m0, this.o0, this.W));
      this.u0 = DoubleCheck.provider(AppModule_ProvidesCredentialManagerFactory.create(appModuleParam, this.d_3));
      this.v0 = DoubleCheck.provider(AppModule_ProvidesGoogleSignInProviderFactory.create(appModuleParam, this.u0));
      this.w0 = DoubleCheck.provider(AppModule_ProvidesSocialSignInProviderFactory.create(appModuleParam, this.v0));
      this.x0 = DoubleCheck.provider(AppModule_ProvideSubscribeNewsletterRepositoryFactory.create(appModuleParam));
      // y0 joins six providers. It is read again by initialize4, 13, 14, 16, 17 and 18 and
      // returned by i3().
      this.y0 = DoubleCheck.provider(AppModule_ProvidesAccountSignInManagerFactory.create(appModuleParam, this.p0, this.r0_2, this.t0, this.w0, this.W, this.x0));
    }

    /**
     * Each accessor returns the object behind its field, cast from the raw Provider; a mismatched
     * type fails only at the call.
     */
    @Override
    public com.dranenor.speedtest.app.AppVersionManager appVersionManager() {
      return (com.dranenor.speedtest.app.AppVersionManager) p1.get();
    }

    @Override
    public com.dranenor.networkstatus.business.config.NetworkStatusConfig networkStatusConfig() {
      return (com.dranenor.networkstatus.business.config.NetworkStatusConfig) S_2.get();
    }

    /**
     * A1() and V() both return F, but from different providers (d7_2 here, Z6_2 in V()), so they
     * are different objects. Callers must choose by accessor, not by type.
     */
    @Override
    public com.dranenor.speedtest.app.userprompt.SilenceableUserPromptFeed pausablePromptFeed() {
      return (com.dranenor.speedtest.app.userprompt.SilenceableUserPromptFeed) d7_2.get();
    }

    @Override
    public com.dranenor.mobile4.views.permission.PermissionsPresenter permissionPromptView() {
      return (com.dranenor.mobile4.views.permission.PermissionsPresenter) g8_2.get();
    }

    @Override
    public android.app.Application application() {
      return (android.app.Application) c_3.get();
    }

    @Override
    public com.dranenor.mobile4.app.analytics.EotNotificationTracker eotNotificationTracker() {
      return (com.dranenor.mobile4.app.analytics.EotNotificationTracker) q5_2.get();
    }

    @Override
    public com.dranenor.downdetectorcore.business.favorites.DowndetectorPushPermissionDelegate favoritesPermissions() {
      return (com.dranenor.downdetectorcore.business.favorites.DowndetectorPushPermissionDelegate) m8_2.get();
    }

    @Override
    public com.dranenor.downdetectorcore.business.report.IndicatorReportApi indicatorReportApi() {
      return (com.dranenor.downdetectorcore.business.report.IndicatorReportApi) j8_2.get();
    }

    @Override
    public com.dranenor.commoncardsframework.survey.SurveyManagerDelegate surveyDelegate() {
      return (com.dranenor.commoncardsframework.survey.SurveyManagerDelegate) E5_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.downdetector.DownDetectorRepository downDetectorRepository() {
      return (com.dranenor.mobile4.app.data.downdetector.DownDetectorRepository) appDataSourceProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.video.test.UserVideoTestErrorCoordinator userVideoTestErrorCoordinator() {
      return (com.dranenor.mobile4.screens.main.video.test.UserVideoTestErrorCoordinator) F4.get();
    }

    @Override
    public com.dranenor.downdetectorcore.business.statistics.SendSiteDetailsViewStatisticsUseCase statisticsUseCase() {
      return (com.dranenor.downdetectorcore.business.statistics.SendSiteDetailsViewStatisticsUseCase) k8_2.get();
    }

    @Override
    public com.dranenor.mobile4.views.permission.PermissionView permissionPromptController() {
      return (com.dranenor.mobile4.views.permission.PermissionView) i8_2.get();
    }

    @Override
    public com.dranenor.commoncardsframework.webview.WebviewCardAnalytic webViewLauncher() {
      return (com.dranenor.commoncardsframework.webview.WebviewCardAnalytic) D8_2.get();
    }

    @Override
    public com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK otPublishersHeadlessSdk() {
      return (com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK) C3_2.get();
    }

    /**
     * D2(), J() and g() all return userprompt.l, backed by three separate providers (L7_2, a7_2
     * and U2_2), so each gives its own instance.
     */
    @Override
    public com.dranenor.speedtest.app.userprompt.FeedbackPromptManager userPromptManager() {
      return (com.dranenor.speedtest.app.userprompt.FeedbackPromptManager) L7_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.accounts.AccountCredentialsRepository accountCredentialsRepository() {
      return (com.dranenor.mobile4.app.data.accounts.AccountCredentialsRepository) r0_2.get();
    }

    @Override
    public com.dranenor.speedtest.nativead.google.DfpRequestHelper googleNativeAdLoader() {
      return (com.dranenor.speedtest.nativead.google.DfpRequestHelper) l7_2.get();
    }

    @Override
    public com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator networkMonitor() {
      return (com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator) H.get();
    }

    @Override
    public void inject(com.dranenor.mobile4.app.data.SubmitFeedbackService service) {
      injectSubmitFeedbackService(service);
    }

    @Override
    public com.dranenor.speedtest.consumermapssdk.data.UserLocationSource consumerMapsData() {
      return (com.dranenor.speedtest.consumermapssdk.data.UserLocationSource) a8_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.network.O2RatingNetworkService networkV2() {
      return (com.dranenor.mobile4.app.data.network.O2RatingNetworkService) n7_2.get();
    }

    @Override
    public com.dranenor.speedtest.video.litereport.VideoTestLiteReportBuilder testVideoEventSource() {
      return (com.dranenor.speedtest.video.litereport.VideoTestLiteReportBuilder) N7_2.get();
    }

    @Override
    public com.dranenor.downdetectorcore.business.sitelist.SiteSearch siteSearch() {
      return (com.dranenor.downdetectorcore.business.sitelist.SiteSearch) l8_2.get();
    }

    @Override
    public com.dranenor.downdetectorcore.extras.DateTimeProvider dateTimeProvider() {
      return (com.dranenor.downdetectorcore.extras.DateTimeProvider) j6_2.get();
    }

    @Override
    public com.dranenor.speedtestengine.ConfigCallParameterCollector engineSettings() {
      // Z0 has no DoubleCheck, so consecutive calls may return different objects.
      return (com.dranenor.speedtestengine.ConfigCallParameterCollector) Z0.get();
    }

    @Override
    public void inject(com.dranenor.speedtestengine.reporting.bgreports.NetworkConnectJobService service) {
      injectNetworkConnectJobService(service);
    }

    @Override
    public com.dranenor.speedtest.video.VideoResultShareIntentManager videoShareStore() {
      return (com.dranenor.speedtest.video.VideoResultShareIntentManager) P7_2.get();
    }

    @Override
    public com.dranenor.speedtest.view.FontManager fontManager() {
      return (com.dranenor.speedtest.view.FontManager) Y6_2.get();
    }

    @Override
    public com.dranenor.speedtest.app.userprompt.UserPromptFeed promptFeed() {
      return (com.dranenor.speedtest.app.userprompt.UserPromptFeed) j7_2.get();
    }

    @Override
    public com.dranenor.speedtest.consumermapssdk.prompt.BackgroundScansHandler mapsPromptManager() {
      return (com.dranenor.speedtest.consumermapssdk.prompt.BackgroundScansHandler) c8_2.get();
    }

    @Override
    public com.dranenor.commoncardsframework.mainview.CardsDisplayLayout mainViewState2() {
      return (com.dranenor.commoncardsframework.mainview.CardsDisplayLayout) z8_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.onboarding.OnboardingStore onboardingStore() {
      return (com.dranenor.mobile4.app.data.onboarding.OnboardingStore) E3_2.get();
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject subject() {
      return (io.reactivex.subjects.BehaviorSubject) B7_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.onboarding.OnboardingStore2 onboardingStore2() {
      return (com.dranenor.mobile4.app.data.onboarding.OnboardingStore2) c5_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.MainView.Interactor mainPresenter() {
      return (com.dranenor.mobile4.screens.main.MainView.Interactor) z7_2.get();
    }

    @Override
    public com.dranenor.speedtest.app.userprompt.FeedbackPromptManager userPromptManager2() {
      return (com.dranenor.speedtest.app.userprompt.FeedbackPromptManager) a7_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.downdetector.DowndetectorInitializable downdetectorInitializable() {
      return (com.dranenor.mobile4.screens.main.downdetector.DowndetectorInitializable) U6_2.get();
    }

    @Override
    public com.dranenor.speedtest.app.AppVersionManager appVersionManager2() {
      return (com.dranenor.speedtest.app.AppVersionManager) p1.get();
    }

    @Override
    public com.dranenor.commoncardsframework.mainview.CardsManager cardsManager() {
      return (com.dranenor.commoncardsframework.mainview.CardsManager) p4_2.get();
    }

    @Override
    public com.dranenor.speedtest.app.net.override.TelephonyNetworkTypeOverride networkOverrideSource() {
      return (com.dranenor.speedtest.app.net.override.TelephonyNetworkTypeOverride) F.get();
    }

    @Override
    public com.dranenor.speedtest.video.VideoTestResultManager videoTestRunner() {
      return (com.dranenor.speedtest.video.VideoTestResultManager) J4_2.get();
    }

    @Override
    public com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator downdetectorNavigator() {
      return (com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator) V5_2.get();
    }

    @Override
    public com.dranenor.mobile4.views.permission.PermissionUserIntents choicePromptDialogRenderer() {
      return (com.dranenor.mobile4.views.permission.PermissionUserIntents) h8_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.privacy.OneTrustConfig privacyManager() {
      return (com.dranenor.mobile4.app.privacy.OneTrustConfig) D3_2.get();
    }

    @Override
    public com.dranenor.speedtestengine.ConfigurationManager engineScheduler() {
      return (com.dranenor.speedtestengine.ConfigurationManager) i1.get();
    }

    @Override
    public void inject(com.dranenor.mobile4.screens.main.MainActivity activity) {
      injectMainActivity(activity);
    }

    @Override
    public com.dranenor.speedtestengine.reporting.bgreports.BGReportManager bgReportManager() {
      return (com.dranenor.speedtestengine.reporting.bgreports.BGReportManager) w3_2.get();
    }

    @Override
    public com.dranenor.speedtestengine.config.ConfigurationHandler configationManager() {
      return (com.dranenor.speedtestengine.config.ConfigurationHandler) I.get();
    }

    @Override
    public com.dranenor.speedtestengine.SpeedTestEngine speedTestEngine() {
      return (com.dranenor.speedtestengine.SpeedTestEngine) u.get();
    }

    @Override
    public com.dranenor.commoncardsframework.adapters.UserPrefsAdapter adapterItems() {
      return (com.dranenor.commoncardsframework.adapters.UserPrefsAdapter) I8_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.notifications.EotNotificationManager indicatorNotificationController() {
      return (com.dranenor.mobile4.screens.main.notifications.EotNotificationManager) r5_2.get();
    }

    @Override
    public com.dranenor.speedtest.video.VideoAnalyticsManager reporting() {
      return (com.dranenor.speedtest.video.VideoAnalyticsManager) y4_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.UserTestOptionsDataSource networkStateTracker() {
      return (com.dranenor.mobile4.app.data.UserTestOptionsDataSource) D2_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.sidemenu.results.main.ResultListModel resultsNavigator() {
      return (com.dranenor.mobile4.screens.main.sidemenu.results.main.ResultListModel) r8_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.permission.PermissionRequestManager permissionRequestManager() {
      return (com.dranenor.mobile4.app.permission.PermissionRequestManager) f5_2.get();
    }

    // Multibound set with a single contributed provider.
    SetFactory createSetFactory(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      // The counts are 1 single-value provider and 0 collection providers. Change them together
      // with the addProvider calls below.
      SetFactory.Builder builder = SetFactory.builder(1, 0);
      // Reads the field directly, so u4_2 must already be set; initialize12 assigns it on the line
      // before this method is called.
      builder.addProvider(u4_2);
      return builder.build();
    }

    @Override
    public com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestResultManager personalBestSource() {
      return (com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestResultManager) Q0.get();
    }

    @Override
    public com.dranenor.speedtest.purchase.PurchaseManager purchaseManager() {
      return (com.dranenor.speedtest.purchase.PurchaseManager) i3_2.get();
    }

    @Override
    public com.dranenor.commoncardsframework.survey.SurveyManager surveyAnswerSink() {
      return (com.dranenor.commoncardsframework.survey.SurveyManager) F5_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.survey.TestResultSurveyPolicy surveyStateManager() {
      return (com.dranenor.mobile4.app.data.survey.TestResultSurveyPolicy) r4_2.get();
    }

    @Override
    public com.dranenor.commoncardsframework.adapters.AdsFreeListener adsFreeListener() {
      return (com.dranenor.commoncardsframework.adapters.AdsFreeListener) m4_2.get();
    }

    @Override
    public com.dranenor.commoncardsframework.personalBest.CardsDialogManager personalBestManager() {
      return (com.dranenor.commoncardsframework.personalBest.CardsDialogManager) N8_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.downdetector.DDSubscriptionRepository ddSubscriptionRepository() {
      return (com.dranenor.mobile4.app.data.downdetector.DDSubscriptionRepository) t4_2.get();
    }

    @Override
    public com.dranenor.speedtestengine.reporting.data.legacy.LegacyReportCollector legacyReportCollector() {
      return (com.dranenor.speedtestengine.reporting.data.legacy.LegacyReportCollector) U0.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.VideoPrefsManager videoTabEnticementController() {
      return (com.dranenor.mobile4.screens.main.VideoPrefsManager) H4_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.permission.PermissionPolicyManagerLifecycle permissionStateStore() {
      return (com.dranenor.mobile4.app.permission.PermissionPolicyManagerLifecycle) X7_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.notifications.DDPushNotificationManager notificationsProvider() {
      return (com.dranenor.mobile4.screens.main.notifications.DDPushNotificationManager) v8_2.get();
    }

    /**
     * Sets nothing: an FcmService passed here receives no fields from this component.
     */
    @Override
    public void inject(com.dranenor.mobile4.app.data.fcm.FcmService service) {
    }

    @Override
    public com.dranenor.speedtest.video.VideoTestReportManager videoTestReportManager() {
      return (com.dranenor.speedtest.video.VideoTestReportManager) B4_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.onboarding.OnBoardingFlowManager onboardingFlowContract() {
      return (com.dranenor.mobile4.app.data.onboarding.OnBoardingFlowManager) j5_2.get();
    }

    /**
     * Same cached Context that most factories received through d_3.
     */
    @Override
    public android.content.Context context() {
      return (android.content.Context) d_3.get();
    }

    @Override
    public com.dranenor.networkstatus.main.NetworkStatusManager networkStatusController() {
      return (com.dranenor.networkstatus.main.NetworkStatusManager) V.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.notifications.NotificationPermissionManagerLifeCycle notificationPermissionLifecycle() {
      return (com.dranenor.mobile4.app.data.notifications.NotificationPermissionManagerLifeCycle) s8_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.network.IspManager ratingSource() {
      return (com.dranenor.mobile4.app.data.network.IspManager) K.get();
    }

    /**
     * S1(), h1() and u1() all return userprompt.P from M7_2, q8_2 and f7_2 respectively, which are
     * three distinct cached objects.
     */
    @Override
    public com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager userPromptRouter() {
      return (com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager) M7_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.accounts.results.share.ShareResultsIntentFactory resultShareService() {
      return (com.dranenor.mobile4.app.data.accounts.results.share.ShareResultsIntentFactory) O0.get();
    }

    @Override
    public com.dranenor.speedtest.vpn.AccountManager accountManager() {
      return (com.dranenor.speedtest.vpn.AccountManager) p0.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.sidemenu.createaccount.SubscribeNewsletterRepository subscribeNewsletterRepository() {
      return (com.dranenor.mobile4.screens.main.sidemenu.createaccount.SubscribeNewsletterRepository) x0.get();
    }

    @Override
    public com.dranenor.speedtest.ads.PrebidAdsManager prebidInitializer() {
      return (com.dranenor.speedtest.ads.PrebidAdsManager) P3_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.rating.RatingsFlowManager ratingPromptManager() {
      return (com.dranenor.mobile4.screens.main.rating.RatingsFlowManager) J7_2.get();
    }

    @Override
    public com.dranenor.speedtest.purchase.PurchaseDataSource purchaseDataSource() {
      return (com.dranenor.speedtest.purchase.PurchaseDataSource) p7_2.get();
    }

    @Override
    public com.dranenor.speedtest.video.VideoTestHarness videoResultStore() {
      return (com.dranenor.speedtest.video.VideoTestHarness) A4_2.get();
    }

    @Override
    public com.dranenor.downdetectorcore.business.sitedetail.GetSiteDetailsUseCase siteDetailUseCase() {
      return (com.dranenor.downdetectorcore.business.sitedetail.GetSiteDetailsUseCase) I6_2.get();
    }

    @Override
    public com.dranenor.speedtestengine.reporting.ReportVpnInfo reportSaver() {
      return (com.dranenor.speedtestengine.reporting.ReportVpnInfo) X0.get();
    }

    @Override
    public com.dranenor.speedtest.app.userprompt.SilenceableUserPromptFeed pausablePromptFeed2() {
      return (com.dranenor.speedtest.app.userprompt.SilenceableUserPromptFeed) Z6_2.get();
    }

    /**
     * No provider sits in front of this call, so providesDeviceType runs on appModule with the cached Context
     * every time appSession() is called and nothing is reused between calls.
     */
    @Override
    public com.dranenor.mobile4.app.DeviceType appSession() {
      return AppModule_ProvidesDeviceTypeFactory.providesDeviceType(appModule, (Context) d_3.get());
    }

    @Override
    public com.dranenor.mobile4.app.data.fcm.FcmTokenManager intentManager2() {
      return (com.dranenor.mobile4.app.data.fcm.FcmTokenManager) o0.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.accounts.signin.socialsignin.SocialSignInProviderLifecycle socialSignInProvider2() {
      return (com.dranenor.mobile4.app.data.accounts.signin.socialsignin.SocialSignInProviderLifecycle) G8.get();
    }

    @Override
    public com.dranenor.mobile4.app.permission.PermissionsAccounting permissionsAccounting() {
      return (com.dranenor.mobile4.app.permission.PermissionsAccounting) d5_2.get();
    }

    @Override
    public com.dranenor.speedtest.bannerad.BannerAdLoader bannerAdLoader() {
      return (com.dranenor.speedtest.bannerad.BannerAdLoader) O2_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestDataSource sideMenuRequestDataSource() {
      return (com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestDataSource) w7_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.IntentFactory intentFactory() {
      return (com.dranenor.mobile4.screens.IntentFactory) L0.get();
    }

    @Override
    public com.dranenor.downdetectorcore.extras.ExtrasSource extrasSource() {
      return (com.dranenor.downdetectorcore.extras.ExtrasSource) o8_2.get();
    }

    @Override
    public com.dranenor.speedtest.app.permissions.PermissionChecker permissionChecker() {
      return (com.dranenor.speedtest.app.permissions.PermissionChecker) w_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.permission.PermissionsUtils permissionRequester2() {
      return (com.dranenor.mobile4.app.permission.PermissionsUtils) g5_2.get();
    }

    @Override
    public void inject(AppInitializationManagerProxy instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(AppInitializationProxy instance) {
      instance.appInitializationManager = (AppInitializationManager) this.X6_2.get();
    }

    @Override
    public com.dranenor.downdetectorcore.business.favorites.FavoritesDialogManager favoritesDialogManager() {
      return (com.dranenor.downdetectorcore.business.favorites.FavoritesDialogManager) p8_2.get();
    }

    @Override
    public com.dranenor.commoncardsframework.topOutage.TopOutageManager topOutageController() {
      return (com.dranenor.commoncardsframework.topOutage.TopOutageManager) N6_2.get();
    }

    @Override
    public com.dranenor.speedtest.purchase.BillingClient billingClient() {
      return (com.dranenor.speedtest.purchase.BillingClient) t7_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardsAnalyticsManager cardsAnalyticsTracker() {
      return (com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardsAnalyticsManager) L5_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.homescreen.HomeScreenManager homeScreenManager() {
      return (com.dranenor.mobile4.app.homescreen.HomeScreenManager) Q4_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.Initializable initializable() {
      return (com.dranenor.mobile4.app.Initializable) C4_2.get();
    }

    @Override
    public com.dranenor.speedtestengine.CurrentLocationManager sessionMonitor() {
      return (com.dranenor.speedtestengine.CurrentLocationManager) x.get();
    }

    @Override
    public com.dranenor.speedtest.app.userprompt.RemovableUserPromptFeed replaceablePromptFeed() {
      return (com.dranenor.speedtest.app.userprompt.RemovableUserPromptFeed) b7_2.get();
    }

    /**
     * The cast from the raw RenderableLayer held by z to RenderableLayer<RSApp> is unchecked.
     */
    @Override
    public com.dranenor.mobile4.screens.main.RenderableLayer<com.dranenor.mobile4.screens.main.RSApp> renderableLayer() {
      return (com.dranenor.mobile4.screens.main.RenderableLayer<com.dranenor.mobile4.screens.main.RSApp>) z.get();
    }

    @Override
    public com.dranenor.speedtest.app.userprompt.InputTextConfirmationPromptManager inputTextPromptQueue() {
      return (com.dranenor.speedtest.app.userprompt.InputTextConfirmationPromptManager) e7_2.get();
    }

    @Override
    public com.dranenor.speedtest.purchase.PurchaseService purchaseService() {
      return (com.dranenor.speedtest.purchase.PurchaseService) V2_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.accounts.results.ResultsDataSource speedTestResultsRepository() {
      return (com.dranenor.mobile4.app.data.accounts.results.ResultsDataSource) I0.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.InstallReferrerManager installReferrerManager() {
      return (com.dranenor.mobile4.screens.main.InstallReferrerManager) P4_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.LLEducationalDialogPolicy loadedLatencyPrompt() {
      return (com.dranenor.mobile4.screens.main.LLEducationalDialogPolicy) R4_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.sidemenu.results.ResultsRxDbShim resultsDbShim() {
      return (com.dranenor.mobile4.screens.main.sidemenu.results.ResultsRxDbShim) F0.get();
    }

    @Override
    public com.dranenor.commoncardsframework.topOutage.TopOutageStore topOutageStore() {
      return (com.dranenor.commoncardsframework.topOutage.TopOutageStore) F8_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.BGReportManagerUserPrefs speedScaleStore() {
      return (com.dranenor.mobile4.app.data.BGReportManagerUserPrefs) h5_2.get();
    }

    @Override
    public com.dranenor.downdetectorcore.business.sitelist.SiteRefresher siteRefresher() {
      return (com.dranenor.downdetectorcore.business.sitelist.SiteRefresher) siteRefresherProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.IASplashManager mainScreenNavigator() {
      return (com.dranenor.mobile4.screens.main.IASplashManager) N4_2.get();
    }

    @Override
    public com.dranenor.speedtest.video.VideoTestAutoplayer videoConfig() {
      return (com.dranenor.speedtest.video.VideoTestAutoplayer) I4_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.UserPrefs appStateStore() {
      return (com.dranenor.mobile4.app.data.UserPrefs) N0.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.sidemenu.request.PremiumProductsNavigator premiumProductsNavigator() {
      return (com.dranenor.mobile4.screens.main.sidemenu.request.PremiumProductsNavigator) premiumProductsNavigatorProvider.get();
    }

    @Override
    public void inject(com.dranenor.mobile4.app.fgs.SpeedtestForegroundService service) {
      injectSpeedtestForegroundService(service);
    }

    @Override
    public com.dranenor.speedtestengine.reporting.AntiGamingSettings antiGamingSettings() {
      return (com.dranenor.speedtestengine.reporting.AntiGamingSettings) k0.get();
    }

    @Override
    public com.dranenor.speedtest.video.litereport.VideoTestLiteReportUploader liteReportUploader() {
      return (com.dranenor.speedtest.video.litereport.VideoTestLiteReportUploader) O7_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.DeepLinkChecker resultFilter() {
      return (com.dranenor.mobile4.screens.main.DeepLinkChecker) w5_2.get();
    }

    @Override
    public com.dranenor.commoncardsframework.personalBest.CardsDialogManagerDelegate personalBestStore() {
      return (com.dranenor.commoncardsframework.personalBest.CardsDialogManagerDelegate) N5_2.get();
    }

    @Override
    public com.dranenor.speedtestengine.reporting.BGReportTriggerManager reportTriggers() {
      return (com.dranenor.speedtestengine.reporting.BGReportTriggerManager) B3_2.get();
    }

    /**
     * Same instance that is injected into r, MainActivity and both job services.
     */
    @Override
    public AppInitializationManager appEnvironment() {
      return (AppInitializationManager) X6_2.get();
    }

    @Override
    public com.dranenor.speedtest.purchase.ReceiptSynchronizer purchaseEventSource() {
      return (com.dranenor.speedtest.purchase.ReceiptSynchronizer) j3_2.get();
    }

    @Override
    public com.dranenor.downdetectorcore.business.sitelist.SiteListLoader siteListLoader() {
      return (com.dranenor.downdetectorcore.business.sitelist.SiteListLoader) z6_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardsAnalytics cardsAnalytics() {
      return (com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardsAnalytics) J5_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.permission.PermissionPolicyManager amplifyTrackerUtils() {
      return (com.dranenor.mobile4.app.permission.PermissionPolicyManager) W7_2.get();
    }

    @Override
    public com.dranenor.speedtestengine.SpeedTestHandler speedTestHandler() {
      return (com.dranenor.speedtestengine.SpeedTestHandler) G2_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.logging.LoggingInitializer appLogger() {
      return (com.dranenor.mobile4.app.logging.LoggingInitializer) w4_2.get();
    }

    @Override
    public com.dranenor.app.ActivityMonitor activityMonitor() {
      return (com.dranenor.app.ActivityMonitor) f_3.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.downdetector.DowndetectorAppDataSource providesDowndetectorAppDataSource() {
      return (com.dranenor.mobile4.app.data.downdetector.DowndetectorAppDataSource) appDataSourceProvider.get();
    }

    @Override
    public com.dranenor.speedtest.downdetector.presentation.main.DowndetectorDisplayLayout providesDowndetectorDisplayLayout() {
      return (com.dranenor.speedtest.downdetector.presentation.main.DowndetectorDisplayLayout) S6_2.get();
    }

    @Override
    public com.dranenor.commoncardsframework.compareResults.PerformanceDirectoryConfigProvider compareResultsConfig() {
      return (com.dranenor.commoncardsframework.compareResults.PerformanceDirectoryConfigProvider) Q5_2.get();
    }

    @Override
    public com.dranenor.speedtest.app.userprompt.ChoicesConfirmationPromptManager choicePromptRouter() {
      return (com.dranenor.speedtest.app.userprompt.ChoicesConfirmationPromptManager) g7_2.get();
    }

    @Override
    public com.dranenor.speedtest.app.userprompt.FeedbackPromptManager userPromptManager3() {
      return (com.dranenor.speedtest.app.userprompt.FeedbackPromptManager) U2_2.get();
    }

    @Override
    public com.dranenor.speedtest.video.VideoTestEventSource videoTestEventSource() {
      return (com.dranenor.speedtest.video.VideoTestEventSource) P8_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.accounts.results.ResultsRepository resultsRepository() {
      return (com.dranenor.mobile4.app.data.accounts.results.ResultsRepository) P0.get();
    }

    @Override
    public com.dranenor.speedtest.ads.AdsManager adController() {
      return (com.dranenor.speedtest.ads.AdsManager) a3_2.get();
    }

    @Override
    public com.dranenor.downdetectorcore.business.pushNotification.PushNotificationUseCase pushSiteChecker() {
      return (com.dranenor.downdetectorcore.business.pushNotification.PushNotificationUseCase) K6_2.get();
    }

    @Override
    public com.dranenor.framework.FrameworkEvents getServiceRegistry() {
      return (com.dranenor.framework.FrameworkEvents) k7_2.get();
    }

    @Override
    public com.dranenor.downdetectorcore.business.favorites.signin.SignInStateSource signInStateSource() {
      return (com.dranenor.downdetectorcore.business.favorites.signin.SignInStateSource) signInStateSourceProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.ratings.analytics.RatingsAnalyticsEvents ratingsAnalyticsEvents() {
      return (com.dranenor.mobile4.app.data.ratings.analytics.RatingsAnalyticsEvents) H7_2.get();
    }

    @Override
    public com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager userPromptRouter2() {
      return (com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager) q8_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.resources.ResourceLoader resourceProvider() {
      return (com.dranenor.mobile4.app.resources.ResourceLoader) Q7_2.get();
    }

    @Override
    public com.dranenor.speedtestengine.SpeedTestEngine localSuiteSpeedTestEngine() {
      return (com.dranenor.speedtestengine.SpeedTestEngine) s_2.get();
    }

    @Override
    public com.dranenor.framework.AppScheduler appScheduler() {
      return (com.dranenor.framework.AppScheduler) g_3.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.maininternet.delegates.SurveyManagerDelegateImpl webViewClientFactory() {
      return (com.dranenor.mobile4.screens.main.maininternet.delegates.SurveyManagerDelegateImpl) l4_2.get();
    }

    @Override
    public com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesManager favoritesController() {
      return (com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesManager) x6_2.get();
    }

    @Override
    public com.dranenor.speedtest.store.AppDatabase appDatabase() {
      return (com.dranenor.speedtest.store.AppDatabase) z2_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager accountSignInManager() {
      return (com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager) y0.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.downdetector.FullTraceController fullTraceController() {
      return (com.dranenor.mobile4.screens.main.downdetector.FullTraceController) fullTraceControllerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.downdetector.dialogs.DowndetectorDialogAnalytics downdetectorDialogAnalytics() {
      return (com.dranenor.mobile4.screens.main.downdetector.dialogs.DowndetectorDialogAnalytics) u8_2.get();
    }

    @Override
    public com.dranenor.speedtest.consumermapssdk.prompt.permissions.AppPermissionsManagerProxy permissionPrompt() {
      return (com.dranenor.speedtest.consumermapssdk.prompt.permissions.AppPermissionsManagerProxy) d8_2.get();
    }

    @Override
    public com.dranenor.speedtest.app.ScreenWakeLock screenWakeLock() {
      return (com.dranenor.speedtest.app.ScreenWakeLock) k3_2.get();
    }

    @Override
    public com.dranenor.speedtest.ads.AmazonAdsManager adManager() {
      return (com.dranenor.speedtest.ads.AmazonAdsManager) O3_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.permission.PermissionRequestManagerLifecycle permissionEventSource() {
      return (com.dranenor.mobile4.app.permission.PermissionRequestManagerLifecycle) R7_2.get();
    }

    @Override
    public Navigator appLaunchHandler() {
      return (Navigator) u7_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.onboarding.OnBoardingSettings onboardingController() {
      return (com.dranenor.mobile4.app.onboarding.OnBoardingSettings) M4_2.get();
    }

    @Override
    public void inject(com.dranenor.mobile4.app.data.ratings.SubmitRatingService service) {
      injectSubmitRatingService(service);
    }

    @Override
    public com.dranenor.mobile4.app.data.accounts.amplify.AmplifyRealtimeManager amplifyAccountSource() {
      return (com.dranenor.mobile4.app.data.accounts.amplify.AmplifyRealtimeManager) P5_2.get();
    }

    @Override
    public com.dranenor.downdetectorcore.business.topoutages.TopOutagesUseCase topOutagesUseCase() {
      return (com.dranenor.downdetectorcore.business.topoutages.TopOutagesUseCase) M6_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.networkstatus.NetworkStatusPolicy networkStatusRepository() {
      return (com.dranenor.mobile4.app.data.networkstatus.NetworkStatusPolicy) t8_2.get();
    }

    @Override
    public com.dranenor.downdetectorcore.extras.AndroidDisposableScope extrasAccess() {
      return (com.dranenor.downdetectorcore.extras.AndroidDisposableScope) y6_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.fcm.FcmTokenManager fcmTokenManager() {
      return (com.dranenor.mobile4.app.data.fcm.FcmTokenManager) o0.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.accounts.results.ResultsRepository accountResultsRepository() {
      return (com.dranenor.mobile4.app.data.accounts.results.ResultsRepository) K0.get();
    }

    @Override
    public com.dranenor.speedtestengine.ServerManager serverManager() {
      return (com.dranenor.speedtestengine.ServerManager) y.get();
    }

    @Override
    public com.dranenor.mobile4.app.interactor.NavInteractor speedTestInteractor() {
      return (com.dranenor.mobile4.app.interactor.NavInteractor) E7_2.get();
    }

    @Override
    public com.dranenor.speedtestengine.DeviceIdManager deviceIdentifier() {
      return (com.dranenor.speedtestengine.DeviceIdManager) j0.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.network.O2NetworkService ratingApi() {
      return (com.dranenor.mobile4.app.data.network.O2NetworkService) d1.get();
    }

    @Override
    public com.dranenor.mobile4.screens.PopupMenuFactory popupMenuFactory() {
      return (com.dranenor.mobile4.screens.PopupMenuFactory) r7_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.interactor.PermissionsInteractor resultsInteractor() {
      return (com.dranenor.mobile4.app.interactor.PermissionsInteractor) f8_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.rating.InAppReviewManager reviewLauncher() {
      return (com.dranenor.mobile4.screens.main.rating.InAppReviewManager) K7_2.get();
    }

    @Override
    public com.dranenor.speedtest.app.ConsentManager userIdSource() {
      return (com.dranenor.speedtest.app.ConsentManager) H3_2.get();
    }

    @Override
    public com.dranenor.downdetectorcore.extras.DowndetectorFeatureManager downdetectorFeatureManager() {
      return (com.dranenor.downdetectorcore.extras.DowndetectorFeatureManager) Q6_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.DispatcherProvider dispatcherProvider() {
      return (com.dranenor.mobile4.app.data.DispatcherProvider) W.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.maininternet.cards.CardsScrollMonitor cardVisibilityListener() {
      return (com.dranenor.mobile4.screens.main.maininternet.cards.CardsScrollMonitor) K5_2.get();
    }

    @Override
    public com.dranenor.speedtestengine.ConnectionTestOptions.Provider testProgressListener() {
      return (com.dranenor.speedtestengine.ConnectionTestOptions.Provider) A7_2.get();
    }

    @Override
    public com.dranenor.speedtestengine.reporting.ReportLogger reportLogger() {
      return (com.dranenor.speedtestengine.reporting.ReportLogger) t2_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.UserSuiteEngine userSuiteController() {
      return (com.dranenor.mobile4.app.UserSuiteEngine) M2_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.analytics.PersonalBestAnalytics analyticsTracker() {
      return (com.dranenor.mobile4.app.analytics.PersonalBestAnalytics) O8_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.ReactiveConfigManager manualConfigRefetcher() {
      return (com.dranenor.mobile4.app.ReactiveConfigManager) i5_2.get();
    }

    @Override
    public com.dranenor.speedtest.downdetector.presentation.main.DisplayLayout displayLayout() {
      return (com.dranenor.speedtest.downdetector.presentation.main.DisplayLayout) B6_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.video.VideoPrefs videoPrefs() {
      return (com.dranenor.mobile4.screens.main.video.VideoPrefs) G4_2.get();
    }

    @Override
    public com.dranenor.downdetectorcore.extras.DowndetectorFlags appFlags() {
      return (com.dranenor.downdetectorcore.extras.DowndetectorFlags) A5_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager firebaseRemoteConfigManager() {
      return (com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager) i4_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics accountAnalytics() {
      return (com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics) n5_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.notifications.NotificationPermissionManager notificationPermissionManager() {
      return (com.dranenor.mobile4.app.data.notifications.NotificationPermissionManager) v5_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.ConnectionTypeIconFactory connectionIconMapper() {
      // Calls provideConnectionTypeIconFactory on appModule directly on every call; unlike almost every other accessor, no
      // DoubleCheck field stores the result.
      return AppModule_ProvideConnectionTypeIconFactoryFactory.provideConnectionTypeIconFactory(appModule);
    }

    @Override
    public void inject(com.dranenor.speedtestengine.reporting.bgreports.BGReportJobServiceImpl impl) {
      injectBGReportJobServiceImpl(impl);
    }

    @Override
    public com.dranenor.speedtest.nativead.NativeAdPolicy nativeAdManager() {
      return (com.dranenor.speedtest.nativead.NativeAdPolicy) o7_2.get();
    }

    @Override
    public com.dranenor.commoncardsframework.webview.WebviewManager webViewNavigator() {
      return (com.dranenor.commoncardsframework.webview.WebviewManager) E8_2.get();
    }

    @Override
    public com.dranenor.speedtest.useraccounts.StUserAccessStore stUserAccessStore() {
      return (com.dranenor.speedtest.useraccounts.StUserAccessStore) Z.get();
    }

    @Override
    public com.dranenor.speedtest.utils.Clock clock() {
      return (com.dranenor.speedtest.utils.Clock) e_3.get();
    }

    @Override
    public com.dranenor.speedtest.consumermapssdk.core.CarrierProvider carrierProvider() {
      return (com.dranenor.speedtest.consumermapssdk.core.CarrierProvider) e8_2.get();
    }

    @Override
    public com.dranenor.speedtestengine.SettingsDb settingsDb() {
      return (com.dranenor.speedtestengine.SettingsDb) k_3.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.FeedbackSubmitter feedbackConfig() {
      return (com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.FeedbackSubmitter) I7_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessActionRepository signInSuccessActionRepository() {
      return (com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessActionRepository) x7_2.get();
    }

    @Override
    public com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource legacyReportStore() {
      return (com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource) h0.get();
    }

    @Override
    public com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager userPromptRouter3() {
      return (com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager) f7_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.fgs.ForegroundServiceManagerImpl speedtestServiceController() {
      return (com.dranenor.mobile4.app.fgs.ForegroundServiceManagerImpl) K2_2.get();
    }

    @Override
    public com.dranenor.utils.TimeFormats timeFormats() {
      return (com.dranenor.utils.TimeFormats) M0.get();
    }

    @Override
    public com.dranenor.speedtest.consumermapssdk.data.CoverageMapDataSource carrierPropertiesProvider() {
      return (com.dranenor.speedtest.consumermapssdk.data.CoverageMapDataSource) b8_2.get();
    }

    @Override
    public com.dranenor.speedtestengine.ConfigSource configSource() {
      return (com.dranenor.speedtestengine.ConfigSource) f1.get();
    }

    @Override
    public com.dranenor.downdetectorcore.extras.ExtrasKeyStore extrasKeyStore() {
      return (com.dranenor.downdetectorcore.extras.ExtrasKeyStore) w6_2.get();
    }

    @Override
    public com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager sideMenuController() {
      return (com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager) L4_2.get();
    }

    @Override
    public com.dranenor.speedtest.video.VideoConfigProvider videoConfigProvider() {
      return (com.dranenor.speedtest.video.VideoConfigProvider) x4_2.get();
    }

    @Override
    public com.dranenor.commoncardsframework.speedtest.SpeedtestManager speedTestController() {
      return (com.dranenor.commoncardsframework.speedtest.SpeedtestManager) k4_2.get();
    }

    @Override
    public com.dranenor.commoncardsframework.speedtest.SpeedTestController getSpeedTestController() {
      return (com.dranenor.commoncardsframework.speedtest.SpeedTestController) providesSpeedTestControllerProvider.get();
    }

    @Override
    public com.dranenor.commoncardsframework.topOutage.TopOutagesAdapter topOutageAnalytics() {
      return (com.dranenor.commoncardsframework.topOutage.TopOutagesAdapter) topOutageAnalyticsProvider.get();
    }

    @Override
    public com.dranenor.downdetectorcore.data.repository.CountryRepository countryRepository() {
      return (com.dranenor.downdetectorcore.data.repository.CountryRepository) q6_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.notifications.EotNotificationChannel notificationsPresenter() {
      return (com.dranenor.mobile4.screens.main.notifications.EotNotificationChannel) s5_2.get();
    }

    @Override
    public com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics downdetectorAnalytics() {
      return (com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics) t6_2.get();
    }

    @Override
    public com.dranenor.speedtestengine.videostore.ResultDao videoStore() {
      return (com.dranenor.speedtestengine.videostore.ResultDao) G0.get();
    }

    @Override
    public com.dranenor.commoncardsframework.compareResults.manager.CompareResultsManager compareResultsManager() {
      return (com.dranenor.commoncardsframework.compareResults.manager.CompareResultsManager) M8_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.UserPrefs.PurchaseManagerPrefs purchaseSource() {
      return (com.dranenor.mobile4.app.data.UserPrefs.PurchaseManagerPrefs) q7_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.fcm.DDPushFcmServiceHelper fcmMessageHandler() {
      return (com.dranenor.mobile4.app.data.fcm.DDPushFcmServiceHelper) w8_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.fcm.FcmBGReportManager fcmSubscriptionListener() {
      return (com.dranenor.mobile4.app.data.fcm.FcmBGReportManager) X4_2.get();
    }

    @Override
    public com.dranenor.speedtest.app.TabSelectionStateObservable appStartupTracker() {
      return (com.dranenor.speedtest.app.TabSelectionStateObservable) K4_2.get();
    }

    @Override
    public com.dranenor.speedtest.app.TabSelectionStateObservable tabSelectionStateObservable() {
      return (com.dranenor.speedtest.app.TabSelectionStateObservable) G7_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.downdetector.navigation.delegates.NavigationDelegateSelector navigationDelegateSelector() {
      return (com.dranenor.mobile4.screens.main.downdetector.navigation.delegates.NavigationDelegateSelector) C6_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.accounts.AccountCredentialsDataSource credentialsDataSource() {
      return (com.dranenor.mobile4.app.data.accounts.AccountCredentialsDataSource) q0.get();
    }

    @Override
    public com.dranenor.mobile4.screens.AlertManagerHelper screenNavigator() {
      return (com.dranenor.mobile4.screens.AlertManagerHelper) m7_2.get();
    }

    @Override
    public android.content.Context getAppContext() {
      return (android.content.Context) d_3.get();
    }

    @Override
    public com.dranenor.speedtest.video.VideoTestHarness getHarness() {
      return (com.dranenor.speedtest.video.VideoTestHarness) A4_2.get();
    }

    @Override
    public UserSuiteEngine getUserSuiteEngine() {
      return (UserSuiteEngine) M2_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestUserIntents getSideMenuRequestUserIntents() {
      return (com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestUserIntents) Z7_2.get();
    }

    @Override
    public com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager getSideMenuAnalyticsManager() {
      return (com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager) Y7_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.RenderableLayer<com.dranenor.mobile4.screens.main.RSApp> getRenderableLayer() {
      return (com.dranenor.mobile4.screens.main.RenderableLayer) z.get();
    }

    @Override
    public com.dranenor.speedtest.purchase.PurchaseManager getPurchaseManager() {
      return (com.dranenor.speedtest.purchase.PurchaseManager) V2_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.DispatcherProvider getDispatcherProvider() {
      return (com.dranenor.mobile4.app.data.DispatcherProvider) W.get();
    }

    @Override
    public com.dranenor.speedtest.video.VideoAnalyticsManager getVideoAnalyticsManager() {
      return (com.dranenor.speedtest.video.VideoAnalyticsManager) y4_2.get();
    }

    @Override
    public com.dranenor.speedtestengine.SpeedTestHandler getSpeedTestHandler() {
      return (com.dranenor.speedtestengine.SpeedTestHandler) G2_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessActionRepository getSignInSuccessActionRepository() {
      return (com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessActionRepository) x7_2.get();
    }

    @Override
    public com.dranenor.speedtestengine.SettingsDb getSettingsDb() {
      return (com.dranenor.speedtestengine.SettingsDb) k_3.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.accounts.results.ResultsManager getResultsManager() {
      return (com.dranenor.mobile4.app.data.accounts.results.ResultsManager) P0.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.LLEducationalDialogPolicy getLLEducationalDialogPolicy() {
      return (com.dranenor.mobile4.screens.main.LLEducationalDialogPolicy) R4_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.IASplashManager getIASplashManager() {
      return (com.dranenor.mobile4.screens.main.IASplashManager) N4_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.homescreen.HomeScreenManager getHomeScreenManager() {
      return (com.dranenor.mobile4.app.homescreen.HomeScreenManager) Q4_2.get();
    }

    @Override
    public com.dranenor.speedtest.app.userprompt.FeedbackPromptManager getFeedbackPromptManager() {
      return (com.dranenor.speedtest.app.userprompt.FeedbackPromptManager) U2_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.notifications.DDPushNotificationManager getDDPushNotificationManager() {
      return (com.dranenor.mobile4.screens.main.notifications.DDPushNotificationManager) v8_2.get();
    }

    @Override
    public com.dranenor.speedtest.app.ConsentManager getConsentManager() {
      return (com.dranenor.speedtest.app.ConsentManager) H3_2.get();
    }

    @Override
    public com.dranenor.speedtestengine.config.ConfigurationHandler getConfigurationHandler() {
      return (com.dranenor.speedtestengine.config.ConfigurationHandler) I.get();
    }

    @Override
    public com.dranenor.speedtestengine.reporting.AutomationUsageManager getAutomationUsageDataSourceImpl() {
      return (com.dranenor.speedtestengine.reporting.AutomationUsageManager) k0.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.video.test.UserVideoTestErrorCoordinator getVideoTestUiStateReducer() {
      return (com.dranenor.mobile4.screens.main.video.test.UserVideoTestErrorCoordinator) F4.get();
    }

    @Override
    public com.dranenor.speedtest.video.VideoTestResultManager getVideoTestCombinedResultManager() {
      return (com.dranenor.speedtest.video.VideoTestResultManager) J4_2.get();
    }

    @Override
    public com.dranenor.speedtest.video.VideoTestAutoplayer getVideoTestAutoplayer() {
      return (com.dranenor.speedtest.video.VideoTestAutoplayer) I4_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.VideoPrefsManager getVideoPrefsManager() {
      return (com.dranenor.mobile4.screens.main.VideoPrefsManager) H4_2.get();
    }

    @Override
    public com.dranenor.speedtest.app.userprompt.FeedbackPromptManager getVideoEndOfTestPromptManager() {
      return (com.dranenor.speedtest.app.userprompt.FeedbackPromptManager) a7_2.get();
    }

    @Override
    public com.dranenor.speedtest.video.VideoConfigProvider getVideoConfigProvider() {
      return (com.dranenor.speedtest.video.VideoConfigProvider) x4_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.UserTestOptionsDataSource getUserTestOptionsDataSource() {
      return (com.dranenor.mobile4.app.data.UserTestOptionsDataSource) D2_2.get();
    }

    @Override
    public com.dranenor.speedtest.app.userprompt.UserPromptFeed getUserPromptFeed() {
      return (com.dranenor.speedtest.app.userprompt.UserPromptFeed) j7_2.get();
    }

    @Override
    public com.dranenor.speedtest.consumermapssdk.core.UserCoverageCarrierProvider getUserCoverageCarrierProvider() {
      return (com.dranenor.speedtest.consumermapssdk.core.UserCoverageCarrierProvider) e8_2.get();
    }

    @Override
    public com.dranenor.speedtest.app.TabSelectionStatePublisher getTabSelectionStatePublisher() {
      return (com.dranenor.speedtest.app.TabSelectionStatePublisher) G7_2.get();
    }

    @Override
    public com.dranenor.speedtest.app.TabSelectionStateObservable getTabSelectionStateObserver() {
      return (com.dranenor.speedtest.app.TabSelectionStateObservable) K4_2.get();
    }

    @Override
    public com.dranenor.commoncardsframework.survey.SurveyManager getSurveyManager() {
      return (com.dranenor.commoncardsframework.survey.SurveyManager) F5_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.sidemenu.createaccount.SubscribeNewsletterRepository getSubscribeNewsletterRepository() {
      return (com.dranenor.mobile4.screens.main.sidemenu.createaccount.SubscribeNewsletterRepository) x0.get();
    }

    @Override
    public com.dranenor.speedtest.app.userprompt.FeedbackPromptManager getResultsHistoryPromptManager() {
      return (com.dranenor.speedtest.app.userprompt.FeedbackPromptManager) L7_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.downdetector.dialogs.HomeScreenAnalytics getHomeScreenAnalytics() {
      return (com.dranenor.mobile4.screens.main.downdetector.dialogs.HomeScreenAnalytics) u8_2.get();
    }

    @Override
    public com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager getResultsHistoryUserConfirmationPromptManager() {
      return (com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager) M7_2.get();
    }

    @Override
    public com.dranenor.speedtest.vpn.VpnAccountManager getVpnAccountManager() {
      return (com.dranenor.speedtest.vpn.VpnAccountManager) vpnAccountManagerProvider.get();
    }

    @Override
    public com.dranenor.speedtest.vpn.VpnConnectionManager getVpnConnectionManager() {
      return (com.dranenor.speedtest.vpn.VpnConnectionManager) vpnConnectionManagerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.vpn.VpnController getVpnController() {
      return (com.dranenor.mobile4.screens.main.vpn.VpnController) vpnControllerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.internet.VpnDataUsageDisclaimerManager getVpnDataUsageDisclaimerManager() {
      return (com.dranenor.mobile4.screens.main.internet.VpnDataUsageDisclaimerManager) vpnDataUsageDisclaimerManagerProvider.get();
    }

    @Override
    public com.dranenor.speedtest.vpn.VpnFeaturePolicy getVpnFeaturePolicy() {
      return (com.dranenor.speedtest.vpn.VpnFeaturePolicy) vpnFeaturePolicyProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.support.ZendeskManager getZendeskManager() {
      return (com.dranenor.mobile4.app.support.ZendeskManager) zendeskManagerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.vpn.VpnPrefs getVpnPrefs() {
      return (com.dranenor.mobile4.screens.main.vpn.VpnPrefs) vpnPrefsProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.vpn.VpnErrorMessageManager getVpnErrorMessageManager() {
      return (com.dranenor.mobile4.screens.main.vpn.VpnErrorMessageManager) vpnErrorMessageManagerProvider.get();
    }

    @Override
    public com.dranenor.speedtest.vpn.VpnServerManager getVpnServerManager() {
      return (com.dranenor.speedtest.vpn.VpnServerManager) vpnServerManagerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.vpn.VpnWarningManager providesVpnWarningManager() {
      return (com.dranenor.mobile4.screens.main.vpn.VpnWarningManager) vpnWarningManagerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.views.CustomTabOpener customTabOpener() {
      return new com.dranenor.mobile4.views.CustomTabOpenerImpl();
    }

    @Override
    public com.dranenor.speedtest.app.AppVersionManagerRx getAppVersionManagerRx() {
      return (com.dranenor.speedtest.app.AppVersionManagerRx) F7_2.get();
    }

    @Override
    public com.dranenor.speedtest.app.ScreenWakePolicy getScreenWakePolicy() {
      return (com.dranenor.speedtest.app.ScreenWakePolicy) k3_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.sidemenu.results.main.ResultListModel getResultListModel() {
      return (com.dranenor.mobile4.screens.main.sidemenu.results.main.ResultListModel) r8_2.get();
    }

    @Override
    public com.dranenor.speedtest.app.userprompt.RemovableUserPromptFeed getRemovableUserPromptFeed() {
      return (com.dranenor.speedtest.app.userprompt.RemovableUserPromptFeed) b7_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.rating.RatingsFlowManager getRatingsFlowManager() {
      return (com.dranenor.mobile4.screens.main.rating.RatingsFlowManager) J7_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.UserPrefs.PurchaseManagerPrefs getPurchaseManagerPrefs() {
      return (com.dranenor.mobile4.app.data.UserPrefs.PurchaseManagerPrefs) q7_2.get();
    }

    @Override
    public com.dranenor.speedtest.ads.PrebidAdsManager getPrebidAdsManager() {
      return (com.dranenor.speedtest.ads.PrebidAdsManager) P3_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestResultManager getPersonalBestResultManager() {
      return (com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestResultManager) Q0.get();
    }

    @Override
    public com.dranenor.mobile4.app.analytics.PersonalBestAnalytics getPersonalBestAnalytics() {
      return (com.dranenor.mobile4.app.analytics.PersonalBestAnalytics) O8_2.get();
    }

    @Override
    public com.dranenor.speedtest.app.permissions.PermissionsChecker getPermissionsChecker() {
      return (com.dranenor.speedtest.app.permissions.PermissionsChecker) w_2.get();
    }

    @Override
    public com.dranenor.mobile4.views.permission.PermissionView getPermissionView() {
      return (com.dranenor.mobile4.views.permission.PermissionView) i8_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.permission.PermissionPolicyManagerLifecycle getPermissionPolicyManagerLifecycle() {
      return (com.dranenor.mobile4.app.permission.PermissionPolicyManagerLifecycle) X7_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.notifications.NotificationPermissionManagerLifeCycle getNotificationPermissionManagerLifeCycle() {
      return (com.dranenor.mobile4.app.data.notifications.NotificationPermissionManagerLifeCycle) s8_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.notifications.NotificationPermissionManager getNotificationPermissionManager() {
      return (com.dranenor.mobile4.app.data.notifications.NotificationPermissionManager) v5_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.analytics.NotificationAnalytics getNotificationAnalytics() {
      return (com.dranenor.mobile4.app.analytics.NotificationAnalytics) q5_2.get();
    }

    @Override
    public Navigator getNavigator() {
      return (Navigator) u7_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.interactor.NavInteractor getNavInteractor() {
      return (com.dranenor.mobile4.app.interactor.NavInteractor) E7_2.get();
    }

    @Override
    public com.dranenor.speedtest.nativead.NativeAdPolicy getNativeAdPolicy() {
      return (com.dranenor.speedtest.nativead.NativeAdPolicy) o7_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.MainView.Interactor getMainViewInteractor() {
      return (com.dranenor.mobile4.screens.main.MainView.Interactor) z7_2.get();
    }

    @Override
    public com.dranenor.speedtestengine.reporting.data.legacy.LegacyNetworkDataSource getLegacyNetworkDataSource() {
      return (com.dranenor.speedtestengine.reporting.data.legacy.LegacyNetworkDataSource) U0.get();
    }

    @Override
    public com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource getLegacyDeviceIdDataSource() {
      return (com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource) h0.get();
    }

    @Override
    public com.dranenor.mobile4.screens.IntentFactory getIntentFactory() {
      return (com.dranenor.mobile4.screens.IntentFactory) L0.get();
    }

    @Override
    public com.dranenor.speedtest.app.userprompt.InputTextConfirmationPromptManager getInputTextConfirmationPromptManager() {
      return (com.dranenor.speedtest.app.userprompt.InputTextConfirmationPromptManager) e7_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.rating.InAppReviewManager getInAppReviewManager() {
      return (com.dranenor.mobile4.screens.main.rating.InAppReviewManager) K7_2.get();
    }

    @Override
    public com.dranenor.framework.IHandler getIHandler() {
      return (com.dranenor.framework.IHandler) g_3.get();
    }

    @Override
    public com.dranenor.mobile4.app.fgs.ForegroundServiceManagerImpl getForegroundServiceManagerImpl() {
      return (com.dranenor.mobile4.app.fgs.ForegroundServiceManagerImpl) K2_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager getFirebaseRemoteConfigManager() {
      return (com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager) i4_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.FeedbackSubmitter getFeedbackSubmitter() {
      return (com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.FeedbackSubmitter) I7_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.downdetector.DowndetectorPushPerformanceMonitor getDowndetectorPushPerformanceMonitor() {
      return (com.dranenor.mobile4.screens.main.downdetector.DowndetectorPushPerformanceMonitor) D7_2.get();
    }

    @Override
    public com.dranenor.speedtest.nativead.google.DfpRequestHelper getDfpRequestHelper() {
      return (com.dranenor.speedtest.nativead.google.DfpRequestHelper) l7_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.DeepLinkChecker getDeepLinkChecker() {
      return (com.dranenor.mobile4.screens.main.DeepLinkChecker) w5_2.get();
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject getDeepLinkBehaviorSubject() {
      return (io.reactivex.subjects.BehaviorSubject) B7_2.get();
    }

    @Override
    public com.dranenor.utils.O2DateFormatFactory getDateFormatFactory() {
      return (com.dranenor.utils.O2DateFormatFactory) M0.get();
    }

    @Override
    public com.dranenor.speedtestengine.CurrentLocationManager getCurrentLocationManager() {
      return (com.dranenor.speedtestengine.CurrentLocationManager) x.get();
    }

    @Override
    public com.dranenor.speedtest.consumermapssdk.data.CoverageMapDataSource getCoverageMapDataSource() {
      return (com.dranenor.speedtest.consumermapssdk.data.CoverageMapDataSource) b8_2.get();
    }

    @Override
    public com.dranenor.speedtestengine.ConfigDataSource getConfigDataSource() {
      return (com.dranenor.speedtestengine.ConfigDataSource) f1.get();
    }

    @Override
    public com.dranenor.speedtestengine.ConfigCallParameterCollector getConfigCallParameterCollector() {
      return (com.dranenor.speedtestengine.ConfigCallParameterCollector) Z0.get();
    }

    @Override
    public com.dranenor.speedtest.utils.Clock getClock() {
      return (com.dranenor.speedtest.utils.Clock) e_3.get();
    }

    @Override
    public com.dranenor.speedtest.bannerad.BannerAdLoader getBannerAdManager() {
      return (com.dranenor.speedtest.bannerad.BannerAdLoader) O2_2.get();
    }

    @Override
    public com.dranenor.speedtest.consumermapssdk.prompt.BackgroundScansHandler getBackgroundScansHandler() {
      return (com.dranenor.speedtest.consumermapssdk.prompt.BackgroundScansHandler) c8_2.get();
    }

    @Override
    public com.dranenor.speedtest.consumermapssdk.prompt.permissions.AppPermissionsManagerProxy getAppPermissionsManagerProxy() {
      return (com.dranenor.speedtest.consumermapssdk.prompt.permissions.AppPermissionsManagerProxy) d8_2.get();
    }

    @Override
    public AppInitializationManager getAppInitializationManager() {
      return (AppInitializationManager) X6_2.get();
    }

    @Override
    public com.dranenor.speedtest.ads.AmazonAdsManager getAmazonAdsManager() {
      return (com.dranenor.speedtest.ads.AmazonAdsManager) O3_2.get();
    }

    @Override
    public com.dranenor.speedtest.ads.AdsManager getAdsManager() {
      return (com.dranenor.speedtest.ads.AdsManager) a3_2.get();
    }

    @Override
    public com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager getAccountUserConfirmationPromptManager() {
      return (com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager) q8_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager getAccountSignInManager() {
      return (com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager) y0.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.accounts.AccountCredentialsRepository getAccountCredentialsRepository() {
      return (com.dranenor.mobile4.app.data.accounts.AccountCredentialsRepository) r0_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics getAccountAnalytics() {
      return (com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics) n5_2.get();
    }

    @Override
    public AppInitializer getAppInitializer() {
      return (AppInitializer) W6_2.get();
    }

    @Override
    public com.dranenor.downdetectorcore.business.sitelist.GetSiteListUseCase providesGetSiteListUseCase() {
      return (com.dranenor.downdetectorcore.business.sitelist.GetSiteListUseCase) z6_2.get();
    }

    @Override
    public com.dranenor.downdetectorcore.business.sitelist.RefreshSiteListUseCase providesRefreshSiteListUseCase() {
      return (com.dranenor.downdetectorcore.business.sitelist.RefreshSiteListUseCase) J6_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.downdetector.DowndetectorPrefs getDowndetectorPrefs() {
      return (com.dranenor.mobile4.screens.main.downdetector.DowndetectorPrefs) n8_2.get();
    }

    @Override
    public com.dranenor.downdetectorcore.business.report.ReportIndicatorForSiteUseCase providesReportIndicatorForSiteUseCase() {
      return (com.dranenor.downdetectorcore.business.report.ReportIndicatorForSiteUseCase) reportIndicatorForSiteUseCaseProvider.get();
    }

    @Override
    public com.dranenor.downdetectorcore.business.favorites.DowndetectorDialogManager providesDowndetectorDialogManager() {
      return (com.dranenor.downdetectorcore.business.favorites.DowndetectorDialogManager) downdetectorDialogManagerProvider.get();
    }
  }
}
