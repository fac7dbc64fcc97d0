/*
 * Typed options holder whose overrides call RequestOptions and cast the result back, so option
 * chains keep returning GlideRequestOptions. Each static factory starts from a new instance and
 * sets one option, except the six no-argument factories. Those build their instance on the first
 * call, mark it autoClone, and then keep returning that same object from a static field that is
 * never reset. Factories and instance methods meet in calls such as fitCenterOf().override(100),
 * where the cached instance clones itself before the override is applied.
 */
package com.dranenor.mobile4.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Request options whose chained calls return this type, with static factories and lazily
 * created shared instances.
 */
public final class GlideRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {
  /**
   * Filled in by the matching no-argument factory on its first call and shared by every later
   * caller; none is cleared afterwards.
   */
  private static GlideRequestOptions fitCenterCache;
  private static GlideRequestOptions centerInsideCache;
  private static GlideRequestOptions centerCropCache;
  private static GlideRequestOptions circleCropCache;
  private static GlideRequestOptions noAnimationCache;
  private static GlideRequestOptions dontTransformCache;

  /**
   * Factories that take an argument build a fresh instance on every call, so the result can be
   * changed without touching other callers.
   */
  public static GlideRequestOptions skipMemoryCacheOf(boolean skipMemoryCache) {
    return new GlideRequestOptions().skipMemoryCache( skipMemoryCache);
  }

  public static GlideRequestOptions overrideOf(int width, int height) {
    return new GlideRequestOptions().override(width, height);
  }

  /**
   * overrideOf(150) asks for a 150×150 image, the same as overrideOf(150, 150).
   */
  public static GlideRequestOptions overrideOf(int size) {
    return new GlideRequestOptions().override(size);
  }

  public static GlideRequestOptions placeholderOf(int drawableRes) {
    return new GlideRequestOptions().placeholder( drawableRes);
  }

  /**
   * The shared instance relies on autoClone: a caller chaining centerCropOf().override(50) gets a
   * modified copy, while the cached object keeps only centerCrop for the next caller.
   */
  public static GlideRequestOptions centerCropOf() {
    if (centerCropCache == null) {
      // The trailing autoClone() runs once, before the instance is stored and shared.
      centerCropCache = new GlideRequestOptions().centerCrop().autoClone();
    }
    return centerCropCache;
  }

  /**
   * Same caching pattern as centerCropOf, with circleCrop as the only option in the shared
   * instance.
   */
  public static GlideRequestOptions circleCropOf() {
    if (circleCropCache == null) {
      circleCropCache = new GlideRequestOptions().circleCrop().autoClone();
    }
    return circleCropCache;
  }

  /**
   * Shared instance with animations turned off; chaining more options onto it yields a copy.
   */
  public static GlideRequestOptions noAnimationOf() {
    if (noAnimationCache == null) {
      noAnimationCache = new GlideRequestOptions().dontAnimate().autoClone();
    }
    return noAnimationCache;
  }

  /**
   * Same lazy, autoClone pattern, holding dontTransform.
   */
  public static GlideRequestOptions noTransformOf() {
    if (dontTransformCache == null) {
      dontTransformCache = new GlideRequestOptions().dontTransform().autoClone();
    }
    return dontTransformCache;
  }

  public static GlideRequestOptions encodeFormatOf(Bitmap.CompressFormat format) {
    return new GlideRequestOptions().encodeFormat(format);
  }

  /**
   * Quality on the 0 to 100 scale used when cached Bitmaps are compressed.
   */
  public static GlideRequestOptions encodeQualityOf(int quality) {
    return new GlideRequestOptions().encodeQuality(quality);
  }

  /**
   * Time of the video frame to decode, in microseconds: frameOf(2_000_000) picks the frame at two
   * seconds.
   */
  public static GlideRequestOptions frameOf(long frameTimeMicros) {
    return new GlideRequestOptions().frame(frameTimeMicros);
  }

  /**
   * Restricts decoding to the given resource class, for example Bitmap.class.
   */
  public static GlideRequestOptions decodeTypeOf(Class<?> clazz) {
    return new GlideRequestOptions().decode(clazz);
  }

  /**
   * Takes a DownsampleStrategy and sets it through downsample(); the DecodeFormat counterpart is
   * downsampleOf below.
   */
  public static GlideRequestOptions formatOf(DownsampleStrategy format) {
    return new GlideRequestOptions().downsample(format);
  }

  /**
   * Takes a DecodeFormat, such as a preference for ARGB_8888 or RGB_565, and sets it through
   * format().
   */
  public static GlideRequestOptions downsampleOf(com.bumptech.glide.load.DecodeFormat strategy) {
    return new GlideRequestOptions().format(strategy);
  }

