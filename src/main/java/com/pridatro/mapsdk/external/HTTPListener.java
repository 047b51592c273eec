/*
 * Callbacks for each HTTP call: when it executes, its response with failed count and cost, and its
 * failure.
 */
package com.pridatro.mapsdk.external;

import okhttp3.Call;
import okhttp3.Response;

public interface HTTPListener {

    void onExecute(Call call);

    void onResponse(Call call, Response response, int failedCount, long cost);

    void onFailure(Call call, Exception e);

}
