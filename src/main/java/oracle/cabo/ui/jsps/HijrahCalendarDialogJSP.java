/*
 * Builds and renders the calendar popup page for the Hijrah calendar. Request parameters set the
 * locale, time zone offset and calendar type. The page is a node tree made of a calendar bean, a
 * spacer, a view list that switches between Hijrah and Gregorian, and a Cancel button. The agent
 * decides two things. Desktop agents get row layouts instead of flow layouts. Agents that can open
 * multiple windows get a single form whose Cancel runs imported script; all others get two forms
 * posting to generic entry points, with the return URI checked by _isSafeURI. The private helpers
 * build the view list's onchange script, encode and escape its parameters, and look up translated
 * labels.
 */
package oracle.cabo.ui.jsps;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.SimpleTimeZone;

import javax.servlet.ServletRequest;

import oracle.bali.share.nls.LocaleUtils;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.nls.MutableLocaleContext;
import oracle.cabo.share.url.EncoderUtils;
import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BodyBean;
import oracle.cabo.ui.beans.DocumentBean;
import oracle.cabo.ui.beans.HeadBean;
import oracle.cabo.ui.beans.ImportScriptBean;
import oracle.cabo.ui.beans.form.FormBean;
import oracle.cabo.ui.beans.form.ListBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.data.bind.AccessKeyBoundValue;
import oracle.cabo.ui.laf.base.LafTranslatedBoundValue;

/**
 * Renders the Hijrah calendar dialog.
 */
