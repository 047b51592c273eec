/*
 * Loads a native library identified by the given name string.
 */
package com.pridatro.gcrash;

public interface ILibLoader {

    void loadLibrary(final String name);
}
