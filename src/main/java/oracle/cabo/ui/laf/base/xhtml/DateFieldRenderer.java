/*
 * Builds a date field from the list-of-values field of its superclass by swapping in a formatted
 * value for the text field and a link for the icon. The link's destination and onclick are two
 * instances of PickerDestinationBoundValue, evaluated on every rendering. Each yields either the
 * field's own destination or a generic-entry URL carrying the field's ID, value, limits and locale
 * settings; the onclick variant wraps that URL in an openWindow() call. prerender requests the
 * openWindow() library so that the function the onclick script calls is on the page.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import java.text.DateFormat;

import java.util.Date;

import oracle.apps.fnd.i18n.common.util.Calendar;
import oracle.apps.fnd.i18n.common.util.HijrahCalendar;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.share.url.EncoderUtils;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.composite.RootAttributeBoundValue;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.jsps.GenericEntry;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.LafTranslatedBoundValue;
import oracle.cabo.ui.validate.DateValidater;
import oracle.cabo.ui.validate.Formatter;

/**
 * Renders a date field: a text field for the date and a link to the date
 * picker, the destination of the field, which shows a calendar (see
 * CalendarRenderer) whose days go back with the chosen date.  The text of
 * the link is the translation of DATE_BUTTON_TEXT.  The text field shows
 * the field's date as its onSubmitValidater formats it, if that is a
 * Formatter, and in the short date style of the locale otherwise, so that
 * the text posted back parses.  A field without a
 * destination links to the calendar dialog, the entry "cd" of GenericEntry,
 * or, if its locale context asks for the Hijrah calendar, the Hijrah
 * calendar dialog "hcd" (see HijrahCalendarRenderer), opened at the month of
 * the field's value; where scripts run, the link opens the dialog in a
 * window of its own, which hands the chosen date back with _selectDate().
 */
public class DateFieldRenderer extends LovFieldRenderer
{
  /**
   * Asks for the script library that opens the dialog's window.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void prerender(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // The library is requested only when scripting is supported, matching the onclick bound value,
    // which yields null without scripting.
    if (supportsScripting(context))
      XhtmlLafUtils.addLib(context, "openWindow()");
    super.prerender(context, node);
  }

  /**
   * Creates the text field, showing the formatted date.
   */
  @Override
  protected MutableUINode createTextField()
  {
    MutableUINode textField = super.createTextField();
    // The value is bound, so it is recomputed from the field's value and formatted on every
    // rendering.
    textField.setAttributeValue(VALUE_ATTR, _FORMATTED_VALUE);
    return textField;
  }

  /**
   * Creates the link to the date picker.
   */
  @Override
  protected MutableUINode createIconUINode()
  {
    MutableUINode link = new MarlinBean("link");
    link.setAttributeValue(DESTINATION_ATTR, _PICKER_DESTINATION);
    // Destination and onclick come from the same class with different flags; when the field has
    // its own destination the onclick is null, so the link simply follows it.
    link.setAttributeValue(ON_CLICK_ATTR, _PICKER_ON_CLICK);
    link.setAttributeValue(TEXT_ATTR,
                           new LafTranslatedBoundValue("DATE_BUTTON_TEXT"));
    link.setAttributeValue(SHORT_DESC_ATTR,
                           RootAttributeBoundValue.getBoundValue(SHORT_DESC_ATTR));
    return link;
  }

  /**
   * The destination of the picker link: that of the field, or else the URL
   * of the calendar dialog, or of the Hijrah calendar dialog for the Hijrah
   * calendar, with the field's ID, value and limits and the page's locale,
   * time zone, calendar type, character set and configuration; or, as the
   * onclick handler of the link, the script that opens a window on the
   * dialog, if scripts run and the field has no destination.
   */
  private static final class PickerDestinationBoundValue implements BoundValue
  {
    /**
     * onClick picks the result: false yields the URL used as the link's destination, true yields
     * the script used as its onclick.
     */
    PickerDestinationBoundValue(boolean onClick)
    {
      _onClick = onClick;
    }

