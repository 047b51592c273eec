/*
 * Unchecked exception with a preset message telling callers to get the SDK instance with a
 * configuration, including an access token, before creating the map view.
 */
package com.pridatro.mapsdk.exceptions;

public class GrabMapConfigurationException extends RuntimeException {
  public GrabMapConfigurationException() {
    super("\nUsing MapView requires calling GrabMapSDK.getInstance(GrabMapConfiguration configuration）"
      + " before inflating or creating the view. The access token parameter is required when using a GrabMapSDK service.");
  }
}
