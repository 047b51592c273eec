/*
 * Lists the HTTP verbs a Request can declare, in lowercase as written.
 */
package com.pridatro.location.network

enum class HttpMethod {
  get,
  head,
  post,
  put,
  delete
}
