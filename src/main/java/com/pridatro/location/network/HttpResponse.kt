/*
 * Holds a response's status code, its multi-valued headers, and an untyped body.
 */
package com.pridatro.location.network

data class HttpResponse(val statusCode: Int, val headers: Map<String, List<String>>, val body: Any?)
