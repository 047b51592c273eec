/*
 * Holds one process-wide AnalyticsManager, created when the class loads. setAnalyticsManager
 * replaces it for every later getAnalyticsManager caller.
 */
package com.pridatro.mapsdk.scribe;

public class AnalyticsManagerProvider {
  private static AnalyticsManager analyticsManager = new AnalyticsManager();

  public static AnalyticsManager getAnalyticsManager() {
    return analyticsManager;
  }

  public static void setAnalyticsManager(AnalyticsManager analyticsManager) {
    AnalyticsManagerProvider.analyticsManager = analyticsManager;
  }
}
