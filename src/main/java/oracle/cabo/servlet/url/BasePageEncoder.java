/*
 * Builds and reads page URLs for the controller, leaving subclasses only the mapping between a
 * page name and a URL path. Encoding runs through _encodeName for the name and _appendPage for the
 * properties and state, and encodePageAndEvent adds the event and its parameters after those.
 * Decoding runs the other way: decodeRequestedPage takes the name from the subclass and hands the
 * request's parameters to _readPage, while decodePage parses a string from encodePage and
 * re-decodes its query as UTF-8. Every instance method works through the one BajaContext given at
 * construction.
 */
package oracle.cabo.servlet.url;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpUtils;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.event.PageEventImpl;
import oracle.cabo.servlet.state.State;
import oracle.cabo.servlet.state.StateManager;
import oracle.cabo.share.data.ServletRequestParameters;
import oracle.cabo.share.url.EncoderUtils;

/**
 * The PageEncoder and PageDecoder of a request, which its subclasses
 * complete with the mapping between page names and URLs.
 * <p>
 * A page travels in the query of its URL: each property as a parameter
 * named "~" and the property's key, its state as the parameter "$state",
 * so that they stay apart from the parameters of events; the event's name
 * is the parameter "event".  Requests whose encoding is not given are read
 * as UTF-8, the encoding pages are rendered in by default.
 */
public abstract class BasePageEncoder implements PageEncoder, PageDecoder
{
  /**
   * Returns the character encoding of the parameters of the context's
   * request: the page decoder's, else UTF-8.
   */
  public static String getRequestCharacterEncoding(BajaContext context)
  {
    // The context's own PageDecoder answers here; only a null answer falls back to UTF-8.
    String encoding = context.getPageDecoder().getRequestCharacterEncoding();
    return (encoding != null) ? encoding : _UTF8;
  }

  /**
   * Returns a copy of parameters whose names and values (Strings or
   * String[]s) were decoded as ISO-8859-1, as HttpUtils.parseQueryString()
   * decodes them, with the names and values decoded in the given encoding
   * instead; a null encoding keeps them as they are.
   */
  public static Dictionary decodeParameterDictionary(
    Dictionary parameters,
    String     encoding) throws UnsupportedEncodingException
  {
    // Sized at twice the entries plus one, which stays below Hashtable's default load factor, so
    // filling it never rehashes.
    Hashtable decoded = new Hashtable(parameters.size() * 2 + 1);
    Enumeration keys = parameters.keys();
    while (keys.hasMoreElements())
    {
      Object key = keys.nextElement();
      Object value = parameters.get(key);
      // The String[] form that parseQueryString produces and a single String are both re-decoded;
      // values of any other type are copied unchanged.
      if (value instanceof String[])
      {
        String[] values = (String[])value;
        String[] decodedValues = new String[values.length];
        for (int i = 0; i < values.length; i++)
          decodedValues[i] = _decode(values[i], encoding);
        value = decodedValues;
      }
      else if (value instanceof String)
      {
        value = _decode((String)value, encoding);
      }

      // Names are re-decoded as well, so a name sent in a non-Latin encoding matches the name that
      // was meant.
      if (key instanceof String)
        key = _decode((String)key, encoding);

      decoded.put(key, value);
    }

    return decoded;
  }

  /**
   * Package-private, so only the subclasses in this package are created; the context must not be
   * null because every method reaches the request or response through it.
   */
  BasePageEncoder(BajaContext context)
  {
    if (context == null)
      throw new NullPointerException();

    _context = context;
  }

  /**
   * Returns the URL with the session added by the servlet response where
   * the session needs URL rewriting.
   */
  public String encodeURL(String url)
  {
    if (url == null)
      return null;

    // The servlet response adds the session ID only when the container needs URL rewriting.
    return _context.getServletResponse().encodeURL(url);
  }

  /**
   * Returns the name of a request parameter as it is sent: unchanged.
   */
  public String encodeParameter(String parameter)
  {
    return parameter;
  }

  /**
   * Returns the URL of the page being rendered, to which forms without a
   * destination post; before rendering, that of the requested page.
   */
  public String getDefaultURL()
  {
    // The page broker sets this property once rendering starts; until then the requested page is
    // used.
    Page page = (Page)_context.getProperty(_CONTROLLER_NAMESPACE,
                                           _RENDERED_PAGE_KEY);
    if (page == null)
      page = decodeRequestedPage();

    return encodePageURL(page);
  }

  /**
   * Returns the page's encoded name followed by its properties and state as a query.
   */
  public String encodePage(Page page)
  {
    StringBuffer buffer = new StringBuffer();
    buffer.append(_encodeName(page.getName()));
    _appendPage(buffer, page);
    return buffer.toString();
  }

