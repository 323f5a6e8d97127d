package oracle.cabo.ui.xml.parse;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.AttributeKey;

/**
 * Package-private utilities used by UINode parsing / type information.
 *
 */
class UIParseUtils 
{

  /**
   * The attribute key is ignored; the guess depends only on the string.
   */
  public static Object guessAtType(
    AttributeKey key,
    String value)
  {
    return guessAtType(value);
  }

  public static Object guessAtType(String value)
  { 
    // Null and the empty string are returned unchanged.
    if ("".equals(value) || (value == null))  
      return value;  
  
    if ("true".equals(value))  
      return Boolean.TRUE;  
  
    if ("false".equals(value))  
      return Boolean.FALSE;  
  
    // Only strings starting with a sign or digit are tried as integers. Values such as "12px", or
    // anything outside the int range, stay strings.
    char c = value.charAt(0);  
  
    if ((c == '-') || (c == '+') || Character.isDigit(c))  
    {  
      try  
      {  
        int i = Integer.parseInt(value);  
        return IntegerUtils.getInteger(i);  
      }  
      catch (NumberFormatException e)  
      {  
        //Do nothing; it just isn't a number.  
      }  
    }  
  
    // Default to a string  
    return value;  
  }

}