  /**
   * The key becomes part of the cache key, so a new signature stops older cached results for the
   * model from matching.
   */
  public static GlideRequestOptions signatureOf(com.bumptech.glide.load.Key signature) {
    return new GlideRequestOptions().signature(signature);
  }

  /**
   * Same lazily cached, autoClone instance as centerCropOf, here with centerInside.
   */
  public static GlideRequestOptions centerInsideOf() {
    if (centerInsideCache == null) {
      centerInsideCache = new GlideRequestOptions().centerInside().autoClone();
    }
    return centerInsideCache;
  }

  /**
   * Same lazily cached, autoClone instance, here with fitCenter.
   */
  public static GlideRequestOptions fitCenterOf() {
    if (fitCenterCache == null) {
      fitCenterCache = new GlideRequestOptions().fitCenter().autoClone();
    }
    return fitCenterCache;
  }

  public static GlideRequestOptions errorOf(Drawable drawable) {
    return new GlideRequestOptions().error(drawable);
  }

  /**
   * Resource shown when the load fails; the placeholder covers the time before that.
   */
  public static GlideRequestOptions errorOf(int resourceId) {
    return new GlideRequestOptions().error(resourceId);
  }

  public static GlideRequestOptions fallbackOf(Drawable drawable) {
    return new GlideRequestOptions().fallback(drawable);
  }

  /**
   * Shown when the model is null rather than when a load fails.
   */
  public static GlideRequestOptions fallbackOf(int resourceId) {
    return new GlideRequestOptions().fallback(resourceId);
  }

  /**
   * Fraction of the target size to load: 0.5 on a 200×200 target decodes about 100×100.
   */
  public static GlideRequestOptions sizeMultiplierOf(float value) {
    return new GlideRequestOptions().sizeMultiplier(value);
  }

  public static GlideRequestOptions diskCacheStrategyOf(DiskCacheStrategy strategy) {
    return new GlideRequestOptions().diskCacheStrategy(strategy);
  }

  public static GlideRequestOptions priorityOf(com.bumptech.glide.Priority priority) {
    return new GlideRequestOptions().priority(priority);
  }

  /**
   * Sets one typed Option to value in a new instance; a setting read by a decoder or encoder can
   * be passed this way.
   */
  public static <T> GlideRequestOptions option(
      com.bumptech.glide.load.Option<T> key, T value) {
    return new GlideRequestOptions().set(key, value);
  }

  /**
   * Applies a single Bitmap transformation, such as a crop, in a new instance.
   */
  public static GlideRequestOptions bitmapTransform(Transformation<Bitmap> transformation) {
    return new GlideRequestOptions().transform(transformation);
  }

  /**
   * The cast relies on the copy keeping GlideRequestOptions as its runtime class, and every
   * chained override below depends on the same.
   */
  @Override
  public GlideRequestOptions clone() {
    return (GlideRequestOptions) super.clone();
  }

  @Override
  public GlideRequestOptions skipMemoryCache(boolean skipMemoryCache) {
    return (GlideRequestOptions) super.skipMemoryCache(skipMemoryCache);
  }

  @Override
  public GlideRequestOptions decode(Class<?> resourceClass) {
    return (GlideRequestOptions) super.decode(resourceClass);
  }

  @Override
  public GlideRequestOptions theme(Resources.Theme theme) {
    return (GlideRequestOptions) super.theme(theme);
  }

  @Override
  public GlideRequestOptions disallowHardwareConfig() {
    return (GlideRequestOptions) super.disallowHardwareConfig();
  }

  @Override
  public GlideRequestOptions placeholder(int drawableRes) {
    return (GlideRequestOptions) super.placeholder(drawableRes);
  }

