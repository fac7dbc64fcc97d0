/*
 * Works out which screen-size bucket the current resources fall into, and whether the device is a
 * tablet, once at construction. The constructor calls configure, which matches the screen-config
 * integer against four bucket resources in a fixed order and reads the tablet flag. Later calls
 * read those two cached fields. If no bucket matches, an error is logged. getLayoutBucket then
 * throws, while isLargeTabletLayout and observeSortValue simply treat the layout as not large.
 */
package com.dranenor.mobile4.screens;

import android.content.res.Resources;

import com.dranenor.tools.logging.Logger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.syrario.android.speedtest.china.R;

public class DisplayLayout {

    /**
     * Sentinel held in layoutBucket when no bucket resource matched. A resource id is not expected
     * to be -1, so the sentinel cannot collide with a real bucket.
     */
    public static final int NO_BUCKET = -1;
    /**
     * The bucket constants are integer resource ids, not the integer values stored in those
     * resources. detectBucket returns the id, and the values are only compared inside
     * matchesBucket.
     */
    public static final int BUCKET_1 = R.integer.bucket_1_h509_port;
    public static final int BUCKET_2 = R.integer.bucket_2_h616_port;
    public static final int BUCKET_3_PORT = R.integer.bucket_3_h1004_port;
    public static final int BUCKET_3_LAND = R.integer.bucket_3_h1004_land;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Bucket {
    }

    /**
     * Set only by configure, and only from the constructor, so the value is fixed for the life of
     * the instance.
     */
    private
    @Bucket
    int layoutBucket = NO_BUCKET;

    private boolean tablet = false;

    public DisplayLayout(Resources resources) {
        configure(resources);
    }

    /**
     * The bucket is detected before the tablet flag is read. A missing bucket is reported through
     * Logger rather than thrown, so construction still succeeds.
     */
    private void configure(Resources resources) {
        layoutBucket = detectBucket(resources);
        tablet = resources.getBoolean(R.bool.dranenor_speedtest_is_running_in_tablet);

        if (layoutBucket == NO_BUCKET) {
            Logger.error(new Exception("The current screen configuration is not supported"));
        }
    }

    /**
     * Checks run from the smallest bucket to landscape bucket 3. If two bucket resources resolve
     * to the same value as the screen config, the earlier one in this order is returned.
     */
    private
    @Bucket
    int detectBucket(Resources resources) {

        if (matchesBucket(R.integer.bucket_1_h509_port, resources)) {
            return R.integer.bucket_1_h509_port;
        }
        if (matchesBucket(R.integer.bucket_2_h616_port, resources)) {
            return R.integer.bucket_2_h616_port;
        }
        if (matchesBucket(R.integer.bucket_3_h1004_port, resources)) {
            return R.integer.bucket_3_h1004_port;
        }
        if (matchesBucket(R.integer.bucket_3_h1004_land, resources)) {
            return R.integer.bucket_3_h1004_land;
        }

        return NO_BUCKET;
    }

    /**
     * Compares resolved values. For example, if the screen config resolves to 616 and bucket_2
     * also resolves to 616, bucket 2 matches.
     */
    private boolean matchesBucket(int expectedBucket, Resources resources) {
        return resources.getInteger(R.integer.dranenor_speedtest_screen_config) ==
                resources.getInteger(expectedBucket);
    }

    /**
     * Returns -1 for a large tablet layout and 1 otherwise. It reads only the cached fields and
     * never actually throws.
     */
    private Integer computeSortValue() throws Exception {
        return isLargeTabletLayout() ? -1 : 1;
    }

    public
    @Bucket
    int getLayoutBucket() {
        // Guards against callers relying on a bucket when none matched at construction.
        if (layoutBucket == NO_BUCKET) throw new IllegalStateException("DisplayLayout needs to be configured");
        return layoutBucket;
    }

    /**
     * The value is computed when a subscriber subscribes, not when this method is called. The
     * result is delivered on the Android main thread.
     */
    public Single<Integer> observeSortValue() {
        return Single.fromCallable(this::computeSortValue)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Needs both conditions: a bucket-3 match in either orientation, and the tablet flag. A
     * bucket-3 screen without the flag returns false.
     */
    public boolean isLargeTabletLayout() {
        return (layoutBucket == BUCKET_3_PORT || layoutBucket == BUCKET_3_LAND) && tablet;
    }

    public boolean isTablet() {
        return tablet;
    }
}