class HijrahCalendarDialogJSP
{
  /**
   * Reads everything from the request of the given context and writes the page through
   * document.render as its very last step, so every attribute must be set before that call.
   */
  public static void service(
    ServletRenderingContext context
    ) throws IOException
  {

    ServletRequest request = context.getServletRequest();

    String localeName = request.getParameter("loc");
    // An absent loc parameter is passed to LocaleUtils as null; the resulting locale context is
    // changed below and is installed on the rendering context only afterwards.
    MutableLocaleContext localeContext =
      new MutableLocaleContext(LocaleUtils.getLocaleForIANAString(localeName));

    // add a timezone offset to the calendar
    String tz = request.getParameter("tzOffset");
    if (tz != null)
    {
      try
      {
        // The offset is in minutes and is converted to milliseconds, so 180 becomes 180 * 60 *
        // 1000 = 10,800,000; a non-numeric value skips the time zone entirely.
        int offset = Integer.parseInt(tz);
        localeContext.setTimeZone(new SimpleTimeZone((offset * 60 * 1000), ""));
      }
      catch(NumberFormatException nfe)
      {
        // we can continue to function without the time zone offset
      }
    }

    // set the calendar according to parameter passed.
    String calType = request.getParameter("calType");
    if(calType != null)
    {
      localeContext.setCalendar(Integer.parseInt(calType));
    }

    // This must run before getTranslatedString, which reads the locale context back from the
    // rendering context to look up the option labels.
    context.setLocaleContext(localeContext);

    DocumentBean document = new DocumentBean();
    FormBean form = new FormBean("a");

// ------ Present the user with the same calendar as we just showed on the previous page -----

    MutableUINode calendarLayout;

    // Determine if we're in compatibility mode
    boolean compatibilityMode =
      (context.getAgent().getAgentType() == Agent.TYPE_DESKTOP);


    // Desktop agents get RowLayoutBean containers with the calendar aligned to the end, and every
    // other agent gets FlowLayoutBean; the same choice is repeated for the spacer row and the
    // button row.
    if (compatibilityMode)
    {
      calendarLayout = new RowLayoutBean();
      calendarLayout.setAttributeValue(
        UIConstants.H_ALIGN_ATTR,
        "end");
    }
    else
    {
      calendarLayout = new FlowLayoutBean();
    }

    // Add a marlin bean for editing the calendar.
    BaseMutableUINode marlin = HijrahCalendarUtils.createCalendar(context);
    CellFormatBean marlinFormat = new CellFormatBean();
    // The calendar cell spans two columns, the same count as the two cells (view list and Cancel)
    // added to the button row below.
    marlinFormat.setColumnSpan(2);
    marlinFormat.addIndexedChild(marlin);
    calendarLayout.addIndexedChild(marlinFormat);

    // set a destination on the marlin so that when clicked on it posts the page to the generic entry
    // point and lets the hcd entry "render it"
    String hcdDestination = GenericEntry.getGenericEntryURL(context, "hcd");
    // In the slow-dialog path this destination is replaced by the return URI whenever one is
    // available.
    marlin.setAttributeValue(UIConstants.DESTINATION_ATTR, hcdDestination);


// ------ Spacer -------

    // Create the layout for the spacer in which we'll hold space between buttons and the
    // rest of the dialog
    MutableUINode spacerLayout;
    if (compatibilityMode)
    {
      spacerLayout = new RowLayoutBean();
    }
    else
    {
      spacerLayout = new FlowLayoutBean();
    }

    // A SpacerBean built with 1 and 8 keeps the button row apart from the calendar.
    spacerLayout.addIndexedChild(new SpacerBean(
      1,
      8));

// ------ Create the view list and the Cancel button --------

    MutableUINode okCancelLayout;
    if (compatibilityMode)
    {
      okCancelLayout = new RowLayoutBean();
    }
    else
    {
      okCancelLayout = new FlowLayoutBean();
    }

   String view = request.getParameter("view");
   // The raw view parameter, possibly null, is copied onto the calendar and also used as the
   // list's selected value, so the list opens on the current view.
   marlin.setAttributeValue("view", view);
    CellFormatBean viewFormat = new CellFormatBean();

    // create the view combo box
    ListBean viewList = new ListBean();
    viewList.setSize(1);
    viewList.setSelectedValue(view);
    // Changing the list runs script that reloads the hcd entry with the current request
    // parameters; _createDestination builds it.
    viewList.setOnChange(_createDestination(request, hcdDestination));
    OptionBean hijOption = new OptionBean(
      getTranslatedString(context,
      "HD_HIJRAH_CALENDAR"),
      "hijrah");
    OptionBean greOption = new OptionBean(
      getTranslatedString(context,
      "HD_GREGORIAN_CALENDAR"),
      "gregorian");
    viewList.addIndexedChild(hijOption);
    viewList.addIndexedChild(greOption);

    viewFormat.setHAlign("start");
    viewFormat.addIndexedChild(viewList);
    okCancelLayout.addIndexedChild(viewFormat);

    ButtonBean cancel = new ButtonBean();


    // Set up the access keys
    LafTranslatedBoundValue kMarker =
      new LafTranslatedBoundValue("CANCEL_BUTTON_LABEL");
    // Both bound values wrap one translated label: the false one supplies the button text and the
    // true one the access key, as the two attributes below show.
    AccessKeyBoundValue kText = new AccessKeyBoundValue(kMarker, false);
    AccessKeyBoundValue kAccess = new AccessKeyBoundValue(kMarker, true);

    cancel.setAttributeValue(UIConstants.TEXT_ATTR, kText);
    cancel.setAttributeValue(UIConstants.ACCESS_KEY_ATTR, kAccess);

    // Determine if we're taking the fast route (i.e., closing ourselves) or the slow route
    // (i.e., a destination attribute is necessary)
    Object multipleWindows = context.getAgent().getCapability(Agent.CAP_MULTIPLE_WINDOWS);
    // Only an explicit Boolean.TRUE capability counts; null or any other value takes the slow
    // route.
    boolean fastDialog = Boolean.TRUE.equals(multipleWindows);
    // form2 is placed on the page only in the slow route, where it holds the button row.
    BaseMutableUINode form2 = new FormBean("b");
    if (fastDialog)
    {
      cancel.setOnClick("return _doCancel()");
    }
    else
    {
      String uri = request.getParameter("uri");
      // A URI that fails _isSafeURI is dropped and then replaced by the encoder's default URL,
      // exactly as if the parameter were missing.
      if (uri != null && !_isSafeURI(request, uri))
        uri = null;

      if (uri == null)
      {
          URLEncoder encoder = context.getURLEncoder();
          uri = encoder.getDefaultURL();

      }
      // If even the default URL is null, no form gets a destination and the calendar keeps its hcd
      // destination.
      if (uri != null)
      {
        form.setMethod("post");
        String cdDestination = GenericEntry.getGenericEntryURL(
          context,
          "cd",
          false);
        // Form a posts to the cd entry, while form b (holding Cancel) and the calendar's partial
        // page events go to the return URI.
        form.setAttributeValue(
          UIConstants.DESTINATION_ATTR,
          cdDestination);
        // set the dest attr on the cancel button
        form2.setAttributeValue(UIConstants.DESTINATION_ATTR, uri);
        // also set it on the marlin to be used for
        // any partial page events
        // that occur which may cause a selection
        marlin.setAttributeValue(UIConstants.DESTINATION_ATTR, uri);
      }

      // set the destination onto the cancel button
      URLEncoder ue = context.getURLEncoder();

      StringBuffer cancelBuffer =  new StringBuffer();

      String tokField = ue.encodeParameter("tok");
      String eventField = ue.encodeParameter("event");

      String tokValue = request.getParameter("tok");

      // Builds the Cancel URL from the return URI, the encoded tok field with the request's token
      // value, and the encoded event field set to cancel.
      EncoderUtils.appendURLArguments(
        cancelBuffer,
        uri,
        new String[]{ tokField,
                       tokValue,
                       eventField,
                       "cancel"});


      // Set up the rest of the attributes
      cancel.setDestination(cancelBuffer.toString());
      Dictionary nameValues = new Hashtable();
      // Hashtable rejects null values, so tok and uri are added only when present.
      if(tokValue != null)
      {
        nameValues.put("tok", tokValue);
      }
      if(uri != null)
      {
        nameValues.put("uri", uri);
      }

      // add the token and uri params to the marlin on the hcd page
      marlin.setAttributeValue(UIConstants.NAME_VALUES_ATTR, nameValues);

      // add the token and uri params, and the current scrolled value to
      // the component so the initial render will show the scrolled value.
      // scrolledValue = month + year
      String month = request.getParameter("month");
      String year = request.getParameter("year");

      if(month != null && year != null)
      {
        try
        {
          // The two parsed numbers are added, so month 3 and year 1445 give 1448; if either is
          // non-numeric, the scrolled value stays unset.
          Long scroll = new Long(Long.parseLong(month) + Long.parseLong(year));
          marlin.setAttributeValue(UIConstants.SCROLLED_VALUE_ATTR, scroll);
        }
        catch(NumberFormatException nfe)
        {
            // do nothing
        }
      }

    }
    // draw the cancel button
    CellFormatBean cancelFormat = new CellFormatBean();
    cancelFormat.setHAlign("end");
    cancelFormat.addIndexedChild(cancel);
    okCancelLayout.addIndexedChild(cancelFormat);

// ------ Set the body (i.e., the period choice, calendar, and then buttons) ------
    // Create a body and add everything into it
    BaseMutableUINode bodyBean = new BodyBean();
    document.addIndexedChild(bodyBean);

// -------- Add a script, which will supply the helper functions for this entire process ------
    BaseMutableUINode head = new HeadBean();
    head.setAttributeValue(
      UIConstants.TITLE_ATTR,
      context.getLookAndFeel().getTranslatedValue(
        localeContext,
        "CALENDAR_DIALOG_TITLE"));
    if (fastDialog)
    {
      // Fast dialogs import the client functions _doCancel, which the Cancel button's onclick
      // calls, and _selectDate.
      ImportScriptBean importScriptBean = new ImportScriptBean();
      importScriptBean.setNames(new String[] {"_doCancel()",
                                          "_selectDate()"});
      head.addIndexedChild(importScriptBean);

      // Everything goes into the single form a, inside a table layout.
      MutableUINode formLayout = new TableLayoutBean();
      form.addIndexedChild(formLayout);

      // Even if we're running in compatibility mode, we have
      // a table here (basically, a Grid), so everything goes
      // into table cells, and therefore, we don't have to do
      // anything related to compatibility mode
      formLayout.addIndexedChild(calendarLayout);
      formLayout.addIndexedChild(spacerLayout);
      formLayout.addIndexedChild(okCancelLayout);

      // Add the form onto the body
      bodyBean.addIndexedChild(form);
    }
    else
    {
      // Add things into the formLayout
      MutableUINode formLayout = new StackLayoutBean();
      formLayout.addIndexedChild(calendarLayout);
      formLayout.addIndexedChild(spacerLayout);


      form.addIndexedChild(formLayout);
      form2.addIndexedChild(okCancelLayout);

      MutableUINode vBoxLayout = new StackLayoutBean();
      vBoxLayout.addIndexedChild(form);
      vBoxLayout.addIndexedChild(form2);
      bodyBean.addIndexedChild(vBoxLayout);

    }

    // The head, with its title and any imported scripts, is attached as the document's meta
    // container rather than as an indexed child.
    document.setMetaContainer(head);
// ------ Render everything -------

    document.render(context);
  }

