// Stand-in for the map engine's map view (engine not in this project). It shows a plain background
// (with the attribution, logo and compass views), owns one GrabMap, delivers it to getMapAsync
// callers, loads styles on the main thread's next turn and then calls the style and map loading
// listeners, turns taps, long presses and drags into the map's click and move callbacks, and
// reports the map's life through AnalyticsManager and SmoothMonitor as the engine does.
package com.pridatro.mapsdk.maps;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pridatro.android.gestures.MoveGestureDetector;
import com.pridatro.mapsdk.GrabMapSDK;
import com.pridatro.mapsdk.ResourceError;
import com.pridatro.mapsdk.exceptions.GrabMapConfigurationException;
import com.pridatro.mapsdk.monitor.SmoothMonitor;
import com.pridatro.mapsdk.scribe.AnalyticsManager;
import com.pridatro.mapsdk.scribe.AnalyticsManagerProvider;
import com.pridatro.mapsdk.scribe.metrics.NetworkFlowMetricEvent;
import com.pridatro.mapsdk.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MapView extends FrameLayout {
    /** The plain colour the stand-in shows in place of a rendered map. */
    static final int BACKGROUND_COLOR = Color.rgb(0xEE, 0xEA, 0xE2);

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnDidFinishLoadingMapListener> finishLoadingMapListeners = new CopyOnWriteArrayList<>();
    private final List<OnDidFinishLoadingStyleListener> finishLoadingStyleListeners = new CopyOnWriteArrayList<>();
    private final List<OnDidFailLoadingMapListener> failLoadingMapListeners = new CopyOnWriteArrayList<>();
    private final List<OnMapReadyCallback> pendingReadyCallbacks = new ArrayList<>();

    private GrabMap grabMap;
    private boolean mapReadyPosted;
    private boolean destroyed;
    private final long createdAt = SystemUtils.currentTimeMillis();
    private final NetworkFlowMetricEvent networkFlowMetricEvent = new NetworkFlowMetricEvent();

    private GestureDetector gestureDetector;
    private MoveGestureDetector moveGestureDetector;
    private boolean moving;

    public MapView(Context context) {
        super(context);
        initialise(context, new GrabMapOptions());
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialise(context, new GrabMapOptions());
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialise(context, new GrabMapOptions());
    }

    public MapView(Context context, GrabMapOptions options) {
        super(context);
        initialise(context, options == null ? new GrabMapOptions() : options);
    }

    private void initialise(Context context, GrabMapOptions options) {
        if (isInEditMode()) {
            return;
        }
        if (!GrabMapSDK.isInitialized()) {
            throw new GrabMapConfigurationException();
        }
        setBackgroundColor(BACKGROUND_COLOR);
        setWillNotDraw(false);

        View compass = new View(context);
        compass.setBackgroundColor(Color.WHITE);
        addView(compass, new LayoutParams(dp(40), dp(40), Gravity.TOP | Gravity.END));
        View logo = new View(context);
        logo.setBackgroundColor(Color.rgb(0x00, 0xB1, 0x4F));
        addView(logo, new LayoutParams(dp(60), dp(16), Gravity.BOTTOM | Gravity.START));
        ImageView attribution = new ImageView(context);
        attribution.setBackgroundColor(Color.GRAY);
        addView(attribution, new LayoutParams(dp(20), dp(20), Gravity.BOTTOM | Gravity.END));

        UiSettings uiSettings = new UiSettings(attribution, logo, compass);
        uiSettings.initialise(options);
        grabMap = new GrabMap(this, uiSettings, options);

        moveGestureDetector = new MoveGestureDetector(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return grabMap.onTap(new PointF(e.getX(), e.getY()));
            }

            @Override
            public void onLongPress(MotionEvent e) {
                grabMap.onLongTap(new PointF(e.getX(), e.getY()));
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!grabMap.getUiSettings().isScrollGesturesEnabled()) {
                    return false;
                }
                moveGestureDetector.update(e2.getX(), e2.getY(), distanceX, distanceY);
                grabMap.scrollBy(moveGestureDetector, distanceX, distanceY, !moving, false);
                moving = true;
                return true;
            }
        });
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (grabMap == null || destroyed) {
            return super.onTouchEvent(event);
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && moving) {
            moving = false;
            grabMap.scrollBy(moveGestureDetector, 0, 0, false, true);
        }
        return handled || super.onTouchEvent(event);
    }

    // lifecycle

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
        networkFlowMetricEvent.trackBegin();
        SmoothMonitor.getInstance(analytics()).start();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
        SmoothMonitor.getInstance(analytics()).stop();
        networkFlowMetricEvent.trackEnd();
    }

    public void onLowMemory() {
        analytics().trackLowMemory(SystemUtils.currentTimeMillis() - createdAt);
    }

    public void onDestroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
        pendingReadyCallbacks.clear();
        if (grabMap != null) {
            grabMap.onDestroy();
        }
        analytics().trackMapDestroy(hostName());
    }

    private String hostName() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == null ? "" : context.getClass().getSimpleName();
    }

    private static AnalyticsManager analytics() {
        return AnalyticsManagerProvider.getAnalyticsManager();
    }

    // map

    /** The map is delivered on the main thread's next turn, as the engine does once it is ready. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (destroyed || grabMap == null) {
            return;
        }
        pendingReadyCallbacks.add(callback);
        if (!mapReadyPosted) {
            mapReadyPosted = true;
            mainHandler.post(this::deliverMap);
        }
    }

    private void deliverMap() {
        mapReadyPosted = false;
        List<OnMapReadyCallback> callbacks = new ArrayList<>(pendingReadyCallbacks);
        pendingReadyCallbacks.clear();
        for (OnMapReadyCallback callback : callbacks) {
            if (!destroyed) {
                callback.onMapReady(grabMap);
            }
        }
    }

    void loadStyle(Style style) {
        mainHandler.post(() -> {
            if (destroyed || !grabMap.onStyleLoaded(style)) {
                return;
            }
            for (OnDidFinishLoadingStyleListener listener : finishLoadingStyleListeners) {
                listener.onDidFinishLoadingStyle();
            }
            invalidate();
            for (OnDidFinishLoadingMapListener listener : finishLoadingMapListeners) {
                listener.onDidFinishLoadingMap();
            }
            analytics().trackMapLoaded(SystemUtils.currentTimeMillis() - createdAt);
        });
    }

    void showInfoWindow(View view, PointF anchor) {
        if (view.getParent() == null) {
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        view.setX(anchor.x - view.getMeasuredWidth() / 2f);
        view.setY(anchor.y - view.getMeasuredHeight());
    }

    void hideInfoWindow(View view) {
        removeView(view);
    }

    // loading listeners

    public void addOnDidFinishLoadingMapListener(OnDidFinishLoadingMapListener listener) {
        finishLoadingMapListeners.add(listener);
    }

    public void removeOnDidFinishLoadingMapListener(OnDidFinishLoadingMapListener listener) {
        finishLoadingMapListeners.remove(listener);
    }

    public void addOnDidFinishLoadingStyleListener(OnDidFinishLoadingStyleListener listener) {
        finishLoadingStyleListeners.add(listener);
    }

    public void removeOnDidFinishLoadingStyleListener(OnDidFinishLoadingStyleListener listener) {
        finishLoadingStyleListeners.remove(listener);
    }

    public void addOnDidFailLoadingMapListener(OnDidFailLoadingMapListener listener) {
        failLoadingMapListeners.add(listener);
    }

    public void removeOnDidFailLoadingMapListener(OnDidFailLoadingMapListener listener) {
        failLoadingMapListeners.remove(listener);
    }

    public interface OnDidFinishLoadingMapListener {
        void onDidFinishLoadingMap();
    }

    public interface OnDidFinishLoadingStyleListener {
        void onDidFinishLoadingStyle();
    }

    public interface OnDidFailLoadingMapListener {
        void onDidFailLoadingMap(String errorMessage);
    }

    public interface OnDidFinishRenderingFrameListener {
        void onDidFinishRenderingFrame(boolean fully);
    }

    public interface OnDidFinishRenderingMapListener {
        void onDidFinishRenderingMap(boolean fully);
    }

    public interface OnResourceErrorListener {
        void onResourceError(ResourceError resourceError);
    }
}
