/*
 * Checked exception raised when an expression cannot be parsed or evaluated; it carries a message
 * and may also carry the underlying cause.
 */
package oracle.cabo.share.expl;

/**
 * Thrown when an expression cannot be parsed or evaluated.
 */
public class ExplException extends Exception
{
  /**
   * Creates an ExplException with a message.
   */
  public ExplException(String message)
  {
    super(message);
  }

  /**
   * Creates an ExplException with a message and the exception that caused it.
   */
  public ExplException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
