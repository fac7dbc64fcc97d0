/*
 * Typed request-option builder for Glide. Each override calls the RequestOptions implementation
 * and casts the result back to GlideOptions, so chained calls keep this type without casts at the
 * call site. Static factory methods start from a fresh instance and apply one option. The
 * exceptions are six shared presets (fit center, center inside, center crop, circle crop, no
 * transformation and no animation), which are built once, kept in static fields and marked
 * autoClone, so callers that change them get a copy.
 */
package com.dranenor.mobile4.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Extension of {@link RequestOptions} to provide discoverable APIs to apply
 * transformation/load related options.
 *
 * This proxy take every public API in {@link RequestOptions} ensure types when needed such to avoid
 * casting when using some APIs.
 */
@SuppressWarnings({"unchecked", "unused"})
public final class GlideOptions extends RequestOptions implements Cloneable {

  // Lazily filled caches for the preset factories; each is created on first request and then
  // returned as the same instance every time.
  private static GlideOptions fitCenterTransform0;

  private static GlideOptions centerInsideTransform1;

  private static GlideOptions centerCropTransform2;

  private static GlideOptions circleCropTransform3;

  private static GlideOptions noTransformation4;

  private static GlideOptions noAnimation5;

  @CheckResult
  public static GlideOptions bitmapTransform(@NonNull Transformation transformation) {
    return new GlideOptions().transform(transformation);
  }

