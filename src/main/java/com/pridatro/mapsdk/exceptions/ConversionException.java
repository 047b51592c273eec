/*
 * Unchecked exception whose sole content is the message passed by the thrower.
 */
package com.pridatro.mapsdk.exceptions;

public class ConversionException extends RuntimeException {
  public ConversionException(String message) {
    super(message);
  }
}