  /**
   * Returns the page's URL with its properties and state as a query.
   */
  public String encodePageURL(Page page)
  {
    StringBuffer buffer = new StringBuffer();
    buffer.append(__getPageURL(_context.getServletRequest(),
                               _encodeName(page.getName())));
    _appendPage(buffer, page);
    return buffer.toString();
  }

  /**
   * Returns the page's URL with the event and its parameters added to the query.
   */
  public String encodePageAndEvent(
    boolean    encodeURL,
    Page       page,
    String     eventName,
    Dictionary parameters)
  {
    // Starts from the page URL, whose query may already hold properties, so _appendParameter joins
    // the event with '&' in that case.
    StringBuffer buffer = new StringBuffer(encodePageURL(page));

    if (eventName != null)
      _appendParameter(buffer, encodeParameter(_EVENT), eventName);

    if (parameters != null)
    {
      Enumeration names = parameters.keys();
      while (names.hasMoreElements())
      {
        // Keys become Strings through toString(). A String[] value adds one parameter per element,
        // e.g. "row" -> {"1","2"} adds row=1&row=2, and a null value adds nothing.
        String name = names.nextElement().toString();
        Object value = parameters.get(name);
        if (value instanceof String[])
        {
          String[] values = (String[])value;
          for (int i = 0; i < values.length; i++)
            _appendParameter(buffer, encodeParameter(name), values[i]);
        }
        else if (value != null)
        {
          _appendParameter(buffer, encodeParameter(name), value.toString());
        }
      }
    }

    String url = buffer.toString();
    // encodeURL runs last, after the whole query has been built.
    return encodeURL ? encodeURL(url) : url;
  }

  /**
   * Returns the page the request names, with the properties and state it carries.
   */
  public Page decodeRequestedPage()
  {
    HttpServletRequest request = _getRequest();
    String name = __getRequestedPageName(request);

    // No page has a name with '$'; such a request names a missing page
    if ((name == null) || (name.indexOf('$') >= 0))
      name = "";

    Page page = new Page(name);
    // The parameters are read after _getRequest has set UTF-8 on a request that named no encoding.
    _readPage(page, ServletRequestParameters.createRequestDictionary(request));
    return page;
  }

  /**
   * Returns an event over the request's parameters, named by its "event" parameter; null if it has no parameters.
   */
  public PageEvent decodeRequestedPageEvent()
  {
    HttpServletRequest request = _getRequest();
    // A request with parameters but no "event" parameter still yields an event object.
    if (!request.getParameterNames().hasMoreElements())
      return null;

    // decodeRequestedPage runs again here, so the event's page is a new Page with the same
    // properties and state.
    return new PageEventImpl(decodeRequestedPage(),
                             request,
                             encodeParameter(_EVENT));
  }

  /**
   * Returns the page of a string made by encodePage(), or null for null.
   */
  public Page decodePage(String encodedPage)
  {
    if (encodedPage == null)
      return null;

    // Text before the first '?' is the name; with no '?', the whole string is the name and the
    // page gets no properties.
    int queryStart = encodedPage.indexOf('?');
    String name = (queryStart < 0) ? encodedPage
                                   : encodedPage.substring(0, queryStart);
    try
    {
      // URLDecoder turns '+' into a space, so '+' is escaped as %2B first to keep it literal:
      // "a+b" stays "a+b" instead of "a b".
      Page page = new Page(URLDecoder.decode(name.replace("+", "%2B"), _UTF8));
      // A '?' at the very end leaves the page without properties rather than parsing an empty
      // query.
      if ((queryStart >= 0) && (queryStart + 1 < encodedPage.length()))
      {
        Dictionary parameters = HttpUtils.parseQueryString(
                                  encodedPage.substring(queryStart + 1));
        // parseQueryString turns each %XX escape into one ISO-8859-1 character; re-decoding as
        // UTF-8 joins multi-byte sequences, e.g. "%C3%A9" becomes the single character é.
        _readPage(page, decodeParameterDictionary(parameters, _UTF8));
      }

      return page;
    }
    catch (UnsupportedEncodingException uee)
    {
      // Every Java platform supports UTF-8
      throw new IllegalStateException(uee.toString());
    }
  }

  /**
   * Returns the character encoding of the request, UTF-8 unless the client named another.
   */
  public String getRequestCharacterEncoding()
  {
    return _getRequest().getCharacterEncoding();
  }

  /**
   * Returns the URL, without query, of the page with the given name,
   * whose segments are already encoded for a URL.
   */
  abstract String __getPageURL(HttpServletRequest request, String encodedName);

  /**
   * Returns the name of the page a request asks for.
   */
  abstract String __getRequestedPageName(HttpServletRequest request);

