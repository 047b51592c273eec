/*
 * Describes an outgoing call that NetworkService.send accepts: url, method, headers, body.
 */
package com.pridatro.location.network

interface Request {
  val url: String
  val method: HttpMethod
  val headers: Map<String, String>
  val body: Any?
}
