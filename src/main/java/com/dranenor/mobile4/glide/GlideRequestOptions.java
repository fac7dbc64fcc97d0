package com.dranenor.mobile4.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.i;
import com.bumptech.glide.load.m;
import com.bumptech.glide.load.resource.bitmap.o;

/**
 * Request options whose chained calls return this type, with static factories and lazily
 * created shared instances.
 */
public final class GlideRequestOptions extends com.bumptech.glide.request.h implements Cloneable {
  /**
   * Each field is filled on the first call to its factory and then returned to every later caller,
   * so all those callers share one instance and should treat it as not to be modified.
   */
  private static GlideRequestOptions fitCenterCache;
  private static GlideRequestOptions centerInsideCache;
  private static GlideRequestOptions centerCropCache;
  private static GlideRequestOptions circleCropCache;
  private static GlideRequestOptions noAnimationCache;
  private static GlideRequestOptions dontTransformCache;

  /**
   * Factories without a cache field return a new instance on each call, so the result belongs to
   * the caller alone and can be chained further without affecting anyone else.
   */
  public static GlideRequestOptions skipMemoryCacheOf(boolean skipMemoryCache) {
    return new GlideRequestOptions().F0( skipMemoryCache);
  }

  public static GlideRequestOptions overrideOf(int width, int height) {
    return new GlideRequestOptions().t0(width, height);
  }

  public static GlideRequestOptions overrideOf(int size) {
    return new GlideRequestOptions().s0(size);
  }

  public static GlideRequestOptions placeholderOf(int drawableRes) {
    return new GlideRequestOptions().H0( drawableRes);
  }

  public static GlideRequestOptions centerCropOf() {
    if (centerCropCache == null) {
      // The trailing b() runs once, before the instance is stored and shared.
      centerCropCache = new GlideRequestOptions().d().b();
    }
    return centerCropCache;
  }

  public static GlideRequestOptions circleCropOf() {
    if (circleCropCache == null) {
      circleCropCache = new GlideRequestOptions().l().b();
    }
    return circleCropCache;
  }

  public static GlideRequestOptions noAnimationOf() {
    if (noAnimationCache == null) {
      noAnimationCache = new GlideRequestOptions().k().b();
    }
    return noAnimationCache;
  }

  public static GlideRequestOptions noTransformOf() {
    if (dontTransformCache == null) {
      dontTransformCache = new GlideRequestOptions().t().b();
    }
    return dontTransformCache;
  }

  public static GlideRequestOptions encodeFormatOf(Bitmap.CompressFormat format) {
    return new GlideRequestOptions().n(format);
  }

  public static GlideRequestOptions encodeQualityOf(int quality) {
    return new GlideRequestOptions().o(quality);
  }

  public static GlideRequestOptions frameOf(long frameTimeMicros) {
    return new GlideRequestOptions().v((long) frameTimeMicros);
  }

  public static GlideRequestOptions decodeTypeOf(Class<?> clazz) {
    return new GlideRequestOptions().g(clazz);
  }

  public static GlideRequestOptions formatOf(o format) {
    return new GlideRequestOptions().m(format);
  }

  public static GlideRequestOptions downsampleOf(com.bumptech.glide.load.f strategy) {
    return new GlideRequestOptions().D0(strategy);
  }

  public static GlideRequestOptions signatureOf(com.bumptech.glide.load.b signature) {
    return new GlideRequestOptions().u(signature);
  }

  public static GlideRequestOptions centerInsideOf() {
    if (centerInsideCache == null) {
      centerInsideCache = new GlideRequestOptions().c().b();
    }
    return centerInsideCache;
  }

  public static GlideRequestOptions fitCenterOf() {
    if (fitCenterCache == null) {
      fitCenterCache = new GlideRequestOptions().e().b();
    }
    return fitCenterCache;
  }

