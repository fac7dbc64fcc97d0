package com.dranenor.mobile4.app;

import android.app.Application;
import android.content.Context;

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.dranenor.downdetectorcore.business.sitelist.x;
import com.dranenor.framework.E;
import com.dranenor.framework.o;
import com.dranenor.mobile4.app.data.PreferencesModule;
import com.dranenor.mobile4.app.data.SubmitFeedbackService;
import com.dranenor.mobile4.app.data.accounts.results.C0;
import com.dranenor.mobile4.app.data.accounts.results.D0;
import com.dranenor.mobile4.app.data.accounts.results.f1;
import com.dranenor.mobile4.app.data.downdetector.q;
import com.dranenor.mobile4.app.data.fcm.FcmService;
import com.dranenor.mobile4.app.data.network.G;
import com.dranenor.mobile4.app.data.network.L;
import com.dranenor.mobile4.app.data.network.M;
import com.dranenor.mobile4.app.data.network.N;
import com.dranenor.mobile4.app.data.network.NetworkModule;
import com.dranenor.mobile4.app.data.network.O;
import com.dranenor.mobile4.app.data.network.P;
import com.dranenor.mobile4.app.data.network.S;
import com.dranenor.mobile4.app.data.network.T;
import com.dranenor.mobile4.app.data.network.U;
import com.dranenor.mobile4.app.data.network.W;
import com.dranenor.mobile4.app.data.r0;
import com.dranenor.mobile4.app.data.ratings.SubmitRatingService;
import com.dranenor.mobile4.app.data.t0;
import com.dranenor.mobile4.app.data.w;
import com.dranenor.mobile4.app.fgs.SpeedtestForegroundService;
import com.dranenor.mobile4.screens.main.MainActivity;
import com.dranenor.mobile4.screens.main.d0;
import com.dranenor.mobile4.screens.main.downdetector.c0;
import com.dranenor.mobile4.screens.main.downdetector.m0;
import com.dranenor.mobile4.screens.main.s0;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.z;
import com.dranenor.mobile4.screens.main.u0;
import com.dranenor.mobile4.screens.main.v;
import com.dranenor.speedtest.app.userprompt.D;
import com.dranenor.speedtest.app.userprompt.F;
import com.dranenor.speedtest.app.userprompt.V;
import com.dranenor.speedtest.consumermapssdk.core.e0;
import com.dranenor.speedtest.purchase.A;
import com.dranenor.speedtest.store.AppDatabase;
import com.dranenor.speedtest.useraccounts.Q;
import com.dranenor.speedtest.useraccounts.StUserAccessStore;
import com.dranenor.speedtest.video.Z;
import com.dranenor.speedtestengine.B0;
import com.dranenor.speedtestengine.n0;
import com.dranenor.speedtestengine.q0;
import com.dranenor.speedtestengine.reporting.L0;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportJobServiceImpl;
import com.dranenor.speedtestengine.reporting.bgreports.C;
import com.dranenor.speedtestengine.reporting.bgreports.NetworkConnectJobService;
import com.dranenor.speedtestengine.reporting.bgreports.policy.BGReportPolicyModule;
import com.dranenor.speedtestengine.reporting.n1;
import com.dranenor.speedtestengine.v0;
import com.dranenor.speedtestengine.w0;
import com.dranenor.speedtestengine.y;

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
    private AccountModule accountModule;

    private AppModule appModule;

    private AppUiModule appUiModule;

    /**
     * Field and setter names follow the module's role, not its type: databaseModule holds a
     * DatabaseComponent, locationModule a BackgroundReportModule, downdetectorModule a
     * DowndetectorComponent and downdetectorPushModule an FcmModule.
     */
    private DatabaseComponent databaseModule;

    private PreferencesModule preferencesModule;

    private BGReportPolicyModule bGReportPolicyModule;

    private NetworkModule networkModule;

    private SurveyModule surveyModule;

    private BackgroundReportModule locationModule;

    private DowndetectorComponent downdetectorModule;

    private CardsModule cardsModule;

    private NetworkStatusModule networkStatusModule;

    private FcmModule downdetectorPushModule;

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
    public Builder accountModule(AccountModule accountModule) {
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
        this.databaseModule = new DatabaseComponent();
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
        this.accountModule = new AccountModule();
      }
      if (locationModule == null) {
        this.locationModule = new BackgroundReportModule();
      }
      if (downdetectorModule == null) {
        this.downdetectorModule = new DowndetectorComponent();
      }
      if (cardsModule == null) {
        this.cardsModule = new CardsModule();
      }
      if (networkStatusModule == null) {
        this.networkStatusModule = new NetworkStatusModule();
      }
      if (downdetectorPushModule == null) {
        this.downdetectorPushModule = new FcmModule();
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

    public Builder databaseModule(DatabaseComponent databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder downdetectorModule(DowndetectorComponent downdetectorModule) {
      this.downdetectorModule = Preconditions.checkNotNull(downdetectorModule);
      return this;
    }

    public Builder downdetectorPushModule(FcmModule downdetectorPushModule) {
      this.downdetectorPushModule = Preconditions.checkNotNull(downdetectorPushModule);
      return this;
    }

    public Builder locationModule(BackgroundReportModule locationModule) {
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
     * Kept past construction only because V0() and r2() call module methods on it directly instead
     * of going through a provider field.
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
    Provider S7_2;
    Provider T_2;
    Provider T0;
    Provider T1;
    Provider T2_2;
    Provider T3_2;
    Provider T4_2;
    Provider T5_2;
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
    Provider m6_2;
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
    Provider o4_2;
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
    Provider w2_2;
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

    /**
     * Wiring only: DoubleCheck delays each wrapped factory's work until the first get(), so the
     * order below fixes which provider objects are captured, not when objects are built.
     */
    AppComponentImpl(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseComponent databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, AccountModule accountModuleParam, BackgroundReportModule locationModuleParam, DowndetectorComponent downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, FcmModule downdetectorPushModuleParam) {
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
    private void initialize4(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseComponent databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, AccountModule accountModuleParam, BackgroundReportModule locationModuleParam, DowndetectorComponent downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, FcmModule downdetectorPushModuleParam) {
      this.z0 = DoubleCheck.provider(Ha.a(downdetectorModuleParam));
      this.A0 = DoubleCheck.provider(B2.a(appModuleParam));
      this.B0 = DoubleCheck.provider(M2.a(appModuleParam));
      // C0 needs z0 from the DowndetectorComponent plus A0 and B0, so those three lines must stay
      // above it.
      this.C0 = DoubleCheck.provider(f4.a(appModuleParam, this.z0, this.A0, this.B0));
      this.D0 = DoubleCheck.provider(g4.a(appModuleParam, this.Y, this.y0, this.C0));
      this.E0 = DoubleCheck.provider(r7.a(appModuleParam, this.u));
      this.F0 = DoubleCheck.provider(p7.a(appModuleParam, this.E0));
      this.G0 = DoubleCheck.provider(g7.a(appModuleParam, this.d_3));
      // H0 is not wrapped in DoubleCheck, so this component caches nothing for it. I0, K0 and k5_2
      // each receive this same provider, and whether their get() calls share one object is up to
      // r4's factory. V0() bypasses H0 entirely and calls r4.c itself.
      this.H0 = r4.a(appModuleParam, this.d_3);
      this.I0 = DoubleCheck.provider(k7.a(appModuleParam, this.F0, this.G0, this.k_3, this.H0));
      this.J0 = DoubleCheck.provider(R2.a(appModuleParam, this.d_3));
      this.K0 = DoubleCheck.provider(o7.a(appModuleParam, this.A0, this.I0, this.H0, this.J0));
      this.L0 = DoubleCheck.provider(o5.a(appModuleParam, this.d_3));
      this.M0 = DoubleCheck.provider(i2.a(appModuleParam, this.d_3));
      // N0 comes from PreferencesModule. The same cached t0 reaches c1(), MainActivity, and L3_2,
      // S3_2 and H8_2 later on.
      this.N0 = DoubleCheck.provider(w.a(preferencesModuleParam, this.k_3));
      this.O0 = DoubleCheck.provider(K7.a(appModuleParam, this.d_3, this.L0, this.M0, this.N0));
      // P0 is the D0 returned by g1() and injected into SubmitRatingService; both see the same
      // cached object.
      this.P0 = DoubleCheck.provider(m7.a(appModuleParam, this.K0, this.D0, this.O0));
      this.Q0 = DoubleCheck.provider(A6.a(appModuleParam, this.D0, this.P0, this.G, this.B0));
      this.R0 = DoubleCheck.provider(x6.a(appModuleParam, this.Q0));
      this.S0 = DoubleCheck.provider(y6.a(appModuleParam, this.R0));
      this.T0 = DoubleCheck.provider(c8.a(appModuleParam, this.d_3, this.X, this.S0));
      this.U0 = DoubleCheck.provider(x5.a(appModuleParam, this.d_3, this.H));
      this.V0 = DoubleCheck.provider(Z8.a(appModuleParam, this.H));
      this.W0 = DoubleCheck.provider(h8.a(appModuleParam));
      this.X0 = DoubleCheck.provider(e7.a(appModuleParam, this.V0, this.W0));
    }

    /**
     * Runs fifth. It reads h0 and a0 from initialize3, U0 and X0 from initialize4, and K and D
     * from initialize2.
     */
    private void initialize5(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseComponent databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, AccountModule accountModuleParam, BackgroundReportModule locationModuleParam, DowndetectorComponent downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, FcmModule downdetectorPushModuleParam) {
      this.Y0 = DoubleCheck.provider(k8.a(appModuleParam, this.d_3));
      // Z0 is uncached, like H0. G0() calls Z0.get() on every invocation, and i1 (H3) captures
      // this same provider, so repeated objects are possible if A3's factory creates one per call.
      this.Z0 = A3.a(appModuleParam, this.d_3, this.h0, this.U0, this.k_3, this.x, this.H, this.X0, this.w_2, this.Y0);
      this.a1 = DoubleCheck.provider(T.a(networkModuleParam, this.a0));
      this.b1 = DoubleCheck.provider(M.a(networkModuleParam));
      this.c1 = DoubleCheck.provider(L.a(networkModuleParam, this.b1));
      // d1 is the U shared by n(), SubmitFeedbackService and SubmitRatingService.
      this.d1 = DoubleCheck.provider(O.a(networkModuleParam, this.a1, this.c1));
      this.e1 = DoubleCheck.provider(J7.a(appModuleParam, this.d_3, this.s_2, this.x, this.k_3, this.r));
      this.f1 = DoubleCheck.provider(B3.a(appModuleParam, this.d1, this.e1));
      this.g1 = DoubleCheck.provider(E3.a(appModuleParam, this.H, this.Y));
      this.h1 = DoubleCheck.provider(D3.a(appModuleParam, this.g1));
      this.i1 = DoubleCheck.provider(H3.a(appModuleParam, this.d_3, this.t, this.s_2, this.I, this.y, this.Z0, this.f1, this.h1, this.x));
      this.j1 = DoubleCheck.provider(I3.a(appModuleParam, this.i1));
      this.k1 = DoubleCheck.provider(C7.a(appModuleParam, this.y));
      this.l1 = DoubleCheck.provider(y8.a(appModuleParam, this.e_3));
      this.m1 = DoubleCheck.provider(x8.a(appModuleParam, this.l_2, this.l1, this.k_3, this.v_2));
      this.n1 = DoubleCheck.provider(q5.a(appModuleParam, this.K));
      this.o1 = DoubleCheck.provider(z7.a(appModuleParam));
      this.p1 = DoubleCheck.provider(a3.a(appModuleParam, this.d_3));
      this.q1 = DoubleCheck.provider(t7.a(appModuleParam, this.d_3, this.p1));
      this.r1 = DoubleCheck.provider(S7.a(appModuleParam, this.D));
      this.s1 = DoubleCheck.provider(f8.a(appModuleParam, this.r1));
      this.t1 = DoubleCheck.provider(Q7.a(appModuleParam));
      this.u1 = DoubleCheck.provider(Eb.a(locationModuleParam, this.d_3));
      this.v1 = DoubleCheck.provider(Db.a(locationModuleParam, this.w_2, this.u1));
      this.w1 = DoubleCheck.provider(U4.a(appModuleParam, this.v1, this.w_2));
    }

    /**
     * Runs sixth. It relies on i1 and T0 from the two methods before it.
     */
    private void initialize6(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseComponent databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, AccountModule accountModuleParam, BackgroundReportModule locationModuleParam, DowndetectorComponent downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, FcmModule downdetectorPushModuleParam) {
      this.x1 = DoubleCheck.provider(A5.a(appModuleParam, this.d_3, this.w1, this.w_2));
      this.y1 = H4.a(appModuleParam, this.d_3);
      // y1 and z1 are both uncached. z1 wraps y1, and only C1 below consumes z1.
      this.z1 = V5.a(appModuleParam, this.y1);
      this.A1 = DoubleCheck.provider(I4.a(appModuleParam, this.i1));
      this.B1 = DoubleCheck.provider(e8.a(appModuleParam, this.K0));
      // C1 takes 22 providers positionally. All of them are raw Provider, so a swapped argument
      // still compiles.
      this.C1 = DoubleCheck.provider(j7.a(appModuleParam, this.d_3, this.o1, this.t, this.T0, this.k_3, this.g0, this.l1, this.q1, this.n0, this.s1, this.t1, this.x1, this.w_2, this.m0, this.z1, this.X0, this.j0, this.j1, this.A1, this.U0, this.h0, this.B1));
      this.D1 = DoubleCheck.provider(i7.a(appModuleParam, this.C1));
      this.E1 = DoubleCheck.provider(A7.a(appModuleParam, this.o1));
      this.F1 = DoubleCheck.provider(e4.a(appModuleParam, this.d_3));
      this.G1 = DoubleCheck.provider(F2.a(appModuleParam, this.F1));
      this.H1 = DoubleCheck.provider(a6.a(appModuleParam, this.k_3));
      this.I1 = DoubleCheck.provider(k4.a(appModuleParam, this.H1));
      this.J1 = DoubleCheck.provider(t4.a(appModuleParam, this.q1));
      this.K1 = DoubleCheck.provider(S.a(networkModuleParam, this.J1));
      this.L1 = DoubleCheck.provider(P.a(networkModuleParam, this.a1, this.K1));
      this.M1 = DoubleCheck.provider(c7.a(appModuleParam, this.I1, this.F1));
      this.N1 = DoubleCheck.provider(d7.a(appModuleParam, this.I1, this.L1, this.o1, this.M1, this.G0));
      this.O1 = DoubleCheck.provider(Y6.a(appModuleParam, this.N1, this.M1, this.G1));
      this.P1 = DoubleCheck.provider(b7.a(appModuleParam, this.d_3, this.o1, this.O1));
      // Q1 is uncached. It is passed into x2_2, H2_2 and, in initialize11, e4_2, each of which
      // captures this same provider.
      this.Q1 = j5.a(appModuleParam, this.E1, this.G1, this.P1);
      this.R1_2 = DoubleCheck.provider(C4.a(appModuleParam, this.d_3, this.w_2));
      this.S1 = DoubleCheck.provider(V4.a(appModuleParam));
      this.T1 = DoubleCheck.provider(Y2.a(appModuleParam, this.p1, this.S1));
      this.U1 = DoubleCheck.provider(s3.a(appModuleParam));
      this.V1 = DoubleCheck.provider(C6.a(appModuleParam, this.d_3, this.U1, this.f_3));
    }

    /**
     * Runs seventh. It reads j1 and H1 from initialize6 and e0 from initialize3.
     */
    private void initialize7(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseComponent databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, AccountModule accountModuleParam, BackgroundReportModule locationModuleParam, DowndetectorComponent downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, FcmModule downdetectorPushModuleParam) {
      this.W1 = DoubleCheck.provider(T6.a(appModuleParam, this.j1, this.H1));
      this.X1 = DoubleCheck.provider(y7.a(appModuleParam, this.d_3));
      this.Y1 = DoubleCheck.provider(e5.a(appModuleParam, this.d_3));
      this.Z1 = DoubleCheck.provider(s7.a(appModuleParam, this.e_3, this.Y1));
      this.a2 = DoubleCheck.provider(x7.a(appModuleParam, this.Z1, this.X1));
      this.b2_2 = DoubleCheck.provider(w7.a(appModuleParam, this.X1, this.a2));
      this.c2_2 = DoubleCheck.provider(f3.a(appModuleParam, this.W1, this.b2_2, this.X1, this.a2));
      this.d2_2 = DoubleCheck.provider(u7.a(appModuleParam, this.d_3, this.e_3));
      this.e2_2 = DoubleCheck.provider(G5.a(appModuleParam, this.d2_2));
      this.f2_2 = DoubleCheck.provider(Z6.a(appModuleParam, this.H1, this.O1, this.o1, this.H));
      this.g2_2 = DoubleCheck.provider(G7.a(appModuleParam, this.w_2));
      this.h2_2 = DoubleCheck.provider(u8.a(appModuleParam, this.d_3, this.w_2, this.t1, this.g2_2));
      this.i2_2 = DoubleCheck.provider(l8.a(appModuleParam, this.d_3));
      this.j2_2 = DoubleCheck.provider(g5.a(appModuleParam, this.d_3, this.w_2));
      this.k2_2 = DoubleCheck.provider(h5.a(appModuleParam, this.d_3, this.w_2));
      this.l2_2 = DoubleCheck.provider(f5.a(appModuleParam, this.d_3, this.j2_2, this.k2_2));
      this.m2_2 = DoubleCheck.provider(n4.a(appModuleParam, this.e0));
      this.n2_2 = DoubleCheck.provider(o4.a(appModuleParam, this.m2_2));
      this.o2_2 = DoubleCheck.provider(t5.a(appModuleParam, this.e0, this.n2_2));
      this.p2_2 = DoubleCheck.provider(z8.a(appModuleParam));
      this.q2_2 = DoubleCheck.provider(A8.a(appModuleParam, this.p2_2));
      this.r2_2 = DoubleCheck.provider(H5.a(appModuleParam, this.d_3));
      this.s2_2 = DoubleCheck.provider(H2.a(appModuleParam, this.r2_2));
      this.t2_2 = DoubleCheck.provider(X6.a(appModuleParam));
      this.u2_2 = DoubleCheck.provider(T7.a(appModuleParam, this.n1, this.E1));
    }

    /**
     * Runs eighth. x2_2 and H2_2 here read providers from all seven earlier methods.
     */
    private void initialize8(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseComponent databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, AccountModule accountModuleParam, BackgroundReportModule locationModuleParam, DowndetectorComponent downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, FcmModule downdetectorPushModuleParam) {
      this.v2_2 = DoubleCheck.provider(P3.a(appModuleParam));
      this.w2_2 = DoubleCheck.provider(E2.a(appModuleParam, this.d_3));
      // x2_2 and H2_2 below take nearly the same long argument list, but the lists are not
      // identical: H2_2 omits l1, y and q2_2, and moves j2_2 and k2_2 earlier. Because all
      // arguments are raw Provider, copying one list over the other would compile and wire the
      // wrong objects.
      this.x2_2 = DoubleCheck.provider(V6.a(appModuleParam, this.d_3, this.v_2, this.o1, this.k_3, this.X0, this.Q1, this.U0, this.n0, this.s1, this.t1, this.l1, this.R1_2, this.T1, this.y, this.V1, this.x1, this.c2_2, this.e2_2, this.f2_2, this.i_3, this.w_2, this.h2_2, this.i2_2, this.l2_2, this.m0, this.o2_2, this.q2_2, this.s2_2, this.t2_2, this.D, this.B, this.j0, this.E, this.j2_2, this.k2_2, this.u2_2, this.g2_2, this.v2_2, this.W1, this.w2_2));
      this.y2_2 = DoubleCheck.provider(J3.a(appModuleParam, this.d_3, this.f_3, this.o1, this.g2_2));
      // z2_2 is the AppDatabase returned by i2(). It comes from the DatabaseComponent given to the
      // builder, and A2_2 and j3_2 read it.
      this.z2_2 = DoubleCheck.provider(ka.a(databaseModuleParam, this.d_3));
      this.A2_2 = DoubleCheck.provider(N6.a(appModuleParam, this.z2_2));
      this.B2_2 = DoubleCheck.provider(m8.a(appModuleParam, this.x2_2, this.y2_2, this.A2_2));
      this.C2_2 = DoubleCheck.provider(d8.a(appModuleParam, this.o1, this.D1, this.B2_2));
      this.D2_2 = DoubleCheck.provider(J8.a(appModuleParam, this.H));
      this.E2_2 = DoubleCheck.provider(n8.a(appModuleParam));
      // F2_2 is uncached; G2_2 below and B4_2 in initialize12 both capture it.
      this.F2_2 = b9.a(appModuleParam, this.d_3, this.w_2);
      // G2_2 is the B0 returned by f() and injected into SpeedtestForegroundService, so both get
      // one instance. Many later methods read it.
      this.G2_2 = DoubleCheck.provider(Z7.a(appModuleParam, this.T0, this.t, this.j1, this.k1, this.l_2, this.m1, this.n1, this.C2_2, this.D2_2, this.E2_2, this.F2_2));
      this.H2_2 = DoubleCheck.provider(U6.a(appModuleParam, this.d_3, this.v_2, this.o1, this.k_3, this.X0, this.Q1, this.U0, this.n0, this.s1, this.t1, this.R1_2, this.T1, this.V1, this.x1, this.c2_2, this.e2_2, this.f2_2, this.i_3, this.w_2, this.h2_2, this.i2_2, this.l2_2, this.m0, this.o2_2, this.s2_2, this.t2_2, this.j2_2, this.k2_2, this.D, this.B, this.j0, this.E, this.u2_2, this.g2_2, this.v2_2, this.W1, this.w2_2));
      this.I2_2 = DoubleCheck.provider(F3.a(appModuleParam, this.o1, this.H2_2, this.i1));
      this.J2_2 = DoubleCheck.provider(k9.a(appUiModuleParam, this.z));
      this.K2_2 = DoubleCheck.provider(T4.a(appModuleParam, this.d_3));
      this.L2_2 = DoubleCheck.provider(S4.a(appModuleParam, this.K2_2));
      this.M2_2 = DoubleCheck.provider(m9.a(appUiModuleParam, this.J2_2, this.G2_2, this.L2_2));
      this.N2_2 = DoubleCheck.provider(j9.a(appUiModuleParam, this.z, this.y));
      this.O2_2 = DoubleCheck.provider(r3.a(appModuleParam, this.G2_2));
      this.P2_2 = DoubleCheck.provider(E6.a(appModuleParam, this.g_3, this.f_3));
      // Q2_2 is uncached; only the R1 factory in initialize17 reads it.
      this.Q2_2 = a7.a(appModuleParam, this.f2_2, this.i1, this.y, this.G2_2, this.H, this.P2_2, this.l_2);
      this.R2_2 = DoubleCheck.provider(K2.a(appModuleParam));
      this.S2 = DoubleCheck.provider(Z2.a(appModuleParam, this.d_3));
      this.T2_2 = DoubleCheck.provider(K6.a(appModuleParam));
    }

    /**
     * Runs ninth. It reads v1 from initialize5, Z1 from initialize7 and p0 from initialize3.
     */
    private void initialize9(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseComponent databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, AccountModule accountModuleParam, BackgroundReportModule locationModuleParam, DowndetectorComponent downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, FcmModule downdetectorPushModuleParam) {
      this.U2_2 = DoubleCheck.provider(M4.a(appModuleParam));
      this.V2_2 = DoubleCheck.provider(J6.a(appModuleParam, this.d_3, this.S2, this.I, this.T2_2, this.U2_2));
      this.W2_2 = DoubleCheck.provider(Y4.a(appModuleParam, this.d_3));
      this.X2_2 = DoubleCheck.provider(X4.a(appModuleParam, this.W2_2));
      this.Y2_2 = DoubleCheck.provider(h.a(accountModuleParam));
      this.Z2_2 = DoubleCheck.provider(J2.a(appModuleParam, this.R2_2, this.V2_2, this.X2_2, this.Y2_2, this.k_3, this.I));
      this.a3_2 = DoubleCheck.provider(I2.a(appModuleParam, this.Z2_2));
      this.b3_2 = DoubleCheck.provider(d9.a(appUiModuleParam, this.z, this.a3_2));
      this.c3_2 = DoubleCheck.provider(v4.a(appModuleParam, this.d_3));
      this.d3_2 = DoubleCheck.provider(H7.a(appModuleParam, this.e_3));
      this.e3_2 = DoubleCheck.provider(J5.a(appModuleParam, this.c3_2, this.d3_2));
      this.f3_2 = DoubleCheck.provider(K5.a(appModuleParam, this.e3_2));
      this.g3_2 = DoubleCheck.provider(v7.a(appModuleParam));
      this.h3_2 = DoubleCheck.provider(f.a(accountModuleParam, this.g3_2));
      this.i3_2 = DoubleCheck.provider(e.a(accountModuleParam, this.p0));
      this.j3_2 = DoubleCheck.provider(d.a(accountModuleParam, this.h3_2, this.z2_2, this.i3_2));
      this.k3_2 = DoubleCheck.provider(s2.a(appModuleParam));
      this.l3_2 = DoubleCheck.provider(l3.a(appModuleParam, this.k_3));
      this.m3_2 = DoubleCheck.provider(o3.a(appModuleParam));
      this.n3_2 = DoubleCheck.provider(N5.a(appModuleParam));
      this.o3_2 = DoubleCheck.provider(j3.a(appModuleParam, this.d_3, this.m3_2, this.n3_2));
      this.p3_2 = DoubleCheck.provider(i3.a(appModuleParam, this.k_3));
      // Written fully qualified because g, i and j are also used unqualified in this file for
      // AccountModule factories.
      this.q3_2 = DoubleCheck.provider(com.dranenor.speedtestengine.reporting.bgreports.policy.g.a(bGReportPolicyModuleParam, this.v1));
      this.r3_2 = DoubleCheck.provider(com.dranenor.speedtestengine.reporting.bgreports.policy.i.a(bGReportPolicyModuleParam, this.v1, this.Z1));
      this.s3_2 = DoubleCheck.provider(com.dranenor.speedtestengine.reporting.bgreports.policy.j.a(bGReportPolicyModuleParam));
    }

    /**
     * Resolves X6_2 at injection time, so the instance receives the object itself, not a provider.
     */
    private r injectMembers(r instance) {
      s.b(instance, (n) this.X6_2.get());
      return instance;
    }

    /**
     * Mixes two styles. g_3 and X6_2 are resolved now, while w3_2, y3_2 and k_3 are handed over as
     * providers, so their first get() may happen later inside the service.
     */
    private BGReportJobServiceImpl injectBGReportJobServiceImpl(BGReportJobServiceImpl instance) {
      com.dranenor.speedtestengine.reporting.bgreports.m.c(instance, (o) this.g_3.get());
      com.dranenor.speedtestengine.reporting.bgreports.m.b(instance, this.w3_2);
      com.dranenor.speedtestengine.reporting.bgreports.m.e(instance, this.y3_2);
      com.dranenor.speedtestengine.reporting.bgreports.m.d(instance, this.k_3);
      com.dranenor.speedtestengine.reporting.bgreports.l.b(instance, (n) this.X6_2.get());
      return instance;
    }

    /**
     * All four values are resolved now. They are the same cached objects that c1(), I0(), e() and
     * j() return.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      v.e(instance, (t0) this.N0.get());
      v.c(instance, (io.reactivex.subjects.a) this.B7_2.get());
      v.b(instance, (n) this.X6_2.get());
      v.d(instance, (m0) this.D7_2.get());
      return instance;
    }

    /**
     * Only X6_2 is resolved now. h1, i1, N1 and w3_2 are passed as providers, so their values are
     * produced when the service first asks for them.
     */
    private NetworkConnectJobService injectNetworkConnectJobService(NetworkConnectJobService instance) {
      C.b(instance, (n) this.X6_2.get());
      C.d(instance, this.h1);
      C.e(instance, this.i1);
      C.f(instance, this.N1);
      C.c(instance, this.w3_2);
      return instance;
    }

    private SpeedtestForegroundService injectSpeedtestForegroundService(SpeedtestForegroundService instance) {
      com.dranenor.mobile4.app.fgs.c.d(instance, (B0) this.G2_2.get());
      return instance;
    }

    /**
     * p5_2 is cast to Q imported from useraccounts; the network factory with the same name is
     * always written fully qualified.
     */
    private SubmitFeedbackService injectSubmitFeedbackService(SubmitFeedbackService instance) {
      r0.d(instance, (U) this.d1.get());
      r0.c(instance, (com.dranenor.speedtestengine.reporting.data.legacy.a) this.h0.get());
      r0.b(instance, (com.dranenor.speedtest.app.m) this.p1.get());
      r0.e(instance, (Q) this.p5_2.get());
      return instance;
    }

    /**
     * P0, n7_2 and d1 are the same cached objects that g1(), F0() and n() return.
     */
    private SubmitRatingService injectSubmitRatingService(SubmitRatingService instance) {
      com.dranenor.mobile4.app.data.ratings.k.h(instance, (D0) this.P0.get());
      com.dranenor.mobile4.app.data.ratings.k.g(instance, (W) this.n7_2.get());
      com.dranenor.mobile4.app.data.ratings.k.f(instance, (U) this.d1.get());
      com.dranenor.mobile4.app.data.ratings.k.b(instance, (y) this.j0.get());
      com.dranenor.mobile4.app.data.ratings.k.c(instance, (com.dranenor.speedtestengine.reporting.data.legacy.a) this.h0.get());
      return instance;
    }

    /**
     * Runs first. Sets the roots that everything else builds on. c_3 is the Application returned
     * by B(), and d_3 is the Context returned by R1(), built from c_3. Most later factories take
     * d_3, k_3, w_2 or i_3 from here.
     */
    private void initialize(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseComponent databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, AccountModule accountModuleParam, BackgroundReportModule locationModuleParam, DowndetectorComponent downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, FcmModule downdetectorPushModuleParam) {
      this.c_3 = DoubleCheck.provider(e3.a(appModuleParam));
      // Must follow c_3, because U2's factory captures the c_3 provider at this point.
      this.d_3 = DoubleCheck.provider(U2.a(appModuleParam, this.c_3));
      this.e_3 = DoubleCheck.provider(w3.a(appModuleParam));
      this.f_3 = DoubleCheck.provider(d3.a(appModuleParam));
      this.g_3 = DoubleCheck.provider(d5.a(appModuleParam));
      this.h_3 = DoubleCheck.provider(r6.a(appModuleParam, this.d_3));
      this.i_3 = DoubleCheck.provider(q6.a(appModuleParam, this.h_3));
      this.j_3 = DoubleCheck.provider(C5.a(appModuleParam, this.d_3));
      this.k_3 = DoubleCheck.provider(I7.a(appModuleParam, this.d_3));
      this.l_2 = DoubleCheck.provider(L5.a(appModuleParam, this.d_3, this.k_3));
      this.m_2 = DoubleCheck.provider(B8.a(appModuleParam, this.d_3));
      this.n = DoubleCheck.provider(X5.a(appModuleParam, this.d_3));
      this.o = DoubleCheck.provider(y5.a(appModuleParam, this.d_3));
      this.p = DoubleCheck.provider(C3.a(appModuleParam, this.m_2, this.n, this.o));
      this.q = DoubleCheck.provider(T2.a(appModuleParam, this.d_3));
      // r is uncached; J7 (for e1) and R1 (for V6_2) both receive this same provider.
      this.r = j4.a(appModuleParam);
      this.s_2 = DoubleCheck.provider(Y7.a(appModuleParam));
      this.t = DoubleCheck.provider(G4.a(appModuleParam));
      this.u = DoubleCheck.provider(X7.a(appModuleParam));
      this.v_2 = DoubleCheck.provider(E5.a(appModuleParam));
      // w_2 depends on h_3 above and feeds x on the next line, so these three lines keep their
      // order.
      this.w_2 = DoubleCheck.provider(n6.a(appModuleParam, this.h_3));
      this.x = DoubleCheck.provider(X3.a(appModuleParam, this.d_3, this.v_2, this.w_2));
      // Takes six providers assigned earlier in this method; moving this line above any of t, l_2,
      // k_3, u, g_3 or x would pass a null provider.
      this.y = DoubleCheck.provider(B7.a(appModuleParam, this.t, this.l_2, this.k_3, this.u, this.g_3, this.x));
      // First AppUiModule provider. a() returns it as s0<d0> through an unchecked cast, and L_2,
      // J2_2, N2_2, b3_2 and several others take it as input.
      this.z = DoubleCheck.provider(i9.a(appUiModuleParam));
      this.A = DoubleCheck.provider(Z5.a(appModuleParam, this.d_3));
    }

    /**
     * Runs tenth. t3_2 needs q3_2, r3_2 and s3_2, which are the last three fields assigned in
     * initialize9.
     */
    private void initialize10(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseComponent databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, AccountModule accountModuleParam, BackgroundReportModule locationModuleParam, DowndetectorComponent downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, FcmModule downdetectorPushModuleParam) {
      this.t3_2 = DoubleCheck.provider(com.dranenor.speedtestengine.reporting.bgreports.policy.h.a(bGReportPolicyModuleParam, this.q3_2, this.r3_2, this.s3_2));
      this.u3_2 = DoubleCheck.provider(com.dranenor.speedtestengine.reporting.bgreports.policy.f.a(bGReportPolicyModuleParam, this.p3_2, this.t3_2));
      this.v3_2 = DoubleCheck.provider(com.dranenor.speedtestengine.reporting.bgreports.policy.e.a(bGReportPolicyModuleParam, this.e_3, this.u3_2));
      // w3_2 needs H2_2 from initialize8, and l3_2 and o3_2 from initialize9. It is returned by
      // L2(), handed as a provider to both job services, and read in initialize13, 17 and 19.
      this.w3_2 = DoubleCheck.provider(k3.a(appModuleParam, this.l3_2, this.v_2, this.H2_2, this.o3_2, this.v3_2));
      this.x3_2 = DoubleCheck.provider(W4.a(appModuleParam, this.f_3, this.w3_2, this.p1, this.d_3));
      this.y3_2 = DoubleCheck.provider(R7.a(appModuleParam, this.d_3));
      this.z3_2 = DoubleCheck.provider(z5.a(appModuleParam, this.d_3, this.w_2));
      this.A3_2 = DoubleCheck.provider(e2.a(appModuleParam));
      this.B3_2 = DoubleCheck.provider(n3.a(appModuleParam, this.w3_2, this.w_2, this.y3_2, this.z3_2, this.A3_2));
      this.C3_2 = DoubleCheck.provider(m2.a(appModuleParam, this.c_3));
      this.D3_2 = DoubleCheck.provider(q2.a(appModuleParam));
      this.E3_2 = DoubleCheck.provider(l2.a(appModuleParam, this.d_3));
      this.F3_2 = DoubleCheck.provider(u2.a(appModuleParam, this.k_3));
      this.G3_2 = DoubleCheck.provider(k2.a(appModuleParam, this.d_3, this.k_3, this.V2_2));
      // H3_2 joins six providers; I3_2, R3, b5_2, j5_2, y7_2 and o() all depend on it.
      this.H3_2 = DoubleCheck.provider(h2.a(appModuleParam, this.d_3, this.C3_2, this.D3_2, this.E3_2, this.F3_2, this.G3_2));
      this.I3_2 = DoubleCheck.provider(x3.a(appModuleParam, this.H3_2));
      this.J3_2 = DoubleCheck.provider(B5.a(appModuleParam, this.x));
      // K3_2 is uncached; only R1 in initialize17 reads it.
      this.K3_2 = a8.a(appModuleParam, this.G2_2, this.f_3);
      this.L3_2 = DoubleCheck.provider(F8.a(appModuleParam, this.N0));
      // Fully qualified because the imported v names the class that injects MainActivity.
      this.M3_2 = DoubleCheck.provider(com.dranenor.mobile4.app.data.v.a(preferencesModuleParam, this.L3_2));
      this.N3_2 = DoubleCheck.provider(D7.a(appModuleParam, this.k_3, this.y));
      this.O3_2 = DoubleCheck.provider(L2.a(appModuleParam, this.d_3, this.a3_2, this.I));
      this.P3_2 = DoubleCheck.provider(D6.a(appModuleParam, this.d_3, this.a3_2, this.I));
      this.Q3_2 = DoubleCheck.provider(U5.a(appModuleParam));
      this.R3 = DoubleCheck.provider(V3.a(appModuleParam, this.H3_2, this.Q3_2));
    }

    /**
     * Runs eleventh. It reads M2_2 from initialize8, and T1 and Q1 from initialize6.
     */
    private void initialize11(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseComponent databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, AccountModule accountModuleParam, BackgroundReportModule locationModuleParam, DowndetectorComponent downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, FcmModule downdetectorPushModuleParam) {
      this.S3_2 = DoubleCheck.provider(l9.a(appUiModuleParam, this.z, this.N0));
      this.T3_2 = DoubleCheck.provider(H6.a(appModuleParam));
      this.U3_2 = DoubleCheck.provider(q4.a(appModuleParam));
      this.V3_2 = DoubleCheck.provider(g8.a(appModuleParam));
      this.W3_2 = DoubleCheck.provider(o6.a(appModuleParam, this.d_3));
      this.X3_2 = DoubleCheck.provider(t6.a(appModuleParam, this.W3_2, this.w_2));
      this.Y3_2 = DoubleCheck.provider(u6.a(appModuleParam, this.w_2));
      this.Z3_2 = DoubleCheck.provider(P2.a(appModuleParam, this.H));
      // a4_2 is uncached; only R1 in initialize17 takes it.
      this.a4_2 = v5.a(appModuleParam);
      this.b4_2 = DoubleCheck.provider(W6.a(appModuleParam, this.t2_2));
      this.c4_2 = DoubleCheck.provider(L3.a(appModuleParam, this.t2_2));
      this.d4_2 = DoubleCheck.provider(mc.a(surveyModuleParam));
      this.e4_2 = DoubleCheck.provider(oc.a(surveyModuleParam, this.d_3, this.T1, this.k_3, this.m0, this.Q1));
      this.f4_2 = DoubleCheck.provider(lc.a(surveyModuleParam, this.d_3, this.d4_2, this.e4_2));
      this.g4_2 = DoubleCheck.provider(jc.a(surveyModuleParam, this.d_3));
      this.h4_2 = DoubleCheck.provider(P4.a(appModuleParam));
      this.i4_2 = DoubleCheck.provider(Q4.a(appModuleParam, this.h4_2, this.Y));
      this.j4_2 = DoubleCheck.provider(L9.a(cardsModuleParam, this.M2_2));
      this.k4_2 = DoubleCheck.provider(M9.a(cardsModuleParam, this.j4_2));
      this.l4_2 = DoubleCheck.provider(w9.a(cardsModuleParam, this.i4_2));
      this.m4_2 = DoubleCheck.provider(A9.a(cardsModuleParam, this.i4_2));
      this.n4_2 = DoubleCheck.provider(F9.a(cardsModuleParam));
      // o4_2 needs k4_2, l4_2, m4_2 and n4_2, and p4_2 needs o4_2, so this cards chain keeps its
      // order.
      this.o4_2 = DoubleCheck.provider(z9.a(cardsModuleParam, this.k4_2, this.l4_2, this.m4_2, this.n4_2));
      this.p4_2 = DoubleCheck.provider(G9.a(cardsModuleParam, this.k4_2, this.o4_2));
      this.q4_2 = DoubleCheck.provider(kc.a(surveyModuleParam, this.i4_2, this.p4_2));
    }

    /**
     * Runs twelfth. It reads G2_2 from initialize8 and Q3_2 from initialize10.
     */
    private void initialize12(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseComponent databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, AccountModule accountModuleParam, BackgroundReportModule locationModuleParam, DowndetectorComponent downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, FcmModule downdetectorPushModuleParam) {
      this.r4_2 = DoubleCheck.provider(pc.a(surveyModuleParam, this.f4_2, this.G2_2, this.g4_2, this.q4_2));
      this.s4_2 = DoubleCheck.provider(nc.a(surveyModuleParam, this.z, this.r4_2));
      this.t4_2 = DoubleCheck.provider(c4.a(appModuleParam, this.d_3, this.p0));
      // u4_2 must be assigned before the next line, because createSetFactory reads the field, not
      // a parameter.
      this.u4_2 = DoubleCheck.provider(b2.b(appModuleParam, this.Q3_2));
      // v4_2 is a SetFactory and is not wrapped in DoubleCheck. w4_2 on the next line caches the
      // D5 result that consumes it.
      this.v4_2 = createSetFactory(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      this.w4_2 = DoubleCheck.provider(D5.a(appModuleParam, this.v4_2));
      this.x4_2 = DoubleCheck.provider(M8.a(appModuleParam, this.i1));
      this.y4_2 = DoubleCheck.provider(L8.a(appModuleParam, this.d_3, this.x4_2));
      this.z4_2 = DoubleCheck.provider(W8.a(appModuleParam, this.H2_2, this.G0, this.G, this.n0, this.k_3, this.y4_2, this.X0, this.p1));
      this.A4_2 = DoubleCheck.provider(a5.a(appModuleParam, this.x4_2));
      this.B4_2 = DoubleCheck.provider(X8.a(appModuleParam, this.E1, this.z4_2, this.A4_2, this.n1, this.F2_2));
      this.C4_2 = DoubleCheck.provider(I8.a(appModuleParam, this.M2_2, this.A4_2));
      this.D4_2 = DoubleCheck.provider(q8.a(appModuleParam));
      this.E4_2 = DoubleCheck.provider(V8.a(appModuleParam));
      this.F4 = DoubleCheck.provider(Y8.a(appModuleParam, this.d_3, this.A4_2, this.E4_2, this.y4_2));
      this.G4_2 = DoubleCheck.provider(O8.a(appModuleParam, this.k_3));
      this.H4_2 = DoubleCheck.provider(P8.a(appModuleParam, this.G4_2));
      this.I4_2 = DoubleCheck.provider(R8.a(appModuleParam, this.D4_2, this.F4, this.H4_2));
      this.J4_2 = DoubleCheck.provider(S8.a(appModuleParam, this.B4_2, this.A4_2));
      this.K4_2 = DoubleCheck.provider(r8.a(appModuleParam, this.D4_2));
      this.L4_2 = DoubleCheck.provider(L7.a(appModuleParam));
      this.M4_2 = DoubleCheck.provider(o2.a(appModuleParam, this.k_3, this.E3_2));
      this.N4_2 = DoubleCheck.provider(c5.a(appModuleParam, this.U2_2, this.k_3, this.M4_2));
      this.O4_2 = DoubleCheck.provider(m5.a(appModuleParam, this.d_3));
      this.P4_2 = DoubleCheck.provider(n5.a(appModuleParam, this.O4_2, this.k_3, this.Y));
    }

    /**
     * Runs thirteenth. It reads w3_2 and H3_2 from initialize10 and A0, I0, D0, H0 and J0 from
     * initialize4.
     */
    private void initialize13(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseComponent databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, AccountModule accountModuleParam, BackgroundReportModule locationModuleParam, DowndetectorComponent downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, FcmModule downdetectorPushModuleParam) {
      this.Q4_2 = DoubleCheck.provider(b5.a(appModuleParam, this.k_3, this.P4_2));
      this.R4_2 = DoubleCheck.provider(u5.a(appModuleParam, this.d_3, this.U2_2, this.k_3, this.M4_2));
      this.S4_2 = DoubleCheck.provider(Q3.a(appModuleParam, this.w3_2, this.M1, this.E1));
      this.T4_2 = DoubleCheck.provider(M6.a(appModuleParam));
      this.U4_2 = DoubleCheck.provider(O3.a(appModuleParam, this.d_3, this.D, this.E));
      this.V4_2 = DoubleCheck.provider(N3.a(appModuleParam, this.t2_2));
      this.W4_2 = DoubleCheck.provider(j2.a(appModuleParam));
      this.X4_2 = DoubleCheck.provider(J4.a(appModuleParam, this.w3_2, this.W4_2, this.g_3, this.k_3));
      this.Y4_2 = DoubleCheck.provider(L4.a(appModuleParam, this.X4_2));
      this.Z4_2 = DoubleCheck.provider(K4.a(appModuleParam, this.c_3, this.Y4_2));
      this.a5_2 = DoubleCheck.provider(u3.a(appModuleParam, this.c_3, this.J0));
      this.b5_2 = DoubleCheck.provider(O4.a(appModuleParam, this.H3_2));
      this.c5_2 = DoubleCheck.provider(p2.a(appModuleParam));
      this.d5_2 = DoubleCheck.provider(c6.a(appModuleParam, this.c_3, this.w_2, this.k_3));
      this.e5_2 = DoubleCheck.provider(i6.a(appModuleParam, this.d5_2, this.i_3, this.d_3));
      this.f5_2 = DoubleCheck.provider(h6.a(appModuleParam, this.e5_2));
      this.g5_2 = DoubleCheck.provider(v6.a(appModuleParam));
      this.h5_2 = DoubleCheck.provider(m3.a(appModuleParam, this.w3_2));
      this.i5_2 = DoubleCheck.provider(R6.a(appModuleParam, this.j1, this.h1));
      // j5_2 joins eight providers, including f5_2 and h5_2 set above, so it must stay below them.
      this.j5_2 = DoubleCheck.provider(n2.a(appModuleParam, this.H3_2, this.c5_2, this.f5_2, this.g5_2, this.w_2, this.h5_2, this.i5_2, this.M4_2));
      this.k5_2 = DoubleCheck.provider(n7.a(appModuleParam, this.A0, this.I0, this.D0, this.H0, this.J0));
      this.l5_2 = DoubleCheck.provider(W5.a(appModuleParam, this.D0));
      this.m5_2 = DoubleCheck.provider(N2.a(appModuleParam, this.d_3, this.l5_2));
      this.n5_2 = DoubleCheck.provider(y2.a(appModuleParam, this.Y, this.y0));
      this.o5_2 = DoubleCheck.provider(c2.a(appModuleParam, this.I0, this.k_3));
    }

    /**
     * Runs fourteenth. It reads P0 from initialize4, r4_2 from initialize12 and G2_2 from
     * initialize8.
     */
    private void initialize14(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseComponent databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, AccountModule accountModuleParam, BackgroundReportModule locationModuleParam, DowndetectorComponent downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, FcmModule downdetectorPushModuleParam) {
      this.p5_2 = DoubleCheck.provider(i8.a(appModuleParam));
      this.q5_2 = DoubleCheck.provider(Q5.a(appModuleParam));
      this.r5_2 = DoubleCheck.provider(E4.a(appModuleParam, this.d_3, this.G2_2, this.f_3, this.q5_2));
      this.s5_2 = DoubleCheck.provider(D4.a(appModuleParam, this.d_3));
      this.t5_2 = DoubleCheck.provider(a4.a(appModuleParam, this.d_3));
      this.u5_2 = DoubleCheck.provider(S5.a(appModuleParam, this.d_3, this.G2_2, this.w_2, this.f_3, this.q5_2, this.d5_2, this.f5_2, this.g5_2, this.P0));
      this.v5_2 = DoubleCheck.provider(R5.a(appModuleParam, this.u5_2));
      this.w5_2 = DoubleCheck.provider(i4.a(appModuleParam, this.P0, this.G2_2));
      this.x5_2 = DoubleCheck.provider(f9.a(appUiModuleParam, this.z, this.V, this.W));
      this.y5_2 = DoubleCheck.provider(b8.a(appModuleParam, this.G2_2));
      this.z5_2 = DoubleCheck.provider(H8.a(appModuleParam, this.M2_2));
      // A5_2 takes no inputs. B5_2 below, n8_2 and p8_2 in initialize20, and q2() all read it.
      this.A5_2 = DoubleCheck.provider(Ma.a(downdetectorModuleParam));
      this.B5_2 = DoubleCheck.provider(z4.a(appModuleParam, this.y0, this.p0, this.v5_2, this.o0, this.A5_2));
      this.C5_2 = DoubleCheck.provider(m4.a(appModuleParam, this.z, this.d_3, this.W));
      this.D5_2 = DoubleCheck.provider(u9.a(cardsModuleParam, this.r4_2));
      this.E5_2 = DoubleCheck.provider(t9.a(cardsModuleParam, this.D5_2));
      this.F5_2 = DoubleCheck.provider(o8.a(appModuleParam, this.E5_2));
      this.G5_2 = DoubleCheck.provider(T3.a(appModuleParam));
      this.H5_2 = DoubleCheck.provider(O5.a(appModuleParam, this.G5_2));
      this.I5_2 = DoubleCheck.provider(S3.a(appModuleParam, this.z, this.z5_2, this.i4_2, this.H5_2));
      this.J5_2 = DoubleCheck.provider(p9.a(cardsModuleParam));
      this.K5_2 = DoubleCheck.provider(H9.a(cardsModuleParam));
      this.L5_2 = DoubleCheck.provider(B9.a(cardsModuleParam, this.J5_2, this.K5_2, this.W));
      this.M5_2 = DoubleCheck.provider(E9.a(cardsModuleParam));
      this.N5_2 = DoubleCheck.provider(C9.a(cardsModuleParam, this.M5_2));
    }

    /**
     * Runs fifteenth. It reads Q0 from initialize4 and N5_2 from initialize14.
     */
    private void initialize15(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseComponent databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, AccountModule accountModuleParam, BackgroundReportModule locationModuleParam, DowndetectorComponent downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, FcmModule downdetectorPushModuleParam) {
      this.O5_2 = DoubleCheck.provider(z6.a(appModuleParam, this.z, this.z5_2, this.i4_2, this.N5_2, this.Q0));
      this.P5_2 = DoubleCheck.provider(O2.a(appModuleParam, this.B0, this.A0, this.f_3, this.D0));
      this.Q5_2 = DoubleCheck.provider(s9.a(cardsModuleParam, this.G, this.I));
      this.R5_2 = DoubleCheck.provider(p8.a(appModuleParam));
      this.S5_2 = DoubleCheck.provider(Ba.a(downdetectorModuleParam));
      this.T5_2 = DoubleCheck.provider(Fa.a(downdetectorModuleParam));
      this.U5_2 = DoubleCheck.provider(Ea.a(downdetectorModuleParam, this.T5_2));
      this.V5_2 = DoubleCheck.provider(gb.a(downdetectorModuleParam, this.R5_2, this.S5_2, this.U5_2));
      this.W5_2 = DoubleCheck.provider(Oa.a(downdetectorModuleParam, this.V5_2));
      this.X5_2 = DoubleCheck.provider(hb.a(downdetectorModuleParam, this.W5_2, this.U5_2));
      this.Y5_2 = DoubleCheck.provider(B6.a(appModuleParam));
      this.Z5_2 = DoubleCheck.provider(za.a(downdetectorModuleParam, this.n0));
      this.a6_2 = DoubleCheck.provider(cb.a(downdetectorModuleParam, this.d_3));
      // b6_2 starts a chain through c6_2, d6_2 and e6_2; f6_2, g6_2, m6_2 and A6_2 all hang off
      // e6_2.
      this.b6_2 = DoubleCheck.provider(ua.a(downdetectorModuleParam, this.J0, this.Y5_2, this.Z5_2, this.a6_2));
      this.c6_2 = DoubleCheck.provider(ta.a(downdetectorModuleParam, this.b6_2));
      this.d6_2 = DoubleCheck.provider(sa.a(downdetectorModuleParam, this.c6_2));
      this.e6_2 = DoubleCheck.provider(db.a(downdetectorModuleParam, this.d6_2, this.a6_2));
      this.f6_2 = DoubleCheck.provider(ob.a(downdetectorModuleParam, this.e6_2));
      this.g6_2 = DoubleCheck.provider(Va.a(downdetectorModuleParam, this.e6_2));
      this.h6_2 = DoubleCheck.provider(sb.a(downdetectorModuleParam));
      this.i6_2 = DoubleCheck.provider(pb.a(downdetectorModuleParam, this.h6_2));
      this.j6_2 = DoubleCheck.provider(ya.a(downdetectorModuleParam));
      this.k6 = DoubleCheck.provider(Ua.a(downdetectorModuleParam, this.g6_2, this.i6_2, this.j6_2));
      this.l6_2 = DoubleCheck.provider(rb.a(downdetectorModuleParam));
      this.m6_2 = DoubleCheck.provider(tb.a(downdetectorModuleParam, this.e6_2));
    }

    /**
     * Runs sixteenth. n6_2 needs f6_2, k6, m6_2 and Z5_2, all from initialize15.
     */
    private void initialize16(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseComponent databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, AccountModule accountModuleParam, BackgroundReportModule locationModuleParam, DowndetectorComponent downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, FcmModule downdetectorPushModuleParam) {
      this.n6_2 = DoubleCheck.provider(qb.a(downdetectorModuleParam, this.f6_2, this.k6, this.i6_2, this.l6_2, this.j6_2, this.Z5_2, this.m6_2));
      this.o6_2 = DoubleCheck.provider(va.a(downdetectorModuleParam, this.b6_2));
      this.p6_2 = DoubleCheck.provider(wa.a(downdetectorModuleParam, this.o6_2));
      this.q6_2 = DoubleCheck.provider(xa.a(downdetectorModuleParam, this.p6_2));
      this.r6_2 = DoubleCheck.provider(Ra.a(downdetectorModuleParam, this.y0));
      this.s6_2 = DoubleCheck.provider(Sa.a(downdetectorModuleParam, this.r6_2));
      this.t6_2 = DoubleCheck.provider(Aa.a(downdetectorModuleParam, this.p4_2));
      this.u6_2 = DoubleCheck.provider(Ia.a(downdetectorModuleParam, this.z0, this.t6_2, this.B0));
      this.v6_2 = DoubleCheck.provider(Ka.a(downdetectorModuleParam));
      this.w6_2 = DoubleCheck.provider(ub.a(downdetectorModuleParam));
      this.x6_2 = DoubleCheck.provider(Ja.a(downdetectorModuleParam, this.s6_2, this.u6_2, this.v6_2, this.w6_2));
      this.y6_2 = DoubleCheck.provider(ra.a(downdetectorModuleParam));
      this.z6_2 = DoubleCheck.provider(Xa.a(downdetectorModuleParam, this.n6_2, this.q6_2, this.x6_2, this.y6_2));
      this.A6_2 = DoubleCheck.provider(nb.a(downdetectorModuleParam, this.e6_2));
      this.B6_2 = DoubleCheck.provider(Na.a(downdetectorModuleParam, this.d_3));
      this.C6_2 = DoubleCheck.provider(eb.a(downdetectorModuleParam, this.B6_2));
      this.D6_2 = DoubleCheck.provider(fb.a(downdetectorModuleParam, this.A6_2, this.C6_2, this.Z5_2));
      this.E6_2 = DoubleCheck.provider(Za.a(downdetectorModuleParam));
      this.F6_2 = DoubleCheck.provider(ab.a(downdetectorModuleParam, this.A6_2, this.E6_2));
      this.G6_2 = DoubleCheck.provider(Ya.a(downdetectorModuleParam));
      this.H6_2 = DoubleCheck.provider(bb.a(downdetectorModuleParam, this.F6_2, this.G6_2));
      this.I6_2 = DoubleCheck.provider(Wa.a(downdetectorModuleParam, this.D6_2, this.n6_2, this.q6_2, this.H6_2, this.y6_2));
      // J6_2 joins six downdetector providers and is what b3() returns. K6_2 wraps it, and p8_2 in
      // initialize20 reads it.
      this.J6_2 = DoubleCheck.provider(jb.a(downdetectorModuleParam, this.z6_2, this.I6_2, this.n6_2, this.D6_2, this.H6_2, this.y6_2));
      this.K6_2 = DoubleCheck.provider(ib.a(downdetectorModuleParam, this.J6_2, this.z6_2, this.j6_2));
      this.L6_2 = DoubleCheck.provider(A4.a(appModuleParam, this.X5_2, this.K6_2, this.t6_2));
    }

    /**
     * Runs seventeenth. V6_2 here reads fields from every earlier method.
     */
    private void initialize17(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseComponent databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, AccountModule accountModuleParam, BackgroundReportModule locationModuleParam, DowndetectorComponent downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, FcmModule downdetectorPushModuleParam) {
      this.M6_2 = DoubleCheck.provider(qa.a(downdetectorModuleParam, this.n6_2, this.q6_2, this.y6_2));
      this.N6_2 = DoubleCheck.provider(v9.a(cardsModuleParam, this.k4_2));
      this.O6_2 = DoubleCheck.provider(w8.a(appModuleParam, this.M6_2, this.N6_2, this.t6_2, this.W));
      this.P6_2 = DoubleCheck.provider(d4.a(appModuleParam, this.t4_2, this.w6_2));
      this.Q6_2 = DoubleCheck.provider(La.a(downdetectorModuleParam));
      this.R6_2 = DoubleCheck.provider(w4.a(appModuleParam, this.Q6_2, this.i4_2));
      this.S6_2 = DoubleCheck.provider(Ga.a(downdetectorModuleParam, this.T5_2));
      this.T6_2 = DoubleCheck.provider(Da.a(downdetectorModuleParam, this.d_3, this.S6_2));
      this.U6_2 = DoubleCheck.provider(x4.a(appModuleParam, this.L6_2, this.O6_2, this.P6_2, this.R6_2, this.T6_2));
      // V6_2 is the only factory here called without a module argument, and it takes well over a
      // hundred providers positionally. It reads fields from every earlier initialize method up to
      // U6_2 on the line above, so it cannot move earlier. It is not cached itself; W6_2 on the
      // next line wraps the consumer of it.
      this.V6_2 = R1.a(this.g_3, this.c_3, this.d_3, this.i_3, this.j_3, this.l_2, this.p, this.q, this.r, this.s_2, this.y, this.L_2, this.K, this.G2_2, this.I2_2, this.M2_2, this.N2_2, this.O2_2, this.g1, this.P2_2, this.Q2_2, this.f_3, this.I, this.b3_2, this.a3_2, this.f3_2, this.V2_2, this.j3_2, this.k3_2, this.r1, this.t1, this.C_2, this.B, this.D, this.E, this.x3_2, this.B3_2, this.I3_2, this.J3_2, this.d3_2, this.K3_2, this.M3_2, this.N3_2, this.O3_2, this.P3_2, this.x, this.H, this.D2_2, this.i1, this.X2_2, this.R3, this.o1, this.O1, this.Y1, this.Z1, this.S3_2, this.T3_2, this.U3_2, this.d2_2, this.V3_2, this.X3_2, this.Y3_2, this.Z3_2, this.a4_2, this.m2_2, this.b4_2, this.c4_2, this.d4_2, this.r4_2, this.s4_2, this.p0, this.Y2_2, this.t4_2, this.w4_2, this.G, this.p1, this.x4_2, this.R, this.B4_2, this.A4_2, this.C4_2, this.y4_2, this.I4_2, this.J4_2, this.K4_2, this.L4_2, this.N4_2, this.P4_2, this.Q4_2, this.R4_2, this.A3_2, this.v2_2, this.S4_2, this.w3_2, this.A2_2, this.T4_2, this.U4_2, this.V4_2, this.Z4_2, this.X4_2, this.a5_2, this.H3_2, this.b5_2, this.j5_2, this.D0, this.P0, this.k5_2, this.Y, this.k0, this.l0, this.m5_2, this.n5_2, this.o5_2, this.p5_2, this.r5_2, this.s5_2, this.t5_2, this.v5_2, this.w5_2, this.i4_2, this.x5_2, this.y5_2, this.z5_2, this.y0, this.B5_2, this.C5_2, this.F5_2, this.I5_2, this.L5_2, this.Q0, this.O5_2, this.P5_2, this.Q5_2, this.U6_2);
      this.W6_2 = DoubleCheck.provider(W2.a(appModuleParam, this.V6_2));
      // X6_2 is the n returned by e() and injected into r, BGReportJobServiceImpl, MainActivity
      // and NetworkConnectJobService, so all of them share one instance.
      this.X6_2 = DoubleCheck.provider(V2.a(appModuleParam, this.W6_2));
      this.Y6_2 = DoubleCheck.provider(R4.a(appModuleParam, this.d_3));
      this.Z6_2 = DoubleCheck.provider(w2.a(appModuleParam, this.E4_2));
      this.a7_2 = DoubleCheck.provider(N8.a(appModuleParam));
      this.b7_2 = DoubleCheck.provider(S6.a(appModuleParam));
      this.c7_2 = DoubleCheck.provider(a9.a(appModuleParam));
      this.d7_2 = DoubleCheck.provider(x2.a(appModuleParam, this.c7_2));
      this.e7_2 = DoubleCheck.provider(l5.a(appModuleParam));
      this.f7_2 = DoubleCheck.provider(Q6.a(appModuleParam));
      this.g7_2 = DoubleCheck.provider(v3.a(appModuleParam));
      this.h7_2 = DoubleCheck.provider(g6.a(appModuleParam));
      this.i7_2 = DoubleCheck.provider(z3.a(appModuleParam, this.n, this.m_2, this.U2_2, this.j_3, this.Z6_2, this.a7_2, this.b7_2, this.d7_2, this.c7_2, this.e7_2, this.f7_2, this.g7_2, this.h7_2));
      this.j7_2 = DoubleCheck.provider(v2.a(appModuleParam, this.i7_2));
      // k7_2 is what getServiceRegistry() returns. It reads a2 from initialize7, N1 from
      // initialize6 and y3_2 from initialize10.
      this.k7_2 = DoubleCheck.provider(E7.a(appModuleParam, this.Y6_2, this.j7_2, this.w3_2, this.a2, this.i1, this.h1, this.y3_2, this.N1));
    }

    /**
     * Runs eighteenth. It reads H5_2 from initialize14 and L1 from initialize6.
     */
    private void initialize18(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseComponent databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, AccountModule accountModuleParam, BackgroundReportModule locationModuleParam, DowndetectorComponent downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, FcmModule downdetectorPushModuleParam) {
      this.l7_2 = DoubleCheck.provider(s4.a(appModuleParam, this.d_3, this.a3_2, this.G2_2, this.I, this.x, this.H, this.w_2, this.H5_2, this.k_3));
      this.m7_2 = DoubleCheck.provider(e9.a(appUiModuleParam));
      // Fully qualified because Q from the useraccounts package is imported under the same simple
      // name.
      this.n7_2 = DoubleCheck.provider(com.dranenor.mobile4.app.data.network.Q.a(networkModuleParam, this.L1, this.c1));
      this.o7_2 = DoubleCheck.provider(I5.a(appModuleParam, this.e3_2));
      this.p7_2 = DoubleCheck.provider(I6.a(appModuleParam, this.V2_2, this.a3_2, this.t4_2));
      this.q7_2 = DoubleCheck.provider(L6.a(appModuleParam, this.V2_2, this.p7_2));
      this.r7_2 = DoubleCheck.provider(h9.a(appUiModuleParam));
      this.s7_2 = DoubleCheck.provider(G6.a(appModuleParam));
      this.t7_2 = DoubleCheck.provider(F6.a(appModuleParam, this.d_3, this.s7_2));
      this.u7_2 = DoubleCheck.provider(d2.a(appModuleParam));
      this.v7_2 = DoubleCheck.provider(W7.a(appModuleParam, this.G2_2));
      this.w7_2 = DoubleCheck.provider(N7.a(appModuleParam));
      this.x7_2 = DoubleCheck.provider(P7.a(appModuleParam));
      // y7_2 joins ten providers from six earlier methods; z7_2 and E7_2 both wrap it.
      this.y7_2 = DoubleCheck.provider(p5.a(appModuleParam, this.u7_2, this.I0, this.H4_2, this.K4_2, this.v7_2, this.w7_2, this.H3_2, this.Q4_2, this.x7_2, this.R5_2));
      this.z7_2 = DoubleCheck.provider(F5.a(appModuleParam, this.y7_2));
      this.A7_2 = DoubleCheck.provider(K8.a(appModuleParam, this.D2_2));
      this.B7_2 = DoubleCheck.provider(h4.a(appModuleParam));
      this.C7_2 = DoubleCheck.provider(b6.a(appModuleParam));
      this.D7_2 = DoubleCheck.provider(B4.a(appModuleParam, this.C7_2, this.y0, this.c_3));
      this.E7_2 = DoubleCheck.provider(M5.a(appModuleParam, this.y7_2));
      this.F7_2 = DoubleCheck.provider(b3.a(appModuleParam, this.p1));
      this.G7_2 = DoubleCheck.provider(s8.a(appModuleParam, this.D4_2));
      this.H7_2 = DoubleCheck.provider(O6.a(appModuleParam));
      this.I7_2 = DoubleCheck.provider(N4.a(appModuleParam, this.d_3));
      this.J7_2 = DoubleCheck.provider(P6.a(appModuleParam, this.d_3, this.U2_2, this.f7_2, this.g7_2, this.e7_2, this.H7_2, this.I7_2));
    }

    /**
     * Runs nineteenth. It reads d5_2, f5_2 and g5_2 from initialize13 and h7_2 from initialize17.
     */
    private void initialize19(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseComponent databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, AccountModule accountModuleParam, BackgroundReportModule locationModuleParam, DowndetectorComponent downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, FcmModule downdetectorPushModuleParam) {
      this.K7_2 = DoubleCheck.provider(i5.a(appModuleParam));
      this.L7_2 = DoubleCheck.provider(l7.a(appModuleParam));
      this.M7_2 = DoubleCheck.provider(C8.a(appModuleParam));
      this.N7_2 = DoubleCheck.provider(T8.a(appModuleParam, this.p1, this.m0));
      this.O7_2 = DoubleCheck.provider(U8.a(appModuleParam, this.I1, this.a1, this.o1));
      this.P7_2 = DoubleCheck.provider(Q8.a(appModuleParam, this.O0, this.G0, this.N7_2, this.O7_2));
      this.Q7_2 = DoubleCheck.provider(f7.a(appModuleParam, this.d_3));
      this.R7_2 = DoubleCheck.provider(j6.a(appModuleParam, this.e5_2));
      this.S7_2 = DoubleCheck.provider(r2.a(appModuleParam));
      this.T7_2 = DoubleCheck.provider(g3.a(appModuleParam, this.d5_2, this.w_2, this.f5_2, this.S7_2, this.g5_2));
      this.U7_2 = DoubleCheck.provider(Y5.a(appModuleParam, this.d5_2, this.w_2, this.S7_2, this.g5_2));
      // V7_2 feeds W7_2 (returned by e3()), X7_2 (returned by Q0()), f8_2 and h8_2, so these stay
      // below it.
      this.V7_2 = DoubleCheck.provider(e6.a(appModuleParam, this.f5_2, this.T7_2, this.U7_2, this.S7_2, this.M4_2));
      this.W7_2 = DoubleCheck.provider(d6.a(appModuleParam, this.V7_2));
      this.X7_2 = DoubleCheck.provider(f6.a(appModuleParam, this.V7_2));
      this.Y7_2 = DoubleCheck.provider(M7.a(appModuleParam));
      this.Z7_2 = DoubleCheck.provider(O7.a(appModuleParam, this.M2_2, this.w7_2, this.x7_2, this.Y7_2));
      this.a8_2 = DoubleCheck.provider(E8.a(appModuleParam, this.x));
      this.b8_2 = DoubleCheck.provider(U3.a(appModuleParam));
      this.c8_2 = DoubleCheck.provider(q3.a(appModuleParam, this.w3_2));
      this.d8_2 = DoubleCheck.provider(X2.a(appModuleParam, this.f5_2));
      this.e8_2 = DoubleCheck.provider(D8.a(appModuleParam, this.d_3, this.w_2, this.I));
      this.f8_2 = DoubleCheck.provider(p6.a(appModuleParam, this.W7_2, this.f5_2));
      this.g8_2 = DoubleCheck.provider(s6.a(appModuleParam, this.f8_2));
      this.h8_2 = DoubleCheck.provider(l6.a(appModuleParam, this.f5_2, this.W7_2));
      this.i8_2 = DoubleCheck.provider(m6.a(appModuleParam, this.g8_2, this.h8_2, this.h7_2));
    }

    /**
     * Runs second. It reads d_3, i_3, w_2, A, z, g_3, k_3 and f_3 from initialize and sets B
     * through Z. Of these, G, H, I, W and Y feed many later methods.
     */
    private void initialize2(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseComponent databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, AccountModule accountModuleParam, BackgroundReportModule locationModuleParam, DowndetectorComponent downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, FcmModule downdetectorPushModuleParam) {
      this.B = DoubleCheck.provider(G2.a(appModuleParam, this.d_3, this.i_3, this.w_2));
      this.C_2 = DoubleCheck.provider(y3.a(appModuleParam, this.B, this.w_2, this.i_3));
      this.D = DoubleCheck.provider(F7.a(appModuleParam, this.d_3, this.C_2));
      this.E = DoubleCheck.provider(t8.a(appModuleParam, this.d_3, this.i_3, this.w_2));
      // B, C_2, D, E, F and G form a chain in this order: F needs A, D and E, and G needs all of
      // those plus F.
      this.F = DoubleCheck.provider(v8.a(appModuleParam, this.d_3, this.A, this.D, this.E));
      this.G = DoubleCheck.provider(M3.a(appModuleParam, this.d_3, this.A, this.D, this.E, this.F));
      this.H = DoubleCheck.provider(K3.a(appModuleParam, this.G));
      this.I = DoubleCheck.provider(G3.a(appModuleParam, this.g_3));
      this.J = DoubleCheck.provider(r5.a(appModuleParam, this.H, this.I));
      // K comes from AccountModule but depends on J, which is built from two AppModule providers
      // just above. K is the object S0() returns.
      this.K = DoubleCheck.provider(c.a(accountModuleParam, this.J));
      this.L_2 = DoubleCheck.provider(g9.a(appUiModuleParam, this.z, this.K));
      // M_2 through X come from NetworkStatusModule. Only R and X also take AppModule providers
      // (k_3 and W), so W must be set before X.
      this.M_2 = DoubleCheck.provider(Qb.a(networkStatusModuleParam));
      this.N_2 = DoubleCheck.provider(Rb.a(networkStatusModuleParam, this.M_2));
      this.O_2 = DoubleCheck.provider(Ob.a(networkStatusModuleParam));
      this.P_2 = DoubleCheck.provider(Nb.a(networkStatusModuleParam, this.N_2, this.O_2));
      this.Q_2 = DoubleCheck.provider(Yb.a(networkStatusModuleParam, this.P_2, this.O_2));
      this.R = DoubleCheck.provider(Sb.a(networkStatusModuleParam, this.k_3));
      this.S_2 = DoubleCheck.provider(Tb.a(networkStatusModuleParam, this.R));
      this.T_2 = DoubleCheck.provider(Pb.a(networkStatusModuleParam));
      this.U = DoubleCheck.provider(Ub.a(networkStatusModuleParam, this.Q_2, this.S_2, this.N_2, this.T_2));
      this.V = DoubleCheck.provider(Vb.a(networkStatusModuleParam, this.U));
      this.W = DoubleCheck.provider(u4.a(appModuleParam));
      this.X = DoubleCheck.provider(Wb.a(networkStatusModuleParam, this.V, this.W));
      this.Y = DoubleCheck.provider(c3.a(appModuleParam, this.f_3));
      // Z is the StUserAccessStore returned by s2(), and it is an input of p0 in initialize3.
      this.Z = DoubleCheck.provider(i.a(accountModuleParam, this.k_3));
    }

    /**
     * Runs twentieth. It reads D6_2 and y6_2 from initialize16, u5_2 from initialize14 and v0 from
     * initialize3.
     */
    private void initialize20(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseComponent databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, AccountModule accountModuleParam, BackgroundReportModule locationModuleParam, DowndetectorComponent downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, FcmModule downdetectorPushModuleParam) {
      this.j8_2 = DoubleCheck.provider(kb.a(downdetectorModuleParam, this.D6_2, this.y6_2));
      this.k8_2 = DoubleCheck.provider(mb.a(downdetectorModuleParam, this.n6_2, this.y6_2));
      this.l8_2 = DoubleCheck.provider(lb.a(downdetectorModuleParam, this.n6_2, this.y6_2));
      this.m8_2 = DoubleCheck.provider(Qa.a(downdetectorModuleParam, this.d5_2, this.w_2, this.g5_2, this.f5_2));
      this.n8_2 = DoubleCheck.provider(Pa.a(downdetectorModuleParam, this.k_3, this.A5_2));
      this.o8_2 = DoubleCheck.provider(Ta.a(downdetectorModuleParam, this.n8_2));
      // p8_2, returned by Y(), joins nine providers from initialize13 through 17 and the two lines
      // above.
      this.p8_2 = DoubleCheck.provider(Ca.a(downdetectorModuleParam, this.A5_2, this.m8_2, this.x6_2, this.z6_2, this.J6_2, this.o8_2, this.Q6_2, this.w6_2, this.y6_2));
      this.q8_2 = DoubleCheck.provider(D2.a(appModuleParam));
      this.r8_2 = DoubleCheck.provider(h7.a(appModuleParam));
      this.s8_2 = DoubleCheck.provider(T5.a(appModuleParam, this.u5_2));
      this.t8_2 = DoubleCheck.provider(Xb.a(networkStatusModuleParam, this.V, this.y5_2, this.G, this.R));
      this.u8_2 = DoubleCheck.provider(y4.a(appModuleParam));
      this.v8_2 = DoubleCheck.provider(b4.a(appModuleParam, this.U5_2));
      this.w8_2 = DoubleCheck.provider(Z3.a(appModuleParam, this.d_3));
      this.x8_2 = DoubleCheck.provider(x9.a(cardsModuleParam, this.a3_2));
      this.y8_2 = DoubleCheck.provider(y9.a(cardsModuleParam, this.x8_2));
      this.z8_2 = DoubleCheck.provider(f2.a(appModuleParam, this.d_3));
      this.A8_2 = DoubleCheck.provider(R9.a(cardsModuleParam));
      this.B8_2 = DoubleCheck.provider(q9.a(cardsModuleParam));
      this.C8_2 = DoubleCheck.provider(Q9.a(cardsModuleParam, this.B8_2));
      this.D8_2 = DoubleCheck.provider(S9.a(cardsModuleParam));
      this.E8_2 = DoubleCheck.provider(T9.a(cardsModuleParam, this.A8_2, this.C8_2, this.D8_2));
      this.F8_2 = DoubleCheck.provider(N9.a(cardsModuleParam));
      this.G8 = DoubleCheck.provider(V7.a(appModuleParam, this.v0));
      this.H8_2 = DoubleCheck.provider(O9.a(cardsModuleParam, this.N0));
    }

    /**
     * Runs last. It reads R0 from initialize4, M5_2 from initialize14, Q5_2 from initialize15 and
     * H8_2 from initialize20.
     */
    private void initialize21(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseComponent databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, AccountModule accountModuleParam, BackgroundReportModule locationModuleParam, DowndetectorComponent downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, FcmModule downdetectorPushModuleParam) {
      this.I8_2 = DoubleCheck.provider(P9.a(cardsModuleParam, this.H8_2));
      this.J8_2 = DoubleCheck.provider(r9.a(cardsModuleParam, this.B8_2));
      this.K8_2 = DoubleCheck.provider(J9.a(cardsModuleParam));
      this.L8_2 = DoubleCheck.provider(I9.a(cardsModuleParam));
      this.M8_2 = DoubleCheck.provider(K9.a(cardsModuleParam, this.J8_2, this.Q5_2, this.K8_2, this.L8_2));
      this.N8_2 = DoubleCheck.provider(D9.a(cardsModuleParam, this.M5_2));
      this.O8_2 = DoubleCheck.provider(w6.a(appModuleParam, this.R0));
      this.P8_2 = DoubleCheck.provider(Y3.a(appModuleParam));
    }

    /**
     * Runs third. It reads d_3, w_2, x and k_3 from initialize and W from initialize2, and sets a0
     * through y0.
     */
    private void initialize3(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseComponent databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, AccountModule accountModuleParam, BackgroundReportModule locationModuleParam, DowndetectorComponent downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, FcmModule downdetectorPushModuleParam) {
      // a0 from NetworkModule is also the input of a1 in initialize5.
      this.a0 = DoubleCheck.provider(N.a(networkModuleParam, this.d_3));
      this.b0 = DoubleCheck.provider(g.a(accountModuleParam, this.a0));
      this.c0 = DoubleCheck.provider(k.a(accountModuleParam, this.b0));
      this.d0 = DoubleCheck.provider(Q2.a(appModuleParam));
      this.e0 = DoubleCheck.provider(s5.a(appModuleParam, this.d_3));
      this.f0 = DoubleCheck.provider(j8.a(appModuleParam, this.d_3));
      this.g0 = DoubleCheck.provider(q7.a(appModuleParam, this.d_3));
      this.h0 = DoubleCheck.provider(w5.a(appModuleParam, this.d_3));
      this.i0 = DoubleCheck.provider(t3.a(appModuleParam));
      this.j0 = DoubleCheck.provider(l4.a(appModuleParam));
      this.k0 = DoubleCheck.provider(h3.a(appModuleParam, this.k_3));
      this.l0 = DoubleCheck.provider(k5.a(appModuleParam, this.k_3));
      // m0 joins eleven providers, ten of them set just above, so it must stay after l0.
      this.m0 = DoubleCheck.provider(p4.a(appModuleParam, this.d_3, this.w_2, this.d0, this.e0, this.f0, this.g0, this.h0, this.i0, this.j0, this.k0, this.l0));
      this.n0 = DoubleCheck.provider(p3.a(appModuleParam, this.x));
      this.o0 = DoubleCheck.provider(wb.a(downdetectorPushModuleParam));
      // p0 needs Z from initialize2 and o0 from the FcmModule on the line above. It is what T()
      // returns, and it feeds i3_2, t4_2 and B5_2 in later methods.
      this.p0 = DoubleCheck.provider(b.a(accountModuleParam, this.Z, this.c0, this.m0, this.n0, this.o0));
      this.q0 = DoubleCheck.provider(z2.a(appModuleParam));
      this.r0_2 = DoubleCheck.provider(A2.a(appModuleParam, this.q0));
      this.s0 = DoubleCheck.provider(j.a(accountModuleParam, this.c0));
      this.t0 = DoubleCheck.provider(P5.a(appModuleParam, this.s0, this.m0, this.o0, this.W));
      this.u0 = DoubleCheck.provider(W3.a(appModuleParam, this.d_3));
      this.v0 = DoubleCheck.provider(Z4.a(appModuleParam, this.u0));
      this.w0 = DoubleCheck.provider(U7.a(appModuleParam, this.v0));
      this.x0 = DoubleCheck.provider(t2.a(appModuleParam));
      // y0 joins six providers. It is read again by initialize4, 13, 14, 16, 17 and 18 and
      // returned by i3().
      this.y0 = DoubleCheck.provider(C2.a(appModuleParam, this.p0, this.r0_2, this.t0, this.w0, this.W, this.x0));
    }

    /**
     * Each accessor returns the object behind its field, cast from the raw Provider; a mismatched
     * type fails only at the call.
     */
    @Override
    public com.dranenor.speedtest.app.n A() {
      return (com.dranenor.speedtest.app.n) F7_2.get();
    }

    @Override
    public com.dranenor.networkstatus.business.config.c A0() {
      return (com.dranenor.networkstatus.business.config.c) S_2.get();
    }

    /**
     * A1() and V() both return F, but from different providers (d7_2 here, Z6_2 in V()), so they
     * are different objects. Callers must choose by accessor, not by type.
     */
    @Override
    public F A1() {
      return (F) d7_2.get();
    }

    @Override
    public com.dranenor.mobile4.views.permission.j A2() {
      return (com.dranenor.mobile4.views.permission.j) g8_2.get();
    }

    @Override
    public Application B() {
      return (Application) c_3.get();
    }

    @Override
    public com.dranenor.mobile4.app.analytics.g B0() {
      return (com.dranenor.mobile4.app.analytics.g) q5_2.get();
    }

    @Override
    public com.dranenor.downdetectorcore.business.favorites.r B1() {
      return (com.dranenor.downdetectorcore.business.favorites.r) m8_2.get();
    }

    @Override
    public com.dranenor.downdetectorcore.business.report.a B2() {
      return (com.dranenor.downdetectorcore.business.report.a) j8_2.get();
    }

    @Override
    public com.dranenor.commoncardsframework.survey.h C() {
      return (com.dranenor.commoncardsframework.survey.h) E5_2.get();
    }

    @Override
    public q C0() {
      return (q) S5_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.video.test.d C1() {
      return (com.dranenor.mobile4.screens.main.video.test.d) F4.get();
    }

    @Override
    public com.dranenor.downdetectorcore.business.statistics.a C2() {
      return (com.dranenor.downdetectorcore.business.statistics.a) k8_2.get();
    }

    @Override
    public com.dranenor.mobile4.views.permission.c D() {
      return (com.dranenor.mobile4.views.permission.c) i8_2.get();
    }

    @Override
    public com.dranenor.commoncardsframework.webview.g D0() {
      return (com.dranenor.commoncardsframework.webview.g) D8_2.get();
    }

    @Override
    public OTPublishersHeadlessSDK D1() {
      return (OTPublishersHeadlessSDK) C3_2.get();
    }

    /**
     * D2(), J() and g() all return userprompt.l, backed by three separate providers (L7_2, a7_2
     * and U2_2), so each gives its own instance.
     */
    @Override
    public com.dranenor.speedtest.app.userprompt.l D2() {
      return (com.dranenor.speedtest.app.userprompt.l) L7_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.accounts.c E() {
      return (com.dranenor.mobile4.app.data.accounts.c) r0_2.get();
    }

    @Override
    public com.dranenor.speedtest.nativead.google.d E0() {
      return (com.dranenor.speedtest.nativead.google.d) l7_2.get();
    }

    @Override
    public com.dranenor.speedtest.app.net.t E1() {
      return (com.dranenor.speedtest.app.net.t) H.get();
    }

    @Override
    public void E2(SubmitFeedbackService service) {
      injectSubmitFeedbackService(service);
    }

    @Override
    public com.dranenor.speedtest.consumermapssdk.data.e F() {
      return (com.dranenor.speedtest.consumermapssdk.data.e) a8_2.get();
    }

    @Override
    public W F0() {
      return (W) n7_2.get();
    }

    @Override
    public com.dranenor.speedtest.video.litereport.d F1() {
      return (com.dranenor.speedtest.video.litereport.d) N7_2.get();
    }

    @Override
    public x F2() {
      return (x) l8_2.get();
    }

    @Override
    public com.dranenor.downdetectorcore.extras.b G() {
      return (com.dranenor.downdetectorcore.extras.b) j6_2.get();
    }

    @Override
    public com.dranenor.speedtestengine.i G0() {
      // Z0 has no DoubleCheck, so consecutive calls may return different objects.
      return (com.dranenor.speedtestengine.i) Z0.get();
    }

    @Override
    public void G1(NetworkConnectJobService service) {
      injectNetworkConnectJobService(service);
    }

    @Override
    public com.dranenor.speedtest.video.q G2() {
      return (com.dranenor.speedtest.video.q) P7_2.get();
    }

    @Override
    public com.dranenor.speedtest.view.d H() {
      return (com.dranenor.speedtest.view.d) Y6_2.get();
    }

    @Override
    public V H0() {
      return (V) j7_2.get();
    }

    @Override
    public com.dranenor.speedtest.consumermapssdk.prompt.b H1() {
      return (com.dranenor.speedtest.consumermapssdk.prompt.b) c8_2.get();
    }

    @Override
    public com.dranenor.commoncardsframework.mainview.q H2() {
      return (com.dranenor.commoncardsframework.mainview.q) z8_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.onboarding.a I() {
      return (com.dranenor.mobile4.app.data.onboarding.a) E3_2.get();
    }

    @Override
    public io.reactivex.subjects.a I0() {
      return (io.reactivex.subjects.a) B7_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.onboarding.x I1() {
      return (com.dranenor.mobile4.app.data.onboarding.x) c5_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.w.a I2() {
      return (com.dranenor.mobile4.screens.main.w.a) z7_2.get();
    }

    @Override
    public com.dranenor.speedtest.app.userprompt.l J() {
      return (com.dranenor.speedtest.app.userprompt.l) a7_2.get();
    }

    @Override
    public c0 J0() {
      return (c0) U6_2.get();
    }

    @Override
    public com.dranenor.speedtest.app.m J1() {
      return (com.dranenor.speedtest.app.m) p1.get();
    }

    @Override
    public com.dranenor.commoncardsframework.mainview.t J2() {
      return (com.dranenor.commoncardsframework.mainview.t) p4_2.get();
    }

    @Override
    public com.dranenor.speedtest.app.net.override.k K() {
      return (com.dranenor.speedtest.app.net.override.k) F.get();
    }

    @Override
    public Z K0() {
      return (Z) J4_2.get();
    }

    @Override
    public com.dranenor.speedtest.downdetector.presentation.navigation.a K1() {
      return (com.dranenor.speedtest.downdetector.presentation.navigation.a) X5_2.get();
    }

    @Override
    public com.dranenor.mobile4.views.permission.a K2() {
      return (com.dranenor.mobile4.views.permission.a) h8_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.privacy.f L() {
      return (com.dranenor.mobile4.app.privacy.f) D3_2.get();
    }

    @Override
    public com.dranenor.speedtestengine.q L0() {
      return (com.dranenor.speedtestengine.q) i1.get();
    }

    @Override
    public void L1(MainActivity activity) {
      injectMainActivity(activity);
    }

    @Override
    public com.dranenor.speedtestengine.reporting.bgreports.p L2() {
      return (com.dranenor.speedtestengine.reporting.bgreports.p) w3_2.get();
    }

    @Override
    public com.dranenor.speedtestengine.config.d M() {
      return (com.dranenor.speedtestengine.config.d) I.get();
    }

    @Override
    public v0 M0() {
      return (v0) u.get();
    }

    @Override
    public com.dranenor.commoncardsframework.adapters.v M1() {
      return (com.dranenor.commoncardsframework.adapters.v) I8_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.notifications.e M2() {
      return (com.dranenor.mobile4.screens.main.notifications.e) r5_2.get();
    }

    @Override
    public com.dranenor.speedtest.video.e N() {
      return (com.dranenor.speedtest.video.e) y4_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.D0 N0() {
      return (com.dranenor.mobile4.app.data.D0) D2_2.get();
    }

    @Override
    public z N1() {
      return (z) r8_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.permission.n N2() {
      return (com.dranenor.mobile4.app.permission.n) f5_2.get();
    }

    // Multibound set with a single contributed provider.
    SetFactory createSetFactory(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseComponent databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, AccountModule accountModuleParam, BackgroundReportModule locationModuleParam, DowndetectorComponent downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, FcmModule downdetectorPushModuleParam) {
      // The counts are 1 single-value provider and 0 collection providers. Change them together
      // with the addProvider calls below.
      SetFactory.Builder builder = SetFactory.builder(1, 0);
      // Reads the field directly, so u4_2 must already be set; initialize12 assigns it on the line
      // before this method is called.
      builder.addProvider(u4_2);
      return builder.build();
    }

    @Override
    public com.dranenor.mobile4.app.data.accounts.results.personalbest.a O() {
      return (com.dranenor.mobile4.app.data.accounts.results.personalbest.a) Q0.get();
    }

    @Override
    public A O0() {
      return (A) i3_2.get();
    }

    @Override
    public com.dranenor.commoncardsframework.survey.g O1() {
      return (com.dranenor.commoncardsframework.survey.g) F5_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.survey.n O2() {
      return (com.dranenor.mobile4.app.data.survey.n) r4_2.get();
    }

    @Override
    public com.dranenor.commoncardsframework.adapters.a P() {
      return (com.dranenor.commoncardsframework.adapters.a) y8_2.get();
    }

    @Override
    public com.dranenor.commoncardsframework.personalBest.a P0() {
      return (com.dranenor.commoncardsframework.personalBest.a) N8_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.downdetector.c P1() {
      return (com.dranenor.mobile4.app.data.downdetector.c) t4_2.get();
    }

    @Override
    public com.dranenor.speedtestengine.reporting.data.legacy.c P2() {
      return (com.dranenor.speedtestengine.reporting.data.legacy.c) U0.get();
    }

    @Override
    public u0 Q() {
      return (u0) H4_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.permission.l Q0() {
      return (com.dranenor.mobile4.app.permission.l) X7_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.notifications.b Q1() {
      return (com.dranenor.mobile4.screens.main.notifications.b) v8_2.get();
    }

    /**
     * Sets nothing: an FcmService passed here receives no fields from this component.
     */
    @Override
    public void Q2(FcmService service) {
    }

    @Override
    public com.dranenor.speedtest.video.T R() {
      return (com.dranenor.speedtest.video.T) B4_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.onboarding.c R0() {
      return (com.dranenor.mobile4.app.data.onboarding.c) j5_2.get();
    }

    /**
     * Same cached Context that most factories received through d_3.
     */
    @Override
    public Context R1() {
      return (Context) d_3.get();
    }

    @Override
    public com.dranenor.networkstatus.main.b R2() {
      return (com.dranenor.networkstatus.main.b) V.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.notifications.n S() {
      return (com.dranenor.mobile4.app.data.notifications.n) s8_2.get();
    }

    @Override
    public G S0() {
      return (G) K.get();
    }

    /**
     * S1(), h1() and u1() all return userprompt.P from M7_2, q8_2 and f7_2 respectively, which are
     * three distinct cached objects.
     */
    @Override
    public com.dranenor.speedtest.app.userprompt.P S1() {
      return (com.dranenor.speedtest.app.userprompt.P) M7_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.accounts.results.share.b S2() {
      return (com.dranenor.mobile4.app.data.accounts.results.share.b) O0.get();
    }

    @Override
    public com.dranenor.speedtest.useraccounts.a T() {
      return (com.dranenor.speedtest.useraccounts.a) p0.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.sidemenu.createaccount.t T0() {
      return (com.dranenor.mobile4.screens.main.sidemenu.createaccount.t) x0.get();
    }

    @Override
    public com.dranenor.speedtest.ads.q T1() {
      return (com.dranenor.speedtest.ads.q) P3_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.rating.f T2() {
      return (com.dranenor.mobile4.screens.main.rating.f) J7_2.get();
    }

    @Override
    public com.dranenor.speedtest.purchase.e U() {
      return (com.dranenor.speedtest.purchase.e) p7_2.get();
    }

    @Override
    public com.dranenor.speedtest.video.G U0() {
      return (com.dranenor.speedtest.video.G) A4_2.get();
    }

    @Override
    public com.dranenor.downdetectorcore.business.sitedetail.b U1() {
      return (com.dranenor.downdetectorcore.business.sitedetail.b) I6_2.get();
    }

    @Override
    public n1 U2() {
      return (n1) X0.get();
    }

    @Override
    public F V() {
      return (F) Z6_2.get();
    }

    /**
     * No provider sits in front of this call, so r4.c runs on appModule with the cached Context
     * every time V0() is called and nothing is reused between calls.
     */
    @Override
    public na V0() {
      return r4.c(appModule, (Context) d_3.get());
    }

    @Override
    public com.dranenor.mobile4.app.data.fcm.p V1() {
      return (com.dranenor.mobile4.app.data.fcm.p) o0.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.accounts.signin.socialsignin.e V2() {
      return (com.dranenor.mobile4.app.data.accounts.signin.socialsignin.e) G8.get();
    }

    @Override
    public com.dranenor.mobile4.app.permission.A W() {
      return (com.dranenor.mobile4.app.permission.A) d5_2.get();
    }

    @Override
    public com.dranenor.speedtest.bannerad.b W0() {
      return (com.dranenor.speedtest.bannerad.b) O2_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.sidemenu.request.f W1() {
      return (com.dranenor.mobile4.screens.main.sidemenu.request.f) w7_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.l W2() {
      return (com.dranenor.mobile4.screens.l) L0.get();
    }

    @Override
    public com.dranenor.downdetectorcore.extras.o X() {
      return (com.dranenor.downdetectorcore.extras.o) o8_2.get();
    }

    @Override
    public com.dranenor.speedtest.app.permissions.c X0() {
      return (com.dranenor.speedtest.app.permissions.c) w_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.permission.V X1() {
      return (com.dranenor.mobile4.app.permission.V) g5_2.get();
    }

    @Override
    public void X2(r instance) {
      injectMembers(instance);
    }

    @Override
    public com.dranenor.downdetectorcore.business.favorites.a Y() {
      return (com.dranenor.downdetectorcore.business.favorites.a) p8_2.get();
    }

    @Override
    public com.dranenor.commoncardsframework.topOutage.j Y0() {
      return (com.dranenor.commoncardsframework.topOutage.j) N6_2.get();
    }

    @Override
    public com.dranenor.speedtest.purchase.b Y1() {
      return (com.dranenor.speedtest.purchase.b) t7_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.maininternet.cards.analytic.c Y2() {
      return (com.dranenor.mobile4.screens.main.maininternet.cards.analytic.c) L5_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.homescreen.b Z() {
      return (com.dranenor.mobile4.app.homescreen.b) Q4_2.get();
    }

    @Override
    public wc Z0() {
      return (wc) C4_2.get();
    }

    @Override
    public com.dranenor.speedtestengine.v Z1() {
      return (com.dranenor.speedtestengine.v) x.get();
    }

    @Override
    public D Z2() {
      return (D) b7_2.get();
    }

    /**
     * The cast from the raw s0 held by z to s0<d0> is unchecked.
     */
    @Override
    public s0<d0> a() {
      return (s0) z.get();
    }

    @Override
    public com.dranenor.speedtest.app.userprompt.p a0() {
      return (com.dranenor.speedtest.app.userprompt.p) e7_2.get();
    }

    @Override
    public com.dranenor.speedtest.purchase.j a1() {
      return (com.dranenor.speedtest.purchase.j) V2_2.get();
    }

    @Override
    public C0 a2() {
      return (C0) I0.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.l a3() {
      return (com.dranenor.mobile4.screens.main.l) P4_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.q b() {
      return (com.dranenor.mobile4.screens.main.q) R4_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.sidemenu.results.i b0() {
      return (com.dranenor.mobile4.screens.main.sidemenu.results.i) F0.get();
    }

    @Override
    public com.dranenor.commoncardsframework.topOutage.g b1() {
      return (com.dranenor.commoncardsframework.topOutage.g) F8_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.f b2() {
      return (com.dranenor.mobile4.app.data.f) h5_2.get();
    }

    @Override
    public com.dranenor.downdetectorcore.business.sitelist.n b3() {
      return (com.dranenor.downdetectorcore.business.sitelist.n) J6_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.i c() {
      return (com.dranenor.mobile4.screens.main.i) N4_2.get();
    }

    @Override
    public com.dranenor.speedtest.video.A c0() {
      return (com.dranenor.speedtest.video.A) I4_2.get();
    }

    @Override
    public t0 c1() {
      return (t0) N0.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.sidemenu.request.j c2() {
      return (com.dranenor.mobile4.screens.main.sidemenu.request.j) Z7_2.get();
    }

    @Override
    public void c3(SpeedtestForegroundService service) {
      injectSpeedtestForegroundService(service);
    }

    @Override
    public com.dranenor.speedtestengine.reporting.f d() {
      return (com.dranenor.speedtestengine.reporting.f) k0.get();
    }

    @Override
    public com.dranenor.speedtest.video.litereport.g d0() {
      return (com.dranenor.speedtest.video.litereport.g) O7_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.e d1() {
      return (com.dranenor.mobile4.screens.main.e) w5_2.get();
    }

    @Override
    public com.dranenor.commoncardsframework.personalBest.b d2() {
      return (com.dranenor.commoncardsframework.personalBest.b) N5_2.get();
    }

    @Override
    public com.dranenor.speedtestengine.reporting.g d3() {
      return (com.dranenor.speedtestengine.reporting.g) B3_2.get();
    }

    /**
     * Same instance that is injected into r, MainActivity and both job services.
     */
    @Override
    public n e() {
      return (n) X6_2.get();
    }

    @Override
    public com.dranenor.speedtest.purchase.q e0() {
      return (com.dranenor.speedtest.purchase.q) j3_2.get();
    }

    @Override
    public com.dranenor.downdetectorcore.business.sitelist.a e1() {
      return (com.dranenor.downdetectorcore.business.sitelist.a) z6_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.maininternet.cards.analytic.a e2() {
      return (com.dranenor.mobile4.screens.main.maininternet.cards.analytic.a) J5_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.permission.f e3() {
      return (com.dranenor.mobile4.app.permission.f) W7_2.get();
    }

    @Override
    public B0 f() {
      return (B0) G2_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.logging.a f0() {
      return (com.dranenor.mobile4.app.logging.a) w4_2.get();
    }

    @Override
    public com.dranenor.app.d f1() {
      return (com.dranenor.app.d) f_3.get();
    }

    @Override
    public com.dranenor.commoncardsframework.compareResults.l f2() {
      return (com.dranenor.commoncardsframework.compareResults.l) Q5_2.get();
    }

    @Override
    public com.dranenor.speedtest.app.userprompt.f f3() {
      return (com.dranenor.speedtest.app.userprompt.f) g7_2.get();
    }

    @Override
    public com.dranenor.speedtest.app.userprompt.l g() {
      return (com.dranenor.speedtest.app.userprompt.l) U2_2.get();
    }

    @Override
    public com.dranenor.mobile4.views.r g0() {
      return (com.dranenor.mobile4.views.r) P8_2.get();
    }

    @Override
    public D0 g1() {
      return (D0) P0.get();
    }

    @Override
    public com.dranenor.speedtest.ads.b g2() {
      return (com.dranenor.speedtest.ads.b) a3_2.get();
    }

    @Override
    public com.dranenor.downdetectorcore.business.pushNotification.b g3() {
      return (com.dranenor.downdetectorcore.business.pushNotification.b) K6_2.get();
    }

    @Override
    public E getServiceRegistry() {
      return (E) k7_2.get();
    }

    @Override
    public com.dranenor.downdetectorcore.business.favorites.signin.b h() {
      return (com.dranenor.downdetectorcore.business.favorites.signin.b) s6_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.ratings.analytics.a h0() {
      return (com.dranenor.mobile4.app.data.ratings.analytics.a) H7_2.get();
    }

    @Override
    public com.dranenor.speedtest.app.userprompt.P h1() {
      return (com.dranenor.speedtest.app.userprompt.P) q8_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.resources.a h2() {
      return (com.dranenor.mobile4.app.resources.a) Q7_2.get();
    }

    @Override
    public w0 h3() {
      return (w0) s_2.get();
    }

    @Override
    public o i() {
      return (o) g_3.get();
    }

    @Override
    public com.dranenor.commoncardsframework.webview.h i0() {
      return (com.dranenor.commoncardsframework.webview.h) l4_2.get();
    }

    @Override
    public com.dranenor.downdetectorcore.business.favorites.j i1() {
      return (com.dranenor.downdetectorcore.business.favorites.j) x6_2.get();
    }

    @Override
    public AppDatabase i2() {
      return (AppDatabase) z2_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.accounts.signin.a i3() {
      return (com.dranenor.mobile4.app.data.accounts.signin.a) y0.get();
    }

    @Override
    public m0 j() {
      return (m0) D7_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.downdetector.dialogs.l j0() {
      return (com.dranenor.mobile4.screens.main.downdetector.dialogs.l) u8_2.get();
    }

    @Override
    public com.dranenor.speedtest.consumermapssdk.prompt.permissions.a j1() {
      return (com.dranenor.speedtest.consumermapssdk.prompt.permissions.a) d8_2.get();
    }

    @Override
    public com.dranenor.speedtest.app.K j2() {
      return (com.dranenor.speedtest.app.K) k3_2.get();
    }

    @Override
    public com.dranenor.speedtest.ads.i j3() {
      return (com.dranenor.speedtest.ads.i) O3_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.permission.v k() {
      return (com.dranenor.mobile4.app.permission.v) R7_2.get();
    }

    @Override
    public Lb k0() {
      return (Lb) u7_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.onboarding.a k1() {
      return (com.dranenor.mobile4.app.onboarding.a) M4_2.get();
    }

    @Override
    public void k2(SubmitRatingService service) {
      injectSubmitRatingService(service);
    }

    @Override
    public com.dranenor.mobile4.app.data.accounts.amplify.d k3() {
      return (com.dranenor.mobile4.app.data.accounts.amplify.d) P5_2.get();
    }

    @Override
    public com.dranenor.downdetectorcore.business.topoutages.a l() {
      return (com.dranenor.downdetectorcore.business.topoutages.a) M6_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.networkstatus.d l0() {
      return (com.dranenor.mobile4.app.data.networkstatus.d) t8_2.get();
    }

    @Override
    public com.dranenor.downdetectorcore.extras.a l1() {
      return (com.dranenor.downdetectorcore.extras.a) y6_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.fcm.e l2() {
      return (com.dranenor.mobile4.app.data.fcm.e) X4_2.get();
    }

    @Override
    public f1 m() {
      return (f1) K0.get();
    }

    @Override
    public n0 m0() {
      return (n0) y.get();
    }

    @Override
    public com.dranenor.mobile4.app.interactor.d m1() {
      return (com.dranenor.mobile4.app.interactor.d) E7_2.get();
    }

    @Override
    public y m2() {
      return (y) j0.get();
    }

    @Override
    public U n() {
      return (U) d1.get();
    }

    @Override
    public com.dranenor.mobile4.screens.p n0() {
      return (com.dranenor.mobile4.screens.p) r7_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.interactor.e n1() {
      return (com.dranenor.mobile4.app.interactor.e) f8_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.rating.b n2() {
      return (com.dranenor.mobile4.screens.main.rating.b) K7_2.get();
    }

    @Override
    public com.dranenor.speedtest.app.v o() {
      return (com.dranenor.speedtest.app.v) H3_2.get();
    }

    @Override
    public com.dranenor.downdetectorcore.extras.f o0() {
      return (com.dranenor.downdetectorcore.extras.f) Q6_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.p o1() {
      return (com.dranenor.mobile4.app.data.p) W.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.maininternet.cards.e o2() {
      return (com.dranenor.mobile4.screens.main.maininternet.cards.e) K5_2.get();
    }

    @Override
    public com.dranenor.speedtestengine.t.b p() {
      return (com.dranenor.speedtestengine.t.b) A7_2.get();
    }

    @Override
    public L0 p0() {
      return (L0) t2_2.get();
    }

    @Override
    public rc p1() {
      return (rc) M2_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.analytics.k p2() {
      return (com.dranenor.mobile4.app.analytics.k) O8_2.get();
    }

    @Override
    public Zb q() {
      return (Zb) i5_2.get();
    }

    @Override
    public com.dranenor.speedtest.downdetector.presentation.main.e q0() {
      return (com.dranenor.speedtest.downdetector.presentation.main.e) U5_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.video.e q1() {
      return (com.dranenor.mobile4.screens.main.video.e) G4_2.get();
    }

    @Override
    public com.dranenor.downdetectorcore.extras.h q2() {
      return (com.dranenor.downdetectorcore.extras.h) A5_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.firebase.a r() {
      return (com.dranenor.mobile4.app.data.firebase.a) i4_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.accounts.analytics.a r0() {
      return (com.dranenor.mobile4.app.data.accounts.analytics.a) n5_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.notifications.a r1() {
      return (com.dranenor.mobile4.app.data.notifications.a) v5_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.f r2() {
      // Calls g2.c on appModule directly on every call; unlike almost every other accessor, no
      // DoubleCheck field stores the result.
      return g2.c(appModule);
    }

    @Override
    public void s(BGReportJobServiceImpl impl) {
      injectBGReportJobServiceImpl(impl);
    }

    @Override
    public com.dranenor.speedtest.nativead.i s0() {
      return (com.dranenor.speedtest.nativead.i) o7_2.get();
    }

    @Override
    public com.dranenor.commoncardsframework.webview.l s1() {
      return (com.dranenor.commoncardsframework.webview.l) E8_2.get();
    }

    @Override
    public StUserAccessStore s2() {
      return (StUserAccessStore) Z.get();
    }

    @Override
    public com.dranenor.speedtest.utils.a t() {
      return (com.dranenor.speedtest.utils.a) e_3.get();
    }

    @Override
    public e0 t0() {
      return (e0) e8_2.get();
    }

    @Override
    public q0 t1() {
      return (q0) k_3.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.d t2() {
      return (com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.d) I7_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.sidemenu.signin.u u() {
      return (com.dranenor.mobile4.screens.main.sidemenu.signin.u) x7_2.get();
    }

    @Override
    public com.dranenor.speedtestengine.reporting.data.legacy.a u0() {
      return (com.dranenor.speedtestengine.reporting.data.legacy.a) h0.get();
    }

    @Override
    public com.dranenor.speedtest.app.userprompt.P u1() {
      return (com.dranenor.speedtest.app.userprompt.P) f7_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.fgs.b u2() {
      return (com.dranenor.mobile4.app.fgs.b) K2_2.get();
    }

    @Override
    public com.dranenor.utils.j v() {
      return (com.dranenor.utils.j) M0.get();
    }

    @Override
    public com.dranenor.speedtest.consumermapssdk.data.c v0() {
      return (com.dranenor.speedtest.consumermapssdk.data.c) b8_2.get();
    }

    @Override
    public com.dranenor.speedtestengine.m v1() {
      return (com.dranenor.speedtestengine.m) f1.get();
    }

    @Override
    public com.dranenor.downdetectorcore.extras.k v2() {
      return (com.dranenor.downdetectorcore.extras.k) w6_2.get();
    }

    @Override
    public com.dranenor.speedtest.sidemenu.a w() {
      return (com.dranenor.speedtest.sidemenu.a) L4_2.get();
    }

    @Override
    public com.dranenor.speedtest.video.n w0() {
      return (com.dranenor.speedtest.video.n) x4_2.get();
    }

    @Override
    public com.dranenor.commoncardsframework.speedtest.k w1() {
      return (com.dranenor.commoncardsframework.speedtest.k) k4_2.get();
    }

    @Override
    public com.dranenor.downdetectorcore.data.repository.a w2() {
      return (com.dranenor.downdetectorcore.data.repository.a) q6_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.notifications.d x() {
      return (com.dranenor.mobile4.screens.main.notifications.d) s5_2.get();
    }

    @Override
    public com.dranenor.speedtest.downdetector.presentation.analytics.a x0() {
      return (com.dranenor.speedtest.downdetector.presentation.analytics.a) t6_2.get();
    }

    @Override
    public com.dranenor.speedtestengine.videostore.b x1() {
      return (com.dranenor.speedtestengine.videostore.b) G0.get();
    }

    @Override
    public com.dranenor.commoncardsframework.compareResults.manager.a x2() {
      return (com.dranenor.commoncardsframework.compareResults.manager.a) M8_2.get();
    }

    @Override
    public t0.e y() {
      return (t0.e) q7_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.fcm.a y0() {
      return (com.dranenor.mobile4.app.data.fcm.a) w8_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.fcm.d y1() {
      return (com.dranenor.mobile4.app.data.fcm.d) t5_2.get();
    }

    @Override
    public com.dranenor.speedtest.app.P y2() {
      return (com.dranenor.speedtest.app.P) K4_2.get();
    }

    @Override
    public com.dranenor.speedtest.app.Q z() {
      return (com.dranenor.speedtest.app.Q) G7_2.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.downdetector.navigation.delegates.a z0() {
      return (com.dranenor.mobile4.screens.main.downdetector.navigation.delegates.a) V5_2.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.accounts.b z1() {
      return (com.dranenor.mobile4.app.data.accounts.b) q0.get();
    }

    @Override
    public com.dranenor.mobile4.screens.a z2() {
      return (com.dranenor.mobile4.screens.a) m7_2.get();
    }
  }
}
