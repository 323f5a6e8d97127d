/*
 * Builds a Utf8LengthValidater from the maximumBytes string when createValue runs, so
 * setMaximumBytes must be called first; an absent or non-integer string makes createValue return
 * null.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.validate.Utf8LengthValidater;

public class Utf8LengthValidaterTag extends BaseAttributeTag
{

  protected Object createValue()
  {
    try
    {
      int max = Integer.parseInt(_maximumBytes);
      return new Utf8LengthValidater(max);
    }
    catch (NumberFormatException nfe)
    {
      // Missing or invalid maximum: no validater
    }
    return null;
  }


  public void setMaximumBytes(String maximumBytes)
  {
    _maximumBytes = maximumBytes;
  }

  private String _maximumBytes;
}
