/*
 * Unchecked exception that carries only the message supplied by whoever throws it.
 */
package com.pridatro.mapsdk.exceptions;

public class CalledFromWorkerThreadException extends RuntimeException {
  public CalledFromWorkerThreadException(String message) {
    super(message);
  }
}
