/*
 * Checks and normalizes a string against a WML-style input mask, and emits the same mask for
 * client-side checks. parseString walks the pattern one character at a time. It keeps a pending
 * repeat count set by '*' or a digit, plus a pending escape flag, and matches each format
 * character against value characters through _parseWMLChar, which may also change their case.
 * validate hands this object to ValidationUtils as its Formatter. getHTMLValidation wraps the
 * JavaScript-escaped pattern, cached in _jsPattern, in a WMLPatternFormat call, while
 * getWMLValidation returns the raw pattern.
 */
package oracle.cabo.ui.validate;

import java.text.ParseException;

import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;

public class
  WMLPatternValidater extends BaseClientValidater implements Formatter
{
  public WMLPatternValidater()
  {
    // The default mask "*M" accepts any number of characters, including none, and upper-cases
    // letters, so parseString turns "ab" into "AB".
    this("*M");
  }

  public WMLPatternValidater(String pattern)
  {
    // A null pattern is refused because parseString and both validation methods read it without
    // checking.
    if (pattern == null)
      throw new IllegalArgumentException();
    _pattern = pattern;
  }

  public final String getPattern()
  {
    return _pattern;
  }

  public ParseException[] validate(
    RenderingContext context,
    String           strValue)
  {
    return ValidationUtils.validate(context, this, strValue);
  }

  ////////////////////////////////////////////////////////////////////////////
  //
  // Formatter implementation
  //

  public String formatObject(Object value, LocaleContext context)
  {
    return value.toString();
  }

  public Object parseString(String strValue, LocaleContext context)
    throws ParseException
  {
    String pattern = _pattern;
    int length = pattern.length();
    int valueLength = strValue.length();
    StringBuffer buffer = new StringBuffer(valueLength);
    int vI = 0;
    int pI = 0;
    char pC;
    char vC;
    boolean escaping = false;
    // These hold the repeat count for the next format character; 1 and 1 mean exactly one, and
    // they are reset to that after each format or escaped character.
    int minOccurs = 1;
    int maxOccurs = 1;

    while (pI < length)
    {
      pC = pattern.charAt(pI++);
      if (pC == '\\')
      {
        escaping = true;
        continue;
      }

      if (escaping)
      {
        // An escaped literal must equal the value character at vI; it is checked and stepped over
        // but not appended to buffer, so it is absent from the result.
        if (vI >= valueLength)
          throw new ParseException("Insufficient characters", valueLength + 1);
        if (strValue.charAt(vI) != pC)
          throw new ParseException("", vI);
        vI++;
        minOccurs = 1;
        maxOccurs = 1;
        escaping = false;
      }
      else
      {
        if (pC == '*')
        {
          minOccurs = 0;
          maxOccurs = Integer.MAX_VALUE;
        }
        else if (Character.isDigit(pC))
        {
          minOccurs = 0;
          maxOccurs = Character.digit(pC, 10);
        }
        else
        {
          // consume the required occurrences
          int requiredEnd = vI + minOccurs;
          // Too few characters for the required count is reported at offset valueLength + 1.
          if (requiredEnd > valueLength)
            throw new ParseException("Insufficient characters", valueLength + 1);
          while (vI < requiredEnd)
          {
            vC = strValue.charAt(vI);
            try
            {
              // _parseWMLChar throws on a mismatch or an unknown format character, and that
              // becomes a ParseException at the failing value position.
              buffer.append(_parseWMLChar(pC, vC));
              vI++;
            }
            catch (Exception e)
            {
              throw new ParseException("", vI);
            }
          }
          // consume the optional occurrences, as far as the value reaches
          int optionalEnd = requiredEnd + Math.min(valueLength - requiredEnd, maxOccurs - minOccurs);
          while (vI < optionalEnd)
          {
            vC = strValue.charAt(vI);
            try
            {
              buffer.append(_parseWMLChar(pC, vC));
              vI++;
            }
            catch (Exception e)
            {
              throw new ParseException("", vI);
            }
          }
          minOccurs = 1;
          maxOccurs = 1;
        }
      }
    }
    // Value characters left after the whole pattern is used are an error; a trailing count with no
    // format character after it matches nothing.
    if (vI != valueLength)
      throw new ParseException("Value to long", vI);
    return buffer.toString();
  }

  protected String getHTMLValidation(RenderingContext context)
  {
    String pattern = _getJavaScriptPattern();
    StringBuffer buffer = new StringBuffer("new WMLPatternFormat('".length() +
                                           pattern.length() + "').validate(%value%)".length());
    buffer.append("new WMLPatternFormat('");
    buffer.append(pattern);
    buffer.append("').validate(%value%)");

    return buffer.toString();
  }

  protected String getWMLValidation(RenderingContext context)
  {
    return _pattern;
  }

  protected String getHTMLLibReference()
  {
    return "WMLPatternFormat()";
  }

  private String _getJavaScriptPattern()
  {
    if (_jsPattern == null)
    {
      // The escaped pattern is computed on first use and reused on later renders.
      _jsPattern = XhtmlLafUtils.escapeJS(_pattern);
    }
    return _jsPattern;
  }

  /**
   * Returns the value character, case-converted for 'M' and 'm'; 'x' and 'X' need lower or upper
   * case, 'A' and 'a' exclude digits and the opposite case, and 'N' needs a digit.
   */
  char _parseWMLChar(char pChar, char vChar)
  {
    char resource = vChar;
    boolean match = true;
    switch (pChar)
    {
      case 'M' :
        resource = Character.toUpperCase(vChar);
        break;
      case 'm':
        resource = Character.toLowerCase(vChar);
        break;
      case 'x':
        match = Character.isLowerCase(vChar);
        break;
      case 'X':
        match = Character.isUpperCase(vChar);
        break;
      case 'A':
        match = (!Character.isDigit(vChar) && !Character.isLowerCase(vChar));
        break;
      case 'a':
        match = (!Character.isDigit(vChar) && !Character.isUpperCase(vChar));
        break;
      case 'N':
        match = Character.isDigit(vChar);
        break;
      default:
        throw new IllegalArgumentException("Unknown forat character:" + pChar);
    }
    if (match)
      return resource;
    
    throw new IllegalArgumentException("Format mismatch between:" + pChar +
                                       " and " + vChar);
  }

  private String _pattern;
  private String _jsPattern;
}
