/*
 * Routes requests for the framework's built-in pages to the matching renderer and builds the URLs
 * that point back at them. setGenericEntryPath and getGenericEntryURL share one context property,
 * so the path set for a rendering decides every later URL, either as a directory plus the entry
 * name or as a page URL with an "entry" parameter. serviceGeneric checks the entry name against a
 * fixed list and prepares a rendering context with configuration, locale, time zone, partial-page
 * state and character set. It then stores the entry path for the page's own links, dispatches, and
 * finishes the response unless an error status was set.
 */
package oracle.cabo.ui.jsps;

import java.io.IOException;
import java.util.Locale;
import java.util.SimpleTimeZone;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.bali.share.nls.LocaleUtils;
import oracle.cabo.share.data.ServletRequestParameters;
import oracle.cabo.share.nls.MutableLocaleContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.partial.PartialPageContext;
import oracle.cabo.ui.partial.PartialPageUtils;

/**
 * The entry point of the framework's own pages, which the renderers open:
 * "idp" the inline date picker, "cd" the calendar dialog, "hcd" the Hijrah
 * calendar dialog, "cp" the color picker, "fr" the frame redirect and
 * "jsc" the script cache.  As a servlet, mapped to a directory, it serves
 * the entry named by the last part of the path; the UI services of a page
 * broker serve them at the page URL set with setGenericEntryPath, where
 * the parameter "entry" names them.  The parameters "configName", "loc",
 * "tzOffset" (minutes) and "enc" give the configuration, locale, time zone
 * and character set of the page.
 */
public class GenericEntry extends HttpServlet
{
  /**
   * Sets the URL at which the rendering's entries are served: a directory,
   * ending with '/', or a page URL.
   */
  public static void setGenericEntryPath(
    RenderingContext context,
    String           path)
  {
    // getGenericEntryURL reads this same key, so the path must be set before any entry URL is
    // built for the rendering.
    context.setProperty(_UI_NAMESPACE, _PATH_PROPERTY, path);
  }

  /**
   * Returns the URL of an entry, encoded by the context's URL encoder.
   */
  public static String getGenericEntryURL(
    RenderingContext context,
    String           entry)
  {
    return getGenericEntryURL(context, entry, true);
  }

  /**
   * Returns the URL of an entry: within the path set for the rendering, or
   * else within the directory "jsps/" of the base directory, where the web
   * application serves them; encoded by the context's URL encoder if encode
   * is true.
   */
  public static String getGenericEntryURL(
    RenderingContext context,
    String           entry,
    boolean          encode)
  {
    String path = (String)context.getProperty(_UI_NAMESPACE, _PATH_PROPERTY);
    if (path == null)
    {
      // The directory comes from the base image URI: /cabo/images/ loses images/ and becomes
      // /cabo/jsps/; a URI not ending in images/ keeps its full text before jsps/ is added.
      String images = BaseLafUtils.getBaseImageURI(context);
      if (images.endsWith(_IMAGES_DIRECTORY))
        images = images.substring(0, images.length() - _IMAGES_DIRECTORY.length());
      path = images + _JSP_DIRECTORY;
    }

    String url;
    // A trailing slash means a directory: /app/jsps/ with cd gives /app/jsps/cd. Otherwise the
    // entry goes in the query: /app/page gives /app/page?entry=cd, and /app/page?a=1 gives
    // /app/page?a=1&entry=cd.
    if (path.endsWith("/"))
      url = path + entry;
    else
      url = path + ((path.indexOf('?') >= 0) ? '&' : '?') +
            _ENTRY_PARAM + "=" + entry;

    // The raw form lets callers append arguments before the URL is used, as CalendarDialogJSP
    // does.
    return encode ? context.getURLEncoder().encodeURL(url) : url;
  }

