/*
 * Supplies the SDK's default native library loader, which loads each library through
 * NativeLibraryLoader using the SDK's application context.
 */
package com.pridatro.mapsdk.module.loader;

import com.component.secure.loader.NativeLibraryLoader;
import com.pridatro.mapsdk.GrabMapSDK;
import com.pridatro.mapsdk.LibraryLoader;
import com.pridatro.mapsdk.LibraryLoaderProvider;

public class LibraryLoaderProviderImpl implements LibraryLoaderProvider {

    @Override
    public LibraryLoader getDefaultLibraryLoader() {
        return new ReLinkerLibraryLoader();
    }

    private static class ReLinkerLibraryLoader extends LibraryLoader {

        @Override
        public void load(String libName) throws Throwable {
            // Any failure from the loader propagates to the caller, since load declares Throwable.
            NativeLibraryLoader.loadLibrary(GrabMapSDK.getApplicationContext(), libName);
        }
    }
}
