/*
 * Builds a month grid as table rows: a title row with previous and next links around the month and
 * year, then a row of short weekday names starting at the locale's first day of the week, then one
 * row per week of day cells. All times are milliseconds read by _getTime. The scrolled value,
 * clamped to the bounds, picks the month shown. Each day is a link or a disabled span, and the day
 * that holds the selected time is also wrapped in a selected span. The navigation links carry the
 * bounds and the value along with the new scrolled value.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import java.text.DateFormatSymbols;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafUtils;

/**
 * Renders a calendar: a table of the days of a month, with the month and
 * year and links to the previous and next month above them.  The value is
 * the selected date, minValue and maxValue bound the dates that can be
 * chosen, and scrolledValue, if set, is a date of the month shown.  A
 * calendar with a destination is a dialog: choosing a day calls the script
 * function _selectDate(day), which hands the day back to the page that
 * opened the dialog.  A calendar without one is inline, in a page of its
 * own: choosing a day calls the script function _calsd(id, day).  Where
 * scripts do not run, choosing a day goes to the destination, or the page,
 * with the parameters event ("date"), source (the calendar's ID) and value
 * (the day, in milliseconds).  The previous and next links go to the
 * destination, or the page, with the parameter scrolledValue.
 */
public class CalendarRenderer extends XhtmlLafRenderer
{
  /**
   * Returns "table".
   */
  @Override
  protected String getElementName(
    RenderingContext context,
    UINode           node)
  {
    return "table";
  }

