/*
 * Identifies a component by name, package names and native library names.
 */
package com.pridatro.gcrash;

public interface IComponentCrashGetter {

    String componentName();

    String[] packageNames();

    String[] nativeLibNames();

}
