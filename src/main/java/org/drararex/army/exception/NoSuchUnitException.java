package org.drararex.army.exception;

/**
 * An exception which is used by {@code UnitManager} to notify its caller
 * for requesting a non-existing or a file with invalid format.
 */
public class NoSuchUnitException extends Exception {

  private static final long serialVersionUID = -952073161617588577L;

  /**
   * Keeps the loading or parsing failure as the cause, so the original error stays visible.
   */
  public NoSuchUnitException(String message, Throwable cause) {
    super(message, cause);
  }
}