  /**
   * Builds the onchange call _changeView(this,'url'). The url is the destination plus every
   * request parameter except _t and view. For destination /hcd and a request holding only loc=ar,
   * the result is _changeView(this,'/hcd?&loc=ar');.
   */
  private static String _createDestination(
      ServletRequest req, 
      String destination){
    
    StringBuffer destBuffer =  new StringBuffer();

    destBuffer.append("_changeView(this,'");
    destBuffer.append(destination);
    if (destination.indexOf('?') != -1)
          destBuffer.append('&');
    else
          destBuffer.append('?');
    
    
    Enumeration parameterNames = req.getParameterNames();
    while(parameterNames.hasMoreElements()){
      String parameter = parameterNames.nextElement().toString();
      if(!parameter.equals("_t") && !parameter.equals("view")){
        // Each name and value is URL-encoded first and then escaped for JavaScript, so it can sit
        // inside the single-quoted literal.
        destBuffer.append("&").append(
          _escapeJS(_encodeURLComponent(req, parameter)));
        destBuffer.append("=").append(
          _escapeJS(_encodeURLComponent(req, req.getParameter(parameter))));
      }
   
    }
    destBuffer.append("');");
     
    return destBuffer.toString();
  }

  /**
   * Return true if the uri is relative to this server, or is an http(s)
   * URL on the server that received the request.
   */
  private static boolean _isSafeURI(ServletRequest req, String uri)
  {
    // Any control character, space or backslash rejects the URI outright.
    for (int i = 0; i < uri.length(); i++)
    {
      char c = uri.charAt(i);
      if (c <= ' ' || c == '\\')
        return false;
    }
    // Protocol-relative URIs such as //host/x are rejected because they name a host.
    if (uri.startsWith("//"))
      return false;
    int colon = uri.indexOf(':');
    // With no colon the URI is a relative path or query and is accepted, for example
    // /app/page?x=1.
    if (colon < 0)
      return true;
    String beforeColon = uri.substring(0, colon);
    // A slash, question mark or hash before the first colon means the colon lies in the path or
    // query, so a/b:c still counts as relative.
    if (beforeColon.indexOf('/') >= 0 || beforeColon.indexOf('?') >= 0 ||
        beforeColon.indexOf('#') >= 0)
      return true;
    String scheme = beforeColon.toLowerCase();
    // Only http and https absolute URLs can pass; any other scheme returns false.
    if (!scheme.equals("http") && !scheme.equals("https"))
      return false;
    String serverName = req.getServerName();
    if (serverName == null)
      return false;
    String prefix = scheme + "://" + serverName.toLowerCase();
    String lower = uri.toLowerCase();
    // The URL must begin with the scheme, then :// and then the request's server name, compared
    // without regard to case.
    if (!lower.startsWith(prefix))
      return false;
    String rest = lower.substring(prefix.length());
    int pathStart = rest.length();
    for (int i = 0; i < rest.length(); i++)
    {
      char c = rest.charAt(i);
      if (c == '/' || c == '?' || c == '#')
      {
        pathStart = i;
        break;
      }
    }
    String port = rest.substring(0, pathStart);
    return port.length() == 0 ||
           (port.charAt(0) == ':' && port.indexOf('@') < 0);
  }

