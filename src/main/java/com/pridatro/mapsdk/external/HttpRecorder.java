/*
 * Records the outcome of one HTTP request for analytics and network-flow metrics. onExecute stores
 * the resource type and start time, and onResponse or onFailure later uses them to compute the
 * cost and classify the result, so each request needs its own recorder and onExecute must come
 * first. The config's V2 switch chooses between counting through AppStatistic and per-request
 * analytics events.
 */
package com.pridatro.mapsdk.external;

import android.text.TextUtils;

import com.pridatro.mapsdk.common.log.Logger;
import com.pridatro.mapsdk.scribe.AnalyticsManager;
import com.pridatro.mapsdk.scribe.AppStatistic;
import com.pridatro.mapsdk.scribe.metrics.NetworkFlowMetricEvent;
import com.pridatro.mapsdk.utils.SystemUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class HttpRecorder {

    private static final String TAG = "HttpRecorder";
    /**
     * Status code reported for failures that never produced an HTTP response.
     */
    private static final int FRONT_HTTP_ERROR_STATUS_CODE = -100;
    final AnalyticsManager analyticsManager;
    final AppStatistic appStatistic;
    int resourceType = -1;
    long startTime;

    public HttpRecorder(final AnalyticsManager analyticsManager,
                        final AppStatistic appStatistic) {
        this.analyticsManager = analyticsManager;
        this.appStatistic = appStatistic;
    }

    public void onExecute(int type, String url, int failedCount, GrabPatch.TileData tileData) {
        resourceType = type;
        startTime = System.currentTimeMillis();

        if (GrabPatch.useV2HttpRecord()) {
            appStatistic.reqSend(resourceType);
        }
    }

    /**
     * Besides 2xx responses, a 304 for any type also counts as success, so a 500 fails while a 304
     * succeeds.
     */
    private static boolean verifyResponseSuccess(int resourceType, final Response response) {
        if (response.isSuccessful()) return true;
        // a 404 counts as success for resource type 3
        boolean t404 = resourceType == 3 && response.code() == 404;
        boolean t304 = response.code() == 304;
        return t404 || t304;
    }

    public void onResponse(final Call call, final Response response) {

        Request request = call.request();
        // Milliseconds since onExecute stored startTime.
        long cost = SystemUtils.currentTimeMillis() - startTime;
        // A request is reported as cached when it carried a non-empty ETag request header.
        boolean cached = hasEtag(call);
        if (verifyResponseSuccess(resourceType, response)) {
            if (GrabPatch.useV2HttpRecord()) {
                appStatistic.reqSuccess(resourceType);
            } else {
                String url = parseUrl(request);
                analyticsManager.trackHttpSuccess(url, cost, response.code(), resourceType, cached);
            }
            // -- network
            if (request.headers() != null) {
                // Successful requests add their header byte count to the network-flow total; the
                // body size is added separately through trackBodySize.
                NetworkFlowMetricEvent.increaseSize(request.headers().byteCount());
            }
        } else {
            // An empty response message is replaced with a fixed text before being reported.
            String message = TextUtils.isEmpty(response.message()) ? "No additional information" : response.message();
            String url = parseUrl(request);
            analyticsManager.trackHttpFailure(url, message, cost, response.code(), resourceType, cached);
            if (GrabPatch.useV2HttpRecord()) {
                appStatistic.reqFail(resourceType);
            }
        }
    }

    public void trackBodySize(long byteCount) {
        // Zero or negative counts are ignored, so an unknown length of -1 adds nothing.
        if (byteCount > 0) {
            NetworkFlowMetricEvent.increaseSize(byteCount);
        }
    }

    private String parseUrl(Request request) {
        return request.url().encodedPath();
    }

    public void onFailure(Call call, IOException e) {
        long cost = SystemUtils.currentTimeMillis() - startTime;
        boolean cached = hasEtag(call);

        String url = parseUrl(call.request());
        // A failed call that was not cancelled is always reported with the -100 status, and also
        // counted in V2 mode. A cancelled call is counted as cancelled in V2 mode, and otherwise
        // reported as a cancel event.
        if (!call.isCanceled()) {
            Logger.d(TAG, "this request really failed");
            analyticsManager.trackHttpFailure(url, e.getMessage(), cost, FRONT_HTTP_ERROR_STATUS_CODE, resourceType, cached);
            if (GrabPatch.useV2HttpRecord()) {
                 appStatistic.reqFail(resourceType);
            }
        } else if (GrabPatch.useV2HttpRecord()) {
            appStatistic.reqCancelled(resourceType);
        } else {
            analyticsManager.trackHttpCancel(resourceType, url, e.getMessage());
        }
    }

    private boolean hasEtag(Call call) {
        String eTag = call.request().header("ETag");
        return eTag != null && eTag.length() > 0;
    }

}
