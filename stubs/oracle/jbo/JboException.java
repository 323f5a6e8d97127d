// Stand-in for the application-module data layer, not available from a registry:
// the exception the data layer throws.
package oracle.jbo;

import java.util.Locale;

/**
 * Thrown by the data layer when an operation fails.
 */
public class JboException extends RuntimeException
{
  /**
   * Creates an exception with the given message.
   */
  public JboException(String message)
  {
    super(message);
  }

  /**
   * Returns the message for the given locale; the stand-in's messages are in English only.
   */
  public String getLocalizedMessage(Locale locale)
  {
    return getLocalizedMessage();
  }
}
