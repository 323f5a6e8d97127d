/*
 * Builds the calendar bean for the Hijrah calendar pages from request parameters. The source
 * parameter becomes its id. The minimum, maximum and current values go through parseTime before
 * being set, while the scrolled value is parsed as a plain long. Only parameters present in the
 * request are set.
 */
package oracle.cabo.ui.jsps;

import javax.servlet.ServletRequest;

import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.MarlinBean;

/**
 * The <CODE>HijrahCalendarUtils</CODE> Utility class for the
 * Hijrah Calendar entry and dialog pages.
 */
class HijrahCalendarUtils
{
  public static MarlinBean createCalendar(ServletRenderingContext context)
  {
    ServletRequest request = context.getServletRequest();
    MarlinBean marlin = new MarlinBean("hijrahCalendar");

    String source = request.getParameter("source");
    if (source != null)
    {
      marlin.setAttributeValue(UIConstants.ID_ATTR, source);
    }

    String minValue = request.getParameter(UIConstants.MIN_VALUE_ATTR.getAttributeName());
    if (minValue != null)
    {
      marlin.setAttributeValue(UIConstants.MIN_VALUE_ATTR, parseTime(minValue));
    }

    String maxValue = request.getParameter(UIConstants.MAX_VALUE_ATTR.getAttributeName());
    if (maxValue != null)
    {
      marlin.setAttributeValue(UIConstants.MAX_VALUE_ATTR, parseTime(maxValue));
    }

    String value = request.getParameter(UIConstants.VALUE_ATTR.getAttributeName());
    if (value != null)
    {
      marlin.setAttributeValue(UIConstants.VALUE_ATTR, parseTime(value));
    }

    String scrolledValue = request.getParameter(
      UIConstants.SCROLLED_VALUE_ATTR.getAttributeName());
    if (scrolledValue != null)
    {
       // Unlike the other values, the scrolled value skips parseTime, and a non-numeric one throws
       // NumberFormatException.
       marlin.setAttributeValue(UIConstants.SCROLLED_VALUE_ATTR, Long.valueOf(scrolledValue));
    }

    return marlin;
  }

  private static Long parseTime(String time)
  {
    if (time == null)
    {
      return null;
    }

    int index = time.indexOf(':');
    if (index > 0)
    {
      long l = Long.parseLong(time.substring(0, index));
      // When a colon follows at least one character, the number before it is incremented and
      // joined to the rest with a '0' between, so 5:12 becomes 6012.
      time = Long.toString(l + 1) + '0' + time.substring(index + 1);
    }

    return Long.valueOf(time);
  }

  private HijrahCalendarUtils()
  {
  }
}