  // Returns the request, read as UTF-8 if the client named no encoding
  private HttpServletRequest _getRequest()
  {
    HttpServletRequest request = _context.getServletRequest();
    // The servlet API ignores setCharacterEncoding once parameters have been read, so this must
    // run before decodeRequestedPage reads any.
    if (request.getCharacterEncoding() == null)
    {
      try
      {
        request.setCharacterEncoding(_UTF8);
      }
      catch (UnsupportedEncodingException uee)
      {
        // Every Java platform supports UTF-8
        throw new IllegalStateException(uee.toString());
      }
    }

    return request;
  }

  // Sets the properties and state that the parameters carry on the page
  private void _readPage(Page page, Dictionary parameters)
  {
    Enumeration names = parameters.keys();
    while (names.hasMoreElements())
    {
      String name = (String)names.nextElement();
      // Only names of "~" followed by at least one character are properties; a bare "~" is
      // ignored.
      if ((name.length() > 1) && name.startsWith(_PROPERTY_PREFIX))
      {
        String key = name.substring(1);
        char first = key.charAt(0);
        // Keys that start with '~' or '$' after the prefix are skipped, so a parameter such as
        // "~$state" never becomes a property.
        if ((first != '~') && (first != '$'))
          page.setProperty(key, _getFirst(parameters.get(name)));
      }
    }

    // With several values only the first counts.
    String stateID = _getFirst(parameters.get(_STATE_PARAMETER));
    if (stateID != null)
    {
      // A missing state manager, an unknown ID or an expired state leaves the page without state
      // instead of failing.
      StateManager manager = _context.getStateManager(false);
      State state = (manager == null) ? null : manager.getState(stateID);
      if ((state != null) && !state.isExpired())
        page.setState(state);
    }
  }

  // Appends the properties and state of a page as query parameters
  private void _appendPage(StringBuffer buffer, Page page)
  {
    // Keys and values are cast to String, so a page whose properties hold anything else cannot be
    // encoded.
    Dictionary properties = page.getProperties();
    if (properties != null)
    {
      Enumeration keys = properties.keys();
      while (keys.hasMoreElements())
      {
        String key = (String)keys.nextElement();
        _appendParameter(buffer,
                         _PROPERTY_PREFIX + key,
                         (String)properties.get(key));
      }
    }

    State state = page.getState();
    if (state != null)
      _appendParameter(buffer, _STATE_PARAMETER, state.getID());
  }

  private static void _appendParameter(
    StringBuffer buffer,
    String       name,
    String       value)
  {
    // The first parameter opens the query with '?' and later ones join with '&'; the test covers
    // the whole buffer, so any '?' already in it counts.
    buffer.append((buffer.indexOf("?") < 0) ? '?' : '&');
    EncoderUtils.appendUIXQueryParameter(buffer, name);
    buffer.append('=');
    EncoderUtils.appendUIXQueryParameter(buffer, value);
  }

  // Encodes each segment of a page name, keeping the '/' between them
  private static String _encodeName(String name)
  {
    StringBuffer buffer = new StringBuffer(name.length() + 16);
    int start = 0;
    while (true)
    {
      int slash = name.indexOf('/', start);
      String segment = (slash < 0) ? name.substring(start)
                                   : name.substring(start, slash);
      // Slashes stay literal, so each segment of the name becomes one URL path segment and only
      // the text between them is encoded.
      EncoderUtils.appendUIXQueryParameter(buffer, segment);
      if (slash < 0)
        break;

      buffer.append('/');
      start = slash + 1;
    }

    return buffer.toString();
  }

  /**
   * Takes either form a parameter dictionary may hold; an empty array gives null.
   */
  private static String _getFirst(Object value)
  {
    if (value instanceof String[])
    {
      String[] values = (String[])value;
      return (values.length > 0) ? values[0] : null;
    }

    return (String)value;
  }

  private static String _decode(String text, String encoding)
    throws UnsupportedEncodingException
  {
    if ((text == null) || (encoding == null))
      return text;

    // Encoding as ISO-8859-1 maps each char from 0 to 255 back to its single original byte, and
    // the bytes are then read in the target encoding.
    return new String(text.getBytes(_ISO_8859_1), encoding);
  }

  private final BajaContext _context;

  private static final String _UTF8 = "UTF-8";
  private static final String _ISO_8859_1 = "ISO-8859-1";
  private static final String _EVENT = "event";
  private static final String _PROPERTY_PREFIX = "~";
  private static final String _STATE_PARAMETER = "$state";

  // Where the page broker keeps the page it renders
  private static final String _CONTROLLER_NAMESPACE =
    "http://xmlns.oracle.com/uix/controller";
  private static final String _RENDERED_PAGE_KEY = "renderedPage";
}
