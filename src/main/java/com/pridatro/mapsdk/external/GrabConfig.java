/*
 * Holds the map SDK's switches and tuning values: tracking flags, cache and timeout settings,
 * thresholds in milliseconds or megabytes, and a transform version string. The no-argument
 * constructor sets the defaults, and the Builder repeats them in its own fields. build creates a
 * new config and overwrites every field with the builder's values, so a built config depends only
 * on the builder. The fields are package-private with no accessors here, and vboColor2 carries its
 * own Gson key, so Gson reads and writes instances field by field.
 */
package com.pridatro.mapsdk.external;

import com.google.gson.annotations.SerializedName;

public class GrabConfig {
    /**
     * Default for removeUnusedCacheData in both constructors; no unit is given for it in this
     * class.
     */
    public static final int DEFAULT_REMOVE_UNUSED_CACHE_VALUE = 60;
    public static final int INVALID_REMOVE_UNUSED_CACHE_VALUE = -1;
    /**
     * Default httpTimeout; the value is passed through as is, with no unit conversion in this
     * class.
     */
    public static final long DEFAULT_HTTP_TIME_OUT = 60;
    /**
     * Default tileMemoryCacheFactor of 1, kept as a float.
     */
    public static final float DEFAULT_CACHE_FACTOR = 1;
    /**
     * Default scribeRandomPercentage; 100 is the top of a percentage range, though nothing here
     * clamps other values.
     */
    public static final int DEFAULT_SCRIBE_RANDOM_PERCENTAGE = 100;
    public static final long DEFAULT_FREEZE_MEM_THRESHOLD_MB = 100;

    /**
     * Millisecond defaults for the two stuck thresholds and the slow-task threshold; both
     * constructors set them even though trackStuck defaults to false.
     */
    public static final long DEFAULT_STUCK_DURATION_MS = 1000;
    public static final long DEFAULT_STUCK_RENDER_TIME_MS = 100;
    public static final long DEFAULT_SLOW_TASK_THRESHOLD_MS = 10000;

    /**
     * Millisecond defaults for destroyWaitingTimeMS and composeCheckDelayMS.
     */
    public static final long DEFAULT_DESTROY_WAITING_TIME_MS = 5000;
    public static final long DEFAULT_COMPOSE_CHECK_DELAY_MS = 500;

    /**
     * Of these tracking flags, only trackCrash and trackStutter start true in the constructor; the
     * rest keep Java's default false.
     */
    boolean trackCrash;
    boolean trackStutter;
    boolean trackCacheHitRate;
    boolean trackZoom;
    boolean trackCacheUseStatus;
    boolean trackSource;
    boolean trackANR;

    /**
     * All three start true, in the constructor and in the Builder.
     */
    boolean externGlyphEnabled;
    boolean forceUpdateEnabled;
    boolean cleanMemCacheEnabled;

    /**
     * trackStuck starts false, while the thresholds beside it still get their non-zero defaults.
     */
    boolean trackStuck;
    long stuckDurationMS;
    long stuckRenderTimeMS;
    long slowTaskThresholdMS;

    /**
     * expiredTimestamp is 0 by default: set explicitly in the constructor, and left at Java's zero
     * in the Builder.
     */
    long expiredTimestamp;
    long httpTimeout;
    int removeUnusedCacheData;
    float tileMemoryCacheFactor;
    int scribeRandomPercentage;
    boolean trackPageStack;

    /**
     * Both numbered ANR flags start false in the constructor and in the Builder.
     */
    boolean enableFixANR1;
    boolean enableFixANR2;

    boolean enableFixMem1;
    long freezeMemThresholdMB;

    /**
     * All six flags here are false by default, some by explicit assignment and some by Java's
     * field default.
     */
    boolean useV2HttpRecord;
    boolean disableFileSourcePause;
    boolean trackStuckCount;
    boolean enableGlog;
    boolean useRenderThreadV2;
    boolean enableSubTile;

    /**
     * transformVersion defaults to the string v1 and hot8ForceUseRaster to false.
     */
    String transformVersion;
    boolean hot8ForceUseRaster;

    long destroyWaitingTimeMS;
    long composeCheckDelayMS;

    boolean enableCrashlytics;
    boolean trackBundleSize;
    /**
     * Gson reads and writes this field under the lower-case key vbocolor2 instead of its field
     * name; it defaults to true.
     */
    @SerializedName("vbocolor2")
    boolean vboColor2;

