/*
 * Static entry points that pass logging switches to HttpRequestImpl and install a caller-supplied
 * OkHttpClient in the shared holder. A package-level helper rewrites strings to printable ASCII.
 */
package com.pridatro.mapsdk.module.http;

import okhttp3.OkHttpClient;

import okio.Buffer;

public class HttpRequestUtil {
    public static void setLogEnabled(boolean enable) {
        HttpRequestImpl.enableLog(enable);
    }

    public static void setPrintRequestUrlOnFailure(boolean enable) {
        HttpRequestImpl.enablePrintRequestUrlOnFailure(enable);
    }

    public static void setOkHttpClient(OkHttpClient client) {
        SharedOKHttpClient.getsInstance().setClient(client);
    }


    /**
     * Replaces every code point outside the printable ASCII range with '?'.
     */
    static String toHumanReadableAscii(String s) {
        // Steps by Character.charCount so a surrogate pair is read as one code point. If every
        // code point is printable, the loop ends and the original string is returned.
        for (int i = 0, length = s.length(), c; i < length; i += Character.charCount(c)) {
            c = s.codePointAt(i);
            if (c > 31 && c < 127) {
                continue;
            }

            // At the first non-printable code point, the prefix before it is copied as-is and the
            // rest is rewritten one code point at a time. For example, "a\tb" becomes "a?b", and
            // an emoji (two chars) becomes a single '?'.
            Buffer buffer = new Buffer();
            buffer.writeUtf8(s, 0, i);
            for (int j = i; j < length; j += Character.charCount(c)) {
                c = s.codePointAt(j);
                buffer.writeUtf8CodePoint(c > 31 && c < 127 ? c : '?');
            }
            return buffer.readUtf8();
        }

        // No changes were necessary.
        return s;
    }
}