  @Override
  public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
    return (GlideRequestOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  public GlideRequestOptions transform(Transformation<Bitmap> transformation) {
    return (GlideRequestOptions) super.transform(transformation);
  }

  @Override
  public GlideRequestOptions dontAnimate() {
    return (GlideRequestOptions) super.dontAnimate();
  }

  @Override
  public <Y> GlideRequestOptions transform(Class<Y> resourceClass, Transformation<Y> transformation) {
    return (GlideRequestOptions) super.transform(resourceClass, transformation);
  }

  @Override
  public GlideRequestOptions circleCrop() {
    return (GlideRequestOptions) super.circleCrop();
  }

  @Override
  @SafeVarargs
  public final GlideRequestOptions transform(Transformation<Bitmap>... transformations) {
    return (GlideRequestOptions) super.transform(transformations);
  }

  @Override
  public GlideRequestOptions downsample(DownsampleStrategy strategy) {
    return (GlideRequestOptions) super.downsample(strategy);
  }

  @Override
  @Deprecated
  @SafeVarargs
  public final GlideRequestOptions transforms(Transformation<Bitmap>... transformations) {
    return (GlideRequestOptions) super.transforms(transformations);
  }

  @Override
  public GlideRequestOptions useAnimationPool(boolean flag) {
    return (GlideRequestOptions) super.useAnimationPool(flag);
  }

  @Override
  public GlideRequestOptions encodeFormat(Bitmap.CompressFormat format) {
    return (GlideRequestOptions) super.encodeFormat(format);
  }

  @Override
  public GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  @Override
  public GlideRequestOptions encodeQuality(int quality) {
    return (GlideRequestOptions) super.encodeQuality(quality);
  }

  @Override
  public GlideRequestOptions error(int resourceId) {
    return (GlideRequestOptions) super.error(resourceId);
  }

  @Override
  public GlideRequestOptions error(Drawable drawable) {
    return (GlideRequestOptions) super.error(drawable);
  }

  @Override
  public GlideRequestOptions timeout(int resourceId) {
    return (GlideRequestOptions) super.timeout(resourceId);
  }

  @Override
  public GlideRequestOptions placeholder(Drawable drawable) {
    return (GlideRequestOptions) super.placeholder(drawable);
  }

  @Override
  public GlideRequestOptions dontTransform() {
    return (GlideRequestOptions) super.dontTransform();
  }

  @Override
  public GlideRequestOptions signature(com.bumptech.glide.load.Key format) {
    return (GlideRequestOptions) super.signature(format);
  }

  @Override
  public GlideRequestOptions frame(long value) {
    return (GlideRequestOptions) super.frame(value);
  }

  /**
   * lock makes the superclass reject later option changes on this instance, whereas autoClone
   * turns them into changes on a copy.
   */
  @Override
  public GlideRequestOptions lock() {
    return (GlideRequestOptions) super.lock();
  }

  @Override
  public GlideRequestOptions onlyRetrieveFromCache(boolean flag) {
    return (GlideRequestOptions) super.onlyRetrieveFromCache(flag);
  }

  @Override
  public GlideRequestOptions optionalCenterCrop() {
    return (GlideRequestOptions) super.optionalCenterCrop();
  }

  @Override
  public GlideRequestOptions optionalCenterInside() {
    return (GlideRequestOptions) super.optionalCenterInside();
  }

  @Override
  public GlideRequestOptions optionalCircleCrop() {
    return (GlideRequestOptions) super.optionalCircleCrop();
  }

  @Override
  public GlideRequestOptions optionalFitCenter() {
    return (GlideRequestOptions) super.optionalFitCenter();
  }

  @Override
  public GlideRequestOptions optionalTransform(Transformation<Bitmap> transformation) {
    return (GlideRequestOptions) super.optionalTransform(transformation);
  }

  @Override
  public <Y> GlideRequestOptions optionalTransform(Class<Y> resourceClass, Transformation<Y> transformation) {
    return (GlideRequestOptions) super.optionalTransform(resourceClass, transformation);
  }

  @Override
  public GlideRequestOptions override(int size) {
    return (GlideRequestOptions) super.override(size);
  }

  /**
   * Fixed pixel size used instead of the target's measured size.
   */
  @Override
  public GlideRequestOptions override(int width, int height) {
    return (GlideRequestOptions) super.override(width, height);
  }

  @Override
  public GlideRequestOptions fallback(int resourceId) {
    return (GlideRequestOptions) super.fallback(resourceId);
  }

  @Override
  public GlideRequestOptions fallback(Drawable drawable) {
    return (GlideRequestOptions) super.fallback(drawable);
  }

  /**
   * Copies the options explicitly set in o onto this instance, replacing the matching ones.
   */
  @Override
  public GlideRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> o) {
    return (GlideRequestOptions) super.apply(o);
  }

  @Override
  public GlideRequestOptions autoClone() {
    return (GlideRequestOptions) super.autoClone();
  }

  @Override
  public GlideRequestOptions priority(com.bumptech.glide.Priority priority) {
    return (GlideRequestOptions) super.priority(priority);
  }

  @Override
  public GlideRequestOptions centerInside() {
    return (GlideRequestOptions) super.centerInside();
  }

  /**
   * Setting an option that is already present replaces its value.
   */
  @Override
  public <Y> GlideRequestOptions set(com.bumptech.glide.load.Option<Y> option, Y value) {
    return (GlideRequestOptions) super.set(option, value);
  }

  @Override
  public GlideRequestOptions centerCrop() {
    return (GlideRequestOptions) super.centerCrop();
  }

  @Override
  public GlideRequestOptions format(com.bumptech.glide.load.DecodeFormat signature) {
    return (GlideRequestOptions) super.format(signature);
  }

  @Override
  public GlideRequestOptions fitCenter() {
    return (GlideRequestOptions) super.fitCenter();
  }

  /**
   * Expects a fraction of the target size, as in sizeMultiplierOf.
   */
  @Override
  public GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
    return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
  }
}