  /**
   * Overloaded on Drawable and int; a literal null argument resolves to the Drawable form, since
   * an int cannot be null.
   */
  public static GlideRequestOptions errorOf(Drawable drawable) {
    return new GlideRequestOptions().q(drawable);
  }

  public static GlideRequestOptions errorOf(int resourceId) {
    return new GlideRequestOptions().p(resourceId);
  }

  /**
   * Same overload rule as errorOf: a literal null resolves to the Drawable form.
   */
  public static GlideRequestOptions fallbackOf(Drawable drawable) {
    return new GlideRequestOptions().v0(drawable);
  }

  public static GlideRequestOptions fallbackOf(int resourceId) {
    return new GlideRequestOptions().u0(resourceId);
  }

  public static GlideRequestOptions sizeMultiplierOf(float value) {
    return new GlideRequestOptions().E0(value);
  }

  public static GlideRequestOptions diskCacheStrategyOf(i strategy) {
    return new GlideRequestOptions().j(strategy);
  }

  public static GlideRequestOptions priorityOf(com.bumptech.glide.h priority) {
    return new GlideRequestOptions().w0(priority);
  }

  /**
   * Key and value share T, so a value of the wrong type for the key is rejected at compile time.
   */
  public static <T> GlideRequestOptions option(
      com.bumptech.glide.load.h<T> key, T value) {
    return new GlideRequestOptions().C0(key, value);
  }

  public static GlideRequestOptions bitmapTransform(m<Bitmap> transformation) {
    return new GlideRequestOptions().I0(transformation);
  }

  /**
   * Every override in this class only narrows the return type so chained calls keep this type. The
   * cast succeeds only if the superclass call returns an instance of this class; otherwise a
   * ClassCastException is thrown at the call.
   */
  @Override
  public GlideRequestOptions clone() {
    return (GlideRequestOptions) super.clone();
  }

  @Override
  public GlideRequestOptions F0(boolean skipMemoryCache) {
    return (GlideRequestOptions) super.F0(skipMemoryCache);
  }

  @Override
  public GlideRequestOptions g(Class<?> resourceClass) {
    return (GlideRequestOptions) super.g(resourceClass);
  }

  @Override
  public GlideRequestOptions G0(Resources.Theme theme) {
    return (GlideRequestOptions) super.G0(theme);
  }

  @Override
  public GlideRequestOptions h() {
    return (GlideRequestOptions) super.h();
  }

  @Override
  public GlideRequestOptions H0(int drawableRes) {
    return (GlideRequestOptions) super.H0(drawableRes);
  }

  @Override
  public GlideRequestOptions j(i strategy) {
    return (GlideRequestOptions) super.j(strategy);
  }

  @Override
  public GlideRequestOptions I0(m<Bitmap> transformation) {
    return (GlideRequestOptions) super.I0(transformation);
  }

  @Override
  public GlideRequestOptions k() {
    return (GlideRequestOptions) super.k();
  }

  @Override
  public <Y> GlideRequestOptions L0(Class<Y> resourceClass, m<Y> transformation) {
    return (GlideRequestOptions) super.L0(resourceClass, transformation);
  }

  @Override
  public GlideRequestOptions l() {
    return (GlideRequestOptions) super.l();
  }

  @Override
  @SafeVarargs
  public final GlideRequestOptions N0(m<Bitmap>... transformations) {
    return (GlideRequestOptions) super.N0(transformations);
  }

  @Override
  public GlideRequestOptions m(o strategy) {
    return (GlideRequestOptions) super.m(strategy);
  }

  @Override
  @Deprecated
  @SafeVarargs
  public final GlideRequestOptions O0(m<Bitmap>... transformations) {
    return (GlideRequestOptions) super.O0(transformations);
  }

  @Override
  public GlideRequestOptions P0(boolean flag) {
    return (GlideRequestOptions) super.P0(flag);
  }

  @Override
  public GlideRequestOptions n(Bitmap.CompressFormat format) {
    return (GlideRequestOptions) super.n(format);
  }