  /**
   * Serves the entry that the request names.  The path is the URL of the
   * entries for the page's own links; null serves them in the directory
   * of the request.
   * @exception IOException if the page cannot be written
   * @exception ServletException if the page fails
   */
  public static void serviceGeneric(
    HttpServletRequest  request,
    HttpServletResponse response,
    ServletConfig       config,
    String              path
    ) throws IOException, ServletException
  {
    // The parameter takes precedence over the path, so both page-broker URLs and servlet URLs
    // resolve.
    String entry = request.getParameter(_ENTRY_PARAM);
    if (entry == null)
    {
      String pathInfo = request.getPathInfo();
      // Path info /jsps/cd yields cd; a path ending in '/' yields an empty name, which the check
      // below refuses.
      if (pathInfo != null)
        entry = pathInfo.substring(pathInfo.lastIndexOf('/') + 1);
    }

    // A null entry matches no listed name, so it is answered 404 as well; the check also means the
    // final else branch below only ever receives jsc.
    if (!_isValidEntry(entry))
    {
      response.sendError(HttpServletResponse.SC_NOT_FOUND);
      return;
    }

    ServletRenderingContext context =
      new ServletRenderingContext(request, response, config,
                                  null, null, null, null, null, null, null);

    String configName = request.getParameter("configName");
    if (configName != null)
      context.setConfiguration(configName);

    context.setLocaleContext(_getLocaleContext(request));

    // Served as a servlet, the page's links point back at the same mapping used as a directory:
    // context /app and servlet path /uix give /app/uix/.
    if (path == null)
      path = request.getContextPath() + request.getServletPath() + "/";
    setGenericEntryPath(context, path);

    PartialPageContext partialContext = PartialPageUtils.createPartialPageContext(
      new ServletRequestParameters(request));
    // When no partial context comes from the request parameters, a full-page context is used, so
    // rendering always has one.
    if (partialContext == null)
      partialContext =
        PartialPageContext.getFullPageContext(new PartialPageContext());
    PartialPageUtils.setPartialPageContext(context, partialContext);

    String encoding = request.getParameter("enc");
    // UTF-8 is used when no enc parameter is given; this runs before any entry writes output.
    context.prepareResponse((encoding == null) ? _UTF8 : encoding, true);

    // Exactly one renderer runs per request.
    if ("idp".equals(entry))
      InlineDatePickerJSP.service(context);
    else if ("cd".equals(entry))
      CalendarDialogJSP.service(context);
    else if ("hcd".equals(entry))
      HijrahCalendarDialogJSP.service(context);
    else if ("cp".equals(entry))
      ColorPickerJSP.service(context);
    else if ("fr".equals(entry))
      FrameRedirectJSP.service(context);
    else
      JavaScriptCacheJSP.service(context);

    // An entry that answered with an error has no page to finish
    if (response.getStatus() < HttpServletResponse.SC_BAD_REQUEST)
      context.finishResponse();
  }

  /**
   * Returns true if the name is that of an entry.
   */
  static boolean _isValidEntry(String name)
  {
    // A linear scan over six names; because equals is called on the list elements, a null name
    // simply returns false.
    for (int i = 0; i < _ENTRIES.length; i++)
    {
      if (_ENTRIES[i].equals(name))
        return true;
    }

    return false;
  }

  /**
   * Serves the entry named by the last part of the request's path.
   * @exception IOException if the page cannot be written
   * @exception ServletException if the page fails
   */
  @Override
  protected void service(
    HttpServletRequest  request,
    HttpServletResponse response
    ) throws IOException, ServletException
  {
    // A null path makes serviceGeneric use this servlet's own mapping as the entry directory.
    serviceGeneric(request, response, getServletConfig(), null);
  }

  // The locale of the "loc" parameter, or else of the request, with the
  // time zone of the "tzOffset" parameter
  private static MutableLocaleContext _getLocaleContext(
    HttpServletRequest request)
  {
    Locale locale =
      LocaleUtils.getLocaleForIANAString(request.getParameter("loc"));
    // When no locale comes from loc, the request's locale is used, which the servlet API takes
    // from Accept-Language or else the server default.
    if (locale == null)
      locale = request.getLocale();

    MutableLocaleContext localeContext = new MutableLocaleContext(locale);
    String offset = request.getParameter("tzOffset");
    if (offset != null)
    {
      try
      {
        // Minutes become milliseconds for a fixed zone with no daylight rules: tzOffset 330 gives
        // 19800000, and -480 gives -28800000.
        localeContext.setTimeZone(
          new SimpleTimeZone(Integer.parseInt(offset.trim()) * 60000, ""));
      }
      catch (NumberFormatException e)
      {
        // the default time zone is kept
      }
    }

    return localeContext;
  }

  /**
   * Namespace and key of the entry path property shared by setGenericEntryPath and
   * getGenericEntryURL.
   */
  private static final String _UI_NAMESPACE = "http://xmlns.oracle.com/uix/ui";
  private static final Object _PATH_PROPERTY = "genericEntryPath";
  private static final String _ENTRY_PARAM = "entry";
  private static final String _IMAGES_DIRECTORY = "images/";
  private static final String _JSP_DIRECTORY = "jsps/";
  private static final String _UTF8 = "UTF-8";
  /**
   * Must name every entry that serviceGeneric dispatches: a name dispatched but missing here is
   * answered 404, and a name listed here but not dispatched falls through to the script cache.
   */
  private static final String[] _ENTRIES =
    {"idp", "cd", "hcd", "cp", "fr", "jsc"};
}
