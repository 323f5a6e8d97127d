/*
 * Turns a uiXML document into a page description. The request-level entry point wraps the request
 * in a BajaParseContext, attaches the resolver and input provider, opens the stream and hands off
 * to the ParseContext-level method. That method sets the application configuration and the
 * UIXParseFactory on the context and runs a TreeBuilder between the factory's parseStarted and
 * parseEnded calls. It accepts either a ready page description or a bare UINode root, which it
 * wraps in a description from the request's UIFactory. A default ParserManager is built lazily and
 * shared.
 */
package oracle.cabo.servlet.xml;

import java.io.IOException;
import java.io.InputStream;

import javax.servlet.ServletContext;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.PageDescription;
import oracle.cabo.servlet.event.InvokeEventHandler;
import oracle.cabo.servlet.ui.BaseUINodePageDescription;
import oracle.cabo.servlet.ui.DefaultUIFactory;
import oracle.cabo.servlet.ui.UIFactory;
import oracle.cabo.servlet.ui.UINodePageDescription;
import oracle.cabo.servlet.xml.parse.BajaParserExtension;
import oracle.cabo.servlet.xml.parse.BoundValueParserFactory;
import oracle.cabo.servlet.xml.parse.EventHandlerFactory;
import oracle.cabo.servlet.xml.parse.MarlinPageDescriptionFactory;
import oracle.cabo.servlet.xml.parse.PageDescriptionFactory;
import oracle.cabo.share.config.ApplicationConfiguration;
import oracle.cabo.share.io.InputStreamProvider;
import oracle.cabo.share.io.NameResolver;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.share.xml.TreeBuilder;
import oracle.cabo.share.xml.XMLProvider;
import oracle.cabo.share.xml.XMLUtils;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.xml.UINodeUtils;
import oracle.cabo.ui.xml.parse.UIXParseFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Parses uiXML pages into page descriptions.
 */
public final class PageDescriptionUtils
{
  /**
   * Returns a new ParserManager for uiXML pages: the parsers of UINodes and
   * the controller's page, event handler, bound value and attribute parsers.
   */
  public static ParserManager createDefaultManager()
  {
    // Starts from the manager that parses UINodes, then adds the controller's own parsers on top
    // of it.
    ParserManager manager = UINodeUtils.createDefaultManager();

    new PageDescriptionFactory().registerSelf(manager);
    MarlinPageDescriptionFactory.getMarlinFactory().registerSelf(manager);
    MarlinPageDescriptionFactory.getHTMLFactory().registerSelf(manager);
    new EventHandlerFactory().registerSelf(manager);
    new InvokeEventHandler.MethodParameter.ParserFactory().registerSelf(manager);
    BoundValueParserFactory.sharedInstance().registerSelf(manager);
    BajaParserExtension.sharedInstance().registerSelf(manager);

    // The old namespaces of the controller
    manager.registerNamespaceAlias(_CONTROLLER_NAMESPACE,
                                   "http://bali.us.oracle.com/cabo/baja");
    // Like the alias above, maps an older namespace onto the current one, so documents written
    // against it still find these parsers.
    manager.registerNamespaceAlias(_CONTROLLER_NAMESPACE,
                                   "http://xmlns.oracle.com/cabo/baja");
    return manager;
  }

