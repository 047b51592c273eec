package com.pridatro.mapsdk.module.http;

/**
 * Receives the outcome of one HttpRequestImpl request: the response, or a failure of one of the
 * HttpRequestImpl error types.
 */
public interface HttpResponder {
    void onResponse(int code, String etag, String lastModified, String cacheControl, String expires,
                    String retryAfter, String xRateLimitReset, byte[] body);

    /**
     * type is one of the HttpRequestImpl error constants, and errorMessage is never null.
     */
    void handleFailure(int type, String errorMessage);
}
