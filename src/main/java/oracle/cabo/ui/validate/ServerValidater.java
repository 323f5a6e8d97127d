package oracle.cabo.ui.validate;

import java.text.ParseException;

import oracle.cabo.ui.RenderingContext;

/**
 * Validates a submitted value on the server.
 */
public interface ServerValidater
{
  /**
   * Returns the errors in the value, or null if it is valid.
   */
  public ParseException[] validate(RenderingContext context, String value);
}
