/*
 * Builds help URLs from a help servlet URL that is chosen, on each call, by the translation locale
 * of the rendering context. The constructor fixes a default URL, and registerLocaleSpecificServlet
 * fills a table of URLs keyed by locale. Both select methods go through _getServletURL, which
 * tries the exact locale, then the locale's language alone, and then falls back to the default. A
 * topic URL is the chosen servlet URL with one encoded "topic" argument appended by EncoderUtils.
 */
package oracle.cabo.ui.data.help;

import java.util.Hashtable;
import java.util.Locale;

import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.share.url.EncoderUtils;
import oracle.cabo.ui.RenderingContext;

/**
 * A HelpProvider whose topics and front page are the pages of a help
 * servlet: selecting a topic from the helpTopics data object gives the
 * URL of the servlet with the topic as its "topic" parameter, and
 * selecting "frontPage" from the helpSystem data object gives the URL of
 * the servlet itself.  A servlet may be registered for each locale.
 */
public class OracleHelpProvider extends HelpProvider
{
  /**
   * Creates a provider whose help servlet, for every locale without a
   * servlet of its own, is at the URL.
   */
  public OracleHelpProvider(String servletURL)
  {
    _servletURL = servletURL;
  }

  /**
   * Registers the URL of the help servlet for a locale.
   */
  public void registerLocaleSpecificServlet(Locale locale, String servletURL)
  {
    // Hashtable rejects null keys and values, so nulls are skipped rather than stored. A second
    // registration for the same locale replaces the first.
    if ((locale != null) && (servletURL != null))
      _localeURLs.put(locale, servletURL);
  }

  /**
   * Returns the URL of the topic's page, or null for a null topic.
   */
  protected Object selectHelpTopicsValue(
    RenderingContext context,
    Object           segment)
  {
    if (segment == null)
      return null;

    String url = _getServletURL(context);
    // The extra 32 characters of capacity leave room for the appended argument; the StringBuffer
    // grows if the topic needs more.
    StringBuffer buffer = new StringBuffer(url.length() + 32);
    // The topic object is turned into text with toString and encoded before it becomes the value
    // of the "topic" pair.
    EncoderUtils.appendURLArguments(
      buffer,
      url,
      new String[]{_TOPIC_PARAM,
                   EncoderUtils.encodeUIXQueryParameter(segment.toString())});
    return buffer.toString();
  }

  /**
   * Returns the URL of the help system's front page for "frontPage", and
   * null for any other key.
   */
  protected Object selectHelpSystemValue(
    RenderingContext context,
    Object           segment)
  {
    // Calling equals on the constant lets a null segment fall through to null without a check.
    if (FRONT_PAGE_KEY.equals(segment))
      return _getServletURL(context);

    return null;
  }

  // Returns the servlet of the translation locale, of its language, or
  // the default one
  private String _getServletURL(RenderingContext context)
  {
    // An empty table skips the locale lookup entirely, so without registrations the context is
    // never consulted.
    if (!_localeURLs.isEmpty() && (context != null))
    {
      LocaleContext localeContext = context.getLocaleContext();
      Locale locale = (localeContext == null)
                        ? null
                        : localeContext.getTranslationLocale();
      if (locale != null)
      {
        String url = (String)_localeURLs.get(locale);
        if (url == null)
          url = (String)_localeURLs.get(new Locale(locale.getLanguage()));
        if (url != null)
          return url;
      }
    }

    return _servletURL;
  }

  private final String    _servletURL;
  private final Hashtable _localeURLs = new Hashtable();

  private static final String _TOPIC_PARAM = "topic";
}
