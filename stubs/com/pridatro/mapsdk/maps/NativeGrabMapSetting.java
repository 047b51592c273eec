// Stand-in for the map engine's native settings (engine not in this project): keeps the values
// GrabPatch.init passes on from its configuration.
package com.pridatro.mapsdk.maps;

public final class NativeGrabMapSetting {
    private static final NativeGrabMapSetting INSTANCE = new NativeGrabMapSetting();

    private volatile boolean externGlyphEnabled;
    private volatile long expiredTimestamp;
    private volatile float tileMemoryCacheFactor;
    private volatile String transformVersion;
    private volatile long slowTaskThresholdMS;
    private volatile boolean fixANR2Enabled;
    private volatile long destroyWaitingTimeMS;
    private volatile boolean vboColor2;
    private volatile boolean subTileEnabled;

    private NativeGrabMapSetting() {
    }

    public static NativeGrabMapSetting getInstance() {
        return INSTANCE;
    }

    public void enableExternGlyph(boolean enable) {
        externGlyphEnabled = enable;
    }

    public void expiredTimestamp(long timestamp) {
        expiredTimestamp = timestamp;
    }

    public void tileMemoryCacheFactor(float factor) {
        tileMemoryCacheFactor = factor;
    }

    public void transformVersion(String version) {
        transformVersion = version;
    }

    public void slowTaskThresholdMS(long threshold) {
        slowTaskThresholdMS = threshold;
    }

    public void enableFixANR2(boolean enable) {
        fixANR2Enabled = enable;
    }

    public void destroyWaitingTimeMS(long waitingTime) {
        destroyWaitingTimeMS = waitingTime;
    }

    public void vboColor2(boolean enable) {
        vboColor2 = enable;
    }

    public void enableSubTile(boolean enable) {
        subTileEnabled = enable;
    }

    public boolean isExternGlyphEnabled() {
        return externGlyphEnabled;
    }

    public long getExpiredTimestamp() {
        return expiredTimestamp;
    }

    public float getTileMemoryCacheFactor() {
        return tileMemoryCacheFactor;
    }

    public String getTransformVersion() {
        return transformVersion;
    }

    public long getSlowTaskThresholdMS() {
        return slowTaskThresholdMS;
    }

    public boolean isFixANR2Enabled() {
        return fixANR2Enabled;
    }

    public long getDestroyWaitingTimeMS() {
        return destroyWaitingTimeMS;
    }

    public boolean isVboColor2() {
        return vboColor2;
    }

    public boolean isSubTileEnabled() {
        return subTileEnabled;
    }
}