    /**
     * Sets the defaults that apply when a config is created directly; Gson also builds objects
     * through a no-argument constructor when one exists, so keys missing from parsed JSON keep
     * these values.
     */
    public GrabConfig() {
        trackCrash = true;
        trackStutter = true;
        externGlyphEnabled = true;
        forceUpdateEnabled = true;
        cleanMemCacheEnabled = true;
        stuckDurationMS = DEFAULT_STUCK_DURATION_MS;
        stuckRenderTimeMS = DEFAULT_STUCK_RENDER_TIME_MS;
        expiredTimestamp = 0;
        httpTimeout = DEFAULT_HTTP_TIME_OUT;
        removeUnusedCacheData = DEFAULT_REMOVE_UNUSED_CACHE_VALUE;
        tileMemoryCacheFactor = DEFAULT_CACHE_FACTOR;
        scribeRandomPercentage = DEFAULT_SCRIBE_RANDOM_PERCENTAGE;
        enableFixANR1 = false;
        enableFixANR2 = false;
        enableFixMem1 = false;
        enableSubTile = false;
        useV2HttpRecord = false;
        disableFileSourcePause = false;
        transformVersion = "v1";
        hot8ForceUseRaster = false;
        freezeMemThresholdMB = DEFAULT_FREEZE_MEM_THRESHOLD_MB;
        slowTaskThresholdMS = DEFAULT_SLOW_TASK_THRESHOLD_MS;
        destroyWaitingTimeMS = DEFAULT_DESTROY_WAITING_TIME_MS;
        composeCheckDelayMS = DEFAULT_COMPOSE_CHECK_DELAY_MS;
        vboColor2 = true;
    }

    /**
     * Fluent builder: each with method stores one value and returns this builder so calls chain,
     * and neither those methods nor build check any argument.
     */
    public static final class Builder {
        private boolean trackZoom;
        private boolean trackCacheHitRate;
        private boolean trackCacheUseStatus;
        private boolean trackStutter;
        private boolean trackANR;
        private boolean trackCrash;
        private boolean trackSource;

        private boolean externGlyphEnabled;
        private boolean forceUpdateEnabled;
        private boolean cleanMemCacheEnabled;

        private boolean trackStuck;
        private long stuckDurationMS;
        private long stuckRenderTimeMS;

        private long expiredTimestamp;
        private int removeUnusedCacheData;
        private long httpTimeout;
        private float tileMemoryCacheFactor;
        private int scribeRandomPercentage;
        private boolean trackPageStack;
        private boolean enableFixANR1;
        private boolean enableFixANR2;
        private boolean enableFixMem1;

        private boolean enableSubTile;
        private long freezeMemThresholdMB;
        private boolean trackStuckCount;
        private boolean useV2HttpRecord;
        private boolean disableFileSourcePause;
        private boolean enableGlog;
        private String transformVersion;
        private boolean hot8ForceUseRaster;
        private boolean enableCrashlytics;
        private boolean trackBundleSize;
        private boolean useRenderThreadV2;
        private long slowTaskThresholdMS;
        private long destroyWaitingTimeMS;
        private boolean vboColor2;
        private long composeCheckDelayMS;

        /**
         * Mirrors the config constructor's defaults; fields not assigned here, such as trackZoom,
         * trackStuck and expiredTimestamp, start at false or 0.
         */
        public Builder() {
            externGlyphEnabled = true;
            forceUpdateEnabled = true;
            cleanMemCacheEnabled = true;
            stuckDurationMS = DEFAULT_STUCK_DURATION_MS;
            stuckRenderTimeMS = DEFAULT_STUCK_RENDER_TIME_MS;
            trackStutter = true;
            trackCrash = true;
            removeUnusedCacheData = DEFAULT_REMOVE_UNUSED_CACHE_VALUE;
            httpTimeout = DEFAULT_HTTP_TIME_OUT;
            tileMemoryCacheFactor = DEFAULT_CACHE_FACTOR;
            scribeRandomPercentage = DEFAULT_SCRIBE_RANDOM_PERCENTAGE;
            trackPageStack = false;
            enableFixANR1 = false;
            enableFixANR2 = false;
            enableFixMem1 = false;
            enableSubTile = false;
            freezeMemThresholdMB = DEFAULT_FREEZE_MEM_THRESHOLD_MB;
            useV2HttpRecord = false;
            disableFileSourcePause = false;
            enableGlog = false;
            transformVersion = "v1";
            hot8ForceUseRaster = false;
            enableCrashlytics = false;
            trackBundleSize = false;
            useRenderThreadV2 = false;
            slowTaskThresholdMS = DEFAULT_SLOW_TASK_THRESHOLD_MS;
            destroyWaitingTimeMS = DEFAULT_DESTROY_WAITING_TIME_MS;
            vboColor2 = true;
            composeCheckDelayMS = DEFAULT_COMPOSE_CHECK_DELAY_MS;
        }

