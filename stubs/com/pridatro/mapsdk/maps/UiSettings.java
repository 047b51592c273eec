// Stand-in for the map engine's UI settings (engine not in this project): keeps the flags callers
// set, and shows, hides, places and pads the MapView's plain compass, logo and attribution views.
package com.pridatro.mapsdk.maps;

import android.view.View;
import android.widget.FrameLayout;

public final class UiSettings {
    private final View attributionsView;
    private final View logoView;
    private final View compassView;

    private boolean compassEnabled = true;
    private boolean attributionEnabled = true;
    private boolean logoEnabled = true;

    private boolean rotateGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;
    private boolean zoomGesturesEnabled = true;
    private boolean scrollGesturesEnabled = true;

    UiSettings(View attributionsView, View logoView, View compassView) {
        this.attributionsView = attributionsView;
        this.logoView = logoView;
        this.compassView = compassView;
    }

    void initialise(GrabMapOptions options) {
        rotateGesturesEnabled = options.getRotateGesturesEnabled();
        tiltGesturesEnabled = options.getTiltGesturesEnabled();
        logoView.setScaleX(options.getLogoScale());
        logoView.setScaleY(options.getLogoScale());
    }

    private static FrameLayout.LayoutParams params(View view) {
        return (FrameLayout.LayoutParams) view.getLayoutParams();
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
        compassView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public boolean isAttributionEnabled() {
        return attributionEnabled;
    }

    public void setAttributionEnabled(boolean enabled) {
        attributionEnabled = enabled;
        attributionsView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public int getAttributionGravity() {
        return params(attributionsView).gravity;
    }

    public void setAttributionGravity(int gravity) {
        params(attributionsView).gravity = gravity;
        attributionsView.requestLayout();
    }

    public void setAttributionMargins(int left, int top, int right, int bottom) {
        params(attributionsView).setMargins(left, top, right, bottom);
        attributionsView.requestLayout();
    }

    public View getAttributionsView() {
        return attributionsView;
    }

    public boolean isLogoEnabled() {
        return logoEnabled;
    }

    public void setLogoEnabled(boolean enabled) {
        logoEnabled = enabled;
        logoView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public int getLogoGravity() {
        return params(logoView).gravity;
    }

    public void setLogoGravity(int gravity) {
        params(logoView).gravity = gravity;
        logoView.requestLayout();
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public boolean isTiltGesturesEnabled() {
        return tiltGesturesEnabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGesturesEnabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        setScrollGesturesEnabled(enabled);
        setRotateGesturesEnabled(enabled);
        setTiltGesturesEnabled(enabled);
        setZoomGesturesEnabled(enabled);
    }
}
