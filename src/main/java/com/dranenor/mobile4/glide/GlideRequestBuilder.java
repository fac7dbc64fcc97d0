package com.dranenor.mobile4.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.k;
import com.bumptech.glide.l;
import com.bumptech.glide.load.engine.i;
import com.bumptech.glide.load.m;
import com.bumptech.glide.load.resource.bitmap.o;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * Request builder whose chained calls return this type.
 */
public class GlideRequestBuilder<TranscodeType> extends k<TranscodeType> implements Cloneable {
  /**
   * Package-private, so only code in this package creates builders directly.
   */
  GlideRequestBuilder(com.bumptech.glide.c glide, l requestManager,
      Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * Copies settings from other while switching the transcode class; d1 depends on this to build
   * its File builder.
   */
  GlideRequestBuilder(Class<TranscodeType> transcodeClass, k<?> other) {
    super(transcodeClass, other);
  }

  /**
   * Starts from a copy of this builder's settings retyped to File through the copy constructor,
   * then applies k.b1 to that copy.
   */
  @Override
  protected GlideRequestBuilder<File> d1() {
    return new GlideRequestBuilder<>(File.class, this).a(k.b1);
  }

  /**
   * The load helpers declare Object as the return type, so chaining on the result needs a cast
   * back to the builder type.
   */
  public Object loadBitmap(Bitmap bitmap) {
    return p1(bitmap);
  }

  public Object loadDrawable(Drawable bitmap) {
    return q1(bitmap);
  }

  public Object loadUri(Uri resourceUri) {
    return r1(resourceUri);
  }

  public Object loadFile(File fileId) {
    return s1(fileId);
  }

  public Object loadInteger(Integer
      resourceId) {
    return t1(resourceId);
  }

  public Object loadObject(Object model) {
    return u1(model);
  }

  public Object loadString(String url) {
    return v1(url);
  }

  /**
   * Deprecated like w1, which it calls.
   */
  @Deprecated
  public Object loadUrl(URL url) {
    return w1(url);
  }

  public Object loadBytes(byte[] model) {
    return x1(model);
  }

  /**
   * These casts to GlideRequestBuilder<TranscodeType> are unchecked: only the raw class is tested
   * at runtime, and a mismatch there throws ClassCastException at the cast.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> p1(Bitmap bitmap) {
    return (GlideRequestBuilder<TranscodeType>) super.p1(bitmap);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> q1(Drawable drawable) {
    return (GlideRequestBuilder<TranscodeType>) super.q1(drawable);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> r1(Uri uri) {
    return (GlideRequestBuilder<TranscodeType>) super.r1(uri);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> s1(File file) {
    return (GlideRequestBuilder<TranscodeType>) super.s1(file);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> t1(Integer resourceId) {
    return (GlideRequestBuilder<TranscodeType>) super.t1(resourceId);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> u1(Object model) {
    return (GlideRequestBuilder<TranscodeType>) super.u1(model);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> v1(String string) {
    return (GlideRequestBuilder<TranscodeType>) super.v1(string);
  }

  @Override
  @Deprecated
  public GlideRequestBuilder<TranscodeType> w1(URL url) {
    return (GlideRequestBuilder<TranscodeType>) super.w1(url);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> x1(byte[] model) {
    return (GlideRequestBuilder<TranscodeType>) super.x1(model);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> n0() {
    return (GlideRequestBuilder<TranscodeType>) super.n0();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> l0() {    return (GlideRequestBuilder<TranscodeType>) super.l0();  }

  @Override
  public GlideRequestBuilder<TranscodeType> m0() {    return (GlideRequestBuilder<TranscodeType>) super.m0();  }

  @Override
  public GlideRequestBuilder<TranscodeType> h0() {    return (GlideRequestBuilder<TranscodeType>) super.h0();  }

  @Override
  public GlideRequestBuilder<TranscodeType> k0() {    return (GlideRequestBuilder<TranscodeType>) super.k0();  }

  @Override
  public GlideRequestBuilder<TranscodeType> p0(m<Bitmap> transformation) {
    return (GlideRequestBuilder<TranscodeType>) super.p0(transformation);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> j0(boolean onlyRetrieveFromCache) {    return (GlideRequestBuilder<TranscodeType>) super.j0(onlyRetrieveFromCache);  }

  @Override
  @Deprecated
  public GlideRequestBuilder<TranscodeType> O0(m<Bitmap>... transformations) {
    return (GlideRequestBuilder<TranscodeType>) super.O0(transformations);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> N0(m<Bitmap>... transformations) {
    return (GlideRequestBuilder<TranscodeType>) super.N0(transformations);
  }

  @Override
  public <Y> GlideRequestBuilder<TranscodeType> r0(Class<Y> resourceClass, m<Y> transformation) {
    return (GlideRequestBuilder<TranscodeType>) super.r0(resourceClass, transformation);
  }

  @Override
  @SafeVarargs
  public final GlideRequestBuilder<TranscodeType> I1(k<TranscodeType>... thumbnailRequests) {
    return (GlideRequestBuilder<TranscodeType>) super.I1(thumbnailRequests);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> b1(k<TranscodeType> thumbnailRequest) {
    return (GlideRequestBuilder<TranscodeType>) super.b1(thumbnailRequest);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> c1(Object thumbnailUrl) {
    return (GlideRequestBuilder<TranscodeType>) super.c1(thumbnailUrl);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> H1(List<k<TranscodeType>> thumbnailRequests) {
    return (GlideRequestBuilder<TranscodeType>) super.H1(thumbnailRequests);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> G1(k<TranscodeType> errorBuilder) {    return (GlideRequestBuilder<TranscodeType>) super.G1(errorBuilder);  }

  @Override
  @Deprecated
  public GlideRequestBuilder<TranscodeType> F1(float thumbSizeMultiplier) {
    return (GlideRequestBuilder<TranscodeType>) super.F1(thumbSizeMultiplier);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> J1(com.bumptech.glide.m requestManager) {
    return (GlideRequestBuilder<TranscodeType>) super.J1(requestManager);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> o1(com.bumptech.glide.request.g<TranscodeType> requestListener) {
    return (GlideRequestBuilder<TranscodeType>) super.o1(requestListener);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> R0(com.bumptech.glide.request.g<TranscodeType> requestListener) {
    return (GlideRequestBuilder<TranscodeType>) super.R0(requestListener);
  }

  /**
   * Narrows clone to this type so the copy can be chained without a cast at the call site.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> clone() {
    return (GlideRequestBuilder<TranscodeType>) super.clone();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.request.a<?> o) {
    return (GlideRequestBuilder<TranscodeType>) super.a(o);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> b() {
    return (GlideRequestBuilder<TranscodeType>) super.b();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> c() {
    return (GlideRequestBuilder<TranscodeType>) super.c();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> g(Class<?> resourceClass) {
    return (GlideRequestBuilder<TranscodeType>) super.g(resourceClass);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> E0(float sizeMultiplier) {    return (GlideRequestBuilder<TranscodeType>) super.E0(sizeMultiplier);  }

  @Override
  public GlideRequestBuilder<TranscodeType> h() {
    return (GlideRequestBuilder<TranscodeType>) super.h();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> P0(boolean isModelCacheable) {
    return (GlideRequestBuilder<TranscodeType>) super.P0(isModelCacheable);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> j(i diskCacheStrategy) {
    return (GlideRequestBuilder<TranscodeType>) super.j(diskCacheStrategy);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> I0(m<Bitmap> transformation) {
    return (GlideRequestBuilder<TranscodeType>) super.I0(transformation);
  }

  @Override
  public <Y> GlideRequestBuilder<TranscodeType> L0(Class<Y> resourceClass, m<Y> transformation) {
    return (GlideRequestBuilder<TranscodeType>) super.L0(resourceClass, transformation);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> l() {
    return (GlideRequestBuilder<TranscodeType>) super.l();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> m(o strategy) {
    return (GlideRequestBuilder<TranscodeType>) super.m(strategy);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> n(Bitmap.CompressFormat format) {
    return (GlideRequestBuilder<TranscodeType>) super.n(format);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> k() {    return (GlideRequestBuilder<TranscodeType>) super.k();  }

  @Override
  public GlideRequestBuilder<TranscodeType> o(int quality) {
    return (GlideRequestBuilder<TranscodeType>) super.o(quality);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> H0(int drawableRes) {
    // Casting to avoid ambiguous method errors.
    return (GlideRequestBuilder<TranscodeType>) (Object) super.H0(drawableRes);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> p(int resourceId) {
    return (GlideRequestBuilder<TranscodeType>) super.p(resourceId);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> q(Drawable drawable) {
    return (GlideRequestBuilder<TranscodeType>) super.q(drawable);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> t() {    return (GlideRequestBuilder<TranscodeType>) super.t();  }

  @Override
  public GlideRequestBuilder<TranscodeType> r(int drawableRes) {
    // Casting to avoid ambiguous method errors.
    return (GlideRequestBuilder<TranscodeType>) (Object) super.r(drawableRes);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> s(Drawable drawable) {
    return (GlideRequestBuilder<TranscodeType>) super.s(drawable);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> Q0(boolean skip) {
    return (GlideRequestBuilder<TranscodeType>) super.Q0(skip);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> e() {    return (GlideRequestBuilder<TranscodeType>) super.e();  }

  @Override
  public GlideRequestBuilder<TranscodeType> d() {    return (GlideRequestBuilder<TranscodeType>) super.d();  }

  @Override
  public GlideRequestBuilder<TranscodeType> s0(int size) {    return (GlideRequestBuilder<TranscodeType>) super.s0(size);  }

  @Override
  public GlideRequestBuilder<TranscodeType> t0(int width, int height) {    return (GlideRequestBuilder<TranscodeType>) super.t0(width, height);  }

  @Override
  public GlideRequestBuilder<TranscodeType> F0(boolean skip) {
    return (GlideRequestBuilder<TranscodeType>) super.F0(skip);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> D0(com.bumptech.glide.load.f strategy) {
    return (GlideRequestBuilder<TranscodeType>) super.D0(strategy);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> w0(com.bumptech.glide.h priority) {
    return (GlideRequestBuilder<TranscodeType>) super.w0(priority);
  }

  @Override
  public <T> GlideRequestBuilder<TranscodeType> C0(com.bumptech.glide.load.h<T> option, T value) {
    return (GlideRequestBuilder<TranscodeType>) super.C0(option, value);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> u(com.bumptech.glide.load.b signature) {
    return (GlideRequestBuilder<TranscodeType>) super.u(signature);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> u0(int drawableRes) {    return (GlideRequestBuilder<TranscodeType>) super.u0(drawableRes);  }

  @Override
  public GlideRequestBuilder<TranscodeType> v0(Drawable drawable) {
    return (GlideRequestBuilder<TranscodeType>) super.v0(drawable);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> v(long frameTimeMicros) {
    // Going through Object lets the cast compile even when the static return type of super.v
    // cannot be cast to this type directly. The runtime check is still against
    // GlideRequestBuilder.
    return (GlideRequestBuilder<TranscodeType>) (Object) super.v((long) frameTimeMicros);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> G0(Resources.Theme theme) {
    return (GlideRequestBuilder<TranscodeType>) super.G0(theme);
  }


}