        /**
         * Like every with method below, this overwrites the stored value, so the last call for a
         * field wins.
         */
        public Builder withTrackZoom(boolean enableTrackZoom) {
            this.trackZoom = enableTrackZoom;
            return this;
        }

        public Builder withTrackCacheHitRate(boolean trackCacheHitRate) {
            this.trackCacheHitRate = trackCacheHitRate;
            return this;
        }

        public Builder withTrackCacheUseStatus(boolean trackCacheUseStatus) {
            this.trackCacheUseStatus = trackCacheUseStatus;
            return this;
        }

        public Builder withTrackStutter(boolean trackStutter) {
            this.trackStutter = trackStutter;
            return this;
        }

        public Builder withTrackANR(boolean trackAnr) {
            this.trackANR = trackAnr;
            return this;
        }

        public Builder withTrackCrash(boolean trackCrash) {
            this.trackCrash = trackCrash;
            return this;
        }

        public Builder withTrackSource(boolean trackSource) {
            this.trackSource = trackSource;
            return this;
        }

        public Builder withExternGlyphEnabled(boolean enable) {
            this.externGlyphEnabled = enable;
            return this;
        }

        public Builder withForceUpdateEnabled(boolean forceUpdateEnabled) {
            this.forceUpdateEnabled = forceUpdateEnabled;
            return this;
        }

        public Builder withCleanMemCacheEnabled(boolean cleanMemCacheEnabled) {
            this.cleanMemCacheEnabled = cleanMemCacheEnabled;
            return this;
        }

        public Builder withExpiredTimestamp(long expiredTimestamp) {
            this.expiredTimestamp = expiredTimestamp;
            return this;
        }

        /**
         * Any int is stored, including INVALID_REMOVE_UNUSED_CACHE_VALUE (-1) or other negatives.
         */
        public Builder withRemoveUnusedCacheData(int removeUnusedCacheData) {
            this.removeUnusedCacheData = removeUnusedCacheData;
            return this;
        }

        /**
         * Stored without a range check; zero or negative timeouts pass straight into the built
         * config.
         */
        public Builder withHttpTimeout(long httpTimeout) {
            this.httpTimeout = httpTimeout;
            return this;
        }

        /**
         * Stored as given; a zero or negative factor is not rejected here.
         */
        public Builder withTileMemoryCacheFactor(float tileMemoryCacheFactor) {
            this.tileMemoryCacheFactor = tileMemoryCacheFactor;
            return this;
        }

        public Builder withTrackStuck(boolean trackStuck) {
            this.trackStuck = trackStuck;
            return this;
        }

        public Builder withTrackStuckCount(boolean trackStuckCount) {
            this.trackStuckCount = trackStuckCount;
            return this;
        }

        /**
         * Stored even when trackStuck is left off; build copies it either way.
         */
        public Builder withStuckDurationMS(long stuckDurationMS) {
            this.stuckDurationMS = stuckDurationMS;
            return this;
        }

        public Builder withStuckRenderTimeMS(long stuckRenderTimeMS) {
            this.stuckRenderTimeMS = stuckRenderTimeMS;
            return this;
        }

        /**
         * Values outside 0 to 100 are stored unchanged.
         */
        public Builder withScribeRandomPercentage(int scribeRandomPercentage) {
            this.scribeRandomPercentage = scribeRandomPercentage;
            return this;
        }

        public Builder withTrackPageStack(boolean trackPageStack) {
            this.trackPageStack = trackPageStack;
            return this;
        }

        public Builder withEnableFixANR1(boolean enableFixANR1) {
            this.enableFixANR1 = enableFixANR1;
            return this;
        }

        public Builder withEnableFixANR2(boolean enableFixANR2) {
            this.enableFixANR2 = enableFixANR2;
            return this;
        }

        public Builder withEnableFixMem1(boolean enableFixMem1) {
            this.enableFixMem1 = enableFixMem1;
            return this;
        }

        public Builder withFreezeMemThresholdMB(long freezeMemThresholdMB) {
            this.freezeMemThresholdMB = freezeMemThresholdMB;
            return this;
        }

        public Builder withUseV2HttpRecord(boolean useV2HttpRecord) {
            this.useV2HttpRecord = useV2HttpRecord;
            return this;
        }

        public Builder withDisableFileSourcePause(boolean disable) {
            this.disableFileSourcePause = disable;
            return this;
        }

