package oracle.cabo.ui.validate;

import java.text.ParseException;

import oracle.cabo.share.nls.LocaleContext;

/**
 * Converts values to text for display and parses such text back to values,
 * following the conventions of a locale.
 */
public interface Formatter
{
  /**
   * Returns the text of the value, or null for a null value.
   */
  public String formatObject(Object value, LocaleContext context);

  /**
   * Returns the value that the text stands for.
   * @exception ParseException if the text is not a valid value
   */
  public Object parseString(String text, LocaleContext context)
    throws ParseException;
}
