package xes.javalib.error;

/**
 * The checked exception of the library's own failures.
 */
public class AppException extends Exception {

  private static final long serialVersionUID = 1L;

  /**
   * Constructor
   *
   * @param message what went wrong
   */
  public AppException(String message) {
    super(message);
  }
}