        public Builder withEnableGlog(boolean enable) {
            this.enableGlog = enable;
            return this;
        }

        /**
         * Stores the given string as transformVersion exactly as passed, whatever its text; the
         * value stays v1 only when this method is not called.
         */
        public Builder withTransformV2(String version) {
            this.transformVersion = version;
            return this;
        }

        public Builder withHot8ForceUseRaster(boolean enable) {
            this.hot8ForceUseRaster = enable;
            return this;
        }

        public Builder withEnableCrashlytics(boolean enable) {
            this.enableCrashlytics = enable;
            return this;
        }

        public Builder withTrackBundleSize(boolean enable) {
            this.trackBundleSize = enable;
            return this;
        }

        public Builder withUseRenderThreadV2(boolean enable) {
            this.useRenderThreadV2 = enable;
            return this;
        }

        public Builder withSlowTaskThresholdMS(long slowTaskThresholdMS) {
            this.slowTaskThresholdMS = slowTaskThresholdMS;
            return this;
        }

        public Builder withDestroyWaitingTimeMS(long destroyWaitingTimeMS) {
            this.destroyWaitingTimeMS = destroyWaitingTimeMS;
            return this;
        }

        /**
         * Passing false is the only way to turn this off, since both constructors default it to
         * true.
         */
        public Builder withVboColor2(boolean isVboColor2) {
            this.vboColor2 = isVboColor2;
            return this;
        }

        public Builder withEnableSubTile(boolean enableSubTile) {
            this.enableSubTile = enableSubTile;
            return this;
        }

        public Builder withComposeCheckDelayMS(long composeCheckDelayMS) {
            this.composeCheckDelayMS = composeCheckDelayMS;
            return this;
        }


        /**
         * Creates a fresh config on each call and copies every builder field into it, replacing
         * the constructor defaults; the builder can be reused, and later changes to it leave
         * configs already built untouched.
         */
        public GrabConfig build() {
            GrabConfig grabConfig = new GrabConfig();
            grabConfig.trackCacheHitRate = this.trackCacheHitRate;
            grabConfig.externGlyphEnabled = this.externGlyphEnabled;
            grabConfig.httpTimeout = this.httpTimeout;
            grabConfig.trackZoom = this.trackZoom;
            grabConfig.trackCacheUseStatus = this.trackCacheUseStatus;
            grabConfig.trackStutter = this.trackStutter;
            grabConfig.forceUpdateEnabled = this.forceUpdateEnabled;
            grabConfig.tileMemoryCacheFactor = this.tileMemoryCacheFactor;
            grabConfig.trackSource = this.trackSource;
            grabConfig.trackANR = this.trackANR;
            grabConfig.trackCrash = this.trackCrash;
            grabConfig.expiredTimestamp = this.expiredTimestamp;
            grabConfig.removeUnusedCacheData = this.removeUnusedCacheData;
            grabConfig.trackStuck = this.trackStuck;
            grabConfig.trackStuckCount = this.trackStuckCount;
            grabConfig.stuckDurationMS = this.stuckDurationMS;
            grabConfig.stuckRenderTimeMS = this.stuckRenderTimeMS;
            grabConfig.scribeRandomPercentage = this.scribeRandomPercentage;
            grabConfig.cleanMemCacheEnabled = this.cleanMemCacheEnabled;
            grabConfig.trackPageStack = this.trackPageStack;
            grabConfig.enableFixANR1 = this.enableFixANR1;
            grabConfig.enableFixMem1 = this.enableFixMem1;
            grabConfig.freezeMemThresholdMB = this.freezeMemThresholdMB;
            grabConfig.useV2HttpRecord = this.useV2HttpRecord;
            grabConfig.disableFileSourcePause = this.disableFileSourcePause;
            grabConfig.enableGlog = this.enableGlog;
            grabConfig.transformVersion = this.transformVersion;
            grabConfig.hot8ForceUseRaster = this.hot8ForceUseRaster;
            grabConfig.enableCrashlytics = this.enableCrashlytics;
            grabConfig.trackBundleSize = this.trackBundleSize;
            grabConfig.useRenderThreadV2 = this.useRenderThreadV2;
            grabConfig.slowTaskThresholdMS = this.slowTaskThresholdMS;
            grabConfig.enableFixANR2 = this.enableFixANR2;
            grabConfig.destroyWaitingTimeMS = this.destroyWaitingTimeMS;
            grabConfig.vboColor2 = this.vboColor2;
            grabConfig.enableSubTile = this.enableSubTile;
            grabConfig.composeCheckDelayMS = this.composeCheckDelayMS;
            return grabConfig;
        }
    }
}
