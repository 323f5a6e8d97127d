// Stand-in for the application-module data layer, not available from a registry:
// the exception for a query or change that the data could not carry out.
package oracle.jbo;

/**
 * Thrown when a query or a change of the data fails.
 */
public class DMLException extends JboException
{
  /**
   * Creates an exception with the given message.
   */
  public DMLException(String message)
  {
    super(message);
  }
}
