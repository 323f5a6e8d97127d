/*
 * Renders a Hijrah-calendar date picker as one HTML table: a title row with previous/next links
 * and month/year choices, then a nested table with a weekday header and the day grid, padded with
 * days from the adjacent months. Times come from node attributes as Date, Calendar, Number or
 * String, are clamped to a minimum and maximum, and are turned into HijrahCalendar instances built
 * from the locale context with an optional Deviation from the configuration. With scripting,
 * month/year lists call _updateCal and days call _calsd (inline) or _selectDate (dialog), driven
 * by a navigation URL that carries the range, locale, time zone, view and calendar type. Without
 * scripting, days link to the destination URL and the title becomes a form with hidden values and
 * a Go button. The inline flag picks the style class set and the handlers, the "gregorian" view
 * relabels days, months and years by their Gregorian equivalents, and formats and date symbols are
 * cached per rendering.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;
import java.util.Date;
import java.util.Dictionary;
import java.util.Enumeration;

import oracle.apps.fnd.i18n.common.text.DateFormatSymbols;
import oracle.apps.fnd.i18n.common.text.SimpleDateFormat;
import oracle.apps.fnd.i18n.common.util.Calendar;
import oracle.apps.fnd.i18n.common.util.Deviation;
import oracle.apps.fnd.i18n.common.util.HijrahCalendar;
import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.config.AccessibilityMode;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.share.url.EncoderUtils;
import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.share.util.FastMessageFormat;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.SubmitButtonBean;
import oracle.cabo.ui.data.bind.AccessKeyBoundValue;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.jsps.GenericEntry;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.LafTranslatedBoundValue;
import oracle.cabo.ui.laf.base.desktop.HtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.jsLibs.AliasedScriptlet;

/**
 * The node is written as a table element, whose rows renderContent fills and whose layout
 * attributes renderAttributes adds.
 */
public class HijrahCalendarRenderer extends XhtmlLafRenderer
{
  protected void renderAttributes(
    RenderingContext context,
    UINode      node
    ) throws IOException
  {
    super.renderAttributes(context, node);


    // Desktop agents get zero spacing with no width; other agents also stretch the table to 100%
    // width.
    if(context.getAgent().getAgentType() == Agent.TYPE_DESKTOP)   
      renderLayoutTableAttributes(context, "0", null);    
    else  
      renderLayoutTableAttributes(context, "0", "100%");

    if (context.getAgent().getAgentApplication() != Agent.APPLICATION_NETSCAPE)
      _getCalendarStyles(context, node);
  }  
  
