// Stand-in for the map engine's file utilities (engine not in this project): text files under the
// app's files directory (a relative name) or at an absolute path.
package com.pridatro.mapsdk.utils;

import android.content.Context;

import com.pridatro.mapsdk.common.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

public final class FileUtils {
    private static final String TAG = "FileUtils";

    private FileUtils() {
    }

    public static File resolve(Context context, String path) {
        File file = new File(path);
        return file.isAbsolute() ? file : new File(context.getFilesDir(), path);
    }

    public static boolean saveContents(Context context, String fileName, String content, boolean append) {
        File file = resolve(context, fileName);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, append), StandardCharsets.UTF_8)) {
            writer.write(content);
            return true;
        } catch (IOException e) {
            Logger.e(TAG, "saveContents failed: " + e);
            return false;
        }
    }

    /** The file's lines, or none when it cannot be read. */
    public static String[] getContentLines(Context context, String path) {
        try {
            List<String> lines = Files.readAllLines(resolve(context, path).toPath(), StandardCharsets.UTF_8);
            return lines.toArray(new String[0]);
        } catch (IOException e) {
            Logger.e(TAG, "getContentLines failed: " + e);
            return new String[0];
        }
    }
}
