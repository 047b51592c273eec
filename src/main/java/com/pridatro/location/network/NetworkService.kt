package com.pridatro.location.network

/**
 *  The core interface to the network service. Allows for sending HTTP requests.
 */
interface NetworkService {
  /**
   * Sends a HTTP request and invokes the callback with the response
   */
  fun <R : Request> send(
    request: R,
    retryPolicy: Retry = Retry.default,
    parsePolicy: Parse = Parse.fromJson,
    responseCallback: (HttpResponse) -> Unit
  )
}
