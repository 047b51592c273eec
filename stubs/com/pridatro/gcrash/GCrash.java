// Stand-in for the native part of the crash library (a native library not in this project),
// doing its Java-side work on the JVM: an uncaught exception on any thread is written as a
// tombstone file under <files dir>/tombstones, then the Java callback gets the file's path and the
// exception's stack; the handler that was installed before runs after it. Native crashes cannot
// happen on the JVM, so the native callback is kept but never called.
package com.pridatro.gcrash;

import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class GCrash {
    static final String TOMBSTONE_DIR = "tombstones";
    static final String TOMBSTONE_PREFIX = "tombstone_";
    static final String JAVA_SUFFIX = ".java.gcrash";
    private static final String SEP = "*** *** *** *** *** *** *** *** *** *** *** *** *** *** *** ***\n";
    private static final String VERSION = "GCrash 1.0";

    private static boolean initialized;
    private static File logDir;
    private static ICrashCallback javaCallback;
    private static ICrashCallback nativeCallback;
    private static Thread.UncaughtExceptionHandler previousHandler;
    private static String appId = "";
    private static String appVersion = "";
    private static final Date startTime = new Date();

    private GCrash() {
    }

    public static final class InitParameters {
        ICrashCallback nativeCallback;
        ICrashCallback javaCallback;

        public InitParameters setNativeCallback(ICrashCallback callback) {
            this.nativeCallback = callback;
            return this;
        }

        public InitParameters setJavaCallback(ICrashCallback callback) {
            this.javaCallback = callback;
            return this;
        }
    }

    public static synchronized int init(Context context, InitParameters params) {
        if (initialized) {
            return Errno.OK;
        }
        if (context == null) {
            return Errno.CONTEXT_IS_NULL;
        }
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        appId = appContext.getPackageName();
        try {
            appVersion = appContext.getPackageManager().getPackageInfo(appId, 0).versionName;
        } catch (Exception e) {
            appVersion = "unknown";
        }
        logDir = new File(appContext.getFilesDir(), TOMBSTONE_DIR);
        javaCallback = params.javaCallback;
        nativeCallback = params.nativeCallback;
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(GCrash::handleException);
        initialized = true;
        return Errno.OK;
    }

    public static File getLogDir() {
        return logDir;
    }

    private static void handleException(Thread thread, Throwable throwable) {
        try {
            String path = writeTombstone(thread, throwable, new Date());
            if (javaCallback != null && path != null) {
                javaCallback.onCrash(path, throwable.getStackTrace());
            }
        } catch (Throwable callbackError) {
            callbackError.printStackTrace();
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }

    static String writeTombstone(Thread thread, Throwable throwable, Date crashTime) throws IOException {
        if (!logDir.exists() && !logDir.mkdirs()) {
            return null;
        }
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        File file = new File(logDir, TOMBSTONE_PREFIX + String.format(Locale.US, "%020d", crashTime.getTime() * 1000)
                + "_" + appVersion + "__" + appId + JAVA_SUFFIX);
        StringWriter stack = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stack));
        StringBuilder content = new StringBuilder()
                .append(SEP)
                .append("Tombstone maker: '").append(VERSION).append("'\n")
                .append("Crash type: 'java'\n")
                .append("Start time: '").append(timeFormat.format(startTime)).append("'\n")
                .append("Crash time: '").append(timeFormat.format(crashTime)).append("'\n")
                .append("App ID: '").append(appId).append("'\n")
                .append("App version: '").append(appVersion).append("'\n")
                .append("API level: '").append(Build.VERSION.SDK_INT).append("'\n")
                .append("OS version: '").append(Build.VERSION.RELEASE).append("'\n")
                .append("Manufacturer: '").append(Build.MANUFACTURER).append("'\n")
                .append("Brand: '").append(Build.BRAND).append("'\n")
                .append("Model: '").append(Build.MODEL).append("'\n")
                .append("pid: ").append(Process.myPid()).append(", tid: ").append(thread.getId())
                .append(", name: ").append(thread.getName()).append("  >>> ").append(appId).append(" <<<\n")
                .append("\n")
                .append("java stacktrace:\n")
                .append(stack.toString().replace("\r", ""))
                .append("\n");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(content.toString());
        }
        return file.getAbsolutePath();
    }
}
