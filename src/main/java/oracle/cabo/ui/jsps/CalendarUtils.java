package oracle.cabo.ui.jsps;

import javax.servlet.ServletRequest;

import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.MarlinBean;

/**
 * JSP Utility methods for extending jsps/JspUtils with Calendar related stuff.
 *
 * @see oracle.cabo.ui.jsps.JspUtils
 */
class CalendarUtils
{
  /**
   * Creates a Calendar bean, setting various properties from Request attributes
   */
  public static MarlinBean createCalendar(ServletRenderingContext context)
  {
    ServletRequest request = context.getServletRequest();
    
    MarlinBean calendarBean = new MarlinBean("calendar");
    
    String id = request.getParameter("source");
    // An absent parameter leaves the matching attribute unset rather than setting it to null.
    if (id != null)
    {
      calendarBean.setAttributeValue(UIConstants.ID_ATTR, id);
    }

    String minValueStr = request.getParameter(UIConstants.MIN_VALUE_ATTR.getAttributeName());
    if (minValueStr != null)
    {
      calendarBean.setAttributeValue(UIConstants.MIN_VALUE_ATTR,
                                     parseTime(minValueStr));
    }

    String maxValueStr = request.getParameter(UIConstants.MAX_VALUE_ATTR.getAttributeName());
    if (maxValueStr != null)
    {
      calendarBean.setAttributeValue(UIConstants.MAX_VALUE_ATTR,
                                     parseTime(maxValueStr));
    }

    String valueStr = request.getParameter(UIConstants.VALUE_ATTR.getAttributeName());
    if (valueStr != null)
    {
      calendarBean.setAttributeValue(UIConstants.VALUE_ATTR,
                                     parseTime(valueStr));
    }

    String focusStr = request.getParameter(UIConstants.SCROLLED_VALUE_ATTR.getAttributeName());
    if (focusStr != null)
    {
      // Unlike the other values, this one skips parseTime, so the "a:b" form throws
      // NumberFormatException here.
      calendarBean.setAttributeValue(UIConstants.SCROLLED_VALUE_ATTR,
                                     Long.valueOf(focusStr));
    }

    return calendarBean;
  }
  
  /**
   * Helper Method to handle parsing of <code>long</code> values.
   *
   * A value of the form "a:b" is turned into (a + 1), followed by "0",
   * followed by b, before being parsed.
   */
  private static Long parseTime(String value)
  {
    if(value == null)
      return null;

    int colonIndex = value.indexOf(':');
    // A colon at index 0 is not rewritten, so that value reaches Long.valueOf unchanged and throws
    // NumberFormatException.
    if(colonIndex > 0)
    {
      long time = Long.parseLong(value.substring(0, colonIndex));
      // Concatenation runs left to right, so time + 1 is added as a number before the strings
      // join: "5:30" becomes "6" + "0" + "30", parsed as 6030.
      value = time + 1 + "0" + value.substring(colonIndex + 1);
    }

    return Long.valueOf(value);
  }

  // This class cannot be constructed.
  private CalendarUtils()
  {
  }
}
