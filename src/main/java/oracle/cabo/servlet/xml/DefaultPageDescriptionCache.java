/*
 * Maps page names to parsed descriptions, kept in a Hashtable of entries. Each entry holds the
 * description, the InputStreamProvider it was read from and the time it was last checked. A
 * request looks up its entry, and _needsParse decides from the check interval and the provider
 * whether to parse again. Otherwise the name resolver, built once from the ServletContext and the
 * UIX path, opens the document and _parse builds a new entry. Parsing goes through the
 * parse-errors page when that is on and its class can be loaded, else straight through
 * PageDescriptionUtils.
 */
package oracle.cabo.servlet.xml;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Hashtable;

import javax.servlet.ServletContext;

import oracle.bali.share.util.ClassLoaderUtils;
import oracle.bali.share.util.UnhandledException;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.PageDescription;
import oracle.cabo.share.io.InputStreamProvider;
import oracle.cabo.share.io.NameResolver;
import oracle.cabo.share.io.ServletNameResolver;
import oracle.cabo.share.xml.ParserManager;

import org.xml.sax.SAXException;

/**
 * The PageDescriptionCache of a UIXPageBroker: the page "orders/list" is
 * the uiXML document "orders/list.uix" under the UIX path of the web
 * application.  Documents are parsed once and kept; they are parsed again
 * when they change, if modifications are checked.  A document that fails
 * to parse either gives the page that lists its parse errors or, if parse
 * errors are not displayed, an exception.
 */
public class DefaultPageDescriptionCache implements PageDescriptionCache
{
  /**
   * Creates a cache.
   * @param manager the ParserManager documents are parsed with
   * @param uixPath the directory of the documents within the web
   *   application, or null for its root
   * @param checkModified if true, each request checks whether its document
   *   has changed
   * @param displayParseErrors if true, a document with parse errors gives a
   *   page listing them
   */
  public DefaultPageDescriptionCache(
    ParserManager manager,
    String        uixPath,
    boolean       checkModified,
    boolean       displayParseErrors)
  {
    // true becomes an interval of 0, so every request asks the provider; false becomes -1, so a
    // cached document is never parsed again.
    this(manager, uixPath, checkModified ? 0 : -1, displayParseErrors);
  }

  /**
   * Creates a cache that checks a document for changes when the given
   * number of milliseconds have passed since it was last checked; never if
   * the number is negative.
   */
  public DefaultPageDescriptionCache(
    ParserManager manager,
    String        uixPath,
    int           timeBetweenModificationChecks,
    boolean       displayParseErrors)
  {
    if (manager == null)
      throw new NullPointerException();

    _manager = manager;
    _uixPath = uixPath;
    _timeBetweenChecks = timeBetweenModificationChecks;
    _displayParseErrors = displayParseErrors;
  }

  /**
   * Returns the description of the page's document, parsing it if it is new or has changed; null if there is no document.
   */
  public PageDescription getPageDescription(BajaContext context, Page page)
  {
    // The page must not be null; its name is the cache key and, with the extension added, the
    // document's path.
    String name = page.getName();
    if ((name == null) || (name.length() == 0))
      return null;

    long now = System.currentTimeMillis();
    Entry entry = (Entry)_entries.get(name);
    // A cached entry is used as is unless checks are on, the interval has passed and the provider
    // reports a change.
    if ((entry != null) && !_needsParse(entry, now))
      return entry.description;

    NameResolver resolver = _getResolver(context);
    if (resolver == null)
      return null;

    // For the page "orders/list" under the UIX path "pages", the file read is
    // "pages/orders/list.uix".
    String fileName = name + _EXTENSION;
    InputStreamProvider provider;
    try
    {
      provider = resolver.getProvider(fileName);
    }
    catch (FileNotFoundException fnfe)
    {
      // A document that has gone away drops its entry, so a later request does not get the old
      // description.
      _entries.remove(name);
      return null;
    }
    catch (IOException ioe)
    {
      throw new UnhandledException(ioe, "Could not read " + fileName);
    }

    // A resolver derived for the document's own name is handed to the parse, for the names the
    // document refers to.
    PageDescription description =
      _parse(context, page, resolver.getResolver(fileName), provider);
    // Replaces any earlier entry for the name; if the parse throws, the old entry stays in place.
    _entries.put(name, new Entry(description, provider, now));
    return description;
  }

  // Tells whether the document of an entry is to be parsed again
  private boolean _needsParse(Entry entry, long now)
  {
    if (_timeBetweenChecks < 0)
      return false;

    // Locking the entry means that, within one interval, only the first request to reach it moves
    // lastChecked and goes on to ask the provider; with an interval of 0 every request does.
    // Example: with an interval of 2000, lastChecked 10000 and now 11500, 1500 < 2000, so no check
    // is made.
    synchronized (entry)
    {
      if (now - entry.lastChecked < _timeBetweenChecks)
        return false;

      entry.lastChecked = now;
    }

    // Asked outside the lock, so other requests for the page do not wait on the provider.
    return entry.provider.hasSourceChanged();
  }

