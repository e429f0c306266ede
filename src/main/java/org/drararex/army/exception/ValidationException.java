package org.drararex.army.exception;

/**
 * A basic exception thrown when the fields of a Unit do not pass validation.
 */
public class ValidationException extends Exception {

  private static final long serialVersionUID = 1046094966310523844L;

  /**
   * Thrown by UnitManager when a loaded unit fails validation, such as negative movement points.
   */
  public ValidationException(String message) {
    super(message);
  }
}