  /**
   * Writes the attributes of the calendar: those of every element, and those
   * of a layout table.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderAttributes(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    super.renderAttributes(context, node);
    renderLayoutTableAttributes(context, ZERO, null);
  }

  /**
   * Writes the title row and the days of the month.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    boolean inline = isInline(context, node);
    // The library is added only where scripts run, because only then do the day links call _calsd
    // or _selectDate.
    if (supportsScripting(context))
      XhtmlLafUtils.addLib(context, inline ? "_calsd()" : "_selectDate()");

    // Missing bounds default to the extremes of long, so an unbounded calendar clamps nothing.
    long minTime = _getTime(context, node, MIN_VALUE_ATTR, Long.MIN_VALUE);
    long maxTime = _getTime(context, node, MAX_VALUE_ATTR, Long.MAX_VALUE);
    // The selected time defaults to now and the scrolled time to the selected one, both clamped,
    // so a value outside the bounds moves onto the nearest bound.
    long selected = _bound(_getTime(context, node, VALUE_ATTR,
                                    System.currentTimeMillis()),
                           minTime, maxTime);
    long scrolled = _bound(_getTime(context, node, SCROLLED_VALUE_ATTR,
                                    selected),
                           minTime, maxTime);

    LocaleContext localeContext = context.getLocaleContext();
    Locale locale = localeContext.getLocale();
    Calendar calendar = Calendar.getInstance(localeContext.getTimeZone(),
                                             locale);
    calendar.setTime(new Date(scrolled));
    // Moving to midnight on the 1st makes firstOfMonth the start of the month shown; both
    // navigation links and the day times below are measured from it.
    calendar.set(Calendar.DAY_OF_MONTH, 1);
    _zeroTime(calendar);

    long firstOfMonth = calendar.getTimeInMillis();
    Calendar next = (Calendar)calendar.clone();
    next.add(Calendar.MONTH, 1);
    long firstOfNextMonth = next.getTimeInMillis();

    DateFormatSymbols symbols = new DateFormatSymbols(locale);
    String styleSuffix = inline ? "OraInlineCalendar" : "OraCalendar";
    OutputMethod out = context.getOutputMethod();

    // The title row
    out.startElement("tr");
    // One day before the 1st lies in the previous month, so that link shows it. It is active only
    // if the 1st is after minTime, that is, only if some of the previous month is allowed.
    renderNextPrev(context, node, true, firstOfMonth > minTime, "left",
                   getTranslatedValue(context, "CALENDAR_PREVIOUS_MONTH_TIP"),
                   _getNavigationURL(context, node, firstOfMonth - _MILLIS_IN_DAY),
                   null);
    out.startElement("td");
    out.writeAttribute("colspan", "5");
    out.writeAttribute("align", "center");
    out.writeAttribute("nowrap", Boolean.TRUE);
    renderStyleClassAttribute(context, styleSuffix + "Title");
    out.writeText(symbols.getMonths()[calendar.get(Calendar.MONTH)] + " " +
                  calendar.get(Calendar.YEAR));
    out.endElement("td");
    // Next is active only if the 1st of the next month does not pass maxTime.
    renderNextPrev(context, node, false, firstOfNextMonth <= maxTime, "right",
                   getTranslatedValue(context, "CALENDAR_NEXT_MONTH_TIP"),
                   _getNavigationURL(context, node, firstOfNextMonth),
                   null);
    out.endElement("tr");

    // The names of the days of the week
    int firstDay = calendar.getFirstDayOfWeek();
    String[] days = symbols.getShortWeekdays();
    out.startElement("tr");
    renderStyleClassAttribute(context, styleSuffix + "Header");
    for (int i = 0; i < 7; i++)
    {
      out.startElement("th");
      // getShortWeekdays() is indexed 1 to 7 from Sunday, so the formula rotates the names to
      // start from firstDay. Example: firstDay Monday (2) gives index 2 for i 0, and ((1 + 6) % 7)
      // + 1 = 1, Sunday, for i 6.
      out.writeText(days[((firstDay - 1 + i) % 7) + 1]);
      out.endElement("th");
    }
    out.endElement("tr");

    // The days, a week a row, with empty cells before the first day and
    // after the last
    int lead = (calendar.get(Calendar.DAY_OF_WEEK) - firstDay + 7) % 7;
    int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    int cells = ((lead + daysInMonth + 6) / 7) * 7;
    Object id = getID(context, node);
    for (int cell = 0; cell < cells; cell++)
    {
      if ((cell % 7) == 0)
        out.startElement("tr");

      out.startElement("td");
      out.writeAttribute("align", "center");
      int day = cell - lead + 1;
      if ((day >= 1) && (day <= daysInMonth))
      {
        // The calendar still holds midnight from _zeroTime, so setting the day gives that day's
        // start time.
        calendar.set(Calendar.DAY_OF_MONTH, day);
        _renderDay(context, node, id, calendar.getTimeInMillis(),
                   selected, minTime, maxTime, styleSuffix, day);
      }
      out.endElement("td");

      if ((cell % 7) == 6)
        out.endElement("tr");
    }
  }

  /**
   * Renders the cell of the previous or next link of the title row.
   * @param context the rendering context
   * @param node the calendar
   * @param isPrevious true for the previous link
   * @param active false if there is no such month to go to
   * @param alignment the alignment of the cell
   * @param text the tooltip of the link
   * @param destination the URL of the link
   * @param onclick the onclick handler of the link, or null
   * @exception IOException if an I/O error occurs during rendering
   */
  protected void renderNextPrev(
    RenderingContext context,
    UINode           node,
    boolean          isPrevious,
    boolean          active,
    String           alignment,
    Object           text,
    String           destination,
    String           onclick
    ) throws IOException
  {
    String style = isInline(context, node) ? "OraInlineCalendarNav"
                                           : "OraCalendarNav";
    OutputMethod out = context.getOutputMethod();
    out.startElement("td");
    out.writeAttribute("align", alignment);
    renderStyleClassAttribute(context, style);
    // The style is pushed before the link and popped before the cell ends; the two calls stay
    // paired.
    BaseLafUtils.pushStyleAttrs(context, style, null);

    // With active false no link is opened, so the arrow is plain text and the title attribute goes
    // on the cell.
    if (active)
    {
      out.startElement("a");
      renderEncodedURIAttribute(context, "href", destination);
      renderAttribute(context, "onclick", onclick);
    }

    renderAttribute(context, "title", text);
    out.writeText(isPrevious ? "<" : ">");

    if (active)
      out.endElement("a");

    BaseLafUtils.popStyleAttrs(context);
    out.endElement("td");
  }

  /**
   * Returns true if the calendar is inline: it has no destination.
   */
  protected static boolean isInline(
    RenderingContext context,
    UINode           node)
  {
    return node.getAttributeValue(context, DESTINATION_ATTR) == null;
  }