    public Object getValue(RenderingContext context)
    {
      Object destination = _DESTINATION.getValue(context);
      // A field destination overrides the dialog: the destination variant returns it, and the
      // onclick variant returns null.
      if (destination != null)
        return _onClick ? null : destination;

      LocaleContext localeContext = context.getLocaleContext();
      // The calendar instance is used only to choose between the Hijrah dialog "hcd" and the
      // standard dialog "cd".
      Calendar calendar = Calendar.getInstance(localeContext.getTimeZone(),
                                               localeContext.getLocale(),
                                               localeContext.getCalendar());
      RenderingContext fieldContext = context.getParentContext();
      // Without a parent context, or for the onclick variant without scripting, no value is
      // produced.
      if ((fieldContext == null) || (_onClick && !supportsScripting(context)))
        return null;

      UINode field = fieldContext.getAncestorNode(0);
      Object source = field.getAttributeValue(fieldContext, ID_ATTR);
      if (source == null)
        source = field.getAttributeValue(fieldContext, NAME_ATTR);

      // With no date value the current time is used, so the time zone offset is the one in effect
      // now, not at the field's date.
      String value = _getTime(fieldContext, field, VALUE_ATTR);
      long time = (value == null) ? System.currentTimeMillis()
                                  : Long.parseLong(value);
      String[] parameters = new String[]
      {
        "calType",    String.valueOf(localeContext.getCalendar()),
        "source",     (source == null) ? null : source.toString(),
        "value",      value,
        "minValue",   _getTime(fieldContext, field, MIN_VALUE_ATTR),
        "maxValue",   _getTime(fieldContext, field, MAX_VALUE_ATTR),
        "loc",        localeContext.getIANALocaleString(),
        "tzOffset",   String.valueOf(
                        localeContext.getTimeZone().getOffset(time) / 60000),
        "enc",        BaseLafUtils.getOutputEncoding(context),
        "configName", context.getConfiguration().getName(),
      };
      // Only the odd indexes, which hold the values, are encoded; names stay as written and null
      // values stay null.
      for (int i = 1; i < parameters.length; i += 2)
      {
        if (parameters[i] != null)
          parameters[i] = EncoderUtils.encodeUIXQueryParameter(parameters[i]);
      }

      StringBuffer url = new StringBuffer();
      EncoderUtils.appendURLArguments(
        url, GenericEntry.getGenericEntryURL(
               context, (calendar instanceof HijrahCalendar) ? "hcd" : "cd",
               false),
        parameters);
      if (!_onClick)
        return url.toString();

      // The URL is escaped for a single-quoted JavaScript string, and the trailing "return false;"
      // keeps the link from also following its href.
      return "openWindow(window,'" + XhtmlLafUtils.escapeJS(url.toString()) +
             "','calendar',{width:350,height:350,resizable:'yes'},true);" +
             "return false;";
    }

    // Returns a date attribute of the field in milliseconds, or null
    private static String _getTime(
      RenderingContext fieldContext,
      UINode           field,
      AttributeKey     key)
    {
      // A Number is taken as milliseconds already; any other type, including a String or null,
      // makes the parameter null.
      Object value = field.getAttributeValue(fieldContext, key);
      if (value instanceof Date)
        return String.valueOf(((Date)value).getTime());
      if (value instanceof Number)
        return String.valueOf(((Number)value).longValue());
      return null;
    }

    private final boolean _onClick;
  }

  // The field's value, a Date (or milliseconds) formatted
  private static final BoundValue _FORMATTED_VALUE = new BoundValue()
  {
    public Object getValue(RenderingContext context)
    {
      // Numbers are treated as milliseconds since the epoch, so a value of 0 formats as the epoch
      // date.
      Object value =
        RootAttributeBoundValue.getBoundValue(VALUE_ATTR).getValue(context);
      if (value instanceof Number)
        value = new Date(((Number)value).longValue());
      // Values that are neither a Date nor a Number, including null and text the user typed, are
      // shown as they are.
      if (!(value instanceof Date))
        return value;

      Object formatter = RootAttributeBoundValue.getBoundValue(
                           ON_SUBMIT_VALIDATER_ATTR).getValue(context);
      // Only a validater that is also a Formatter is used, so the text appears in the format that
      // validater parses back on submission.
      if (!(formatter instanceof Formatter))
        formatter = _DEFAULT_FORMATTER;
      return ((Formatter)formatter).formatObject(value,
                                                 context.getLocaleContext());
    }
  };

  /**
   * The fallback formats dates in the locale's short date style.
   */
  private static final Formatter _DEFAULT_FORMATTER =
    new DateValidater(-1, DateFormat.SHORT);

  /**
   * Bound to the destination attribute of the root node, not of the link.
   */
  private static final BoundValue _DESTINATION =
    RootAttributeBoundValue.getBoundValue(DESTINATION_ATTR);

  private static final BoundValue _PICKER_DESTINATION =
    new PickerDestinationBoundValue(false);

  private static final BoundValue _PICKER_ON_CLICK =
    new PickerDestinationBoundValue(true);
}