  /**
   * Writes the title row, then one full-width cell holding a nested table with the weekday header
   * and the rows of days.
   */
  protected void renderContent(
    RenderingContext context,
    UINode      node
    ) throws IOException
  {
    // Check whether we can render inline.
    boolean isInline = isInline(context, node);

    // An inline calendar that cannot be rendered inline renders nothing.
    if (isInline && !_isInlineSupported(context))
      return;
    
    // Inline calendars use the OraInlineCalendar* style classes, dialog calendars the OraCalendar*
    // ones.
    CalendarStyles CALENDAR_STYLES = _getCalendarStyles(isInline);

    OutputMethod out = context.getOutputMethod();
    
    // Without MIN_VALUE_ATTR or MAX_VALUE_ATTR the range runs from Hijrah year 1 to year 3000; the
    // selected time from VALUE_ATTR, or the current time, is clamped into that range.
    long minTime = _getMinTime(context, node);
    long maxTime = _getMaxTime(context, node);
    long time = _getSelectedTime(context, node, minTime, maxTime);

    Object idObj = getID(context, node);
    String id = (idObj == null) ? null : idObj.toString();
    // Extra name/value pairs from NAME_VALUES_ATTR go into each day's selection URL and, without
    // scripting, into the hidden form values.
    Dictionary parameters =
      (Dictionary)node.getAttributeValue(context,
                                         UIConstants.NAME_VALUES_ATTR);
    boolean supportsAttrs = BaseLafRenderer.supportsStyleAttributes(context);
    Object destObj = node.getAttributeValue(context,
                                            UIConstants.DESTINATION_ATTR);
    String dest = (destObj == null) ? null : destObj.toString();

    // The shown month comes from SCROLLED_VALUE_ATTR, falling back to the selected time, clamped
    // to the range and set to midnight of day 1.
    Calendar calendar = _getDisplayedCalendar(context, node,
                               minTime, maxTime, time);
    calendar.getTime().getTime();
    calendar.get(Calendar.DAY_OF_MONTH);

    // Hijrah months differ in length, so the first and last day numbers come from the calendar
    // rather than from constants.
    int minimumDay = _getActualMinimumDayOfMonth(calendar);
    int maximumDay = _getActualMaximumDayOfMonth(calendar);

    // A clone is moved around here so the displayed calendar keeps its month while the month's
    // bounds are computed.
    Calendar tempCalendarStart =(Calendar) calendar.clone();

    tempCalendarStart.set(Calendar.DAY_OF_MONTH, minimumDay);

    long firstDayOfMonth = tempCalendarStart.getTimeInMillis();

    tempCalendarStart.add(Calendar.MONTH, 1);

    long firstDayOfNextMonth = tempCalendarStart.getTimeInMillis();

    // One millisecond before the next month starts is the last moment of this month;
    // _renderNextPrev compares it with maxTime.
    long lastDayOfMonth = firstDayOfNextMonth - 1;

    // Steps back to the displayed month, because tempCalendarStart is later set to its first day
    // to start the day loop.
    tempCalendarStart.add(Calendar.MONTH, -1);

    DateFormatSymbols symbols = _getDateFormatSymbols(context);

    // Get the first and last days of the week
    int first = calendar.getMinimum(Calendar.DAY_OF_WEEK);
    int last  = calendar.getMaximum(Calendar.DAY_OF_WEEK);
    // Width of every row; with days of the week numbered 1 to 7 this is 7.
    int columns = (last - first) + 1;

    // Get the view type; defaults to the hijrah view
    String VIEW = (String)node.getAttributeValue(context, CAL_VIEW_PARAM);
    // Only "gregorian" switches the labels to Gregorian; any other value prints Hijrah numbers and
    // names.
    if (VIEW == null)   
      VIEW = "hijrah";

    boolean supportsScripting = BaseLafRenderer.supportsScripting(context);
    // With scripting, the month and year lists call _updateCal() and inline day links call
    // _calsd(), so both libraries are registered before the markup that uses them.
    if (supportsScripting)
    {
      // Write out the preamble.
      if (isInline)
        XhtmlLafUtils.addLib(context, "_calsd()");

      XhtmlLafUtils.addLib(context, "_updateCal()");

      // Create the "next/prev" URL
      String dialogURL = _createNavURL(context, node, id,
                                       minTime, maxTime, time, destObj,
                                       isInline);

      // Render the content scriptingly.
      out.startElement("tr");

      // Next/Prev month buttons/links.
      _renderNextPrev(context, node, true, minTime, firstDayOfMonth, dialogURL, isInline);

      // Render the month/year choices
      out.startElement("td");
      // Two columns go to the previous and next cells, so the title spans the rest, 5 of 7.
      out.writeAttribute("colspan", getInteger(columns - 2));
      renderStyleClassAttribute(context, CALENDAR_STYLES.TITLE_STYLE);
      // Not <nobr> - nowrap
      out.writeAttribute("nowrap", Boolean.TRUE);

      // The dialog URL is passed unescaped; _renderMonthAndYear escapes it for JavaScript before
      // building the onchange handler.
      _renderMonthAndYear(context, minTime, maxTime, calendar, symbols,
                          dialogURL, id, isInline, VIEW);

      out.endElement("td");

      // For the next link the month's last moment is compared with maxTime.
      _renderNextPrev(context, node, false, maxTime, lastDayOfMonth, dialogURL, isInline);

      out.endElement("tr");

    }
    else
    {
      // Render the month/year title non-scriptingly.
      out.startElement("tr");
      out.startElement("td");
      // Without scripting there are no previous/next cells, so the title spans all columns.
      out.writeAttribute("colspan", getInteger(columns));
      out.writeAttribute("align", "center");
      renderStyleClassAttribute(context, CALENDAR_STYLES.TITLE_STYLE);
      // These navigation parameters, including the extra pairs, end up as hidden form values
      // submitted with the Go button.
      String[] parameterPairs =
        _createNavURLParams(context, node,
                            minTime, maxTime, time,
                            id, parameters);
      _renderMonthAndYearNoScripting(context, minTime, maxTime, calendar, symbols, parameterPairs, VIEW);
      out.endElement("td");
      out.endElement("tr");
    }

    // ----------------------------------------------------------------
    // Table for the dates
    // ----------------------------------------------------------------

    // Output the table creation and header (Date Sun Mon Tue etc.)
    out.startElement("tr");
    out.startElement("td");
    out.writeAttribute("colspan", getInteger(columns));

    out.startElement("table");

    //disable cell padding and cell spacing
    renderLayoutTableAttributes(context, "0", "100%");
    renderStyleClassAttribute(context, CALENDAR_STYLES.CONTENT_STYLE);

    out.startElement("tr");
    renderStyleClassAttribute(context, CALENDAR_STYLES.HEADER_STYLE);
    String[] days = null;
    // Arabic locales show the full weekday names in the header, others the short ones.
    if("ar".equals(context.getLocaleContext().getLocale().getLanguage()))
    {
      days = symbols.getWeekdays();
    }
    else
    {
      days = symbols.getShortWeekdays();
    }

    // Header cells follow the calendar's day-of-week range and index the symbol array by those day
    // values.
    for (int i = first; i <= last; i++)
    {
      out.startElement("th");
      out.writeText(days[i]);
      out.endElement("th");
    }
    out.endElement("tr");

    // Moves the displayed calendar to its first day to read which weekday the month starts on;
    // currentDay holds that weekday here and is reused below as a day of the month.
    calendar.set(Calendar.DAY_OF_MONTH, minimumDay);
    int currentDay = calendar.get(Calendar.DAY_OF_WEEK);

    boolean isNetscape = HtmlLafRenderer.isNetscape(context);
    boolean isIE = HtmlLafRenderer.isIE(context);
    boolean isSolarisIE = (isIE) &&
                              (context.getAgent().getAgentOS() == 2);

    // When isSolarisIE holds, an empty 1 by 5 spacer row spanning seven columns goes before the
    // date rows.
    if (isSolarisIE)
    {
      out.startElement("tr");
      out.startElement("td");
      out.writeAttribute("colspan", "7");
      renderSpacer(context, 1, 5);
      out.endElement("td");
      out.endElement("tr");
    }

    out.startElement("tr");

    // Negative when the month does not start on the first weekday, and its size is the number of
    // leading cells. Example: first 1 and a month starting on weekday 4 give -3, so three cells
    // come from the previous month.
    int dateWeekDayDifference = (first - currentDay);

    if (dateWeekDayDifference < 0)
    {
      // The previous month's length decides which of its day numbers fill the leading cells; the
      // calendar moves back only for this.
      calendar.add(Calendar.MONTH, -1);

      int lastDays = _getActualMaximumDayOfMonth(calendar) -
                     _getActualMinimumDayOfMonth(calendar) + 1;

      // Continuing the example, a 30-day previous month with difference -3 runs i from 28 to 30.
      for (int i = (lastDays + dateWeekDayDifference +1); i <= lastDays; i++)
      {
        out.startElement("td");

        if (isSolarisIE || !supportsAttrs)
        {
          out.writeAttribute("align", "center");
        }

        // Leading cells never link; they take the disabled style in inline mode or for Netscape.
        if (isNetscape || (isInline))
        {
          renderStyleClassAttribute(context, CALENDAR_STYLES.DISABLED_STYLE);
        }
        
        if(VIEW.equals("gregorian"))  
          _renderGregorianDay(context, calendar.getTimeInMillis(), i);
        else 
          out.writeText(String.valueOf(i));
          
        out.endElement("td");
      }
      // Back to the displayed month, which the gregorian labels in the day loop use.
      calendar.add(Calendar.MONTH, 1);
    }

    // From here currentDay is a day of the month; currentDayInMillis is midnight of that day and
    // afterCurDayInMillis is a day later.
    currentDay = minimumDay;
    tempCalendarStart.set(Calendar.DAY_OF_MONTH, currentDay);
    long currentDayInMillis = tempCalendarStart.getTimeInMillis();
    long afterCurDayInMillis = 0;

    // Highest day number that fits in the current row. With the -3 example and 7 columns this is
    // 4, so days 1 to 4 share the first row with the three leading cells.
    int last_day_of_curr_week = dateWeekDayDifference + columns; // 7(number of columns)
    tempCalendarStart.add(Calendar.DAY_OF_MONTH, 1);
    afterCurDayInMillis = tempCalendarStart.getTimeInMillis();

    // Encoded names of the parameters of the date selection URL
    URLEncoder encoder = context.getURLEncoder();
    // Parameter names are encoded once with the context's URL encoder and reused for every day's
    // URL.
    String eventParam = encoder.encodeParameter("event");
    String typeParam = encoder.encodeParameter("type");
    String valueParam = encoder.encodeParameter("value");
    String sourceParam = encoder.encodeParameter("source");

    String eventType = "date";
    String typePOST = "post";
    String urlVal = null;

    // The fixed part of the arguments is five name/value slots, ten strings, followed by two
    // strings per extra parameter.
    int paramPairs = 5;
    int size = 0;

    if (parameters != null)
      size = parameters.size() * 2;

    String[] params = new String[(paramPairs * 2) + size];

    int index = 0;
    // valueIndex keeps an empty slot after the value name; without scripting, each enabled day
    // writes its own millisecond value there before its URL is built.
    params[index++] = valueParam;
    int valueIndex = index++;
    params[index++] = eventParam;
    params[index++] = eventType;
    params[index++] = typeParam;
    params[index++] = typePOST;
    params[index++] = sourceParam;
    params[index++] = id;

    // Extra pairs follow the fixed ones; a null value is kept as null next to its name.
    if (parameters != null)
    {
      Enumeration enm = parameters.keys();

      while (enm.hasMoreElements())
      {
        Object ref = enm.nextElement();
        params[index++] = ref.toString();
        Object val = parameters.get(ref);
        if (val != null)
          params[index++] = val.toString();
        else
          params[index++] = null;
      }
    }

    // The zone offset in milliseconds; together with the DST offset it gives
    // the offset in minutes passed along with each selectable day.
    int currentTzOffset = tempCalendarStart.get(Calendar.ZONE_OFFSET);

    // Render the days of the month, starting a new row after each week
    while (true)
    {
      // A day is written while it fits both the current row and the month; otherwise the loop
      // either ends or opens a new row.
      if ((currentDay <= last_day_of_curr_week) && (currentDay <= maximumDay))
      {
        // Only days whose midnight lies within minTime and maxTime, both inclusive, become links;
        // the others are plain text.
        boolean fIsEnabled = currentDayInMillis >= minTime &&
                             currentDayInMillis <= maxTime;
        out.startElement("td");

        if (isSolarisIE || !supportsAttrs)
        {
          out.writeAttribute("align", "center");
        }

        if (isNetscape ||
            (isInline && !fIsEnabled))
        {
          renderStyleClassAttribute(context, CALENDAR_STYLES.DISABLED_STYLE);
        }

        boolean isSelected = false;
        // The offset is read from tempCalendarStart, which stays on the month's second day during
        // the loop, so every day gets the same offset. Example: a zone offset of 10800000 ms with
        // no DST offset gives 180 minutes.
        int  msOffset = currentTzOffset + tempCalendarStart.get(Calendar.DST_OFFSET);
        int minuteOffset = msOffset/60000;
        if (fIsEnabled)
        {
          // The day is selected when the selected time is at or after its midnight and before the
          // next day's.
          isSelected = ((time >= currentDayInMillis) &&
                        (time < afterCurDayInMillis));

          out.startElement("a");
          if (supportsScripting)
          {
            StringBuffer url = new StringBuffer(30);
            // Example: id cal1 gives the onclick "return _calsd('cal1',<day ms>,180)", while a
            // dialog gets "return _selectDate(<day ms>,180)"; a null id writes the literal null.
            if (isInline)
            {
              url.append("return _calsd(");
              if (id == null)
              { 
                url.append("null");
              }
              else
              { 
                url.append("'");
                url.append(id);
                url.append("'");
              }
              url.append(',');
            }
            else  
            {
              url.append("return _selectDate(");
            }
            url.append(currentDayInMillis);
            url.append(",").append(minuteOffset);
            url.append(')');
            out.writeAttribute("href", "#");
            out.writeAttribute("onclick", url);
          }
          else
          {
            // Format and insert the value for the value parameter
            params[valueIndex] = IntegerUtils.getString(currentDayInMillis);
            
            urlVal = BaseLafRenderer.appendURLArguments(dest, params);
            out.writeAttribute("href", context.getURLEncoder().encodeURL(urlVal));
          }
        }

        if (isSelected)
        {
          // A selected day is wrapped in a span with the selected style class when style
          // attributes work, and in bold otherwise.
          if (supportsAttrs)
          {
            out.startElement("span");
            renderStyleClassAttribute(context, CALENDAR_STYLES.SELECTED_STYLE);
          }
          else
          {
            out.startElement("b");
          }
        }

        // The gregorian view prints the Gregorian day of the month of the same date instead of the
        // Hijrah day number.
        if(VIEW.equals("gregorian"))  
            _renderGregorianDay(context, calendar.getTimeInMillis(), currentDay);
        else
        out.writeText(String.valueOf(currentDay));

        if (isSelected)
        {
          if (supportsAttrs)
          {
            out.endElement("span");
          }
          else
          {
            out.endElement("b");
          }
        }

        if (fIsEnabled)
        {
          out.endElement("a");
        }

        out.endElement("td");

        // Advances by a fixed 86400000 ms rather than asking the calendar for the next midnight.
        currentDayInMillis = afterCurDayInMillis;
        afterCurDayInMillis += _MILLIS_IN_DAY;
        currentDay++;
        continue;
      }

      // Checked only once the row is full or the month is over, so a month ending in the last
      // column closes without an empty extra row.
      if (currentDay > maximumDay)
        break;

      // Start the row for the next week
      out.endElement("tr");
      out.startElement("tr");
      // The next row takes the next seven day numbers, e.g. 5 to 11 after the first bound of 4.
      last_day_of_curr_week += columns;
    }

    // Fill the rest of the last week with the days of the next month
    int trailingDays = last_day_of_curr_week - currentDay + 1;

    // After the loop currentDay is maximumDay plus 1. Example: maximumDay 30 and a bound of 32
    // give two trailing cells with the next month's days 1 and 2; a bound of 30 gives none.
    if (trailingDays > 0)
    {
      // The calendar now points at the next month so the gregorian labels of the trailing cells
      // come from that month.
      calendar.add(Calendar.MONTH, 1);

      int nextMonthFirstDay = _getActualMinimumDayOfMonth(calendar);
      int nextMonthLastDay = nextMonthFirstDay + trailingDays - 1;

      for (int i = nextMonthFirstDay; i <= nextMonthLastDay; i++)
      {
        out.startElement("td");

        if (isSolarisIE || !supportsAttrs)
        {
          out.writeAttribute("align", "center");
        }

        if (isNetscape || isInline)
        {
          renderStyleClassAttribute(context, CALENDAR_STYLES.DISABLED_STYLE);
        }

        if(VIEW.equals("gregorian"))
          _renderGregorianDay(context, calendar.getTimeInMillis(), i);
        else
        out.writeText(String.valueOf(i));
        out.endElement("td");
      }
    }
    out.endElement("tr");
    out.endElement("table");

    out.endElement("td");
    out.endElement("tr");
  }

