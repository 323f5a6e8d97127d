package oracle.cabo.servlet.event.mobile;

import java.io.IOException;
import java.util.Date;
import java.util.Dictionary;
import java.util.Locale;

import oracle.bali.share.nls.LocaleUtils;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventHandler;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.util.ForwardUtils;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.share.nls.LocaleContext;

/**
 * Picker event handler for the date picker.
 */
public class DateEventHandler extends PickerEventHandler
{

  protected EventResult handlePreType(BajaContext bajaContext, Page page,
                                      PageEvent event)
                 throws IOException
  {
    // Only events named "date" are handled here; others get a null result.
    if (!event.getName().equals("date"))
      return null;

    long initValueLong = 0;
    EventResult eventResult = null;
    // All event parameters go into the session before forwarding, so the post or cancel step can
    // restore them.
    String saveToken = saveState(bajaContext, page, event);
    String convertFlagString = event.getParameter("convert");
    boolean convertFlag = false;

    // Only the exact string "true" turns on conversion.
    if (Boolean.TRUE.toString().equals(convertFlagString))
    {
      convertFlag = true;
    }
    
    Dictionary params = getParameterMap(event);

    if (convertFlag)
    {
      Date date = DateEventUtils.convertStringToDate(params,
         getLocaleContext(bajaContext, params));
      // The initial value is kept as epoch milliseconds.
      initValueLong = date.getTime();
    }
    else
    {
      // try to get the value as a long
      try
      {
         // A missing value also throws NumberFormatException, so it falls back to the current time
         // as well.
         initValueLong = Long.parseLong(event.getParameter(VALUE_PARAM));
      }
      catch (NumberFormatException e)
      {
         // default to current time.  Millis as long.
         initValueLong = new Date().getTime();
         bajaContext.getErrorLog().logMessage(
            "Couldn't convert value '"+event.getParameter(VALUE_PARAM)+"' to long");
      }
    }

    String uri = getURI(bajaContext, params);

    // A server-side forward is tried first. On any exception the same parameters, token and time
    // go into a client redirect instead.
    try
    {
      String forwardURL = DateEventUtils.getCalendarForwardURL(params,
                     uri, saveToken, initValueLong);

      ForwardUtils.forward(bajaContext, forwardURL);
      // The forward has already produced the response, so the response-complete page is returned.
      eventResult = new EventResult(RedirectUtils.getResponseCompletePage());
    }
    catch (Exception e)
    {
      String url = DateEventUtils.getCalendarRedirectURL(params,
        uri, saveToken, initValueLong);
      Page redirectPage = RedirectUtils.getRedirectPage(url);
      eventResult = new EventResult(redirectPage);
    }

    return eventResult;
  }


  protected EventResult handlePostType(BajaContext bajaContext, Page page,
                                       PageEvent event)
      throws IOException
  {
    Date date;
    // try to get the value as a long
    try
    {
        // The picked date arrives as epoch milliseconds; a missing or malformed value becomes the
        // current time.
        long valueLong = Long.parseLong(event.getParameter(VALUE_PARAM));
        date = new Date(valueLong);
    }
    catch (NumberFormatException e)
    {
      // should not throw this exception, just default to a new date.
      date = new Date();
    }
       
    // Complete the page
    EventResult result = new EventResult(page);
    // The date is placed under the property named by the saved "source" parameter.
    restoreState(bajaContext, page, event, result, event.getParameter(TOK_PARAM), date);
    return result;
  }

  /**
   * Get the uri of the current request.
   * @@odoc
   *
   * @@param bajaContext The BajaContext.
   * @@param parms The parameters from the AbstractChooser as a Dictionary.
   *
   */
  protected String getURI(BajaContext bajaContext, Dictionary parms)
  {
    // The parameters are ignored; the URI always comes from the current request.
    return bajaContext.getServletRequest().getRequestURI();
  }

  /**
   * Get the locale from the parameters as a LocaleContext.
   * @@odoc
   *
   * @@param bajaContext The BajaContext, whose LocaleContext is the default.
   * @@param parms The parameters from the AbstractChooser as a Dictionary.
   *
   */
  protected LocaleContext getLocaleContext(BajaContext bajaContext,
                                              Dictionary parms)
  {

    // A "loc" parameter overrides the context's locale; without it the context's locale is used.
    Object parmLoc = parms.get(LOC_PARAM);
    String localeAsString = (parmLoc != null)?parmLoc.toString():null;
    LocaleContext locale = null;

    if (localeAsString != null)
    {
      Locale tLocale = LocaleUtils.getLocaleForIANAString(localeAsString);
      locale =  new LocaleContext(tLocale);
    }
    else
    {
      // default to the bc.
      locale = bajaContext.getLocaleContext();
    }
    return locale;
  }


  ///////////////////////////////////////////////////////////////////////////
  //
  // public static methods
  //
  ///////////////////////////////////////////////////////////////////////////


  /**
   * @@return the singleton instance
   */
  public static EventHandler getEventHandler()
  {
    // One instance is shared by all callers.
    return _HANDLER;
  }


  ///////////////////////////////////////////////////////////////////////////
  //
  // public constants
  //
  ///////////////////////////////////////////////////////////////////////////

  /**
   * The name of the token parameter.
   *
   * @@see #restoreState(BajaContext, Page, PageEvent, EventResult, String)
   */
  public static final String TOK_PARAM = "tok";

  /**
   * The name of the value parameter.
   */
  public static final String VALUE_PARAM = "value";

  /**
   * The name of the location parameter - ie, the locale.
   */
  public static final String LOC_PARAM = "loc";

  ///////////////////////////////////////////////////////////////////////////
  //
  // private constants
  //
  ///////////////////////////////////////////////////////////////////////////

  private static EventHandler _HANDLER = new DateEventHandler();
}