  /**
   * URL-encode a query string name or value using the request's
   * character encoding (UTF-8 if none is set).
   */
  private static String _encodeURLComponent(ServletRequest req, String text)
  {
    // A null name or value becomes the empty string.
    if (text == null)
      return "";
    String enc = req.getCharacterEncoding();
    if (enc == null)
      enc = "UTF-8";
    // If the request's encoding is unsupported, UTF-8 is tried next; if that fails too, an
    // IllegalStateException is thrown.
    try
    {
      return java.net.URLEncoder.encode(text, enc);
    }
    catch (UnsupportedEncodingException uee)
    {
      try
      {
        return java.net.URLEncoder.encode(text, "UTF-8");
      }
      catch (UnsupportedEncodingException uee2)
      {
        throw new IllegalStateException(uee2.toString());
      }
    }
  }

  /**
   * Escape backslashes and single quotes for use inside a single-quoted
   * JavaScript string.
   */
  private static String _escapeJS(String text)
  {
    if (text == null)
      return null;
    // Backslashes are doubled before quotes are escaped, so the backslash added in front of a
    // quote is not doubled again.
    return text.replace("\\", "\\\\").replace("'", "\\'");
  }

  /**
   * Return the translated string for the given key
   */
  private static String getTranslatedString(ServletRenderingContext  context,
                                            String                   key)
  {
    String rv = null;
    try
    {
        // A missing key is logged through logError and yields null instead of throwing.
        rv= context.getLookAndFeel().getTranslatedString(
            context.getLocaleContext(), key);
    }
    catch (MissingResourceException mre)
    {
      logError(context,mre);
    }

    return rv;
  }

  /**
   * Log the error.
   */
  protected static void logError(
    ServletRenderingContext context,
    Throwable t)
  {
      // Hands the throwable to the rendering context's error log.
      context.getErrorLog().logError(t);
  }


}
