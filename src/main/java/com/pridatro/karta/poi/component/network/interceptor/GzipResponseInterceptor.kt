/*
 * Asks the server for gzip, then inflates the response body on read when the response says it is
 * gzip. intercept adds Accept-Encoding and proceeds, then checks Content-Encoding with isGzipped.
 * unzip rebuilds the response without Content-Encoding and Content-Length, since both describe the
 * compressed bytes rather than the inflated ones.
 */
package com.pridatro.karta.poi.component.network.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealResponseBody
import okio.GzipSource
import okio.buffer

class GzipResponseInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder: Request.Builder = chain
                .request()
                .newBuilder()
        requestBuilder.addHeader(ACCEPT_ENCODING, GZIP)
        val response: Response = chain.proceed(requestBuilder.build())
        return if (isGzipped(response)) unzip(response) else response
    }

    private fun unzip(response: Response): Response {
        return response.body?.let {
            // A body of length 0 has no gzip data, so the response passes through unchanged. An
            // unknown length of -1 still goes on to be unzipped.
            if (it.contentLength() == 0L) {
                response
            } else {
                // The new body declares length -1 (unknown) because the inflated size is only
                // known once it has been fully read.
                GzipSource(it.source())
                        .let { gzipSource ->
                            response.newBuilder()
                                    .headers(response.headers.newBuilder()
                                            .removeAll(CONTENT_ENCODING)
                                            .removeAll(CONTENT_LENGTH)
                                            .build())
                                    .body(RealResponseBody(response.body!!.contentType().toString(),
                                            -1L,
                                            gzipSource.buffer()))
                                    .message(response.message)
                                    .build()
                        }
            }
        } ?: response
    }

    private fun isGzipped(response: Response): Boolean {
        // The comparison is exact and case-sensitive, so values such as "GZIP" or "gzip, br" are
        // left compressed.
        return response.header(CONTENT_ENCODING)?.equals(GZIP) ?: false
    }

    companion object {
        private const val CONTENT_ENCODING = "Content-Encoding"
        private const val CONTENT_LENGTH = "Content-Length"
        private const val ACCEPT_ENCODING = "Accept-Encoding"
        private const val GZIP = "gzip"
    }
}
