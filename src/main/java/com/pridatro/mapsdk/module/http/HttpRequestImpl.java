/*
 * Sends one conditional GET for a map resource, asynchronously through the shared OkHttp client.
 * The responder gets the status, the caching headers and the body, or a failure type and a
 * message. Around the call, GrabPatch adds headers from the tile data and the failure count and
 * hears of the call and its outcome, while HttpRecorder reports the same events to analytics. The
 * latest Call is kept so that cancelRequest can cancel it.
 */
package com.pridatro.mapsdk.module.http;

import android.content.Context;
import android.text.TextUtils;

import com.pridatro.mapsdk.MapScribeProvider;
import com.pridatro.mapsdk.common.log.Logger;
import com.pridatro.mapsdk.external.GrabPatch;
import com.pridatro.mapsdk.external.HttpRecorder;
import com.pridatro.mapsdk.scribe.AnalyticsManagerProvider;
import com.pridatro.mapsdk.scribe.AppStatistic;
import com.pridatro.mapsdk.storage.FileSource;
import com.pridatro.mapsdk.utils.AppUtils;
import com.pridatro.mapsdk.utils.SystemUtils;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.NoRouteToHostException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Locale;

import javax.net.ssl.SSLException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One map resource request through the shared OkHttp client: GrabPatch adds its headers and hears
 * of the call and its result, HttpRecorder reports it to analytics, and the responder gets the
 * response or the failure type.
 */
public class HttpRequestImpl {
    private static final String TAG = "GrabMap-HTTP";

    /**
     * The failure type passed to responder.handleFailure. failureType picks one for each
     * exception.
     */
    public static final int CONNECTION_ERROR = 0;
    public static final int TEMPORARY_ERROR = 1;
    public static final int PERMANENT_ERROR = 2;

    /**
     * These are static, so the switches apply to every request in the process.
     */
    private static boolean logEnabled = true;
    private static boolean logRequestUrl = false;

    /**
     * Holds only the most recent call. Running executeRequest again on this instance replaces it,
     * and cancelRequest before any execution does nothing.
     */
    private Call call;

    public static void enableLog(boolean enabled) {
        logEnabled = enabled;
    }

    public static void enablePrintRequestUrlOnFailure(boolean enabled) {
        logRequestUrl = enabled;
    }

    /**
     * encodedTileData, when not empty, is the tile description GrabPatch.parseTileData reads.
     */
    public void executeRequest(final HttpResponder responder, final int resourceType, final String resourceUrl,
                               String etag, String modified, final int failedCount, String encodedTileData) {
        // A null or empty string gives null tile data, which GrabPatch and the recorder then
        // receive as null.
        GrabPatch.TileData tileData = TextUtils.isEmpty(encodedTileData)
                ? null : GrabPatch.parseTileData(encodedTileData);
        Request.Builder builder = new Request.Builder()
                .url(resourceUrl)
                .tag(resourceUrl.toLowerCase(Locale.US))
                .addHeader("User-Agent", userAgent());
        // Only one validator is sent. An ETag wins over a modified date, so a resource that has
        // both sends only If-None-Match.
        if (!TextUtils.isEmpty(etag)) {
            builder.addHeader("If-None-Match", etag);
        } else if (!TextUtils.isEmpty(modified)) {
            builder.addHeader("If-Modified-Since", modified);
        }
        GrabPatch.setHttpHeader(builder, tileData, failedCount);

        final HttpRecorder recorder = new HttpRecorder(AnalyticsManagerProvider.getAnalyticsManager(),
                AppStatistic.getInstance());
        final long start = SystemUtils.currentTimeMillis();
        call = SharedOKHttpClient.getsInstance().getClient().newCall(builder.build());
        GrabPatch.onExecute(call);
        recorder.onExecute(resourceType, resourceUrl, failedCount, tileData);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // The whole body is read, and then closed by try-with-resources, before anything
                // is reported. A read error turns the response into a failure, so the responder
                // then hears only handleFailure.
                byte[] body = null;
                try (ResponseBody responseBody = response.body()) {
                    if (responseBody != null) {
                        body = responseBody.bytes();
                    }
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                // The cost includes reading the body. A start at 1000 and a finish at 1350 give
                // 350 ms.
                long cost = SystemUtils.currentTimeMillis() - start;
                recorder.onResponse(call, response);
                recorder.trackBodySize(body == null ? 0 : body.length);
                GrabPatch.onResponse(call, response, failedCount, cost);
                FileSource.getInstance().countRequest(resourceType, response.code() != 304);
                // A 304 answers the conditional headers and is not logged. A 404 with message "Not
                // Found" logs "[HTTP] Request with response = 404: Not Found".
                if (logEnabled && !response.isSuccessful() && response.code() != 304) {
                    log(String.format(Locale.US, "[HTTP] Request with response = %d: %s", response.code(),
                            TextUtils.isEmpty(response.message()) ? "No additional information" : response.message()));
                }
                // Every response that was read reaches the responder, whatever its status. The
                // body stays null when the response had none.
                responder.onResponse(response.code(),
                        response.header("ETag"),
                        response.header("Last-Modified"),
                        response.header("Cache-Control"),
                        response.header("Expires"),
                        response.header("Retry-After"),
                        response.header("x-rate-limit-reset"),
                        body);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                recorder.onFailure(call, e);
                GrabPatch.onFailure(call, e);
                int type = failureType(e);
                String message = e.getMessage() != null ? e.getMessage() : "Error processing the request";
                if (logEnabled) {
                    String url = logRequestUrl ? " " + call.request().url() : "";
                    // A timeout with the message "timeout" logs "Request failed due to a temporary
                    // error: timeout", followed by the URL when URL printing is on.
                    log(String.format(Locale.US, "Request failed due to a %s error: %s%s",
                            type == TEMPORARY_ERROR ? "temporary" : type == CONNECTION_ERROR ? "connection" : "permanent",
                            message, url));
                }
                responder.handleFailure(type, message);
            }
        });
    }

    public void cancelRequest() {
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * SocketTimeoutException is an InterruptedIOException, so a timeout counts as temporary, while
     * ConnectException is a SocketException and counts as a connection error. Any other
     * IOException, such as EOFException, counts as permanent.
     */
    static int failureType(Exception e) {
        if (e instanceof NoRouteToHostException || e instanceof UnknownHostException || e instanceof SocketException
                || e instanceof ProtocolException || e instanceof SSLException) {
            return CONNECTION_ERROR;
        } else if (e instanceof InterruptedIOException) {
            return TEMPORARY_ERROR;
        }
        return PERMANENT_ERROR;
    }

    private static String userAgent() {
        Context context = MapScribeProvider.getContext();
        // Without a context the app part is empty, and trim then removes the leading space,
        // leaving only the SDK tag. With a context it reads, for example, "a.b/1.0
        // GrabMap/Android".
        String app = context == null ? "" : context.getPackageName() + "/" + AppUtils.getVersionName(context);
        return HttpRequestUtil.toHumanReadableAscii(String.format(Locale.US, "%s GrabMap/Android", app).trim());
    }

    private static void log(String message) {
        Logger.w(TAG, message);
    }
}