  private PageDescription _parse(
    BajaContext         context,
    Page                page,
    NameResolver        resolver,
    InputStreamProvider provider)
  {
    try
    {
      PageDescription description = null;
      if (_displayParseErrors)
        description = _parseOrErrors(context, page, resolver, provider);
      else
        description = PageDescriptionUtils.__createPageDescription(
                        context, page, resolver, provider, _manager);

      // A document whose root is neither a page description nor a UINode parses to null; it is
      // refused rather than cached.
      if (description == null)
        throw new IllegalStateException(provider.getDisplayName() +
                                        " is no page");
      return description;
    }
    catch (IOException ioe)
    {
      throw new UnhandledException(ioe, "Could not read " +
                                   provider.getDisplayName());
    }
    catch (SAXException se)
    {
      throw new UnhandledException(se, "Could not parse " +
                                   provider.getDisplayName());
    }
  }

  // Parses with the page that lists parse errors. That page belongs to the
  // debugging layer, which is called by name so that this one does not
  // depend on it; without it, the document is parsed plainly.
  private PageDescription _parseOrErrors(
    BajaContext         context,
    Page                page,
    NameResolver        resolver,
    InputStreamProvider provider) throws IOException, SAXException
  {
    Method create;
    try
    {
      // Looked up on every parse that displays errors; the Method found is not kept.
      Class errorsClass = ClassLoaderUtils.loadClass(_PARSE_ERRORS_CLASS);
      create = errorsClass.getMethod("createPageDescriptionOrErrors",
                                     new Class[]{BajaContext.class,
                                                 Page.class,
                                                 NameResolver.class,
                                                 InputStreamProvider.class,
                                                 ParserManager.class});
    }
    catch (Exception e)
    {
      return PageDescriptionUtils.__createPageDescription(
               context, page, resolver, provider, _manager);
    }
    catch (LinkageError e)
    {
      return PageDescriptionUtils.__createPageDescription(
               context, page, resolver, provider, _manager);
    }

    try
    {
      return (PageDescription)create.invoke(
               null, new Object[]{context, page, resolver, provider, _manager});
    }
    catch (IllegalAccessException iae)
    {
      throw new IllegalStateException(iae.toString());
    }
    catch (InvocationTargetException ite)
    {
      // Failures of the method are unwrapped: IOException, runtime exceptions and errors travel on
      // unchanged. Any other checked exception, a SAXException included, is wrapped here and so
      // reaches callers already as an UnhandledException.
      Throwable t = ite.getTargetException();
      if (t instanceof IOException)
        throw (IOException)t;
      if (t instanceof RuntimeException)
        throw (RuntimeException)t;
      if (t instanceof Error)
        throw (Error)t;
      throw new UnhandledException(t);
    }
  }

  // The resolver of the UIX path, made on the first request
  private NameResolver _getResolver(BajaContext context)
  {
    // Read once into a local; the field is volatile, so a resolver built by one request is seen by
    // later ones.
    NameResolver resolver = _resolver;
    if (resolver == null)
    {
      ServletContext servletContext = (ServletContext)
        context.getService(ServletContext.class, null);
      if (servletContext == null)
        return null;

      resolver = new ServletNameResolver(null, servletContext);
      // The path is made to end in "/" so it names a directory: "pages" and "pages/" both give the
      // resolver of "pages/".
      if ((_uixPath != null) && (_uixPath.length() > 0))
        resolver = resolver.getResolver(_uixPath.endsWith("/") ?
                                        _uixPath : _uixPath + "/");
      _resolver = resolver;
    }

    return resolver;
  }

  // A parsed page and its document
  private static final class Entry
  {
    public Entry(
      PageDescription     description,
      InputStreamProvider provider,
      long                lastChecked)
    {
      this.description = description;
      this.provider = provider;
      this.lastChecked = lastChecked;
    }

    public final PageDescription     description;
    public final InputStreamProvider provider;
    /**
     * The only mutable field, changed only under the entry's lock in _needsParse.
     */
    public long                      lastChecked;
  }

  private final ParserManager _manager;
  private final String        _uixPath;
  private final int           _timeBetweenChecks;
  private final boolean       _displayParseErrors;
  private final Hashtable     _entries = new Hashtable(101);
  private volatile NameResolver _resolver;

  private static final String _EXTENSION = ".uix";
  private static final String _PARSE_ERRORS_CLASS =
    "oracle.cabo.servlet.debug.ParseErrorsPageDescription";
}