  /**
   * Converts a Hijrah day to its Gregorian day of the month: cal is set to midnight of time's day,
   * moved to currentDay within that month, and its instant is read by the two-argument
   * Calendar.getInstance calendar for the context's time zone and locale.
   */
  private void _renderGregorianDay(
    RenderingContext context,
    long              time,
    int               currentDay) throws IOException
  {

    OutputMethod out = context.getOutputMethod();
    Calendar cal = _getCalendar(context, time);
    Calendar gregCal = Calendar.getInstance(context.getLocaleContext().getTimeZone(),
                                            context.getLocaleContext().getLocale());
    
    cal.set(Calendar.DAY_OF_MONTH, currentDay);
    
    gregCal.setTimeInMillis(cal.getTimeInMillis());
    out.writeText(String.valueOf(gregCal.get(Calendar.DAY_OF_MONTH)));
    
  }

  /**
   * The whole picker is one table; renderContent writes its rows.
   */
  @Override
  protected String getElementName(
    RenderingContext context,
    UINode      node)
  {
    return "table";
  }

  /**
   * Writes one navigation cell holding "<" or ">", linked only when active; the tooltip lands on
   * the link when active and on the cell otherwise. The pushed style attributes are popped before
   * the cell closes.
   */
  protected void renderNextPrev(
    RenderingContext context,
    UINode      node,
    boolean           isPrevious,
    boolean           active,
    String            alignment,
    Object            text,
    String            key,
    String            onclick
    ) throws IOException
  {
    CalendarStyles CALENDAR_STYLES = _getCalendarStyles(context,
                                                        node);
    OutputMethod out = context.getOutputMethod();
    out.startElement("td");
    renderStyleClassAttribute(context, CALENDAR_STYLES.NAV_STYLE);
    BaseLafUtils.pushStyleAttrs(context, CALENDAR_STYLES.NAV_STYLE, null);
    out.writeAttribute("align", alignment);
    
    if (active)
    {
      out.startElement("a");
      // The key is the navigation URL, or "#" for inline calendars, whose onclick does the partial
      // change.
      renderEncodedURIAttribute(context, "href", key);
      out.writeAttribute("onclick", onclick);
    }

    String name = isPrevious ? "<" : ">";
    out.writeAttribute("title", text);
    out.writeText(name);

    if (active)
      out.endElement("a");
    
    BaseLafUtils.popStyleAttrs(context);
    out.endElement("td");
  }

