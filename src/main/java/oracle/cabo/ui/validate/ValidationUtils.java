/*
 * Turns a Formatter's parse into a validation result, so any formatter can act as a server-side
 * check.
 */
package oracle.cabo.ui.validate;

import java.text.ParseException;

import oracle.cabo.ui.RenderingContext;

/**
 * Helpers for validaters.
 */
public class ValidationUtils
{
  /**
   * Parses the value with the formatter in the context's locale and
   * returns the error, or null if the value parses.
   */
  public static ParseException[] validate(
    RenderingContext context,
    Formatter        formatter,
    String           value)
  {
    try
    {
      formatter.parseString(value, context.getLocaleContext());
      // The parsed value is dropped; only whether parsing succeeded matters.
      return null;
    }
    catch (ParseException e)
    {
      // A failure is wrapped as a one-element array, the shape ServerValidater.validate returns.
      return new ParseException[] { e };
    }
  }

  private ValidationUtils()
  {
  }
}