  // Renders a day: a link if it can be chosen, marked if it is selected
  private static void _renderDay(
    RenderingContext context,
    UINode           node,
    Object           id,
    long             time,
    long             selected,
    long             minTime,
    long             maxTime,
    String           styleSuffix,
    int              day
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    // A day can be chosen if any of it lies within the bounds
    boolean enabled = (time + _MILLIS_IN_DAY > minTime) && (time <= maxTime);
    // The selected day is the one whose 24-hour span holds the selected time.
    boolean isSelected = (selected >= time) && (selected < time + _MILLIS_IN_DAY);

    if (enabled)
    {
      out.startElement("a");
      Object destination = node.getAttributeValue(context, DESTINATION_ATTR);
      // Without scripts the link goes to the destination, or to an empty base URL when there is
      // none. It carries event date, source set to the ID, and value set to the day's start time.
      if (!supportsScripting(context))
      {
        renderEncodedURIAttribute(
          context, "href",
          appendURLArguments((destination == null) ? "" : destination.toString(),
                             new String[]{
                               _encodeParameter(context, "event"), "date",
                               _encodeParameter(context, "source"),
                                 (id == null) ? null : id.toString(),
                               _encodeParameter(context, "value"),
                                 String.valueOf(time)}));
      }
      else
      {
        // With scripts the href is a placeholder and the onclick returns the function's result, so
        // the function decides whether the link is followed. The ID is escaped inside single
        // quotes, or passed as null.
        out.writeAttribute("href", "#");
        out.writeAttribute("onclick", (destination != null) ?
                           "return _selectDate(" + time + ");" :
                           "return _calsd(" +
                           ((id == null)
                              ? "null"
                              : "'" + XhtmlLafUtils.escapeJS(id.toString()) + "'") +
                           "," + time + ");");
      }
    }
    else
    {
      out.startElement("span");
      renderStyleClassAttribute(context, styleSuffix + "Disabled");
    }

    if (isSelected)
    {
      out.startElement("span");
      renderStyleClassAttribute(context, styleSuffix + "Selected");
    }

    out.writeText(String.valueOf(day));

    if (isSelected)
      out.endElement("span");

    // Closes the outer element opened above: a for enabled days, span for disabled ones.
    out.endElement(enabled ? "a" : "span");
  }

  // Returns the URL that shows the month of the time: the destination, or
  // this page, with the bounds, value and scrolled value of the calendar
  private static String _getNavigationURL(
    RenderingContext context,
    UINode           node,
    long             scrolledTime)
  {
    Object destination = node.getAttributeValue(context, DESTINATION_ATTR);
    // This reads ID_ATTR directly, while the day links use getID().
    Object id = node.getAttributeValue(context, ID_ATTR);
    return appendURLArguments(
             (destination == null) ? "" : destination.toString(),
             new String[]{
               _encodeParameter(context, "source"),
                 (id == null) ? null : id.toString(),
               _encodeParameter(context, MIN_VALUE_ATTR.getAttributeName()),
                 _getString(context, node, MIN_VALUE_ATTR),
               _encodeParameter(context, MAX_VALUE_ATTR.getAttributeName()),
                 _getString(context, node, MAX_VALUE_ATTR),
               _encodeParameter(context, VALUE_ATTR.getAttributeName()),
                 _getString(context, node, VALUE_ATTR),
               _encodeParameter(context, SCROLLED_VALUE_ATTR.getAttributeName()),
                 String.valueOf(scrolledTime)});
  }

  private static String _encodeParameter(
    RenderingContext context,
    String           name)
  {
    return context.getURLEncoder().encodeParameter(name);
  }

  // Returns a date attribute in milliseconds, as a String, or null
  private static String _getString(
    RenderingContext context,
    UINode           node,
    AttributeKey     key)
  {
    // Long.MIN_VALUE doubles as the absent marker, so an unset attribute comes back as null.
    long time = _getTime(context, node, key, Long.MIN_VALUE);
    return (time == Long.MIN_VALUE) ? null : String.valueOf(time);
  }

  // Returns a date attribute (a Date, Calendar or Number of milliseconds)
  // in milliseconds, or the default
  private static long _getTime(
    RenderingContext context,
    UINode           node,
    AttributeKey     key,
    long             defaultValue)
  {
    Object value = node.getAttributeValue(context, key);
    if (value instanceof Date)
      return ((Date)value).getTime();
    if (value instanceof Calendar)
      return ((Calendar)value).getTimeInMillis();
    if (value instanceof Number)
      return ((Number)value).longValue();
    // Any other object is parsed from its trimmed text; text that is not a whole number, such as
    // 12.5, falls back to the default.
    if (value != null)
    {
      try
      {
        return Long.parseLong(value.toString().trim());
      }
      catch (NumberFormatException e)
      {
        ;
      }
    }

    return defaultValue;
  }

  private static long _bound(
    long time,
    long minTime,
    long maxTime)
  {
    // Clamps with min first and max last, so if minTime exceeds maxTime the result is minTime.
    // Example: time 5, minTime 10, maxTime 3 gives max(10, min(3, 5)) = 10.
    return Math.max(minTime, Math.min(maxTime, time));
  }

  private static void _zeroTime(Calendar calendar)
  {
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
  }

  /**
   * A fixed day length; the selected and enabled checks measure each day from its midnight by this
   * many milliseconds.
   */
  private static final long _MILLIS_IN_DAY = 86400000L;
}
