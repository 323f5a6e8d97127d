/*
 * Converts a table format's "bandingInterval" text to an Integer and hands every other property to
 * the generic data object parsing.
 */
package oracle.cabo.ui.xml.parse;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.share.xml.ParseContext;

class TableFormatParser extends DataObjectParser
{
  @Override
  protected Object getValue(
    ParseContext context,
    String    propName,
    String    valString)
  {
    if ("bandingInterval".equals(propName))
    {
      try
      {
        // For example, "3" becomes Integer 3, while "three" logs a warning and yields null for the
        // property.
        return IntegerUtils.getInteger(Integer.parseInt(valString));
      }
      catch (NumberFormatException nfe)
      {
        logWarning(context, "\"bandingInterval\" must be an integer.");
      }
      return null;
    }
    else
    {
      return super.getValue(context, propName, valString);
    }
  }
}
