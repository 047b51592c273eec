// Stand-in for the secure native library loader (a library not in this project): loads a native
// library by name, from the app's native library folder when it is there, else from the system
// library path.
package com.component.secure.loader;

import android.content.Context;

import java.io.File;

public final class NativeLibraryLoader {
    private NativeLibraryLoader() {
    }

    public static void loadLibrary(Context context, String libName) {
        String fileName = System.mapLibraryName(libName);
        if (context != null && context.getApplicationInfo() != null
                && context.getApplicationInfo().nativeLibraryDir != null) {
            File file = new File(context.getApplicationInfo().nativeLibraryDir, fileName);
            if (file.isFile()) {
                System.load(file.getAbsolutePath());
                return;
            }
        }
        System.loadLibrary(libName);
    }
}
