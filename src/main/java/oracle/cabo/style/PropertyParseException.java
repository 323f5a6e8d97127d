/*
 * Checked exception raised when a style property value, such as a color, cannot be converted into
 * its parsed form.
 */
package oracle.cabo.style;

/**
 * Thrown when the value of a style property cannot be parsed.
 */
public class PropertyParseException extends Exception
{
  /**
   * Creates the exception with a message.
   */
  public PropertyParseException(String message)
  {
    super(message);
  }
}