  @CheckResult
  public static GlideOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy strategy) {
    // This and the other non-preset factories return a new instance with one option applied, ready
    // to be chained further without affecting anyone else.
    return new GlideOptions().diskCacheStrategy(strategy);
  }

  @CheckResult
  public static GlideOptions signatureOf(@NonNull Key key) {
    return new GlideOptions().signature(key);
  }

  @CheckResult
  public static GlideOptions fitCenterTransform() {
    if (fitCenterTransform0 == null) {
      // autoClone makes any later change on the shared preset work on a copy, so one caller's
      // chained options cannot alter what the next caller receives.
      fitCenterTransform0 = new GlideOptions().fitCenter().autoClone();
    }
    return fitCenterTransform0;
  }

  @CheckResult
  public static GlideOptions centerInsideTransform() {
    if (centerInsideTransform1 == null) {
      centerInsideTransform1 = new GlideOptions().centerInside().autoClone();
    }
    return centerInsideTransform1;
  }

  @CheckResult
  public static GlideOptions centerCropTransform() {
    if (centerCropTransform2 == null) {
      centerCropTransform2 = new GlideOptions().centerCrop().autoClone();
    }
    return centerCropTransform2;
  }

  @CheckResult
  public static GlideOptions circleCropTransform() {
    if (circleCropTransform3 == null) {
      circleCropTransform3 = new GlideOptions().circleCrop().autoClone();
    }
    return circleCropTransform3;
  }

  @CheckResult
  public static GlideOptions noTransformation() {
    if (noTransformation4 == null) {
      noTransformation4 = new GlideOptions().dontTransform().autoClone();
    }
    return noTransformation4;
  }

  @CheckResult
  public static <T> GlideOptions option(@NonNull Option<T> option, @NonNull T value) {
    // Generic factory for any Option; the value type T is tied to the option, so a mismatched
    // value does not compile.
    return new GlideOptions().set(option, value);
  }

  @CheckResult
  public static GlideOptions decodeTypeOf(@NonNull Class<?> resourceClass) {
    return new GlideOptions().decode(resourceClass);
  }

  @CheckResult
  public static GlideOptions formatOf(@NonNull DecodeFormat format) {
    return new GlideOptions().format(format);
  }

  @CheckResult
  public static GlideOptions frameOf(@IntRange(from = 0L) long frameTimeMicros) {
    // Frame time is in microseconds and must not be negative, per the annotation.
    return new GlideOptions().frame(frameTimeMicros);
  }

  @CheckResult
  public static GlideOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
    return new GlideOptions().downsample(strategy);
  }

  @CheckResult
  public static GlideOptions timeoutOf(@IntRange(from = 0L) int timeoutMs) {
    return new GlideOptions().timeout(timeoutMs);
  }

  @CheckResult
  public static GlideOptions encodeQualityOf(@IntRange(from = 0L, to = 100L) int quality) {
    // Quality ranges from 0 to 100, as the annotation bounds it.
    return new GlideOptions().encodeQuality(quality);
  }

  @CheckResult
  public static GlideOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
    return new GlideOptions().encodeFormat(format);
  }

  @CheckResult
  public static GlideOptions noAnimation() {
    // Same lazy-cache pattern as the transform presets, holding a dontAnimate instance.
    if (noAnimation5 == null) {
      noAnimation5 = new GlideOptions().dontAnimate().autoClone();
    }
    return noAnimation5;
  }

  @CheckResult
  public static GlideOptions skipMemoryCacheOf(boolean skip) {
    // When skip is true, the loaded resource bypasses Glide's memory cache; false leaves the
    // memory cache in use.
    return new GlideOptions().skipMemoryCache(skip);
  }

  @CheckResult
  public static GlideOptions priorityOf(@NonNull Priority priority) {
    return new GlideOptions().priority(priority);
  }

  @CheckResult
  public static GlideOptions placeholderOf(@Nullable Drawable drawable) {
    // Placeholder shown while the load runs; a null Drawable is allowed here by the annotation.
    return new GlideOptions().placeholder(drawable);
  }

  @CheckResult
  public static GlideOptions placeholderOf(@DrawableRes int resourceId) {
    return new GlideOptions().placeholder(resourceId);
  }

  @CheckResult
  public static GlideOptions overrideOf(@IntRange(from = 0L) int width, @IntRange(from = 0L) int height) {
    // Sizes in pixels; the single-argument overload below uses the same value for both width and
    // height.
    return new GlideOptions().override(width, height);
  }

  @CheckResult
  public static GlideOptions overrideOf(@IntRange(from = 0L) int size) {
    return new GlideOptions().override(size);
  }

  @CheckResult
  public static GlideOptions errorOf(@DrawableRes int resourceId) {
    // Error image shown when the load fails, given as a resource id here or as a Drawable below.
    return new GlideOptions().error(resourceId);
  }

  @CheckResult
  public static GlideOptions errorOf(@Nullable Drawable drawable) {
    return new GlideOptions().error(drawable);
  }

  @CheckResult
  public static GlideOptions sizeMultiplierOf(@FloatRange(from = 0.0D, to = 1.0D) float sizeMultiplier) {
    // The multiplier, from 0 to 1, scales the target size before loading; 0.5 on a 200x100 target
    // loads at 100x50.
    return new GlideOptions().sizeMultiplier(sizeMultiplier);
  }

  @Deprecated
  @SafeVarargs
  @SuppressWarnings("varargs")
  @Override
  @CheckResult
  public final GlideOptions transforms(@NonNull Transformation... transformations) {
    // Must be final because SafeVarargs is allowed only on static, final or private methods.
    return (GlideOptions) super.transforms(transformations);
  }

  @Override
  @CheckResult
  public GlideOptions dontTransform() {
    // Every override below has this shape. The superclass does the work and returns this instance
    // or a copy of it. Either way the runtime class is GlideOptions, which makes the cast hold.
    return (GlideOptions) super.dontTransform();
  }

  @Override
  @CheckResult
  public GlideOptions disallowHardwareConfig() {
    return (GlideOptions) super.disallowHardwareConfig();
  }

  @Override
  @CheckResult
  public GlideOptions format(@NonNull DecodeFormat format) {
    return (GlideOptions) super.format(format);
  }

  @Override
  @CheckResult
  public GlideOptions frame(@IntRange(from = 0L) long frameTimeMicros) {
    return (GlideOptions) super.frame(frameTimeMicros);
  }

  @Override
  @CheckResult
  public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  @Override
  @CheckResult
  public GlideOptions timeout(@IntRange(from = 0L) int timeoutMs) {
    return (GlideOptions) super.timeout(timeoutMs);
  }

  @Override
  @CheckResult
  public GlideOptions optionalCenterCrop() {
    // The optional variant applies the crop only where a transformation exists for the loaded
    // resource type and skips other types, whereas centerCrop below requires one.
    return (GlideOptions) super.optionalCenterCrop();
  }

  @Override
  @CheckResult
  public GlideOptions centerCrop() {
    return (GlideOptions) super.centerCrop();
  }

  @Override
  @CheckResult
  public GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }

  @Override
  @CheckResult
  public GlideOptions fitCenter() {
    return (GlideOptions) super.fitCenter();
  }

  @Override
  @CheckResult
  public GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  @Override
  @CheckResult
  public GlideOptions centerInside() {
    return (GlideOptions) super.centerInside();
  }

  @Override
  @CheckResult
  public GlideOptions optionalCircleCrop() {
    return (GlideOptions) super.optionalCircleCrop();
  }

  @Override
  @CheckResult
  public GlideOptions circleCrop() {
    return (GlideOptions) super.circleCrop();
  }

  @Override
  @CheckResult
  public <Y> GlideOptions optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
    return (GlideOptions) super.optionalTransform(resourceClass, transformation);
  }

  @Override
  @CheckResult
  public <Y> GlideOptions transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
    // Binds the transformation to one resource class, so it applies only when that class is
    // decoded.
    return (GlideOptions) super.transform(resourceClass, transformation);
  }

  @Override
  @CheckResult
  public GlideOptions optionalTransform(@NonNull Transformation transformation) {
    return (GlideOptions) super.optionalTransform(transformation);
  }

  @Override
  @CheckResult
  public GlideOptions transform(@NonNull Transformation transformation) {
    return (GlideOptions) super.transform(transformation);
  }

  @SafeVarargs
  @SuppressWarnings("varargs")
  @Override
  @CheckResult
  public final GlideOptions transform(@NonNull Transformation... transformations) {
    // Applies the given transformations in the order passed; when there are several, they are
    // combined into one multi-transformation.
    return (GlideOptions) super.transform(transformations);
  }

  @Override
  @CheckResult
  public GlideOptions decode(@NonNull Class<?> resourceClass) {
    return (GlideOptions) super.decode(resourceClass);
  }

  @Override
  @CheckResult
  public GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
    return (GlideOptions) super.encodeFormat(format);
  }

  @Override
  @CheckResult
  public GlideOptions encodeQuality(@IntRange(from = 0L, to = 100L) int quality) {
    return (GlideOptions) super.encodeQuality(quality);
  }

  @Override
  @CheckResult
  public GlideOptions priority(@NonNull Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  @Override
  @CheckResult
  public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y value) {
    return (GlideOptions) super.set(option, value);
  }

  @Override
  @CheckResult
  public GlideOptions signature(@NonNull Key key) {
    return (GlideOptions) super.signature(key);
  }

  @Override
  @CheckResult
  public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (GlideOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  @CheckResult
  public GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  @Override
  @CheckResult
  public GlideOptions useAnimationPool(boolean flag) {
    return (GlideOptions) super.useAnimationPool(flag);
  }

  @Override
  @CheckResult
  public GlideOptions onlyRetrieveFromCache(boolean flag) {
    // With the flag set, the load uses only cached data and fails instead of fetching from the
    // source.
    return (GlideOptions) super.onlyRetrieveFromCache(flag);
  }

  @Override
  @CheckResult
  public GlideOptions dontAnimate() {
    return (GlideOptions) super.dontAnimate();
  }

  @Override
  @CheckResult
  public GlideOptions skipMemoryCache(boolean skip) {
    return (GlideOptions) super.skipMemoryCache(skip);
  }

  @Override
  @CheckResult
  public GlideOptions theme(@Nullable Resources.Theme theme) {
    // Theme used when resolving drawable resource ids passed to placeholder, error and fallback.
    return (GlideOptions) super.theme(theme);
  }

  @Override
  @CheckResult
  public GlideOptions sizeMultiplier(@FloatRange(from = 0.0D, to = 1.0D) float sizeMultiplier) {
    return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  @CheckResult
  public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
    // Copies the options set in the argument onto this instance, replacing values already set
    // here.
    return (GlideOptions) super.apply(options);
  }

  @Override
  @CheckResult
  public GlideOptions error(@Nullable Drawable drawable) {
    return (GlideOptions) super.error(drawable);
  }

  @Override
  @CheckResult
  public GlideOptions error(@DrawableRes int resourceId) {
    return (GlideOptions) super.error(resourceId);
  }

  @Override
  @CheckResult
  public GlideOptions placeholder(@Nullable Drawable drawable) {
    return (GlideOptions) super.placeholder(drawable);
  }

  @Override
  @CheckResult
  public GlideOptions placeholder(@DrawableRes int resourceId) {
    return (GlideOptions) super.placeholder(resourceId);
  }

  @Override
  @CheckResult
  public GlideOptions fallback(@Nullable Drawable drawable) {
    // Fallback is shown when the model to load is null, separate from error, which covers a failed
    // load.
    return (GlideOptions) super.fallback(drawable);
  }

  @Override
  @CheckResult
  public GlideOptions fallback(@DrawableRes int resourceId) {
    return (GlideOptions) super.fallback(resourceId);
  }

  @Override
  @CheckResult
  public GlideOptions override(int width, int height) {
    // Replaces the target's size with fixed pixel dimensions for decoding.
    return (GlideOptions) super.override(width, height);
  }

  @Override
  @CheckResult
  public GlideOptions override(int size) {
    return (GlideOptions) super.override(size);
  }

  @Override
  @CheckResult
  public GlideOptions lock() {
    // After lock, changes to this instance are refused unless autoClone was requested; the shared
    // presets rely on autoClone for this.
    return (GlideOptions) super.lock();
  }

  @Override
  @CheckResult
  public GlideOptions autoClone() {
    // Locks the options and makes each later change work on a fresh copy instead of this instance.
    return (GlideOptions) super.autoClone();
  }

  @Override
  @CheckResult
  public GlideOptions clone() {
    // Returns an independent, unlocked copy, which is the way to derive changes from a preset
    // without affecting it.
    return (GlideOptions) super.clone();
  }
}