  /**
   * Returns true if the calendar will be rendered "inline" (i.e.
   * as a DHTML-enabled portion of the current page) in the given
   * parent.
   */
  protected static boolean isInline(
    RenderingContext context,
    UINode      node
    )
  {
    // Use the local property if it has been set
    Object o = context.getLocalProperty(0,
                                        _INLINE_KEY,
                                        null);
    // The local property at level 0 wins when set; it is compared by identity, so only the
    // Boolean.TRUE constant itself counts as inline.
    if (o != null)
      return (Boolean.TRUE == o);

    // Otherwise the calendar is inline when there is no destination
    Object value = node.getAttributeValue(context,
                                          UIConstants.DESTINATION_ATTR);
    // No DESTINATION_ATTR means there is no page to go to, so the calendar runs inline.
    return (value == null);
  }

  // Renders the next/prev buttons.
  // limitTime is the minimum (previous) or maximum (next) allowed time.
  // referenceTime is the first (previous) or last (next) moment of the
  // displayed month.
  private void _renderNextPrev(
    RenderingContext context,
    UINode           node,
    boolean          isPrevious,
    long             limitTime,
    long             referenceTime,
    String           baseURL,
    boolean          inline
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();

    boolean active;
    long time;
    Object text;
    String align;

    if (isPrevious)
    {
      // Previous is active only when the month's first moment is at or after minTime, so if
      // minTime falls inside the displayed month the link is disabled; its target is one day
      // before the month starts, inside the previous month.
      active = referenceTime >= limitTime;
      time = referenceTime - _MILLIS_IN_DAY;
      text = getTranslatedValue(context, "CALENDAR_PREVIOUS_MONTH_TIP");
      align = "left";
    }
    else
    {
      // Next mirrors this: active when the month's last moment is at or before maxTime, targeting
      // one day past it, inside the next month.
      active = referenceTime <= limitTime;
      time = referenceTime + _MILLIS_IN_DAY;
      text = getTranslatedValue(context, "CALENDAR_NEXT_MONTH_TIP");
      align = "right";
    }

    // Example: baseURL "p?x=1" and an active link give "p?x=1&scrolledValue=<ms>", whose
    // scrolledValue carries the time of the month to show.
    String dialogURL = active
                       ? (baseURL + "&" +
                          SCROLLED_VALUE_PARAM + "=" +
                          time)
                       : baseURL;
    String onclick = null;
    
    // Inline links fire a partial change to the URL from onclick, so href becomes "#".
    if (inline)
    {
      onclick = XhtmlLafUtils.getFirePartialChangeHandler(dialogURL);
      dialogURL = "#";
    }
    renderNextPrev(context, node, isPrevious, active, align,
                   text, dialogURL, onclick);
  }

  // Creates the URL to which the calendar will POST in order
  // to jump to a different month.
  // id is the element ID for inline calendars,
  // or the same as the value of the VALUE_ATTR for main pickers.
  private String _createNavURL(
    RenderingContext context,
    UINode            node,
    String            id,
    long              minTime,
    long              maxTime,
    long              time,
    Object            destPage,
    boolean           isInline
    )
  {
    String destination = null;

    if (isInline)
    {
      // Inline calendars navigate through the generic entry URL for "idp"; dialogs use the
      // destination page.
      destination = GenericEntry.getGenericEntryURL(context,
                                                    "idp",
                                                    false);
    }
    else if (destPage != null)
      destination = destPage.toString();

    // Construct the URL with arguments required to
    // return to this dialog page.
    String query = (destination.indexOf('?') != -1) ? "&" : "?";
    // "?" starts the query unless the destination already has one, in which case "&" continues it.
    String baseURL = destination + query;

    StringBuffer dialogURLString = new StringBuffer();

    // No extra pairs are passed, so NAME_VALUES_ATTR pairs are not part of the navigation URL.
    BaseLafRenderer.appendURLArguments(dialogURLString,
                                     baseURL,
                             _createNavURLParams(context, node,
                                                 minTime, maxTime, time,
                                                 id, null));

    return dialogURLString.toString();
  }

  // Creates the parameter array for the next/prev navigation
  // URL of the picker.
  private String[] _createNavURLParams(
    RenderingContext context,
    UINode            node,
    long              minTime,
    long              maxTime,
    long              time,
    String            idElementName,
    Dictionary        parameters
    )
  {
    // 24 slots hold all twelve possible fixed pairs (source, minValue, maxValue, value,
    // configName, enc, loc, contextURI, tzOffset, tzId, view, calType), plus two per extra
    // parameter.
    int parameterLength = (parameters != null)
                          ? parameters.size()*2
                          : 0;

    // Create param array.
    String[] parameterPairs = new String[24 + parameterLength];

    int pairIndex = 0;

    // source, configName, enc and contextURI are added only when present; the range and value are
    // milliseconds written as decimal strings.
    if (idElementName != null)
    {
      parameterPairs[pairIndex++] = "source";
      parameterPairs[pairIndex++] = idElementName;
    }

    parameterPairs[pairIndex++] = MIN_VALUE_PARAM;
    parameterPairs[pairIndex++] = String.valueOf(minTime);
    parameterPairs[pairIndex++] = MAX_VALUE_PARAM;
    parameterPairs[pairIndex++] = String.valueOf(maxTime);
    parameterPairs[pairIndex++] = "value";
    parameterPairs[pairIndex++] = String.valueOf(time);

    String configName = context.getConfiguration().getName();

    if (configName != null)
    {
      parameterPairs[pairIndex++] = "configName";
      parameterPairs[pairIndex++] = configName;
    }

    String encoding = BaseLafUtils.getOutputEncoding(context);

    if (encoding != null)
    {
      parameterPairs[pairIndex++] = "enc";
      parameterPairs[pairIndex++] = encoding;
    }

    String locStr = context.getLocaleContext().getIANALocaleString();

    parameterPairs[pairIndex++] = "loc";
    parameterPairs[pairIndex++] = locStr;
    String fullURI = (String)context.getProperty("http://xmlns.oracle.com/uix/ui",
                                 RenderingContext.CONTEXT_URI_PROPERTY);
    if (fullURI != null)
    {
      parameterPairs[pairIndex++] = "contextURI";
      parameterPairs[pairIndex++] = EncoderUtils.encodeUIXQueryParameter(fullURI);
    }

    // Raw offset without daylight saving, in minutes; a zone three hours ahead gives 180.
    int offsetMinutes = context.getLocaleContext().getTimeZone().getRawOffset() / 60000;

    parameterPairs[pairIndex++] = "tzOffset";
    parameterPairs[pairIndex++] = String.valueOf(offsetMinutes);
    parameterPairs[pairIndex++] = "tzId";
    parameterPairs[pairIndex++] = 
        EncoderUtils.encodeUIXQueryParameter(context.getLocaleContext().getTimeZone().getID());
    parameterPairs[pairIndex++] = CAL_VIEW_PARAM;    
    // The raw view attribute rather than renderContent's "hijrah" default, so it can be null.
    parameterPairs[pairIndex++] = (String)(node.getAttributeValue(context, CAL_VIEW_PARAM)); 
    parameterPairs[pairIndex++] = "calType";
    parameterPairs[pairIndex++] = String.valueOf(context.getLocaleContext().getCalendar());
    
    if (parameters != null)
    {
      Enumeration enm = parameters.keys();

      while (enm.hasMoreElements())
      {
        Object ref = enm.nextElement();
        parameterPairs[pairIndex++] = ref.toString();
        Object val = parameters.get(ref);
        if (val != null)
          parameterPairs[pairIndex++] = val.toString();
        else
          parameterPairs[pairIndex++] = null;
      }
    }

    return parameterPairs;
  }

