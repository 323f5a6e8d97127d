/*
 * Node type whose only special handling is the percent-complete attribute. Both literal and bound
 * values for that attribute end up as integers, with the word "unknown" mapped to -1. Every other
 * attribute goes to the base type's conversion unchanged.
 */
package oracle.cabo.ui.xml.parse;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParseErrorUtils;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.bind.ToIntegerBoundValue;

class ProcessingUINodeType extends BaseUINodeType
{
  public ProcessingUINodeType(UINodeType embeddedType)
  {
    super("http://xmlns.oracle.com/uix/ui", 
           null,
           null,
           embeddedType);
  }

  public Object convertAttributeValue(ParseContext       context, 
                                      AttributeKey keyName,
                                      String            rawValue)

  { 
    Object value = null;
    if (UIConstants.PERCENT_COMPLETE_ATTR.equals(keyName))
    {
      // -1 stands for "unknown". It also remains the value when parsing fails, so "abc" logs an
      // error and still yields -1.
      int iValue = -1;
      try
      {
        if (!_UNKNOWN_STRING.equals(rawValue))
        {
          iValue = Integer.parseInt(rawValue);
        }
      }
      catch (NumberFormatException nfe)
      {
          ParseErrorUtils.log(
              context, 
                "Attribute\"" + keyName.getAttributeName() + 
                "\"must be \"unknown\" or an integer from 0 to 100 (inclusive)",
                null,
                1);
      }

      // Both "unknown" and a failed parse give -1, while "42" gives 42.
      value = IntegerUtils.getInteger(iValue);
    }
    else
    {
      value = super.convertAttributeValue(context, keyName, rawValue);
    }

    return value;
  }

  public BoundValue convertBoundValue(
      ParseContext                       context,
      AttributeKey                      key,
      BoundValue                            value)
  {
    // Wraps a bound percent-complete value so it converts at evaluation time the same way literal
    // values do. The base type then applies its own conversion to the wrapper.
    if (UIConstants.PERCENT_COMPLETE_ATTR.equals(key))
    {
      value = new PercentCompleteToIntegerBoundValue(value);
    }

    return (super.convertBoundValue(context, key, value));
  }

  private static class PercentCompleteToIntegerBoundValue
    extends ToIntegerBoundValue
  {
    public PercentCompleteToIntegerBoundValue(BoundValue value)
    {
      super(value);
    }

    protected Object convertValue(Object value)
    {
      // Compares the string form, so any object whose toString is "unknown" maps to -1. Everything
      // else goes to the integer conversion of ToIntegerBoundValue.
      if (_UNKNOWN_STRING.equals(value.toString()))
      {
        value = IntegerUtils.getInteger(-1);
      }
      else
      {
        value = super.convertValue(value);
      }

      return value;
    }
  }

  static private final String _UNKNOWN_STRING = "unknown";
}
