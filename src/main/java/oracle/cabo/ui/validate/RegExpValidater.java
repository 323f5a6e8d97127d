/*
 * Checks submitted text against a regular expression compiled once at construction. The server
 * check runs through ValidationUtils, which calls parseString, and the same pattern text is handed
 * to the RegExpFormat client script. As a Formatter it returns text unchanged in both directions
 * and only refuses text the pattern does not match.
 */
package oracle.cabo.ui.validate;

import java.text.ParseException;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.RenderingContext;

/**
 * Accepts the values that a regular expression matches as a whole.
 */
public class RegExpValidater extends BaseClientValidater implements Formatter
{
  /**
   * Creates a validater for the regular expression.
   * @exception IllegalArgumentException if the expression is not valid
   */
  public RegExpValidater(String pattern)
  {
    try
    {
      // A malformed pattern is raised as IllegalArgumentException carrying the syntax error's
      // message, so callers need not handle the regex-specific exception.
      _regExp = Pattern.compile(pattern);
    }
    catch (PatternSyntaxException e)
    {
      throw new IllegalArgumentException(e.getMessage());
    }

    _pattern = pattern;
  }

  /**
   * Returns the regular expression.
   */
  public final String getPattern()
  {
    return _pattern;
  }

  /**
   * Returns the errors of the value, or null if the expression matches it.
   */
  public ParseException[] validate(RenderingContext context, String value)
  {
    // The acceptance rule lives in parseString; this call only wraps its failure as the error
    // array.
    return ValidationUtils.validate(context, this, value);
  }

  /**
   * Returns the value's text.
   */
  public String formatObject(Object value, LocaleContext context)
  {
    return (value == null) ? null : value.toString();
  }

  /**
   * Returns the text if the expression matches all of it.
   * @exception ParseException otherwise
   */
  public Object parseString(String text, LocaleContext context)
    throws ParseException
  {
    // matches() needs the whole text to match: with the pattern [0-9]+, "123" passes but "12a" is
    // refused, where find() would accept it.
    if (!_regExp.matcher(text).matches())
      throw new ParseException("\"" + text + "\" does not match the pattern " +
                               _pattern, 0);

    return text;
  }

  protected String getHTMLValidation(RenderingContext context)
  {
    // The pattern text is quoted as a JavaScript string before it goes into the client validation
    // call.
    return createValidation("RegExpFormat", quoteJS(_pattern));
  }

  protected String getHTMLLibReference()
  {
    return "RegExpFormat()";
  }

  private final String  _pattern;
  private final Pattern _regExp;
}
