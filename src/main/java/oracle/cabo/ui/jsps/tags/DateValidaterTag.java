package oracle.cabo.ui.jsps.tags;

import java.text.DateFormat;

import oracle.cabo.ui.validate.DateValidater;

/**
 * Tag which creates a DateValidater.
 */
public class DateValidaterTag extends BaseAttributeTag
{
  /**
   * Creates a DateValidater from the pattern if one is set,
   * otherwise from the time and date styles.
   */
  protected Object createValue()
  {
    // A pattern wins; the time and date styles are ignored whenever a pattern is set.
    if (_pattern != null)
      return new DateValidater(_pattern);
    else
    {
      int time= _parseStyle(_timeStyle);
      int date= _parseStyle(_dateStyle);
      return new DateValidater(time, date);
    }
    
  }

  // converts "full" "long" etc. to the appropriate int const
  private int _parseStyle(String data)
  {
    // An unset style maps to -1, as does any text that matches no name and is not an integer.
    if (data == null)
    {
      return -1;
    }
    else if ("full".equals(data))
    {
      return DateFormat.FULL;
    }
    else if ("long".equals(data))
    {
      return DateFormat.LONG;
    }
    else if ("medium".equals(data))
    {
      return DateFormat.MEDIUM;
    }
    else if ("short".equals(data))
    {
      return DateFormat.SHORT;
    }
    else if ("shortish".equals(data))
    {
      // "shortish" has no DateFormat constant and maps to -2.
      return -2;
    }
    else try
    {
      // Any other integer string passes through unchanged, e.g. "3" gives 3, the value of
      // DateFormat.SHORT.
      return Integer.parseInt(data);
    }
    catch(NumberFormatException e)
    {
      return -1;      
    }
  }

  /**
   * Sets the date pattern used by the validater.
   */
  public void setPattern(String pattern)
  {
    _pattern = pattern;
  }

  /**
   * Sets the time style used when no pattern is set.
   */
  public void setTimeStyle(String style)
  {
    _timeStyle = style;
  }

  /**
   * Sets the date style used when no pattern is set.
   */
  public void setDateStyle(String style)
  {
    _dateStyle = style;
  }

  private String _dateStyle;

  private String _timeStyle;

  
  private String _pattern;
  
}
