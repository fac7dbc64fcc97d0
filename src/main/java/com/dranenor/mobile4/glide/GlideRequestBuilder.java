/*
 * Wraps Glide's RequestBuilder so chained load and option calls return GlideRequestBuilder instead
 * of the base type, keeping methods declared here reachable in the middle of a chain. Almost every
 * override calls the superclass and casts its result. The casts rely on the superclass returning
 * this builder or a copy whose runtime class is still this subclass, which clone and
 * getDownloadOnlyRequest preserve. The loadX helpers route one model type each through the typed
 * load overloads but hand the result back as Object, so callers must cast to keep chaining.
 */
package com.dranenor.mobile4.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * Request builder whose chained calls return this type.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  /**
   * Package-private, so builders of this type are created only from code in this package, for one
   * result class and request manager.
   */
  GlideRequestBuilder(com.bumptech.glide.Glide glide, RequestManager requestManager,
      Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * Takes its settings from another builder while switching the result class;
   * getDownloadOnlyRequest uses it to turn this builder into a File builder.
   */
  GlideRequestBuilder(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  /**
   * Overridden so download-only requests also stay in this subclass: the copy constructor takes
   * this builder's settings, then the superclass's DOWNLOAD_ONLY_OPTIONS are applied on top.
   */
  @Override
  protected GlideRequestBuilder<File> getDownloadOnlyRequest() {
    return new GlideRequestBuilder<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
  }

  /**
   * Same call as load(Bitmap), with the result typed as Object; a caller needs to cast it back to
   * GlideRequestBuilder to chain further.
   */
  public Object loadBitmap(Bitmap bitmap) {
    return load(bitmap);
  }

  public Object loadDrawable(Drawable bitmap) {
    return load(bitmap);
  }

  public Object loadUri(Uri resourceUri) {
    return load(resourceUri);
  }

  public Object loadFile(File fileId) {
    return load(fileId);
  }

  /**
   * The Integer goes to load(Integer), the overload for a resource id; an int argument autoboxes
   * to reach it.
   */
  public Object loadInteger(Integer
      resourceId) {
    return load(resourceId);
  }

  /**
   * Because model is declared Object, Java binds this call to load(Object) even when the value is
   * a String or File at run time. For example, loadObject("a.png") does not reach load(String).
   */
  public Object loadObject(Object model) {
    return load(model);
  }

  public Object loadString(String url) {
    return load(url);
  }

  @Deprecated
  public Object loadUrl(URL url) {
    return load(url);
  }

  public Object loadBytes(byte[] model) {
    return load(model);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(Bitmap bitmap) {
    return (GlideRequestBuilder<TranscodeType>) super.load(bitmap);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(Drawable drawable) {
    return (GlideRequestBuilder<TranscodeType>) super.load(drawable);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(Uri uri) {
    return (GlideRequestBuilder<TranscodeType>) super.load(uri);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(File file) {
    return (GlideRequestBuilder<TranscodeType>) super.load(file);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(Integer resourceId) {
    return (GlideRequestBuilder<TranscodeType>) super.load(resourceId);
  }

  /**
   * Catch-all overload: any model whose static type matches none of the other load signatures
   * lands here, as does a null typed as Object.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> load(Object model) {
    return (GlideRequestBuilder<TranscodeType>) super.load(model);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(String string) {
    return (GlideRequestBuilder<TranscodeType>) super.load(string);
  }

  @Override
  @Deprecated
  public GlideRequestBuilder<TranscodeType> load(URL url) {
    return (GlideRequestBuilder<TranscodeType>) super.load(url);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(byte[] model) {
    return (GlideRequestBuilder<TranscodeType>) super.load(model);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
    return (GlideRequestBuilder<TranscodeType>) super.optionalFitCenter();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> optionalCenterInside() {    return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();  }

  @Override
  public GlideRequestBuilder<TranscodeType> optionalCircleCrop() {    return (GlideRequestBuilder<TranscodeType>) super.optionalCircleCrop();  }

  /**
   * After lock, the superclass rejects further option changes on this builder; the cast keeps lock
   * usable in the middle of a chain.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> lock() {    return (GlideRequestBuilder<TranscodeType>) super.lock();  }

  @Override
  public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {    return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop();  }

  /**
   * The optional variants ignore resource types they cannot transform instead of failing the load.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> optionalTransform(Transformation<Bitmap> transformation) {
    return (GlideRequestBuilder<TranscodeType>) super.optionalTransform(transformation);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {    return (GlideRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(onlyRetrieveFromCache);  }

  @Override
  @Deprecated
  public GlideRequestBuilder<TranscodeType> transforms(Transformation<Bitmap>... transformations) {
    return (GlideRequestBuilder<TranscodeType>) super.transforms(transformations);
  }

  /**
   * Applies the transformations in order, as one combined transformation.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> transform(Transformation<Bitmap>... transformations) {
    return (GlideRequestBuilder<TranscodeType>) super.transform(transformations);
  }

  @Override
  public <Y> GlideRequestBuilder<TranscodeType> optionalTransform(Class<Y> resourceClass, Transformation<Y> transformation) {
    return (GlideRequestBuilder<TranscodeType>) super.optionalTransform(resourceClass, transformation);
  }

  @Override
  @SafeVarargs
  public final GlideRequestBuilder<TranscodeType> thumbnail(RequestBuilder<TranscodeType>... thumbnailRequests) {
    return (GlideRequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequests);
  }

  /**
   * The thumbnail request runs alongside the main one, and its result is shown until the main load
   * completes.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> thumbnail(RequestBuilder<TranscodeType> thumbnailRequest) {
    return (GlideRequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequest);
  }

  /**
   * Unlike error(int) and error(Drawable), this takes a model, so the error image is itself loaded
   * rather than given ready-made.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> error(Object thumbnailUrl) {
    return (GlideRequestBuilder<TranscodeType>) super.error(thumbnailUrl);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> thumbnail(List<RequestBuilder<TranscodeType>> thumbnailRequests) {
    return (GlideRequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequests);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> error(RequestBuilder<TranscodeType> errorBuilder) {    return (GlideRequestBuilder<TranscodeType>) super.error(errorBuilder);  }

  /**
   * The multiplier scales this request's size for the thumbnail: 0.25 on a 400×400 target gives a
   * 100×100 thumbnail.
   */
  @Override
  @Deprecated
  public GlideRequestBuilder<TranscodeType> thumbnail(float thumbSizeMultiplier) {
    return (GlideRequestBuilder<TranscodeType>) super.thumbnail(thumbSizeMultiplier);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> transition(com.bumptech.glide.TransitionOptions<?, ? super TranscodeType> requestManager) {
    return (GlideRequestBuilder<TranscodeType>) super.transition(requestManager);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> listener(com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
    return (GlideRequestBuilder<TranscodeType>) super.listener(requestListener);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> addListener(com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
    return (GlideRequestBuilder<TranscodeType>) super.addListener(requestListener);
  }

  /**
   * The cast relies on the copy keeping GlideRequestBuilder as its runtime class.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> clone() {
    return (GlideRequestBuilder<TranscodeType>) super.clone();
  }

  /**
   * Merges the given options into this request; options explicitly set in o replace the matching
   * ones already here.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions<?> o) {
    return (GlideRequestBuilder<TranscodeType>) super.apply(o);
  }

  /**
   * After autoClone, a later option call on this builder works on a clone instead of changing it
   * in place, so a shared builder stays as it is.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> autoClone() {
    return (GlideRequestBuilder<TranscodeType>) super.autoClone();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> centerInside() {
    return (GlideRequestBuilder<TranscodeType>) super.centerInside();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
    return (GlideRequestBuilder<TranscodeType>) super.decode(resourceClass);
  }

  /**
   * Loads at a fraction of the target size: 0.5 on a 400×300 target decodes about 200×150.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {    return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);  }

  /**
   * Stops Glide from decoding into hardware Bitmaps for this request, for callers that need to
   * read or draw the pixels in software.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> disallowHardwareConfig() {
    return (GlideRequestBuilder<TranscodeType>) super.disallowHardwareConfig();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean isModelCacheable) {
    return (GlideRequestBuilder<TranscodeType>) super.useAnimationPool(isModelCacheable);
  }

  /**
   * Chooses which of the source data and the decoded resource go to the disk cache.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
    return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
    return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
  }

  @Override
  public <Y> GlideRequestBuilder<TranscodeType> transform(Class<Y> resourceClass, Transformation<Y> transformation) {
    return (GlideRequestBuilder<TranscodeType>) super.transform(resourceClass, transformation);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> circleCrop() {
    return (GlideRequestBuilder<TranscodeType>) super.circleCrop();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
    return (GlideRequestBuilder<TranscodeType>) super.downsample(strategy);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> encodeFormat(Bitmap.CompressFormat format) {
    return (GlideRequestBuilder<TranscodeType>) super.encodeFormat(format);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> dontAnimate() {    return (GlideRequestBuilder<TranscodeType>) super.dontAnimate();  }

  /**
   * Quality used by the encoder when a Bitmap is written to the cache, on the 0 to 100 scale of
   * Bitmap.compress.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> encodeQuality(int quality) {
    return (GlideRequestBuilder<TranscodeType>) super.encodeQuality(quality);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> placeholder(int drawableRes) {
    // Casting to avoid ambiguous method errors.
    return (GlideRequestBuilder<TranscodeType>) (Object) super.placeholder(drawableRes);
  }

  /**
   * The error drawable replaces the placeholder when the load fails; fallback, below, covers a
   * null model instead.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> error(int resourceId) {
    return (GlideRequestBuilder<TranscodeType>) super.error(resourceId);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> error(Drawable drawable) {
    return (GlideRequestBuilder<TranscodeType>) super.error(drawable);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> dontTransform() {    return (GlideRequestBuilder<TranscodeType>) super.dontTransform();  }

  @Override
  public GlideRequestBuilder<TranscodeType> timeout(int drawableRes) {
    // Casting to avoid ambiguous method errors.
    return (GlideRequestBuilder<TranscodeType>) (Object) super.timeout(drawableRes);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
    return (GlideRequestBuilder<TranscodeType>) super.placeholder(drawable);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean skip) {
    return (GlideRequestBuilder<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(skip);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> fitCenter() {    return (GlideRequestBuilder<TranscodeType>) super.fitCenter();  }

  @Override
  public GlideRequestBuilder<TranscodeType> centerCrop() {    return (GlideRequestBuilder<TranscodeType>) super.centerCrop();  }

  /**
   * A single size sets width and height alike: override(200) asks for 200×200.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> override(int size) {    return (GlideRequestBuilder<TranscodeType>) super.override(size);  }

  /**
   * Fixed pixel dimensions used in place of the target's measured size.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> override(int width, int height) {    return (GlideRequestBuilder<TranscodeType>) super.override(width, height);  }

  /**
   * true keeps this load out of the in-memory cache, both for reading and for writing.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
    return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(skip);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> format(com.bumptech.glide.load.DecodeFormat strategy) {
    return (GlideRequestBuilder<TranscodeType>) super.format(strategy);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> priority(com.bumptech.glide.Priority priority) {
    return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
  }

  /**
   * Stores an arbitrary typed option read by decoders or encoders; setting the same option again
   * replaces the value.
   */
  @Override
  public <T> GlideRequestBuilder<TranscodeType> set(com.bumptech.glide.load.Option<T> option, T value) {
    return (GlideRequestBuilder<TranscodeType>) super.set(option, value);
  }

  /**
   * The signature becomes part of the cache key, so changing it makes an earlier cached result for
   * the same model miss.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> signature(com.bumptech.glide.load.Key signature) {
    return (GlideRequestBuilder<TranscodeType>) super.signature(signature);
  }

  /**
   * The fallback shows when the model is null; if no fallback is set, Glide uses the error
   * drawable.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> fallback(int drawableRes) {    return (GlideRequestBuilder<TranscodeType>) super.fallback(drawableRes);  }

  @Override
  public GlideRequestBuilder<TranscodeType> fallback(Drawable drawable) {
    return (GlideRequestBuilder<TranscodeType>) super.fallback(drawable);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> frame(long frameTimeMicros) {
    // Going through Object lets the cast compile even when the static return type of super.frame
    // cannot be cast to this type directly. The runtime check is still against
    // GlideRequestBuilder.
    return (GlideRequestBuilder<TranscodeType>) (Object) super.frame(frameTimeMicros);
  }

  /**
   * Theme used when resolving drawable resources for this request, such as placeholders.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> theme(Resources.Theme theme) {
    return (GlideRequestBuilder<TranscodeType>) super.theme(theme);
  }


}