  @Override
  public GlideRequestOptions Q0(boolean flag) {
    return (GlideRequestOptions) super.Q0(flag);
  }

  @Override
  public GlideRequestOptions o(int quality) {
    return (GlideRequestOptions) super.o(quality);
  }

  @Override
  public GlideRequestOptions p(int resourceId) {
    return (GlideRequestOptions) super.p(resourceId);
  }

  @Override
  public GlideRequestOptions q(Drawable drawable) {
    return (GlideRequestOptions) super.q(drawable);
  }

  @Override
  public GlideRequestOptions r(int resourceId) {
    return (GlideRequestOptions) super.r(resourceId);
  }

  @Override
  public GlideRequestOptions s(Drawable drawable) {
    return (GlideRequestOptions) super.s(drawable);
  }

  @Override
  public GlideRequestOptions t() {
    return (GlideRequestOptions) super.t();
  }

  @Override
  public GlideRequestOptions u(com.bumptech.glide.load.b format) {
    return (GlideRequestOptions) super.u(format);
  }

  @Override
  public GlideRequestOptions v(long value) {
    return (GlideRequestOptions) super.v(value);
  }

  @Override
  public GlideRequestOptions h0() {
    return (GlideRequestOptions) super.h0();
  }

  @Override
  public GlideRequestOptions j0(boolean flag) {
    return (GlideRequestOptions) super.j0(flag);
  }

  @Override
  public GlideRequestOptions k0() {
    return (GlideRequestOptions) super.k0();
  }

  @Override
  public GlideRequestOptions l0() {
    return (GlideRequestOptions) super.l0();
  }

  @Override
  public GlideRequestOptions m0() {
    return (GlideRequestOptions) super.m0();
  }

  @Override
  public GlideRequestOptions n0() {
    return (GlideRequestOptions) super.n0();
  }

  @Override
  public GlideRequestOptions p0(m<Bitmap> transformation) {
    return (GlideRequestOptions) super.p0(transformation);
  }

  @Override
  public <Y> GlideRequestOptions r0(Class<Y> resourceClass, m<Y> transformation) {
    return (GlideRequestOptions) super.r0(resourceClass, transformation);
  }

  @Override
  public GlideRequestOptions s0(int size) {
    return (GlideRequestOptions) super.s0(size);
  }

  @Override
  public GlideRequestOptions t0(int width, int height) {
    return (GlideRequestOptions) super.t0(width, height);
  }

  @Override
  public GlideRequestOptions u0(int resourceId) {
    return (GlideRequestOptions) super.u0(resourceId);
  }

  @Override
  public GlideRequestOptions v0(Drawable drawable) {
    return (GlideRequestOptions) super.v0(drawable);
  }

  @Override
  public GlideRequestOptions a(com.bumptech.glide.request.a<?> o) {
    return (GlideRequestOptions) super.a(o);
  }

  /**
   * Also applied as the last step by each cached factory above.
   */
  @Override
  public GlideRequestOptions b() {
    return (GlideRequestOptions) super.b();
  }

  @Override
  public GlideRequestOptions w0(com.bumptech.glide.h priority) {
    return (GlideRequestOptions) super.w0(priority);
  }

  @Override
  public GlideRequestOptions c() {
    return (GlideRequestOptions) super.c();
  }

  @Override
  public <Y> GlideRequestOptions C0(com.bumptech.glide.load.h<Y> option, Y value) {
    return (GlideRequestOptions) super.C0(option, value);
  }

  @Override
  public GlideRequestOptions d() {
    return (GlideRequestOptions) super.d();
  }

  @Override
  public GlideRequestOptions D0(com.bumptech.glide.load.f signature) {
    return (GlideRequestOptions) super.D0(signature);
  }

  @Override
  public GlideRequestOptions e() {
    return (GlideRequestOptions) super.e();
  }

  @Override
  public GlideRequestOptions E0(float sizeMultiplier) {
    return (GlideRequestOptions) super.E0(sizeMultiplier);
  }
}