  /**
   * Parses a page from an InputSource.  A page whose root is a UINode
   * becomes a description with that root.  If the ParseContext is a
   * BajaParseContext, the UIXParseFactory and the application configuration
   * of its request are used.
   * @return the description, or null if the document is no page
   */
  public static UINodePageDescription createPageDescription(
    ParseContext  context,
    XMLProvider   provider,
    InputSource   source,
    ParserManager manager) throws IOException, SAXException
  {
    // Never null: a plain ParseContext gets a wrapper without a request, whose services are all
    // null.
    BajaContext bajaContext = BajaParseContext.getBajaContext(context);
    UIXParseFactory factory = null;
    if (bajaContext != null)
    {
      // Done once per context; without a request the ServletContext is null, getInstance returns
      // null and no configuration is set.
      if (XMLUtils.getApplicationConfiguration(context) == null)
      {
        ServletContext servletContext = (ServletContext)
          bajaContext.getService(ServletContext.class, null);
        ApplicationConfiguration configuration =
          ApplicationConfiguration.getInstance(servletContext);
        if (configuration != null)
          XMLUtils.setApplicationConfiguration(context, configuration);
      }

      // A request may supply its own UIXParseFactory as a service.
      factory = (UIXParseFactory)
        bajaContext.getService(UIXParseFactory.class, null);
    }

    // The request's factory is stored on the context so nested parsers use it too; otherwise the
    // one the context already yields is used.
    if (factory == null)
      factory = UIXParseFactory.getUIXParseFactory(context);
    else
      UIXParseFactory.setUIXParseFactory(context, factory);

    Object value;
    factory.parseStarted(context);
    try
    {
      // The result is checked below, as the root may also parse to a bare UINode.
      TreeBuilder builder = new TreeBuilder(manager, UINodePageDescription.class);
      value = builder.parse(provider, source, context);
    }
    finally
    {
      // Runs even when parsing fails, so every parseStarted is matched by a parseEnded.
      factory.parseEnded(context);
    }

    if (value instanceof UINodePageDescription)
      return (UINodePageDescription)value;

    if (value instanceof UINode)
    {
      // The request's UIFactory decides the description's class; without one, the shared default
      // is used.
      UIFactory uiFactory = (bajaContext == null) ? null :
        (UIFactory)bajaContext.getService(UIFactory.class, null);
      if (uiFactory == null)
        uiFactory = DefaultUIFactory.sharedInstance();

      BaseUINodePageDescription description =
        uiFactory.createUINodePageDescription();
      description.setRootUINode((UINode)value);
      return description;
    }

    // Any other root is not a page.
    return null;
  }

  /**
   * Parses a page for a request, with the XMLProvider of the request's
   * services and a shared default ParserManager.
   * @param context the BajaContext of the request
   * @param page the page parsed
   * @param resolver finds the documents the page refers to
   * @param provider the page's document
   * @return the description, or null if the document is no page
   */
  public static PageDescription createPageDescription(
    BajaContext         context,
    Page                page,
    NameResolver        resolver,
    InputStreamProvider provider) throws IOException, SAXException
  {
    // Every caller of this overload shares one default manager.
    return __createPageDescription(context, page, resolver, provider,
                                   _getDefaultManager());
  }

  /**
   * Parses a page for a request with the given ParserManager.
   */
  static UINodePageDescription __createPageDescription(
    BajaContext         context,
    Page                page,
    NameResolver        resolver,
    InputStreamProvider provider,
    ParserManager       manager) throws IOException, SAXException
  {
    // May be null if the request offers no XMLProvider; it is passed on to the TreeBuilder as is.
    XMLProvider xmlProvider = (XMLProvider)
      context.getService(XMLProvider.class, null);

    // Parse errors go to the request's ErrorLog.
    BajaParseContext parseContext =
      new BajaParseContext(context, page, context.getErrorLog());
    XMLUtils.setResolver(parseContext, resolver);
    XMLUtils.setInputStreamProvider(parseContext, provider);

    InputStream in = provider.openInputStream();
    try
    {
      InputSource source = new InputSource(in);
      // The display name becomes the system id, so parse errors name the document.
      source.setSystemId(provider.getDisplayName());
      return createPageDescription(parseContext, xmlProvider, source, manager);
    }
    finally
    {
      // The stream is closed whether or not parsing succeeds.
      in.close();
    }
  }

  /**
   * Synchronized so that concurrent first calls build only one manager.
   */
  private static synchronized ParserManager _getDefaultManager()
  {
    if (_sManager == null)
      _sManager = createDefaultManager();

    return _sManager;
  }

  private PageDescriptionUtils()
  {
  }

  private static ParserManager _sManager;

  private static final String _CONTROLLER_NAMESPACE =
    "http://xmlns.oracle.com/uix/controller";
}