  // Creates the onchange handler of the month and year lists.
  // It calls _updateCal(); the last argument tells whether the
  // calendar is rendered inline (full DHTML).
  private String _getChangeHandler(
    String   dialogURL,
    boolean  fullDHTML
    )
  {
    // Example: dialogURL u with fullDHTML true gives "_updateCal(this,'u',1);".
    String onChangeStart = "_updateCal(this,'";
    String onChangeEnd = ");";

    // Space for the URL, the fixed parts and 2 more chars
    // for quote and comma.
    int backLength = dialogURL.length() + 2 + onChangeStart.length() +
                     onChangeEnd.length();

    StringBuffer onChangeHandler = new StringBuffer(backLength);

    onChangeHandler.append(onChangeStart);
    onChangeHandler.append(dialogURL);
    onChangeHandler.append("',");
    onChangeHandler.append(fullDHTML ? "1": "0");
    onChangeHandler.append(onChangeEnd);

    return onChangeHandler.toString();
  }

  // Renders the month list.
  private void _renderMonthChoice(
    RenderingContext context,
    String[]          monthLabels,
    Calendar          calendar,
    int               currentMonth,
    int               minMonth,
    int               maxMonth,
    long              offset,
    String            onChangeHandler,
    String            id,
    String            viewType
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    Object monthChoiceTitle = getTranslatedValue(context, "CALENDAR_MONTH_CHOICE");
    String selectName = MONTH_PARAM;
    if (id != null)
    {
      // The id prefix keeps the list names of different calendars apart, e.g. cal1month.
      selectName = id + selectName;
    }

    out.startElement("select");
    out.writeAttribute("id", selectName);
    out.writeAttribute("name", selectName);
    out.writeAttribute("title", monthChoiceTitle);
    out.writeAttribute("onchange", onChangeHandler);
    if (BaseLafRenderer.supportsStyleAttributes(context))
    {
      renderStyleClassAttribute(context, "OraFieldText");
    }

    for (int m = minMonth; m <= maxMonth; m++)
    {
      out.startElement("option");
      if (m == currentMonth)
      {
        out.writeAttribute("selected", Boolean.TRUE);
      }
      // The shared calendar sits on day 15, which every month has, so changing the month keeps it
      // inside that month. The value is its time minus offset: absolute milliseconds for offset 0,
      // or milliseconds since the first of January without scripting, where month 0 gives 14 days,
      // 1209600000 ms.
      calendar.set(Calendar.MONTH, m);

      out.writeAttribute("value",
                         String.valueOf(calendar.getTime().getTime() - offset));
      if(viewType.equals("gregorian"))
        _renderGregorianMonthOrYear(context, calendar.getTimeInMillis(), "month");
      else
      out.writeText(monthLabels[m]);
      out.endElement("option");
    }
    out.endElement("select");

    if (HiddenLabelUtils.supportsHiddenLabels(context))
    {
      HiddenLabelUtils.outputHiddenLabel(context,
                                         selectName,
                                         monthChoiceTitle);
    }
  }
  /**
   * Labels a Hijrah month in Gregorian terms: the first and last days of cal's month are
   * converted, and their Gregorian month names, or years for any other option, are shown once when
   * equal and as "A - B" when they differ. For a year option this compares the years of the month
   * cal holds, not of the whole Hijrah year.
   */
  private void _renderGregorianMonthOrYear(
    RenderingContext context,
    long              time,
    String            option) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    Calendar cal = _getCalendar(context, time);
    Calendar gregCal = Calendar.getInstance(context.getLocaleContext().getTimeZone(),
                                            context.getLocaleContext().getLocale());
    String[] monthLabels = null; 
    if(option.equals("month"))  {
      // Month names come from a fresh format for the locale and are indexed by the Gregorian month
      // number.
      SimpleDateFormat frmt = new SimpleDateFormat(context.getLocaleContext().getLocale());

      DateFormatSymbols symbols = frmt.getDateFormatSymbols();
      monthLabels = symbols.getMonths();
    }
    String label1=null;
    String label2=null;
    cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
    gregCal.setTimeInMillis(cal.getTimeInMillis());
    if(option.equals("month"))
       label1 = monthLabels[gregCal.get(Calendar.MONTH)];
    else
       label1 = String.valueOf(gregCal.get(Calendar.YEAR));
    cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
    gregCal.setTimeInMillis(cal.getTimeInMillis());
    if(option.equals("month"))
       label2 = monthLabels[gregCal.get(Calendar.MONTH)];
    else
       label2 = String.valueOf(gregCal.get(Calendar.YEAR));
    if(label1.equals(label2))
      out.writeText(label1);
    else {
      StringBuffer lab = new StringBuffer(label1);
      lab.append(" - ");
      lab.append(label2);
      out.writeText(lab.toString());
    }
      
  }

  // Renders the year list.
  private void _renderYearChoice(
    RenderingContext context,
    Calendar          calendar,
    int               currentYear,
    int               minYear,
    int               maxYear,
    String            onChangeHandler,
    String            id,
    String            viewType
    ) throws IOException
  {
    Object yearChoiceTitle = getTranslatedValue(context, "CALENDAR_YEAR_CHOICE");
    String selectName = YEAR_PARAM;
    if (id != null)
    {
      selectName = id + selectName;
    }
    OutputMethod out = context.getOutputMethod();
    out.startElement("select");
    out.writeAttribute("name", selectName);
    out.writeAttribute("id", selectName);
    out.writeAttribute("title", yearChoiceTitle);
    out.writeAttribute("onchange", onChangeHandler);
    if (BaseLafRenderer.supportsStyleAttributes(context))
    {
      renderStyleClassAttribute(context, "OraFieldText");
    }

    boolean fNeedEarlierOption = false;
    boolean fNeedLaterOption = false;

    // A range of 30 or more years is cut to a window around the current year; shorter ranges list
    // every year.
    if ((maxYear - minYear) >= _MAX_CHOICE_ITEMS)
    {
      int distanceFromBeginning = currentYear - minYear;
      int distanceFromEnd = maxYear - currentYear;
      boolean fBeginningIsCloser = true;
      int closestDistance = distanceFromBeginning;

      if (distanceFromEnd < distanceFromBeginning)
      {
        closestDistance = distanceFromEnd;
        fBeginningIsCloser = false;
      }

      // Near an end: min 1 and current 10 give distance 9, at most 15, so years 1 to 30 are listed
      // plus a "Later" option for 31.
      if (closestDistance <= _HALF_MAX_CHOICE_ITEMS)
      {
        if (fBeginningIsCloser)
        {
          fNeedLaterOption = true;
          maxYear = minYear + _MAX_CHOICE_ITEMS - 1;
        }
        else
        {
          fNeedEarlierOption = true;
          minYear = maxYear - _MAX_CHOICE_ITEMS + 1;
        }
      }
      else // Closest distance is > _HALF_MAX_CHOICE_ITEMS
      {
        // Current year is located about in the middle, so show one at beginning
        // and one at end.
        fNeedEarlierOption = true;
        fNeedLaterOption = true;
        // In the middle: min 1, max 3000 and current 1445 give years 1431 to 1459, with "Earlier"
        // pointing at 1430 and "Later" at 1460.
        minYear = currentYear - _HALF_MAX_CHOICE_ITEMS + 1;
        maxYear = currentYear + _HALF_MAX_CHOICE_ITEMS - 1;
      }
    }

    // Render the 'Earlier' option first
    if (fNeedEarlierOption)
    {
      // The "Earlier" option selects the year just before the window and is labelled with the
      // CALENDAR_DIALOG_EARLIER pattern filled with minYear.
      _writeYearOption(context, out, calendar, minYear - 1, currentYear,
                       _getBeforeFormat(context).format(new String[]{
        String.valueOf(minYear)}), viewType);
    }

    // Render the year list.
    for (int y = minYear; y <= maxYear; y++)
    {
      _writeYearOption(context, out, calendar, y, currentYear, String.valueOf(y), viewType);
    }

    // Render the 'Later' option
    if (fNeedLaterOption)
    {
      _writeYearOption(context, out, calendar, maxYear + 1, currentYear,
                       _getAfterFormat(context).format(new String[]{String.valueOf(maxYear)}), viewType);
    }

    out.endElement("select");

    if (HiddenLabelUtils.supportsHiddenLabels(context))
    {
      HiddenLabelUtils.outputHiddenLabel(context, selectName, yearChoiceTitle);
    }
  }

  /**
   * Moves the shared calendar to yearToRender and uses its milliseconds as the option value, so
   * the month, day and midnight set by the caller carry over to every option.
   */
  private void _writeYearOption(
    RenderingContext context,
    OutputMethod      out,
    Calendar          calendar,
    int               yearToRender,
    int               currentYear,
    String            optionText,
    String            viewType
    ) throws IOException
  {
    out.startElement("option");

    if (currentYear == yearToRender)
    {
      out.writeAttribute("selected", Boolean.TRUE);
    }

    calendar.set(Calendar.YEAR, yearToRender);

    out.writeAttribute("value",
                       String.valueOf(calendar.getTime().getTime()));
    if(viewType.equals("gregorian")){
      _renderGregorianMonthOrYear(context, calendar.getTimeInMillis(), "year");
    }
    else
      out.writeText(optionText);
    out.endElement("option");
  }

  // Renders the month name and year name, as choices if
  // the range spans more than one month.
  private void _renderMonthAndYear(
    RenderingContext       context,
    long                started,
    long                ended,
    Calendar             calendar,
    DateFormatSymbols symbols,
    String                baseURL,
    String                id,
    boolean               fullDHTML,
    String                VIEW
    ) throws IOException
  {
    // The URL ends up inside a quoted JavaScript string in onchange, so it is URL-encoded and then
    // JavaScript-escaped.
    baseURL = _escapeJSURL(context, baseURL);
    Calendar beginningCalendar = _getCalendar(context, started);
    Calendar endCalendar = _getCalendar(context, ended);

    int startYear = beginningCalendar.get(Calendar.YEAR);
    int endYear = endCalendar.get(Calendar.YEAR);

    OutputMethod out = context.getOutputMethod();
    int month;
    int year;
    String[] monthLabels;
    int startMonth;
    int endMonth;
    boolean fOneYear;
    boolean fOneMonth;

    month = calendar.get(Calendar.MONTH);
    year = calendar.get(Calendar.YEAR);
    monthLabels = symbols.getMonths();
    fOneYear = (startYear == endYear);
    startMonth = beginningCalendar.get(Calendar.MONTH);
    endMonth = endCalendar.get(Calendar.MONTH);
    // A range inside one month shows a plain title; otherwise month and year lists are rendered.
    fOneMonth = (fOneYear && (startMonth == endMonth));

    if (!fOneMonth)
    {
      String onChangeHandler = _getChangeHandler(baseURL, fullDHTML);
      // Allocate one calendar to be used for the month/year labels.
      // Any pieces which are not set should be zero'd out.  We won't
      // maintain midnight or first-of-month throughout.
      Calendar tmpCal = _getCalendar(context);

      _zeroOutTime(tmpCal);
      tmpCal.set(Calendar.YEAR, year);

      // Render the month choices
      int curMinMonth = (year == startYear)
                        ? startMonth : calendar.getActualMinimum(Calendar.
                                                                 MONTH);
      int curMaxMonth = (year == endYear)
                        ? endMonth : calendar.getActualMaximum(Calendar.MONTH);
      // Day 15 exists in every month, so stepping MONTH in _renderMonthChoice keeps each option
      // inside its own month.
      tmpCal.set(Calendar.DAY_OF_MONTH, 15);
      // Render the month choice
      _renderMonthChoice(context, monthLabels, tmpCal, month, curMinMonth,
                         curMaxMonth, 0, onChangeHandler, id, VIEW);

      // Put out a non-breaking space between month and year
      out.writeText('\u00a0');

      // Render the year integer
      if (fOneYear)
      {
        out.writeText(String.valueOf(year));
      }
      else

      // Render the year options - make sure the selected year is in
      // the list.
      {
        // Each year option then points at the first day of the displayed month in that year.
        _zeroOutTime(tmpCal);
        tmpCal.set(Calendar.MONTH, month);
        tmpCal.set(Calendar.DAY_OF_MONTH, 1);
        _renderYearChoice(context, tmpCal, year, startYear, endYear,
                          onChangeHandler, id, VIEW);
      }
    }
    else
    {
      // no choice, so eliminate the (unnecessary) JavaScript calls
      FastMessageFormat format = _getTitleFormat(context);
      String monthName = monthLabels[month];
      String k = String.valueOf(year);

      // The title pattern is filled with the month name and the year.
      out.writeText(format.format(new String[]{ monthName, k}));
    }
  }

  // Renders the month name and year name without scripting, followed
  // by the navigation parameters as form values and a submit button.
  private void _renderMonthAndYearNoScripting(
    RenderingContext       context,
    long                started,
    long                ended,
    Calendar             calendar,
    DateFormatSymbols symbols,
    String[]              parameterPairs,
    String                VIEW
  ) throws IOException
  {
    Calendar beginningCalendar = _getCalendar(context, started);
    Calendar endCalendar = _getCalendar(context, ended);

    int startYear = beginningCalendar.get(Calendar.YEAR);
    int endYear = endCalendar.get(Calendar.YEAR);

    OutputMethod out = context.getOutputMethod();
    int month;
    int year;
    String[] monthLabels;
    int startMonth;
    int endMonth;
    boolean fOneYear;
    boolean fOneMonth;

    month = calendar.get(Calendar.MONTH);
    year = calendar.get(Calendar.YEAR);
    monthLabels = symbols.getMonths();
    fOneYear = (startYear == endYear);
    startMonth = beginningCalendar.get(Calendar.MONTH);
    endMonth = endCalendar.get(Calendar.MONTH);
    fOneMonth = (fOneYear && (startMonth == endMonth));
    if (!fOneMonth)
    {
      // Here the month bounds depend on whether the range spans one year, not on which year is
      // displayed.
      int curMinMonth = (fOneYear)
                        ? startMonth : calendar.getActualMinimum(Calendar.MONTH);
      int curMaxMonth = (fOneYear)
                        ? endMonth : calendar.getActualMaximum(Calendar.MONTH);
      // Render the month option list.
      Calendar tmpCal = _getCalendar(context);

      _zeroOutTime(tmpCal);
      tmpCal.set(Calendar.YEAR, year);
      tmpCal.set(Calendar.MONTH, 0);
      tmpCal.set(Calendar.DATE, 1);

      // Month option values here are measured from midnight on the first of January of the
      // displayed year.
      long timeStringOffset = tmpCal.getTime().getTime();

      tmpCal.set(Calendar.DATE, 15);
      // Render the month choice

      _renderMonthChoice(context, monthLabels, tmpCal, month, curMinMonth,
                        curMaxMonth, timeStringOffset, null, null, VIEW);

      // Year option values in this path point at the first of January of each year.
      _zeroOutTime(tmpCal);
      tmpCal.set(Calendar.MONTH, 0);
      tmpCal.set(Calendar.DATE, 1);

      // Render the year integer

      if (fOneYear)
      {
        tmpCal.set(Calendar.YEAR, year);

        String timeString = String.valueOf(tmpCal.getTime().getTime());
        // A single-year range still submits a "year" value, as a hidden field next to the plain
        // year text.
        new FormValueBean("year", timeString).render(context);
        out.writeText(String.valueOf(year));
      }
      else

      // Render the year option list - make sure the selected year is in
      // the list.
      {
        _renderYearChoice(context, tmpCal, year, startYear, endYear, null, null, VIEW);
      }
    }
    else
    {
      // no choice, so eliminate the (unnecessary) JavaScript calls
      FastMessageFormat format = _getTitleFormat(context);
      String monthName = monthLabels[month];
      String k = String.valueOf(year);

      out.writeText(format.format(new String[]{ monthName, k}));
    }

    // Render values.
    for (int i = 0; i < parameterPairs.length; i += 2)
    {
      FormValueBean value =
        new FormValueBean(parameterPairs[i], parameterPairs[i + 1]);
      value.render(context);
    }

    // Render button.
    SubmitButtonBean button = new SubmitButtonBean();
    // Text and access key both come from GO_BUTTON_TEXT; the boolean picks the access-key part.
    LafTranslatedBoundValue tr = new LafTranslatedBoundValue("GO_BUTTON_TEXT");
    AccessKeyBoundValue translatedText = new AccessKeyBoundValue(tr,
                                                                 false);
    AccessKeyBoundValue translatedAccessKey = new AccessKeyBoundValue(tr,
                                                                      true);

    button.setAttributeValue(UIConstants.TEXT_ATTR, translatedText);
    button.setAttributeValue(UIConstants.ACCESS_KEY_ATTR, translatedAccessKey);
    button.render(context);
  }

  /**
   * Convenience function for getting dates via attribues.
   */
  private static long _getTimeAttr(
    RenderingContext context,
    UINode      node,
    AttributeKey      key,
    long              defaultValue
    )
  {
    Object o = node.getAttributeValue(context, key);

    // Accepts a Date, Calendar, Number of milliseconds or String; null and other types give
    // defaultValue. A String goes through the Date(String) constructor, whose
    // IllegalArgumentException for unparsable text is not caught here.
    if (o == null)
      return defaultValue;
    else if (o instanceof Date)
      return ((Date)o).getTime();
    else if (o instanceof Calendar)
      return ((Calendar)o).getTime().getTime();
    else if (o instanceof Number)
      return ((Number)o).longValue();
    else if (o instanceof String)
      return (new Date((String)o)).getTime();
    else
      return defaultValue;
  }

  /**
   * Same conversion as _getTimeAttr but returns a Date, and an unparsable String, null or any
   * other type yields defaultValue.
   */
  static Date __getTimeAttrDate(
    RenderingContext    context,
    UINode           node,
    AttributeKey  key,
    Date          defaultValue)
  {
    Object o = node.getAttributeValue(context, key);
    if (o instanceof Date)
      return (Date)o;
    else if (o instanceof Number)
      return new Date(((Number)o).longValue());
    else if (o instanceof Calendar)
      return ((Calendar)o).getTime();
    else if (o instanceof String)
      try { return new Date((String)o); }
      catch (IllegalArgumentException exc) { }
    return defaultValue;
  }

  /**
   * Returns a Calendar instance with the current locale and timezone set.
   */
  private static Calendar _getCalendar(RenderingContext context)
  {
    // Get the locale and timezone from the context, and create the calendar

    LocaleContext localeC = context.getLocaleContext();

    // The locale context's calendar setting must yield a HijrahCalendar, or the cast throws
    // ClassCastException.
    HijrahCalendar calendar = (HijrahCalendar)Calendar.getInstance(localeC.getTimeZone(), localeC.getLocale(),
                                    localeC.getCalendar());

    Deviation deviation = (Deviation)context.getConfiguration().getProperty(Configuration.DEVIATION);

    // A Deviation set in the configuration is applied to each calendar made here.
    if(deviation != null)
      calendar.setDeviation(deviation);
    return calendar;
  }

  /**
   * Returns a Calendar instance with the current locale and timezone set,
   * at midnight of the day of the given time.
   */
  private static Calendar _getCalendar(
    RenderingContext context,
    long              time)
  {
    Calendar calendar = _getCalendar(context);
    calendar.setTime(new Date(time));
    // Day cell times and option values start from these midnight instants.
    _zeroOutTime(calendar);
    return calendar;
  }

  /**
   * Sets all the time fields of the given Calendar to zero.  Should not
   * effect the locale or timezone.
   */
  private static void _zeroOutTime(Calendar calendar)
  {
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
  }

  private static long _getMinTime(
    RenderingContext context,
    UINode      node)
  {
    return _getTimeAttr(context, node, UIConstants.MIN_VALUE_ATTR,
                 _MIN_TIME);
  }

  private static long _getMaxTime(
    RenderingContext context,
    UINode      node)
  {
    return _getTimeAttr(context, node, UIConstants.MAX_VALUE_ATTR,
                 _MAX_TIME);
  }

  private static Calendar _getDisplayedCalendar(
    RenderingContext context,
    UINode      node,
    long              minTime,
    long              maxTime,
    long              time)
  {
    // Midnight of day 1 of the displayed month, which renderContent uses for the title and the day
    // grid.
    Calendar calendar =
      _getCalendar(context, _getDisplayedTime(context, node,
                                              minTime, maxTime, time));

    calendar.set(Calendar.DAY_OF_MONTH, 1);

    return calendar;
  }

  private static long _getDisplayedTime(
    RenderingContext context,
    UINode      node,
    long              minTime,
    long              maxTime,
    long              time)
  {
    // The scrolled time, defaulting to the selected time, is clamped, so navigation never goes
    // past the months holding minTime and maxTime.
    time = _getBoundedTime(
      _getTimeAttr(context, node, UIConstants.SCROLLED_VALUE_ATTR, time),
      minTime, maxTime);

    return time;
  }

  private static long _getSelectedTime(
    RenderingContext context,
    UINode      node,
    long              minTime,
    long              maxTime)
  {
    return _getBoundedTime(
      _getTimeAttr(context, node, UIConstants.VALUE_ATTR,
                    System.currentTimeMillis()),
      minTime, maxTime);
  }

  /**
   * Example: with min 100 and max 200, 50 gives 100, 250 gives 200 and 150 stays.
   */
  private static long _getBoundedTime(
    long time,
    long minTime,
    long maxTime)
  {
    if (time < minTime)
      time = minTime;
    else if (time > maxTime)
      time = maxTime;

    return time;
  }

  private FastMessageFormat _getTitleFormat(RenderingContext context)
  {
    return _getMessageFormat(context,
                             "CALENDAR_TITLE_FORMAT",
                             _TITLE_FORMAT_KEY);
  }

  private FastMessageFormat _getBeforeFormat(RenderingContext context)
  {
    return _getMessageFormat(context,
                             "CALENDAR_DIALOG_EARLIER",
                             _BEFORE_FORMAT_KEY);
  }

  private FastMessageFormat _getAfterFormat(RenderingContext context)
  {
    return _getMessageFormat(context,
                             "CALENDAR_DIALOG_LATER",
                             _AFTER_FORMAT_KEY);
  }

  /**
   * Each format is built once per rendering and kept as a rendering property under its key object;
   * later calls in the same rendering reuse it.
   */
  private FastMessageFormat _getMessageFormat(
    RenderingContext context,
    String            key,
    Object            renderKey)
  {
    // Cache the format as a rendering property.

    FastMessageFormat format =
      (FastMessageFormat)BaseLafRenderer.getRenderingProperty(context,
                                                            renderKey);

    if (format == null)
    {
      format = new FastMessageFormat(getTranslatedString(context, key));
      BaseLafRenderer.setRenderingProperty(context, renderKey, format);
    }

    return format;
  }

  private static DateFormatSymbols _getDateFormatSymbols(
    RenderingContext context)
  {
    // Cached the same way as the message formats, under _DATE_SYMBOLS_KEY.
    DateFormatSymbols symbols =
      (DateFormatSymbols)BaseLafRenderer.getRenderingProperty(context,
                                                            _DATE_SYMBOLS_KEY);

    if (symbols == null)
    {
      // Be sure to take the calendar into account
      SimpleDateFormat format =
        new SimpleDateFormat(context.getLocaleContext().getLocale());
      format.setCalendar(_getCalendar(context));

      symbols = format.getDateFormatSymbols();

      BaseLafRenderer.setRenderingProperty(context, _DATE_SYMBOLS_KEY, symbols);
    }

    return symbols;
  }

  private static int _getActualMinimumDayOfMonth(Calendar calendar)
  {
    return calendar.getActualMinimum(Calendar.DAY_OF_MONTH);
  }

  private static int _getActualMaximumDayOfMonth(Calendar calendar)
  {
    return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
  }



  /**
   * Encode the URL, along with escaping content for JavaScript
   */
  private static String _escapeJSURL(
    RenderingContext context,
    String            url
    )
  {
    url = BaseLafRenderer.encodeURL(context, url);

    // Also encode the URL using the output encoding before
    // escaping it for JavaScript.
    String outputEncoding = BaseLafUtils.getOutputEncoding(context);
    // If this step fails the error is logged, and the URL from the first encoding step is escaped
    // and returned.
    try
    {
       url = EncoderUtils.encodeURL(url, outputEncoding, false);
    }
    catch (Exception e)
    { 
      context.getErrorLog().log("Unable to encode URL '" + url + "' using encoding '" + outputEncoding + "'",
                                e, 1);                                
    }    
  
    return XhtmlLafUtils.escapeJS(url);
  }

  // Returns true if the browser supports "inline" calendars.
  private static boolean _isInlineSupported(RenderingContext context)
  {
    // Inline needs partial rendering and is refused in screen reader mode, in which case
    // renderContent writes nothing.
    return (supportsPartialRendering(context) &&
            !AccessibilityMode.isScreenReaderMode(context.getConfiguration()));
  }

  // Returns the calendar styles, depending on whether the picker
  // is rendered inline or in a dialog.
  private static CalendarStyles _getCalendarStyles(
    RenderingContext context,
    UINode            node)
  {
    return _getCalendarStyles(isInline(context, node));
  }

  // Returns the calendar styles, depending on whether the picker
  // is rendered inline or in a dialog.
  private static CalendarStyles _getCalendarStyles(
    boolean isInline)
  {
    return isInline ? _INLINE_STYLES : _DIALOG_STYLES;
  }

  // Holder for calendar styles.
  private static final class CalendarStyles
  {
    /**
     * Holds one style class per calendar part; the renderer uses two fixed instances, one inline
     * and one for dialogs.
     */
    public CalendarStyles(
      String NAV_STYLE,
      String TITLE_STYLE,
      String HEADER_STYLE,
      String DISABLED_STYLE,
      String ENABLED_STYLE,
      String SELECTED_STYLE,
      String CONTENT_STYLE)
    {
      this.NAV_STYLE = NAV_STYLE;
      this.TITLE_STYLE = TITLE_STYLE;
      this.HEADER_STYLE = HEADER_STYLE;
      this.DISABLED_STYLE = DISABLED_STYLE;
      this.ENABLED_STYLE = ENABLED_STYLE;
      this.SELECTED_STYLE = SELECTED_STYLE;
      this.CONTENT_STYLE = CONTENT_STYLE;
    }

    public final String NAV_STYLE;
    public final String HEADER_STYLE;
    public final String TITLE_STYLE;
    public final String DISABLED_STYLE;
    public final String ENABLED_STYLE;
    public final String SELECTED_STYLE;
    public final String CONTENT_STYLE;
  }

  // Style classes for the calendar (when rendered inline)
  private static final CalendarStyles _INLINE_STYLES =
    new CalendarStyles("OraInlineCalendarNav",
                       "OraInlineCalendarTitle",
                       "OraInlineCalendarHeader",
                       "OraInlineCalendarDisabled",
                       "OraInlineCalendarEnabled",
                       "OraInlineCalendarSelected",
                       "OraInlineCalendarContent");

  // Style classes for the calendar (when rendered as a dialog).
  private static final CalendarStyles _DIALOG_STYLES =
    new CalendarStyles("OraCalendarNav",
                       "OraCalendarTitle",
                       "OraCalendarHeader",
                       "OraCalendarDisabled",
                       "OraCalendarEnabled",
                       "OraCalendarSelected",
                       "OraCalendarContent");

  // The maximum number of choices to have in the year list.
  // If you have _MAX_CHOICE_ITEMS item and you select the first one you will
  // see _MAX_CHOICE_ITEMS item - 2 Years + "Earlier" option + "Later" option.
  private static final int _MAX_CHOICE_ITEMS = 30;

  // _MAX_CHOICE_ITEMS/2
  private static final int _HALF_MAX_CHOICE_ITEMS = _MAX_CHOICE_ITEMS/2;

  // The number of milliseconds per day
  private static final int _MILLIS_IN_DAY  =  86400000;

  // The value to return if we want to disable a date.
  private static final int _NO_VALUE = -1;

  // The absolute minimum date (first day of year 1)
  private static final long _MIN_TIME =
    ((new HijrahCalendar(1,0,1)).getTime()).getTime();

  // The absolute maximum date (first day of year 3000)
  private static final long _MAX_TIME =
    ((new HijrahCalendar(3000,0,1)).getTime()).getTime();

  // The key used to store date symbols information on the current
  // rendering
  private static final Object _DATE_SYMBOLS_KEY = new Object();

  // The key used to store the title format on the current rendering
  private static final Object _TITLE_FORMAT_KEY = new Object();

  // The key used to store the "earlier" format on the current rendering
  private static final Object _BEFORE_FORMAT_KEY = new Object();

  // The key used to store the "later" format on the current rendering
  private static final Object _AFTER_FORMAT_KEY = new Object();

  // The key used to store state about whether the current calendar
  // will be rendered inline in the given input tag.
  private static final Object _INLINE_KEY = new Object();

  // Constants for calendar parameters

  public static final String ENC_PARAM = "enc";
  /**
   * Query parameter names; configName, contextURI, tzOffset, tzId and loc match the literals
   * written by _createNavURLParams.
   */
  public static final String CONFIG_NAME_PARAM = "configName";
  public static final String CONTEXT_URI_PARAM = "contextURI";
  public static final String TZ_OFFSET_PARAM = "tzOffset";
  public static final String TZ_ID_PARAM = "tzId";
  public static final String MIN_VALUE_PARAM = "minValue";
  public static final String MAX_VALUE_PARAM = "maxValue";
  public static final String LOC_PARAM = "loc";

  /**
   * scrolledValue carries the month to show after a previous/next click, month and year end the
   * list names, and view selects the label set.
   */
  public static final String SCROLLED_VALUE_PARAM = "scrolledValue";
  public static final String MONTH_PARAM = "month";
  public static final String YEAR_PARAM = "year";
  public static final String CAL_VIEW_PARAM = "view";

  private static final String _HIJRAH_CALENDAR_LIB = "HijrahCalendar";

  static
  {
    // At class load a scriptlet named by _HIJRAH_CALENDAR_LIB is registered, with null for its
    // other two arguments.
    new AliasedScriptlet(_HIJRAH_CALENDAR_LIB, null, null).registerSelf();
  }
}
