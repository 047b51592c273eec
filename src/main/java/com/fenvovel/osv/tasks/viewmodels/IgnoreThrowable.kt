/*
 * Shared error callback for calls whose failures are silently dropped.
 */
package com.fenvovel.osv.tasks.viewmodels

internal val IgnoreThrowable: (Throwable) -> Unit = {
  // do nothing
}
